/*
 * Records each call made to the daily message detail screen as a command and forwards it to every
 * attached view, so a presenter can call the screen with or without a view attached. Each public
 * method builds its command, passes it to viewCommands.beforeApply, returns early when no view is
 * attached, otherwise calls the same method on each view in views, and then passes the command to
 * afterApply. All commands use OneExecutionStateStrategy, so a call with no view attached waits in
 * the queue and is replayed once on attach, then dropped. Inner command classes hold the arguments
 * and replay them.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.daily.models.DailyMessage;

/**
 * Implements the view interface itself, so a presenter can hold this object as its view; the views
 * set and the viewCommands queue come from MvpViewState.
 */
public class DailyMessageDetailView$$State extends MvpViewState<DailyMessageDetailView> implements DailyMessageDetailView {

    @Override
    public void showEmpty() {
        ShowEmptyCommand command = new ShowEmptyCommand();
        // beforeApply comes before the no-view check, so the command enters the queue even when no
        // view is attached and can be replayed when one attaches.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, and that is what leaves the command queued; with a view
        // present the strategy removes it right after delivery.
        if (hasNotView()) return;

        // Every attached view gets the call; with two views attached, showEmpty runs twice, once
        // per view, before the command is released.
        for (DailyMessageDetailView view : views) {
            view.showEmpty();
        }

        // With OneExecutionStateStrategy, afterApply removes the command from the queue, so a
        // later attach does not show the empty state again.
        viewCommands.afterApply(command);
    }

