/*
 * Fills the holder's two view fields from its item view using ButterKnife lookups, which fail when
 * a view id is missing or has the wrong type. unbind clears the fields again.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class SearchLanguageQueryViewHolder_ViewBinding implements Unbinder {
  private SearchLanguageQueryViewHolder target;

  public SearchLanguageQueryViewHolder_ViewBinding(SearchLanguageQueryViewHolder target,
      View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", AppCompatTextView.class);
    target.mOperatorsView = Utils.findRequiredViewAsType(source, R.id.operators_view_group, "field 'mOperatorsView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SearchLanguageQueryViewHolder target = this.target;
    // unbind may run once per binding; a second call throws because target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mOperatorsView = null;
  }
}
