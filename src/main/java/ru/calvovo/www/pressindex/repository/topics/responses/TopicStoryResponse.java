/*
 * Gson-mapped single story, from the "theme" key, with a state id. Its message page is fetched
 * separately and attached through setStoryMessages.
 */
package ru.calvovo.www.pressindex.repository.topics.responses;

import com.google.gson.annotations.SerializedName;

import ru.calvovo.www.pressindex.repository.topics.models.TopicStory;

public class TopicStoryResponse {

    @SerializedName("state_id")
    private String stateId;

    @SerializedName("theme")
    private TopicStory story;

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public TopicStory getStory() {
        return story;
    }

    public void setStory(TopicStory pStory) {
        story = pStory;
    }

    /**
     * Attaches a separately loaded message page to the story; it silently does nothing while no
     * story is set, so the story must be deserialized or set first.
     */
    public void setStoryMessages(TopicMessagesResponse pTopicStoryMessagesResponse) {
        if (story != null) {
            story.setStoryTopicMessages(pTopicStoryMessagesResponse);
        }
    }
}
