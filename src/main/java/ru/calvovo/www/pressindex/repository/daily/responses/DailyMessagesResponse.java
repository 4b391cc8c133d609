/*
 * Gson shape of one page of daily messages, sent under "themes", plus pagination data.
 */
package ru.calvovo.www.pressindex.repository.daily.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.calvovo.www.pressindex.repository.daily.models.DailyMessage;
import ru.calvovo.www.pressindex.repository.topics.models.Pagination;

public class DailyMessagesResponse
        implements Serializable {

    @SerializedName("themes")
    private List<DailyMessage> mDailyMessages;

    @SerializedName("pagination")
    private Pagination mPagination;

    /**
     * Unlike the other lists here, this one has no default: it is null when "themes" is absent.
     */
    public List<DailyMessage> getDailyMessages() {
        return mDailyMessages;
    }

    public boolean isHasNext() {
        return (mPagination != null) && (mPagination.isHasNext());
    }

    /**
     * An empty string, never null, stands for no next page, whether the pagination block or its
     * URL is missing.
     */
    public String getNextUrl() {
        if ((mPagination != null) && (mPagination.getNextUrl() != null)) {
            return mPagination.getNextUrl();
        } else {
            return "";
        }
    }
}
