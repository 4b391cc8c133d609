package ru.calvovo.www.pressindex;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.auth.AuthActivity;
import ru.calvovo.www.pressindex.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    public void startWithoutTokenReachesSignInWithItsViewsBound() {
        Activity shown = Start.launch();

        assertTrue(shown instanceof AuthActivity);
        assertNotNull(shown.findViewById(R.id.edit_login));
        assertNotNull(shown.findViewById(R.id.edit_password));
        assertTrue(shown.findViewById(R.id.button_signin).hasOnClickListeners());
        // texts skips views that are not visible, so this checks that the sign-in title is shown,
        // not only that it is in the layout.
        assertTrue(StandIn.texts(shown).contains(shown.getString(R.string.auth)));
    }

    @Test
    public void startWithStoredTokenOpensMainScreen() {
        // The token has to be stored before Start.launch runs, because that is the only difference
        // from the test above.
        StandIn.signIn(mServer);

        assertEquals(MainActivity.class, Start.launch().getClass());
    }
}
