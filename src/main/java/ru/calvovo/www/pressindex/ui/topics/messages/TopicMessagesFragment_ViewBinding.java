/*
 * Finds the topic messages fragment's pull-to-refresh layout, empty view, progress view and
 * message list in its root view and stores them in the fragment. Unbind nulls all four fields and
 * can be called only once.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

/**
 * Binds the fragment's list, refresh, progress and empty views to its layout, and clears them on
 * unbind.
 */
public class TopicMessagesFragment_ViewBinding implements Unbinder {
  private TopicMessagesFragment target;

  /**
   * Each required lookup throws, naming the field, when the source layout lacks its id; the list
   * and refresh layout are also checked against their declared classes.
   */
  public TopicMessagesFragment_ViewBinding(TopicMessagesFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_topic_messages, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicMessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target marks the binding as released, so a second call fails.
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a layout that has been torn
    // down.
    target.mSwipeRefreshLayout = null;
    target.mTextEmpty = null;
    target.mProgress = null;
    target.mRecyclerView = null;
  }
}
