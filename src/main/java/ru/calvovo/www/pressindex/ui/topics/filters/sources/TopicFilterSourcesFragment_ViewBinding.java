/*
 * Looks up the fragment's RecyclerView by id when bound and clears the reference in unbind, so the
 * fragment keeps no view after unbinding.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.sources;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class TopicFilterSourcesFragment_ViewBinding implements Unbinder {
  private TopicFilterSourcesFragment target;

  public TopicFilterSourcesFragment_ViewBinding(TopicFilterSourcesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_filter_sources, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicFilterSourcesFragment target = this.target;
    // Unbinding twice throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
