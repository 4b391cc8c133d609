/*
 * Holds the search settings: a period type string, an optional start and end date, and three
 * boolean search modes (title, author, proximity). The period type defaults to the one-week value
 * and is tested by the isPeriod methods. The dates only matter once both are set, which
 * isRangeInit reports. The date setters snap the start to the beginning of its day and the end to
 * the last millisecond of its day, and the ISO getters format those dates for a query. copy and
 * the copy constructor give an independent instance whose dates are cloned.
 */
package ru.calvovo.www.pressindex.repository.search.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ru.calvovo.www.pressindex.CONST;

/**
 * Модель настроек поиска
 */
public class SearchFilter implements Serializable {

    /**
     * Compared case-insensitively with three literals by isPeriodWeek, isPeriodMonth and
     * isPeriodRange; any other value makes all three false, and a null value makes them throw.
     */
    private String mPeriodType;
    /**
     * Null until setStartDate is called; the ISO getters throw on null, so callers check
     * isRangeInit first.
     */
    private Date mStartDate;
    private Date mEndDate;

    private boolean mFilterTitle;
    private boolean mFilterAuthor;
    private boolean mFilterProximity;

    /**
     * Конструктор для создания SearchFilter из существующего SearchFilter pSearchFilter
     * @param pSearchFilter - существующий SearchFilter
     */
    public SearchFilter(SearchFilter pSearchFilter) {
        mPeriodType = pSearchFilter.getPeriodType();
        // Dates are cloned, so the two filters never share a Date object.
        if (pSearchFilter.getStartDate() != null) {
            mStartDate = (Date) pSearchFilter.getStartDate().clone();
        }
        if (pSearchFilter.getEndDate() != null) {
            mEndDate = (Date) pSearchFilter.getEndDate().clone();
        }
        mFilterTitle = pSearchFilter.isFilterTitle();
        mFilterAuthor = pSearchFilter.isFilterAuthor();
        mFilterProximity = pSearchFilter.isFilterProximity();
    }

    public SearchFilter() {
        mPeriodType = CONST.ID_FILTER_WEEK;
    }

    /**
     * Назначение типа периода
     * @param pPeriodType тип периода поиска
     */
    public void setPeriodType(String pPeriodType) {
        mPeriodType = pPeriodType;
    }

    /**
     * Назначение начальной даты периода
     * @param pStartDate - начальная дата периода
     */
    public void setStartDate(Date pStartDate) {
        // Calendar.getInstance uses the device's default time zone, so the day boundary is local;
        // a start of 14:35 becomes 00:00:00.000 of the same day, and a null date throws here.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(pStartDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mStartDate = calendar.getTime();
    }

    /**
     * Назначение конечной даты периода
     * @param pEndDate - конечная дата периода
     */
    public void setEndDate(Date pEndDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(pEndDate);
        // Sets the last millisecond of the day, so an end of 09:10 becomes 23:59:59.999 the same
        // day and the range includes the whole end day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        mEndDate = calendar.getTime();
    }

    /**
     * Назначение режима поиска по заголовку
     */
    public void setFilterTitle(boolean pFilterTitle) {
        mFilterTitle = pFilterTitle;
    }

    /**
     * Назначение режима поиска по автору
     * @param pFilterAuthor - режим поиска по автору
     */
    public void setFilterAuthor(boolean pFilterAuthor) {
        mFilterAuthor = pFilterAuthor;
    }

    /**
     * Назначение режима поиска уточнений
     * @param pFilterProximity - режим поиска уточнений
     */
    public void setFilterProximity(boolean pFilterProximity) {
        mFilterProximity = pFilterProximity;
    }

    /**
     * Возвращает тип периода поиска
     * @return - тип периода поиска
     */
    public String getPeriodType() {
        return mPeriodType;
    }

    /**
     * Возвращает начальную дату периода поиска
     * @return - начальная дата периода
     */
    public Date getStartDate() {
        return mStartDate;
    }

    /**
     * Возвращает конечную дату периода поиска
     * @return - конечная дата период
     */
    public Date getEndDate() {
        return mEndDate;
    }

    /**
     * Возвращает состояние режима поиска по заголовку
     * @return - состояние режима поиска по заголовку
     */
    public boolean isFilterTitle() {
        return mFilterTitle;
    }

    /**
     * Возвращает состояние режима поиска по автору
     * @return - состояние режима поиска по автору
     */
    public boolean isFilterAuthor() {
        return mFilterAuthor;
    }

    /**
     * Возвращает состояние режима поиска уточнений
     * @return - состояние режима поиска уточнений
     */
    public boolean isFilterProximity() {
        return mFilterProximity;
    }

    /**
     * Возвращает является период поиска одинной неделей
     * @return является ли период одиной неделей
     */
    public boolean isPeriodWeek() {
        return mPeriodType.equalsIgnoreCase(CONST.ID_FILTER_WEEK);
    }

    /**
     * Возвращает является период поиска месяцем
     * @return является ли период месяцем
     */
    public boolean isPeriodMonth() {
        return mPeriodType.equalsIgnoreCase(CONST.ID_FILTER_MONTH);
    }

    /**
     * Возвращает является период поиска заданным
     * @return является ли период заданным
     */
    public boolean isPeriodRange() {
        return mPeriodType.equalsIgnoreCase(CONST.ID_FILTER_RANGE_DAYS);
    }

    /**
     * Возвращает заполнены ли начальная и конечная поисковые даты
     * @return - заполнены ли начальная и конечная поисковые даты
     */
    public boolean isRangeInit() {
        return mStartDate != null && mEndDate != null;
    }

    /**
     * Создание копии фильтра поиска
     * @return - копия фильтра поиска
     */
    public SearchFilter copy() {
        return new SearchFilter(this);
    }


    /**
     * Переводит поисковый фильтра к формату строки с ISO-8601 начальной даты поиска
     * @return отформатированная строки
     */
    public String getStartDateISO() {
        // The pattern gives seconds precision and an offset without a colon, such as +0300, in the
        // default time zone; a new formatter is made on each call.
        return new SimpleDateFormat(CONST.FILTER_DATE_FORMAT_ISO_8601).format(mStartDate);
    }

    /**
     * Переводит поисковый фильтра к формату строки с ISO-8601 конечной даты поиска
     * @return отформатированная строка
     */
    public String getEndDateISO() {
        return new SimpleDateFormat(CONST.FILTER_DATE_FORMAT_ISO_8601).format(mEndDate);
    }
}
