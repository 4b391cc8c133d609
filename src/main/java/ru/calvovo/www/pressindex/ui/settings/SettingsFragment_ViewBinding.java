/*
 * Connects SettingsFragment to its inflated layout. The constructor looks up every annotated view
 * by id, assigns it to the fragment's field, and wires the three buttons to the fragment's click
 * methods; unbind reverses all of it. The constructor needs a view tree that contains every id.
 * Unbind may be called once per binding, and a second call throws.
 */
package ru.calvovo.www.pressindex.ui.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View buttonRefreshView;
  private View buttonExitView;
  private View buttonFeedbackView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // findRequiredView throws, with the quoted description in its message, when the id is absent.
    // A layout missing any of these views therefore fails here rather than later with a null
    // field.
    target.mLoginLayout = Utils.findRequiredView(source, R.id.login_layout, "field 'mLoginLayout'");
    target.mNameLayout = Utils.findRequiredView(source, R.id.name_layout, "field 'mNameLayout'");
    target.mEmailLayout = Utils.findRequiredView(source, R.id.email_layout, "field 'mEmailLayout'");
    target.mTextLogin = Utils.findRequiredViewAsType(source, R.id.text_login, "field 'mTextLogin'", AppCompatTextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", AppCompatTextView.class);
    target.mTextEmail = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'mTextEmail'", AppCompatTextView.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mContentView = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentView'");
    View view;
    view = Utils.findRequiredView(source, R.id.button_refresh, "field 'mButtonRefresh' and method 'onRefreshClick'");
    // castView also checks the type and fails if the view is not an AppCompatButton.
    target.mButtonRefresh = Utils.castView(view, R.id.button_refresh, "field 'mButtonRefresh'", AppCompatButton.class);
    // The raw view is kept separately so unbind can remove its listener after the fragment field
    // has been cleared.
    buttonRefreshView = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has run
    // on the main thread, so a quick double tap calls onRefreshClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pView) {
        target.onRefreshClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_exit, "field 'mButtonExit' and method 'onExitClick'");
    target.mButtonExit = Utils.castView(view, R.id.button_exit, "field 'mButtonExit'", AppCompatButton.class);
    buttonExitView = view;
    // The debounce flag is shared by every such listener, so a tap on refresh immediately followed
    // by one on exit runs only the refresh handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pView) {
        target.onExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_feedback, "field 'mButtonFeedback' and method 'onFeedbackClick'");
    target.mButtonFeedback = Utils.castView(view, R.id.button_feedback, "field 'mButtonFeedback'", AppCompatButton.class);
    buttonFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View pView) {
        target.onFeedbackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing target just below is what makes a second unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a layout that is being torn
    // down.
    target.mLoginLayout = null;
    target.mNameLayout = null;
    target.mEmailLayout = null;
    target.mTextLogin = null;
    target.mTextName = null;
    target.mTextEmail = null;
    target.mProgress = null;
    target.mContentView = null;
    target.mButtonRefresh = null;
    target.mButtonExit = null;
    target.mButtonFeedback = null;

    // Listeners are removed because each anonymous listener holds the fragment through target.
    buttonRefreshView.setOnClickListener(null);
    buttonRefreshView = null;
    buttonExitView.setOnClickListener(null);
    buttonExitView = null;
    buttonFeedbackView.setOnClickListener(null);
    buttonFeedbackView = null;
  }
}
