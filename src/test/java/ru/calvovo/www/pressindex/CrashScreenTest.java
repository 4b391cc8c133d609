/*
 * Checks that the app's crash screen setup is in place. The test reads the crash library's current
 * configuration and expects the app logo as its image, then looks up the library's init provider
 * and its error activity to show that both are declared. Finally it launches the error activity
 * with the extras its handler would send and checks that the screen stays open and displays the
 * logo resource.
 */
package ru.calvovo.www.pressindex;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric builds the application from the manifest before the test, so the library config read
 * below is whatever that startup left.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    @Test
    public void uncaughtExceptionScreenIsDeclaredAndShowsTheAppLogo() throws Exception {
        CaocConfig config = CustomActivityOnCrash.getConfig();
        // The configured error image must be the app logo resource.
        assertEquals(Integer.valueOf(R.drawable.img_logo), config.getErrorDrawable());
        // Declared, as the library's own manifest would: the provider installs the handler at start.
        PackageManager manager = RuntimeEnvironment.getApplication().getPackageManager();
        // The package manager throws NameNotFoundException for a component that is not declared,
        // and the throws clause turns that into a test failure.
        manager.getProviderInfo(new ComponentName(RuntimeEnvironment.getApplication(), CaocInitProvider.class), 0);
        manager.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), DefaultErrorActivity.class), 0);

        // The intent the library's uncaught-exception handler starts its error screen with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom")
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config);
        // setup drives the activity through create, start and resume, so its views are laid out
        // before they are checked.
        DefaultErrorActivity activity = Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
        // The screen must stay open when given a stack trace and this config.
        assertFalse(activity.isFinishing());
        // The image id comes from the library's own resources, not the app's.
        ImageView image = activity.findViewById(cat.ereza.customactivityoncrash.R.id.customactivityoncrash_error_activity_image);
        // Robolectric's drawable shadow records which resource the drawable was loaded from, which
        // proves the logo and not a default image is shown.
        assertEquals(R.drawable.img_logo, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
