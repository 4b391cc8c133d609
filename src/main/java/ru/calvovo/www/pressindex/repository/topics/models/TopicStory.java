/*
 * A story from the topic feed: a BaseMessage with a Gson-bound last publication date and
 * publication count, plus fields for its own page of messages. setStoryTopicMessages copies the
 * message list, next-page address and count from a TopicMessagesResponse into those fields. Until
 * it is called they hold null, null and 0.
 */
package ru.calvovo.www.pressindex.repository.topics.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.calvovo.www.pressindex.repository.BaseMessage;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicMessagesResponse;

public class TopicStory extends BaseMessage implements Serializable, Comparable<TopicStory> {

    @SerializedName("publication_last_date")
    private long publicationLastDate;

    @SerializedName("publications_count")
    private int publicationsCount;

    /**
     * These have no SerializedName and are filled by setStoryTopicMessages rather than by the
     * story's own JSON keys.
     */
    private List<TopicMessage> mStoryTopicMessages;
    private String mStoryMessagesNextUrl;
    private int mAmountMessages;

    /**
     * Subtracts this date from the other's: dates 100 and 200 give 100 when this is the older one,
     * so newer stories sort first.
     */
    @Override
    public int compareTo(TopicStory pTopicStory) {
        return (int)(pTopicStory.getDate() - this.getDate());
    }

    public long getPublicationLastDate() {
        return publicationLastDate;
    }

    public int getPublicationsCount() {
        return publicationsCount;
    }

    public List<TopicMessage> getStoryTopicMessages() {
        return mStoryTopicMessages;
    }

    public String getStoryMessagesNextUrl() {
        return mStoryMessagesNextUrl;
    }

    public int getAmountMessages() {
        return mAmountMessages;
    }

    /**
     * The response must be non-null. The list is stored as returned, not copied. mAmountMessages
     * takes the response's publication count, which is separate from this story's own
     * publicationsCount.
     */
    public void setStoryTopicMessages(TopicMessagesResponse pTopicStoryMessagesResponse) {
        this.mStoryTopicMessages = pTopicStoryMessagesResponse.getTopicMessages();
        this.mStoryMessagesNextUrl = pTopicStoryMessagesResponse.getNextUrl();
        this.mAmountMessages = pTopicStoryMessagesResponse.getPublicationsCount();
    }
}
