/*
 * Fills the one view field of a SearchHeaderViewHolder from the row's root view, and clears it
 * again on unbind.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class SearchHeaderViewHolder_ViewBinding implements Unbinder {
  private SearchHeaderViewHolder target;

  public SearchHeaderViewHolder_ViewBinding(SearchHeaderViewHolder target, View source) {
    this.target = target;

    // Finds text_count under the given root and casts it to AppCompatTextView, failing at once if
    // the view is absent.
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchHeaderViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCount = null;
  }
}
