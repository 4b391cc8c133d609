/*
 * Assigns FavoriteMessagesFragment's swipe-refresh layout, list, empty text and progress view from
 * the root view, and throws if any of these ids is missing. unbind nulls the four fields and may
 * run only once.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

/**
 * Binds the list, refresh, empty and progress views to the fragment and clears them on unbind.
 */
public class FavoriteMessagesFragment_ViewBinding implements Unbinder {
  private FavoriteMessagesFragment target;

  public FavoriteMessagesFragment_ViewBinding(FavoriteMessagesFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The list is looked up under the recycler_search_messages id, so the favorites layout must
    // define that id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search_messages, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
  }

  @Override
  public void unbind() {
    FavoriteMessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTextEmpty = null;
    target.mProgress = null;
  }
}
