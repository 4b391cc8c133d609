/*
 * Shared base for the network repositories: builds Retrofit services over OkHttp with Gson and
 * RxJava2, resolves server hosts from PreferenceRepository by request type, and turns Retrofit
 * responses into Observables that either emit the body or fail with a user-facing message. It also
 * wraps SharedPreferences writes in synchronous commits that log failures. Subclasses create a
 * service with a host from getServerUrl, add getParams to requests, and pass each Response through
 * parseResponse or parseEmptyResponse.
 */
package ru.calvovo.www.pressindex.repository;

import android.content.SharedPreferences;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.settings.PreferenceRepository;
import ru.calvovo.www.pressindex.ui.auth.AuthSelectTypeActivity;
import ru.calvovo.www.pressindex.ui.extensions.Logger;

public abstract class BaseRepository {

    /**
     * 20 * 60 = 1200 seconds, that is 20 minutes, used for both read and connect.
     */
    private static final long READ_TIMEOUT_IN_SEC = 20 * 60;
    private static final long CONNECT_TIMEOUT_IN_SEC = 20 * 60;
    /**
     * Default page size, sent under the PER_PAGE query key.
     */
    protected static final Integer PER_PAGE_VALUE = 20;

    /**
     * Query parameter names; getParams fills TOKEN with the current auth token.
     */
    protected static final String TOKEN = "token";
    protected static final String PAGE = "page";
    protected static final String PER_PAGE = "per_page";

    /**
     * Both must be assigned before any put, get or remove helper below runs; this class declares
     * them but does not set them.
     */
    protected SharedPreferences mPrefs;
    protected SharedPreferences.Editor mEditor;

    protected String PROD_SERVER_URL_AUTH = "https://auth.prod-service.example/v2/";
    protected String PROD_SERVER_URL_CONTENT = "https://api.prod-service.example/mobile/";
    protected String PROD_SERVER_URL_MEDIA = "https://media.prod-service.example";

    protected String MVD_SERVER_URL_AUTH = "http://auth.agency-service.example/v2/";
    protected String MVD_SERVER_URL_CONTENT = "http://mobile.api.agency-service.example/";
    protected String MVD_SERVER_URL_MEDIA = "http://xn--80ahcnr.xn--h1ahkf.xn--b1aew.xn--p1ai/";
    protected String SUDIS_URL_DEFAULT = "http://signin.agency-service.example/signin/agency";

    protected String STAGE_SERVER_URL_AUTH = "http://auth.stage-service.example/v2/";
    protected String STAGE_SERVER_URL_CONTENT = "http://mobile.api.stage-service.example/";
    protected String STAGE_SERVER_URL_MEDIA = "http://media.stage-service.example/";

    /**
     * Kept for the repository's lifetime; each createService call configures this same builder and
     * builds a new client from it.
     */
    protected OkHttpClient.Builder mHttpClient;

    /**
     * Base URL passed to the most recent createService call.
     */
    protected String mServerUrl;

    public BaseRepository() {
        mHttpClient = new OkHttpClient.Builder();
    }

