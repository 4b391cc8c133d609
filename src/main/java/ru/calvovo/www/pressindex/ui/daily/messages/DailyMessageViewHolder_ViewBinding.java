/*
 * Connects DailyMessageViewHolder's four view fields to the views with matching ids inside the
 * row, and clears them again on unbind. The constructor looks up each id in source and fails if a
 * required view is missing or has the wrong type.
 */
package ru.calvovo.www.pressindex.ui.daily.messages;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class DailyMessageViewHolder_ViewBinding implements Unbinder {
  private DailyMessageViewHolder target;

  public DailyMessageViewHolder_ViewBinding(DailyMessageViewHolder target, View source) {
    this.target = target;

    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'mMessageText'", AppCompatTextView.class);
    target.mMessageImage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'mMessageImage'", AppCompatImageView.class);
    target.mPublicationCountText = Utils.findRequiredViewAsType(source, R.id.text_publications, "field 'mPublicationCountText'", AppCompatTextView.class);
    target.mItemClickView = Utils.findRequiredView(source, R.id.item_click, "field 'mItemClickView'");
  }

  @Override
  public void unbind() {
    DailyMessageViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageText = null;
    target.mMessageImage = null;
    target.mPublicationCountText = null;
    target.mItemClickView = null;
  }
}
