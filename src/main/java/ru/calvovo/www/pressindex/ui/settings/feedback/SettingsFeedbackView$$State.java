/*
 * Stands between the feedback presenter and its attached views. Each view method builds a command
 * holding its arguments, registers it in the command queue, applies it directly to every attached
 * view, and then tells the queue it was applied. Every command here uses the one-execution
 * strategy, which keeps a command queued only until it has reached a view. So with no view
 * attached, calls wait and are delivered in order when a view attaches. For example, a screen
 * recreated during a send would receive showProgress, hideProgress and close on attach.
 */
package ru.calvovo.www.pressindex.ui.settings.feedback;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Every call is wrapped in a command and passed to the command queue. This lets the strategy
 * decide whether a view that attaches later also receives it.
 */
public class SettingsFeedbackView$$State extends MvpViewState<SettingsFeedbackView> implements SettingsFeedbackView {
    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        // The queue records the command before the view check, which is what lets a call made with
        // no view attached reach the next one.
        this.viewCommands.beforeApply(closeCommand);
        if (this.hasNotView()) {
            // Returns without the afterApply step, so the command stays queued for a later view.
            return;
        }

        for(SettingsFeedbackView settingsFeedbackView : this.views) {
            settingsFeedbackView.close();
        }

        // With the one-execution strategy, this removes the command from the queue, so close
        // reaches a view once and is not replayed on later attaches.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        // The throwable and message are captured in the command so that a late view gets the same
        // arguments.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) {
            return;
        }

        for(SettingsFeedbackView settingsFeedbackView : this.views) {
            settingsFeedbackView.showError(pThrowable, pMessage);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String message) {
        // All three showError overloads share one tag; the command class is what decides which
        // overload a replay calls.
        ShowError1Command showError1Command = new ShowError1Command(message);
        this.viewCommands.beforeApply(showError1Command);
        if (this.hasNotView()) {
            return;
        }

        for(SettingsFeedbackView settingsFeedbackView : this.views) {
            settingsFeedbackView.showError(message);
        }

        this.viewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError(int pStringId) {
        // A string resource id, applied to the view as it is.
        ShowError2Command showError2Command = new ShowError2Command(pStringId);
        this.viewCommands.beforeApply(showError2Command);
        if (this.hasNotView()) {
            return;
        }

        for(SettingsFeedbackView settingsFeedbackView : this.views) {
            settingsFeedbackView.showError(pStringId);
        }

        this.viewCommands.afterApply(showError2Command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Progress commands are also one-execution, so a view attaching later sees only those
        // calls it has not yet received.
        this.viewCommands.beforeApply(hideProgressCommand);
        if (this.hasNotView()) {
            return;
        }

        for(SettingsFeedbackView settingsFeedbackView : this.views) {
            settingsFeedbackView.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (this.hasNotView()) {
            return;
        }

        for(SettingsFeedbackView settingsFeedbackView : this.views) {
            settingsFeedbackView.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Each command class pairs a tag and a strategy with a replay of exactly one view method.
     */
    public class CloseCommand extends ViewCommand<SettingsFeedbackView> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsFeedbackView mvpView) {
            mvpView.close();
        }
    }

    public class ShowErrorCommand extends ViewCommand<SettingsFeedbackView> {
        /**
         * Public final fields keep the arguments unchanged until the command is applied.
         */
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(SettingsFeedbackView mvpView) {
            mvpView.showError(this.pThrowable, this.pMessage);
        }
    }

    public class ShowError1Command extends ViewCommand<SettingsFeedbackView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SettingsFeedbackView mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ShowError2Command extends ViewCommand<SettingsFeedbackView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(SettingsFeedbackView mvpView) {
            mvpView.showError(this.pStringId);
        }
    }

    public class HideProgressCommand extends ViewCommand<SettingsFeedbackView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsFeedbackView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<SettingsFeedbackView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SettingsFeedbackView mvpView) {
            mvpView.showProgress();
        }
    }
}
