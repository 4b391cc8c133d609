/*
 * Gson-mapped wrapper for one favorite publication: the JSON field "publication" fills
 * mFavoriteMessage, which getFavoriteMessage returns.
 */
package ru.calvovo.www.pressindex.repository.favorites.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;

public class FavoriteMessageResponse implements Serializable {

    @SerializedName("publication")
    private FavoriteMessage mFavoriteMessage;

    public FavoriteMessage getFavoriteMessage() {
        return mFavoriteMessage;
    }
}
