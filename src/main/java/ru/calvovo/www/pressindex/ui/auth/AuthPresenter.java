/*
 * Presenter for the login/password screen. onAuthClick shows progress, sends the credentials
 * through AuthRepository, then either stores the access token and opens the main screen or shows
 * an error. Every outcome hides the progress dialog first.
 */
package ru.calvovo.www.pressindex.ui.auth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.auth.requests.AuthRequest;
import ru.calvovo.www.pressindex.repository.auth.responses.AuthResponse;

public class AuthPresenter extends MvpPresenter<AuthView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public void onAuthClick(String pLogin, String pPassword) {
        // Progress is shown before subscribing, and each callback below hides it.
        getViewState().showProgress();

        // The sign-in request runs on the IO scheduler. The result is observed on the main thread
        // because the callbacks update the view.
        AuthRepository
                .getInstance()
                .signIn(new AuthRequest(pLogin, pPassword, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onAuthSuccess(response),
                        throwable -> onAuthError(throwable)
                );
    }

    private void onAuthSuccess(AuthResponse pAuthResponse) {
        getViewState().hideProgress();
        // A successful call can still carry a server error, and only error code 0 counts as signed
        // in. Any other code shows the server's error string and saves nothing.
        if (pAuthResponse.getErrorCode() == 0) {
            // The token is stored before showMainScreen, so it is already set when the main screen
            // opens.
            saveInfo(pAuthResponse);
            getViewState().showMainScreen();
        } else {
            getViewState().showError(pAuthResponse.getErrorString());
        }
    }

    private void onAuthError(Throwable pThrowable) {
        getViewState().hideProgress();
        pThrowable.printStackTrace();
        // The throwable and its localized message both go to the view's two-argument showError.
        getViewState().showError(pThrowable,pThrowable.getLocalizedMessage());
    }

    private void saveInfo(AuthResponse pAuthResponse) {
        AuthRepository.getInstance().setToken(pAuthResponse.getAccessToken());
    }

}
