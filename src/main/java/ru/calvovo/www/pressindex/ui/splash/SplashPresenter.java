package ru.calvovo.www.pressindex.ui.splash;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.auth.AuthRepository;

@InjectViewState
public class SplashPresenter extends MvpPresenter<SplashView> {
    @Override
    protected void onFirstViewAttach() {
        // The routing runs only on the first attach, so a view recreated on rotation does not
        // start the next screen a second time.
        super.onFirstViewAttach();
        // если пользователь авторизован - идем на главный экран
        if (AuthRepository.getInstance().isAuth()) {
            getViewState().showMain();
        } // если нет - идем на авторизацию
        else {
            getViewState().showAuth();
        }
    }

}
