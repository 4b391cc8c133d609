/*
 * Walks, under Robolectric, from the topics screen's story list into a story's detail, then into
 * one of its publications. There the test marks the publication as a favourite and checks that the
 * story's message list shows it on return. It then favourites a second publication through
 * TopicsRepository and sends the selection-updated broadcast, and checks that the detail list
 * reloads with it marked. setUp starts a StubServer and signs in with it, and tearDown stops it,
 * so each test gets its own server. The helpers share one pattern: bring a row into layout before
 * reading it, and build the next started activity from its own Intent.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.topics.TopicFragment;
import ru.calvovo.www.pressindex.ui.topics.TopicsTest;
import ru.calvovo.www.pressindex.ui.topics.messages.detail.TopicMessageDetailActivity;
import ru.calvovo.www.pressindex.ui.topics.stories.detail.TopicStoryDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicStoriesTest {

    /**
     * One per test: created in setUp and stopped in tearDown.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StandIn.start();
        // Must follow start, since signing in takes the server it returned.
        StandIn.signIn(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static View row(RecyclerView pRecycler, int pPosition) {
        // Scrolling first lays the position out, because RecyclerView keeps view holders only for
        // rows it has laid out.
        pRecycler.scrollToPosition(pPosition);
        return StandIn.row(pRecycler, pPosition).itemView;
    }

    private static <T extends Activity> T open(Activity pFrom, Class<T> pClass) {
        // getNextStartedActivity consumes the Intent it returns, so each call sees the activity
        // started after the one before.
        Intent intent = shadowOf(pFrom).getNextStartedActivity();
        // Fails the test if the click started a different screen than the one expected.
        assertEquals(pClass.getName(), intent.getComponent().getClassName());
        // Building from the captured Intent gives the new activity the same extras the app put in;
        // setup runs it through to resumed and visible.
        return Robolectric.buildActivity(pClass, intent).setup().get();
    }

    @Test
    public void storyDetailPagesMessagesTakesBackTheirFavouriteAndReloadsOnSelection() {
        TopicFragment fragment = TopicsTest.openTopics();
        RecyclerView stories = TopicsTest.list(fragment, 1);
        // Loading is asynchronous, so the test waits for the adapter to hold the 20 stories before
        // reading row 0.
        StandIn.waitFor(() -> stories.getAdapter().getItemCount() == 20);
        TopicStoryViewHolder story = (TopicStoryViewHolder) stories.findViewHolderForAdapterPosition(0);
        assertEquals("На МКАД заработали новые камеры контроля средней скорости", story.mStoryText.getText().toString());
        assertEquals("посл. 1 ч. назад", story.mTextLastMessage.getText().toString());
        // The detail's list is later expected to hold exactly this many items (24).
        assertEquals("24 публикации", story.mTextMessageCount.getText().toString());

        StandIn.click(story.mItemClickView);
        TopicStoryDetailActivity detail = open(fragment.getActivity(), TopicStoryDetailActivity.class);
        // The detail layout turns visible once its content has loaded; the texts are read only
        // after that.
        StandIn.waitFor(() -> detail.findViewById(R.id.layout_story_detail).getVisibility() == View.VISIBLE);
        assertTrue(StandIn.texts(detail).contains("Столичный вестник"));
        RecyclerView messages = detail.findViewById(R.id.recycler_story_messages);
        StandIn.waitFor(() -> messages.getAdapter().getItemCount() == 24);
        assertEquals("24 публикации по сюжету", ((TextView) detail.findViewById(R.id.story_messages_count)).getText().toString());

        // Row 0 of the detail's messages opens that publication's own detail screen.
        StandIn.click(row(messages, 0).findViewById(R.id.item_click));
        TopicMessageDetailActivity message = open(detail, TopicMessageDetailActivity.class);
        StandIn.waitFor(() -> message.findViewById(R.id.layout_message_detail).getVisibility() == View.VISIBLE);
        Menu menu = ((Toolbar) message.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.favorite_status, 0);
        // The icon switching to the active drawable shows the favourite request has finished, not
        // just that the menu item was tapped.
        StandIn.waitFor(() -> shadowOf(menu.findItem(R.id.favorite_status).getIcon()).getCreatedFromResId() == R.drawable.ic_small_favorite_active);
        message.onBackPressed();
        // After going back, the story detail's row 0 must show the favourites marker without any
        // explicit reload.
        StandIn.waitFor(() -> row(messages, 0).findViewById(R.id.favorites).getVisibility() == View.VISIBLE);

        // blockingFirst waits for the repository's first result, so the favourite is stored before
        // the broadcast asks for a reload.
        TopicsRepository.getInstance().addToFavorite("p102").blockingFirst();
        detail.sendBroadcast(new Intent("ru.calvovo.www.pressindex.topics.selection.updated"));
        // The count check keeps row(messages, 1) from being called while the list is empty or has
        // a single row during the reload.
        StandIn.waitFor(() -> messages.getAdapter().getItemCount() > 1
                && row(messages, 1).findViewById(R.id.favorites).getVisibility() == View.VISIBLE);
    }
}
