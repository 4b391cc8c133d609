/*
 * Singleton that sends user feedback through a Retrofit SettingsService built from
 * getServerUrl(SETTINGS_URL), turning a success reply into a single true and re-sending on server errors a limited
 * number of times.
 */
package ru.calvovo.www.pressindex.repository.settings;

import io.reactivex.Observable;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.BaseRepository;
import ru.calvovo.www.pressindex.repository.settings.requests.FeedbackRequest;

public class SettingsRepository extends BaseRepository {

    private static SettingsRepository instance = null;

    private SettingsService mService;

    private SettingsRepository() {
        mService = createService(SettingsService.class, getServerUrl(CONST.SETTINGS_URL), false);
    }

    public static synchronized SettingsRepository getInstance() {
        if (instance == null) {
            instance = new SettingsRepository();
        }
        return instance;
    }

    public static void onUrlChanged() {
        instance = null;
    }

    /**
     * Shared by every sendFeedback call on the singleton, so overlapping sends count their retries
     * against one limit.
     */
    private int feedbackResponseErrorCount = 0;

    /**
     * Отправка сообщения пользователя
     *
     * @param pRequest - модель отправки сообщения пользователя
     */
    public Observable<Boolean> sendFeedback(FeedbackRequest pRequest) {
        try {
            return mService.sendFeedback(pRequest).flatMap(response -> {
                // A 500 re-sends while the counter is under 3, so at most four sends: after four
                // 500 replies the counter is 3 and the error is emitted. Any other status resets
                // the counter; only a success emits true.
                if (response.code() == 500 && feedbackResponseErrorCount < 3) {
                    feedbackResponseErrorCount++;
                    return sendFeedback(pRequest);
                }
                feedbackResponseErrorCount = 0;
                return parseEmptyResponse(response);
            });
        } catch (Throwable e) {
            return Observable.error(e);
        }
    }

}
