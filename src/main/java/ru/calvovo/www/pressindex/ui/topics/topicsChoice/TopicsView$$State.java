/*
 * Stands between the presenter and any attached TopicsView screens. Each method wraps its call in
 * a command object and records it in the viewCommands queue. It then forwards the call to every
 * view in views and lets the queue drop the command. Every command uses OneExecutionStateStrategy.
 * A call made while no view is attached therefore stays queued and is replayed once when a view
 * next attaches, while a call that already reached a view is not replayed. The inner ViewCommand
 * classes keep each call's arguments so a replay can rebuild the exact call.
 */
package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements TopicsView so the presenter can call it as if it were the screen itself; views,
 * viewCommands and hasNotView come from MvpViewState.
 */
public class TopicsView$$State extends MvpViewState<TopicsView> implements TopicsView {

    @Override
    public void showTopicList(int pStartPosition, int pCount) {
        // The arguments are captured in the command so a queued call replays unchanged: a call
        // with (20, 10) reaches a later view as (20, 10).
        ShowTopicListCommand command = new ShowTopicListCommand(pStartPosition, pCount);
        // Recording must come before the view check; if the order were swapped, a call made with
        // no view attached would be lost instead of waiting in the queue.
        this.viewCommands.beforeApply(command);
        // With no attached view the method stops here and the command stays queued for the next
        // view.
        if (this.hasNotView()) {
            return;
        }

        // Every attached view receives the call with the same arguments.
        for (TopicsView view : this.views) {
            view.showTopicList(pStartPosition, pCount);
        }

        // Runs only after all views were updated; under the one-execution strategy this removes
        // the command, so the next attach does not replay it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyList() {
        // No arguments to keep, so the command only marks that the empty state was requested.
        ShowEmptyListCommand command = new ShowEmptyListCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.showEmptyList();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideEmptyList() {
        // Showing and hiding the empty state are separate commands, so while no view is attached
        // the queue can hold both, and they replay in the order they were issued.
        HideEmptyListCommand command = new HideEmptyListCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.hideEmptyList();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void enableLoadMore() {
        // Enabling and disabling load-more are likewise separate commands, each dropped after it
        // reaches a view.
        EnableLoadMoreCommand command = new EnableLoadMoreCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.enableLoadMore();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void disableLoadMore() {
        DisableLoadMoreCommand command = new DisableLoadMoreCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.disableLoadMore();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void finishWithTopicSelected() {
        // Queued like the others, so finishing the screen is not lost if it is requested while no
        // view is attached; it runs once on the next attach.
        FinishWithTopicSelectedCommand command = new FinishWithTopicSelectedCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.finishWithTopicSelected();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void sendTopicSelectedBroadcast() {
        // Goes through the same record and deliver sequence, so the broadcast is sent once per
        // call and not again on a later attach.
        SendTopicSelectedBroadcastCommand command = new SendTopicSelectedBroadcastCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.sendTopicSelectedBroadcast();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        // The three showError overloads share the tag "showError" but use separate command
        // classes, so each replays the overload it came from with its own arguments.
        ShowErrorCommand command = new ShowErrorCommand(pThrowable, pMessage);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.showError(pThrowable, pMessage);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // Message-text variant, replayed through ShowError1Command.
        ShowError1Command command = new ShowError1Command(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.showError(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(int pStringId) {
        // String-resource variant, replayed through ShowError2Command.
        ShowError2Command command = new ShowError2Command(pStringId);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.showError(pStringId);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Progress hide and show are separate one-shot commands, delivered in call order.
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (TopicsView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Each command class passes its method name as the tag and OneExecutionStateStrategy to
     * ViewCommand; apply repeats the original call on a given view during replay.
     */
    public class ShowProgressCommand extends ViewCommand<TopicsView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        public void apply(TopicsView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<TopicsView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        public void apply(TopicsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowError2Command extends ViewCommand<TopicsView> {
        /**
         * Resource id kept final so the replayed call uses the value given at call time.
         */
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        public void apply(TopicsView mvpView) {
            mvpView.showError(this.pStringId);
        }
    }

    public class ShowError1Command extends ViewCommand<TopicsView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(TopicsView mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<TopicsView> {
        /**
         * Both the throwable and the message are kept so replay calls the two-argument overload.
         */
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        public void apply(TopicsView mvpView) {
            mvpView.showError(this.pThrowable, this.pMessage);
        }
    }

    public class SendTopicSelectedBroadcastCommand extends ViewCommand<TopicsView> {
        SendTopicSelectedBroadcastCommand() {
            super("sendTopicSelectedBroadcast", OneExecutionStateStrategy.class);
        }

        public void apply(TopicsView mvpView) {
            mvpView.sendTopicSelectedBroadcast();
        }
    }

    public class FinishWithTopicSelectedCommand extends ViewCommand<TopicsView> {
        FinishWithTopicSelectedCommand() {
            super("finishWithTopicSelected", OneExecutionStateStrategy.class);
        }

        public void apply(TopicsView mvpView) {
            mvpView.finishWithTopicSelected();
        }
    }

    public class DisableLoadMoreCommand extends ViewCommand<TopicsView> {
        DisableLoadMoreCommand() {
            super("disableLoadMore", OneExecutionStateStrategy.class);
        }

        public void apply(TopicsView mvpView) {
            mvpView.disableLoadMore();
        }
    }

    public class EnableLoadMoreCommand extends ViewCommand<TopicsView> {
        EnableLoadMoreCommand() {
            super("enableLoadMore", OneExecutionStateStrategy.class);
        }

        public void apply(TopicsView mvpView) {
            mvpView.enableLoadMore();
        }
    }

    public class HideEmptyListCommand extends ViewCommand<TopicsView> {
        HideEmptyListCommand() {
            super("hideEmptyList", OneExecutionStateStrategy.class);
        }

        public void apply(TopicsView mvpView) {
            mvpView.hideEmptyList();
        }
    }

    public class ShowEmptyListCommand extends ViewCommand<TopicsView> {
        ShowEmptyListCommand() {
            super("showEmptyList", OneExecutionStateStrategy.class);
        }

        public void apply(TopicsView mvpView) {
            mvpView.showEmptyList();
        }
    }

    public class ShowTopicListCommand extends ViewCommand<TopicsView> {
        /**
         * Start position and row count are captured at call time and are final, so a replay cannot
         * see later changes.
         */
        public final int pStartPosition;
        public final int pCount;

        ShowTopicListCommand(int pStartPosition, int pCount) {
            super("showTopicList", OneExecutionStateStrategy.class);
            this.pStartPosition = pStartPosition;
            this.pCount = pCount;
        }

        public void apply(TopicsView mvpView) {
            mvpView.showTopicList(this.pStartPosition, this.pCount);
        }
    }
}
