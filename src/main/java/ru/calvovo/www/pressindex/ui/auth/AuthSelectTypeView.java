/*
 * Declares two screen commands, each delivered once through the view state queue.
 */
package ru.calvovo.www.pressindex.ui.auth;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface AuthSelectTypeView extends BaseView {

    @OneExecution
    void showSudis();

    @OneExecution
    void showPassword();
}
