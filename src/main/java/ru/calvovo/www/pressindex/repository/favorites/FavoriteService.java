/*
 * Retrofit description of the favorites endpoints. Every method wraps its result in Response so
 * that callers can read the status code, and is marked @Streaming so the body is not buffered in
 * full before parsing.
 */
package ru.calvovo.www.pressindex.repository.favorites;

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

import ru.calvovo.www.pressindex.repository.favorites.responses.FavoriteMessageResponse;
import ru.calvovo.www.pressindex.repository.favorites.responses.FavoriteMessagesResponse;
import ru.calvovo.www.pressindex.repository.topics.requests.ChangeFavoriteRequest;

public interface FavoriteService {

    @GET("favorite/publications")
    @Streaming
    Observable<Response<FavoriteMessagesResponse>> getFavoriteMessages(
            @QueryMap Map<String, String> pParams);

    @GET
    @Streaming
    Observable<Response<FavoriteMessagesResponse>> getFavoriteMessagesNextUrl(
            @Url String pUrl);

    /**
     * Void: the reply body is not read into an object, and only the status matters.
     */
    @PUT("favorite/publication/{publication_id}")
    @Streaming
    Observable<Response<Void>> addFavorite(
            @Path("publication_id") String pId,
            @Body ChangeFavoriteRequest pRequest);

    @HTTP(
            method = "DELETE",
            path = "favorite/publication/{publication_id}",
            hasBody = true
    )
    @Streaming
    Observable<Response<Void>> deleteFavorite(
            @Path("publication_id") String pId,
            @Body ChangeFavoriteRequest pRequest);

    @GET("publication/{publication_id}")
    @Streaming
    Observable<Response<FavoriteMessageResponse>> getFavoriteMessageContent(
            @Path("publication_id") String pId,
            @QueryMap Map<String, String> pParams
    );
}
