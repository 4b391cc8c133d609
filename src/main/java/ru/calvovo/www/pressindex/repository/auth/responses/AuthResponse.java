/*
 * Holds the signIn and signInMvd reply, with Gson filling each field from the JSON key named in
 * @SerializedName. The constructor only passes an error code and message to BaseResponse. A key
 * absent from the reply leaves its field null, or 0 for owner_id.
 */
package ru.calvovo.www.pressindex.repository.auth.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.calvovo.www.pressindex.repository.BaseResponse;

public class AuthResponse extends BaseResponse implements Serializable {
    @SerializedName("access_token")
    private String mAccessToken;

    @SerializedName("owner_id")
    private int mOwnerId;

    @SerializedName("expires")
    String mExpires;

    @SerializedName("token")
    private String mToken;

    @SerializedName("owner_type")
    private String mOwnerType;

    public AuthResponse(int pErrorCode, String pErrorString) {
        super(pErrorCode, pErrorString);
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getToken() {
        return mToken;
    }

    public String getOwnerType() {
        return mOwnerType;
    }

    public String getExpires() {
        return mExpires;
    }

    public int getOwnerId() {
        return mOwnerId;
    }

}
