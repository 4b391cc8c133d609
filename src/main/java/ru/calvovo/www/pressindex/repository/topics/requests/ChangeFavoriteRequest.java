/*
 * Serializable holder for one token string sent with a change-favorite call; both the constructor
 * and the setter replace it.
 */
package ru.calvovo.www.pressindex.repository.topics.requests;

import java.io.Serializable;

public class ChangeFavoriteRequest implements Serializable {

    private String token;

    public ChangeFavoriteRequest(String pToken) {
        this.token = pToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
