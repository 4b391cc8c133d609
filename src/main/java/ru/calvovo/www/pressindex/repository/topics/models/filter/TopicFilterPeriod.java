/*
 * Describes one selectable time period for the topic filter: an id, a display name, a checked flag
 * and, for a custom range, from and to dates. setFrom and setTo snap the dates to the start and
 * end of their day in the default time zone. The ISO getters format those dates with a numeric
 * offset. getDefaultPeriods builds the stock list, and copy() duplicates an entry with its own
 * Date objects.
 */
package ru.calvovo.www.pressindex.repository.topics.models.filter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.calvovo.www.pressindex.CONST;

public class TopicFilterPeriod implements Serializable, Cloneable {
    private String mId;
    private String mName;
    private boolean mIsChecked;
    private Date mFrom;
    private Date mTo;

    public TopicFilterPeriod() {}

    public TopicFilterPeriod(String pId, String pName, boolean pIsCheckedValue) {
        mId = pId;
        mName = pName;
        mIsChecked = pIsCheckedValue;
    }

    public TopicFilterPeriod(String pId, String pName, boolean pIsCheckedValue, Date pFromDate, Date pToDate) {
        mId = pId;
        mName = pName;
        mIsChecked = pIsCheckedValue;
        mFrom = pFromDate;
        mTo = pToDate;
    }

    /**
     * Clones both dates when present, so a later setFrom or setTo on either object, which change a
     * Date in place, does not reach the other. Null dates stay null.
     */
    public TopicFilterPeriod(TopicFilterPeriod pTopicFilterPeriod) {
        this.mId = pTopicFilterPeriod.getId();
        this.mName = pTopicFilterPeriod.getName();
        this.mIsChecked = pTopicFilterPeriod.isChecked();

        if (pTopicFilterPeriod.getFrom() != null) {
            this.mFrom  = (Date) pTopicFilterPeriod.getFrom().clone();
        }

        if (pTopicFilterPeriod.getTo() != null) {
            this.mTo = (Date) pTopicFilterPeriod.getTo().clone();
        }
    }

    public String getId() {
        return mId;
    }

    public void setId(String pId) {
        this.mId = pId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String pName) {
        this.mName = pName;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setIsChecked(boolean pIsChecked) {
        mIsChecked = pIsChecked;
    }

    public Date getFrom() {
        return mFrom;
    }

    /**
     * Changes the passed Date itself to 00:00:00.000 of its day in the default time zone and keeps
     * that same object. The caller's Date is altered and shared with this period; for example, a
     * time of 14:35 becomes midnight at the start of that day. A null argument fails in
     * Calendar.setTime.
     */
    public void setFrom(Date pFromDate) {
        // Устанавливаем время 00:00:00.000
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(pFromDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        pFromDate.setTime(calendar.getTimeInMillis());

        this.mFrom = pFromDate;
    }

    public Date getTo() {
        return mTo;
    }

    /**
     * Mirrors setFrom but moves the passed Date to 23:59:59.999 of the same day, so a from and to
     * pair picked on one day covers that whole day.
     */
    public void setTo(Date pToDate) {
        // Устанавливаем время 23:59:59.999
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(pToDate);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        pToDate.setTime(calendar.getTimeInMillis());

        this.mTo = pToDate;
    }

    /**
     * Creates a new SimpleDateFormat on each call using the default time zone. Z writes an offset
     * such as +0300, and milliseconds are dropped. mFrom must be set first, which the range entry
     * from getDefaultPeriods is not.
     */
    public String getISO8601DateFrom() {
        return new SimpleDateFormat(CONST.FILTER_DATE_FORMAT_ISO_8601).format(this.mFrom);
    }

    public String getISO8601DateTo() {
        return new SimpleDateFormat(CONST.FILTER_DATE_FORMAT_ISO_8601).format(this.mTo);
    }

    /**
     * Returns a new list on each call with the week entry checked and the others unchecked, so
     * getSelectedPeriod on a fresh list gives the week entry. The range entry starts with null
     * dates.
     */
    public static List<TopicFilterPeriod> getDefaultPeriods() {
        List<TopicFilterPeriod> filterPeriodList = new ArrayList<>();

        filterPeriodList.add(new TopicFilterPeriod(CONST.ID_FILTER_THREE_HOURS, CONST.PERIOD_THREE_HOURS, false));
        filterPeriodList.add(new TopicFilterPeriod(CONST.ID_FILTER_DAY, CONST.PERIOD_DAY, false));
        filterPeriodList.add(new TopicFilterPeriod(CONST.ID_FILTER_WEEK, CONST.PERIOD_WEEK, true));
        filterPeriodList.add(new TopicFilterPeriod(CONST.ID_FILTER_MONTH, CONST.PERIOD_MONTH, false));
        filterPeriodList.add(new TopicFilterPeriod(CONST.ID_FILTER_RANGE_DAYS, CONST.PERIOD_PERIOD, false, null, null));

        return filterPeriodList;
    }

    public TopicFilterPeriod copy() {
        return new TopicFilterPeriod(this);
    }
}
