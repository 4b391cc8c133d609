package ru.calvovo.www.pressindex.repository.topics;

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

import ru.calvovo.www.pressindex.repository.topics.requests.ChangeFavoriteRequest;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicFiltersResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicListResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicMessageResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicMessagesResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicStoriesResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicStoryResponse;

/**
 * Сервис отправки запросов «Топики» на сервер.
 */
public interface TopicsService {

    /**
     * Возвращает фильтры для текущего выбранного топика.
     * @param pTopicId - id текущего топика.
     * @param pParams - query параметры.
     */
    @GET("topic/{topic_id}/filters")
    @Streaming
    Observable<Response<TopicFiltersResponse>> getTopicFilters(@Path("topic_id") int pTopicId, @QueryMap Map<String, String> pParams);

    /**
     * Возвращает список всех топиков.
     * @param pParams - query параметры.
     */
    @GET("topics")
    @Streaming
    Observable<Response<TopicListResponse>> getTopics(@QueryMap Map<String, String> pParams);

    /**
     * Возвращает список всех топиков для следующей страницы списка
     * @param pNextUrl - строка с URL на следующую страницу, с указанием query параметров
     */
    @GET
    @Streaming
    Observable<Response<TopicListResponse>> getTopicsNextPage(@Url String pNextUrl);

    /**
     * Возвращает полное содержимое публикации
     * @param pId - идентификатор публикации.
     * @param pParams - параметры запроса.
     */
    @GET("publication/{publication_id}")
    @Streaming
    Observable<Response<TopicMessageResponse>> getTopicMessageContent(@Path("publication_id") String pId, @QueryMap Map<String, String> pParams);

    /**
     * Возвращает список сообщений выбранного топика
     * @param pId - идентификатор выбранного топика
     * @param pParams - параметры запроса.
     */
    @GET("topic/{topic_id}/publications")
    @Streaming
    Observable<Response<TopicMessagesResponse>> getTopicMessages(@Path("topic_id") int pId, @QueryMap Map<String, String> pParams);

    /**
     * Возвращает список сообщений, относящихся к выбранному топику, для следующей страницы.
     * @param pNextUrl - строка URL с указанием query параметров.
     */
    @GET
    @Streaming
    Observable<Response<TopicMessagesResponse>> getTopicMessagesNextPage(@Url String pNextUrl);

    /**
     * Возвращает список историй выбранного топика
     * @param pId - идентификатор выбранного топика
     * @param pParams - параметры запроса.
     */
    @GET("topic/{topic_id}/themes")
    @Streaming
    Observable<Response<TopicStoriesResponse>> getTopicStories(@Path("topic_id") int pId, @QueryMap Map<String, String> pParams);

    /**
     * Возвращает список историй для следующей страницы
     * @param pNextUrl - строка URL на следующую страницу, с указанием query параметров.
     */
    @GET
    @Streaming
    Observable<Response<TopicStoriesResponse>> getTopicStoriesNextPage(@Url String pNextUrl);

    /**
     * Возвращает описание истории
     * @param pId - идентификатор истории
     * @param pParams - параметры запроса
     */
    @GET("theme/{story_id}")
    @Streaming
    Observable<Response<TopicStoryResponse>> getTopicStoryContent(@Path("story_id") String pId, @QueryMap Map<String, String> pParams);


    /**
     * Возвращает список сообщений, относящихся к выбранной истории.
     * @param pStoryId - id выбранной истории
     * @param pParams - параметры
     */
    @GET("theme/{story_id}/publications")
    @Streaming
    Observable<Response<TopicMessagesResponse>> getTopicStoryMessages(@Path("story_id") String pStoryId, @QueryMap Map<String, String> pParams);

    /**
     * Возвращает список сообщений, относящихся к выбранной истории для следующей страницы
     * @param pNextUrl - строка URL на следующую страницу сообщений истории.
     */
    @GET
    @Streaming
    Observable<Response<TopicMessagesResponse>> getTopicStoryMessagesNextPage(@Url String pNextUrl);

    /**
     * Добавляет публикацию в избранное
     * @param pId - идентификатор публикации.
     * @param pRequest - тело запроса.
     */
    @PUT("favorite/publication/{publication_id}")
    @Streaming
    Observable<Response<Void>> addFavorite(@Path("publication_id") String pId, @Body ChangeFavoriteRequest pRequest);

    /**
     * Удаляет публикацию из избранного
     * @param pId - идентификатор публикации.
     * @param pRequest - тело запроса.
     */
    @HTTP(method = "DELETE", path = "favorite/publication/{publication_id}", hasBody = true)
    @Streaming
    Observable<Response<Void>> deleteFavorite(@Path("publication_id") String pId, @Body ChangeFavoriteRequest pRequest);
}
