/*
 * Gson-mapped page of favorite publications: the "favorites" array and the "pagination" object are
 * read from JSON, and the paging accessors fall back to defaults when pagination is absent.
 */
package ru.calvovo.www.pressindex.repository.favorites.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;
import ru.calvovo.www.pressindex.repository.topics.models.Pagination;

public class FavoriteMessagesResponse implements Serializable {

    @SerializedName("favorites")
    private List<FavoriteMessage> mFavoriteMessages;

    @SerializedName("pagination")
    private Pagination mPagination;

    public List<FavoriteMessage> getFavoriteMessages() {
        return mFavoriteMessages;
    }

    public boolean isHasNext() {
        // False when the response carried no pagination object.
        return mPagination != null && mPagination.isHasNext();
    }

    public String getNextUrl() {
        // A missing pagination or missing next link both yield an empty string, so this never
        // returns null.
        return mPagination != null && mPagination.getNextUrl() != null ? mPagination.getNextUrl() : "";
    }
}
