/*
 * Login/password sign-in screen. The user types a login and password; the password field's editor
 * action or the sign-in button hides the keyboard and passes both strings to AuthPresenter. The
 * presenter then drives this view through AuthView: showProgress opens a blocking dialog,
 * hideProgress closes it, and the presenter follows with either showError or showMainScreen. A
 * saved login from AuthRepository is prefilled on start, and a button leads to the server settings
 * screen.
 */
package ru.calvovo.www.pressindex.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.extensions.CloseKeyboardEditText;
import ru.calvovo.www.pressindex.ui.main.MainActivity;
import ru.calvovo.www.pressindex.ui.settings.application.SettingsApplicationActivity;

public class AuthActivity extends BaseActivity implements AuthView {

    @BindView(R.id.focus_layout)
    View mFocusLayout;

    @BindView(R.id.edit_login)
    CloseKeyboardEditText mEditLogin;

    @BindView(R.id.edit_password)
    CloseKeyboardEditText mEditPassword;

    @InjectPresenter
    AuthPresenter mPresenter;

    private AlertDialog mAuthorizationDialog;

    /**
     * NEW_TASK together with CLEAR_TASK empties the current task, so this screen becomes its only
     * activity and Back cannot return to earlier screens.
     */
    public static void start(Context pContext) {
        pContext.startActivity(new Intent(pContext, AuthActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void init() {
        // Views are already bound by BaseActivity before init runs, so the edit fields can be set
        // up here.
        setTitle(R.string.auth);

        initEditFields();
    }

    @Override
    protected boolean isNeedBackButton() {
        return false;
    }

    @OnClick(R.id.button_signin)
    protected void signInClick() {
        signIn();
    }

    @OnClick(R.id.button_server_settings)
    protected void serverSettingsClick() {
        SettingsApplicationActivity.start(this);
    }

    private void initEditFields() {
        // Both fields get the same focus layout from the view tree.
        mEditLogin.setFocusLayout(mFocusLayout);
        mEditPassword.setFocusLayout(mFocusLayout);
        // getLogin's result is dereferenced directly. When a login is stored, it is filled in and
        // focus jumps to the password, so the user only has to type that.
        if (!AuthRepository.getInstance().getLogin().isEmpty()) {
            mEditLogin.setText(AuthRepository.getInstance().getLogin());
            mEditPassword.requestFocus();
        }
        // The login field's editor action, such as Next on the keyboard, saves the typed login
        // through setLogin before moving focus. Tapping the sign-in button does not store the
        // login in this class. Returning true consumes the action.
        mEditLogin.setOnEditorActionListener((view, actionId, event) -> {
            AuthRepository.getInstance().setLogin(mEditLogin.getText().toString());
            mEditPassword.requestFocus();
            return true;
        });
        // The editor action on the password field starts sign-in, the same as the button.
        mEditPassword.setOnEditorActionListener((view, actionId, event) -> {
            signIn();
            return true;
        });
    }

    private void signIn() {
        // The keyboard is hidden before the presenter opens its progress dialog, so the dialog is
        // not covered.
        hideKeyboard();
        mPresenter.onAuthClick(mEditLogin.getText().toString(), mEditPassword.getText().toString());
    }

    @Override
    public void showError(String pError) {
        // Only delegates to BaseActivity's error display.
        super.showError(pError);
    }

    @Override
    public void showMainScreen() {
        MainActivity.start(this);
        // Finishing is delayed by 500 ms, so MainActivity has started before this screen closes.
        new Handler().postDelayed(this::finish, 500);
    }

    @Override
    public void showProgress() {
        // Non-cancelable, so neither Back nor an outside touch can close it while the request
        // runs. The reference is kept so that hideProgress can close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(R.layout.view_dialog_auth_loading);

        mAuthorizationDialog = builder.create();

        mAuthorizationDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null check lets hideProgress run safely before any showProgress call.
        if(mAuthorizationDialog != null) {
            mAuthorizationDialog.dismiss();
        }
    }
}
