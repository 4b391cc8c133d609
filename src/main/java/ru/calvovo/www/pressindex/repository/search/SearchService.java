/*
 * Retrofit declaration of the search API used by SearchRepository. Each method returns an
 * Observable of the raw Response, so the repository can check for status 500 and retry before
 * parsing the body. Paths are relative to the base URL the service was created with, and
 * @Streaming tells Retrofit not to buffer response bodies in memory.
 */
package ru.calvovo.www.pressindex.repository.search;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ru.calvovo.www.pressindex.repository.search.responses.SearchHistoryResponse;
import ru.calvovo.www.pressindex.repository.search.responses.SearchMessageResponse;
import ru.calvovo.www.pressindex.repository.search.responses.SearchQueriesLanguageResponse;
import ru.calvovo.www.pressindex.repository.search.responses.SearchResponse;
import ru.calvovo.www.pressindex.repository.topics.requests.ChangeFavoriteRequest;

public interface SearchService {

    @GET("search/history")
    @Streaming
    Observable<Response<SearchHistoryResponse>> getSearchHistory(@QueryMap Map<String, String> query);

    @GET("search")
    @Streaming
    Observable<Response<SearchResponse>> getSearchMessages(@QueryMap Map<String, String> query);

    @GET()
    @Streaming
    Observable<Response<SearchResponse>> getSearchMessagesNextUrl(@Url String url);

    @GET("publication/{publication_id}")
    @Streaming
    Observable<Response<SearchMessageResponse>> getSearchMessageContent(@Path("publication_id") String id, @QueryMap Map<String, String> query);

    @GET("query_language/info")
    @Streaming
    Observable<Response<SearchQueriesLanguageResponse>> getSearchQueriesLanguage(@QueryMap Map<String, String> query);

    /**
     * Favorite changes return Response<Void> because only the status code is used; the token
     * travels in the JSON body.
     */
    @PUT("favorite/publication/{publication_id}")
    @Streaming
    Observable<Response<Void>> addFavorite(@Path("publication_id") String publicationId, @Body ChangeFavoriteRequest request);

    @HTTP(method = "DELETE", path = "favorite/publication/{publication_id}", hasBody = true)
    @Streaming
    Observable<Response<Void>> deleteFavorite(@Path("publication_id") String publicationId, @Body ChangeFavoriteRequest request);
}
