/*
 * Wraps the reply to opening one message: Gson fills the message from the JSON key "publication",
 * and getSearchMessage returns null when that key is missing.
 */
package ru.calvovo.www.pressindex.repository.search.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;

/**
 * Ответ сервиса поиска на открытие сообщения
 */
public class SearchMessageResponse implements Serializable {

    @SerializedName("publication")
    private SearchMessage mSearchMessage;

    /**
     * Возвращает модель сообщения
     * @return - модель сообщения
     */
    public SearchMessage getSearchMessage() {
        return mSearchMessage;
    }
}
