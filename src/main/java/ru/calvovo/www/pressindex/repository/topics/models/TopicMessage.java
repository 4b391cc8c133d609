/*
 * A BaseMessage that sorts newest first: compareTo returns the other message's date minus this
 * one's, so larger dates come earlier.
 */
package ru.calvovo.www.pressindex.repository.topics.models;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.BaseMessage;

public class TopicMessage extends BaseMessage implements Serializable, Comparable<TopicMessage> {

    @Override
    public int compareTo(TopicMessage pTopicMessage) {
        return (int)(pTopicMessage.getDate() - this.getDate());
    }
}
