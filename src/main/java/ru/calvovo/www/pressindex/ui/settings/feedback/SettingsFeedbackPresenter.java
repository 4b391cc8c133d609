/*
 * Sends a feedback message and reports the outcome to its view. The request runs off the main
 * thread and its result is handled on the main thread. Progress is shown first and hidden on
 * either outcome; success closes the screen, while failure keeps it open with an error.
 */
package ru.calvovo.www.pressindex.ui.settings.feedback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.settings.SettingsRepository;
import ru.calvovo.www.pressindex.repository.settings.requests.FeedbackRequest;

/**
 * Sends the user's message through SettingsRepository and closes the screen once it is sent.
 */
public class SettingsFeedbackPresenter extends MvpPresenter<SettingsFeedbackView> {

    /**
     * The message goes into the request together with an empty list and the auth token read at the
     * moment of the call.
     */
    public void send(String pMessage) {
        // Progress is shown before the request starts, so both result paths must hide it, and they
        // do.
        getViewState().showProgress();
        SettingsRepository.getInstance()
                .sendFeedback(new FeedbackRequest(pMessage, new ArrayList<>(), AuthRepository.getInstance().getToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            getViewState().hideProgress();
                            // Close follows hideProgress, so a view that attaches late gets both
                            // commands in that order.
                            getViewState().close();
                        },
                        pThrowable -> {
                            getViewState().hideProgress();
                            // The screen stays open on failure, so the user can send again; the
                            // error carries both the throwable and its localized message.
                            getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
                        }
                );
    }
}
