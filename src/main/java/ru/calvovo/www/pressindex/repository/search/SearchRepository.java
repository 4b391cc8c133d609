/*
 * Singleton client for the search API. It builds one Retrofit SearchService against the search
 * server URL and wraps each call so that an HTTP 500 response is retried up to three times before
 * it reaches BaseRepository's parseResponse or parseEmptyResponse. Each operation tracks its
 * retries in an instance field that is reset on the first response not retried. Search requests
 * combine the base parameters from getParams with the current SearchFilter; getSearchMessages
 * fetches the first page and getSearchMessagesNextUrl follows the server's next link. Any
 * exception thrown while building a request is returned as an error Observable instead of being
 * thrown.
 */
package ru.calvovo.www.pressindex.repository.search;

import io.reactivex.Observable;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.BaseRepository;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.search.models.SearchFilter;
import ru.calvovo.www.pressindex.repository.search.responses.SearchHistoryResponse;
import ru.calvovo.www.pressindex.repository.search.responses.SearchMessageResponse;
import ru.calvovo.www.pressindex.repository.search.responses.SearchQueriesLanguageResponse;
import ru.calvovo.www.pressindex.repository.search.responses.SearchResponse;
import ru.calvovo.www.pressindex.repository.topics.requests.ChangeFavoriteRequest;

public class SearchRepository extends BaseRepository {

    /**
     * Created lazily by getInstance and cleared by onUrlChanged.
     */
    private static SearchRepository instance;

    /**
     * Query-parameter names; the filter ones are filled in by getSearchFilterParams.
     */
    private static final String QUERY = "query";
    private static final String SOURCE = "source";
    private static final String TITLE = "title";
    private static final String EXACT = "exact";
    private static final String DATE_FROM = "date_from";
    private static final String DATE_TO = "date_to";
    private static final String RELATIVE = "relative";

    /**
     * Read by every getSearchMessages call; while null, no filter parameters are sent.
     */
    private SearchFilter mSearchFilter;
    private SearchService mService;
    private List<String> mHistoryQueries;

    /**
     * Retry counters ranging from 0 to 3; the two favorite calls share one counter and the two
     * search-page calls share another.
     */
    private int searchHistoryResponseErrorCount = 0;
    private int searchMessagesResponseErrorCount = 0;
    private int searchMessageFavoriteErrorCount = 0;
    private int searchMessageErrorCount = 0;
    private int searchQueriesLanguageErrorCount = 0;

    private SearchRepository() {
        // The service is bound to the server URL here, once per instance, which is why
        // onUrlChanged discards the whole instance.
        mService = createService(SearchService.class, this.getServerUrl(CONST.SEARCH_URL), false);
    }

    public static synchronized SearchRepository getInstance() {
        if (instance == null) {
            instance = new SearchRepository();
        }
        return instance;
    }

    /**
     * The next getInstance call builds a fresh repository, so the filter and the retry counters
     * also start over.
     */
    public static void onUrlChanged() {
        instance = null;
    }

    public void setSearchFilter(SearchFilter pSearchFilter) {
        this.mSearchFilter = pSearchFilter;
    }

    public SearchFilter getSearchFilter() {
        // Stores a default filter, so after this call searches send that filter's parameters
        // instead of none.
        if (mSearchFilter == null) {
            mSearchFilter = new SearchFilter();
        }
        return mSearchFilter;
    }

