/*
 * Tests the e-mail share screen for publication p101. A valid send reaches the StubServer's outbox
 * and closes the screen, bad addresses are refused before any request, and an ended session leads
 * to sign-in without a success message. Every test signs in during setUp. share() builds the
 * screen from the intent that ShareActivity.start produces, and send fills both fields and then
 * calls the send handler directly.
 */
package ru.calvovo.www.pressindex.ui.share;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.auth.AuthSelectTypeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending a publication by e-mail through the stand-in server's outbox. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Texts looked for among the screen's visible texts.
     */
    private static final String SENT = "Сообщение успешно отправлено";
    private static final String BAD_EMAIL = "Некорректный E-mail";

    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** The share screen of publication p101, started as a row or a detail starts it. */
    private static ShareActivity share() {
        // A plain Activity is enough to start from; its started intent carries the publication to
        // the share screen.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // blockingFirst waits for the first result of the search repository, so the publication is
        // loaded before the screen starts.
        ShareActivity.start(screen, SearchRepository.getInstance().getSearchMessageContent("p101").blockingFirst().getSearchMessage());
        return Robolectric.buildActivity(ShareActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static void send(ShareActivity pShare, String pEmail) {
        pShare.mEditEmail.setText(pEmail);
        pShare.mEditComment.setText("Для сводки");
        // Calls the options handler with a RoboMenuItem instead of going through the toolbar.
        pShare.onOptionsItemSelected(new RoboMenuItem(R.id.item_send));
    }

    @Test
    public void sendPostsTheAddressAndCommentShowsSuccessAndCloses() {
        ShareActivity share = share();
        assertTrue(StandIn.texts(share).containsAll(java.util.Arrays.asList(
                share.getString(R.string.send_to_email), "На МКАД заработали новые камеры контроля средней скорости", "Столичный вестник")));

        send(share, "petrova@mvd.example");
        StandIn.waitFor(() -> StandIn.texts(share).contains(SENT));
        assertEquals(1, mServer.outbox().size());
        StubServer.Mail mail = mServer.outbox().get(0);
        // The three fields are joined into one string so that a mismatch shows all of them at
        // once.
        assertEquals("petrova@mvd.example|Для сводки|p101", mail.email + "|" + mail.comment + "|" + mail.publicationId);
        // Closing is awaited only after the success text has appeared.
        StandIn.waitFor(share::isFinishing);
    }

    @Test
    public void emptyOrMalformedAddressShowsIncorrectEmailAndSendsNothing() {
        ShareActivity share = share();
        // Both an empty address and one without a domain must be rejected; the same screen is
        // reused, so the second pass also covers a retry after a rejection.
        for (String email : new String[] {"", "petrova@"}) {
            send(share, email);
            StandIn.waitFor(() -> StandIn.texts(share).contains(BAD_EMAIL));
            assertEquals(0, mServer.outbox().size());
            assertFalse(share.isFinishing());
        }
    }

    @Test
    public void sendOfAnEndedSessionClaimsNoSuccessAndLeadsToSignIn() {
        ShareActivity share = share();
        // The session ends after the screen has loaded its publication, so only the send meets it.
        StandIn.endSession(mServer);

        send(share, "petrova@mvd.example");
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(AuthSelectTypeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(StandIn.texts(share).contains(SENT));
        assertEquals(0, mServer.outbox().size());
    }
}
