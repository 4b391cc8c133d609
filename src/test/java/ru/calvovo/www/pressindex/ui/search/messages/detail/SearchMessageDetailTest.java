/*
 * Robolectric tests of SearchMessageDetailActivity. The first opens it from a tap on the second
 * "МКАД" result and checks its content. It then uses the favourite, zoom, print and mail items and
 * the video button, presses back, and checks that the row in the still-open list shows the star.
 * The second gets a detail whose load failed through StandIn.failedLoad and checks that mail then
 * starts nothing. PrintJobs shadows printing and records job names in NAMES.
 */
package ru.calvovo.www.pressindex.ui.search.messages.detail;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

import ru.calvovo.www.pressindex.PrintJobs;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.BaseMessage;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.favorite.messages.FavoriteMessagesTest;
import ru.calvovo.www.pressindex.ui.search.SearchFragment;
import ru.calvovo.www.pressindex.ui.search.SearchTest;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;
import ru.calvovo.www.pressindex.ui.video.VideoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A search result's detail, opened by a tap on its row; on back the row follows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintJobs.class)
public class SearchMessageDetailTest {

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

    private static View star(RecyclerView pList, int pPosition) {
        // The favourite marker of the row at a position; that position must have a bound holder,
        // or findViewHolderForAdapterPosition returns null.
        return pList.findViewHolderForAdapterPosition(pPosition).itemView.findViewById(R.id.favorites);
    }

    @Test
    public void detailShowsItsContentTogglesFavouriteZoomsPrintsMailsPlaysAndItsRowFollows() {
        SearchFragment search = SearchTest.openSearch();
        SearchTest.search(search, "МКАД");
        SearchTest.header(search, SearchTest.ALL);
        RecyclerView list = SearchTest.tab(search, SearchTest.ALL);
        // Position 2 is the second report, p102, below the header row.
        StandIn.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_click));
        Intent opened = shadowOf(search.getActivity()).getNextStartedActivity();
        assertEquals("p102", opened.getStringExtra("ru.calvovo.www.pressindex.extras.message.id"));
        // The detail is built from the intent the row started, so it loads the id the row passed.
        SearchMessageDetailActivity detail = Robolectric.buildActivity(SearchMessageDetailActivity.class, opened).setup().get();

        // The content layout turns visible once the message has loaded.
        StandIn.waitFor(() -> detail.mLayoutMessageDetail.getVisibility() == View.VISIBLE);
        assertEquals("На МКАД заработали новые камеры контроля средней скорости", detail.mTextMessageTitle.getText().toString());
        assertEquals("Информагентство «Полдень»", detail.mTextMassmedia.getText().toString());
        // The body goes into the WebView as data with a base URL, so it is checked through the
        // WebView's shadow.
        assertTrue(shadowOf(detail.mWebViewMessage).getLastLoadDataWithBaseURL().data.contains("Штрафы начнут приходить"));

        detail.onOptionsItemSelected(new RoboMenuItem(R.id.favorite_status));
        // The toggle goes to the server, so the presenter's state is polled before the server is
        // asked.
        StandIn.waitFor(() -> detail.mPresenter.isFavorite());
        assertTrue(FavoriteMessagesTest.favoriteOnServer(mServer, "p102"));

        // The zoom goes both to the WebView and to ApplicationRepository, so it is kept beyond
        // this screen.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.font_size_increase));
        assertEquals(110, detail.mWebViewMessage.getSettings().getTextZoom());
        assertEquals(110, ApplicationRepository.getInstance().getTextZoom());

        // NAMES is static and outlives each test, so it is cleared before printing. Exactly one
        // job is then expected, named after the app.
        PrintJobs.NAMES.clear();
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.print));
        assertEquals(Arrays.asList(detail.getString(R.string.app_name) + " Document"), PrintJobs.NAMES);

        // The mail item opens ShareActivity with this message rather than a mail app directly.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.send_email));
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("p102", ((BaseMessage) share.getSerializableExtra("ru.calvovo.www.pressindex.extras.message")).getId());

        StandIn.click(detail.findViewById(R.id.button_play_video));
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The video address is built from the server's base URL and the message id.
        assertEquals(mServer.url() + "media/videos/p102.mp4", video.getStringExtra("ru.calvovo.pressindex.extras.video.url"));

        detail.onBackPressed();
        // After back, the list's row for p102 shows the star, and the row above it, p101, stays
        // without one.
        StandIn.waitFor(() -> star(list, 2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, star(list, 1).getVisibility());
    }

    @Test
    public void mailAfterAFailedLoadOpensNothing() {
        SearchMessageDetailActivity detail = StandIn.failedLoad(mServer, SearchMessageDetailActivity.class,
                host -> SearchMessageDetailActivity.start(host, "p102"));
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.send_email));
        // With nothing loaded there is no message to share, so no activity starts.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