    @Override
    public void hideEmpty() {
        HideEmptyCommand command = new HideEmptyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.hideEmpty();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDailyMessageDetail(DailyMessage pDailyMessage) {
        // The command keeps a reference to the DailyMessage object itself, so changes made to that
        // object before a replay are visible when it is shown.
        ShowDailyMessageDetailCommand command = new ShowDailyMessageDetailCommand(pDailyMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.showDailyMessageDetail(pDailyMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDailyMessagePublications(int pStart, int pCount, int pAmount) {
        // The parameters are stored in order as pStart, pCount and pAmount.
        ShowDailyMessagePublicationsCommand command = new ShowDailyMessagePublicationsCommand(pStart, pCount, pAmount);
        viewCommands.beforeApply(command);

        // With no view attached the range waits in the queue; on attach it is replayed with the
        // same three ints, for example 20, 10 and 57 exactly as they were passed.
        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.showDailyMessagePublications(pStart, pCount, pAmount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessagePublicationDetail(String pDailyMessageId, String pMessagePublicationId, int pPosition) {
        // Argument order matters: the daily message id comes before the publication id.
        ShowMessagePublicationDetailCommand command = new ShowMessagePublicationDetailCommand(pDailyMessageId, pMessagePublicationId, pPosition);
        viewCommands.beforeApply(command);

        // Without a view, opening the publication detail is deferred and happens once, when a view
        // attaches.
        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.showMessagePublicationDetail(pDailyMessageId, pMessagePublicationId, pPosition);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void enableLoadMore() {
        // If enableLoadMore and disableLoadMore are both called while detached, both wait in the
        // queue and are replayed in call order, so the later call decides the final state.
        EnableLoadMoreCommand command = new EnableLoadMoreCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.enableLoadMore();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void disableLoadMore() {
        DisableLoadMoreCommand command = new DisableLoadMoreCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.disableLoadMore();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyMessagePublications() {
        // showEmptyMessagePublications takes no arguments, so its command carries only the tag and
        // the strategy.
        ShowEmptyMessagePublicationsCommand command = new ShowEmptyMessagePublicationsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.showEmptyMessagePublications();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void clearRecycler(int pCount) {
        ClearRecyclerCommand command = new ClearRecyclerCommand(pCount);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.clearRecycler(pCount);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void changeZoom(int pZoom) {
        // The zoom is kept as pZoom, so a replayed command applies the same value again.
        ChangeZoomCommand command = new ChangeZoomCommand(pZoom);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.changeZoom(pZoom);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void disableReduceZoom() {
        DisableReduceZoomCommand command = new DisableReduceZoomCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.disableReduceZoom();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void enableReduceZoom() {
        EnableReduceZoomCommand command = new EnableReduceZoomCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.enableReduceZoom();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void disableIncreaseZoom() {
        DisableIncreaseZoomCommand command = new DisableIncreaseZoomCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.disableIncreaseZoom();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void enableIncreaseZoom() {
        EnableIncreaseZoomCommand command = new EnableIncreaseZoomCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.enableIncreaseZoom();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void sendDailyMessageToEmail(DailyMessage pDailyMessage) {
        // Sending by email is replayed too, so a send requested while detached is carried out once
        // when a view attaches.
        SendDailyMessageToEmailCommand command = new SendDailyMessageToEmailCommand(pDailyMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.sendDailyMessageToEmail(pDailyMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        // The three showError overloads share the tag "showError" and are told apart by separate
        // classes, ShowErrorCommand, ShowError1Command and ShowError2Command, each storing only
        // its own arguments.
        ShowErrorCommand command = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            // With several views attached, each one receives the same Throwable and message
            // objects.
            view.showError(pThrowable, pMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        ShowError1Command command = new ShowError1Command(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(int pStringId) {
        ShowError2Command command = new ShowError2Command(pStringId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.showError(pStringId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DailyMessageDetailView view : views) {
            // showProgress is delivered to every attached view; the matching hideProgress is a
            // separate command and does not remove this one from the queue.
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command class passes ViewCommand a tag, here the method name, and the strategy class;
     * apply repeats the original call on the view it is given.
     */
    public class ShowProgressCommand extends ViewCommand<DailyMessageDetailView> {
        ShowProgressCommand() {
            // OneExecutionStateStrategy adds the command to the end of the queue and removes it
            // once it has been applied, so it is shown once rather than again on each later
            // attach.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<DailyMessageDetailView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Carries the int overload of showError and passes pStringId to the view unchanged.
     */
    public class ShowError2Command extends ViewCommand<DailyMessageDetailView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    /**
     * Keeps the message string; the digit in the class name only tells it apart from the other
     * showError commands.
     */
    public class ShowError1Command extends ViewCommand<DailyMessageDetailView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Carries the two-argument showError; the Throwable and the message are both kept by reference
     * until the command is applied.
     */
    public class ShowErrorCommand extends ViewCommand<DailyMessageDetailView> {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    /**
     * Keeps the DailyMessage reference for the deferred send; apply passes that same object to the
     * view.
     */
    public class SendDailyMessageToEmailCommand extends ViewCommand<DailyMessageDetailView> {
        public final DailyMessage pDailyMessage;

        SendDailyMessageToEmailCommand(DailyMessage pDailyMessage) {
            super("sendDailyMessageToEmail", OneExecutionStateStrategy.class);
            this.pDailyMessage = pDailyMessage;
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.sendDailyMessageToEmail(pDailyMessage);
        }
    }

    /**
     * The four zoom enable and disable commands take no arguments; their combined effect depends
     * only on the order in which they are replayed.
     */
    public class EnableIncreaseZoomCommand extends ViewCommand<DailyMessageDetailView> {
        EnableIncreaseZoomCommand() {
            super("enableIncreaseZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.enableIncreaseZoom();
        }
    }

    public class DisableIncreaseZoomCommand extends ViewCommand<DailyMessageDetailView> {
        DisableIncreaseZoomCommand() {
            super("disableIncreaseZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.disableIncreaseZoom();
        }
    }

    public class EnableReduceZoomCommand extends ViewCommand<DailyMessageDetailView> {
        EnableReduceZoomCommand() {
            super("enableReduceZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.enableReduceZoom();
        }
    }

    public class DisableReduceZoomCommand extends ViewCommand<DailyMessageDetailView> {
        DisableReduceZoomCommand() {
            super("disableReduceZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.disableReduceZoom();
        }
    }

    /**
     * Two changeZoom calls while detached give two commands, both replayed in order, so the zoom
     * ends at the value of the later call.
     */
    public class ChangeZoomCommand extends ViewCommand<DailyMessageDetailView> {
        public final int pZoom;

        ChangeZoomCommand(int pZoom) {
            super("changeZoom", OneExecutionStateStrategy.class);
            this.pZoom = pZoom;
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.changeZoom(pZoom);
        }
    }

    public class ClearRecyclerCommand extends ViewCommand<DailyMessageDetailView> {
        /**
         * The field is named pDeleteCount while the view method names its parameter pCount; both
         * hold the same number.
         */
        public final int pDeleteCount;

        ClearRecyclerCommand(int pDeleteCount) {
            super("clearRecycler", OneExecutionStateStrategy.class);
            this.pDeleteCount = pDeleteCount;
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.clearRecycler(pDeleteCount);
        }
    }

    public class ShowEmptyMessagePublicationsCommand extends ViewCommand<DailyMessageDetailView> {
        ShowEmptyMessagePublicationsCommand() {
            super("showEmptyMessagePublications", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.showEmptyMessagePublications();
        }
    }

    public class DisableLoadMoreCommand extends ViewCommand<DailyMessageDetailView> {
        DisableLoadMoreCommand() {
            super("disableLoadMore", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.disableLoadMore();
        }
    }

    /**
     * Carries no data; it and DisableLoadMoreCommand are separate queue entries, and adding one
     * never removes the other.
     */
    public class EnableLoadMoreCommand extends ViewCommand<DailyMessageDetailView> {
        EnableLoadMoreCommand() {
            super("enableLoadMore", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.enableLoadMore();
        }
    }

    /**
     * The position is stored next to the two ids and passed back unchanged on replay.
     */
    public class ShowMessagePublicationDetailCommand extends ViewCommand<DailyMessageDetailView> {
        public final String pDailyMessageId;
        public final String pMessagePublicationId;
        public final int pPosition;

        ShowMessagePublicationDetailCommand(String pDailyMessageId, String pMessagePublicationId, int pPosition) {
            super("showMessagePublicationDetail", OneExecutionStateStrategy.class);
            this.pDailyMessageId = pDailyMessageId;
            this.pMessagePublicationId = pMessagePublicationId;
            this.pPosition = pPosition;
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.showMessagePublicationDetail(pDailyMessageId, pMessagePublicationId, pPosition);
        }
    }

    /**
     * The constructor takes pStart, pCount and pAmount in that order and replays them in that same
     * order.
     */
    public class ShowDailyMessagePublicationsCommand extends ViewCommand<DailyMessageDetailView> {
        public final int pStart;
        public final int pCount;
        public final int pAmount;


        ShowDailyMessagePublicationsCommand(int pStart, int pCount, int pAmount) {
            super("showDailyMessagePublications", OneExecutionStateStrategy.class);
            this.pStart = pStart;
            this.pCount = pCount;
            this.pAmount = pAmount;
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.showDailyMessagePublications(pStart, pCount, pAmount);
        }
    }

    /**
     * Holds the DailyMessage reference; apply hands the same object to the view, so a null passed
     * in is replayed as null.
     */
    public class ShowDailyMessageDetailCommand extends ViewCommand<DailyMessageDetailView> {
        public final DailyMessage pDailyMessage;

        ShowDailyMessageDetailCommand(DailyMessage pDailyMessage) {
            super("showDailyMessageDetail", OneExecutionStateStrategy.class);
            this.pDailyMessage = pDailyMessage;
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.showDailyMessageDetail(pDailyMessage);
        }
    }

    public class HideEmptyCommand extends ViewCommand<DailyMessageDetailView> {
        HideEmptyCommand() {
            super("hideEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            mvpView.hideEmpty();
        }
    }

    /**
     * Like every other command here, it is removed once applied, so the empty state is not
     * reapplied on a later reattach unless showEmpty is called again.
     */
    public class ShowEmptyCommand extends ViewCommand<DailyMessageDetailView> {
        ShowEmptyCommand() {
            super("showEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyMessageDetailView mvpView) {
            // On replay this runs on the view being attached, since restoring state applies the
            // queued commands to that view.
            mvpView.showEmpty();
        }
    }




}
