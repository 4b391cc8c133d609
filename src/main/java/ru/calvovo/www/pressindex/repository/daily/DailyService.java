/*
 * Declares the theme-of-day and publication-favorite endpoints as Retrofit calls returning
 * Observable<Response<...>>, so status codes reach the repository for its 500 retries. List and
 * detail calls take a parameter map from the repository as query parameters and substitute ids
 * into the braces of the path. Two methods take a whole next-page address through @Url instead of
 * a fixed path.
 */
package ru.calvovo.www.pressindex.repository.daily;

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

import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessageDetailResponse;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessagePublicationResponse;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessagePublicationsResponse;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessagesResponse;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyRubricsResponse;
import ru.calvovo.www.pressindex.repository.topics.requests.ChangeFavoriteRequest;

public interface DailyService {

    @Streaming
    @GET("theme_of_day/rubrics")
    Observable<Response<DailyRubricsResponse>> getDailyRubrics(@QueryMap Map<String, String> pParams);

    @Streaming
    @GET("theme_of_day")
    Observable<Response<DailyMessagesResponse>> getDailyMessages(@QueryMap Map<String, String> pParams);

    @Streaming
    @GET
    Observable<Response<DailyMessagesResponse>> getDailyMessagesNextPage(@Url String pUrl);

    @Streaming
    @GET("theme_of_day/{daily_message_id}")
    Observable<Response<DailyMessageDetailResponse>> getDailyMessageDetail(@Path("daily_message_id") String pDailyMessageId, @QueryMap Map<String, String> pParams);

    @Streaming
    @GET("theme_of_day/{daily_message_id}/publications")
    Observable<Response<DailyMessagePublicationsResponse>> getDailyMessagePublications(@Path("daily_message_id") String pDailyMessageId, @QueryMap Map<String, String> pParams);

    @Streaming
    @GET
    Observable<Response<DailyMessagePublicationsResponse>> getDailyMessagePublicationsNextPage(@Url String pUrl);

    @Streaming
    @GET("theme_of_day/{daily_message_id}/publication/{publication_id}")
    Observable<Response<DailyMessagePublicationResponse>> getDailyMessagePublication(@Path("daily_message_id") String pDailyMessageId, @Path("publication_id") String pPublicationId, @QueryMap Map<String, String> pParams);

    /**
     * Response<Void> discards any body, so only the status matters.
     */
    @Streaming
    @PUT("favorite/publication/{publication_id}")
    Observable<Response<Void>> addFavorite(@Path("publication_id") String pId, @Body ChangeFavoriteRequest pRequest);

    @Streaming
    @HTTP(method = "DELETE", path = "favorite/publication/{publication_id}", hasBody = true)
    Observable<Response<Void>> deleteFavorite(@Path("publication_id") String pId, @Body ChangeFavoriteRequest pRequest);

}
