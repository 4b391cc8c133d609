package ru.calvovo.www.pressindex.ui.base;

import androidx.annotation.StringRes;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Commands every screen takes: errors in three forms and a progress indicator.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface BaseView extends MvpView {
    void showError(Throwable pThrowable, String pMessage);

    void showError(String pMessage);

    void showError(@StringRes int pStringId);

    void showProgress();

    void hideProgress();
}
