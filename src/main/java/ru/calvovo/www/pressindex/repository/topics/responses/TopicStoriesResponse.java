/*
 * Gson-mapped page of stories, read from the JSON "themes" keys, with a total count, a state
 * string and pagination. A missing pagination block gives false and an empty next URL, and a
 * missing list gives an empty one, so callers can page without null checks.
 */
package ru.calvovo.www.pressindex.repository.topics.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.calvovo.www.pressindex.repository.topics.models.Pagination;
import ru.calvovo.www.pressindex.repository.topics.models.TopicStory;

public class TopicStoriesResponse {

    @SerializedName("pagination")
    private Pagination mPagination;

    /**
     * Taken from "themes_count"; it stays 0 when the key is missing and may differ from the number
     * of stories on this page.
     */
    @SerializedName("themes_count")
    private int mStoriesCount;

    @SerializedName("themes")
    private List<TopicStory> mTopicStories;

    @SerializedName("state")
    private String mState;

    public boolean isHasNext() {
        return mPagination != null && mPagination.isHasNext();
    }

    public String getNextUrl() {
        return mPagination != null && mPagination.getNextUrl() != null ? mPagination.getNextUrl() : "";
    }

    public int getStoriesCount() {
        return mStoriesCount;
    }

    public List<TopicStory> getTopicStories() {
        // When "themes" is absent, a fresh empty list is returned on every call; changes to it are
        // not stored.
        return mTopicStories == null ? new ArrayList<>() : mTopicStories;
    }

    public String getState() {
        return mState;
    }

}
