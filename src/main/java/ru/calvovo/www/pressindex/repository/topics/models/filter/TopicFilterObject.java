package ru.calvovo.www.pressindex.repository.topics.models.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One object option of the topic filter, read from the filters response, with a checked flag that
 * starts unchecked. clone() copies an option for TopicFilter's copy constructor.
 */
public class TopicFilterObject implements Serializable, Cloneable {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    private boolean mIsChecked;

    public TopicFilterObject() {

    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setIsChecked(boolean pIsChecked) {
        mIsChecked = pIsChecked;
    }

    @Override
    public TopicFilterObject clone() {
        try {
            return (TopicFilterObject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return new TopicFilterObject();
    }
}
