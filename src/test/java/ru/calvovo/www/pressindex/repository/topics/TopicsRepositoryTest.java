package ru.calvovo.www.pressindex.repository.topics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.topics.models.Topic;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilter;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterPeriod;
import ru.calvovo.www.pressindex.stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The filter params that TopicsRepository builds, as the stand-in server counts topic 1's
 * publications by them (its data: 54 in the last week, 2 more ten days ago, one forty days ago).
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsRepositoryTest {

    private StubServer mServer;
    private TopicsRepository mTopics;

    @Before
    public void setUp() {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
        mTopics = TopicsRepository.getInstance();
        Topic topic = new Topic();
        topic.setId(1);
        topic.setHasSentiment(true);
        mTopics.setSelectedTopic(topic);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private int count() {
        return mTopics.getTopicMessages(null).blockingFirst().getPublicationsCount();
    }

    private TopicFilter loadedFilter() {
        StandIn.waitFor(mTopics::hasFilters);
        return mTopics.getTopicFilter();
    }

    @Test
    public void eachPeriodAndTheDateRangeSnappedToWholeDays() {
        List<TopicFilterPeriod> periods = loadedFilter().getFilterPeriod();
        // With no filter at all the server counts the last week, 54.
        mTopics.setTopicFilter(null);
        assertEquals(54, count());
        mTopics.setTopicFilter(new TopicFilter(null, null, periods, null));
        // These are the expected counts for periods 0 to 3, each checked alone. For example, 56 =
        // 54 + 2 means period 3 reaches past the posts from ten days ago but not back forty days.
        int[] expected = {2, 16, 54, 56};
        for (int i = 0; i < expected.length; i++) {
            for (TopicFilterPeriod period : periods) {
                // An identity comparison checks the i-th period and unchecks every other one, so
                // each count reflects a single period.
                period.setIsChecked(period == periods.get(i));
            }
            // The period id is the assertion message, so a failure names the period whose count
            // was wrong.
            assertEquals(periods.get(i).getId(), expected[i], count());
        }

        // Entry 4 is the one that carries from and to dates. Period 3 is still checked from the
        // last loop step, so it is cleared to leave the range as the only checked period.
        TopicFilterPeriod range = periods.get(4);
        periods.get(3).setIsChecked(false);
        range.setIsChecked(true);
        // The one publication forty days ago, on a day picked as both from and to.
        range.setFrom(new Date(System.currentTimeMillis() - 40 * 86400000L));
        range.setTo(new Date(System.currentTimeMillis() - 40 * 86400000L));
        // Both dates carry the current time of day, so the single match shows that the range is
        // widened to cover the whole of that day.
        assertEquals(1, count());
    }

    @Test
    public void checkedSourcesObjectsAndTonalitiesNarrowTheWeek() {
        TopicFilter filter = loadedFilter();
        filter.getFilterSource().get(0).setIsChecked(true);
        filter.getFilterSource().get(2).setIsChecked(true);
        // Each group is unchecked again before the next group is tried, so every count reflects
        // one group alone over the week's 54.
        assertEquals(34, count());
        filter.getFilterSource().get(0).setIsChecked(false);
        filter.getFilterSource().get(2).setIsChecked(false);

        filter.getFilterObject().get(0).setIsChecked(true);
        filter.getFilterObject().get(1).setIsChecked(true);
        assertEquals(44, count());
        filter.getFilterObject().get(0).setIsChecked(false);
        filter.getFilterObject().get(1).setIsChecked(false);

        filter.getFilterTonality().get(1).setIsChecked(true);
        assertEquals(9, count());
        filter.getFilterTonality().get(0).setIsChecked(true);
        // Adding tonality 0 raises the count from 9 to 22, so a second checked tonality widens the
        // result rather than narrowing it.
        assertEquals(22, count());
    }

    @Test
    public void aTopicWhoseFiltersFailToLoadTakesNoneOfThePreviousTopics() {
        loadedFilter().getFilterSource().get(0).setIsChecked(true);
        // With the server stopped, the filter load for the next topic fails.
        mServer.stop();
        Topic other = new Topic();
        other.setId(2);
        mTopics.setSelectedTopic(other);
        // The condition is already true, so this only runs the main looper one 20 ms step before
        // the check.
        StandIn.waitFor(() -> true);
        // The source checked for topic 1 must not survive as the filter of topic 2.
        assertNull(mTopics.getTopicFilter());
    }
}
