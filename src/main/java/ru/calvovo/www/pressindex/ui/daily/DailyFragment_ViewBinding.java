/*
 * Assigns DailyFragment's tab layout, pager, progress bar and failure layout from the given root
 * view, and wires the retry button to refreshRubrics. Every view is required, so a layout missing
 * any of these ids fails when binding. unbind nulls the fields, detaches the click listener and
 * may run only once.
 */
package ru.calvovo.www.pressindex.ui.daily;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.calvovo.www.pressindex.R;

/**
 * Binds the views and the retry click to the fragment and clears them on unbind.
 */
public class DailyFragment_ViewBinding implements Unbinder {
  private DailyFragment target;

  private View btnRetryView;

  public DailyFragment_ViewBinding(final DailyFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager_daily_rubrics, "field 'mPager'", ViewPager.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mFailureLayout = Utils.findRequiredView(source, R.id.failure_layout, "field 'mFailureLayout'");
    // The button's view is kept here rather than in the fragment, so unbind can remove its
    // listener.
    btnRetryView = Utils.findRequiredView(source, R.id.btn_retry, "method 'refreshRubrics'");
    // The debouncing listener drops rapid repeat taps, so a burst of clicks starts a single
    // refresh.
    btnRetryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshRubrics();
      }
    });
  }

  @Override
  public void unbind() {
    DailyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mPager = null;
    target.mProgress = null;
    target.mFailureLayout = null;

    // The listener is removed as well as the field cleared, so the button no longer calls back
    // into the fragment after unbind.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
