/*
 * Adds one screen command, opening the main screen, delivered exactly once.
 */
package ru.calvovo.www.pressindex.ui.auth;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface AuthSudisView extends BaseView {

    @OneExecution
    void showMainScreen();
}
