package ru.calvovo.www.pressindex.ui.settings;

import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.calvovo.www.pressindex.repository.auth.models.User;
import ru.calvovo.www.pressindex.ui.base.BaseView;

/**
 * Commands the settings presenter sends to its screen, on top of the progress and error calls from
 * BaseView.
 */
public interface SettingsView extends BaseView {

    // Kept for a view built again, as after a configuration change, since the user is loaded once.
    @StateStrategyType(AddToEndSingleStrategy.class)
    void initUserInfo(User pUser);

    void showErrorView();

    void hideErrorView();

    void logout();

    void enableButtons();

    void disableButtons();

}
