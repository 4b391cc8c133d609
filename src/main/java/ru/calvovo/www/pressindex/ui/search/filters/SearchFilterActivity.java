/*
 * Shows and edits the search filter: two checkboxes for title and exact matching, three radio
 * buttons for week, month or a custom range, and two date labels for that range. The presenter
 * pushes its working filter in through initFilters, which sets each control and installs listeners
 * that write straight back into that same object. Clicks on the date labels and on the checkbox
 * rows go to the presenter, which answers with showDatePicker, showFromDate and showToDate. The
 * apply menu item asks the presenter whether the filter changed, and only then announces the
 * update by broadcast and closes the screen.
 */
package ru.calvovo.www.pressindex.ui.search.filters;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.search.models.SearchFilter;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;

public class SearchFilterActivity extends BaseActivity implements SearchFilterView {
    @InjectPresenter
    SearchFilterPresenter mPresenter;

    @BindView(R.id.item_in_title_checkbox)
    AppCompatCheckBox mInTitleCheckbox;
    @BindView(R.id.item_exact_checkbox)
    AppCompatCheckBox mExactCheckbox;

    @BindView(R.id.filter_period_week)
    AppCompatRadioButton mPeriodWeek;
    @BindView(R.id.filter_period_month)
    AppCompatRadioButton mPeriodMonth;
    @BindView(R.id.filter_period_range)
    AppCompatRadioButton mPeriodRange;

    @BindView(R.id.layout_periods_buttons)
    View mPeriodButtonsLayout;
    @BindView(R.id.date_from)
    AppCompatTextView mFromDate;
    @BindView(R.id.date_to)
    AppCompatTextView mToDate;

    /**
     * Formats a date as a two-digit day, the full month name and a four-digit year in the device's
     * default locale; both date labels use it.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat(CONST.SEARCH_FILTER_DATE_FORMAT);

    /**
     * Starts this screen from any context with no extras; the filter comes from the presenter, not
     * from the intent.
     */
    public static void start(Context pContext) {
        Intent starter = new Intent(pContext, SearchFilterActivity.class);
        pContext.startActivity(starter);
    }

    /**
     * Each control is set from the filter before its listener is attached, so the initial
     * setChecked writes nothing back. The listeners capture pSearchFilter itself, so later taps
     * change the presenter's object directly. Week and month act only when becoming checked,
     * because a radio button being unchecked fires the listener too.
     */
    @Override
    public void initFilters(SearchFilter pSearchFilter) {
        mInTitleCheckbox.setChecked(pSearchFilter.isFilterTitle());
        mInTitleCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> pSearchFilter.setFilterTitle(isChecked));

        mExactCheckbox.setChecked(pSearchFilter.isFilterProximity());
        mExactCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> pSearchFilter.setFilterProximity(isChecked));

        mPeriodWeek.setChecked(pSearchFilter.isPeriodWeek());
        mPeriodWeek.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pSearchFilter.setPeriodType(CONST.ID_FILTER_WEEK);
            }
        });

        mPeriodMonth.setChecked(pSearchFilter.isPeriodMonth());
        mPeriodMonth.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pSearchFilter.setPeriodType(CONST.ID_FILTER_MONTH);
            }
        });

        mPeriodRange.setChecked(pSearchFilter.isPeriodRange());
        // The range listener runs on both check and uncheck, so choosing week or month also hides
        // the date row through initRangeView.
        mPeriodRange.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pSearchFilter.setPeriodType(CONST.ID_FILTER_RANGE_DAYS);
            }
            initRangeView(pSearchFilter);
        });
        // Shows or hides the date row for whatever period the filter already holds when the
        // controls are first filled.
        initRangeView(pSearchFilter);
    }

    /**
     * For the range period it shows the date row and fills a missing start or end date with the
     * current moment before displaying it, so both labels always have a value; for any other
     * period it hides the row and leaves the stored dates untouched.
     */
    private void initRangeView(SearchFilter pSearchFilter) {
        if (pSearchFilter.isPeriodRange()) {
            mPeriodButtonsLayout.setVisibility(View.VISIBLE);
            if (pSearchFilter.getStartDate() == null) {
                pSearchFilter.setStartDate(new Date(System.currentTimeMillis()));
            }
            showFromDate(pSearchFilter.getStartDate());
            if (pSearchFilter.getEndDate() == null) {
                pSearchFilter.setEndDate(new Date(System.currentTimeMillis()));
            }
            showToDate(pSearchFilter.getEndDate());
        } else {
            mPeriodButtonsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a picker positioned on pCheckedDate, which must not be null because Calendar.setTime
     * needs a date. The picked day is reported to pListener, which comes from the presenter and
     * updates the filter.
     */
    @Override
    public void showDatePicker(DatePickerDialog.OnDateSetListener pListener, Date pCheckedDate, Date pMinDate) {
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(pCheckedDate);

        DatePickerDialog dialog = new DatePickerDialog(this, pListener, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        // no date after the end of today can be picked
        Calendar maxDate = Calendar.getInstance();
        // Pushing the limit to the last millisecond of today keeps today itself selectable
        // whatever the current time of day is.
        maxDate.set(Calendar.HOUR_OF_DAY, 23);
        maxDate.set(Calendar.MINUTE, 59);
        maxDate.set(Calendar.SECOND, 59);
        maxDate.set(Calendar.MILLISECOND, 999);
        dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        // no day before pMinDate, when one is given, can be picked
        if (pMinDate != null) {
            dialog.getDatePicker().setMinDate(pMinDate.getTime());
        }
        dialog.show();
    }

    @Override
    public void showFromDate(Date pFromDate) {
        mFromDate.setText(getString(R.string.from_date, mSdf.format(pFromDate)));
    }

    @Override
    public void showToDate(Date pToDate) {
        mToDate.setText(getString(R.string.to_date, mSdf.format(pToDate)));
    }

    @OnClick(R.id.date_from)
    void onFromDateClick() {
        mPresenter.onFromDateClick();
    }

    @OnClick(R.id.date_to)
    void onToDateClick() {
        mPresenter.onToDateClick();
    }

    @OnClick(R.id.item_in_title_click)
    void onTitleFilterClick() {
        mPresenter.onTitleFilterClick();
    }

    @OnClick(R.id.item_exact_click)
    void onExactFilterClick() {
        mPresenter.onExactFilterClick();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_topic_filter_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_apply:
                // When the filter is unchanged nothing happens: the screen stays open and the item
                // still counts as handled. When it changed, isNeedUpdate has already stored it,
                // and the broadcast tells receivers to reload before the screen closes.
                if (mPresenter.isNeedUpdate()) {
                    sendBroadcast(new Intent(CONST.BROADCAST_TOPIC_SELECTION_UPDATED));
                    // back with updated filters
                    onBackPressed();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_filter;
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    @Override
    protected boolean isNeedCloseBackButton() {
        return true;
    }
}
