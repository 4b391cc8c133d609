/*
 * Robolectric tests of SearchLanguageActivity, which lists the operators of the server's query
 * language. The first test opens it from the search screen's help button and checks its entries
 * and a refresh. The second builds it directly, with RxJava's io scheduler replaced by one thread
 * that is held at first. That lets a pull land while the first load is still waiting, so
 * duplicated entries would show in the count.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import ru.calvovo.www.pressindex.Gestures;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.search.SearchFragment;
import ru.calvovo.www.pressindex.ui.search.SearchTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The query-language help, opened from the search screen's help button. */
@RunWith(RobolectricTestRunner.class)
public class SearchLanguageTest {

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

    @Test
    public void helpShowsTheOperatorsAndDescriptionsOfTheServersQueryLanguage() {
        SearchFragment search = SearchTest.openSearch();
        StandIn.click(search.getView().findViewById(R.id.btn_shortcut_help));
        // The help button only starts the activity, so it is built here from that intent.
        Intent started = shadowOf(search.getActivity()).getNextStartedActivity();
        SearchLanguageActivity help = Robolectric.buildActivity(SearchLanguageActivity.class, started).setup().get();

        // The list loads asynchronously; five entries mean the whole answer is shown.
        StandIn.waitFor(() -> help.mRecyclerView.getAdapter().getItemCount() == 5);
        List<String> texts = StandIn.texts(help);
        assertTrue(texts.toString(), texts.contains("AND") && texts.contains("И")
                && texts.contains("Оба условия должны выполняться: камеры AND штрафы. Слова через пробел тоже ищутся вместе."));

        // A refresh replaces the entries rather than adding to them, so the count stays at five.
        help.onRefresh();
        StandIn.waitFor(() -> !help.mSwipeRefreshLayout.isRefreshing());
        assertEquals(5, help.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aPullDuringTheFirstLoadListsEachEntryOnce() throws Exception {
        // Requests go out one at a time, and the first load waits until the pull has come.
        CountDownLatch pulled = new CountDownLatch(1), answered = new CountDownLatch(1);
        // One thread runs the scheduled tasks one after another, in the order they were queued.
        ExecutorService requests = Executors.newSingleThreadExecutor();
        Scheduler io = Schedulers.from(requests);
        // This first task holds the only thread until the pull has been made, so the first load's
        // request queues behind it.
        io.scheduleDirect(() -> {
            try {
                pulled.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // From here Schedulers.io() returns this scheduler, so the activity built next schedules
        // its requests on the held thread.
        RxJavaPlugins.setIoSchedulerHandler(pScheduler -> io);
        try {
            SearchLanguageActivity help = Robolectric.buildActivity(SearchLanguageActivity.class).setup().get();
            Gestures.pull(help.mSwipeRefreshLayout);
            // Queued after the requests already scheduled, this task runs only once they have run,
            // so answered tells the test both loads got their turn.
            io.scheduleDirect(answered::countDown);
            pulled.countDown();
            answered.await();
            StandIn.waitFor(() -> help.mProgress.getVisibility() == View.GONE && !help.mSwipeRefreshLayout.isRefreshing());
            assertEquals(5, help.mRecyclerView.getAdapter().getItemCount());
        } finally {
            // Runs even if the test fails, so later tests get RxJava's own schedulers back and the
            // thread does not outlive the test.
            RxJavaPlugins.reset();
            requests.shutdown();
        }
    }
}
