/*
 * Tests the topic filter screen. They check which tabs it shows for a topic, that applying a
 * choice stores the filter and reloads both topic lists, and that the sources list survives
 * recreation. tabsOfTopic selects a topic in TopicsRepository, waits for its filters and reads the
 * tab titles of a newly built filter screen. check switches to a page, waits for that page's view
 * and taps rows of its list. The topics section and its lists come from the TopicsTest helpers.
 */
package ru.calvovo.www.pressindex.ui.topics.filters;

import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.Topic;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilter;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.topics.TopicFragment;
import ru.calvovo.www.pressindex.ui.topics.TopicsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicFiltersTest {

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

    /**
     * Tab titles in order, for comparing with expected lists.
     */
    private static List<String> tabs(TopicFiltersActivity pActivity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pActivity.mTabLayout.getTabCount(); i++) {
            titles.add(pActivity.mTabLayout.getTabAt(i).getText().toString());
        }
        return titles;
    }

    private static List<String> tabsOfTopic(int pId) {
        Topic topic = new Topic();
        topic.setId(pId);
        // Only topic 1 is marked as having sentiment, which decides whether the tonality tab
        // appears.
        topic.setHasSentiment(pId == 1);
        TopicsRepository.getInstance().setSelectedTopic(topic);
        // The screen is built only after the topic's filters have loaded, since its tabs depend on
        // them.
        StandIn.waitFor(TopicsRepository.getInstance()::hasFilters);
        return tabs(Robolectric.buildActivity(TopicFiltersActivity.class).setup().get());
    }

    @Test
    public void tabsShowTonalityForSentimentAndObjectsWhenThereAreAny() {
        // Topic 1 shows tonality; topic 4 has objects but no sentiment; topic 3 has neither and
        // keeps only two tabs.
        assertEquals(Arrays.asList("Период", "Источники", "Тональность", "Объекты"), tabsOfTopic(1));
        assertEquals(Arrays.asList("Период", "Источники", "Объекты"), tabsOfTopic(4));
        assertEquals(Arrays.asList("Период", "Источники"), tabsOfTopic(3));
    }

    /** Taps the rows of a filter page's list. */
    private static void check(TopicFiltersActivity pActivity, int pPage, int pList, int... pRows) {
        // Switching to the page first lets the pager create that page's fragment view.
        pActivity.mTopicFilterPager.setCurrentItem(pPage);
        // Both the adapter and the page's view can still be missing right after setCurrentItem, so
        // both are waited for.
        StandIn.waitFor(() -> pActivity.mTopicFilterPager.getAdapter() != null
                && ((TopicFilterPagerAdapter) pActivity.mTopicFilterPager.getAdapter()).getItem(pPage).getView() != null);
        RecyclerView list = ((TopicFilterPagerAdapter) pActivity.mTopicFilterPager.getAdapter()).getItem(pPage).getView().findViewById(pList);
        // With no rows given only the wait and the lookup run; the recreation test uses it that
        // way.
        for (int row : pRows) {
            StandIn.click(StandIn.row(list, row).itemView.findViewById(R.id.item_click));
        }
    }

    @Test
    public void applyStoresTheFilterAndBothTabsReloadFilteredByTheServer() {
        TopicFragment fragment = TopicsTest.openTopics();
        RecyclerView messages = TopicsTest.list(fragment, 0);
        RecyclerView stories = TopicsTest.list(fragment, 1);
        StandIn.waitFor(() -> messages.getAdapter().getItemCount() == 20 && stories.getAdapter().getItemCount() == 20);
        Menu main = ((Toolbar) fragment.getActivity().findViewById(R.id.toolbar)).getMenu();
        StandIn.waitFor(() -> main.findItem(R.id.menu_filter) != null);
        // Runs the toolbar filter item, which starts the filter screen from the main activity.
        main.performIdentifierAction(R.id.menu_filter, 0);
        TopicFiltersActivity filters = Robolectric.buildActivity(TopicFiltersActivity.class,
                shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();

        // The second period option, stored below as period id now-1d.
        StandIn.click(((ViewGroup) filters.findViewById(R.id.radio_group_period)).getChildAt(1));
        // Source rows 0 and 2 are stored as the comma-joined ids "1,3".
        check(filters, 1, R.id.recycler_filter_sources, 0, 2);
        check(filters, 2, R.id.recycler_filter_tonalities, 0);
        // Object row 2 is stored as "13".
        check(filters, 3, R.id.recycler_filter_objects, 2);
        ((Toolbar) filters.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_apply, 0);

        // Applying finishes the filter screen.
        assertTrue(filters.isFinishing());
        TopicFilter filter = TopicsRepository.getInstance().getTopicFilter();
        assertEquals(Arrays.asList("now-1d", "1,3", "positive", "13"), Arrays.asList(filter.getSelectedPeriod().getId(),
                filter.getSelectedSources(), filter.getSelectedSentiment(), filter.getSelectedObjects()));
        // Both lists shrink to the 2 items the server returns for this filter, and the titles show
        // the new counts.
        StandIn.waitFor(() -> messages.getAdapter().getItemCount() == 2 && stories.getAdapter().getItemCount() == 2);
        TabLayout tabs = fragment.getView().findViewById(R.id.tab_layout);
        assertEquals("Сообщения (2)", tabs.getTabAt(0).getText().toString());
        assertEquals("Сюжеты (2)", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void sourcesStayListedWhenTheScreenIsRecreated() {
        // Selects topic 1 and waits for its filters, so the screen has all four tabs.
        tabsOfTopic(1);
        ActivityController<TopicFiltersActivity> controller = Robolectric.buildActivity(TopicFiltersActivity.class).setup();
        // No rows are tapped: this only waits for the sources page to be ready before recreation.
        check(controller.get(), 1, R.id.recycler_filter_sources);
        controller.recreate();

        TopicFiltersActivity filters = controller.get();
        assertEquals(Arrays.asList("Период", "Источники", "Тональность", "Объекты"), tabs(filters));
        filters.mTopicFilterPager.setCurrentItem(1);
        StandIn.waitFor(() -> filters.findViewById(R.id.recycler_filter_sources) != null);
        RecyclerView list = filters.findViewById(R.id.recycler_filter_sources);
        // After recreation the list has as many rows as the stored filter has sources, so the list
        // was rebuilt from the repository.
        StandIn.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getItemCount() == TopicsRepository.getInstance().getTopicFilter().getFilterSource().size());
    }
}