    /**
     * Records pUrl, applies logging and timeouts to the shared builder, and returns a Retrofit
     * proxy for serviceClass whose calls parse JSON with Gson and may return RxJava2 types.
     * Retrofit rejects a base URL that does not end with a slash.
     */
    protected <S> S createService(Class<S> serviceClass, String pUrl, boolean pCustomErrorHandling) {
        mServerUrl = pUrl;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request bodies and URLs carry credentials and tokens, so they are not logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        mHttpClient.addInterceptor(logging);

        mHttpClient.readTimeout(READ_TIMEOUT_IN_SEC, TimeUnit.SECONDS);
        mHttpClient.connectTimeout(CONNECT_TIMEOUT_IN_SEC, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(pUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mHttpClient.build())
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * Hosts are read from preferences on every call, so a changed host applies to later lookups.
     * AUTH_URL maps to the auth host, API_MEDIA_URL to the media host, and the other listed types
     * share the content host; any other value throws IllegalArgumentException.
     */
    protected String getServerUrl(int pType) {
        switch (pType) {
            case CONST.AUTH_URL: {
                return PreferenceRepository.getInstance().getAuthHost();
            }
            case CONST.TOPICS_URL: {
                return PreferenceRepository.getInstance().getContentHost();
            }
            case CONST.API_MEDIA_URL: {
                return PreferenceRepository.getInstance().getMediaHost();
            }
            case CONST.DAILY_URL: {
                return PreferenceRepository.getInstance().getContentHost();
            }
            case CONST.SEARCH_URL: {
                return PreferenceRepository.getInstance().getContentHost();
            }
            case CONST.FAVORITE_URL: {
                return PreferenceRepository.getInstance().getContentHost();
            }
            case CONST.SETTINGS_URL: {
                return PreferenceRepository.getInstance().getContentHost();
            }
            case CONST.SHARE_URL: {
                return PreferenceRepository.getInstance().getContentHost();
            }
            default: throw new IllegalArgumentException("Wrong api url type");
        }
    }

    public void putString(String name, String value) {
        mEditor.putString(name, value);
        // commit writes synchronously and returns false on failure; the failure is only logged, so
        // the caller cannot tell the value was not saved.
        if (!mEditor.commit()) {
            Logger.e("Can't commit putString(" + name + ", " + value + ")");
        }
    }

    public String getString(String name) {
        // Missing keys read as an empty string, not null.
        return mPrefs.getString(name, "");
    }

    public String getString(String name, String defValue) {
        return mPrefs.getString(name, defValue);
    }

    public void removeString(String name) {
        mEditor.remove(name);
        if (!mEditor.commit()) {
            Logger.e("Can't commit removeString(" + name + ")");
        }
    }

    public void putBoolean(String name, boolean value) {
        mEditor.putBoolean(name, value);
        if (!mEditor.commit()) {
            Logger.e("Can't commit putBoolean(" + name + ", " + value + ")");
        }
    }

    public boolean getBoolean(String name, boolean defValue) {
        return mPrefs.getBoolean(name, defValue);
    }

    public void putLong(String name, long value) {
        mEditor.putLong(name, value);
        if (!mEditor.commit()) {
            Logger.e("Can't commit putLong(" + name + ", " + value + ")");
        }
    }

    public void putInt(String name, int value) {
        mEditor.putInt(name, value);
        if (!mEditor.commit()) {
            Logger.e("Can't commit putInt(" + name + ", " + value + ")");
        }
    }

    public int getInt(String name, int defValue) {
        return mPrefs.getInt(name, defValue);
    }

    public void removeInt(String name) {
        mEditor.remove(name);
        if (!mEditor.commit()) {
            Logger.e("Can't commit removeString(" + name + ")");
        }
    }

    public void putFloat(String name, float value) {
        mEditor.putFloat(name, value);
        if (!mEditor.commit()) {
            Logger.e("Can't commit putInt(" + name + ", " + value + ")");
        }
    }

    protected HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // A fresh map on each call, so callers can add page or filter keys without affecting other
        // requests.
        params.put(TOKEN, AuthRepository.getInstance().getToken());
        return params;
    }

    protected <S> Observable<S> parseResponse(Response<S> pResponse) {
        try {
            String errorString = "";
            // The error body is read only for 4xx and 5xx, so for 3xx the suppressed detail stays
            // empty. Reading it can throw IOException, which the outer catch turns into an error
            // Observable.
            if (pResponse.code() >= 400) {
                errorString = pResponse.errorBody().string();
            }
            // Any code below 300 emits the body. RxJava2's just rejects null, so a missing body,
            // as with 204, throws here and the catch turns that into an error.
            if (pResponse.code() < 300) {
                return Observable.just(pResponse.body());
            } else {
                String strError;
                // 3xx and 5xx codes share this branch: 500, 502, 503 and 504 get specific texts,
                // while for example 301 or 599 get the generic server error text.
                if (pResponse.code() < 400 || pResponse.code() >= 500) {
                    if (pResponse.code() == 500) {
                        strError = "Сервер недоступен";
                    } else if (pResponse.code() == 502) {
                        strError = "Некорректный ответ сервера";
                    } else if (pResponse.code() == 503) {
                        strError = "Сервер не может обработать запрос";
                    } else if (pResponse.code() == 504) {
                        strError = "Недоступный ответ сервера";
                    } else {
                        strError = "Ошибка сервера";
                    }
                } else {
                    if (pResponse.code() == 400) {
                        strError = "Неверный запрос";
                    } else if (pResponse.code() == 401) {
                        // Not authorized: send the user back to sign-in
                        AuthSelectTypeActivity.start(MvdPressindexApp.getContext());
                        // Completes without emitting, so subscribers get neither a value nor an
                        // error once the sign-in screen is launched.
                        return Observable.empty();
                    } else if (pResponse.code() == 403) {
                        // A 403 from a URL containing "auth" is reported as bad credentials; any
                        // other 403 is reported as missing permissions.
                        if (pResponse.raw().request().url().toString().contains("auth")) {
                            strError = "Неверный логин или пароль";
                        } else {
                            strError = "Не хватает прав для получения данных";
                        }
                    } else if (pResponse.code() == 404) {
                        strError = "Сервер не нашел необходимые данные";
                    } else if (pResponse.code() == 408) {
                        strError = "Истекло время ожидания";
                    } else {
                        strError = "Неопознанная ошибка приложения";
                    }
                }
                // The message is the user-facing text; the raw server error body goes along as a
                // suppressed throwable, readable through getSuppressed.
                Throwable error = new Throwable(strError);
                error.addSuppressed(new Throwable(errorString));
                return Observable.error(error);
            }
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    /** A reply with no body to parse: true on a success status, else parseResponse's error. */
    protected Observable<Boolean> parseEmptyResponse(Response<Void> pResponse) {
        // Success is checked first because a Void body is always null, which Observable.just would
        // reject. On failure the map never runs: errors pass through unchanged, and a 401
        // completes empty.
        return pResponse.isSuccessful() ? Observable.just(true) : parseResponse(pResponse).map(pBody -> true);
    }

    public String generateImageUrl(String pUrl) {
        // Plain concatenation with no separator added: a media host ending in "/" plus "a.jpg"
        // gives the host followed directly by "a.jpg".
        return getServerUrl(CONST.API_MEDIA_URL) + pUrl;
    }

    public String generateVideoUrl(String pUrl) {
        // Same rule as generateImageUrl; BaseMessage.getVideo passes the first video's path here.
        return getServerUrl(CONST.API_MEDIA_URL) + pUrl;
    }

    protected String getPath(String pUrl, int pServerUrlType) {
        // Returns pUrl as given, whatever pServerUrlType is; being protected, subclasses can
        // override it.
        return pUrl;
    }
}
