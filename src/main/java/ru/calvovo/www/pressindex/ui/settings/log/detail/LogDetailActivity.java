/*
 * Shows one log entry, with its name as the title and its description in a text view, plus buttons
 * to copy or share that description. Button clicks go to the presenter, which calls back copy or
 * share through Moxy's view state. showException arrives when the presenter first attaches. The
 * entry travels in the intent extra LOG_ITEM, which start writes and provide reads back.
 */
package ru.calvovo.www.pressindex.ui.settings.log.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;

public class LogDetailActivity extends BaseActivity implements LogDetailView {

    public static void start(Context context, LogEntity logEntity) {
        // The entry is stored under LOG_ITEM, and provide later reads it back with
        // getSerializableExtra, so both sides must use this key.
        context.startActivity(new Intent(context, LogDetailActivity.class).putExtra(LogDetailActivity.LOG_ITEM, logEntity));
    }

    public static final String LOG_ITEM = "extras_log_item";

    @BindView(R.id.textException)
    AppCompatTextView textException;

    @InjectPresenter
    LogDetailPresenter presenter;
    @ProvidePresenter
    LogDetailPresenter provide() {
        // Expects the extra written by start, and the cast assumes it holds a LogEntity; the
        // presenter is built from it once.
        return new LogDetailPresenter((LogEntity)getIntent().getSerializableExtra(LOG_ITEM));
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
    protected int getLayoutId() {
        return R.layout.activity_log_item_detail;
    }

    @OnClick(R.id.buttonShareStacktrace)
    void onButtonShareStacktraceClick() {
        presenter.onShareClick();
    }

    @OnClick(R.id.buttonCopyStacktrace)
    void onButtonCopyStacktraceClick() {
        presenter.onCopyClick();
    }

    @Override
    public void showException(LogEntity logEntity) {
        setTitle(logEntity.getName());
        textException.setText(logEntity.getDescription());
    }

    @Override
    public void copy(LogEntity logEntity) {
        // getSystemService can return null, and in that case nothing is placed on the clipboard.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("Stacktrace", logEntity.getDescription());
            clipboard.setPrimaryClip(clip);
        }
        // The confirmation is a long snackbar anchored to the window's content view.
        Snackbar.make(findViewById(android.R.id.content),
                "\u041b\u043e\u0433 \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d \u0432 \u0431\u0443\u0444\u0435\u0440 \u043e\u0431\u043c\u0435\u043d\u0430",
                Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void share(LogEntity logEntity) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, logEntity.getDescription());
        sendIntent.setType("text/plain");
        // The chooser lets the user pick the receiving app on every share, titled with the send
        // string resource.
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send)));
    }
}
