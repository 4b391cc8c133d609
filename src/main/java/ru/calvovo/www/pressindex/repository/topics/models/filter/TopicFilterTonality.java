/*
 * One sentiment option for the topic filter: a name with a checked flag. getDefaultTonalities
 * gives positive and negative, both unchecked, and clone() copies an option for TopicFilter's copy
 * constructor.
 */
package ru.calvovo.www.pressindex.repository.topics.models.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.calvovo.www.pressindex.CONST;

public class TopicFilterTonality implements Serializable, Cloneable {
    private String name;

    private boolean isChecked;

    public TopicFilterTonality() {

    }

    public TopicFilterTonality(String pName, boolean pIsChecked) {
        this.name = pName;
        this.isChecked = pIsChecked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Builds a new list on each call and includes no neutral entry, in line with
     * getSelectedSentiment dropping neutral.
     */
    public static List<TopicFilterTonality> getDefaultTonalities() {
        List<TopicFilterTonality> filterTonalityList = new ArrayList<>();

        filterTonalityList.add(new TopicFilterTonality(CONST.TONALITY_POSITIVE, false));
        filterTonalityList.add(new TopicFilterTonality(CONST.TONALITY_NEGATIVE, false));

        return filterTonalityList;
    }

    /**
     * super.clone copies both fields. Since they are a String and a boolean, the copy can be
     * toggled or renamed without affecting the original. Because the class implements Cloneable,
     * the fallback that returns a blank, unchecked option is not expected to run.
     */
    @Override
    public TopicFilterTonality clone() {
        try {
            return (TopicFilterTonality) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return new TopicFilterTonality();
    }
}
