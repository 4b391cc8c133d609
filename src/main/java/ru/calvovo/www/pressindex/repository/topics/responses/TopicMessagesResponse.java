/*
 * Gson-mapped page of publications with a total count, a state string and pagination. Like the
 * other list responses, it replaces a missing pagination block with false and an empty URL, and a
 * missing list with an empty one.
 */
package ru.calvovo.www.pressindex.repository.topics.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.calvovo.www.pressindex.repository.topics.models.Pagination;
import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;

public class TopicMessagesResponse {

    @SerializedName("pagination")
    private Pagination mPagination;

    /**
     * Read from "publications_count"; it stays 0 when the key is absent and is not checked against
     * the size of the publications list.
     */
    @SerializedName("publications_count")
    private int mPublicationsCount;

    @SerializedName("publications")
    private List<TopicMessage> mTopicMessages;

    @SerializedName("state")
    private String mState;

    public boolean isHasNext() {
        return mPagination != null && mPagination.isHasNext();
    }

    public String getNextUrl() {
        // The empty string is the "no next page" marker for callers, and stands for both a missing
        // pagination block and a missing URL.
        return mPagination != null && mPagination.getNextUrl() != null ? mPagination.getNextUrl() : "";
    }

    public int getPublicationsCount() {
        return mPublicationsCount;
    }

    public List<TopicMessage> getTopicMessages() {
        // A missing list yields a new empty list on each call, so additions to it are lost.
        return mTopicMessages == null ? new ArrayList<>() : mTopicMessages;
    }

    public String getState() {
        return mState;
    }

}
