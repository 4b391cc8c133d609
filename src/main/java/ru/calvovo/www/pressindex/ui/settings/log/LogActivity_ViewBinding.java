/*
 * Assigns the activity's three view fields from the inflated layout and clears them again on
 * unbind, then hands off to the base binding.
 */
package ru.calvovo.www.pressindex.ui.settings.log;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class LogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LogActivity target;

  public LogActivity_ViewBinding(LogActivity target) {
    // The one-argument form looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LogActivity_ViewBinding(LogActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // RecyclerView.
    target.recyclerLog = Utils.findRequiredViewAsType(source, R.id.recyclerLog, "field 'recyclerLog'", RecyclerView.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    LogActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLog = null;
    target.progress = null;
    target.emptyView = null;

    super.unbind();
  }
}
