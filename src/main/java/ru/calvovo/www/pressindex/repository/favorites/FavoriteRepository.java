/*
 * Lazily created singleton over the favorites web service: it lists favorite publications page by
 * page, adds or removes a favorite using the current auth token, and loads one publication's
 * content. Each method returns an Observable. An HTTP 500 reply makes the method call itself
 * again, up to three times in a row, counted in instance fields. Any other reply, or the last 500,
 * goes to parseResponse or parseEmptyResponse. Exceptions thrown while building a request are
 * returned as Observable.error instead of being thrown.
 */
package ru.calvovo.www.pressindex.repository.favorites;

import io.reactivex.Observable;

import java.util.Map;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.BaseRepository;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.favorites.responses.FavoriteMessageResponse;
import ru.calvovo.www.pressindex.repository.favorites.responses.FavoriteMessagesResponse;
import ru.calvovo.www.pressindex.repository.topics.requests.ChangeFavoriteRequest;

public class FavoriteRepository
        extends BaseRepository {

    /**
     * Cleared by onUrlChanged; the next getInstance then constructs a new repository, which calls
     * getServerUrl and createService again.
     */
    private static FavoriteRepository instance = null;

    public static synchronized FavoriteRepository getInstance() {
        if (instance == null) {
            instance = new FavoriteRepository();
        }
        return instance;
    }

    /**
     * Only drops the cached reference; a repository that a caller still holds keeps its old
     * service.
     */
    public static void onUrlChanged() {
        instance = null;
    }

    /**
     * Retry counters: the two list methods share the first, adding and removing share the second,
     * and content loading has its own, so 500 replies in paired methods count toward one limit.
     */
    private int favoriteMessagesResponseErrorCount = 0;
    private int favoriteMessageFavoriteErrorCount = 0;
    private int favoriteMessageErrorCount = 0;

    private FavoriteService mService;

    private FavoriteRepository() {
        mService = createService(
                FavoriteService.class,
                getServerUrl(CONST.FAVORITE_URL),
                false
        );
    }

    /**
     * Always requests page 1 with PER_PAGE_VALUE items; later pages are fetched through
     * getFavoriteMessagesNextUrl with the URL from the response.
     */
    public Observable<FavoriteMessagesResponse> getFavoriteMessages() {
        try {
            Map<String, String> params = getParams();
            params.put(PER_PAGE, PER_PAGE_VALUE.toString());
            params.put(PAGE, "1");
            return mService
                    .getFavoriteMessages(params)
                    .flatMap(response -> {
                        // Retry up to three times on a server error
                        if (
                                (response.code() == 500)
                                        && (favoriteMessagesResponseErrorCount
                                        < 3)
                        ) {
                            // Trace: four 500 replies in a row take the counter to 1, 2 and 3; the
                            // fourth fails the check, resets it to 0 and is handed to
                            // parseResponse, so at most four requests are sent.
                            favoriteMessagesResponseErrorCount++;
                            // The recursive call builds and sends a fresh request, and flatMap
                            // passes its result on to the caller's subscriber.
                            return getFavoriteMessages();
                        } else {
                            // Reset on every reply that is not retried, so the next call again
                            // gets three retries.
                            favoriteMessagesResponseErrorCount = 0;
                            return parseResponse(response);
                        }
                    });
        } catch (Throwable e) {
            // Reached only for failures while building the request, such as in getParams, since
            // the network call itself runs on subscription.
            return Observable.error(e);
        }
    }

    public Observable<FavoriteMessagesResponse> getFavoriteMessagesNextUrl(
            String pNextUrl) {
        try {
            // The next-page link goes through getPath with the favorites base URL, and the result
            // is sent as the request URL without extra query parameters.
            return mService
                    .getFavoriteMessagesNextUrl(
                            getPath(pNextUrl, CONST.FAVORITE_URL)
                    )
                    .flatMap(response -> {
                        // Retry up to three times on a server error
                        if (
                                (response.code() == 500)
                                        && (favoriteMessagesResponseErrorCount
                                        < 3)
                        ) {
                            favoriteMessagesResponseErrorCount++;
                            // Retries with the same link, using the counter shared with
                            // getFavoriteMessages.
                            return getFavoriteMessagesNextUrl(pNextUrl);
                        } else {
                            favoriteMessagesResponseErrorCount = 0;
                            return parseResponse(response);
                        }
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<Boolean> addToFavorite(String pId) {
        try {
            // The token is read from AuthRepository when the request is built, so each retry,
            // being a fresh call, reads it again.
            return
                    mService
                            .addFavorite(
                                    pId,
                                    new ChangeFavoriteRequest(
                                            AuthRepository
                                                    .getInstance()
                                                    .getToken()
                                    )
                            )
                            .flatMap(response -> {
                                // Retry up to three times on a server error
                                if (
                                        (response.code() == 500)
                                                && (favoriteMessageFavoriteErrorCount
                                                < 3)
                                ) {
                                    favoriteMessageFavoriteErrorCount++;
                                    // Uses the counter shared with deleteFromFavorite.
                                    return addToFavorite(pId);
                                } else {
                                    favoriteMessageFavoriteErrorCount = 0;
                                    // After the retries, any status but a success (a 500 once
                                    // the limit is reached too) reaches the subscriber as an error.
                                    return parseEmptyResponse(response);
                                }
                            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<Boolean> deleteFromFavorite(String pId) {
        try {
            // Same retry and result handling as addToFavorite, but the service sends a DELETE that
            // carries the token in its body.
            return
                    mService
                            .deleteFavorite(
                                    pId,
                                    new ChangeFavoriteRequest(
                                            AuthRepository
                                                    .getInstance()
                                                    .getToken()
                                    )
                            )
                            .flatMap(response -> {
                                // Retry up to three times on a server error
                                if (
                                        (response.code() == 500)
                                                && (favoriteMessageFavoriteErrorCount
                                                < 3)
                                ) {
                                    favoriteMessageFavoriteErrorCount++;
                                    return deleteFromFavorite(pId);
                                } else {
                                    favoriteMessageFavoriteErrorCount = 0;
                                    // As with adding, only a success status gives true.
                                    return parseEmptyResponse(response);
                                }
                            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<FavoriteMessageResponse> getFavoriteMessageContent(
            String pMessageId) {
        try {
            // Loads one publication by id with the common query parameters and no paging ones; its
            // retries use a counter of their own.
            return mService
                    .getFavoriteMessageContent(
                            pMessageId,
                            getParams()
                    )
                    .flatMap(response -> {
                        // Retry up to three times on a server error
                        if (
                                (response.code() == 500)
                                        && (favoriteMessageErrorCount
                                        < 3)
                        ) {
                            favoriteMessageErrorCount++;
                            return getFavoriteMessageContent(pMessageId);
                        } else {
                            favoriteMessageErrorCount = 0;
                            return parseResponse(response);
                        }
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }
}
