package ru.calvovo.www.pressindex.ui.daily.messages.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import ru.calvovo.www.pressindex.Gestures;
import ru.calvovo.www.pressindex.PrintJobs;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.BaseMessage;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.daily.messages.detail.publication.detail.DailyMessagePublicationDetailActivity;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily message detail: the message, its publications with paging and refresh, its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintJobs.class)
public class DailyMessageDetailTest {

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

    /** Opens the detail of a daily message as its row in the rubric list does. */
    static DailyMessageDetailActivity open(String pId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DailyMessageDetailActivity.start(host, pId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DailyMessageDetailActivity activity = Robolectric.buildActivity(DailyMessageDetailActivity.class, intent).setup().get();
        // open returns only after the publication part is visible, so tests start from a loaded
        // message.
        StandIn.waitFor(() -> activity.mLayoutMessagePublications.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void showsMessageWithPublicationsPagesAndRefreshes() throws Exception {
        DailyMessageDetailActivity activity = open("d1");
        assertEquals(View.VISIBLE, activity.mLayoutMessageDetail.getVisibility());
        assertEquals("На МКАД заработали новые камеры контроля средней скорости", activity.mTextMessageTitle.getText().toString());
        assertEquals("Столичный вестник", activity.mTextMassmedia.getText().toString());
        // The count comes from the server data, and it matches the 24 rows expected below.
        assertEquals("24 публикации по сюжету", activity.mMessagePublicationsCount.getText().toString());
        assertEquals(View.GONE, activity.mProgress.getVisibility());

        StandIn.waitFor(() -> activity.mRecyclerDailyMessagePublications.getAdapter().getItemCount() == 24);

        Gestures.pull(activity.mSwipeRefreshLayout);
        // While the refresh runs, the message part is hidden.
        assertEquals(View.GONE, activity.mLayoutMessageDetail.getVisibility());
        // While the main thread stands still, the reply does not fill the list the adapter reads.
        long end = System.currentTimeMillis() + 2000;
        while (activity.mPresenter.getDailyMessagePublications().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10);
        // Polling lasts up to 2 s with no looper run. An empty list at the end shows that the
        // reply is handed over only through the main thread.
        assertEquals(0, activity.mPresenter.getDailyMessagePublications().size());
        // A layout that comes as soon as the list fills finds the adapter already told of the rows.
        end = System.currentTimeMillis() + 2000;
        while (activity.mPresenter.getDailyMessagePublications().isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).runOneTask();
        // The looper is stepped one task at a time above, so this layout is requested at the first
        // moment the presenter's list is no longer empty.
        activity.mRecyclerDailyMessagePublications.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.waitFor(() -> activity.mLayoutMessageDetail.getVisibility() == View.VISIBLE);
        // The refresh indicator must be cleared once the reload has been shown.
        assertFalse(activity.mSwipeRefreshLayout.isRefreshing());
        // The reloaded publications page on again, as all of them show at once.
        StandIn.waitFor(() -> activity.mRecyclerDailyMessagePublications.getAdapter().getItemCount() == 24);
    }

    @Test
    public void menuChangesTextSizeSendsByEmailAndPrints() {
        // The zoom is stored before the screen opens, so the web view starts at 140. One increase
        // then reaches 150, where the increase item turns disabled.
        ApplicationRepository.getInstance().setTextZoom(140);
        DailyMessageDetailActivity activity = open("d1");
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();

        menu.performIdentifierAction(R.id.font_size_increase, 0);
        assertEquals(150, activity.mWebViewMessage.getSettings().getTextZoom());
        // The new zoom is written back to ApplicationRepository, not only set on this web view.
        assertEquals(150, ApplicationRepository.getInstance().getTextZoom());
        assertFalse(menu.findItem(R.id.font_size_increase).isEnabled());
        menu.performIdentifierAction(R.id.font_size_reduce, 0);
        assertEquals(140, activity.mWebViewMessage.getSettings().getTextZoom());
        assertTrue(menu.findItem(R.id.font_size_increase).isEnabled());

        menu.performIdentifierAction(R.id.send_email, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("d1", ((BaseMessage) share.getSerializableExtra("ru.calvovo.www.pressindex.extras.message")).getId());

        // NAMES is static, so it is cleared first and only this print's job name is compared.
        PrintJobs.NAMES.clear();
        menu.performIdentifierAction(R.id.print, 0);
        assertEquals(Arrays.asList("Прессиндекс Document"), PrintJobs.NAMES);
    }

    @Test
    public void publicationRowSwipesToFavouriteAndShareOpensSourceAndDetail() {
        DailyMessageDetailActivity activity = open("d1");
        DailyMessagePublicationViewHolder row = (DailyMessagePublicationViewHolder)
                activity.mRecyclerDailyMessagePublications.findViewHolderForAdapterPosition(0);
        // Row 0's publication is not a favourite before the swipe.
        assertEquals(View.GONE, row.mMessageFavorite.getVisibility());

        Gestures.swipeOpen(row.mSwipeLayout);
        assertEquals(View.VISIBLE, row.mSwipeButtonLayout.getVisibility());
        StandIn.click(row.mButtonFavorite);
        StandIn.waitFor(() -> row.mMessageFavorite.getVisibility() == View.VISIBLE);
        // The favourite mark shows only after the server's reply, which is why the test waits for
        // it and then looks for the confirmation text.
        assertTrue(StandIn.texts(activity).contains("Добавлено в избранное"));

        StandIn.click(row.mButtonShare);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("p101", ((BaseMessage) share.getSerializableExtra("ru.calvovo.www.pressindex.extras.message")).getId());

        StandIn.click(row.mMassmediaText);
        Intent source = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, source.getAction());
        // Tapping the outlet name opens the publication's own URL in an ACTION_VIEW intent.
        assertEquals("https://vestnik.example/news/p101", source.getDataString());

        StandIn.click(row.mItemClickView);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyMessagePublicationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d1", detail.getStringExtra("ru.calvovo.pressindex.extras.daily.message.id"));
        // The publication detail receives both the message id and the publication id.
        assertEquals("p101", detail.getStringExtra("ru.calvovo.pressindex.extras.daily.message.publication.id"));
    }

    /**
     * This test covers a favourite reply that arrives after the row has been rebound to another
     * publication, so the mark must follow the publication that was tapped and not the row.
     */
    @Test
    public void favouriteReplyAfterTheRowShowsAnotherPublicationMarksTheOneTapped() {
        DailyMessageDetailActivity activity = open("d1");
        DailyMessagePublicationViewHolder row = StandIn.row(activity.mRecyclerDailyMessagePublications, 0);
        Gestures.swipeOpen(row.mSwipeLayout);
        // performClick is called without running the looper, so the favourite request is still
        // pending when the row is rebound.
        row.mButtonFavorite.performClick();
        // The row is bound to the second publication before the reply comes.
        activity.mRecyclerDailyMessagePublications.getAdapter().bindViewHolder(row, 1);
        StandIn.waitFor(() -> StandIn.texts(activity).contains("Добавлено в избранное"));
        // The rebound row shows publication 1, which was not marked, so its star stays hidden.
        assertEquals(View.GONE, row.mMessageFavorite.getVisibility());
        activity.mRecyclerDailyMessagePublications.getAdapter().bindViewHolder(row, 0);
        // Binding the row back to position 0 shows the star, which proves the reply marked p101,
        // the publication that was tapped.
        assertEquals(View.VISIBLE, row.mMessageFavorite.getVisibility());
    }
}
