/*
 * Gson-mapped topic with an id number, a name and a has_sentiment flag, plus a separate load-more
 * flag. Every field has a setter, and missing JSON keys leave the defaults 0, null and false.
 */
package ru.calvovo.www.pressindex.repository.topics.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Topic implements Serializable {
    /**
     * Номер темы
     */
    @SerializedName("id")
    private int mId;

    /**
     * Название темы
     */
    @SerializedName("name")
    private String mName;

    @SerializedName("has_sentiment")
    private boolean mHasSentiment;

    /**
     * Has no SerializedName, so Gson would match it by the field name mHasLoadMore; it defaults to
     * false.
     */
    private boolean mHasLoadMore;

    public String getName() {
        return mName;
    }

    public void setName(String pName) {
        mName = pName;
    }

    public int getId() {
        return mId;
    }

    public void setId(int pId) {
        mId = pId;
    }

    public boolean isHasSentiment() {
        return mHasSentiment;
    }

    public void setHasSentiment(boolean pHasSentiment) {
        mHasSentiment = pHasSentiment;
    }

    public boolean isHasLoadMore() {
        return mHasLoadMore;
    }

    public void setHasLoadMore(boolean pHasLoadMore) {
        mHasLoadMore = pHasLoadMore;
    }
}
