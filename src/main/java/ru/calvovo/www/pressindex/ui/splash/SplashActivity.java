/*
 * Splash screen view. Its presenter decides on first attach whether to open the authorization
 * screen or the main screen, and each show method starts that activity and then finishes the
 * splash screen 500 ms later.
 */
package ru.calvovo.www.pressindex.ui.splash;

import android.os.Handler;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.auth.AuthActivity;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.main.MainActivity;

public class SplashActivity extends BaseActivity implements SplashView{
    @InjectPresenter
    SplashPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activty_splash;
    }

    @Override
    public void showAuth() {
        AuthActivity.start(this);
        // The finish is posted rather than called now, so the splash closes 500 ms after the next
        // activity is started.
        new Handler().postDelayed(this::finish, 500);
    }

    @Override
    public void showMain() {
        MainActivity.start(this);
        new Handler().postDelayed(this::finish, 500);
    }
}
