/*
 * Connects SettingsApplicationActivity's fields and click handlers to its layout. The constructor
 * looks up each required view by id, stores it in the activity and attaches click listeners that
 * call the matching handler method. The one-argument constructor searches the whole window. unbind
 * reverses this by clearing the activity's fields and the listeners. It can run only once, because
 * a second call finds target null and throws. The base binding is set up first and released last.
 */
package ru.calvovo.www.pressindex.ui.settings.application;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class SettingsApplicationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; null marks the binding as already released.
   */
  private SettingsApplicationActivity target;

  /**
   * The button views are kept only so unbind can detach their listeners; the activity has no
   * fields for them.
   */
  private View buttonHostTypeView;
  private View buttonAuthHostView;
  private View buttonContentHostView;
  private View buttonMediaHostView;
  private View buttonSetDefaultView;
  private View buttonSudisHostView;
  private View buttonShowErrorsView;

  public SettingsApplicationActivity_ViewBinding(SettingsApplicationActivity target) {
    // The decor view holds the whole window, so every id in the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsApplicationActivity_ViewBinding(final SettingsApplicationActivity target,
      View source) {
    // The base binding runs first, so whatever it binds exists before this class touches the
    // views.
    super(target, source);

    this.target = target;

    // Reused for each button: the view is looked up, saved to its field and then given a listener.
    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. A layout change therefore fails at bind time rather than as a later null.
    target.mSwitchSudis = Utils.findRequiredViewAsType(source, R.id.switch_use_sudis, "field 'mSwitchSudis'", SwitchCompat.class);
    target.mSwitchPassword = Utils.findRequiredViewAsType(source, R.id.switch_use_password, "field 'mSwitchPassword'", SwitchCompat.class);
    target.mTextHostType = Utils.findRequiredViewAsType(source, R.id.text_host_type, "field 'mTextHostType'", AppCompatTextView.class);
    target.mTextAuthHost = Utils.findRequiredViewAsType(source, R.id.text_auth_host, "field 'mTextAuthHost'", AppCompatTextView.class);
    target.mTextContentHost = Utils.findRequiredViewAsType(source, R.id.text_content_host, "field 'mTextContentHost'", AppCompatTextView.class);
    target.mTextMediaHost = Utils.findRequiredViewAsType(source, R.id.text_media_host, "field 'mTextMediaHost'", AppCompatTextView.class);
    target.mTextSudisHost = Utils.findRequiredViewAsType(source, R.id.text_sudis_host, "field 'mTextSudisHost'", AppCompatTextView.class);
    target.layoutAuthSettings = Utils.findRequiredView(source, R.id.layoutAuthSettings, "field 'layoutAuthSettings'");
    view = Utils.findRequiredView(source, R.id.button_host_type, "method 'onButtonHostTypeClick'");
    buttonHostTypeView = view;
    // The debouncing listener ignores a click that comes in quick succession after another, so a
    // double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonHostTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_auth_host, "method 'onButtonAuthHostClick'");
    buttonAuthHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonAuthHostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_content_host, "method 'onButtonContentHostClick'");
    buttonContentHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContentHostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_media_host, "method 'onButtonMediaHostClick'");
    buttonMediaHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonMediaHostClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_set_default, "method 'onButtonSetDefaultClick'");
    buttonSetDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSetDefaultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sudis_host, "method 'onButtonSudisHostClick'");
    buttonSudisHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSudisHostClick();
      }
    });
    // The last button opens the log screen; it follows the same lookup and listener pattern as the
    // others.
    view = Utils.findRequiredView(source, R.id.button_show_errors, "method 'onButtonShowErrorsClick'");
    buttonShowErrorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonShowErrorsClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsApplicationActivity target = this.target;
    // A second unbind fails here instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as released even if a later step throws.
    this.target = null;

    target.mSwitchSudis = null;
    target.mSwitchPassword = null;
    target.mTextHostType = null;
    target.mTextAuthHost = null;
    target.mTextContentHost = null;
    target.mTextMediaHost = null;
    target.mTextSudisHost = null;
    target.layoutAuthSettings = null;

    // Detaching the listeners drops the anonymous classes that hold a reference back to the
    // activity.
    buttonHostTypeView.setOnClickListener(null);
    buttonHostTypeView = null;
    buttonAuthHostView.setOnClickListener(null);
    buttonAuthHostView = null;
    buttonContentHostView.setOnClickListener(null);
    buttonContentHostView = null;
    buttonMediaHostView.setOnClickListener(null);
    buttonMediaHostView = null;
    buttonSetDefaultView.setOnClickListener(null);
    buttonSetDefaultView = null;
    buttonSudisHostView.setOnClickListener(null);
    buttonSudisHostView = null;
    buttonShowErrorsView.setOnClickListener(null);
    buttonShowErrorsView = null;

    // The base class is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
