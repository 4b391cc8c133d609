/*
 * Runs the shared screen setup in onCreate in a fixed order: layout, view binding, toolbar and
 * back button, broadcast receiver, then the subclass's init. onDestroy undoes the receiver and the
 * bindings. Errors that come with a throwable are first written to the LogRepository journal and
 * then shown as a snackbar through SnackHelper, using a generic string when there is no message.
 * The progress commands do nothing unless a subclass overrides them.
 */
package ru.calvovo.www.pressindex.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import moxy.MvpAppCompatActivity;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.SnackHelper;
import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;
import ru.calvovo.www.pressindex.repository.settings.log.LogRepository;

/**
 * Base of every screen: lays out getLayoutId(), binds views, sets the toolbar up as the action bar
 * and keeps a receiver for getBroadcastIntentFilter() from create to destroy, so a screen that
 * lies under another one still hears what that one sends on its way back.
 */
public abstract class BaseActivity extends MvpAppCompatActivity implements BaseView {

    /**
     * The binding looks this toolbar up as optional, so it stays null for layouts without one, and
     * onCreate then skips the whole toolbar setup.
     */
    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    private Unbinder mUnbinder;
    /**
     * Set only when the subclass supplies a filter; null tells onDestroy that there is nothing to
     * unregister.
     */
    private BroadcastReceiver mReceiver;

    protected abstract int getLayoutId();

    /**
     * Runs once the views are bound, the toolbar is set and the presenters are injected.
     */
    protected void init() {
    }

    /**
     * Read only once, in onCreate, so changing its result later has no effect on a screen that
     * already exists.
     */
    protected boolean isNeedBackButton() {
        return false;
    }

    /**
     * With the back button on, shows a close icon in its place.
     */
    protected boolean isNeedCloseBackButton() {
        return false;
    }

    /**
     * Null means the screen registers no receiver at all.
     */
    protected IntentFilter getBroadcastIntentFilter() {
        return null;
    }

    protected void onReceive(Intent pIntent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks its views up in
        // the inflated content.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (isNeedBackButton()) {
                showBackButton();
                if (isNeedCloseBackButton()) {
                    // The close icon replaces the up arrow only when both the back-button and
                    // close-button flags are true.
                    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
                }
            }
        }
        registerBroadcastReceiver();
        init();
    }

    private void registerBroadcastReceiver() {
        IntentFilter filter = getBroadcastIntentFilter();
        if (filter != null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Forwards each intent to the screen's own onReceive; without a handler
                    // argument, registerReceiver delivers on the main thread.
                    BaseActivity.this.onReceive(intent);
                }
            };
            registerReceiver(mReceiver, filter);
        }
    }

    protected void showBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With nothing focused there is no window token to hide the keyboard from, so the call is
        // skipped.
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back through onBackPressed, where detail screens send their updates.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (mReceiver != null) {
            // Clearing the field afterwards prevents a second unregister, which Android rejects
            // with an IllegalArgumentException.
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        if (mUnbinder != null) {
            // A second unbind throws IllegalStateException in the binding class, which is why the
            // field is nulled.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        // Logging comes before display and also happens for a null message; the entry then has a
        // null name but keeps the stack trace.
        LogRepository.getInstance().addLog(new LogEntity(pMessage, pThrowable));
        if (pMessage == null) {
            // For example, showError(e, null) logs e and then shows R.string.error_try_later.
            showError(R.string.error_try_later);
        } else {
            showError(pMessage);
        }
    }

    @Override
    public void showError(String pMessage) {
        SnackHelper.showSnack(this, pMessage);
    }

    @Override
    public void showError(@StringRes int pStringId) {
        SnackHelper.showSnack(this, pStringId);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
