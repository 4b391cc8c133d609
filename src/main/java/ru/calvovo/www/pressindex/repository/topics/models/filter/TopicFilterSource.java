package ru.calvovo.www.pressindex.repository.topics.models.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One source (category) option of the topic filter, read from the filters response, with a checked
 * flag that starts unchecked. clone() copies an option for TopicFilter's copy constructor.
 */
public class TopicFilterSource implements Serializable, Cloneable {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    private boolean mIsChecked;

    public TopicFilterSource() {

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
    public TopicFilterSource clone() {
        try {
            return (TopicFilterSource) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return new TopicFilterSource();
    }
}
