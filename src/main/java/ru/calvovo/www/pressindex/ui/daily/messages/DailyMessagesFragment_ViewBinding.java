/*
 * Assigns DailyMessagesFragment's list, swipe-refresh layout, progress view and empty-state text
 * from the root view, and throws if any of these ids is missing. unbind sets all four fields back
 * to null.
 */
package ru.calvovo.www.pressindex.ui.daily.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

/**
 * Binds the list, refresh, progress and empty views to the fragment and clears them on unbind.
 */
public class DailyMessagesFragment_ViewBinding implements Unbinder {
  private DailyMessagesFragment target;

  public DailyMessagesFragment_ViewBinding(DailyMessagesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_daily_messages, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Progress and empty text are bound as plain Views, so the fragment sees them only through
    // View methods such as visibility.
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
  }

  @Override
  public void unbind() {
    DailyMessagesFragment target = this.target;
    // A second unbind throws IllegalStateException, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mProgress = null;
    target.mTextEmpty = null;
  }
}
