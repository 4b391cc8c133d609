/*
 * Drives the detail screen of a favourite under Robolectric; setUp starts a StubServer, signs in
 * and favours p101 through FavoriteMessagesTest.favour, so the favourites section holds exactly
 * one row when a test opens it. open goes from MainActivity to the favourites section, taps the
 * first row, builds the detail from the intent that tap started and waits for the loaded layout.
 * The tests check the shown favourite, the favourite toggle, the video link, text size, e-mail and
 * print, and what the list row or the closing broadcast learns. Two tests skip open and use
 * StandIn's failed-load helpers, which start the detail directly with p101.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages.detail;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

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

import ru.calvovo.www.pressindex.PrintJobs;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.BaseMessage;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.favorite.messages.FavoriteMessagesFragment;
import ru.calvovo.www.pressindex.ui.favorite.messages.FavoriteMessagesTest;
import ru.calvovo.www.pressindex.ui.main.MainActivity;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;
import ru.calvovo.www.pressindex.ui.video.VideoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail of a favourite, opened from its row in the favourites section. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintJobs.class)
public class FavoriteMessageDetailTest {

    private StubServer mServer;
    /**
     * Favourites list that open found; null until open has run, and starOfFirstRow reads it.
     */
    private RecyclerView mList;

    @Before
    public void setUp() throws Exception {
        mServer = StandIn.start();
        // The token from signIn goes straight to favour, so p101 is favoured for the same user the
        // app is signed in as.
        FavoriteMessagesTest.favour(mServer, StandIn.signIn(mServer), "p101");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private View starOfFirstRow() {
        // Looked up by position on every call because the row may be rebound, with a different
        // view, once the detail closes.
        return mList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favorites);
    }

    /** Opens the favourites section and, by a tap on its first row, that favourite's detail. */
    private FavoriteMessageDetailActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is found under the id recycler_search_messages inside the favourites fragment's
        // view.
        mList = StandIn.openSection(main, R.id.nav_favorites, FavoriteMessagesFragment.class).getView().findViewById(R.id.recycler_search_messages);
        StandIn.click(StandIn.row(mList, 0).itemView.findViewById(R.id.item_click));
        FavoriteMessageDetailActivity detail = Robolectric.buildActivity(FavoriteMessageDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> detail.mLayoutMessageDetail.getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void showsFavouriteTogglesItPlaysVideoAndItsRowFollowsOnBack() {
        FavoriteMessageDetailActivity detail = open();
        assertEquals("На МКАД заработали новые камеры контроля средней скорости", detail.mTextMessageTitle.getText().toString());
        assertEquals("Столичный вестник", detail.mTextMassmedia.getText().toString());
        // The text goes into the WebView through loadDataWithBaseURL; the check looks for a phrase
        // of the publication in the last data loaded.
        assertTrue(shadowOf(detail.mWebViewMessage).getLastLoadDataWithBaseURL().data.contains("комплексов фотовидеофиксации"));
        assertEquals(View.VISIBLE, detail.mVideoView.getVisibility());
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        // setUp favoured p101, so the icon is the active one before any tap.
        assertEquals(R.drawable.ic_small_favorite_active, shadowOf(menu.findItem(R.id.favorite_status).getIcon()).getCreatedFromResId());

        menu.performIdentifierAction(R.id.favorite_status, 0);
        // The toggle is answered asynchronously; the icon turns inactive only after the reply.
        StandIn.waitFor(() -> shadowOf(menu.findItem(R.id.favorite_status).getIcon()).getCreatedFromResId() == R.drawable.ic_small_favorite_inactive);

        StandIn.click(detail.findViewById(R.id.button_play_video));
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(mServer.url() + "media/videos/p101.mp4", video.getStringExtra("ru.calvovo.pressindex.extras.video.url"));

        // The row keeps its star while the detail is open and loses it only after back, when the
        // list learns of the removal.
        assertEquals(View.VISIBLE, starOfFirstRow().getVisibility());
        detail.onBackPressed();
        StandIn.waitFor(() -> starOfFirstRow().getVisibility() == View.GONE);
    }

    @Test
    public void menuChangesTextSizeSendsByEmailAndPrints() {
        ApplicationRepository.getInstance().setTextZoom(100);
        FavoriteMessageDetailActivity detail = open();
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();

        // Worked number: 100 plus one increase step of 10 gives 110, applied to the WebView and
        // stored in the repository.
        menu.performIdentifierAction(R.id.font_size_increase, 0);
        assertEquals(110, detail.mWebViewMessage.getSettings().getTextZoom());
        assertEquals(110, ApplicationRepository.getInstance().getTextZoom());

        menu.performIdentifierAction(R.id.send_email, 0);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("p101", ((BaseMessage) share.getSerializableExtra("ru.calvovo.www.pressindex.extras.message")).getId());

        // PrintJobs.NAMES is static and outlives a single test, so it is cleared to count only
        // this print.
        PrintJobs.NAMES.clear();
        menu.performIdentifierAction(R.id.print, 0);
        assertEquals(Arrays.asList("Прессиндекс Document"), PrintJobs.NAMES);
    }

    @Test
    public void textSizeTappedWithNoTextShownIsKeptForTheText() {
        ApplicationRepository.getInstance().setTextZoom(100);
        // The load failed, so no text is shown, yet the increase still stores 110 for text shown
        // later.
        FavoriteMessageDetailActivity detail = StandIn.failedLoad(mServer, FavoriteMessageDetailActivity.class,
                host -> FavoriteMessageDetailActivity.start(host, "p101"));
        ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.font_size_increase, 0);
        assertEquals(110, ApplicationRepository.getInstance().getTextZoom());
    }

    @Test
    public void backAfterFailedLoadClosesAndTellsTheListNotFavourite() {
        Intent sent = StandIn.backAfterFailedLoad(mServer, FavoriteMessageDetailActivity.class,
                host -> FavoriteMessageDetailActivity.start(host, "p101"));
        // The action is the favourites one, not the one the daily publication detail sends.
        assertEquals("ru.calvovo.pressindex.favorite.messages.update.from_detail", sent.getAction());
        // With true as the default, this passes only if the extra is present and false.
        assertFalse(sent.getBooleanExtra("ru.calvovo.www.pressindex.extras.message.favorite", true));
    }
}
