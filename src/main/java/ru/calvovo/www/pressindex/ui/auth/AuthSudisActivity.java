/*
 * Receives a sign-in result as the data URI of its launching intent and passes the URI fragment to
 * AuthSudisPresenter. It shows or hides a progress view when the presenter asks, and opens the
 * main screen once sign-in succeeds. start() launches it without data, so in that case no request
 * is sent.
 */
package ru.calvovo.www.pressindex.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.main.MainActivity;

public class AuthSudisActivity extends BaseActivity implements AuthSudisView {

    @InjectPresenter
    AuthSudisPresenter mPresenter;

    @BindView(R.id.progress)
    View mProgress;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AuthSudisActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.auth_sudis);

        // Without data this is a direct launch, so nothing is sent and the screen only shows its
        // layout. A recreated screen sends nothing either: its kept presenter already sent the hash.
        if (savedInstanceState == null && getIntent().getData() != null && getIntent().getData() instanceof Uri) {
            Uri data = getIntent().getData();

            // getFragment returns the decoded text after '#'; a URI without a fragment passes null
            // to sendHash.
            mPresenter.sendHash(data.getFragment());
        }
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showMainScreen() {
        MainActivity.start(this);

        // finish runs 500 ms later on this thread's looper, so this screen closes only after
        // MainActivity has been started.
        new Handler().postDelayed(() -> finish(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_sudis;
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }
}
