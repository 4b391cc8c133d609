/*
 * Gson wrapper for a single daily publication sent under the "publication" key; the getter returns
 * the field as it is, so it is null when the key is absent.
 */
package ru.calvovo.www.pressindex.repository.daily.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.daily.models.DailyMessagePublication;

public class DailyMessagePublicationResponse
        implements Serializable {

    @SerializedName("publication")
    private DailyMessagePublication mPublication;

    public DailyMessagePublication getDailyMessagePublication() {
        return mPublication;
    }
}
