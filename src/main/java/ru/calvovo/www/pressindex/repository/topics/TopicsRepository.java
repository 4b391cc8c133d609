package ru.calvovo.www.pressindex.repository.topics;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.repository.BaseRepository;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.topics.models.Topic;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilter;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterObject;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterPeriod;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterSource;
import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterTonality;
import ru.calvovo.www.pressindex.repository.topics.requests.ChangeFavoriteRequest;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicFiltersResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicListResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicMessageResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicMessagesResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicStoriesResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicStoryResponse;

/**
 * Репозиторий топиков.
 * <p>
 * Реализует логику всех методов
 * <p>
 * Имеет в кеше:
 * </p><ul>
 * <li>Последний выбранный топик. Выбранный топик необходим, например для полной загрузки всех сообщений топика.</li>
 * <li>Последние используемые фильтры. Так же, используются для загрузки сообщений и историй.</li>
 * </ul>
 * <p>
 * Логика реализуется таким образом:
 *   при выборе топика, сразу загружаются доступные фильтры и выставляются параметры по умолчанию
 *   при отсутствии параметров фильтра, они устанавливаются в зависимости от того, есть ли у топика сентименты.
 * </p><p>
 *   так же, производится построение запроса на основе переданных в репозиторий фильтров
 * </p>
 */

public class TopicsRepository extends BaseRepository {

    private static TopicsRepository instance = null;

    // Имя хранилища для репозитория топиков
    private final String PREFS_NAME = "ru.calvovo.www.pressindex.prefs.topic";

    // Текущий выбранный топик
    private Topic mSelectedTopic;
    // Активный фильтр топиков. Пока он не задан, запросы строятся за 7 дней, по всем источникам, по всем объектам и без сентиментов
    private TopicFilter mTopicFilter;

    /**
     * Список параметров запроса
     */
    private final String QUERY     = "query";
    private final String PER_PAGE  = "per_page";
    private final String PAGE      = "page";

    private final String RELATIVE  = "relative";                // Относительный период времени
    private final String STATE     = "state";                   // Статус сообщений
    private final String SENTIMENT = "sentiment";               // Сентимент
    private final String OBJECTS   = "objects";                 // Список id объектов
    private final String CATEGORIES= "categories";              // Список id источников
    private final String DATE_FROM = "date_from";               // Начало периода
    private final String DATE_TO   = "date_to";                 // Конец периода

    /**
     * Per-request-type retry counters, each capped at 3 below and reset after any non-retried
     * response.
     */
    private int topicListErrorCount = 0;
    private int topicFilterErrorCount = 0;
    private int topicMessageErrorCount = 0;
    private int topicMessagesErrorCount = 0;
    private int topicMessageFavoriteErrorCount = 0;
    private int topicStoryErrorCount = 0;
    private int topicStoryMessagesErrorCount = 0;
    private int topicStoriesErrorCount = 0;

    private TopicsService mService;

    /**
     * Репозиторий для работы с топиками
     */
    private TopicsRepository() {
        // TOPICS_URL picks the server URL for this repository; getPath below uses the same kind for
        // next-page URLs.
        mService = createService(TopicsService.class, getServerUrl(CONST.TOPICS_URL), false);
        mPrefs = MvdPressindexApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
    }

    /**
     * Возвращает экземпляр класса репозитория, ленивая инициализация
     */
    public static synchronized TopicsRepository getInstance()
    {
        // Lazy singleton. The synchronized getInstance keeps concurrent first calls from creating
        // two instances.
        if (instance == null)
            instance = new TopicsRepository();
        return instance;
    }

    /**
     * Очищает инстанс репозитория в случае, когда изменялся URL апи
     */

    public static void onUrlChanged() {
        // This is not synchronized, unlike getInstance. The next getInstance call builds a new
        // instance with the current server URL, and the selected topic and filter are lost.
        instance = null;
    }

    /**
     * Устанавливает текущий выбранный топик и создаёт фильтр для запросов на основе источников и сентиментов топика.
     * @param pSelectedTopic - текущий выбранный топик
     */

    public void setSelectedTopic(Topic pSelectedTopic) {
        // The topic is assigned before createTopicFilter because loadTopicFilters and
        // initTopicFilter read mSelectedTopic.
        mSelectedTopic = pSelectedTopic;
        mTopicFilter = null;
        createTopicFilter();
    }