    public Observable<SearchHistoryResponse> getSearchHistory() {
        try {
            return mService.getSearchHistory(getParams()).flatMap(response -> {
                // Example: starting at 0, three 500s in a row raise the counter to 3, and each one
                // re-calls this method for a new request. A fourth 500 is not retried: the counter
                // returns to 0 and parseResponse handles that 500 response. A success also resets
                // the counter.
                if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    if (searchHistoryResponseErrorCount < 3) {
                        searchHistoryResponseErrorCount++;
                        return getSearchHistory();
                    }
                }
                searchHistoryResponseErrorCount = 0;
                return parseResponse(response);
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<SearchResponse> getSearchMessages(String pSearchString, String pSource) {
        try {
            Map<String, String> params = getParams();
            params.put(QUERY, pSearchString);
            // An empty source sends no source parameter; a null one throws here and the catch
            // returns it as an error Observable.
            if (!pSource.isEmpty()) {
                params.put(SOURCE, pSource);
            }
            // Always the first page of PER_PAGE_VALUE items; later pages come through
            // getSearchMessagesNextUrl.
            params.put(PER_PAGE, PER_PAGE_VALUE.toString());
            params.put(PAGE, "1");

            // Filter parameters are added last, so they replace any equal keys set above.
            params.putAll(getSearchFilterParams());

            return mService.getSearchMessages(params).flatMap(response -> {
                if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    if (searchMessagesResponseErrorCount < 3) {
                        searchMessagesResponseErrorCount++;
                        // Retrying calls this method again, so the parameters are rebuilt and the
                        // filter is read as it stands at retry time.
                        return getSearchMessages(pSearchString, pSource);
                    }
                }
                searchMessagesResponseErrorCount = 0;
                return parseResponse(response);
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<SearchResponse> getSearchMessagesNextUrl(String pNextUrl) {
        try {
            // getPath(pNextUrl, SEARCH_URL) converts the server-supplied next link for the dynamic @Url
            // endpoint. The retries share the search counter with getSearchMessages.
            return mService.getSearchMessagesNextUrl(getPath(pNextUrl, CONST.SEARCH_URL))
                    .flatMap(response -> {
                        if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            if (searchMessagesResponseErrorCount < 3) {
                                searchMessagesResponseErrorCount++;
                                return getSearchMessagesNextUrl(pNextUrl);
                            }
                        }
                        searchMessagesResponseErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<Boolean> addToFavorite(String pId) {
        try {
            // The token is fetched from AuthRepository on every attempt and sent in the request
            // body.
            return mService.addFavorite(pId, new ChangeFavoriteRequest(AuthRepository.getInstance().getToken()))
                    .flatMap(response -> {
                        if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            if (searchMessageFavoriteErrorCount < 3) {
                                searchMessageFavoriteErrorCount++;
                                return addToFavorite(pId);
                            }
                        }
                        searchMessageFavoriteErrorCount = 0;
                        // The Void body is not parsed: a success emits true, any other status
                        // (a final 500 too) becomes parseResponse's error.
                        return parseEmptyResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Shares searchMessageFavoriteErrorCount with addToFavorite, so interleaved add and delete
     * calls draw on the same three retries.
     */
    public Observable<Boolean> deleteFromFavorite(String pId) {
        try {
            return mService.deleteFavorite(pId, new ChangeFavoriteRequest(AuthRepository.getInstance().getToken()))
                    .flatMap(response -> {
                        if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            if (searchMessageFavoriteErrorCount < 3) {
                                searchMessageFavoriteErrorCount++;
                                return deleteFromFavorite(pId);
                            }
                        }
                        searchMessageFavoriteErrorCount = 0;
                        return parseEmptyResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<SearchMessageResponse> getSearchMessageContent(String pSearchMessageId) {
        try {
            // Sends the publication id in the path together with the base parameters from
            // getParams.
            return mService.getSearchMessageContent(pSearchMessageId, this.getParams())
                    .flatMap(response -> {
                        if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            if (searchMessageErrorCount < 3) {
                                searchMessageErrorCount++;
                                return getSearchMessageContent(pSearchMessageId);
                            }
                        }
                        searchMessageErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    public Observable<SearchQueriesLanguageResponse> getSearchQueriesLanguage() {
        try {
            // Like the other calls, it adds only the base parameters; the search filter is not
            // applied here.
            return mService.getSearchQueriesLanguage(this.getParams())
                    .flatMap(response -> {
                        if (response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            if (searchQueriesLanguageErrorCount < 3) {
                                searchQueriesLanguageErrorCount++;
                                return getSearchQueriesLanguage();
                            }
                        }
                        searchQueriesLanguageErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * TITLE and EXACT are sent as "1" only when their flags are set, and are otherwise omitted.
     * DATE_FROM and DATE_TO are sent only when the filter is in range mode and its range is set;
     * in every other case RELATIVE carries getPeriodType instead, so exactly one form of period is
     * always present.
     */
    private Map<String, String> getSearchFilterParams() {
        if (mSearchFilter == null) {
            return new HashMap<>();
        }
        Map<String, String> params = new HashMap<>();

        if (mSearchFilter.isFilterTitle()) {
            params.put(TITLE, "1");
        }
        if (mSearchFilter.isFilterProximity()) {
            params.put(EXACT, "1");
        }
        if (mSearchFilter.isPeriodRange() && mSearchFilter.isRangeInit()) {
            params.put(DATE_FROM, mSearchFilter.getStartDateISO());
            params.put(DATE_TO, mSearchFilter.getEndDateISO());
        } else {
            params.put(RELATIVE, mSearchFilter.getPeriodType());
        }
        return params;
    }
}
