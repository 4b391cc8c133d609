/*
 * Stands between the presenter and the attached LogDetailView instances. Each view method wraps
 * its arguments in a command, records it with beforeApply, passes the call to every attached view,
 * and then calls afterApply. The strategy named in each command's constructor decides what the
 * queue keeps. showException uses AddToEndSingleStrategy so a later view still gets it, while
 * every other command uses OneExecutionStateStrategy. With no view attached, a method returns
 * after beforeApply and leaves the command queued for Moxy to replay on the next attach.
 */
package ru.calvovo.www.pressindex.ui.settings.log.detail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;

public class LogDetailView$$State extends MvpViewState<LogDetailView> implements LogDetailView {
    @Override
    public void showException(LogEntity logEntity) {
        ShowExceptionCommand showExceptionCommand = new ShowExceptionCommand(logEntity);
        // beforeApply must run before the view check so the command is recorded even when no view
        // is attached.
        this.viewCommands.beforeApply(showExceptionCommand);
        // Returning here also skips afterApply, so the queued command stays for the next view that
        // attaches.
        if (this.hasNotView()) {
            return;
        }

        // views holds every currently attached view, and each one receives the call directly
        // rather than through a replay.
        for(LogDetailView logDetailView : this.views) {
            logDetailView.showException(logEntity);
        }

        // afterApply lets a one-execution strategy drop a command once it has been delivered. It
        // runs only when at least one view received the call.
        this.viewCommands.afterApply(showExceptionCommand);
    }

    @Override
    public void copy(LogEntity logEntity) {
        // With OneExecutionStateStrategy, a copy requested while no view is attached runs once on
        // the next attach. It is then dropped, so a recreated activity does not copy again.
        CopyCommand copyCommand = new CopyCommand(logEntity);
        this.viewCommands.beforeApply(copyCommand);
        if (this.hasNotView()) {
            return;
        }

        for(LogDetailView logDetailView : this.views) {
            logDetailView.copy(logEntity);
        }

        this.viewCommands.afterApply(copyCommand);
    }

    @Override
    public void share(LogEntity logEntity) {
        ShareCommand shareCommand = new ShareCommand(logEntity);
        this.viewCommands.beforeApply(shareCommand);
        if (this.hasNotView()) {
            return;
        }

        for(LogDetailView logDetailView : this.views) {
            logDetailView.share(logEntity);
        }

        this.viewCommands.afterApply(shareCommand);
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        // The three showError overloads each get their own command class carrying their own
        // arguments, but all share the tag "showError".
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) {
            return;
        }

        for(LogDetailView logDetailView : this.views) {
            logDetailView.showError(pThrowable, pMessage);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String message) {
        ShowError1Command showError1Command = new ShowError1Command(message);
        this.viewCommands.beforeApply(showError1Command);
        if (this.hasNotView()) {
            return;
        }

        for(LogDetailView logDetailView : this.views) {
            logDetailView.showError(message);
        }

        this.viewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError(int pStringId) {
        ShowError2Command showError2Command = new ShowError2Command(pStringId);
        this.viewCommands.beforeApply(showError2Command);
        if (this.hasNotView()) {
            return;
        }

        for(LogDetailView logDetailView : this.views) {
            logDetailView.showError(pStringId);
        }

        this.viewCommands.afterApply(showError2Command);
    }

    @Override
    public void hideProgress() {
        // Progress commands carry no data, and each call creates a fresh command for the queue.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (this.hasNotView()) {
            return;
        }

        for(LogDetailView logDetailView : this.views) {
            logDetailView.hideProgress();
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

        for(LogDetailView logDetailView : this.views) {
            logDetailView.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Keeps the entry so that a replay shows a later view exactly what was first sent.
     */
    public class ShowExceptionCommand extends ViewCommand<LogDetailView> {
        public final LogEntity logEntity;

        ShowExceptionCommand(LogEntity logEntity) {
            // With AddToEndSingleStrategy the command is kept, so a view attached later, for
            // example after the activity is recreated, receives it again.
            super("showException", AddToEndSingleStrategy.class);
            this.logEntity = logEntity;
        }

        @Override
        public void apply(LogDetailView mvpView) {
            // The queue calls apply when it replays this command to a view attached after the
            // original call.
            mvpView.showException(this.logEntity);
        }
    }

    public class CopyCommand extends ViewCommand<LogDetailView> {
        public final LogEntity logEntity;

        CopyCommand(LogEntity logEntity) {
            super("copy", OneExecutionStateStrategy.class);
            this.logEntity = logEntity;
        }

        @Override
        public void apply(LogDetailView mvpView) {
            mvpView.copy(this.logEntity);
        }
    }

    public class ShareCommand extends ViewCommand<LogDetailView> {
        public final LogEntity logEntity;

        ShareCommand(LogEntity logEntity) {
            // Replaying a share after recreation would open the chooser again, so the
            // one-execution strategy removes the command once it has been delivered.
            super("share", OneExecutionStateStrategy.class);
            this.logEntity = logEntity;
        }

        @Override
        public void apply(LogDetailView mvpView) {
            mvpView.share(this.logEntity);
        }
    }

    public class ShowErrorCommand extends ViewCommand<LogDetailView> {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            // Both arguments are kept unchanged so that a replay calls the view with the same
            // values.
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(LogDetailView mvpView) {
            mvpView.showError(this.pThrowable, this.pMessage);
        }
    }

    public class ShowError1Command extends ViewCommand<LogDetailView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LogDetailView mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ShowError2Command extends ViewCommand<LogDetailView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(LogDetailView mvpView) {
            mvpView.showError(this.pStringId);
        }
    }

    public class HideProgressCommand extends ViewCommand<LogDetailView> {
        HideProgressCommand() {
            // A progress change made while no view is attached is applied once on the next attach
            // and then removed.
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LogDetailView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<LogDetailView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LogDetailView mvpView) {
            mvpView.showProgress();
        }
    }
}