    public void setTopicFilter(TopicFilter pTopicFilter) { mTopicFilter = pTopicFilter; }

    /**
     * Загрузить дефолтные фильтры для топика и сохранить их.
     * <p>
     * Дефолтные фильтры грузятся для того, чтобы проверить, какие источники и объекты привязаны к топику,
     * и для настройки периодичности показа.
     * Так же, здесь настраиваются сентименты, в зависимости от того, имеет ли текущий выбранный топик сентименты.
     */

    public void createTopicFilter() {
        // The filter is built asynchronously. Until the response arrives, mTopicFilter is null,
        // so message and story queries fall back to the 7-day default. A reply that comes after
        // another topic was selected is dropped.
        Topic t_topic = mSelectedTopic;
        loadTopicFilters().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pResponse -> { if (t_topic == mSelectedTopic) initTopicFilter(pResponse); }, Throwable::printStackTrace);
    }

    public TopicFilter getTopicFilter() {
        return mTopicFilter;
    }

    /**
     * Загрузка фильтров.
     */

    private Observable<TopicFiltersResponse> loadTopicFilters() {

        Map<String, String> params = getParams();

        try {
            // If no topic is selected, mSelectedTopic.getId() throws synchronously; the catch
            // below turns that into an error Observable instead of a crash.
            return mService.getTopicFilters(mSelectedTopic.getId(), params)
                    .flatMap(response -> {
                        // Only HTTP 500 triggers a retry; any other code, success or error, goes
                        // straight to parseResponse. The request is rebuilt by recursion, so the
                        // query params are read again from the current state.
                        if (response.code() == 500) {
                            // Up to 3 extra attempts after the first 500, so at most 4 requests in
                            // total. On the fourth 500 the counter is already 3, so the 500
                            // response itself is passed to parseResponse.
                            if(topicFilterErrorCount < 3) {
                                topicFilterErrorCount += 1;
                                return loadTopicFilters();
                            }
                        }

                        // The counter is reset after any non-retried response, including the final
                        // 500, so the next call starts with a fresh budget. The counter is an
                        // instance field, so calls running at the same time share one budget.
                        topicFilterErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Возвращает текущее имя выбранного топика и проверяет, выбран ли топик.
     * @return имя выбранного топика.
     */
    public String getSelectedTopicName() {
        // Returns an empty string when nothing is selected.
        return mSelectedTopic != null ? mSelectedTopic.getName() : "";
    }

    /**
     * Возвращает текущее id выбранного топика и проверяет, выбран ли топик.
     * @return идентификатор топика
     */
    public int getSelectedTopicId() {
        // Returns 0 when nothing is selected, and that 0 is then used as the topic id in requests.
        return mSelectedTopic != null ? mSelectedTopic.getId() : 0 ;
    }

    /**
     * Выбран ли какой-нибудь топик
     */
    public boolean hasSelectedTopic() {
        return mSelectedTopic != null ;
    }

    public boolean hasFilters() {
        return mTopicFilter != null;
    }

    public boolean isHasSelectedTopicSentiments() {
        return mSelectedTopic != null && mSelectedTopic.isHasSentiment();
    }

    /**
     * Загрузка списка топиков
     */
    public Observable<TopicListResponse> getTopics(String pQuery) {

        Map<String, String> params = getParams();
        // One page of topics is requested with the shared page size from the base class.
        params.put(PER_PAGE, PER_PAGE_VALUE.toString());
        if(!TextUtils.isEmpty(pQuery)) params.put(QUERY, pQuery);

        try {
            return mService.getTopics(params)
                    .flatMap(response -> {
                        if (response.code() == 500) {
                            if(topicListErrorCount < 3) {
                                topicListErrorCount += 1;
                                return getTopics(pQuery);
                            }
                        }

                        topicListErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Загрузка списка топиков со следующей страницы
     *
     * @param pNextUrl - ссылка на следующую страницу списка топиков.
     */
    public Observable<TopicListResponse> getTopicsNextPage(String pNextUrl) {

        try {
            // The next-page URL from the server is turned into a path relative to the API base
            // URL, using the same TOPICS_URL as the service base URL in the constructor.
            return mService.getTopicsNextPage(getPath(pNextUrl, CONST.TOPICS_URL))
                    .flatMap(response -> {
                        if (response.code() == 500) {
                            if(topicListErrorCount < 3) {
                                topicListErrorCount += 1;
                                return getTopicsNextPage(pNextUrl);
                            }
                        }

                        topicListErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Возвращает сообщения топика в зависимости от выставленного фильтра.
     * <p>
     * Если фильтр не выставлен. Запрос строится исходя из дефолтных настроек фильтров по умолчанию.
     * </p>
     * @param pState - статус сообщения (обработанное/необработанное).
     *
     */
    public Observable<TopicMessagesResponse> getTopicMessages(String pState) {

        Map<String, String> params = getParams();
        // The filter params go in first, so STATE, PER_PAGE and PAGE below overwrite any keys with
        // the same names.
        params.putAll(initQueryWithTopicFilter(mTopicFilter));
        if (!TextUtils.isEmpty(pState)) params.put(STATE, pState);
        params.put(PER_PAGE, PER_PAGE_VALUE.toString());
        // The first page is always requested here. Later pages go through getTopicMessageNextPage
        // with a URL from the server.
        params.put(PAGE, "1");

        try {
            // If no topic is selected, getSelectedTopicId returns 0 and the request is sent for
            // topic id 0.
            return mService.getTopicMessages(getSelectedTopicId(), params)
                    .flatMap(response -> {
                        if (response.code() == 500) {
                            if(topicMessagesErrorCount < 3) {
                                topicMessagesErrorCount += 1;
                                return getTopicMessages(pState);
                            }
                        }

                        topicMessagesErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Возвращает сообщения топика со следующей страницы
     *
     * @param pNextUrl - ссылка на следующую страницу сообщений топика.
     */
    public Observable<TopicMessagesResponse> getTopicMessageNextPage(String pNextUrl) {
        try {
            return mService.getTopicMessagesNextPage(getPath(pNextUrl, CONST.TOPICS_URL))
                    .flatMap(response -> {
                        if (response.code() == 500) {
                            // Next-page loads share a retry counter with getTopicMessages, so a
                            // retry in progress on one affects the other's budget.
                            if(topicMessagesErrorCount < 3) {
                                topicMessagesErrorCount += 1;
                                return getTopicMessageNextPage(pNextUrl);
                            }
                        }

                        topicMessagesErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Возвращает полное сообщение топика, по идентификатору сообщения
     *
     * @param pMessageId - идентификатор сообщения
     * @param pState - статус сообщения (обработанное/необработанное)
     */
    public Observable<TopicMessageResponse> getTopicMessageDetail(String pMessageId, String pState) {

        Map<String, String> params = getParams();

        if(!TextUtils.isEmpty(pState)) params.put(STATE, pState);

        try {
            return mService.getTopicMessageContent(pMessageId, params)
                    .flatMap(response -> {

                        if (response.code() == 500) {
                            if(topicMessageErrorCount < 3) {
                                topicMessageErrorCount += 1;
                                return getTopicMessageDetail(pMessageId, pState);
                            }
                        }

                        topicMessageErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Возвращает истории (кластеры публикаций) для текущего выбранного топика по него идентификатору
     *
     * @param pState - статус сообщения (обработанное/необработанное)
     */
    public Observable<TopicStoriesResponse> getTopicStories(String pState) {

        Map<String, String> params = getParams();
        params.putAll(initQueryWithTopicFilter(mTopicFilter));
        if(!TextUtils.isEmpty(pState)) params.put(STATE, pState);
        params.put(PER_PAGE, PER_PAGE_VALUE.toString());
        params.put(PAGE, "1");

        try {
            return mService.getTopicStories(getSelectedTopicId(), params)
                    .flatMap(response -> {
                        if (response.code() == 500) {
                            if(topicStoriesErrorCount < 3) {
                                topicStoriesErrorCount += 1;
                                return getTopicStories(pState);
                            }
                        }

                        topicStoriesErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Возвращает список историй со следующей страницы
     *
     * @param pNextUrl - ссылка на следующую страницу историй.
     */
    public Observable<TopicStoriesResponse> getTopicStoryNextPage(String pNextUrl) {

        try {
            return mService.getTopicStoriesNextPage(getPath(pNextUrl, CONST.TOPICS_URL))
                    .flatMap(response -> {
                        if (response.code() == 500) {
                            if(topicStoriesErrorCount < 3) {
                                topicStoriesErrorCount += 1;
                                return getTopicStoryNextPage(pNextUrl);
                            }
                        }

                        topicStoriesErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Возвращает полное описание истории
     *
     * @param pStoryId - идентификатор истории
     * @param pState - статус сообщения (обработанное/необработанное)
     */
    public Observable<TopicStoryResponse> getTopicStoryDetail(String pStoryId, String pState) {

        try {
            // zip emits only once both the story and its messages have arrived. If either one
            // fails, the whole result fails.
            return Observable.zip(getTopicStory(pStoryId, pState),
                                  getTopicStoryMessages(pStoryId, pState),
                                  (story, messages) -> mergeStoryDetail(story, messages));
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Объединяет описание кластера со списком его сообщений
     * @param pTopicStoryResponse - описание кластера
     * @param pTopicMessagesResponse - список сообщения кластера
     * @return полное описание кластера вместе с сообщениями в нем
     */
    private TopicStoryResponse mergeStoryDetail(TopicStoryResponse pTopicStoryResponse, TopicMessagesResponse pTopicMessagesResponse) {
        // This mutates and returns the story response object itself; no copy is made.
        pTopicStoryResponse.setStoryMessages(pTopicMessagesResponse);
        return pTopicStoryResponse;
    }

    /**
     * Возвращает описание истории
     *
     * @param pStoryId - идентификатор истории
     * @param pState - статус сообщения (обработанное/необработанное)
     */
    private Observable<TopicStoryResponse> getTopicStory(String pStoryId, String pState) {

        Map<String, String> params = getParams();
        if (!TextUtils.isEmpty(pState)) params.put(STATE, pState);

        // There is no try/catch here, unlike the public methods. Synchronous exceptions are caught
        // by the caller, getTopicStoryDetail.
        return mService.getTopicStoryContent(pStoryId, params)
                .flatMap(response -> {
                    if (response.code() == 500) {
                        if(topicStoryErrorCount < 3) {
                            topicStoryErrorCount += 1;
                            return getTopicStory(pStoryId, pState);
                        }
                    }

                    topicStoryErrorCount = 0;
                    return parseResponse(response);
                });
    }

    /**
     * Возвращает сообщения кластера (истории) со следующей страницы
     *
     * @param pNextUrl - ссылка на следующую страницу сообщений кластера (истории).
     */
    public Observable<TopicMessagesResponse> getStoryMessagesNextPage(String pNextUrl) {

        try {
            return mService.getTopicStoryMessagesNextPage(getPath(pNextUrl, CONST.TOPICS_URL))
                    .flatMap(response -> {
                        if (response.code() == 500) {
                            if(topicStoryMessagesErrorCount < 3) {
                                topicStoryMessagesErrorCount += 1;
                                return getStoryMessagesNextPage(pNextUrl);
                            }
                        }

                        topicStoryMessagesErrorCount = 0;
                        return parseResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Возвращает список сообщений кластера (истории)
     *
     * @param pStoryId - идентификатор истории
     * @param pState - статус сообщения (обработанное/необработанное)
     */
    private Observable<TopicMessagesResponse> getTopicStoryMessages(String pStoryId, String pState) {

        Map<String, String> params = getParams();
        if (!TextUtils.isEmpty(pState)) params.put(STATE, pState);

        return mService.getTopicStoryMessages(pStoryId, params)
                .flatMap(response -> {
                    if (response.code() == 500) {
                        // This shares its counter with getStoryMessagesNextPage. Both branches of
                        // the zip in getTopicStoryDetail retry independently with separate
                        // counters.
                        if(topicStoryMessagesErrorCount < 3) {
                            topicStoryMessagesErrorCount += 1;
                            return getTopicStoryMessages(pStoryId, pState);
                        }
                    }

                    topicStoryMessagesErrorCount = 0;
                    return parseResponse(response);
                });
    }

    /**
     * Добавляет публикацию в избранное
     *
     * @param pId - идентификатор добавляемой публикации
     */
    public Observable<Boolean> addToFavorite(String pId) {

        try {
            // The token is read again on every attempt, including retries, because the request
            // body is rebuilt each time.
            return mService.addFavorite(pId, new ChangeFavoriteRequest(AuthRepository.getInstance().getToken()))
                    .flatMap(response -> {
                        if (response.code() == 500) {
                            if(topicMessageFavoriteErrorCount < 3) {
                                topicMessageFavoriteErrorCount += 1;
                                return addToFavorite(pId);
                            }
                        }

                        // Only a success status counts as success; 4xx and the final 500 become
                        // parseResponse's error.
                        topicMessageFavoriteErrorCount = 0;
                        return parseEmptyResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Удаляет публикацию из избранного
     *
     * @param pId - идентификатор удаляемой публикации
     */
    public Observable<Boolean> deleteFromFavorite(String pId) {

        try {
            return mService.deleteFavorite(pId, new ChangeFavoriteRequest(AuthRepository.getInstance().getToken()))
                    .flatMap(response -> {
                        if (response.code() == 500) {
                            // Add and delete share one retry counter.
                            if(topicMessageFavoriteErrorCount < 3) {
                                topicMessageFavoriteErrorCount += 1;
                                return deleteFromFavorite(pId);
                            }
                        }

                        topicMessageFavoriteErrorCount = 0;
                        return parseEmptyResponse(response);
                    });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

    /**
     * Строит mapping запроса исходя из текущего фильтра для показа сообщений или историй.
     * @param pTopicFilter - активный фильтр для выборки сообщений топика или историй
     */
    private Map<String, String> initQueryWithTopicFilter(TopicFilter pTopicFilter) {
        Map<String, String> map = new HashMap<>();
        if (pTopicFilter != null) {
            TopicFilterPeriod selectedPeriod = pTopicFilter.getSelectedPeriod();
            // "range-days" marks a custom date range. Every other period id is sent as the
            // relative value itself.
            if(selectedPeriod != null && !selectedPeriod.getId().equals(CONST.ID_FILTER_RANGE_DAYS)) {
                map.put(RELATIVE, selectedPeriod.getId());
            }
            // A custom range is sent only when both ends are set. A "range-days" period with a
            // missing end adds no period parameter at all, so the server-side default applies
            // rather than the 7-day fallback.
            if(selectedPeriod != null && selectedPeriod.getId().equals(CONST.ID_FILTER_RANGE_DAYS) && selectedPeriod.getFrom() != null && selectedPeriod.getTo() != null) {
                map.put(DATE_FROM, selectedPeriod.getISO8601DateFrom());
                map.put(DATE_TO, selectedPeriod.getISO8601DateTo());
            }

            String selectedSources = pTopicFilter.getSelectedSources();
            // Empty selections are left out of the query entirely instead of being sent as empty
            // values.
            if(!TextUtils.isEmpty(selectedSources)) {
                map.put(CATEGORIES, selectedSources);
            }
            String selectedObjects = pTopicFilter.getSelectedObjects();
            if(!TextUtils.isEmpty(selectedObjects)) {
                map.put(OBJECTS, selectedObjects);
            }
            String selectedSentiment = pTopicFilter.getSelectedSentiment();
            if(!TextUtils.isEmpty(selectedSentiment)) {
                map.put(SENTIMENT, selectedSentiment);
            }
        } else {
            // Если ни один фильтр не был применён, показываем сообщения за неделю
            map.put(RELATIVE, CONST.ID_FILTER_WEEK);
        }
        return map;
    }

    /**
     * Инициализация фильтра для выбранного топика на основе ответа сервера
     * @param pResponse - ответ сервера, содержащий список источников и объектов для данного топика
     */

    private void initTopicFilter(TopicFiltersResponse pResponse) {
        // This runs on the main thread after the load, for the topic that is still selected.
        List<TopicFilterPeriod> periods = TopicFilterPeriod.getDefaultPeriods();
        List<TopicFilterObject> objects = pResponse.getObjects();
        List<TopicFilterSource> sources = pResponse.getCategories();
        // Topics without sentiments get an empty tonality list, so no sentiment values can be
        // selected for them.
        List<TopicFilterTonality> tonalities = mSelectedTopic.isHasSentiment() ? TopicFilterTonality.getDefaultTonalities() : new ArrayList<>();
        mTopicFilter = new TopicFilter(sources, tonalities, periods, objects);
    }
}
