package ru.calvovo.www.pressindex.ui.settings.feedback;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the state object that sits between SettingsFeedbackPresenter and its views.
 */
public class SettingsFeedbackPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsFeedbackView$$State();
    }
}
