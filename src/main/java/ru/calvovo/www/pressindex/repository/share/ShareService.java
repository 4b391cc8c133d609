/*
 * Retrofit interface for the POST that emails a publication, with its id placed in the path and
 * the EmailRequest sent as the body, returning the raw Response so the caller can check the status
 * code.
 */
package ru.calvovo.www.pressindex.repository.share;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import ru.calvovo.www.pressindex.repository.share.requests.EmailRequest;
import ru.calvovo.www.pressindex.repository.share.responses.SendToEmailResponse;

public interface ShareService {
    @POST("publication/{publication_id}/email")
    @Streaming
    Observable<Response<SendToEmailResponse>> sendToEmail(
            @Path("publication_id") String pId,
            @Body EmailRequest pRequest
    );
}
