/*
 * Retrofit interface: POST to the relative path "feedback" with the request as body; the Void
 * response exposes status and headers only.
 */
package ru.calvovo.www.pressindex.repository.settings;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

import ru.calvovo.www.pressindex.repository.settings.requests.FeedbackRequest;

public interface SettingsService {

    @Streaming
    @POST("feedback")
    Observable<Response<Void>> sendFeedback(@Body FeedbackRequest pRequest);
}
