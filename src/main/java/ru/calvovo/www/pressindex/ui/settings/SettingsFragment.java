/*
 * Shows the signed-in user's login, name and email on the settings screen and routes its three
 * buttons. Feedback opens a feedback screen directly, while exit and refresh go to
 * SettingsPresenter. The presenter answers through the SettingsView methods below, which toggle
 * the progress indicator, an error state with a refresh button, and whether the feedback and exit
 * buttons accept taps. Views are looked up by id in the layout named by getLayoutId, and the
 * presenter field is filled by Moxy injection.
 */
package ru.calvovo.www.pressindex.ui.settings;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.auth.models.User;
import ru.calvovo.www.pressindex.ui.auth.AuthSelectTypeActivity;
import ru.calvovo.www.pressindex.ui.base.BaseFragment;
import ru.calvovo.www.pressindex.ui.settings.feedback.SettingsFeedbackActivity;

public class SettingsFragment extends BaseFragment implements SettingsView {

    @BindView(R.id.content_layout)
    View mContentView;

    @BindView(R.id.login_layout)
    View mLoginLayout;

    @BindView(R.id.name_layout)
    View mNameLayout;

    @BindView(R.id.email_layout)
    View mEmailLayout;

    @BindView(R.id.text_login)
    AppCompatTextView mTextLogin;

    @BindView(R.id.text_name)
    AppCompatTextView mTextName;

    @BindView(R.id.text_email)
    AppCompatTextView mTextEmail;

    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.button_refresh)
    AppCompatButton mButtonRefresh;

    @BindView(R.id.button_exit)
    AppCompatButton mButtonExit;

    @BindView(R.id.button_feedback)
    AppCompatButton mButtonFeedback;

    /**
     * Injected by Moxy rather than constructed here; the exit and refresh click handlers call it.
     */
    @InjectPresenter
    SettingsPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @OnClick(R.id.button_feedback)
    void onFeedbackClick() {
        // Feedback needs no presenter work, so the activity is started straight from the
        // fragment's host.
        SettingsFeedbackActivity.start(getActivity());
    }

    @OnClick(R.id.button_exit)
    void onExitClick() {
        mPresenter.logout();
    }

    @OnClick(R.id.button_refresh)
    void onRefreshClick() {
        mPresenter.refresh();
    }

    @Override
    public void initUserInfo(User pUser) {
        // TextUtils.isEmpty is true for null as well as "", so a missing value hides its whole
        // row. For example, username "ivan", name "" and email null leave only the login row
        // shown.
        if (TextUtils.isEmpty(pUser.getUsername())) {
            mLoginLayout.setVisibility(View.GONE);
        } else {
            mLoginLayout.setVisibility(View.VISIBLE);
            mTextLogin.setText(pUser.getUsername());
        }
        if (TextUtils.isEmpty(pUser.getName())) {
            mNameLayout.setVisibility(View.GONE);
        } else {
            mNameLayout.setVisibility(View.VISIBLE);
            mTextName.setText(pUser.getName());
        }
        if (TextUtils.isEmpty(pUser.getEmail())) {
            mEmailLayout.setVisibility(View.GONE);
        } else {
            mEmailLayout.setVisibility(View.VISIBLE);
            mTextEmail.setText(pUser.getEmail());
        }
        // Content is revealed only here, so after showErrorView it stays hidden until a load
        // succeeds.
        mContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        mContentView.setVisibility(View.GONE);
        mButtonRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideErrorView() {
        // Only the refresh button is hidden; the content area stays hidden until initUserInfo
        // shows it again.
        mButtonRefresh.setVisibility(View.GONE);
    }

    @Override
    public void logout() {
        // Only starts the auth screen; the presenter has already cleared the stored user before
        // calling this.
        AuthSelectTypeActivity.start(getActivity());
    }

    @Override
    public void enableButtons() {
        // The refresh button is not touched here; the error-view methods show and hide it instead.
        mButtonFeedback.setEnabled(true);
        mButtonExit.setEnabled(true);
    }

    @Override
    public void disableButtons() {
        mButtonFeedback.setEnabled(false);
        mButtonExit.setEnabled(false);
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

}
