/*
 * Navigation commands the splash presenter can issue; each is delivered once per call and is not
 * restored when the view is recreated.
 */
package ru.calvovo.www.pressindex.ui.splash;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface SplashView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAuth();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMain();
}
