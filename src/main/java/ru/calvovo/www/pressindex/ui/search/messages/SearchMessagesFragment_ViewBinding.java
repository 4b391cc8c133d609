/*
 * Finds the search results fragment's list, pull-to-refresh layout, progress and empty views in
 * its root view and stores them in the fragment's fields. Unbind nulls the fields again and may
 * run only once, because the stored target reference is dropped on the first call.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

/**
 * Binds SearchMessagesFragment views; unbind reverses every assignment made in the constructor.
 */
public class SearchMessagesFragment_ViewBinding implements Unbinder {
  private SearchMessagesFragment target;

  /**
   * The source must be the fragment's inflated layout. If any of the four ids is absent, the
   * required lookups throw and name the field that could not be bound.
   */
  public SearchMessagesFragment_ViewBinding(SearchMessagesFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search_messages, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
  }

  @Override
  public void unbind() {
    SearchMessagesFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No base binding is involved, so clearing ends here with no super call.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mProgress = null;
    target.mTextEmpty = null;
  }
}
