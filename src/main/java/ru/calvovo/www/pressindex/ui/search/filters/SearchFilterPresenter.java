/*
 * Holds the filter being edited on the search filter screen and keeps it apart from the
 * repository's filter until the user applies. The constructor takes copy() of the repository
 * filter, onFirstViewAttach hands that object to the view, and date and checkbox clicks change it
 * and ask the view to redraw. isNeedUpdate finally compares it with the repository filter and
 * saves it when they differ.
 */
package ru.calvovo.www.pressindex.ui.search.filters;

import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.repository.search.models.SearchFilter;

public class SearchFilterPresenter extends MvpPresenter<SearchFilterView> {

    private SearchFilter mSearchFilter;

    public SearchFilterPresenter() {
        mSearchFilter = SearchRepository.getInstance().getSearchFilter().copy();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().initFilters(mSearchFilter);
    }

    public void onFromDateClick() {
        // The start date gets no lower bound, while the end date picker is given the start date as
        // pMinDate.
        getViewState().showDatePicker(createFromDateDateSetListener(), mSearchFilter.getStartDate(), null);
    }

    public void onToDateClick() {
        getViewState().showDatePicker(createToDateDateSetListener(), mSearchFilter.getEndDate(), mSearchFilter.getStartDate());
    }

    /**
     * After a new start date is picked, the end date is moved up to it when it now lies earlier,
     * so the range never ends before it starts; picking a start two days after the current end
     * leaves both dates on that new start. The end date must already be set, since after() needs a
     * date.
     */
    private DatePickerDialog.OnDateSetListener createFromDateDateSetListener() {
        return (view, year, monthOfYear, dayOfMonth) -> {
            mSearchFilter.setStartDate(getDate(year, monthOfYear, dayOfMonth));
            getViewState().showFromDate(mSearchFilter.getStartDate());
            if (mSearchFilter.getStartDate().after(mSearchFilter.getEndDate())) {
                mSearchFilter.setEndDate(mSearchFilter.getStartDate());
                getViewState().showToDate(mSearchFilter.getEndDate());
            }
        };
    }

    /**
     * Flips the flag and re-runs initFilters so the checkbox shows the new value.
     */
    public void onTitleFilterClick() {
        mSearchFilter.setFilterTitle(!mSearchFilter.isFilterTitle());
        getViewState().initFilters(mSearchFilter);
    }

    public void onExactFilterClick() {
        mSearchFilter.setFilterProximity(!mSearchFilter.isFilterProximity());
        getViewState().initFilters(mSearchFilter);
    }

    /**
     * Mirrors the start-date listener: an end picked before the current start pulls the start down
     * to it.
     */
    private DatePickerDialog.OnDateSetListener createToDateDateSetListener() {
        return (view, year, monthOfYear, dayOfMonth) -> {
            mSearchFilter.setEndDate(getDate(year, monthOfYear, dayOfMonth));
            getViewState().showToDate(mSearchFilter.getEndDate());
            if (mSearchFilter.getEndDate().before(mSearchFilter.getStartDate())) {
                mSearchFilter.setStartDate(mSearchFilter.getEndDate());
                getViewState().showFromDate(mSearchFilter.getStartDate());
            }
        };
    }

    /**
     * Only year, month and day are replaced; hour, minute, second and millisecond stay those of
     * the current moment. monthOfYear is zero-based, as DatePickerDialog reports it and
     * Calendar.MONTH expects it.
     */
    private Date getDate(int pYear, int pMonthOfYear, int pDayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, pYear);
        calendar.set(Calendar.MONTH, pMonthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, pDayOfMonth);
        return calendar.getTime();
    }

    /**
     * Has a side effect: when the edited filter differs by equals from the repository's, it
     * becomes the repository filter and true is returned; a second call right after then returns
     * false.
     */
    public boolean isNeedUpdate() {
        // save search filter
        if (!Objects.equals(mSearchFilter, SearchRepository.getInstance().getSearchFilter())) {
            SearchRepository.getInstance().setSearchFilter(mSearchFilter);
            return true;
        }
        return false;
    }
}
