/*
 * Fills the fragment's RecyclerView field from its layout and clears it on unbind; a missing id
 * throws during binding, and a second unbind throws IllegalStateException.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.objects;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class TopicFilterObjectsFragment_ViewBinding implements Unbinder {
  private TopicFilterObjectsFragment target;

  public TopicFilterObjectsFragment_ViewBinding(TopicFilterObjectsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_filter_objects, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicFilterObjectsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any later unbind call hit the check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
