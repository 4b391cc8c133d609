/*
 * Holds filter state for topic queries as four lists of checkable options: sources, tonalities,
 * periods and objects. It turns the checked options into query values. The getSelected methods
 * scan a list in order and either join checked ids or names with commas, or return the first
 * checked period. A missing or empty list yields an empty string, an empty list or null. copy()
 * builds new lists so an edited filter can be dropped without changing this one.
 */
package ru.calvovo.www.pressindex.repository.topics.models.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.calvovo.www.pressindex.CONST;

public class TopicFilter implements Serializable {
    private List<TopicFilterSource> filterSource;
    private List<TopicFilterTonality> filterTonality;
    private List<TopicFilterPeriod> filterPeriod;
    private List<TopicFilterObject> filterObject;

    public TopicFilter(
        List<TopicFilterSource> pFilterSourceList,
        List<TopicFilterTonality> pFilterTonalityList,
        List<TopicFilterPeriod> pFilterPeriodList,
        List<TopicFilterObject> pFilterObjectList
    ) {
        // Stores the given lists by reference, so changes made through the getters are visible to
        // whoever passed them in.
        this.filterSource = pFilterSourceList;
        this.filterTonality = pFilterTonalityList;
        this.filterPeriod = pFilterPeriodList;
        this.filterObject = pFilterObjectList;
    }

    /**
     * Builds fresh lists filled with the clone() or copy() result of each element, so adding or
     * removing options here never changes the source filter's lists. All four lists of the source
     * must be non-null, because they are iterated without a null check.
     */
    public TopicFilter(TopicFilter pTopicFilter) {
        this.filterSource = new ArrayList<>();
        this.filterTonality = new ArrayList<>();
        this.filterPeriod = new ArrayList<>();
        this.filterObject = new ArrayList<>();

        for (TopicFilterSource source : pTopicFilter.getFilterSource()) {
            this.filterSource.add(source.clone());
        }

        for (TopicFilterTonality tonality : pTopicFilter.getFilterTonality()) {
            this.filterTonality.add(tonality.clone());
        }

        for (TopicFilterPeriod period : pTopicFilter.getFilterPeriod()) {
            this.filterPeriod.add(period.copy());
        }

        for (TopicFilterObject object : pTopicFilter.getFilterObject()) {
            this.filterObject.add(object.clone());
        }
    }

    public List<TopicFilterSource> getFilterSource() {
        return filterSource;
    }

    public List<TopicFilterTonality> getFilterTonality() {
        return filterTonality;
    }

    public List<TopicFilterPeriod> getFilterPeriod() {
        return filterPeriod;
    }

    public List<TopicFilterObject> getFilterObject() {
        return filterObject;
    }

    /**
     * Returns the first checked period in list order, or null when the list is null, empty or has
     * nothing checked.
     */
    public TopicFilterPeriod getSelectedPeriod() {
        if (this.filterPeriod == null || this.filterPeriod.size() == 0) {
            return null;
        }

        for (TopicFilterPeriod period : this.filterPeriod) {
            if (period.isChecked()) {
                return period;
            }
        }

        return null;
    }

    /**
     * Joins the ids of checked sources in list order with commas: checked ids 3 and 7 build "3,7,"
     * and the last character is cut to give "3,7". With nothing checked the trim step is skipped
     * and the result stays empty.
     */
    public String getSelectedSources() {
        List<TopicFilterSource> filterSources = new ArrayList<>();
        String result = "";

        if (this.filterSource == null || this.filterSource.size() == 0) {
            return result;
        }

        for (TopicFilterSource source : this.filterSource) {
            if (source.isChecked()) {
                filterSources.add(source);
            }
        }

        if (filterSources.size() > 0) {
            result = "";

            for (TopicFilterSource source : filterSources) {
                result += source.getId();

                result += ",";
            }

            // Убираем с конца запятую
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Возвращаем список выделенных объектов в строку
     *
     * @return Список выделенных объектов в строку
     */
    public String getSelectedObjects() {
        String result = "";
        List<TopicFilterObject> selectedObjectList = new ArrayList<>();

        if (this.filterObject == null || this.filterObject.size() == 0) {
            return result;
        }

        for (TopicFilterObject object : this.filterObject) {
            if (object.isChecked()) {
                selectedObjectList.add(object);
            }
        }

        // This is the same join as in getSelectedSources, applied to object ids. The trim only
        // runs after at least one id and comma were appended, so it never cuts an empty string.
        if (selectedObjectList.size() > 0) {
            result = "";

            for (TopicFilterObject object : selectedObjectList) {
                result += object.getId();

                result += ",";
            }

            // Убираем с конца запятую
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Возвращаем идентификаторы выделенных объектов
     *
     * @return Список идентификаторов выделенных объектов
     */
    public List<Integer> getSelectedObjectsIds() {
        // Unlike getSelectedObjects, this returns the ids as a list, which is new on each call and
        // never null.
        List<Integer> result = new ArrayList<>();

        if (this.filterObject == null || this.filterObject.size() == 0) {
            return result;
        }

        for (TopicFilterObject object : this.filterObject) {
            if (object.isChecked()) {
                result.add(object.getId());
            }
        }

        return result;
    }

    /**
     * Builds a comma-joined list of checked tonality names, returning an empty string for a
     * missing list or no usable selection.
     */
    public String getSelectedSentiment() {
        List<TopicFilterTonality> filterTonalityList = new ArrayList<>();
        String result = "";

        if (this.filterTonality == null || this.filterTonality.size() == 0) {
            return result;
        }

        for (TopicFilterTonality tonality : this.filterTonality) {
            // Checked entries named "neutral" are left out. With positive and negative both
            // checked, the result is "positive,negative". An entry with a null name fails here,
            // because equals is called on it.
            if (tonality.isChecked() && !tonality.getName().equals(CONST.TONALITY_NEUTRAL)) {
                filterTonalityList.add(tonality);
            }
        }

        if (filterTonalityList.size() > 0) {
            result = "";

            for (TopicFilterTonality tonality: filterTonalityList) {
                result += tonality.getName();

                result += ",";
            }

            // Убираем с конца запятую
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Shorthand for the copy constructor; the result shares no list with this filter.
     */
    public TopicFilter copy() {
        return new TopicFilter(this);
    }
}
