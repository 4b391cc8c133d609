/*
 * Fetches theme-of-day rubrics, messages, message details and publications, and adds or removes
 * favorite publications, through DailyService. Each method takes query parameters from getParams
 * and calls the service. When the status is 500 it calls itself again, up to three retries, before
 * passing the response to parseResponse, or to parseEmptyResponse for favorites. Retry counters
 * are instance fields, and some are shared: the first and next pages of messages use one, the
 * first and next pages of publications use another, and adding and deleting favorites use a third.
 * Next-page methods take a link from an earlier reply and pass it through getPath with DAILY_URL.
 */
package ru.calvovo.www.pressindex.repository.daily;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.BaseRepository;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.daily.models.DailyRubric;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessageDetailResponse;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessagePublicationResponse;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessagePublicationsResponse;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessagesResponse;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyRubricsResponse;
import ru.calvovo.www.pressindex.repository.topics.requests.ChangeFavoriteRequest;

/**
 * Singleton for the daily-topic endpoints on DAILY_URL. The instance is cleared by onUrlChanged
 * and rebuilt on the next getInstance.
 */
public class DailyRepository extends BaseRepository {

    private static DailyRepository instance;

    private DailyService mService;

    /**
     * Set only through setDailyRubrics, which stores the caller's list reference as given.
     */
    private List<DailyRubric> mDailyRubrics;

    /**
     * Counters start at 0 and return to 0 on any non-500 reply. Because they belong to the
     * instance, overlapping calls of the same kind add to one count.
     */
    private int dailyRubricsResponseErrorCount = 0;
    private int dailyMessagesResponseErrorCount = 0;
    private int dailyMessageDetailResponseErrorCount = 0;
    private int dailyMessagePublicationsResponseErrorCount = 0;
    private int dailyMessagePublicationResponseErrorCount = 0;
    private int dailyMessagePublicationFavoriteErrorCount = 0;

    /**
     * Query key under which getDailyMessages sends the rubric id.
     */
    private static final String FIELD_RUBRIC = "rubric";

    private DailyRepository() {
        mService = createService(DailyService.class, getServerUrl(CONST.DAILY_URL), false);
    }

    /**
     * Synchronized on the class, so concurrent first calls build one instance.
     */
    public static synchronized DailyRepository getInstance() {
        if (instance == null) {
            instance = new DailyRepository();
        }
        return instance;
    }

    public static void onUrlChanged() {
        instance = null;
    }

    public void setDailyRubrics(List<DailyRubric> pDailyRubrics) {
        mDailyRubrics = pDailyRubrics;
    }

