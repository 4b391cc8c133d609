/*
 * Connects a history row's two fields to their views and disconnects them again. Both views are
 * required, so a layout lacking either id fails when the row is created.
 */
package ru.calvovo.www.pressindex.ui.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class HistoryQueriesViewHolder_ViewBinding implements Unbinder {
  private HistoryQueriesViewHolder target;

  public HistoryQueriesViewHolder_ViewBinding(HistoryQueriesViewHolder target, View source) {
    this.target = target;

    target.mItemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mItemText'", AppCompatTextView.class);
    target.mViewClick = Utils.findRequiredView(source, R.id.item_click, "field 'mViewClick'");
  }

  @Override
  public void unbind() {
    HistoryQueriesViewHolder target = this.target;
    // Unbinding works once: a second call throws instead of silently clearing nothing, because the
    // target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemText = null;
    target.mViewClick = null;
  }
}
