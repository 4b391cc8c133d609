/*
 * Assigns the view holder's three fields from views found by id in the row, and clears them again
 * in unbind. Construction fails if a required view is missing from the layout.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.sources;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class TopicFilterSourceViewHolder_ViewBinding implements Unbinder {
  private TopicFilterSourceViewHolder target;

  public TopicFilterSourceViewHolder_ViewBinding(TopicFilterSourceViewHolder target, View source) {
    this.target = target;

    target.mItemClick = Utils.findRequiredView(source, R.id.item_click, "field 'mItemClick'");
    // findRequiredViewAsType also checks the widget class, so a layout that swaps in a different
    // widget type fails here rather than at first use.
    target.mItemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mItemText'", AppCompatTextView.class);
    target.mItemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'mItemCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    TopicFilterSourceViewHolder target = this.target;
    // A second unbind throws instead of silently clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeat call is caught by the check
    // above.
    this.target = null;

    target.mItemClick = null;
    target.mItemText = null;
    target.mItemCheckBox = null;
  }
}
