/*
 * Shows a topic filter's period choices as radio buttons, shows the from and to dates of the
 * custom range, and passes taps on those dates to the presenter. newInstance stores the
 * TopicFilter in the arguments bundle, and providePresenter reads it back under the same key, so
 * the presenter works on that filter's period list. The presenter calls initPeriods, which labels
 * the existing buttons and writes each button's checked state into its TopicFilterPeriod. Dates
 * picked in the dialog come back through showFromDate and showToDate.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.period;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilter;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterPeriod;
import ru.calvovo.www.pressindex.ui.base.BaseFragment;

public class TopicFilterPeriodFragment
        extends BaseFragment
        implements TopicFilterPeriodView {
    
    @InjectPresenter
    TopicFilterPeriodPresenter mPresenter;

    @BindView(R.id.radio_group_period)
    RadioGroup mPeriodsGroup;
    @BindView(R.id.date_from)
    AppCompatTextView mFromDate;
    @BindView(R.id.date_to)
    AppCompatTextView mToDate;
    @BindView(R.id.layout_periods_buttons)
    View mPeriodButtonsLayout;

    /**
     * Formats a date as day, full month name and four-digit year, using month names from the
     * default locale.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat(CONST.SEARCH_FILTER_DATE_FORMAT);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_filter_period;
    }

    @Override
    public void initPeriods(List<TopicFilterPeriod> pPeriods) {
        // Buttons are matched to periods by index, so the group must hold at least as many
        // RadioButton children as the list has entries, in the same order. A child of another type
        // at that index fails the cast.
        for (int i = 0; i < pPeriods.size(); i++) {
            TopicFilterPeriod period = pPeriods.get(i);
            RadioButton button = (RadioButton) mPeriodsGroup.getChildAt(i);
            button.setText(period.getName());
            // The tag carries the period to the listener, which reads it back from the button
            // instead of capturing the loop variable.
            button.setTag(period);
            // Only the "range-days" period has dates. A missing date defaults to the current
            // moment and is stored on the period, so the presenter later reads the same values
            // that are shown here.
            if (period.getId().equalsIgnoreCase(CONST.ID_FILTER_RANGE_DAYS)) {
                if (period.getFrom() == null) {
                    period.setFrom(new Date(System.currentTimeMillis()));
                }
                showFromDate(period.getFrom());
                if (period.getTo() == null) {
                    period.setTo(new Date(System.currentTimeMillis()));
                }
                showToDate(period.getTo());
            }
            // The listener is set before setChecked below, so a range period that starts checked
            // goes through it. That records isChecked and makes the date row visible; unchecking
            // hides the row again.
            button.setOnCheckedChangeListener((compoundButton, checked) -> {
                TopicFilterPeriod taggedPeriod = (TopicFilterPeriod) compoundButton.getTag();
                taggedPeriod.setIsChecked(checked);
                if (taggedPeriod.getId().equalsIgnoreCase(CONST.ID_FILTER_RANGE_DAYS)) {
                    if (taggedPeriod.isChecked()) {
                        mPeriodButtonsLayout.setVisibility(View.VISIBLE);
                    } else {
                        mPeriodButtonsLayout.setVisibility(View.GONE);
                    }
                }
            });
            button.setChecked(period.isChecked());
        }
    }

    @OnClick(R.id.date_from)
    void onFromDateClick() {
        mPresenter.onFromDateClick();
    }

    @OnClick(R.id.date_to)
    void onToDateClick() {
        mPresenter.onToDateClick();
    }

    @Override
    public void showDatePicker(DatePickerDialog.OnDateSetListener listener, Date checkedDate, Date minDate) {
        // The dialog opens on the day of checkedDate and hands the listener the year, a zero-based
        // month and the day of the month.
        Calendar c = Calendar.getInstance();
        c.setTime(checkedDate);
        DatePickerDialog dialog = new DatePickerDialog(
                getActivity(),
                listener,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        // Dates after the end of today cannot be picked
        Calendar maxDateCalendar = Calendar.getInstance();
        // Using the last millisecond of today, rather than the current moment, keeps all of today
        // selectable.
        maxDateCalendar.set(Calendar.HOUR_OF_DAY, 23);
        maxDateCalendar.set(Calendar.MINUTE, 59);
        maxDateCalendar.set(Calendar.SECOND, 59);
        maxDateCalendar.set(Calendar.MILLISECOND, 999);
        dialog.getDatePicker().setMaxDate(maxDateCalendar.getTimeInMillis());
        // The end date's picker gets the start date as its lower bound; the start date's has none
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        dialog.show();
    }

    @Override
    public void showFromDate(Date pFromDate) {
        // R.string.from_date is formatted with the formatted date as its only argument; showToDate
        // does the same with R.string.to_date.
        mFromDate.setText(getString(R.string.from_date, mSdf.format(pFromDate)));
    }

    @Override
    public void showToDate(Date pToDate) {
        mToDate.setText(getString(R.string.to_date, mSdf.format(pToDate)));
    }

    @ProvidePresenter
    TopicFilterPeriodPresenter providePresenter() {
        // Reads the filter under the same key that newInstance writes, so the fragment must be
        // created with those arguments.
        return new TopicFilterPeriodPresenter((TopicFilter) getArguments()
                .getSerializable(CONST.EXTRAS_TOPIC_FILTER));
    }

    /**
     * The filter is serialized into the arguments bundle, so it survives the fragment being
     * recreated and reaches providePresenter.
     */
    public static Fragment newInstance(TopicFilter pFilter) {
        TopicFilterPeriodFragment fragment = new TopicFilterPeriodFragment();
        Bundle args = new Bundle();
        args.putSerializable(CONST.EXTRAS_TOPIC_FILTER, pFilter);
        fragment.setArguments(args);
        return fragment;
    }
}
