/*
 * Sends the sign-in hash through AuthRepository, runs the network call on an IO thread and handles
 * the reply on the main thread. Each outcome hides the progress view first. It then either stores
 * the token and opens the main screen, or shows an error chosen from the response or from the
 * failure type. View calls go through the view state, so a result that arrives while no screen is
 * attached is delivered once to the next screen that attaches.
 */
package ru.calvovo.www.pressindex.ui.auth;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

import retrofit2.HttpException;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.auth.AuthRepository;
import ru.calvovo.www.pressindex.repository.auth.requests.AuthMvdRequest;
import ru.calvovo.www.pressindex.repository.auth.responses.AuthResponse;

public class AuthSudisPresenter extends MvpPresenter<AuthSudisView> {

    public void sendHash(String hash) {
        try {
            AuthRepository.getInstance().signInMvd(new AuthMvdRequest(hash))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAuthSuccess, this::onAuthError);
        } catch (Throwable e) {
            // Catches only failures thrown while the request is built and subscribed; failures of
            // the request itself arrive in onAuthError.
            getViewState().showError(e, e.getLocalizedMessage());
        }
    }

    private void onAuthSuccess(AuthResponse baseResponse) {
        getViewState().hideProgress();

        // An error code of 0 means success; any other code, for example 3, shows the response's
        // error string instead.
        if (baseResponse.getErrorCode() == 0) {
            // The token is stored before the main screen command is issued.
            saveInfo(baseResponse);

            getViewState().showMainScreen();
        } else {
            getViewState().showError(baseResponse.getErrorString());
        }
    }

    private void onAuthError(Throwable throwable) {
        getViewState().hideProgress();

        throwable.printStackTrace();

        // Retrofit raises HttpException for a non-2xx HTTP status; any other failure, such as an
        // IOException from the network, gets the generic message.
        if (throwable instanceof HttpException) {
            getViewState().showError(R.string.incorrect_login_or_password);
        } else {
            getViewState().showError(R.string.error_try_later);
        }
    }

    private void saveInfo(AuthResponse baseResponse) {
        AuthRepository.getInstance()
                .setToken(baseResponse.getToken());
    }

}
