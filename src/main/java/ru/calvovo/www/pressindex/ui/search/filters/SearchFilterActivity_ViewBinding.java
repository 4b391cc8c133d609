/*
 * Connects SearchFilterActivity's fields and click handlers to views in its layout by id, and
 * undoes that on unbind. The constructor looks up each view, casting it where the field needs a
 * specific widget type, and installs debouncing click listeners that forward to the activity's
 * click methods, which in turn call the presenter. The clicked views are kept in fields so unbind
 * can remove their listeners; unbind then clears every activity field and finishes with the base
 * class's unbind.
 */
package ru.calvovo.www.pressindex.ui.search.filters;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class SearchFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchFilterActivity target;

    private View mFromDateView;
    private View mToDateView;
    private View mTitleFilterView;
    private View mExactFilterView;

    /**
     * Binds against the activity's whole window, so every id must be found inside its decor view.
     */
    public SearchFilterActivity_ViewBinding(SearchFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchFilterActivity_ViewBinding(final SearchFilterActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mInTitleCheckbox = Utils.findRequiredViewAsType(source, R.id.item_in_title_checkbox, "field 'mInTitleCheckbox'", AppCompatCheckBox.class);
        target.mExactCheckbox = Utils.findRequiredViewAsType(source, R.id.item_exact_checkbox, "field 'mExactCheckbox'", AppCompatCheckBox.class);
        target.mPeriodWeek = Utils.findRequiredViewAsType(source, R.id.filter_period_week, "field 'mPeriodWeek'", AppCompatRadioButton.class);
        target.mPeriodMonth = Utils.findRequiredViewAsType(source, R.id.filter_period_month, "field 'mPeriodMonth'", AppCompatRadioButton.class);
        target.mPeriodRange = Utils.findRequiredViewAsType(source, R.id.filter_period_range, "field 'mPeriodRange'", AppCompatRadioButton.class);
        target.mPeriodButtonsLayout = Utils.findRequiredView(source, R.id.layout_periods_buttons, "field 'mPeriodButtonsLayout'");

        // date_from is both the mFromDate label and a click target, so one lookup feeds the cast
        // field and the listener.
        View view = Utils.findRequiredView(source, R.id.date_from, "field 'mFromDate' and method 'onFromDateClick'");
        target.mFromDate = Utils.castView(view, R.id.date_from, "field 'mFromDate'", AppCompatTextView.class);
        mFromDateView = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // current one, so a fast double tap opens one date picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFromDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.date_to, "field 'mToDate' and method 'onToDateClick'");
        target.mToDate = Utils.castView(view, R.id.date_to, "field 'mToDate'", AppCompatTextView.class);
        mToDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToDateClick();
            }
        });

        // item_in_title_click is only a click target, separate from the checkbox, so a tap on the
        // whole row goes through the presenter.
        view = Utils.findRequiredView(source, R.id.item_in_title_click, "method 'onTitleFilterClick'");
        mTitleFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleFilterClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.item_exact_click, "method 'onExactFilterClick'");
        mExactFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExactFilterClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind fail at once with IllegalStateException
        // instead of touching the views again.
        SearchFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInTitleCheckbox = null;
        target.mExactCheckbox = null;
        target.mPeriodWeek = null;
        target.mPeriodMonth = null;
        target.mPeriodRange = null;
        target.mPeriodButtonsLayout = null;
        target.mFromDate = null;
        target.mToDate = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        mFromDateView.setOnClickListener(null);
        mFromDateView = null;
        mToDateView.setOnClickListener(null);
        mToDateView = null;
        mTitleFilterView.setOnClickListener(null);
        mTitleFilterView = null;
        mExactFilterView.setOnClickListener(null);
        mExactFilterView = null;

        super.unbind();
    }
}
