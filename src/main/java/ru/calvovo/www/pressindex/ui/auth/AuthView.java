/*
 * Adds a main-screen command that the view state delivers exactly once.
 */
package ru.calvovo.www.pressindex.ui.auth;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface AuthView extends BaseView {

    @OneExecution
    void showMainScreen();
}
