/*
 * Lists what the search filter presenter can ask of its screen: fill the controls from a filter,
 * open a date picker, and show the start and end dates; error and progress calls come from
 * BaseView.
 */
package ru.calvovo.www.pressindex.ui.search.filters;

import android.app.DatePickerDialog;

import java.util.Date;

import ru.calvovo.www.pressindex.repository.search.models.SearchFilter;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface SearchFilterView extends BaseView  {

    void initFilters(SearchFilter pSearchFilter);

    void showDatePicker(DatePickerDialog.OnDateSetListener pListener, Date pCheckedDate, Date pMinDate);

    void showFromDate(Date pFromDate);

    void showToDate(Date pToDate);
}
