/*
 * Lists what the period presenter may ask of its screen: fill the period buttons, open a date
 * picker with a listener, an initial date and a minimum date, and show the chosen from and to
 * dates.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.period;

import android.app.DatePickerDialog;

import java.util.Date;
import java.util.List;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterPeriod;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface TopicFilterPeriodView
        extends BaseView {

    void initPeriods(List<TopicFilterPeriod> pPeriods);

    void showDatePicker(DatePickerDialog.OnDateSetListener pListener, Date pCheckedDate, Date pMinDate);

    void showFromDate(Date pFromDate);

    void showToDate(Date pToDate);
}
