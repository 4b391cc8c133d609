/*
 * Tests for sending feedback from the settings section. They check the request the StubServer
 * records, the behaviour when the session has ended, and that feedback follows a changed content
 * host. The send helper fills the message, taps the send menu item and waits until the activity
 * finishes, so it only suits cases where sending succeeds. Each test gets its own server from
 * StandIn.start, stopped in tearDown.
 */
package ru.calvovo.www.pressindex.ui.settings.feedback;

import android.content.DialogInterface;
import android.os.Build;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.settings.SettingsRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.auth.AuthSelectTypeActivity;
import ru.calvovo.www.pressindex.ui.main.MainActivity;
import ru.calvovo.www.pressindex.ui.settings.SettingsFragment;
import ru.calvovo.www.pressindex.ui.settings.application.SettingsApplicationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackTest {

    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StandIn.start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static void send(SettingsFeedbackActivity pActivity, String pText) {
        pActivity.mEditMessage.setText(pText);
        shadowOf(pActivity).clickMenuItem(R.id.item_send);
        // Finishing is taken as the sign that sending completed.
        StandIn.waitFor(pActivity::isFinishing);
    }

    @Test
    public void sendPostsTextWithAppAndDeviceDataAndCloses() {
        StandIn.signIn(mServer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the settings section through the main screen's drawer.
        StandIn.openSection(main, R.id.nav_settigns, SettingsFragment.class);
        // Consumes an activity started earlier, so the next read returns the intent that the
        // feedback button starts.
        shadowOf(main).getNextStartedActivity();
        StandIn.click(main.findViewById(R.id.button_feedback));
        SettingsFeedbackActivity activity = Robolectric.buildActivity(SettingsFeedbackActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        send(activity, "Не открывается видео");
        // Exactly one request reached the server, carrying the signed-in username, the text, no
        // images and the metadata map.
        assertEquals(1, mServer.feedback().size());
        StubServer.Feedback feedback = mServer.feedback().get(0);
        assertEquals("ivanov", feedback.username);
        assertEquals("Не открывается видео", feedback.message);
        assertEquals(0, feedback.images);
        // The os-version entry depends on the running SDK, so it is taken from Build rather than
        // written as a literal.
        assertEquals(Map.of("device-type", "Android", "os-version", Build.VERSION.RELEASE,
                "app-build", "36", "app-version", "2.0.36"), feedback.metaData);
    }

    @Test
    public void feedbackOfAnEndedSessionDoesNotCloseAsSentAndLeadsToSignIn() {
        StandIn.signIn(mServer);
        // The session is ended on the server after sign-in, so the send meets an ended session.
        StandIn.endSession(mServer);
        SettingsFeedbackActivity activity = Robolectric.buildActivity(SettingsFeedbackActivity.class).setup().get();
        activity.mEditMessage.setText("Не открывается видео");
        shadowOf(activity).clickMenuItem(R.id.item_send);
        // The start of the sign-in screen is looked for on the application's shadow, not the
        // activity's.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(AuthSelectTypeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The screen stays open and the server stored nothing, so the failure is not treated as a
        // successful send.
        assertFalse(activity.isFinishing());
        assertEquals(0, mServer.feedback().size());
    }

    @Test
    public void afterHostChangeFeedbackGoesToTheNewHost() {
        SettingsRepository.getInstance();
        // A second StubServer; the finally block stops it even when an assertion fails.
        StubServer other = StubServer.start(0);
        try {
            SettingsApplicationActivity settings = Robolectric.buildActivity(SettingsApplicationActivity.class).setup().get();
            // Points the content host at the second server through the same edit dialog the
            // settings tests use.
            StandIn.click(settings.findViewById(R.id.button_content_host));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_text)).setText(other.url());
            StandIn.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            // Signs in against the new server so that it accepts the feedback.
            StandIn.signIn(other);

            send(Robolectric.buildActivity(SettingsFeedbackActivity.class).setup().get(), "Новый сервер");
            // The message arriving at the second server shows that feedback uses the host saved
            // after the change.
            assertEquals("Новый сервер", other.feedback().get(0).message);
        } finally {
            other.stop();
        }
    }
}
