/*
 * Supplies Moxy with the view state for AuthSelectTypePresenter, creating a new
 * AuthSelectTypeView$$State on every call.
 */
package ru.calvovo.www.pressindex.ui.auth;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AuthSelectTypePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthSelectTypeView$$State();
    }
}
