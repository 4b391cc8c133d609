/*
 * Screen for choosing a sign-in method. Both buttons are set up by the layout, and on each resume
 * the presenter reads the preferences and calls showSudis and/or showPassword to reveal them. The
 * Sudis button opens the configured URL in an external app, and the other button opens the
 * login/password screen.
 */
package ru.calvovo.www.pressindex.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.settings.PreferenceRepository;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;

public class AuthSelectTypeActivity extends BaseActivity implements AuthSelectTypeView {

    @BindView(R.id.button_sudis_auth)
    View mSudisAuth;

    @BindView(R.id.button_log_pass_auth)
    View mLogPasAuth;

    @InjectPresenter
    AuthSelectTypePresenter mPresenter;

    public static void start(Context pContext) {
        // CLEAR_TASK with NEW_TASK leaves this screen as the only activity in its task, so Back
        // cannot lead to earlier screens.
        pContext.startActivity(new Intent(pContext, AuthSelectTypeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_select_type;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initViews runs on every resume, so changed preferences take effect on return. It only
        // ever makes buttons visible and never hides one shown before.
        mPresenter.initViews();
    }

    @Override
    public void showSudis() {
        mSudisAuth.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPassword() {
        mLogPasAuth.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_sudis_auth)
    void onSudisAuthClick() {
        // Opens the URL from preferences with ACTION_VIEW, so an external app such as a browser
        // handles it; this screen stays in place behind it.
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(PreferenceRepository.getInstance().getSudisUrl())));
    }

    @OnClick(R.id.button_log_pass_auth)
    void onLogPasAuthClick() {
        AuthActivity.start(this);
    }
}
