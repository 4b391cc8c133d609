/*
 * Holds an error code and message for a failed operation; both are set by the constructor and only
 * read afterwards.
 */
package ru.calvovo.www.pressindex.repository;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private int mErrorCode = 0;
    private String mErrorString;

    public BaseResponse(int pErrorCode, String pErrorString) {
        mErrorCode = pErrorCode;
        mErrorString = pErrorString;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorString() {
        return mErrorString;
    }
}
