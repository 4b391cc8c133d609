/*
 * Tests topic message rows and the message detail screen. For rows it covers the swipe-revealed
 * favourite button that toggles the favourite on the server, the source link, opening the detail,
 * and a favourite reply that arrives after the row was rebound. The detail test covers video,
 * texts, the web body, favourite, font zoom limits, printing, the e-mail share and the row update
 * on back. The last test checks what a detail that failed to load broadcasts when closed. Each
 * test signs in against a fresh StubServer and reuses the TopicsTest helpers.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import ru.calvovo.www.pressindex.Gestures;
import ru.calvovo.www.pressindex.PrintJobs;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.favorite.messages.FavoriteMessagesTest;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;
import ru.calvovo.www.pressindex.ui.topics.TopicFragment;
import ru.calvovo.www.pressindex.ui.topics.TopicsTest;
import ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicMessagesTest {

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
    public void swipeUncoversFavouriteThatTogglesOnServerSourceOpensLinkTapOpensDetail() {
        TopicFragment fragment = TopicsTest.openTopics();
        RecyclerView recycler = TopicsTest.list(fragment, 0);
        StandIn.waitFor(() -> recycler.getAdapter().getItemCount() == 20);
        TopicMessageViewHolder row = StandIn.row(recycler, 0);
        // The vertical centre of the first row; every drag uses it so the gesture stays on that
        // row.
        float y = row.itemView.getTop() + row.itemView.getHeight() / 2f;
        // The swipe buttons stay hidden until the row is swiped.
        assertEquals(View.INVISIBLE, row.mSwipeButtonLayout.getVisibility());

        // A drag from x 10 to 250 swipes the row; the front view must then be shifted by the
        // buttons' width, within half a pixel.
        Gestures.drag(recycler, 10, y, 250, y);
        assertEquals(View.VISIBLE, row.mSwipeButtonLayout.getVisibility());
        assertEquals(row.mSwipeButtonLayout.getWidth(), row.mItemClickView.getTranslationX(), 0.5f);

        float favoriteX = row.mButtonFavorite.getLeft() + row.mButtonFavorite.getWidth() / 2f;
        // A drag whose start and end match acts as a tap at the centre of the revealed favourite
        // button.
        Gestures.drag(recycler, favoriteX, y, favoriteX, y);
        StandIn.waitFor(() -> row.mMessageFavorite.getVisibility() == View.VISIBLE);
        // FavoriteMessagesTest.favoriteOnServer checks whether the server holds p101 as a
        // favourite.
        assertTrue(FavoriteMessagesTest.favoriteOnServer(mServer, "p101"));
        assertTrue(StandIn.texts(fragment.getActivity()).contains("Добавлено в избранное"));

        // A second tap removes the favourite on the server.
        StandIn.click(row.mButtonFavorite);
        StandIn.waitFor(() -> row.mMessageFavorite.getVisibility() == View.GONE);
        assertFalse(FavoriteMessagesTest.favoriteOnServer(mServer, "p101"));

        // Tapping the source name opens the publication's link.
        StandIn.click(row.mMassmediaText);
        Intent link = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("https://vestnik.example/news/p101", link.getDataString());

        // Tapping the row passes message id p101 to the detail screen as an extra.
        StandIn.click(row.mItemClickView);
        Intent detail = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(TopicMessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p101", detail.getStringExtra("ru.calvovo.www.pressindex.extras.message.id"));
    }

    @Test
    public void favouriteRepliedAfterTheRowShowsAnotherMessageMarksTheRequestedOne() {
        TopicFragment fragment = TopicsTest.openTopics();
        RecyclerView recycler = TopicsTest.list(fragment, 0);
        StandIn.waitFor(() -> recycler.getAdapter().getItemCount() == 20);
        TopicMessageViewHolder row = StandIn.row(recycler, 0);

        // Starts the favourite request for row 0's message, p101, then rebinds the row to position
        // 5 before the reply arrives.
        row.mButtonFavorite.performClick();
        recycler.getAdapter().onBindViewHolder(row, 5);
        StandIn.waitFor(() -> StandIn.texts(fragment.getActivity()).contains("Добавлено в избранное"));
        assertTrue(FavoriteMessagesTest.favoriteOnServer(mServer, "p101"));
        // The reply must mark p101 and not whatever the row now shows: the server holds p101 while
        // the rebound row shows no favourite mark.
        assertEquals(View.GONE, row.mMessageFavorite.getVisibility());

        // Binding position 0 again shows p101's favourite state.
        recycler.getAdapter().onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.mMessageFavorite.getVisibility());
    }

    @Test
    @Config(shadows = PrintJobs.class)
    public void detailShowsMessageMenuActsAndBackUpdatesTheRow() {
        TopicFragment fragment = TopicsTest.openTopics();
        RecyclerView recycler = TopicsTest.list(fragment, 0);
        StandIn.waitFor(() -> recycler.getAdapter().getItemCount() == 20);
        StandIn.click(StandIn.<TopicMessageViewHolder>row(recycler, 0).mItemClickView);
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        TopicMessageDetailActivity detail = Robolectric.buildActivity(TopicMessageDetailActivity.class, intent).setup().get();
        View layout = detail.findViewById(R.id.layout_message_detail);
        // The content layout only becomes visible once the message has loaded.
        StandIn.waitFor(() -> layout.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_image).getVisibility());
        List<String> texts = StandIn.texts(detail);
        assertTrue(texts.containsAll(Arrays.asList("Столичный вестник", "На МКАД заработали новые камеры контроля средней скорости")));
        // A relative time of one hour ago followed by a clock time in HH:mm form.
        assertTrue(texts.stream().anyMatch(text -> text.matches("1 ч\\. назад в \\d\\d:\\d\\d")));
        WebView web = detail.findViewById(R.id.webview_message);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("комплексов фотовидеофиксации"));

        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.favorite_status, 0);
        // The icon is identified by the resource id it was created from, read through the
        // drawable's shadow.
        StandIn.waitFor(() -> shadowOf(menu.findItem(R.id.favorite_status).getIcon()).getCreatedFromResId() == R.drawable.ic_small_favorite_active);
        assertTrue(FavoriteMessagesTest.favoriteOnServer(mServer, "p101"));

        // Six reductions end at zoom 50 with the reduce item disabled, so the zoom does not go
        // below that.
        for (int i = 0; i < 6; i++) {
            menu.performIdentifierAction(R.id.font_size_reduce, 0);
        }
        assertEquals(50, web.getSettings().getTextZoom());
        assertFalse(menu.findItem(R.id.font_size_reduce).isEnabled());
        // Eleven increases from 50 end at 150 with the increase item disabled, and the value is
        // also stored in ApplicationRepository.
        for (int i = 0; i < 11; i++) {
            menu.performIdentifierAction(R.id.font_size_increase, 0);
        }
        assertEquals(150, ApplicationRepository.getInstance().getTextZoom());
        assertFalse(menu.findItem(R.id.font_size_increase).isEnabled());

        // Cleared so that only this print's job name is recorded.
        PrintJobs.NAMES.clear();
        menu.performIdentifierAction(R.id.print, 0);
        assertEquals(Arrays.asList("Прессиндекс Document"), PrintJobs.NAMES);

        menu.performIdentifierAction(R.id.send_email, 0);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());

        // Going back must update the list, so row 0 shows the favourite that was set in the
        // detail.
        detail.onBackPressed();
        TopicMessageViewHolder row = StandIn.row(recycler, 0);
        StandIn.waitFor(() -> row.mMessageFavorite.getVisibility() == View.VISIBLE);
    }

    @Test
    public void backAfterFailedDetailLoadClosesAndTellsTheListNotFavourite() {
        // The lambda starts the detail for p101; the returned intent is the one the closed detail
        // sent.
        Intent sent = StandIn.backAfterFailedLoad(mServer, TopicMessageDetailActivity.class,
                host -> TopicMessageDetailActivity.start(host, "p101", "new"));
        assertEquals("ru.calvovo.pressindex.topics.messages.update.from_detail", sent.getAction());
        // The default is true, so this only passes if the extra is present and false.
        assertFalse(sent.getBooleanExtra("ru.calvovo.www.pressindex.extras.message.favorite", true));
    }
}
