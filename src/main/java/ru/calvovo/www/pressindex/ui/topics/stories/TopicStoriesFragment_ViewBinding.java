/*
 * Finds the topic stories fragment's story list, progress view, pull-to-refresh layout and empty
 * view in its root view and stores them in the fragment. Unbind nulls the four fields again, and a
 * second unbind throws.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

/**
 * Binds the fragment's list, progress, refresh and empty views to its layout, and clears them on
 * unbind.
 */
public class TopicStoriesFragment_ViewBinding implements Unbinder {
  private TopicStoriesFragment target;

  /**
   * The source must contain all four ids. A missing id, or a list or refresh layout of another
   * class, throws here, during binding.
   */
  public TopicStoriesFragment_ViewBinding(TopicStoriesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_topic_stories, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
  }

  @Override
  public void unbind() {
    TopicStoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binding keeps no reference to the fragment.
    this.target = null;

    // The fields are cleared in the same order they were bound.
    target.mRecyclerView = null;
    target.mProgress = null;
    target.mSwipeRefreshLayout = null;
    target.mTextEmpty = null;
  }
}
