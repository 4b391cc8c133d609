/*
 * Supplies SplashPresenter with a new SplashView$$State, which its getViewState calls pass through
 * before they reach attached views.
 */
package ru.calvovo.www.pressindex.ui.splash;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SplashPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SplashView$$State();
    }
}
