/*
 * Lazily created singleton that emails a publication through ShareService and emits true once the
 * response is parsed. The constructor builds the service once from the share URL, and onUrlChanged
 * drops the instance so that the next getInstance call rebuilds it. sendToEmail adds the auth
 * token, then retries on HTTP 500 by calling itself.
 */
package ru.calvovo.www.pressindex.repository.share;

import io.reactivex.Observable;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.BaseRepository;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.share.requests.EmailRequest;

public class ShareRepository extends BaseRepository {
    private static ShareRepository instance;
    ShareService mService;
    /**
     * Shared across calls. If four 500 responses arrive in a row, the first three are retried and
     * the fourth resets this to 0 and goes to parseResponse.
     */
    private int sendError = 0;

    private ShareRepository() {
        mService = createService(ShareService.class, getServerUrl(CONST.SHARE_URL), false);
    }

    public synchronized static ShareRepository getInstance() {
        if (instance == null) {
            instance = new ShareRepository();
        }

        return instance;
    }

    public static void onUrlChanged() {
        instance = null;
    }

    public Observable<Boolean> sendToEmail(String pId, EmailRequest pEmailRequest) {
        try {
            pEmailRequest.setToken(AuthRepository.getInstance().getToken());

            return mService
                    .sendToEmail(pId, pEmailRequest)
                    .flatMap(response -> {
                        // Resend up to three times on a server error
                        if (response.code() == 500 && sendError < 3) {
                            sendError++;

                            return sendToEmail(pId, pEmailRequest);
                        }
                        sendError = 0;
                        return parseResponse(response).map(pResponse -> true);
                    });
        } catch (Throwable e) {

            // Any failure while setting the token or building the call is sent out as an error
            // Observable instead of being thrown.
            return Observable.error(e);
        }
    }
}
