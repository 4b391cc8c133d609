/*
 * Stands between TopicStoriesPresenter and its attached views. Every TopicStoriesView call is
 * wrapped in a command object, recorded in the command queue, forwarded to each attached view, and
 * then settled with the queue. Every command here uses OneExecutionStateStrategy. A call made
 * while no view is attached therefore waits in the queue and is run once by the next view that
 * attaches. A call already delivered to a view is removed afterwards and never replayed. The
 * command classes keep the call's arguments so that a queued call can be applied later.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopicStoriesView$$State extends MvpViewState<TopicStoriesView> implements TopicStoriesView {

    /**
     * Keeps the three showStories arguments so a queued call reaches a later view unchanged.
     */
    public class ShowStoriesCommand extends ViewCommand<TopicStoriesView> {

        public final int pStart;
        public final int pCount;
        public final int pStoriesAmount;

        ShowStoriesCommand(int pStart, int pCount, int pStoriesAmount) {
            // The tag names the view method; with this strategy the command stays queued only
            // until it has been applied once.
            super("showStories", OneExecutionStateStrategy.class);
            this.pStart = pStart;
            this.pCount = pCount;
            this.pStoriesAmount = pStoriesAmount;
        }

        /**
         * Used when a queued command is replayed to a newly attached view, not by the direct call
         * below.
         */
        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.showStories(pStart, pCount, pStoriesAmount);
        }
    }

    @Override
    public void showStories(int pStart, int pCount, int pStoriesAmount) {
        ShowStoriesCommand command = new ShowStoriesCommand(pStart, pCount, pStoriesAmount);
        // Recording comes first, so the call is kept even when no view is attached.
        viewCommands.beforeApply(command);

        // With no view the method stops here and the command stays queued, because afterApply is
        // never reached.
        if (hasNotView()) {
            return;
        }

        // Delivered directly to every view attached now.
        for (TopicStoriesView mvpView : views) {
            mvpView.showStories(pStart, pCount, pStoriesAmount);
        }

        // Lets the strategy drop the command now that the views have received it.
        viewCommands.afterApply(command);
    }

    /**
     * Keeps no arguments; the same four steps apply to the hide, enable and disable commands
     * below.
     */
    public class ShowEmptyListCommand extends ViewCommand<TopicStoriesView> {

        ShowEmptyListCommand() {
            super("showEmptyList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.showEmptyList();
        }
    }

    @Override
    public void showEmptyList() {
        ShowEmptyListCommand command = new ShowEmptyListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TopicStoriesView mvpView : views) {
            mvpView.showEmptyList();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Show and hide of the empty text are separate commands. If both are queued while detached,
     * they replay in call order and the later one wins.
     */
    public class HideEmptyListCommand extends ViewCommand<TopicStoriesView> {

        HideEmptyListCommand() {
            super("hideEmptyList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.hideEmptyList();
        }
    }

    @Override
    public void hideEmptyList() {
        HideEmptyListCommand command = new HideEmptyListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TopicStoriesView mvpView : views) {
            mvpView.hideEmptyList();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Enable and disable are also separate commands, so a queued pair replays in call order and
     * the fragment ends in the state of the later call.
     */
    public class EnableLoadMoreCommand extends ViewCommand<TopicStoriesView> {

        EnableLoadMoreCommand() {
            super("enableLoadMore", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.enableLoadMore();
        }
    }

    @Override
    public void enableLoadMore() {
        EnableLoadMoreCommand command = new EnableLoadMoreCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TopicStoriesView mvpView : views) {
            mvpView.enableLoadMore();
        }

        viewCommands.afterApply(command);
    }

    public class DisableLoadMoreCommand extends ViewCommand<TopicStoriesView> {

        DisableLoadMoreCommand() {
            super("disableLoadMore", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.disableLoadMore();
        }
    }

    @Override
    public void disableLoadMore() {
        DisableLoadMoreCommand command = new DisableLoadMoreCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TopicStoriesView mvpView : views) {
            mvpView.disableLoadMore();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the story id and state, so a click made while detached still opens the detail screen
     * once a view attaches.
     */
    public class ShowStoryDetailCommand extends ViewCommand<TopicStoriesView> {

        public final String pStoryId;
        public final String pState;

        ShowStoryDetailCommand(String pStoryId, String pState) {
            super("showStoryDetail", OneExecutionStateStrategy.class);
            this.pStoryId = pStoryId;
            this.pState = pState;
        }

        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.showStoryDetail(pStoryId, pState);
        }
    }

    @Override
    public void showStoryDetail(String pStoryId, String pState) {
        ShowStoryDetailCommand command = new ShowStoryDetailCommand(pStoryId, pState);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TopicStoriesView mvpView : views) {
            mvpView.showStoryDetail(pStoryId, pState);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The three showError overloads share the showError tag but each has its own command class,
     * numbered to keep the class names apart.
     */
    public class ShowErrorCommand extends ViewCommand<TopicStoriesView> {

        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        ShowErrorCommand command = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TopicStoriesView mvpView : views) {
            mvpView.showError(pThrowable, pMessage);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Serves the overload that takes only a message string.
     */
    public class ShowError1Command extends ViewCommand<TopicStoriesView> {

        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ShowError1Command command = new ShowError1Command(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TopicStoriesView mvpView : views) {
            mvpView.showError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Serves the overload that takes a string resource id.
     */
    public class ShowError2Command extends ViewCommand<TopicStoriesView> {

        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    @Override
    public void showError(int pStringId) {
        ShowError2Command command = new ShowError2Command(pStringId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TopicStoriesView mvpView : views) {
            mvpView.showError(pStringId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The presenter sends this at the end of every load, success or failure, and when no topic is
     * selected.
     */
    public class HideProgressCommand extends ViewCommand<TopicStoriesView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TopicStoriesView mvpView : views) {
            mvpView.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Sent only before a load that asks for the full-screen progress.
     */
    public class ShowProgressCommand extends ViewCommand<TopicStoriesView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoriesView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);

        // If showProgress and a later hideProgress are both queued while detached, replay runs
        // them in order and leaves the progress hidden.
        if (hasNotView()) {
            return;
        }

        for (TopicStoriesView mvpView : views) {
            mvpView.showProgress();
        }

        viewCommands.afterApply(command);
    }

}
