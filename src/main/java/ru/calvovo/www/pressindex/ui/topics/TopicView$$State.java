/*
 * Routes TopicView calls from the presenter to every attached view through the viewCommands queue.
 * Each method wraps its arguments in a command and queues it with beforeApply. If no view is
 * attached it returns early, so the command waits for one; otherwise it calls the same method on
 * each view and then lets afterApply settle the queue. All five commands use
 * OneExecutionStateStrategy, so each call reaches a view once and is not repeated when a view
 * reattaches.
 */
package ru.calvovo.www.pressindex.ui.topics;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopicView$$State extends MvpViewState<TopicView> implements TopicView {
    public TopicView$$State() {
        super();
    }

    /**
     * The overload with a throwable and a message maps to ShowErrorCommand; the other two
     * overloads use ShowError1Command and ShowError2Command.
     */
    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        TopicView$$State.ShowErrorCommand showErrorCommand = new TopicView$$State.ShowErrorCommand(pThrowable, pMessage);
        this.viewCommands.beforeApply(showErrorCommand);
        // The queued command keeps pThrowable and pMessage, so a view that attaches later receives
        // both.
        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            TopicView current = (TopicView)viewIterator.next();
            current.showError(pThrowable, pMessage);
        }

        // Called only after every attached view has handled the error.
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String message) {
        TopicView$$State.ShowError1Command showError1Command = new TopicView$$State.ShowError1Command(message);
        this.viewCommands.beforeApply(showError1Command);
        // The same early return applies: with no view attached, the message waits in the queue.
        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            TopicView current = (TopicView)viewIterator.next();
            current.showError(message);
        }

        this.viewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError(int pStringId) {
        // The resource id travels as a plain int inside the command.
        TopicView$$State.ShowError2Command showError2Command = new TopicView$$State.ShowError2Command(pStringId);
        this.viewCommands.beforeApply(showError2Command);
        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            TopicView current = (TopicView)viewIterator.next();
            current.showError(pStringId);
        }

        this.viewCommands.afterApply(showError2Command);
    }

    @Override
    public void hideProgress() {
        TopicView$$State.HideProgressCommand hideProgressCommand = new TopicView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            TopicView current = (TopicView)viewIterator.next();
            current.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showProgress() {
        TopicView$$State.ShowProgressCommand showProgressCommand = new TopicView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            TopicView current = (TopicView)viewIterator.next();
            current.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Takes no arguments; replaying it calls showProgress on the view it is given.
     */
    public class ShowProgressCommand extends ViewCommand<TopicView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Counterpart of ShowProgressCommand, applying hideProgress to the view passed in.
     */
    public class HideProgressCommand extends ViewCommand<TopicView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * All three error commands share the tag showError; the numeric suffix only tells the
     * overloads apart.
     */
    public class ShowError2Command extends ViewCommand<TopicView> {
        /**
         * The final public field holds the call's argument until apply runs.
         */
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(TopicView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    /**
     * Holds the message string for showError(String); a null message is stored and passed on as it
     * is.
     */
    public class ShowError1Command extends ViewCommand<TopicView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TopicView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Carries both arguments of the two-argument showError so they can be applied later.
     */
    public class ShowErrorCommand extends ViewCommand<TopicView> {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(TopicView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }
}
