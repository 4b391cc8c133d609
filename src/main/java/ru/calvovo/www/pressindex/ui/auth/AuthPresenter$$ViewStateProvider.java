/*
 * Supplies Moxy with the view state for AuthPresenter; each getViewState call creates a new
 * AuthView$$State.
 */
package ru.calvovo.www.pressindex.ui.auth;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AuthPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthView$$State();
    }
}
