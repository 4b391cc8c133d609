/*
 * Gson wrapper for one daily message's detail, which the server sends under the "theme" key; the
 * getter returns null when that key is absent.
 */
package ru.calvovo.www.pressindex.repository.daily.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.daily.models.DailyMessage;

public class DailyMessageDetailResponse
        implements Serializable {

    @SerializedName("theme")
    private DailyMessage mDailyMessage;

    public DailyMessage getDailyMessage() {
        return mDailyMessage;
    }
}
