/*
 * Tests MainActivity's drawer navigation and topic selection under Robolectric against a
 * StubServer started and signed into for each test. The tests open every drawer section and check
 * its fragment, title, topic subtitle, toolbar clickability and app bar elevation. They also check
 * that start shows the daily section and selects the first topic, that a topics load failed by a
 * stopped server recovers on retry, and that a topic chosen in TopicsActivity becomes the
 * subtitle. The selected topic is held by the TopicsRepository singleton and arrives
 * asynchronously, so tests wait for it before reading the subtitle.
 */
package ru.calvovo.www.pressindex.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.daily.DailyFragment;
import ru.calvovo.www.pressindex.ui.favorite.messages.FavoriteMessagesFragment;
import ru.calvovo.www.pressindex.ui.search.SearchFragment;
import ru.calvovo.www.pressindex.ui.settings.SettingsFragment;
import ru.calvovo.www.pressindex.ui.topics.TopicFragment;
import ru.calvovo.www.pressindex.ui.topics.topicsChoice.TopicsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Name of the topic expected to be selected first after start.
     */
    private static final String FIRST_TOPIC = "Безопасность дорожного движения";
    /**
     * Action of the broadcast sent when the topic selection changes; selectionBroadcasts counts
     * intents with it.
     */
    private static final String SELECTION = "ru.calvovo.www.pressindex.topics.selection.updated";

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

    private static long selectionBroadcasts() {
        // Counts every broadcast with this action the application has sent so far in the test, so
        // only the difference between two counts tells what a step sent.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> SELECTION.equals(intent.getAction())).count();
    }

    @Test
    public void everyDrawerItemShowsItsSectionWithItsTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The subtitle check for the topics section needs a selected topic, which arrives
        // asynchronously after start.
        StandIn.waitFor(() -> TopicsRepository.getInstance().hasSelectedTopic());
        // The arrays are parallel: index i pairs a drawer item with its fragment class, title and
        // app bar elevation.
        int[] items = {R.id.nav_events_of_day, R.id.nav_favorites, R.id.nav_topics, R.id.nav_search, R.id.nav_settigns};
        Class<?>[] sections = {DailyFragment.class, FavoriteMessagesFragment.class, TopicFragment.class,
                SearchFragment.class, SettingsFragment.class};
        String[] titles = {"События дня", "Избранное", "Темы", "Поиск", "Настройки"};
        // Sections with tabs under the toolbar (daily, topics, search) take its shadow away.
        float[] elevations = {0, 8, 0, 0, 8};
        // Walking backwards ends on the daily section, the one start already shows.
        for (int i = items.length - 1; i >= 0; i--) {
            Fragment section = StandIn.openSection(main, items[i], sections[i].asSubclass(Fragment.class));
            boolean topics = items[i] == R.id.nav_topics;
            assertEquals(sections[i], section.getClass());
            assertEquals(titles[i], main.mTitle.getText().toString());
            assertEquals(topics ? View.VISIBLE : View.GONE, main.mTopicSubtitle.getVisibility());
            if (topics) assertEquals(FIRST_TOPIC, main.mTopicSubtitle.getText().toString());
            // Only the topics section makes the toolbar clickable; a tap there opens the topic
            // choice, as the last test shows.
            assertEquals(topics, main.findViewById(R.id.toolbar).isClickable());
            // Elevation is a float, so it is compared with a tolerance of 0.01.
            assertEquals(elevations[i], main.mAppbar.getElevation(), 0.01f);
        }
        assertEquals(R.id.nav_events_of_day, main.mNavigationView.getMenu().getItem(0).getItemId());
    }

    @Test
    public void startSelectsTheFirstTopicAndShowsItsName() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(DailyFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        StandIn.waitFor(() -> TopicsRepository.getInstance().hasSelectedTopic());
        assertEquals(FIRST_TOPIC, TopicsRepository.getInstance().getSelectedTopicName());

        StandIn.openSection(main, R.id.nav_topics, TopicFragment.class);
        assertEquals(FIRST_TOPIC, main.mTopicSubtitle.getText().toString());
    }

    @Test
    public void failedTopicsLoadShowsFailurePanelAndRetryLoadsThem() {
        // The port is kept so the server can come back on the same port, the one in the URL the
        // app already uses.
        int port = URI.create(mServer.url()).getPort();
        mServer.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View failure = StandIn.openSection(main, R.id.nav_topics, TopicFragment.class).getView().findViewById(R.id.failure_layout);
        // With no server the topics load fails and the section must show its failure panel.
        StandIn.waitFor(() -> failure.getVisibility() == View.VISIBLE);
        // The blocking topics dialog goes away after a failure as after a success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The new server instance is signed into again, as in setUp, before the retry.
        mServer = StubServer.start(port);
        StandIn.signIn(mServer);
        StandIn.click(failure.findViewById(R.id.button_refresh_topics));
        // A successful retry hides the failure panel and puts the first topic in the subtitle.
        StandIn.waitFor(() -> failure.getVisibility() == View.GONE);
        assertEquals(FIRST_TOPIC, main.mTopicSubtitle.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void topicChosenInTopicsActivityBecomesTheSubtitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitFor(() -> TopicsRepository.getInstance().hasSelectedTopic());
        StandIn.openSection(main, R.id.nav_topics, TopicFragment.class);
        StandIn.click(main.findViewById(R.id.toolbar));
        // The toolbar tap starts TopicsActivity for a result; the request is kept both to build
        // that activity and to deliver its result back.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TopicsActivity.class.getName(), request.intent.getComponent().getClassName());

        TopicsActivity choice = Robolectric.buildActivity(TopicsActivity.class, request.intent).setup().get();
        RecyclerView list = choice.findViewById(R.id.recycler_topics);
        // Row 1 is the second topic; tapping its name selects it in the repository and sets
        // RESULT_OK at once.
        StandIn.click(StandIn.row(list, 1).itemView.findViewById(R.id.text_name));
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        assertEquals("Мошенничество", TopicsRepository.getInstance().getSelectedTopicName());

        // Counted after the choice screen has already broadcast its selection, so any increase
        // afterwards would come from handling the result.
        long broadcasts = selectionBroadcasts();
        // The result is delivered by hand and the main looper idled so any work it posts has run
        // before the subtitle is read.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Мошенничество", main.mTopicSubtitle.getText().toString());
        // The choice screen already told the lists; the return must not make them reload twice.
        assertEquals(broadcasts, selectionBroadcasts());
        assertTrue(choice.isFinishing());
    }
}
