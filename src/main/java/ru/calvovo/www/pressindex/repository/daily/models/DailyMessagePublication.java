/*
 * Daily publication with no fields of its own, ordered by date so that larger dates sort first, as
 * DailyMessage is.
 */
package ru.calvovo.www.pressindex.repository.daily.models;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.BaseMessage;

public class DailyMessagePublication
        extends BaseMessage
        implements Serializable, Comparable<DailyMessagePublication> {

    @Override
    public int compareTo(DailyMessagePublication pMessage) {
        return (int) (pMessage.getDate() - this.getDate());
    }
}
