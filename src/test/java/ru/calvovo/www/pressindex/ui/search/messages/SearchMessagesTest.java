package ru.calvovo.www.pressindex.ui.search.messages;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.calvovo.www.pressindex.Gestures;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.BaseMessage;
import ru.calvovo.www.pressindex.stub.StubServer;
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
        int[] list = new int[2], view = new int[2];
        pList.getLocationInWindow(list);
        pView.getLocationInWindow(view);
        float x = view[0] - list[0] + pView.getWidth() / 2f, y = view[1] - list[1] + pView.getHeight() / 2f;
        Gestures.drag(pList, x, y, x, y);
    }

    private static String messageId(Intent pIntent) {
        return ((BaseMessage) pIntent.getSerializableExtra("ru.calvovo.www.pressindex.extras.message")).getId();
    }

    @Test
    public void rowSwipesOpenToFavouriteAndShareAndOpensItsSourceAndItsDetail() {
        SearchFragment search = SearchTest.openSearch();
        SearchTest.search(search, "МКАД");
        SearchTest.header(search, SearchTest.ALL);
        RecyclerView list = SearchTest.tab(search, SearchTest.ALL);
        SearchMessageViewHolder row = (SearchMessageViewHolder) list.findViewHolderForAdapterPosition(1);

        float y = row.itemView.getTop() + row.itemView.getHeight() / 2f;
        Gestures.drag(list, 10, y, 250, y);
        tap(list, row.mButtonFavorite);
        StandIn.waitFor(() -> row.mMessageFavorite.getVisibility() == View.VISIBLE);
        assertTrue(StandIn.texts(search.getActivity()).contains(search.getString(R.string.topic_message_add_to_favorite)));
        // The newest report of the story, p101, heads the list.
        assertTrue(FavoriteMessagesTest.favoriteOnServer(mServer, "p101"));

        tap(list, row.mButtonShare);
        Intent share = shadowOf(search.getActivity()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("p101", messageId(share));

        SearchMessageViewHolder next = (SearchMessageViewHolder) list.findViewHolderForAdapterPosition(2);
        tap(list, next.mMassmediaText);
        Intent source = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, source.getAction());
        assertEquals("https://polden.example/news/p102", source.getDataString());

        tap(list, next.mMessageText);
        Intent detail = shadowOf(search.getActivity()).getNextStartedActivity();
        assertEquals(SearchMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p102", detail.getStringExtra("ru.calvovo.www.pressindex.extras.message.id"));
    }
}
