/*
 * Connects the fragment's view fields and click handlers to the inflated layout, and disconnects
 * them later. The constructor looks up each required view by id and fails with a message naming
 * the field when a view is missing or has the wrong type. Clicks on the two date labels go to
 * onFromDateClick and onToDateClick through debouncing listeners. unbind clears the fields and the
 * listeners, so the fragment no longer holds views once its layout is gone.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.period;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class TopicFilterPeriodFragment_ViewBinding implements Unbinder {
    private TopicFilterPeriodFragment target;

    private View dateFromView;
    private View dateToView;

    public TopicFilterPeriodFragment_ViewBinding(final TopicFilterPeriodFragment target, View source) {
        this.target = target;

        View view;
        target.mPeriodsGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_period, "field 'mPeriodsGroup'", RadioGroup.class);
        target.mPeriodButtonsLayout = Utils.findRequiredView(source, R.id.layout_periods_buttons, "field 'mPeriodButtonsLayout'");
        // One view serves both as the mFromDate field and as the click target, so it is found once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.date_from, "field 'mFromDate' and method 'onFromDateClick'");
        target.mFromDate = Utils.castView(view, R.id.date_from, "field 'mFromDate'", AppCompatTextView.class);
        dateFromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFromDateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.date_to, "field 'mToDate' and method 'onToDateClick'");
        target.mToDate = Utils.castView(view, R.id.date_to, "field 'mToDate'", AppCompatTextView.class);
        dateToView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToDateClick();
            }
        });
    }

    @Override
    public void unbind() {
        TopicFilterPeriodFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPeriodsGroup = null;
        target.mPeriodButtonsLayout = null;
        target.mFromDate = null;
        target.mToDate = null;

        // The listeners are removed as well, so the views stop reaching the fragment through their
        // click callbacks.
        dateFromView.setOnClickListener(null);
        dateFromView = null;
        dateToView.setOnClickListener(null);
        dateToView = null;
    }
}
