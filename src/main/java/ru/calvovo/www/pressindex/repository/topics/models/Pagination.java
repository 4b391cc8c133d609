/*
 * Serializable holder for paging data bound by Gson: the has_next flag and the next_uri and
 * next_url strings. A false or missing has_next leaves mHasNext false.
 */
package ru.calvovo.www.pressindex.repository.topics.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pagination implements Serializable {

    @SerializedName("has_next")
    private boolean mHasNext;

    @SerializedName("next_uri")
    private String mNextUri;

    @SerializedName("next_url")
    private String mNextUrl;

    public boolean isHasNext() {
        return mHasNext;
    }

    public void setHasNext(boolean pHasNext) {
        mHasNext = pHasNext;
    }

    public String getNextUrl() {
        return mNextUrl;
    }

    public void setNextUrl(String pNextUrl) {
        mNextUrl = pNextUrl;
    }
}
