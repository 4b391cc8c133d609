package ru.calvovo.www.pressindex.ui.settings;

import ru.calvovo.www.pressindex.repository.auth.models.User;
import ru.calvovo.www.pressindex.ui.base.BaseView;

/**
 * Commands the settings presenter sends to its screen, on top of the progress and error calls from
 * BaseView.
 */
public interface SettingsView extends BaseView {

    void initUserInfo(User pUser);

    void showErrorView();

    void hideErrorView();

    void logout();

    void enableButtons();

    void disableButtons();

}
