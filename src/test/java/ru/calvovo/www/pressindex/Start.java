package ru.calvovo.www.pressindex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import ru.calvovo.www.pressindex.ui.splash.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as README gives it (`mvn -q test -Dtest=Start`): the stand-in server on a free
 * port, the host settings pointed at it, then the launcher activity and each activity it starts,
 * under Robolectric. Saves target/start.png of the screen shown and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws IOException {
        StandIn.start();
        Activity shown = launch();
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + shown.getClass().getSimpleName() + " (target/start.png)");
        for (String text : StandIn.texts(shown)) {
            System.out.println("  " + text);
        }
    }

    /** Starts the launcher activity and follows the activities started after it; returns the last. */
    static Activity launch() {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (true) {
            for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                sleep();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) return activity;
            activity = Robolectric.buildActivity(startedClass(next), next).setup().get();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> startedClass(Intent pIntent) {
        try {
            return (Class<? extends Activity>) Class.forName(pIntent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
