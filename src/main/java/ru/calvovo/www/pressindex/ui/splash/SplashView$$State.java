/*
 * Stands between SplashPresenter and its views: each call becomes a command that is queued in
 * viewCommands, sent to every attached view, then handed back to the queue. Both commands use
 * OneExecutionStateStrategy, so a command that waits with no view attached is applied once a view
 * arrives and is not replayed afterwards.
 */
package ru.calvovo.www.pressindex.ui.splash;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SplashView$$State extends MvpViewState<SplashView> implements SplashView {
    public SplashView$$State() {
        super();
    }

    @Override
    public void showAuth() {
        SplashView$$State.ShowAuthCommand showAuthCommand = new SplashView$$State.ShowAuthCommand();
        this.viewCommands.beforeApply(showAuthCommand);
        // With no view attached, the command stays queued and the method returns; it is applied
        // when a view attaches.
        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SplashView current = (SplashView)viewIterator.next();
            current.showAuth();
        }

        // afterApply lets the strategy drop the command now that the views have received it.
        this.viewCommands.afterApply(showAuthCommand);
    }

    @Override
    public void showMain() {
        SplashView$$State.ShowMainCommand showMainCommand = new SplashView$$State.ShowMainCommand();
        this.viewCommands.beforeApply(showMainCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            SplashView current = (SplashView)viewIterator.next();
            current.showMain();
        }

        this.viewCommands.afterApply(showMainCommand);
    }

    /**
     * Replays showMain on a view that attaches later; the tag is the method name.
     */
    public class ShowMainCommand extends ViewCommand<SplashView> {
        ShowMainCommand() {
            super("showMain", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.showMain();
        }
    }

    public class ShowAuthCommand extends ViewCommand<SplashView> {
        ShowAuthCommand() {
            super("showAuth", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.showAuth();
        }
    }
}
