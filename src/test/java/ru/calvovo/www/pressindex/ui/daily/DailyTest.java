package ru.calvovo.www.pressindex.ui.daily;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import ru.calvovo.www.pressindex.Gestures;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.daily.messages.DailyMessagesFragment;
import ru.calvovo.www.pressindex.ui.daily.messages.detail.DailyMessageDetailActivity;
import ru.calvovo.www.pressindex.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Events of the day: the rubric tabs of DailyFragment and the daily messages of a rubric. */
@RunWith(RobolectricTestRunner.class)
public class DailyTest {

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
    public void failedRubricLoadShowsFailureViewAndRetryLoadsTabsTitledByName() {
        // The server is stopped before MainActivity is built, so the first load of rubrics fails.
        mServer.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DailyFragment daily = StandIn.openSection(main, R.id.nav_events_of_day, DailyFragment.class);
        StandIn.waitFor(() -> daily.mFailureLayout.getVisibility() == View.VISIBLE);
        // A failed load must leave no tabs behind next to the failure view.
        assertEquals(0, daily.mTabLayout.getTabCount());

        // The new server takes the old port, because the host settings saved by StandIn.start
        // still point at that URL.
        mServer = StubServer.start(URI.create(mServer.url()).getPort());
        // The new server is signed in again so that the token stored for the retry comes from it.
        StandIn.signIn(mServer);
        StandIn.click(daily.mFailureLayout.findViewById(R.id.btn_retry));

        StandIn.waitFor(() -> daily.mTabLayout.getTabCount() == 4);
        assertEquals(View.GONE, daily.mFailureLayout.getVisibility());
        // Tabs 0 and 2 are titled by the rubric names from the server data, in the order the
        // server sends them.
        assertEquals("Главное", daily.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("Происшествия", daily.mTabLayout.getTabAt(2).getText().toString());
    }

    @Test
    public void rubricMessagesPageRefreshOpenPageAgainAndShowEmptyView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DailyFragment daily = StandIn.openSection(main, R.id.nav_events_of_day, DailyFragment.class);
        StandIn.waitFor(() -> daily.mTabLayout.getTabCount() == 4);
        DailyMessagesFragment first = (DailyMessagesFragment) daily.mPagerAdapter.getItem(0);
        RecyclerView list = first.getView().findViewById(R.id.recycler_daily_messages);
        // The first page holds 20 messages.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 20);

        list.scrollToPosition(19);
        // Scrolling to the last loaded row fetches the next page, which brings one more message,
        // 21 in all.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 21);

        // The list goes back to the top before the pull, because SwipeRefreshLayout starts a
        // refresh only when its child cannot scroll further up.
        list.scrollToPosition(0);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        Gestures.pull(first.getView().findViewById(R.id.swipe_refresh_layout));
        // A refresh replaces the 21 rows with the first page of 20.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 20);
        View row = StandIn.row(list, 0).itemView;
        // The count is shown with the Russian plural form for 24.
        assertEquals("24 публикации", ((TextView) row.findViewById(R.id.text_publications)).getText().toString());
        StandIn.click(row.findViewById(R.id.item_click));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DailyMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's tap hands its message id, d1, to the detail screen under this extra key.
        assertEquals("d1", detail.getStringExtra("ru.calvovo.pressindex.extras.daily.message.id"));
        // A reloaded list pages again, though paging was switched off on the last page before.
        list.scrollToPosition(19);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 21);

        daily.mPager.setCurrentItem(3);
        // The pager creates a tab's page on demand, so the wait also covers getView still being
        // null.
        DailyMessagesFragment empty = (DailyMessagesFragment) daily.mPagerAdapter.getItem(3);
        StandIn.waitFor(() -> empty.getView() != null && empty.getView().findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) empty.getView().findViewById(R.id.recycler_daily_messages)).getAdapter().getItemCount());
    }
}
