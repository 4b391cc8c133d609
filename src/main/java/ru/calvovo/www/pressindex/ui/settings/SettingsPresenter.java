/*
 * Loads the current user's info for the settings screen and performs logout. Each repository call
 * runs on the IO scheduler and delivers its result on the Android main thread. Every screen update
 * goes through getViewState, so commands issued while no fragment is attached are kept by the view
 * state and applied once one attaches.
 */
package ru.calvovo.www.pressindex.ui.settings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.auth.AuthRepository;

public class SettingsPresenter extends MvpPresenter<SettingsView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // onFirstViewAttach runs once for this presenter, so the user is fetched once here; later
        // loads come only from refresh.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The refresh button is hidden before the request starts, so it cannot be tapped again
        // while this load is in flight.
        getViewState().hideErrorView();
        getViewState().showProgress();
        AuthRepository.getInstance()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            getViewState().hideProgress();
                            getViewState().initUserInfo(response.getUser());
                        },
                        pThrowable -> {
                            getViewState().hideProgress();
                            getViewState().showErrorView();
                            // getLocalizedMessage may return null, and that value is passed on as
                            // it is.
                            getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
                        }
                );
    }

    public void refresh() {
        loadUserInfo();
    }

    public void logout() {
        getViewState().disableButtons();
        getViewState().showProgress();
        AuthRepository.getInstance()
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // The stored user is cleared before the view navigates to the auth
                            // screen. Progress and the disabled buttons are left as they are,
                            // since the screen is being left.
                            AuthRepository.getInstance().clearUser();
                            getViewState().logout();
                        },
                        pThrowable -> {
                            // On failure the screen stays, so progress is hidden and the buttons
                            // disabled at the start of logout are re-enabled.
                            getViewState().hideProgress();
                            getViewState().enableButtons();
                            getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
                        }
                );
    }

}
