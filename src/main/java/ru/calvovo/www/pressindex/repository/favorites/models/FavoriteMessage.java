/*
 * Favorite publication model whose compareTo subtracts this date from the other's, so sorting puts
 * larger dates first.
 */
package ru.calvovo.www.pressindex.repository.favorites.models;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.BaseMessage;

public class FavoriteMessage extends BaseMessage implements Serializable, Comparable<FavoriteMessage> {

    @Override
    public int compareTo(FavoriteMessage pMessage) {
        return (int) (pMessage.getDate() - getDate());
    }
}
