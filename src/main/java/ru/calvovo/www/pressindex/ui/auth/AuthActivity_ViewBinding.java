/*
 * ButterKnife view binding for AuthActivity. The constructor finds the login and password fields
 * and the focus layout, writes them into the activity's fields, and wires the sign-in and
 * server-settings buttons to their click methods through debouncing listeners. unbind undoes all
 * of this and may run only once per binding.
 */
package ru.calvovo.www.pressindex.ui.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;
import ru.calvovo.www.pressindex.ui.extensions.CloseKeyboardEditText;

public class AuthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthActivity target;

  private View signInView;

  private View serverSettingsView;

  public AuthActivity_ViewBinding(AuthActivity target) {
    // The window's decor view is used as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mEditLogin = Utils.findRequiredViewAsType(source, R.id.edit_login, "field 'mEditLogin'", CloseKeyboardEditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", CloseKeyboardEditText.class);
    target.mFocusLayout = Utils.findRequiredView(source, R.id.focus_layout, "field 'mFocusLayout'");
    view = Utils.findRequiredView(source, R.id.button_signin, "method 'signInClick'");
    signInView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not call signInClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_server_settings, "method 'serverSettingsClick'");
    serverSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serverSettingsClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditLogin = null;
    target.mEditPassword = null;
    target.mFocusLayout = null;

    // Removing the listeners drops their captured reference to the activity, so the buttons no
    // longer keep it alive.
    signInView.setOnClickListener(null);
    signInView = null;
    serverSettingsView.setOnClickListener(null);
    serverSettingsView = null;

    // The parent unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
