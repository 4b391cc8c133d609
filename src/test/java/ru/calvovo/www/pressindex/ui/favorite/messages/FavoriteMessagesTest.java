/*
 * Tests the favourites section of MainActivity against a StubServer; setUp starts it, signs in
 * keeping the token, and builds a fresh MainActivity for each test. Favourites are made outside
 * the app through favour, a direct PUT, and read back through favoriteOnServer, so a test can
 * compare what the list shows with what the server holds. The tests cover the empty view,
 * newest-first order and paging, the swipe buttons and taps of a row, a removal reply that arrives
 * after the row was rebound, favourites made in the topic list, and the error every repository
 * reports for a refused change. favour and favoriteOnServer are public static because
 * FavoriteMessageDetailTest uses favour too.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import ru.calvovo.www.pressindex.Gestures;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.BaseMessage;
import ru.calvovo.www.pressindex.repository.daily.DailyRepository;
import ru.calvovo.www.pressindex.repository.favorites.FavoriteRepository;
import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.favorite.messages.detail.FavoriteMessageDetailActivity;
import ru.calvovo.www.pressindex.ui.main.MainActivity;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The favourites section: its list, its rows, and favourites made in a topic list. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteMessagesTest {

    private StubServer mServer;
    /**
     * Token returned by signIn; favour sends it in the request body so the PUT counts for the
     * signed-in user.
     */
    private String mToken;
    private MainActivity mMain;

    @Before
    public void setUp() {
        mServer = StandIn.start();
        mToken = StandIn.signIn(mServer);
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Makes a publication a favourite of the signed-in user, as another screen or device does. */
    public static void favour(StubServer pServer, String pToken, String pId) throws Exception {
        // The endpoint is the server base URL plus favorite/publication/ and the id, for example
        // favorite/publication/p101.
        HttpURLConnection connection = (HttpURLConnection) new URL(pServer.url() + "favorite/publication/" + pId).openConnection();
        connection.setRequestMethod("PUT");
        // setDoOutput must be set before getOutputStream so a body can be written with the PUT.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The body is a JSON object holding only the token, encoded as UTF-8.
            out.write(("{\"token\":\"" + pToken + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code completes the request; any answer other than 200 fails the
        // calling test right here.
        assertEquals(200, connection.getResponseCode());
    }

    /** The favourite flag of a publication as the server answers a later GET. */
    public static boolean favoriteOnServer(StubServer pServer, String pId) {
        // A plain substring check on the GET body: it is true only when the text holds
        // "is_favorite":true with no whitespace around the colon.
        return StandIn.get(pServer, "publication/" + pId).contains("\"is_favorite\":true");
    }

    private FavoriteMessagesFragment openFavorites() {
        return StandIn.openSection(mMain, R.id.nav_favorites, FavoriteMessagesFragment.class);
    }

    @Test
    public void sectionShowsEmptyViewThenFavouritesNewestFirstPagedAfterRefresh() throws Exception {
        FavoriteMessagesFragment fragment = openFavorites();
        // Nothing is favoured yet, so the section must settle on its empty view with an adapter of
        // zero items.
        StandIn.waitFor(() -> fragment.mTextEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.mRecyclerView.getAdapter().getItemCount());

        // Twenty-one favourites in all, p101 to p120 and then p201; the section is already open,
        // so they appear only after the pull to refresh.
        for (int i = 101; i <= 120; i++) {
            favour(mServer, mToken, "p" + i);
        }
        favour(mServer, mToken, "p201");
        Gestures.pull(fragment.mSwipeRefreshLayout);
        // Only 20 of the 21 favourites arrive with the first page.
        StandIn.waitFor(() -> fragment.mRecyclerView.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, fragment.mTextEmpty.getVisibility());
        FavoriteMessageViewHolder first = StandIn.row(fragment.mRecyclerView, 0);
        // p201 was favoured last and is expected in the first row, which is the newest-first
        // order.
        assertEquals("Пешеходный переход у школы № 15 оборудовали светофором", first.mMessageText.getText().toString());
        assertEquals(View.VISIBLE, first.mMessageFavorite.getVisibility());

        // Scrolling to index 19, the last loaded row, makes the list fetch the next page, bringing
        // the count from 20 to 21.
        fragment.mRecyclerView.scrollToPosition(19);
        StandIn.waitFor(() -> fragment.mRecyclerView.getAdapter().getItemCount() == 21);
    }

    @Test
    public void rowSwipesToRemoveAndShareOpensSourceAndDetail() throws Exception {
        favour(mServer, mToken, "p101");
        FavoriteMessagesFragment fragment = openFavorites();
        FavoriteMessageViewHolder row = StandIn.row(fragment.mRecyclerView, 0);
        assertEquals(View.VISIBLE, row.mMessageFavorite.getVisibility());

        // The swipe opens the row's hidden button bar; the buttons used below are reachable only
        // once it is visible.
        Gestures.swipeOpen(row.mSwipeLayout);
        assertEquals(View.VISIBLE, row.mSwipeButtonLayout.getVisibility());
        StandIn.click(row.mButtonFavorite);
        // The star hides only after the server answers, hence the wait; afterwards the server no
        // longer flags p101 and a removal message is on screen.
        StandIn.waitFor(() -> row.mMessageFavorite.getVisibility() == View.GONE);
        assertFalse(favoriteOnServer(mServer, "p101"));
        assertTrue(StandIn.texts(mMain).contains("Удалено из избранного"));

        // Share, source and detail taps use the same open row, and each started intent is taken
        // from the queue in turn, so the order of taps matters for getNextStartedActivity.
        StandIn.click(row.mButtonShare);
        Intent share = shadowOf(mMain).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("p101", ((BaseMessage) share.getSerializableExtra("ru.calvovo.www.pressindex.extras.message")).getId());

        StandIn.click(row.mMassmediaText);
        Intent source = shadowOf(mMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, source.getAction());
        // The source name opens the publication's external page with ACTION_VIEW rather than a
        // screen of the app.
        assertEquals("https://vestnik.example/news/p101", source.getDataString());

        StandIn.click(row.mItemClickView);
        Intent detail = shadowOf(mMain).getNextStartedActivity();
        assertEquals(FavoriteMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p101", detail.getStringExtra("ru.calvovo.www.pressindex.extras.message.id"));
    }

    @Test
    public void removalReplyAfterTheRowShowsAnotherFavouriteUnmarksTheOneTapped() throws Exception {
        favour(mServer, mToken, "p101");
        favour(mServer, mToken, "p102");
        FavoriteMessagesFragment fragment = openFavorites();
        FavoriteMessageViewHolder row = StandIn.row(fragment.mRecyclerView, 0);
        Gestures.swipeOpen(row.mSwipeLayout);
        row.mButtonFavorite.performClick();
        // The row is bound to the second favourite before the reply comes.
        fragment.mRecyclerView.getAdapter().bindViewHolder(row, 1);
        StandIn.waitFor(() -> StandIn.texts(mMain).contains("Удалено из избранного"));
        // After the reply the holder still shows a star because it now displays p102, which stays
        // a favourite.
        assertEquals(View.VISIBLE, row.mMessageFavorite.getVisibility());
        fragment.mRecyclerView.getAdapter().bindViewHolder(row, 0);
        // Rebinding to position 0 shows p101 unmarked, so the removal was stored for the item
        // tapped, not for whichever item the holder showed when the reply came.
        assertEquals(View.GONE, row.mMessageFavorite.getVisibility());
    }

    @Test
    public void favouriteMadeInTopicListShowsHereAndOneRemovedHereIsGoneAfterRefresh() {
        View topics = StandIn.openSection(mMain, R.id.nav_topics, ru.calvovo.www.pressindex.ui.topics.TopicFragment.class).getView();
        // The topic list's RecyclerView exists only after the section's content has loaded, hence
        // the wait for the view itself.
        StandIn.waitFor(() -> topics.findViewById(R.id.recycler_topic_messages) != null);
        RecyclerView topicList = topics.findViewById(R.id.recycler_topic_messages);
        View topicRow = StandIn.row(topicList, 0).itemView;
        Gestures.swipeOpen((ViewGroup) topicRow);
        // This is the only favourite made in the test, so the favourites section must later hold
        // exactly one item.
        StandIn.click(topicRow.findViewById(R.id.button_favorite));
        StandIn.waitFor(() -> topicRow.findViewById(R.id.favorites).getVisibility() == View.VISIBLE);

        FavoriteMessagesFragment fragment = openFavorites();
        FavoriteMessageViewHolder row = StandIn.row(fragment.mRecyclerView, 0);
        assertEquals(1, fragment.mRecyclerView.getAdapter().getItemCount());
        assertEquals("На МКАД заработали новые камеры контроля средней скорости", row.mMessageText.getText().toString());

        Gestures.swipeOpen(row.mSwipeLayout);
        StandIn.click(row.mButtonFavorite);
        StandIn.waitFor(() -> row.mMessageFavorite.getVisibility() == View.GONE);
        // The removed item stays in the list until a refresh; only the pull reloads from the
        // server and leaves the list empty.
        Gestures.pull(fragment.mSwipeRefreshLayout);
        StandIn.waitFor(() -> fragment.mTextEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.mRecyclerView.getAdapter().getItemCount());
    }

    /** Each list's add and delete, for a publication the server no longer has (404), ends in the error, not true. */
    @Test
    public void aFavouriteChangeTheServerRefusesIsAnErrorForEveryList() {
        // Eight calls in all, an add and a delete for each of four repositories, every one for
        // p999, which the server does not know.
        for (Observable<Boolean> change : Arrays.asList(
                DailyRepository.getInstance().addToFavorite("p999"), DailyRepository.getInstance().deleteFromFavorite("p999"),
                TopicsRepository.getInstance().addToFavorite("p999"), TopicsRepository.getInstance().deleteFromFavorite("p999"),
                SearchRepository.getInstance().addToFavorite("p999"), SearchRepository.getInstance().deleteFromFavorite("p999"),
                FavoriteRepository.getInstance().addToFavorite("p999"), FavoriteRepository.getInstance().deleteFromFavorite("p999"))) {
            // Each stream must end within five seconds with no value and with the error text the
            // repositories give for a not-found answer.
            change.test().awaitDone(5, TimeUnit.SECONDS).assertNoValues().assertErrorMessage("Сервер не нашел необходимые данные");
        }
    }
}
