/*
 * Gson shape of the daily rubric list under "rubrics"; the getter returns a fresh empty list when
 * the key is absent, so callers can iterate without a null check.
 */
package ru.calvovo.www.pressindex.repository.daily.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.calvovo.www.pressindex.repository.daily.models.DailyRubric;

public class DailyRubricsResponse
        implements Serializable {

    @SerializedName("rubrics")
    private List<DailyRubric> mDailyRubrics;

    public List<DailyRubric> getDailyRubrics() {
        if (mDailyRubrics == null) {
            return new ArrayList<>();
        } else {
            return mDailyRubrics;
        }
    }
}
