/*
 * Sets and clears the progress view field of AuthSudisActivity, on top of the bindings made by
 * BaseActivity_ViewBinding.
 */
package ru.calvovo.www.pressindex.ui.auth;

import android.view.View;

import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class AuthSudisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthSudisActivity target;

  public AuthSudisActivity_ViewBinding(AuthSudisActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AuthSudisActivity_ViewBinding(AuthSudisActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout has no R.id.progress view, and names the field in its
    // message.
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
  }

  @Override
  public void unbind() {
    AuthSudisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;

    super.unbind();
  }
}
