package ru.calvovo.www.pressindex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import ru.calvovo.www.pressindex.helpers.BaseHelper;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.settings.PreferenceRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.main.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Joins the app to a fresh stand-in server for each test: the repositories' singletons, which
 * outlive one test's Application in Robolectric's sandbox, are dropped, and the production host
 * settings point at the server.
 */
public final class StandIn {

    public static final String LOGIN = "ivanov";
    public static final String PASSWORD = "secret";

    private static final String[] SINGLETONS = {
            "repository.settings.PreferenceRepository", "repository.auth.AuthRepository",
            "repository.topics.TopicsRepository", "repository.daily.DailyRepository",
            "repository.favorites.FavoriteRepository", "repository.search.SearchRepository",
            "repository.share.ShareRepository", "repository.settings.SettingsRepository",
            "repository.settings.log.LogRepository",
            "repository.application.ApplicationRepository"};

    private StandIn() {
    }

    public static StubServer start() {
        try {
            for (String name : SINGLETONS) {
                Field field = Class.forName("ru.calvovo.www.pressindex." + name).getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
            Field context = BaseHelper.class.getDeclaredField("sContext");
            context.setAccessible(true);
            context.set(null, MvdPressindexApp.getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        StubServer server = StubServer.start(0);
        PreferenceRepository prefs = PreferenceRepository.getInstance();
        prefs.saveProdAuthHost(server.url());
        prefs.saveProdContentHost(server.url());
        prefs.saveProdMediaHost(server.url());
        prefs.saveSudisUrl(server.url() + "sudis");
        return server;
    }

    /** Signs in over HTTP as a user of the data file and stores the token, as a signed-in app has it. */
    public static String signIn(StubServer pServer) {
        String body = post(pServer.url() + "auth/signin",
                "{\"username\":\"" + LOGIN + "\",\"password\":\"" + PASSWORD + "\",\"remember\":0}");
        String token = body.replaceAll("(?s).*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        AuthRepository.getInstance().setLogin(LOGIN);
        AuthRepository.getInstance().setToken(token);
        return token;
    }

    public static String post(String pUrl, String pJson) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(pUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(pJson.getBytes(StandardCharsets.UTF_8));
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the signed-in user's session on the server, as a sign-out on another device does. */
    public static void endSession(StubServer pServer) {
        try {
            HttpURLConnection logout = (HttpURLConnection) new URL(pServer.url() + "auth/logout?token=" + AuthRepository.getInstance().getToken()).openConnection();
            logout.setRequestMethod("DELETE");
            assertTrue(logout.getResponseCode() == 200);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in server's answer to a GET of a path with query, as the signed-in user. */
    public static String get(StubServer pServer, String pPath) {
        String url = pServer.url() + pPath + (pPath.contains("?") ? "&" : "?") + "token=" + AuthRepository.getInstance().getToken();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock 20 ms on at each step, until the condition holds; work on
     * Schedulers.io() runs meanwhile.
     */
    public static void waitFor(BooleanSupplier pCondition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (pCondition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Taps a view and runs the main looper, where ButterKnife's debounced listeners enable clicks
     * again: a tap left without it swallows the next test's taps.
     */
    public static void click(View pView) {
        pView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a section of the main screen by its drawer item, once the section shows. */
    public static <F extends Fragment> F openSection(MainActivity pMain, int pNavItemId, Class<F> pFragmentClass) {
        ((NavigationView) pMain.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(pNavItemId, 0);
        waitFor(() -> pFragmentClass.isInstance(pMain.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return pFragmentClass.cast(pMain.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    /** The row of a list at a position, once the list has laid it out. */
    @SuppressWarnings("unchecked")
    public static <H extends RecyclerView.ViewHolder> H row(RecyclerView pList, int pPosition) {
        waitFor(() -> pList.findViewHolderForAdapterPosition(pPosition) != null);
        return (H) pList.findViewHolderForAdapterPosition(pPosition);
    }

    /** Opens a detail screen by its start() while the stand-in is stopped, once it shows its failure text. */
    public static <A extends Activity> A failedLoad(StubServer pServer, Class<A> pDetail, Consumer<Activity> pStart) {
        pServer.stop();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        pStart.accept(host);
        A detail = Robolectric.buildActivity(pDetail, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * Opens a detail screen as failedLoad does, presses Back, sees the screen close and returns the
     * broadcast it sent for its list.
     */
    public static Intent backAfterFailedLoad(StubServer pServer, Class<? extends Activity> pDetail, Consumer<Activity> pStart) {
        Activity detail = failedLoad(pServer, pDetail, pStart);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        List<Intent> sent = shadowOf(detail.getApplication()).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /** The texts of the shown views of an activity, in layout order. */
    public static List<String> texts(Activity pActivity) {
        List<String> texts = new ArrayList<>();
        collect(pActivity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View pView, List<String> pTexts) {
        if (pView.getVisibility() != View.VISIBLE) return;
        if (pView instanceof TextView) {
            CharSequence text = ((TextView) pView).getText();
            CharSequence hint = ((TextView) pView).getHint();
            if (text != null && text.length() > 0) pTexts.add(text.toString());
            else if (hint != null && hint.length() > 0) pTexts.add("[" + hint + "]");
        }
        if (pView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
                collect(((ViewGroup) pView).getChildAt(i), pTexts);
            }
        }
    }
}
