/*
 * Gson-mapped response that adds a page of topics and its pagination block to BaseResponse's error
 * code and string. Its accessors turn missing JSON parts into neutral values, so callers need no
 * null checks: an empty list, false, an empty string, or a blank Topic.
 */
package ru.calvovo.www.pressindex.repository.topics.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.calvovo.www.pressindex.repository.BaseResponse;
import ru.calvovo.www.pressindex.repository.topics.models.Pagination;
import ru.calvovo.www.pressindex.repository.topics.models.Topic;

public class TopicListResponse extends BaseResponse {

    @SerializedName("pagination")
    private Pagination mPagination;

    @SerializedName("topics")
    private List<Topic> mTopics;

    public TopicListResponse(int pErrorCode, String pErrorString) {
        super(pErrorCode, pErrorString);
    }

    public List<Topic> getTopics() {
        // When the "topics" key was absent, a new empty list is returned on each call, so items
        // added to it are not kept.
        return mTopics == null ? new ArrayList<>() : mTopics;
    }

    public boolean isHasNext() {
        return mPagination != null && mPagination.isHasNext();
    }

    public String getNextUrl() {
        // An empty string stands for "no next page", whether the pagination block is missing or
        // only its URL is.
        return mPagination != null && mPagination.getNextUrl() != null ? mPagination.getNextUrl() : "";
    }

    public Topic getFirstTopic() {
        // With no topics, this returns a newly constructed Topic rather than null; that object is
        // not added to the list.
        return mTopics != null && !mTopics.isEmpty() ? mTopics.get(0) : new Topic();
    }
}
