/*
 * Gson model of one page of search results: the messages, their total count, a state string and
 * pagination data. The pagination accessors never pass on a null, so callers can test isHasNext
 * and use getNextUrl directly.
 */
package ru.calvovo.www.pressindex.repository.search.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;
import ru.calvovo.www.pressindex.repository.topics.models.Pagination;

public class SearchResponse implements Serializable {

    @SerializedName("publications")
    private List<SearchMessage> mSearchMessages;


    /**
     * Total count from "publications_count"; stays 0 when the key is missing.
     */
    @SerializedName("publications_count")
    private int amount;

    @SerializedName("state")
    private String mState;

    @SerializedName("pagination")
    private Pagination mPagination;

    /**
     *  Возвращает лист найденных сообщений
     */
    public List<SearchMessage> getSearchMessages() {
        return mSearchMessages;
    }

    /**
     *  Возвращает состояние поисковой системы
     */
    public String getState() {
        return mState;
    }

    /**
     *  Возвращает содержится ли в пагинации ссылка на следующую страницу
     */
    public boolean isHasNext() {
        return mPagination != null && mPagination.isHasNext();
    }

    /**
     *  Возвращает ссылку на следующую страницу
     */
    public String getNextUrl() {
        // Returns an empty string when pagination or its next URL is absent.
        return mPagination != null && mPagination.getNextUrl() != null ? mPagination.getNextUrl() : "";
    }

    public int getAmount() {
        return amount;
    }
}
