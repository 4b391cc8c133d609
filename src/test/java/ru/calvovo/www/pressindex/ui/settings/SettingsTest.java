/*
 * Robolectric tests of the settings section opened from MainActivity's drawer. One test covers
 * loading the account data: a failed load with the server down, a retry once it is back, and the
 * data kept across recreation. The other covers sign-out: the token and login are cleared, the
 * sign-in choice opens and the server rejects the old token. setUp does not sign in, because the
 * first test has to stop the server between sign-in and the screen's first load.
 */
package ru.calvovo.www.pressindex.ui.settings;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.auth.AuthSelectTypeActivity;
import ru.calvovo.www.pressindex.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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
    public void accountDataShowsAndRetryLoadsAgainAfterFailure() {
        StandIn.signIn(mServer);
        // The port is kept so the server can come back on the same address the app already uses.
        int port = URI.create(mServer.url()).getPort();
        mServer.stop();
        // The screen opens with the server down, so its load fails.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SettingsFragment settings = StandIn.openSection(controller.get(), R.id.nav_settigns, SettingsFragment.class);

        // After a failure only the retry button shows; the content and progress stay hidden.
        StandIn.waitFor(() -> settings.mButtonRefresh.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, settings.mContentView.getVisibility());
        assertEquals(View.GONE, settings.mProgress.getVisibility());

        // The server is started again on the old port and the user signed in again before the
        // retry is pressed.
        mServer = StubServer.start(port);
        StandIn.signIn(mServer);
        StandIn.click(settings.mButtonRefresh);
        StandIn.waitFor(() -> settings.mContentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, settings.mButtonRefresh.getVisibility());
        assertEquals("ivanov", settings.mTextLogin.getText().toString());
        assertEquals("Иванов Иван Петрович", settings.mTextName.getText().toString());
        assertEquals("i.ivanov@pressindex.example", settings.mTextEmail.getText().toString());

        // A recreated screen, e.g. after a rotation, shows the same account data.
        SettingsFragment recreated = (SettingsFragment) controller.recreate().get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The recreated fragment is looked up again by container id, because the old reference
        // points at the destroyed screen.
        assertEquals(View.VISIBLE, recreated.mContentView.getVisibility());
        assertEquals("Иванов Иван Петрович", recreated.mTextName.getText().toString());
    }

    @Test
    public void signOutEndsTokenClearsUserAndOpensSignInChoice() throws Exception {
        // The token is kept to check afterwards that the server no longer accepts it.
        String token = StandIn.signIn(mServer);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = StandIn.openSection(main, R.id.nav_settigns, SettingsFragment.class);
        StandIn.waitFor(() -> settings.mContentView.getVisibility() == View.VISIBLE);
        // Takes any intent already started from the queue, so the next check sees only the one
        // started by sign-out.
        shadowOf(main).getNextStartedActivity();

        StandIn.click(settings.mButtonExit);
        // Sign-out finishes asynchronously, so the test waits until an activity has been started.
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AuthSelectTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AuthRepository.getInstance().getToken().isEmpty());
        assertTrue(AuthRepository.getInstance().getLogin().isEmpty());
        // The identity endpoint answers 401 for the old token, so sign-out ended it on the server
        // as well as clearing it locally.
        HttpURLConnection identity = (HttpURLConnection) new URL(mServer.url() + "accounts/identity?token=" + token).openConnection();
        assertEquals(401, identity.getResponseCode());
    }
}
