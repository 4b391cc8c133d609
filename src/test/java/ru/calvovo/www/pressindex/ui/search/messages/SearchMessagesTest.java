/*
 * Robolectric tests of a search result row in the ALL tab after searching "МКАД". Rows are swiped
 * to show their favourite and share buttons, and a tap on the source name or the text opens the
 * source or the detail. Other tests cover answers that arrive after the list has moved on: a
 * favourite answered after its holder shows another message, a tab recreated with its screen, and
 * a next page answered after a refresh. Touches go through Gestures as events on the RecyclerView,
 * so the list's own touch handling decides what is hit. Started intents are read from
 * Robolectric's shadows, so no activity launches.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.calvovo.www.pressindex.Gestures;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.BaseMessage;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.main.MainActivity;
import ru.calvovo.www.pressindex.ui.favorite.messages.FavoriteMessagesTest;
import ru.calvovo.www.pressindex.ui.search.SearchFragment;
import ru.calvovo.www.pressindex.ui.search.SearchTest;
import ru.calvovo.www.pressindex.ui.search.messages.detail.SearchMessageDetailActivity;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A search result row: swipe to favourite or share, the source link, a tap to open. */
@RunWith(RobolectricTestRunner.class)
public class SearchMessagesTest {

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

    /** Taps the middle of a view inside the list, where the finger meets whatever lies on top. */
    private static void tap(RecyclerView pList, View pView) {
        // Both window locations are taken so the view's place can be given in the list's own
        // frame, which is what Gestures.drag takes. For example, a 40 px wide button at window x
        // 300 in a list at x 20 is tapped at x 300 - 20 + 20 = 300.
        int[] list = new int[2], view = new int[2];
        pList.getLocationInWindow(list);
        pView.getLocationInWindow(view);
        float x = view[0] - list[0] + pView.getWidth() / 2f, y = view[1] - list[1] + pView.getHeight() / 2f;
        // A drag that starts and ends at the same point acts as a tap.
        Gestures.drag(pList, x, y, x, y);
    }

