package ru.calvovo.www.pressindex.repository.daily.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Rubric of the events of the day: its id goes to the server as the rubric param, its name is the
 * tab title.
 */
public class DailyRubric implements Serializable {

    @SerializedName("id")
    private String mId;

    @SerializedName("name")
    private String mName;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
