/*
 * Robolectric tests drive the search screen end to end against a StubServer that each test starts
 * and signs in to. openSearch builds MainActivity, waits for the topic load and opens the search
 * section. search, page, tab and header then type a query, reach a tab's page and list, and read
 * the found count in the list's first row. The filter, language, message and detail tests in the
 * sibling packages reuse these static helpers and the tab constants, so changing their signatures
 * or meaning breaks those tests too. The tests read and drive the fragment's package-visible
 * fields directly, such as mSearchEdit, mPager, mShortcutsView and the history views.
 */
package ru.calvovo.www.pressindex.ui.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The search screen, reached through the main screen's drawer, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Tab positions: mass media, social media, all. */
    public static final int NEWS = 0, SOCIAL = 1, ALL = 2;

    /**
     * A fresh server for each test: started in setUp and stopped in tearDown, so no searches,
     * history or favourites carry over between tests.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        // Sign-in comes before any activity is built, so every screen created in the test opens as
        // a signed-in user.
        mServer = StandIn.start();
        StandIn.signIn(mServer);
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so the next test can start its own server.
        mServer.stop();
    }

    /**
     * Returns a search fragment whose tabs can already take a query. Any test that builds
     * MainActivity itself must repeat the same wait before opening the section.
     */
    public static SearchFragment openSearch() {
        // setup() takes the activity through create, start and resume, so the drawer and fragment
        // container exist before the section is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The topic list's load ends in a broadcast that also reaches the search tabs.
        StandIn.waitFor(() -> TopicsRepository.getInstance().hasSelectedTopic());
        return StandIn.openSection(main, R.id.nav_search, SearchFragment.class);
    }

    /** Types the query and presses the keyboard's search action. */
    public static void search(SearchFragment pSearch, String pQuery) {
        // Setting the text alone starts nothing. The search runs from the editor action dispatched
        // on the next line, which calls the field's action listener on the test thread.
        pSearch.mSearchEdit.setText(pQuery);
        pSearch.mSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Asks the pager's adapter for the fragment at a tab position and returns its root view. That
     * is null until the pager has created that fragment's view.
     */
    public static View page(SearchFragment pSearch, int pTab) {
        return ((SearchPagerAdapter) pSearch.mPager.getAdapter()).getItem(pTab).getView();
    }

    /**
     * Index 0 of this list is the header row that holds the found count, so the results start at
     * index 1.
     */
    public static RecyclerView tab(SearchFragment pSearch, int pTab) {
        return page(pSearch, pTab).findViewById(R.id.recycler_search_messages);
    }

    /** The found count shown in a tab's header row, e.g. "Найдено: 24", after its rows came. */
    public static String header(SearchFragment pSearch, int pTab) {
        RecyclerView list = tab(pSearch, pTab);
        // StandIn.row waits until row 0 is bound, so a header call also serves to wait for a
        // search's first answer.
        return ((TextView) StandIn.row(list, 0).itemView.findViewById(R.id.text_count)).getText().toString();
    }

    @Test
    public void searchFillsTheTabsByTypeWithCountPagingRefreshAndEmptyView() {
        SearchFragment search = openSearch();
        SwipeRefreshLayout refresh = page(search, ALL).findViewById(R.id.swipe_refresh_layout);
        // The ALL tab's fragment is itself the refresh listener, so calling onRefresh on it stands
        // for a pull on that tab.
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) ((SearchPagerAdapter) search.mPager.getAdapter()).getItem(ALL);
        // A pull with no query yet loads nothing and stops its spinner.
        pull.onRefresh();
        assertFalse(refresh.isRefreshing());
        // "МКАД" names one story of 24 reports, told in turn by four news and two social sources.
        search(search, "МКАД");
        // Six sources telling 24 reports in turn give 4 each. The four news sources give 16 and
        // the two social sources 8, which add up to the ALL tab's 24.
        assertEquals("Найдено: 16", header(search, NEWS));
        assertEquals("Найдено: 8", header(search, SOCIAL));
        assertEquals("Найдено: 24", header(search, ALL));
        RecyclerView all = tab(search, ALL);
        // 21 rows are the header plus a first page of 20 reports; the other 4 reports are not
        // loaded yet.
        assertEquals(21, all.getAdapter().getItemCount());

        // Scrolling to the last loaded row asks for the next page. Its 4 reports bring the count
        // to 25, the header plus all 24.
        all.scrollToPosition(20);
        StandIn.waitFor(() -> all.getAdapter().getItemCount() == 25);
        // Row k shows report k - 1, told by source (k - 1) mod 6, e.g. row 24 by the sixth.
        all.scrollToPosition(24);
        assertEquals("Канал «Дорожный патруль»", ((TextView) StandIn.row(all, 24).itemView.findViewById(R.id.massmedia)).getText().toString());

        // A pull with a query running shows the spinner and reloads from the first page. The
        // paged-in rows are dropped, so the count falls back from 25 to 21.
        pull.onRefresh();
        assertTrue(refresh.isRefreshing());
        StandIn.waitFor(() -> all.getAdapter().getItemCount() == 21 && !refresh.isRefreshing());

        // A query with no matches leaves the list with no rows at all, not even the header. The
        // history stays hidden because the field is not empty.
        search(search, "абракадабра");
        StandIn.waitFor(() -> page(search, SOCIAL).findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, all.getAdapter().getItemCount());
        assertEquals(View.GONE, search.mHistoryQueriesRecycler.getVisibility());
    }

    @Test
    public void operatorShortcutsShowOnFocusInsertAtTheCursorAndSpeakTheServersLanguage() {
        SearchFragment search = openSearch();
        // Focus on the field alone brings up the operator buttons.
        search.mSearchEdit.requestFocus();
        assertEquals(View.VISIBLE, search.mShortcutsView.getVisibility());

        // The cursor at 6 sits right after "камеры". NOT is inserted there as " NOT ", so the
        // space already before "штрафы" makes two. The cursor then moves to the end of the whole
        // text, not to the end of the inserted operator.
        search.mSearchEdit.setText("камеры штрафы");
        search.mSearchEdit.setSelection(6);
        StandIn.click(search.getView().findViewById(R.id.btn_not));
        assertEquals("камеры NOT  штрафы", search.mSearchEdit.getText().toString());
        assertEquals(search.mSearchEdit.length(), search.mSearchEdit.getSelectionStart());

        // Each button's label must appear quoted in the server's query-language info, so the
        // shortcuts use the operators the server parses.
        String language = StandIn.get(mServer, "query_language/info");
        for (int id : new int[] {R.id.btn_and, R.id.btn_or, R.id.btn_not, R.id.btn_open_bracket, R.id.btn_close_bracket}) {
            String label = ((Button) search.getView().findViewById(id)).getText().toString();
            assertTrue(label, language.contains("\"" + label + "\""));
        }

        // The search action hides the shortcuts and takes focus from the field.
        search.mSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, search.mShortcutsView.getVisibility());
        assertFalse(search.mSearchEdit.hasFocus());
        // Of the 27 publications with "камеры", 3 do not speak of fines.
        assertEquals("Найдено: 3", header(search, ALL));
    }

    @Test
    public void historyShowsWithAnEmptyFieldRunsATappedQueryAndReloadsOnRefresh() throws Exception {
        SearchFragment search = openSearch();
        RecyclerView history = search.mHistoryQueriesRecycler;
        // A user with no searches yet gets the empty-history view and an empty adapter.
        StandIn.waitFor(() -> search.mEmptyHistoryQueries.getVisibility() == View.VISIBLE);
        assertEquals(0, history.getAdapter().getItemCount());

        // A search made elsewhere, e.g. on another device of the same user.
        StandIn.get(mServer, "search?query=" + URLEncoder.encode("светофор", "UTF-8"));
        // The history changes only on the server, so it shows in the list only after this refresh
        // button reloads it.
        StandIn.click(search.getView().findViewById(R.id.button_refresh_history));
        StandIn.waitFor(() -> history.getAdapter().getItemCount() == 1 && history.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, search.mEmptyHistoryQueries.getVisibility());

        // A tap on a history entry puts its query in the field, hides the history and runs that
        // search.
        StandIn.click(history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_click));
        assertEquals("светофор", search.mSearchEdit.getText().toString());
        assertEquals(View.GONE, history.getVisibility());
        assertEquals("Найдено: 4", header(search, ALL));

        search(search, "МКАД");
        assertEquals("Найдено: 24", header(search, ALL));
        // Searching with an empty field brings the history back. It now holds both queries, newest
        // first, so "МКАД" is at position 0.
        search(search, "");
        assertEquals(View.VISIBLE, history.getVisibility());
        StandIn.waitFor(() -> history.getAdapter().getItemCount() == 2 && history.findViewHolderForAdapterPosition(0) != null);
        assertEquals("МКАД", ((TextView) history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_text)).getText().toString());
    }
}
