/*
 * Supplies Moxy with a new SettingsApplicationView$$State on each call; it is the object behind
 * SettingsApplicationPresenter's getViewState().
 */
package ru.calvovo.www.pressindex.ui.settings.application;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SettingsApplicationPresenter$$ViewStateProvider extends ViewStateProvider {

    public SettingsApplicationPresenter$$ViewStateProvider() {
        super();

    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsApplicationView$$State();
    }
}
