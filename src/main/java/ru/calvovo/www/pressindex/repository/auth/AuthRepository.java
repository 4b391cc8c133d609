/*
 * Signs users in and out, fetches the current user, and keeps the login and token in private
 * shared preferences, all behind a synchronized lazy singleton. Each network method calls
 * AuthService; when the response status is 500 it calls itself again, retrying up to three times
 * before handing the response to parseResponse. Retry counts live in instance fields, and signIn
 * and signInMvd share authErrorCount. The stored token feeds logout and getUserInfo, and clearUser
 * both wipes the credentials and drops the singletons of this and six other repositories so each
 * is rebuilt on its next getInstance.
 */
package ru.calvovo.www.pressindex.repository.auth;

import android.content.Context;

import io.reactivex.Observable;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.repository.BaseRepository;
import ru.calvovo.www.pressindex.repository.auth.requests.AuthMvdRequest;
import ru.calvovo.www.pressindex.repository.auth.requests.AuthRequest;
import ru.calvovo.www.pressindex.repository.auth.responses.AuthResponse;
import ru.calvovo.www.pressindex.repository.auth.responses.LogoutResponse;
import ru.calvovo.www.pressindex.repository.auth.responses.UserResponse;
import ru.calvovo.www.pressindex.repository.daily.DailyRepository;
import ru.calvovo.www.pressindex.repository.favorites.FavoriteRepository;
import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.repository.settings.SettingsRepository;
import ru.calvovo.www.pressindex.repository.share.ShareRepository;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;

public class AuthRepository extends BaseRepository {

    private final String PREFS_NAME = "ru.calvovo.www.pressindex.prefs.auth";
    private final String LOGIN = "login";
    private final String TOKEN = "token";

    private static AuthRepository instance;

    private AuthService mService;

    /**
     * Per-operation counters of 500 replies, reset to 0 on any other status or when retries run
     * out. With four 500s in a row the count goes 1, 2, 3, and the fourth reply reaches
     * parseResponse, so at most four requests are sent.
     */
    private int authErrorCount = 0;
    private int userInfoErrorCount = 0;
    private int logoutInfoErrorCount = 0;

    private AuthRepository() {
        // Service is bound to AUTH_URL when the instance is built; onUrlChanged drops the
        // instance so the next getInstance picks up a new URL.
        mService = createService(AuthService.class, getServerUrl(CONST.AUTH_URL), false);
        mPrefs = MvdPressindexApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    public static synchronized AuthRepository getInstance() {
        if (instance == null) {
            instance = new AuthRepository();
        }
        return instance;
    }

    /**
     * Only clears the static field; callers already holding the old instance keep its service and
     * its base URL.
     */
    public static void onUrlChanged() {
        instance = null;
    }

    public boolean isAuth() {
        // True when the stored token is a non-empty string.
        return !getToken().isEmpty();
    }

    public Observable<AuthResponse> signIn(AuthRequest pRequest) {
        try {
            // The retry is a fresh signIn call whose Observable flatMap subscribes to, so the same
            // request body is sent again.
            return mService.signIn(pRequest).flatMap(pResponse -> {
                if (pResponse.code() == 500 && authErrorCount < 3) {
                    authErrorCount++;
                    return signIn(pRequest);
                } else {
                    authErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            // An exception while building the call is turned into an error Observable, so callers
            // see every failure through the subscriber.
            return Observable.error(e);
        }
    }

    public Observable<AuthResponse> signInMvd(AuthMvdRequest pRequest) {
        try {
            return mService.signInMvd(pRequest).flatMap(pResponse -> {
                if (pResponse.code() == 500 && authErrorCount < 3) {
                    authErrorCount++;
                    return signInMvd(pRequest);
                } else {
                    authErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<LogoutResponse> logout() {
        try {
            // The token is read when logout is called, and read again on each retry.
            return mService.logout(getToken()).flatMap(pResponse -> {
                if (pResponse.code() == 500 && logoutInfoErrorCount < 3) {
                    logoutInfoErrorCount++;
                    return logout();
                } else {
                    logoutInfoErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<UserResponse> getUserInfo() {
        try {
            return mService.getUser(getToken()).flatMap(pResponse -> {
                if (pResponse.code() == 500 && userInfoErrorCount < 3) {
                    userInfoErrorCount++;
                    return getUserInfo();
                } else {
                    userInfoErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /*** PREFERENCES ***/

    public void setLogin(String pLogin) {
        putString(LOGIN, pLogin);
    }

    public String getLogin() {
        return getString(LOGIN);
    }

    public void setToken(String pToken) {
        putString(TOKEN, pToken);
    }

    public String getToken() {
        return getString(TOKEN);
    }

    /**
     * Removes the credentials and resets the repository singletons; the next getInstance of each
     * one builds a new service.
     */
    public void clearUser() {
        removeString(TOKEN);
        removeString(LOGIN);

        AuthRepository.onUrlChanged();
        DailyRepository.onUrlChanged();
        FavoriteRepository.onUrlChanged();
        SearchRepository.onUrlChanged();
        SettingsRepository.onUrlChanged();
        ShareRepository.onUrlChanged();
        TopicsRepository.onUrlChanged();
    }

}
