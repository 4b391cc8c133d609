/*
 * Holds a user's username, name and email as Gson reads them under the annotated JSON keys; with
 * no setters, callers can only read what was deserialized.
 */
package ru.calvovo.www.pressindex.repository.auth.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user as accounts/identity gives it.
 */
public class User implements Serializable {
    @SerializedName("username")
    private String mUsername;
    @SerializedName("name")
    private String mName;
    @SerializedName("email")
    private String mEmail;

    public String getUsername() {
        return mUsername;
    }

    public String getName() {
        return mName;
    }

    public String getEmail() {
        return mEmail;
    }
}
