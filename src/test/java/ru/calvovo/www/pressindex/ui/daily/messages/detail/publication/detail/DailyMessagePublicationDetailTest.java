/*
 * Drives the publication detail screen of a daily message under Robolectric against a StubServer
 * that setUp starts and signs into and tearDown stops. A test reaches the screen through open
 * (host activity, then daily message d1, then a tap on its first publication row, then the detail)
 * or through StandIn's failed-load helpers, which start the detail directly with d1 and p101. The
 * tests check the shown publication, the toolbar menu items, the video link, and what the list row
 * or the closing broadcast learns when the detail is left. The text zoom lives in the
 * ApplicationRepository singleton, so tests that depend on it set it before opening the screen.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail.publication.detail;

import android.app.Activity;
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
import ru.calvovo.www.pressindex.ui.daily.messages.detail.DailyMessageDetailActivity;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;
import ru.calvovo.www.pressindex.ui.video.VideoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The detail of a publication of a daily message, opened from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintJobs.class)
public class DailyMessagePublicationDetailTest {

    private StubServer mServer;
    /**
     * Publications list of the daily message screen that open built; starOfFirstRow reads it, so
     * it is null until open has run.
     */
    private RecyclerView mList;

    @Before
    public void setUp() {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Opens daily message d1 and, by a tap on its first publication, that publication's detail. */
    private DailyMessagePublicationDetailActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DailyMessageDetailActivity.start(host, "d1");
        // The daily message screen is built from the intent start handed to the host, so it gets
        // exactly the extras start put there.
        Activity list = Robolectric.buildActivity(DailyMessageDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        mList = list.findViewById(R.id.recycler_daily_message_publications);
        StandIn.click(StandIn.row(mList, 0).itemView.findViewById(R.id.item_click));
        DailyMessagePublicationDetailActivity detail = Robolectric.buildActivity(DailyMessagePublicationDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail loads asynchronously and its layout turns visible only once the publication
        // has arrived; asserting before this would read empty views.
        StandIn.waitFor(() -> detail.mLayoutMessageDetail.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The favourite star of the list's first row (a changed row is bound anew). */
    private View starOfFirstRow() {
        return mList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favorites);
    }

    @Test
    public void showsPublicationTogglesFavouritePlaysVideoAndItsRowFollowsOnBack() {
        DailyMessagePublicationDetailActivity detail = open();
        assertEquals("На МКАД заработали новые камеры контроля средней скорости", detail.mTextMessageTitle.getText().toString());
        assertEquals("Столичный вестник", detail.mTextMassmedia.getText().toString());
        assertEquals(View.VISIBLE, detail.mVideoView.getVisibility());
        assertEquals(View.VISIBLE, detail.mVideoImage.getVisibility());

        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        // The star tap is answered asynchronously, so the test waits until the icon is rebuilt
        // from the active drawable instead of asserting at once.
        menu.performIdentifierAction(R.id.favorite_status, 0);
        StandIn.waitFor(() -> shadowOf(menu.findItem(R.id.favorite_status).getIcon()).getCreatedFromResId() == R.drawable.ic_small_favorite_active);

        StandIn.click(detail.findViewById(R.id.button_play_video));
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The video address is the stub server's base URL plus the media path of the publication,
        // here ending in p101.mp4 for publication p101.
        assertEquals(mServer.url() + "media/videos/p101.mp4", video.getStringExtra("ru.calvovo.pressindex.extras.video.url"));

        // The row still shows no star while the detail is open; the list learns of the new
        // favourite only when the detail closes, and the wait covers the asynchronous rebind after
        // back.
        assertEquals(View.GONE, starOfFirstRow().getVisibility());
        detail.onBackPressed();
        StandIn.waitFor(() -> starOfFirstRow().getVisibility() == View.VISIBLE);
    }

    @Test
    public void menuChangesTextSizeSendsByEmailAndPrints() {
        // Worked number: starting at 60, one reduce step gives 50 in both the WebView and the
        // repository, and at 50 the reduce item is disabled, so a step is 10 and 50 is the floor.
        ApplicationRepository.getInstance().setTextZoom(60);
        DailyMessagePublicationDetailActivity detail = open();
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();

        menu.performIdentifierAction(R.id.font_size_reduce, 0);
        assertEquals(50, detail.mWebViewMessage.getSettings().getTextZoom());
        assertEquals(50, ApplicationRepository.getInstance().getTextZoom());
        assertFalse(menu.findItem(R.id.font_size_reduce).isEnabled());

        menu.performIdentifierAction(R.id.send_email, 0);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("p101", ((BaseMessage) share.getSerializableExtra("ru.calvovo.www.pressindex.extras.message")).getId());

        // PrintJobs keeps job names in a static list that outlives a single test, so it is emptied
        // first to see exactly the one job this print makes.
        PrintJobs.NAMES.clear();
        menu.performIdentifierAction(R.id.print, 0);
        assertEquals(Arrays.asList("Прессиндекс Document"), PrintJobs.NAMES);
    }

    @Test
    public void textSizeTappedWithNoTextShownIsKeptForTheText() {
        ApplicationRepository.getInstance().setTextZoom(100);
        // failedLoad returns a detail whose publication never loaded; the increase tap must still
        // move the stored zoom from 100 to 110 for text shown later.
        DailyMessagePublicationDetailActivity detail = StandIn.failedLoad(mServer, DailyMessagePublicationDetailActivity.class,
                host -> DailyMessagePublicationDetailActivity.start(host, "d1", "p101"));
        ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.font_size_increase, 0);
        assertEquals(110, ApplicationRepository.getInstance().getTextZoom());
    }

    @Test
    public void backAfterFailedLoadClosesAndTellsTheListNotFavourite() {
        Intent sent = StandIn.backAfterFailedLoad(mServer, DailyMessagePublicationDetailActivity.class,
                host -> DailyMessagePublicationDetailActivity.start(host, "d1", "p101"));
        assertEquals("ru.calvovo.pressindex.daily.message.publication.update.from_detail", sent.getAction());
        // The default passed is true, so the assertion holds only when the extra is present and
        // false.
        assertFalse(sent.getBooleanExtra("ru.calvovo.www.pressindex.extras.message.favorite", true));
    }
}
