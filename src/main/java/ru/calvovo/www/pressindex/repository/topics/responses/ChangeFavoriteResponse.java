/*
 * Response type that adds nothing to BaseResponse; it only forwards the error code and error
 * string to the parent constructor.
 */
package ru.calvovo.www.pressindex.repository.topics.responses;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.BaseResponse;

public class ChangeFavoriteResponse extends BaseResponse implements Serializable {

    public ChangeFavoriteResponse(int pErrorCode, String pErrorString) {
        super(pErrorCode, pErrorString);
    }
}
