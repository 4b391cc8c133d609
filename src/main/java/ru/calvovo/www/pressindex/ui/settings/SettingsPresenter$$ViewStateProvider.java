/*
 * Supplies Moxy with a fresh SettingsView$$State, the command-recording view state that
 * SettingsPresenter reaches through getViewState.
 */
package ru.calvovo.www.pressindex.ui.settings;

public class SettingsPresenter$$ViewStateProvider extends moxy.ViewStateProvider {

    public SettingsPresenter$$ViewStateProvider() {
        super();
    }

    @Override
    public moxy.viewstate.MvpViewState<? extends moxy.MvpView> getViewState() {
        return new ru.calvovo.www.pressindex.ui.settings.SettingsView$$State();
    }
}
