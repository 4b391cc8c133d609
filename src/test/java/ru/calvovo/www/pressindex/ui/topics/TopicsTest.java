/*
 * Tests the topics section's two tabs: paging, the counts in the tab titles, pull-to-refresh and
 * the empty state. openTopics and list are public because the filter and message tests reuse them.
 * openTopics waits for topic filters before opening the section, and list waits until a tab's
 * fragment has a view. Each test signs in against a fresh StubServer.
 */
package ru.calvovo.www.pressindex.ui.topics;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.calvovo.www.pressindex.Gestures;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.Topic;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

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

    /** The topics section as the drawer opens it, once the start has selected the first topic. */
    public static TopicFragment openTopics() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.waitFor(() -> TopicsRepository.getInstance().hasFilters());
        return StandIn.openSection(main, R.id.nav_topics, TopicFragment.class);
    }

    /** The list of a tab: 0 messages, 1 stories. */
    public static RecyclerView list(TopicFragment pFragment, int pTab) {
        // The tab's fragment may not have a view yet; waiting avoids reading a null one.
        StandIn.waitFor(() -> pFragment.mPagerAdapter.getItem(pTab).getView() != null);
        return pFragment.mPagerAdapter.getItem(pTab).getView()
                .findViewById(pTab == 0 ? R.id.recycler_topic_messages : R.id.recycler_topic_stories);
    }

    private static int count(RecyclerView pRecycler) {
        return pRecycler.getAdapter().getItemCount();
    }

    private static void scrollToEnd(RecyclerView pRecycler, int pExpected) {
        // Scrolling to the last item loads the next page; the wait checks the new total.
        pRecycler.scrollToPosition(count(pRecycler) - 1);
        StandIn.waitFor(() -> count(pRecycler) == pExpected);
    }

    private static String title(TopicFragment pFragment, int pTab) {
        return pFragment.mTabLayout.getTabAt(pTab).getText().toString();
    }

    @Test
    public void tabsPageRefreshCountAndShowEmptyViews() {
        TopicFragment fragment = openTopics();
        RecyclerView messages = list(fragment, 0);
        RecyclerView stories = list(fragment, 1);
        // Each tab's first page holds 20 items while its title shows the server's total.
        StandIn.waitFor(() -> count(messages) == 20 && count(stories) == 20);
        assertEquals("Сообщения (54)", title(fragment, 0));
        assertEquals("Сюжеты (21)", title(fragment, 1));

        // Messages load in pages of 20: 20, then 40, then 54, with the last page holding the
        // remaining 14; stories reach 21 with one more item.
        scrollToEnd(messages, 40);
        scrollToEnd(messages, 54);
        scrollToEnd(stories, 21);

        // Returns to the top so the first row exists and the swipe layout can be pulled.
        messages.scrollToPosition(0);
        StandIn.waitFor(() -> messages.findViewHolderForAdapterPosition(0) != null);
        Fragment messagesTab = fragment.mPagerAdapter.getItem(0);
        Gestures.pull(messagesTab.getView().findViewById(R.id.swipe_refresh_layout));
        // A refresh drops the loaded pages and brings the list back to one page of 20.
        StandIn.waitFor(() -> count(messages) == 20);

        // Topic 4 is expected to have no messages or stories on the server.
        Topic empty = new Topic();
        empty.setId(4);
        empty.setName("Миграционный контроль");
        TopicsRepository.getInstance().setSelectedTopic(empty);
        // The broadcast is what prompts the section to reload for the newly selected topic.
        fragment.getActivity().sendBroadcast(new Intent("ru.calvovo.www.pressindex.topics.selection.updated"));
        View messagesEmpty = messagesTab.getView().findViewById(R.id.text_empty);
        View storiesEmpty = fragment.mPagerAdapter.getItem(1).getView().findViewById(R.id.text_empty);
        StandIn.waitFor(() -> messagesEmpty.getVisibility() == View.VISIBLE && storiesEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(messages) + count(stories));
        // With no results the titles lose the count in parentheses.
        assertEquals("Сообщения", title(fragment, 0));
        assertEquals("Сюжеты", title(fragment, 1));
    }
}
