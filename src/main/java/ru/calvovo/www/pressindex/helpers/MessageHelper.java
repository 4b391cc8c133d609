/*
 * Formats message data for display. It maps a sentiment key to an icon, turns a timestamp in
 * seconds into relative "time ago" text with an optional clock time, and builds publication counts
 * with plural forms. It also wraps content in HTML taken from string resources and opens links.
 * All text comes from resources looked up through BaseHelper's application context.
 */
package ru.calvovo.www.pressindex.helpers;

import static ru.calvovo.www.pressindex.CONST.DAYS;
import static ru.calvovo.www.pressindex.CONST.HOURS;
import static ru.calvovo.www.pressindex.CONST.HOURS_FORMAT;
import static ru.calvovo.www.pressindex.CONST.MINUTES;
import static ru.calvovo.www.pressindex.CONST.SENTIMENT_NEGATIVE;
import static ru.calvovo.www.pressindex.CONST.SENTIMENT_POSITIVE;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.calvovo.www.pressindex.R;

public class MessageHelper extends BaseHelper {

    /**
     * Null, empty or unrecognised values all fall back to the neutral icon.
     */
    public static int getSentimentIcon(final String pSentiment) {
        if (!TextUtils.isEmpty(pSentiment)) {
            if (pSentiment.equals(SENTIMENT_POSITIVE)) {
                return R.drawable.ic_sentiment_positive;
            } else if (pSentiment.equals(SENTIMENT_NEGATIVE)) {
                return R.drawable.ic_sentiment_negative;
            }
        }
        return R.drawable.ic_sentiment_neutral;
    }

    /**
     * pTimestamp is in seconds since the epoch: it is compared with currentTimeMillis divided by
     * 1000, and multiplied by 1000 to build the Date.
     */
    public static String getFormattedPassedTime(final long pTimestamp, final boolean pIsShort) {
        final long secondsPassed = getCurrentTimestamp() - pTimestamp;

        // Timestamps equal to now or in the future show the "now" text instead of a negative
        // count.
        if (secondsPassed <= 0) {
            return getString(R.string.time_publication_now);
        }

        // The largest unit that is not zero wins, by integer division. For 7500 seconds, days is 0
        // and hours is 2, so the hours text is used with 2.
        final long daysPassed = secondsPassed / DAYS;
        final long hoursPassed = secondsPassed / HOURS;
        final long minutesPassed = secondsPassed / MINUTES;

        String result;

        if (daysPassed > 0) {
            result = getString(R.string.days_passed, daysPassed);
        } else if (hoursPassed > 0) {
            result = getString(R.string.hours_passed, hoursPassed);
        } else if (minutesPassed > 0) {
            result = getString(R.string.minutes_passed, minutesPassed);
        } else {
            result = getString(R.string.seconds_passed, secondsPassed);
        }

        if (!pIsShort) {
            // The long form appends the in-string, formatted with the hour and minute in the
            // device's default time zone.
            result += getString(R.string.in, new SimpleDateFormat(HOURS_FORMAT).format(new Date(pTimestamp * 1000)));
        }

        return result;
    }

    /**
     * Android picks the plural form for pCount using the current locale's rules, and the number
     * goes in front separated by a space.
     */
    public static String getPublicationPlural(final int pCount) {
        return String.valueOf(pCount) + " " + getContext().getResources()
                .getQuantityString(R.plurals.plurals_publication, pCount);
    }

    public static String getPublicationPluralByStory(final int pCount) {
        return String.valueOf(pCount) + " " + getContext().getResources()
                .getQuantityString(R.plurals.plurals_publication_by_story, pCount);
    }

    private static long getCurrentTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Pieces are joined in a fixed order: start, style, body start, content, body end, end.
     * pContent is inserted unchanged.
     */
    public static String buildHtmlContent(final String pContent) {
        return getString(R.string.html_start) + getString(R.string.html_style)
                + getString(R.string.html_body_start) + pContent + getString(R.string.html_body_end)
                + getString(R.string.html_end);
    }

    public static void openUrl(final String pUrl) {
        if (TextUtils.isEmpty(pUrl)) {
            return;
        }

        try {
            final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            // NEW_TASK is set because the launch uses the application context rather than an
            // activity.
            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.launchUrl(getContext(), Uri.parse(pUrl));
        } catch (Exception ex) {
            ex.printStackTrace();
            // Fall back to a plain browser intent when Custom Tabs cannot be launched
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the plain browser intent also fails, the error is only printed and nothing is
            // opened.
            try {
                getContext().startActivity(intent);
            } catch (Exception pE) {
                pE.printStackTrace();
            }
        }
    }

}
