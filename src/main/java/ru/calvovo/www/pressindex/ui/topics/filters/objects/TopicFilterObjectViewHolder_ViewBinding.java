/*
 * Looks up the row's views by id in the inflated item layout and stores them in the view holder's
 * fields, then sets those fields back to null on unbind.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.objects;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class TopicFilterObjectViewHolder_ViewBinding implements Unbinder {
  private TopicFilterObjectViewHolder target;

  public TopicFilterObjectViewHolder_ViewBinding(TopicFilterObjectViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, and the quoted field name is used
    // in that error message.
    target.mItemClick = Utils.findRequiredView(source, R.id.item_click, "field 'mItemClick'");
    target.mItemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mItemText'", AppCompatTextView.class);
    target.mItemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'mItemCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    TopicFilterObjectViewHolder target = this.target;
    // Clearing target right after this check makes a second unbind call fail here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemClick = null;
    target.mItemText = null;
    target.mItemCheckBox = null;
  }
}
