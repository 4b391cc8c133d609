/*
 * Gson shape of one page of daily publications: the list, a total count, a state string and
 * pagination data. Its getters replace missing pagination and list values, so callers can page
 * through results without null checks.
 */
package ru.calvovo.www.pressindex.repository.daily.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.calvovo.www.pressindex.repository.daily.models.DailyMessagePublication;
import ru.calvovo.www.pressindex.repository.topics.models.Pagination;

public class DailyMessagePublicationsResponse
        implements Serializable {

    @SerializedName("publications_count")
    private int mPublicationsCount;

    @SerializedName("publications")
    private List<DailyMessagePublication> mDailyMessagePublications;

    @SerializedName("pagination")
    private Pagination mPagination;

    @SerializedName("state")
    private String mState;

    /**
     * False when the pagination block is missing, so a response without one ends paging.
     */
    public boolean isHasNext() {
        return (mPagination != null) && (mPagination.isHasNext());
    }

    public String getNextUrl() {
        if ((mPagination != null) && (mPagination.getNextUrl() != null)) {
            return mPagination.getNextUrl();
        } else {
            return "";
        }
    }

    public int getPublicationsCount() {
        return mPublicationsCount;
    }

    /**
     * A null list yields a new empty list on each call; that list is not stored, so items added to
     * it are lost.
     */
    public List<DailyMessagePublication> getDailyMessagePublications() {
        if (mDailyMessagePublications == null) {
            return new ArrayList<>();
        } else {
            return mDailyMessagePublications;
        }
    }

    public String getState() {
        return mState;
    }
}
