package ru.calvovo.www.pressindex.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.settings.PreferenceRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StandIn.start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static String startedClass(Activity pActivity) {
        Intent next = shadowOf(pActivity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void passwordSignInStoresTokenOpensMainAndCloses() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        activity.mEditLogin.setText(StandIn.LOGIN);
        activity.mEditPassword.setText(StandIn.PASSWORD);
        // click runs the main looper after the tap. waitFor then keeps running it while the
        // request travels over HTTP.
        StandIn.click(activity.findViewById(R.id.button_signin));

        StandIn.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        // isAuth alone could pass without a stored token, so the token being non-empty is checked
        // separately.
        assertFalse(AuthRepository.getInstance().getToken().isEmpty());
        assertTrue(AuthRepository.getInstance().isAuth());
    }

    @Test
    public void wrongPasswordShowsIncorrectLoginOrPassword() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        activity.mEditLogin.setText(StandIn.LOGIN);
        activity.mEditPassword.setText("wrong");
        StandIn.click(activity.findViewById(R.id.button_signin));

        // The message is matched as exact Russian text, so any change to its wording or
        // translation breaks this check.
        StandIn.waitFor(() -> StandIn.texts(activity).contains("Неверный логин или пароль"));
        assertFalse(AuthRepository.getInstance().isAuth());
        // The null return shows that the failed sign-in started no activity at all.
        assertEquals(null, startedClass(activity));
    }

    @Test
    public void signInChoiceShowsPasswordByDefaultAndSudisWhenEnabled() {
        AuthSelectTypeActivity activity = Robolectric.buildActivity(AuthSelectTypeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mLogPasAuth.getVisibility());
        assertEquals(View.GONE, activity.mSudisAuth.getVisibility());
        StandIn.click(activity.mLogPasAuth);
        assertEquals(AuthActivity.class.getName(), startedClass(activity));

        // A new screen is built after the flags change, so that the screen reads the new values.
        PreferenceRepository.getInstance().setSudisEnabled(true);
        PreferenceRepository.getInstance().setPasswordEnabled(false);
        activity = Robolectric.buildActivity(AuthSelectTypeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mSudisAuth.getVisibility());
        assertEquals(View.GONE, activity.mLogPasAuth.getVisibility());
        StandIn.click(activity.mSudisAuth);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // StandIn.start set this URL to the server's sudis path, so the browser intent must carry
        // it unchanged.
        assertEquals(PreferenceRepository.getInstance().getSudisUrl(), browser.getDataString());
    }

    /** The SUDIS page's redirect back to the app, as a browser would follow it. */
    private String sudisRedirect() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(PreferenceRepository.getInstance().getSudisUrl()).openConnection();
        // Redirects are not followed here, so the 302 status and its Location header are read
        // rather than the page it points to.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    @Test
    public void sudisRedirectSignsInAndOpensMain() throws Exception {
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(sudisRedirect()));
        // This checks that the manifest routes the redirect URI to AuthSudisActivity, as a
        // browser's VIEW intent would be routed.
        assertEquals(AuthSudisActivity.class.getName(),
                redirect.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName());
        AuthSudisActivity activity = Robolectric.buildActivity(AuthSudisActivity.class, redirect).setup().get();

        // Storing the token and finishing the screen happen one after the other, so the test waits
        // for each in turn.
        StandIn.waitFor(() -> AuthRepository.getInstance().isAuth());
        StandIn.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void refusedSudisHashShowsErrorAndStaysSignedOut() throws Exception {
        String used = sudisRedirect();
        // The hash is the URI fragment. Posting it to signin/mvd first uses it up, so the
        // activity's own attempt with the same redirect is refused.
        StandIn.post(mServer.url() + "signin/mvd", "{\"token\":\"" + Uri.parse(used).getFragment() + "\"}");
        AuthSudisActivity activity = Robolectric.buildActivity(AuthSudisActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(used))).setup().get();

        StandIn.waitFor(() -> StandIn.texts(activity).contains(activity.getString(R.string.error_try_later)));
        assertFalse(AuthRepository.getInstance().isAuth());
    }

    @Test
    public void unauthorizedAnswerOpensSignInChoice() {
        // The server does not know this token, so MainActivity's first request gets an
        // unauthorized answer.
        AuthRepository.getInstance().setToken("expired");
        Robolectric.buildActivity(MainActivity.class).setup();

        // The choice screen is started through the application and not the activity, so the
        // application's shadow is the one watched.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(AuthSelectTypeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
