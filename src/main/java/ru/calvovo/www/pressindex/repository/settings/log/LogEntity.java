/*
 * Turns a Throwable into one log record when it is constructed. The stack trace is printed into a
 * StringWriter and kept as text, and the timestamp is the wall-clock time at construction.
 */
package ru.calvovo.www.pressindex.repository.settings.log;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

/**
 * Запись журнала ошибок: сообщение, стек вызовов и время в миллисекундах
 */
public class LogEntity implements Serializable {

    private String mName;
    private String mDescription;
    private long mTimestamp;

    /**
     * pName may be null, because the base screens pass a null message straight through; the stack
     * trace is still recorded.
     */
    public LogEntity(String pName, Throwable pThrowable) {
        StringWriter writer = new StringWriter();
        pThrowable.printStackTrace(new PrintWriter(writer));
        mName = pName;
        mDescription = writer.toString();
        mTimestamp = System.currentTimeMillis();
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public long getTimestamp() {
        return mTimestamp;
    }
}