    /** The tab of all sources, as the pager's fragment manager keeps it. */
    private static SearchMessagesFragment allTab(SearchFragment pSearch) {
        // This is the tag FragmentPagerAdapter gives the fragment it adds for a position. The tab
        // is found by that tag in the fragment manager, without going through the pager's adapter.
        return (SearchMessagesFragment) pSearch.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager_search + ":" + SearchTest.ALL);
    }

    private static String messageId(Intent pIntent) {
        // The share screen gets the whole message as a Serializable extra under this key, not only
        // its id.
        return ((BaseMessage) pIntent.getSerializableExtra("ru.calvovo.www.pressindex.extras.message")).getId();
    }

    @Test
    public void rowSwipesOpenToFavouriteAndShareAndOpensItsSourceAndItsDetail() {
        SearchFragment search = SearchTest.openSearch();
        SearchTest.search(search, "МКАД");
        SearchTest.header(search, SearchTest.ALL);
        RecyclerView list = SearchTest.tab(search, SearchTest.ALL);
        // Position 1 is the first result, since position 0 is the header row.
        SearchMessageViewHolder row = (SearchMessageViewHolder) list.findViewHolderForAdapterPosition(1);

        float y = row.itemView.getTop() + row.itemView.getHeight() / 2f;
        // A drag from x 10 to x 250 across the middle of the row opens it to show its buttons.
        Gestures.drag(list, 10, y, 250, y);
        // Adding a favourite shows the row's star and a message with the add-to-favourite text.
        tap(list, row.mButtonFavorite);
        StandIn.waitFor(() -> row.mMessageFavorite.getVisibility() == View.VISIBLE);
        assertTrue(StandIn.texts(search.getActivity()).contains(search.getString(R.string.topic_message_add_to_favorite)));
        // The newest report of the story, p101, heads the list.
        assertTrue(FavoriteMessagesTest.favoriteOnServer(mServer, "p101"));

        // Share opens ShareActivity with the tapped row's own message.
        tap(list, row.mButtonShare);
        Intent share = shadowOf(search.getActivity()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("p101", messageId(share));

        SearchMessageViewHolder next = (SearchMessageViewHolder) list.findViewHolderForAdapterPosition(2);
        tap(list, next.mMassmediaText);
        // The source link's intent is recorded on the application's shadow, so it is read there
        // rather than from the activity.
        Intent source = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, source.getAction());
        assertEquals("https://polden.example/news/p102", source.getDataString());

        tap(list, next.mMessageText);
        Intent detail = shadowOf(search.getActivity()).getNextStartedActivity();
        assertEquals(SearchMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p102", detail.getStringExtra("ru.calvovo.www.pressindex.extras.message.id"));
    }

    @Test
    public void favouriteAnsweredAfterItsRowShowsAnotherMessageMarksTheTappedOne() {
        SearchFragment search = SearchTest.openSearch();
        SearchTest.search(search, "МКАД");
        SearchTest.header(search, SearchTest.ALL);
        RecyclerView list = SearchTest.tab(search, SearchTest.ALL);
        SearchMessageViewHolder row = StandIn.row(list, 1);
        // The button is pressed directly, with no swipe, so the request goes out while the row is
        // still bound to position 1.
        row.mButtonFavorite.performClick();
        // Scrolled on before the server answers, the row now shows a later report.
        list.scrollBy(0, list.getHeight() * 3);
        assertTrue(row.getAdapterPosition() > 1);
        // The favourite is confirmed by the message text, yet the recycled holder gets no star,
        // because the report it now shows is not the one tapped.
        StandIn.waitFor(() -> StandIn.texts(search.getActivity()).contains(search.getString(R.string.topic_message_add_to_favorite)));
        assertEquals(View.GONE, row.mMessageFavorite.getVisibility());
        // Back at the top, whichever holder is bound at position 1 shows the star for the tapped
        // report.
        list.scrollToPosition(0);
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null
                && ((SearchMessageViewHolder) list.findViewHolderForAdapterPosition(1)).mMessageFavorite.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTabRecreatedWithTheScreenKeepsItsListAndRefreshes() {
        // The controller is kept so the same activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.waitFor(() -> TopicsRepository.getInstance().hasSelectedTopic());
        SearchFragment search = StandIn.openSection(controller.get(), R.id.nav_search, SearchFragment.class);
        SearchTest.search(search, "МКАД");
        SearchTest.header(search, SearchTest.ALL);

        // Recreated, e.g. after a rotation, the tab gets the list its presenter kept.
        MainActivity main = controller.recreate().get();
        // After recreation the new search fragment is found by its container id, and its tab by
        // the pager's tag.
        SearchMessagesFragment all = allTab((SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        // The recreated tab shows the first page without a new search being run.
        assertEquals(21, all.mRecyclerView.getAdapter().getItemCount());
        // A refresh on the recreated tab still completes and loads the same first page.
        all.onRefresh();
        StandIn.waitFor(() -> !all.mSwipeRefreshLayout.isRefreshing());
        assertEquals(21, all.mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aNextPageAnsweredAfterARefreshIsNotAddedToTheReloadedList() {
        SearchFragment search = SearchTest.openSearch();
        SearchTest.search(search, "МКАД");
        SearchTest.header(search, SearchTest.ALL);
        SearchMessagesFragment all = allTab(search);
        // Remembers the text of the newest report so the list after the refresh can be checked
        // against it.
        String newest = ((SearchMessageViewHolder) StandIn.row(all.mRecyclerView, 1)).mMessageText.getText().toString();
        // Scrolled to its end the list asks for the second page; the pull comes before its answer.
        all.mRecyclerView.scrollBy(0, all.mRecyclerView.getHeight() * 10);
        all.onRefresh();
        // Waiting for at least 21 rows lets a late second page, if it were added, show up as a
        // count above 21.
        StandIn.waitFor(() -> !all.mSwipeRefreshLayout.isRefreshing() && all.mRecyclerView.getAdapter().getItemCount() >= 21);
        assertEquals(21, all.mRecyclerView.getAdapter().getItemCount());
        all.mRecyclerView.scrollToPosition(0);
        // After the refresh, the first result is again the newest report.
        assertEquals(newest, ((SearchMessageViewHolder) StandIn.row(all.mRecyclerView, 1)).mMessageText.getText().toString());
    }
}
