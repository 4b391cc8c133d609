/*
 * A search result message whose natural order puts the larger getDate value first, giving
 * descending order when sorted.
 */
package ru.calvovo.www.pressindex.repository.search.models;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.BaseMessage;

/**
 * Модель полностью заполненной модели сообщения
 */
public class SearchMessage extends BaseMessage implements Serializable, Comparable<SearchMessage> {
    @Override
    public int compareTo(SearchMessage pMessage) {
        return (int) (pMessage.getDate() - this.getDate());
    }
}
