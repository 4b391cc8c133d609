/*
 * Looks up the row's two text views and its click area in the item view and assigns them to the
 * holder, clearing them again on unbind.
 */
package ru.calvovo.www.pressindex.ui.settings.log;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class LogViewHolder_ViewBinding implements Unbinder {
  private LogViewHolder target;

  public LogViewHolder_ViewBinding(LogViewHolder target, View source) {
    this.target = target;

    // These lookups throw if a view is absent or is not an AppCompatTextView. itemClick below
    // accepts any View.
    target.textErrorName = Utils.findRequiredViewAsType(source, R.id.textErrorName, "field 'textErrorName'", AppCompatTextView.class);
    target.textErrorDate = Utils.findRequiredViewAsType(source, R.id.textErrorDate, "field 'textErrorDate'", AppCompatTextView.class);
    target.itemClick = Utils.findRequiredView(source, R.id.itemClick, "field 'itemClick'");
  }

  @Override
  public void unbind() {
    LogViewHolder target = this.target;
    // Unbinding twice throws. Unlike the activity binding, there is no base binding to release
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textErrorName = null;
    target.textErrorDate = null;
    target.itemClick = null;
  }
}