    public Observable<DailyRubricsResponse> getDailyRubrics() {
        try {
            // Each retry calls getParams again, so the retried request carries freshly built
            // parameters.
            return mService.getDailyRubrics(getParams()).flatMap(pResponse -> {
                if (pResponse.code() == 500 && dailyRubricsResponseErrorCount < 3) {
                    dailyRubricsResponseErrorCount++;
                    return getDailyRubrics();
                } else {
                    // Resets on success or on the fourth 500, so the next getDailyRubrics call
                    // starts with three retries again.
                    dailyRubricsResponseErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            // Only exceptions thrown while creating the call land here; HTTP error statuses go
            // through flatMap.
            return Observable.error(e);
        }
    }

    public Observable<DailyMessagesResponse> getDailyMessages(String pDailyRubricId) {
        Map<String, String> t_params = getParams();
        // Adds the rubric id to the map from getParams, so the request has the base parameters
        // plus rubric.
        t_params.put(FIELD_RUBRIC, pDailyRubricId);
        try {
            return mService.getDailyMessages(t_params).flatMap(pResponse -> {
                if (pResponse.code() == 500 && dailyMessagesResponseErrorCount < 3) {
                    dailyMessagesResponseErrorCount++;
                    return getDailyMessages(pDailyRubricId);
                } else {
                    dailyMessagesResponseErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<DailyMessagesResponse> getDailyMessagesNextPage(String pNextUrl) {
        try {
            // getPath derives the request target from the server's next link, and @Url in
            // DailyService lets it replace the relative path.
            return mService.getDailyMessagesNextPage(getPath(pNextUrl, CONST.DAILY_URL)).flatMap(pResponse -> {
                // Shares its counter with getDailyMessages. Two 500s here leave it at 2, and a
                // first-page 500 arriving before a reset would find only one retry left.
                if (pResponse.code() == 500 && dailyMessagesResponseErrorCount < 3) {
                    dailyMessagesResponseErrorCount++;
                    return getDailyMessagesNextPage(pNextUrl);
                } else {
                    dailyMessagesResponseErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<DailyMessageDetailResponse> getDailyMessageDetail(String pDailyMessageId) {
        Map<String, String> t_params = getParams();
        try {
            // The message id fills the path, while t_params goes out as query parameters.
            return mService.getDailyMessageDetail(pDailyMessageId, t_params).flatMap(pResponse -> {
                if (pResponse.code() == 500 && dailyMessageDetailResponseErrorCount < 3) {
                    dailyMessageDetailResponseErrorCount++;
                    return getDailyMessageDetail(pDailyMessageId);
                } else {
                    dailyMessageDetailResponseErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<DailyMessagePublicationsResponse> getDailyMessagePublications(String pDailyMessageId) {
        Map<String, String> t_params = getParams();
        try {
            // Like the detail call, but the service path appends /publications to the message id.
            return mService.getDailyMessagePublications(pDailyMessageId, t_params).flatMap(pResponse -> {
                if (pResponse.code() == 500 && dailyMessagePublicationsResponseErrorCount < 3) {
                    dailyMessagePublicationsResponseErrorCount++;
                    return getDailyMessagePublications(pDailyMessageId);
                } else {
                    dailyMessagePublicationsResponseErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<DailyMessagePublicationsResponse> getDailyMessagePublicationsNextPage(String pNextUrl) {
        try {
            // Shares dailyMessagePublicationsResponseErrorCount with getDailyMessagePublications,
            // as the message pages do.
            return mService.getDailyMessagePublicationsNextPage(getPath(pNextUrl, CONST.DAILY_URL)).flatMap(pResponse -> {
                if (pResponse.code() == 500 && dailyMessagePublicationsResponseErrorCount < 3) {
                    dailyMessagePublicationsResponseErrorCount++;
                    return getDailyMessagePublicationsNextPage(pNextUrl);
                } else {
                    dailyMessagePublicationsResponseErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<DailyMessagePublicationResponse> getDailyMessagePublication(String pDailyMessageId, String pPublicationId) {
        Map<String, String> t_params = getParams();
        try {
            // Both ids go into the path, and each retry rebuilds the parameters through a new
            // call.
            return mService.getDailyMessagePublication(pDailyMessageId, pPublicationId, t_params).flatMap(pResponse -> {
                if (pResponse.code() == 500 && dailyMessagePublicationResponseErrorCount < 3) {
                    dailyMessagePublicationResponseErrorCount++;
                    return getDailyMessagePublication(pDailyMessageId, pPublicationId);
                } else {
                    dailyMessagePublicationResponseErrorCount = 0;
                    return parseResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * The stored auth token goes in the request body. A 500 is retried up to three times; any
     * other error status, and a 500 once retries run out, reaches the caller as an error.
     */
    public Observable<Boolean> addToFavorite(String pId) {
        try {
            // The token is read from AuthRepository on every attempt, so a retry after clearUser
            // sends the token as it is then stored.
            return mService.addFavorite(pId, new ChangeFavoriteRequest(AuthRepository.getInstance().getToken())).flatMap(pResponse -> {
                if (pResponse.code() == 500 && dailyMessagePublicationFavoriteErrorCount < 3) {
                    dailyMessagePublicationFavoriteErrorCount++;
                    return addToFavorite(pId);
                } else {
                    dailyMessagePublicationFavoriteErrorCount = 0;
                    // The reply has no body, so parseEmptyResponse maps it to a Boolean.
                    return parseEmptyResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Emits true once the server confirms the delete; an error status reaches the caller as an
     * error, as in addToFavorite.
     */
    public Observable<Boolean> deleteFromFavorite(String pId) {
        try {
            return mService.deleteFavorite(pId, new ChangeFavoriteRequest(AuthRepository.getInstance().getToken())).flatMap(pResponse -> {
                // Uses the same counter as addToFavorite, so interleaved add and delete calls draw
                // on one shared retry budget.
                if (pResponse.code() == 500 && dailyMessagePublicationFavoriteErrorCount < 3) {
                    dailyMessagePublicationFavoriteErrorCount++;
                    return deleteFromFavorite(pId);
                } else {
                    dailyMessagePublicationFavoriteErrorCount = 0;
                    return parseEmptyResponse(pResponse);
                }
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }
}
