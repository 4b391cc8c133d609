/*
 * Holds the getUser reply: the user object under the key user and a version string under version.
 * The constructor passes an error code and message to BaseResponse.
 */
package ru.calvovo.www.pressindex.repository.auth.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.BaseResponse;
import ru.calvovo.www.pressindex.repository.auth.models.User;

public class UserResponse extends BaseResponse implements Serializable {
    @SerializedName("version")
    private String mVersion;

    @SerializedName("user")
    private User mUser;

    public UserResponse(int pErrorCode, String pErrorString) {
        super(pErrorCode, pErrorString);
    }

    public User getUser() {
        return mUser;
    }

    public String getVersion() {
        return mVersion;
    }

}
