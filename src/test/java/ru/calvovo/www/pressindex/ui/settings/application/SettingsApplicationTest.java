/*
 * Robolectric tests of the application settings screen. They cover choosing a host type, editing
 * the hosts saved for the current type, and the Sudis and password switches together with reset to
 * defaults. Most tests sign in against the StubServer first, so an empty token afterwards shows
 * that the screen signed the user out. Values the screen saved are read back through the
 * PreferenceRepository singleton. The edit helper drives one host dialog from its open state to
 * saving.
 */
package ru.calvovo.www.pressindex.ui.settings.application;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.settings.PreferenceRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.auth.AuthActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsApplicationTest {

    /**
     * A new server is started by StandIn.start before each test and stopped after it; the expected
     * production auth host equals its url.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StandIn.start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Every assertion on stored settings reads through this singleton, so the checks cover what
     * was persisted and not only what the screen's labels show.
     */
    private static PreferenceRepository prefs() {
        return PreferenceRepository.getInstance();
    }

    /** Opens a host's edit dialog, checks it starts from the shown value, and saves a new one. */
    private static void edit(SettingsApplicationActivity pActivity, int pButton, String pShown, String pValue) {
        StandIn.click(pActivity.findViewById(pButton));
        // Takes the most recent dialog as the one the click opened, so no other dialog may appear
        // between the click and this line.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edit_text);
        assertEquals(pShown, field.getText().toString());
        field.setText(pValue);
        // The positive button is what saves; callers compare the typed text against both the label
        // and the stored value, which can differ by a trailing slash.
        StandIn.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void hostTypeDialogMarksCurrentAndChoiceShowsThatTypesHostsAndSignsOut() {
        // Signing in first lets the empty-token check at the end prove that changing the type
        // signs the user out.
        StandIn.signIn(mServer);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // The settings screen is built from the intent the sign-in screen started, so the test
        // follows the real navigation path.
        StandIn.click(auth.findViewById(R.id.button_server_settings));
        SettingsApplicationActivity activity = Robolectric.buildActivity(SettingsApplicationActivity.class,
                shadowOf(auth).getNextStartedActivity()).setup().get();
        // A fresh install starts on type 0, whose auth host is the server's url.
        assertEquals("Продакшн", activity.mTextHostType.getText().toString());
        assertEquals(mServer.url(), activity.mTextAuthHost.getText().toString());

        StandIn.click(activity.findViewById(R.id.button_host_type));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerHostType);
        // Rows are bound after the dialog shows; waiting for position 2 makes sure all three rows
        // exist before the loop reads them.
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        String[] names = {"Продакшн", "Стейдж", "Продакшн МВД"};
        for (int i = 0; i < 3; i++) {
            RadioButton row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.radioHostType);
            assertEquals(names[i], row.getText().toString());
            // Only the row of the current type, index 0, may be checked.
            assertEquals(i == 0, row.isChecked());
        }
        // Choosing row 1 should close the dialog, store type 1 and refresh all four host labels
        // with that type's hosts.
        StandIn.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioHostType));

        assertFalse(dialog.isShowing());
        assertEquals(1, prefs().getHostType().getType());
        assertEquals("Стейдж", activity.mTextHostType.getText().toString());
        assertEquals("http://auth.stage-service.example/v2/", activity.mTextAuthHost.getText().toString());
        assertEquals("http://mobile.api.stage-service.example/", activity.mTextContentHost.getText().toString());
        assertEquals("http://media.stage-service.example/", activity.mTextMediaHost.getText().toString());
        // An empty token means the user was signed out.
        assertTrue(AuthRepository.getInstance().getToken().isEmpty());
    }

    @Test
    public void editedHostsSaveForTheCurrentTypeAndSignOutButSudisUrlKeepsUser() {
        // Type 2 is stored before the screen is built, so the dialogs must open on that type's
        // hosts.
        prefs().saveHostType(2);
        SettingsApplicationActivity activity = Robolectric.buildActivity(SettingsApplicationActivity.class).setup().get();
        // Signing in after the screen is created means any sign-out checked below comes from the
        // edits, not from startup.
        StandIn.signIn(mServer);

        // The auth host is typed without a trailing slash: the label keeps it as typed, but the
        // stored value gains a slash, e.g. ".../v2" is saved as ".../v2/".
        edit(activity, R.id.button_auth_host, "http://auth.agency-service.example/v2/", "http://auth.new.example/v2");
        edit(activity, R.id.button_content_host, "http://mobile.api.agency-service.example/", "http://api.new.example/");
        // The expected starting value is read from the stored MVD media host rather than written
        // out.
        edit(activity, R.id.button_media_host, prefs().getMVDMediaHost(), "http://media.new.example/");
        assertEquals("http://auth.new.example/v2", activity.mTextAuthHost.getText().toString());
        assertEquals("http://auth.new.example/v2/", prefs().getAuthHost());
        assertEquals("http://api.new.example/", prefs().getContentHost());
        assertEquals("http://media.new.example/", activity.mTextMediaHost.getText().toString());
        assertEquals("http://media.new.example/", prefs().getMediaHost());
        // Editing type 2's hosts leaves the production auth host as it was, so edits are saved per
        // type.
        assertEquals(mServer.url(), prefs().getProdAuthHost());
        assertTrue(AuthRepository.getInstance().getToken().isEmpty());

        // Signing in again lets the Sudis edit be checked for not signing out.
        StandIn.signIn(mServer);
        // Unlike the auth host, a trailing slash on the Sudis url is dropped when stored, while
        // the label keeps it.
        edit(activity, R.id.button_sudis_host, mServer.url() + "sudis", "http://sudis.new.example/signin/");
        assertEquals("http://sudis.new.example/signin/", activity.mTextSudisHost.getText().toString());
        assertEquals("http://sudis.new.example/signin", prefs().getSudisUrl());
        assertFalse(AuthRepository.getInstance().getToken().isEmpty());
    }

    @Test
    public void switchesSaveAndResetRestoresDefaultHostsAndSignsOut() {
        StandIn.signIn(mServer);
        ActivityController<SettingsApplicationActivity> controller = Robolectric.buildActivity(SettingsApplicationActivity.class).setup();
        SettingsApplicationActivity activity = controller.get();
        // On a fresh screen Sudis is off and password is on.
        assertFalse(activity.mSwitchSudis.isChecked());
        assertTrue(activity.mSwitchPassword.isChecked());

        // Each click should persist at once; no save button is pressed.
        StandIn.click(activity.mSwitchSudis);
        StandIn.click(activity.mSwitchPassword);
        assertTrue(prefs().isSudisEnabled());
        assertFalse(prefs().isPasswordEnabled());

        // Reset restores the default hosts and signs out, but the switches keep the states just
        // chosen, as the assertions that follow show.
        StandIn.click(activity.findViewById(R.id.button_set_default));
        assertEquals("https://auth.prod-service.example/v2/", activity.mTextAuthHost.getText().toString());
        assertEquals("https://api.prod-service.example/mobile/", activity.mTextContentHost.getText().toString());
        assertEquals("https://media.prod-service.example/", activity.mTextMediaHost.getText().toString());
        assertEquals("http://signin.agency-service.example/signin/agency", activity.mTextSudisHost.getText().toString());
        assertTrue(activity.mSwitchSudis.isChecked());
        assertFalse(activity.mSwitchPassword.isChecked());
        assertTrue(prefs().isSudisEnabled());
        assertTrue(AuthRepository.getInstance().getToken().isEmpty());

        // A recreated screen, e.g. after a rotation, shows the same values and its switches still save.
        StandIn.click(activity.mSwitchSudis);
        // recreate rebuilds the activity; the old reference is not used after this.
        SettingsApplicationActivity recreated = controller.recreate().get();
        assertEquals("https://auth.prod-service.example/v2/", recreated.mTextAuthHost.getText().toString());
        assertEquals("Продакшн", recreated.mTextHostType.getText().toString());
        // Sudis was turned off just before recreation, so the rebuilt switches show the stored
        // state, not the defaults.
        assertFalse(recreated.mSwitchSudis.isChecked());
        assertFalse(recreated.mSwitchPassword.isChecked());
        // A click on the new instance proves that its listeners are attached to the new views.
        StandIn.click(recreated.mSwitchPassword);
        assertTrue(prefs().isPasswordEnabled());
        assertFalse(prefs().isSudisEnabled());
    }
}
