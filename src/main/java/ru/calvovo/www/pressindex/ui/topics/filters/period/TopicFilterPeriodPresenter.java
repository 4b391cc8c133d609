/*
 * Holds the filter's period list and drives the period screen. On the first view attach it sends
 * the list to the view. On a date tap it asks the view for a picker whose listener writes the
 * chosen day into the "range-days" period and echoes it back to the screen. Both listeners keep
 * from no later than to by moving the other end whenever a pick crosses it.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.period;

import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilter;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterPeriod;

public class TopicFilterPeriodPresenter extends MvpPresenter<TopicFilterPeriodView> {

    private List<TopicFilterPeriod> mPeriods;

    public TopicFilterPeriodPresenter(TopicFilter pFilter) {
        mPeriods = pFilter.getFilterPeriod();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().initPeriods(mPeriods);
    }

    public void onFromDateClick() {
        getViewState().showDatePicker(
                createFromDateDateSetListener(),
                getRangeFilter().getFrom(),
                null);
    }

    public void onToDateClick() {
        getViewState().showDatePicker(
                createToDateDateSetListener(),
                getRangeFilter().getTo(),
                getRangeFilter().getFrom());
    }

    private DatePickerDialog.OnDateSetListener createFromDateDateSetListener() {
        return (view, year, month, dayOfMonth) -> {
            getRangeFilter().setFrom(getDate(year, month, dayOfMonth));
            getViewState().showFromDate(getRangeFilter().getFrom());
            // Example: with to on day 10, picking day 15 as from moves to to day 15 as well, so
            // the range never inverts. The to listener mirrors this downward.
            if (getRangeFilter().getFrom().after(getRangeFilter().getTo())) {
                getRangeFilter().setTo(getRangeFilter().getFrom());
                getViewState().showToDate(getRangeFilter().getTo());
            }
        };
    }

    private DatePickerDialog.OnDateSetListener createToDateDateSetListener() {
        return (view, year, month, dayOfMonth) -> {
            getRangeFilter().setTo(getDate(year, month, dayOfMonth));
            getViewState().showToDate(getRangeFilter().getTo());
            if (getRangeFilter().getTo().before(getRangeFilter().getFrom())) {
                getRangeFilter().setFrom(getRangeFilter().getTo());
                getViewState().showFromDate(getRangeFilter().getFrom());
            }
        };
    }

    /**
     * Only year, month and day are replaced, so the result keeps the current time of day. The
     * month is zero-based, as the picker supplies it.
     */
    private Date getDate(int pYear, int pMonth, int pDayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, pYear);
        c.set(Calendar.MONTH, pMonth);
        c.set(Calendar.DAY_OF_MONTH, pDayOfMonth);
        return c.getTime();
    }


    /**
     * Returns the first period whose id matches "range-days", ignoring case. When none matches,
     * each call returns a newly created TopicFilterPeriod.
     */
    private TopicFilterPeriod getRangeFilter() {
        for (TopicFilterPeriod period : mPeriods) {
            if (period.getId().equalsIgnoreCase(CONST.ID_FILTER_RANGE_DAYS)) {
                return period;
            }
        }
        return new TopicFilterPeriod();
    }
}
