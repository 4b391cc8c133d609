/*
 * Holds the message to share, hands it to the view once, and sends it to an e-mail address through
 * ShareRepository. Results reach the view on the main thread through progress, success and error
 * calls.
 */
package ru.calvovo.www.pressindex.ui.share;

import android.util.Patterns;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.BaseMessage;
import ru.calvovo.www.pressindex.repository.share.ShareRepository;
import ru.calvovo.www.pressindex.repository.share.requests.EmailRequest;

public class SharePresenter extends MvpPresenter<ShareView> {

    private BaseMessage mMessage;

    public SharePresenter(BaseMessage pMessage) {
        mMessage = pMessage;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().initMessage(mMessage);
    }

    public void send(String pEmail, String pComment) {
        // An empty or malformed address, such as "user@", stops here with an error. No request is
        // sent and no progress is shown.
        if (pEmail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(pEmail).matches()) {
            getViewState().showError("Некорректный E-mail");
            return;
        }
        getViewState().showProgress();
        // The request runs on the io scheduler. Both callbacks hide progress first, so the
        // indicator never stays visible after a result.
        ShareRepository
                .getInstance()
                .sendToEmail(mMessage.getId(), new EmailRequest(pEmail, pComment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    getViewState().hideProgress();
                    getViewState().showSuccess();
                }, e -> {
                    getViewState().hideProgress();
                    getViewState().showError(e, e.getLocalizedMessage());
                });
    }
}
