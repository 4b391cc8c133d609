/*
 * Gson wrapper that unpacks the JSON "publication" object into one TopicMessage; the getter
 * returns null when that key is missing.
 */
package ru.calvovo.www.pressindex.repository.topics.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;

public class TopicMessageResponse implements Serializable {

    @SerializedName("publication")
    private TopicMessage mTopicMessage;

    public TopicMessage getTopicMessage() {
        return mTopicMessage;
    }
}
