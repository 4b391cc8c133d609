/*
 * Checks that a network error raised by a screen is logged and shown. The server is stopped after
 * sign-in, so the feedback send fails. That failure must produce exactly one log entry, whose row
 * shows a name and time and whose detail screen shows the stack trace. The trace can be copied and
 * shared, and it is shown again after recreation. tearDown stops the server a second time.
 */
package ru.calvovo.www.pressindex.ui.settings.log;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.settings.application.SettingsApplicationActivity;
import ru.calvovo.www.pressindex.ui.settings.feedback.SettingsFeedbackActivity;
import ru.calvovo.www.pressindex.ui.settings.log.detail.LogDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StandIn.start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void errorReportedByAScreenShowsInLogAndDetailCopiesAndSharesIt() throws Exception {
        // The start time is cut to whole seconds because the displayed date has second precision;
        // e.g. 12 345 678 ms becomes 12 345 000, so an entry made in the same second still
        // compares as not earlier.
        long before = System.currentTimeMillis() / 1000 * 1000;
        StandIn.signIn(mServer);
        // With the server stopped, the feedback request fails to connect.
        mServer.stop();
        SettingsFeedbackActivity feedback = Robolectric.buildActivity(SettingsFeedbackActivity.class).setup().get();
        ((TextView) feedback.findViewById(R.id.edit_message)).setText("текст");
        shadowOf(feedback).clickMenuItem(R.id.item_send);
        // The progress view turning GONE marks the end of the failed request.
        StandIn.waitFor(() -> feedback.findViewById(R.id.progress).getVisibility() == View.GONE);

        SettingsApplicationActivity settings = Robolectric.buildActivity(SettingsApplicationActivity.class).setup().get();
        StandIn.click(settings.findViewById(R.id.button_show_errors));
        LogActivity log = Robolectric.buildActivity(LogActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        LogViewHolder row = StandIn.row(log.recyclerLog, 0);
        // The log holds only this one error.
        assertEquals(1, log.recyclerLog.getAdapter().getItemCount());
        String name = row.textErrorName.getText().toString();
        // The entry name contains the loopback address the request failed on.
        assertTrue(name, name.contains("127.0.0.1"));
        // The shown date is parsed back; the pattern must match the screen's format in the default
        // locale, or parse throws.
        long time = new SimpleDateFormat("HH:mm:ss dd MMMM yyyy").parse(row.textErrorDate.getText().toString()).getTime();
        assertTrue(time >= before && time <= System.currentTimeMillis());

        StandIn.click(row.itemClick);
        // The controller is kept so the detail can be recreated at the end.
        ActivityController<LogDetailActivity> controller = Robolectric.buildActivity(LogDetailActivity.class, shadowOf(log).getNextStartedActivity()).setup();
        LogDetailActivity detail = controller.get();
        String text = ((TextView) detail.findViewById(R.id.textException)).getText().toString();
        assertEquals(name, detail.getTitle().toString());
        // The text starts with the exception class and the part of the name after its last ": ",
        // e.g. a name "X: failed to connect" gives "java.net.ConnectException: failed to connect",
        // and it contains stack frames.
        assertTrue(text, text.startsWith("java.net.ConnectException: " + name.replaceAll(".*: ", "")) && text.contains("\tat "));

        StandIn.click(detail.findViewById(R.id.buttonCopyStacktrace));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the shown text on the clipboard and displays a confirmation.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(StandIn.texts(detail).contains("Лог скопирован в буфер обмена"));

        StandIn.click(detail.findViewById(R.id.buttonShareStacktrace));
        // Share wraps an ACTION_SEND carrying the text inside a chooser intent.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));

        // A recreated detail, e.g. after a rotation, shows the entry again.
        LogDetailActivity recreated = controller.recreate().get();
        assertEquals(name, recreated.getTitle().toString());
        assertEquals(text, ((TextView) recreated.findViewById(R.id.textException)).getText().toString());
    }
}
