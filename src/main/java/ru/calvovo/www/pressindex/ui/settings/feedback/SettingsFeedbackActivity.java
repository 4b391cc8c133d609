/*
 * Shows a message field with a send action in the toolbar menu. Choosing send passes the field's
 * current text to the presenter and hides the keyboard. The presenter then drives the screen back
 * through the view methods, with the progress shown or hidden and the screen closed once the send
 * succeeds.
 */
package ru.calvovo.www.pressindex.ui.settings.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;

/**
 * Feedback screen: a message field and a send menu item; the presenter sends the message and
 * closes the screen on success.
 */
public class SettingsFeedbackActivity extends BaseActivity implements SettingsFeedbackView {

    /**
     * Read only when send is chosen; the text goes out exactly as typed, empty or not.
     */
    @BindView(R.id.edit_message)
    AppCompatEditText mEditMessage;

    @BindView(R.id.progress)
    View mProgress;

    @InjectPresenter
    SettingsFeedbackPresenter mPresenter;

    /**
     * Opens the screen; it needs no extras.
     */
    public static void start(Context pContext) {
        pContext.startActivity(new Intent(pContext, SettingsFeedbackActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_feedback;
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    @Override
    protected boolean isNeedCloseBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title is set after the base onCreate has run.
        super.onCreate(savedInstanceState);
        setTitle(R.string.feedback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings_feedback, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_send) {
            // The text is copied to a String at the moment of the tap, so edits made while the
            // request is running do not change what is sent.
            mPresenter.send(mEditMessage.getText().toString());
            hideKeyboard();
        }
        // Defers to the base handler for every item, including send, so items such as the back
        // button are still handled there.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void close() {
        // Called by the presenter only after a successful send.
        finish();
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        mProgress.setVisibility(View.GONE);
    }
}
