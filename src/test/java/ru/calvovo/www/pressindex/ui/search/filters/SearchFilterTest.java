/*
 * Robolectric tests of SearchFilterActivity as reached from the search screen, with results read
 * back on the ALL tab through SearchTest's helpers. openFilter presses the toolbar's filter item
 * and builds the filter activity from the intent the fragment started. apply presses the apply
 * item and checks that the filter finishes. The tests cover the title and exact-word options, the
 * period choices, and a custom date range set through DatePickerDialog. The found counts follow
 * from the server's data and the filter params it receives.
 */
package ru.calvovo.www.pressindex.ui.search.filters;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.stub.StubServer;
import ru.calvovo.www.pressindex.ui.search.SearchFragment;
import ru.calvovo.www.pressindex.ui.search.SearchTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.calvovo.www.pressindex.ui.search.SearchTest.ALL;
import static ru.calvovo.www.pressindex.ui.search.SearchTest.header;
import static ru.calvovo.www.pressindex.ui.search.SearchTest.page;

/** The search filter, opened from the search screen's toolbar; its params filter at the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {

    private StubServer mServer;

    /**
     * Each test gets its own server and signed-in user, so a filter applied in one test does not
     * reach the next.
     */
    @Before
    public void setUp() {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static SearchFilterActivity openFilter(SearchFragment pSearch) {
        // Robolectric does not launch the started activity. The filter is built from the recorded
        // intent, so it gets whatever extras the fragment put there.
        pSearch.onOptionsItemSelected(new RoboMenuItem(R.id.menu_filter));
        return Robolectric.buildActivity(SearchFilterActivity.class,
                shadowOf(pSearch.getActivity()).getNextStartedActivity()).setup().get();
    }

    private static void apply(SearchFilterActivity pFilter) {
        pFilter.onOptionsItemSelected(new RoboMenuItem(R.id.item_apply));
        assertTrue(pFilter.isFinishing());
    }

    @Test
    public void appliedFilterIsKeptAndReloadsTheTabsWithItsParams() {
        SearchFragment search = SearchTest.openSearch();
        SearchTest.search(search, "камер");
        // Waits for the first results before the filter opens, so the counts awaited after
        // applying come from the filtered reload.
        header(search, ALL);

        SearchFilterActivity filter = openFilter(search);
        // With no filter applied yet, the period defaults to a week.
        assertTrue(filter.mPeriodWeek.isChecked());
        // The clicks go to the rows around the checkboxes, which toggle them.
        StandIn.click(filter.findViewById(R.id.item_in_title_click));
        StandIn.click(filter.findViewById(R.id.item_exact_click));
        apply(filter);
        // Only two reports name the whole word in their title: "...штрафы с новых камер".
        StandIn.waitFor(() -> "Найдено: 2".equals(header(search, ALL)));

        filter = openFilter(search);
        // Opened again, the filter shows the options that were applied, so they are kept between
        // openings.
        assertTrue(filter.mInTitleCheckbox.isChecked() && filter.mExactCheckbox.isChecked());
        StandIn.click(filter.findViewById(R.id.item_in_title_click));
        StandIn.click(filter.findViewById(R.id.item_exact_click));
        apply(filter);
        // With both options cleared again, the same query matches as a substring anywhere within
        // the week, giving 30.
        StandIn.waitFor(() -> "Найдено: 30".equals(header(search, ALL)));
        // The monthly summary is ten days old: not in a week, in a month.
        SearchTest.search(search, "аварийность");
        // Under the week period the summary is not found, so the ALL tab shows its empty view.
        StandIn.waitFor(() -> page(search, ALL).findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
        filter = openFilter(search);
        filter.mPeriodMonth.performClick();
        apply(filter);
        StandIn.waitFor(() -> "Найдено: 2".equals(header(search, ALL)));
    }

    /**
     * Opens the date picker from a date label, sets the day and confirms it. It relies on the
     * latest dialog being the one this click opened.
     */
    private static void pick(View pDateLabel, Calendar pDay) {
        StandIn.click(pDateLabel);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH counts from zero, as the picker's month does, so it passes through
        // unchanged.
        dialog.updateDate(pDay.get(Calendar.YEAR), pDay.get(Calendar.MONTH), pDay.get(Calendar.DAY_OF_MONTH));
        StandIn.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void dateRangeFindsWholeDaysAlsoWhenOneDatePullsTheOther() {
        SearchFragment search = SearchTest.openSearch();
        SearchTest.search(search, "аварийность");
        SearchFilterActivity filter = openFilter(search);
        // Choosing a custom range shows the buttons for its two dates.
        filter.mPeriodRange.performClick();
        assertEquals(View.VISIBLE, filter.mPeriodButtonsLayout.getVisibility());

        // The two reports of the monthly summary came 240 and 241 hours ago.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.HOUR_OF_DAY, -240);
        Calendar first = Calendar.getInstance();
        first.add(Calendar.HOUR_OF_DAY, -241);
        // An end before today's start pulls the start to that day.
        pick(filter.mToDate, last);
        // Only the digits are compared, so the check does not depend on how the dates are
        // formatted. Equal digits mean the start moved to the end's day.
        assertEquals(filter.mToDate.getText().toString().replaceAll("\\D", ""), filter.mFromDate.getText().toString().replaceAll("\\D", ""));
        // The start day comes from 241 hours ago. Whatever the time of day, the range must cover
        // both reports' days in full for both to be found.
        pick(filter.mFromDate, first);
        apply(filter);
        StandIn.waitFor(() -> "Найдено: 2".equals(header(search, ALL)));
    }

    @Test
    public void endDatePickerOffersNoDayBeforeTheStart() {
        SearchFilterActivity filter = openFilter(SearchTest.openSearch());
        filter.mPeriodRange.performClick();
        Calendar start = Calendar.getInstance();
        // The start is ten days back, so the end picker's minimum can be told apart from today.
        start.add(Calendar.DAY_OF_MONTH, -10);
        pick(filter.mFromDate, start);

        StandIn.click(filter.mToDate);
        Calendar min = Calendar.getInstance();
        // Year and day of year are compared rather than millis, since the picker's minimum may
        // carry another time of day.
        min.setTimeInMillis(((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate());
        assertEquals(start.get(Calendar.YEAR), min.get(Calendar.YEAR));
        assertEquals(start.get(Calendar.DAY_OF_YEAR), min.get(Calendar.DAY_OF_YEAR));
    }
}
