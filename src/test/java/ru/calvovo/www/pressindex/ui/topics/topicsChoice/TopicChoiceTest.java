/*
 * Exercises TopicsActivity's topic list under Robolectric. The tests cover paging on scroll,
 * search through the field's keyboard search action, and pull-to-refresh keeping the search. They
 * also cover the empty text for a search with no match, a search started while the next page is
 * still loading, and a tap that finishes with RESULT_OK. That tap leaves the chosen topic and its
 * filters in TopicsRepository. Each test runs against a StubServer that setUp starts and signs
 * into and tearDown stops. name scrolls a row into layout before reading its topic name.
 */
package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.calvovo.www.pressindex.Gestures;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicChoiceTest {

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

    private static String name(RecyclerView pRecycler, int pPosition) {
        // The scroll lays the row out so StandIn.row has a bound view holder to read.
        pRecycler.scrollToPosition(pPosition);
        return StandIn.<TopicViewHolder>row(pRecycler, pPosition).mTextName.getText().toString();
    }

    @Test
    public void listPagesSearchesRefreshesAndShowsEmptyText() {
        TopicsActivity activity = Robolectric.buildActivity(TopicsActivity.class).setup().get();
        RecyclerView recycler = activity.mRecyclerTopics;
        // The first load fills 20 rows; the test waits because it arrives asynchronously.
        StandIn.waitFor(() -> recycler.getAdapter().getItemCount() == 20);
        assertEquals("Безопасность дорожного движения", name(recycler, 0));

        // Scrolling to the last loaded row makes the list load more; the total is expected to
        // reach 23.
        recycler.scrollToPosition(19);
        StandIn.waitFor(() -> recycler.getAdapter().getItemCount() == 23);

        activity.mSearchEdit.setText("МОШЕН");
        // Calling onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search
        // key; setting the text alone is not expected to search.
        activity.mSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        // The upper-case query still finds "Мошенничество", so the search is expected to ignore
        // case.
        assertEquals("Мошенничество", name(recycler, 0));

        Gestures.pull(activity.mSwipeRefreshLayout);
        StandIn.waitFor(() -> !activity.mSwipeRefreshLayout.isRefreshing());
        // Still 1 after the refresh, so refreshing has to keep the current search rather than
        // reload the full list.
        assertEquals(1, recycler.getAdapter().getItemCount());

        activity.mSearchEdit.setText("нет такой темы");
        activity.mSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor(() -> activity.mTextEmpty.getVisibility() == View.VISIBLE);
        // No match leaves the adapter empty and shows mTextEmpty in its place.
        assertEquals(0, recycler.getAdapter().getItemCount());
    }

    @Test
    public void searchWhileTheNextPageLoadsListsOnlyWhatItFound() throws InterruptedException {
        TopicsActivity activity = Robolectric.buildActivity(TopicsActivity.class).setup().get();
        RecyclerView recycler = activity.mRecyclerTopics;
        StandIn.waitFor(() -> recycler.getAdapter().getItemCount() == 20);

        // Starts the next page directly, without scrolling.
        activity.mPresenter.onLoadMore();
        // The loop spins until the load has queued work on the main looper. The search below then
        // starts while that page's result is still pending.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(10);
        }
        activity.mSearchEdit.setText("МОШЕН");
        activity.mSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor(() -> recycler.getAdapter().getItemCount() > 0);
        assertEquals("Мошенничество", name(recycler, 0));
        // Exactly one row means the late page was not appended after the search results.
        assertEquals(1, recycler.getAdapter().getItemCount());
    }

    @Test
    public void tapSelectsTopicLoadsItsFiltersAndReturnsOk() {
        TopicsActivity activity = Robolectric.buildActivity(TopicsActivity.class).setup().get();
        RecyclerView recycler = activity.mRecyclerTopics;
        StandIn.waitFor(() -> recycler.getAdapter().getItemCount() == 20);
        // Called only to scroll position 1 into layout, so findViewHolderForAdapterPosition(1)
        // below does not give null.
        name(recycler, 1);

        StandIn.click(((TopicViewHolder) recycler.findViewHolderForAdapterPosition(1)).mTextName);

        // The result and finishing are checked right after the click, with no wait, so the
        // activity must set them synchronously.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        TopicsRepository topics = TopicsRepository.getInstance();
        assertEquals("Мошенничество", topics.getSelectedTopicName());
        // Filters load after the activity has finished, so the test waits for hasFilters before
        // reading them.
        StandIn.waitFor(topics::hasFilters);
        assertEquals(2, topics.getTopicFilter().getFilterObject().size());
        assertEquals(2, topics.getTopicFilter().getFilterSource().size());
        // The selected topic is expected to yield two entries in each of the three filter lists.
        assertEquals(2, topics.getTopicFilter().getFilterTonality().size());
    }
}
