/*
 * ButterKnife view binding for AuthSelectTypeActivity. The constructor looks up the two sign-in
 * buttons, stores each one both as an activity field and as a local reference, and attaches
 * debouncing click listeners. unbind clears fields and listeners and may be called only once.
 */
package ru.calvovo.www.pressindex.ui.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class AuthSelectTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthSelectTypeActivity target;

  private View sudisAuthView;

  private View logPassAuthView;

  public AuthSelectTypeActivity_ViewBinding(AuthSelectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthSelectTypeActivity_ViewBinding(final AuthSelectTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup serves both the bound field and the click method; the quoted text names both
    // in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.button_sudis_auth, "field 'mSudisAuth' and method 'onSudisAuthClick'");
    target.mSudisAuth = view;
    sudisAuthView = view;
    // Debouncing ignores repeat taps while a click is being handled, so the external URL is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSudisAuthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_log_pass_auth, "field 'mLogPasAuth' and method 'onLogPasAuthClick'");
    target.mLogPasAuth = view;
    logPassAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogPasAuthClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthSelectTypeActivity target = this.target;
    // The nulled target is the marker that bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSudisAuth = null;
    target.mLogPasAuth = null;

    // Clearing the listeners releases their captured reference to the activity.
    sudisAuthView.setOnClickListener(null);
    sudisAuthView = null;
    logPassAuthView.setOnClickListener(null);
    logPassAuthView = null;

    super.unbind();
  }
}
