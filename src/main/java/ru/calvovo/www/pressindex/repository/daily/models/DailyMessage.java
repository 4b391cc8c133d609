/*
 * Daily message read by Gson, adding a "publications_count" value and an ordering by date.
 */
package ru.calvovo.www.pressindex.repository.daily.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.BaseMessage;

public class DailyMessage
        extends BaseMessage
        implements Serializable, Comparable<DailyMessage> {

    @SerializedName("publications_count")
    private int mPublicationsCount;

    public int getPublicationsCount() {
        return mPublicationsCount;
    }

    @Override
    public int compareTo(DailyMessage pMessage) {
        // Other's date minus own: with own 100 and other 200 the result is 100, so this one sorts
        // after it and larger dates come first.
        return (int) (pMessage.getDate() - this.getDate());
    }
}
