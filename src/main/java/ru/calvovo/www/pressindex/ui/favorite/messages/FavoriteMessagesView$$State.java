/*
 * Stands in for the real view. Each view method wraps its arguments in a ViewCommand and hands it
 * to the viewCommands queue. It then calls the same method on every attached view and tells the
 * queue the command ran. Every command uses OneExecutionStateStrategy: beforeApply adds the
 * command to the queue and afterApply removes it. With no view attached, afterApply is skipped and
 * the command waits; Moxy replays waiting commands to the next view that attaches, then drops
 * them. The showError, showProgress and hideProgress methods come from BaseView, since
 * FavoriteMessagesView itself does not declare them.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;

public class FavoriteMessagesView$$State extends MvpViewState<FavoriteMessagesView> implements FavoriteMessagesView {
    public FavoriteMessagesView$$State() {
    }

    /**
     * Delivers the list to attached views now, or keeps the command so the list reaches the next
     * attached view once. The command stores the caller's list reference, so changes made to that
     * list before a replay are what the view receives.
     */
    public void initFavoriteMessagesRecycler(List<FavoriteMessage> pFavoriteMessages) {
        FavoriteMessagesView$$State.InitFavoriteMessagesRecyclerCommand initFavoriteMessagesRecyclerCommand = new FavoriteMessagesView$$State.InitFavoriteMessagesRecyclerCommand(pFavoriteMessages);
        // beforeApply must run before the view check: it queues the command even when no view is
        // present, which is what lets it be replayed later.
        this.viewCommands.beforeApply(initFavoriteMessagesRecyclerCommand);
        // hasNotView is true when no view is attached; then both the loop and afterApply are
        // skipped, and the command stays queued.
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.initFavoriteMessagesRecycler(pFavoriteMessages);
            }

            // Removes the command once every attached view has run it, so a view that attaches
            // later does not run it a second time.
            this.viewCommands.afterApply(initFavoriteMessagesRecyclerCommand);
        }
    }

    /**
     * Example: showFavoriteMessages(20, 10) issued while the screen is detached runs on the next
     * attached view with the same 20 and 10, and is then dropped from the queue.
     */
    public void showFavoriteMessages(int pStart, int pCount) {
        FavoriteMessagesView$$State.ShowFavoriteMessagesCommand showFavoriteMessagesCommand = new FavoriteMessagesView$$State.ShowFavoriteMessagesCommand(pStart, pCount);
        this.viewCommands.beforeApply(showFavoriteMessagesCommand);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.showFavoriteMessages(pStart, pCount);
            }

            this.viewCommands.afterApply(showFavoriteMessagesCommand);
        }
    }

    /**
     * If showEmptyList and hideEmptyList are both issued while detached, both stay queued and
     * replay in the order issued, so the later one decides the final state.
     */
    public void showEmptyList() {
        FavoriteMessagesView$$State.ShowEmptyListCommand showEmptyListCommand = new FavoriteMessagesView$$State.ShowEmptyListCommand();
        this.viewCommands.beforeApply(showEmptyListCommand);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.showEmptyList();
            }

            this.viewCommands.afterApply(showEmptyListCommand);
        }
    }

    public void hideEmptyList() {
        FavoriteMessagesView$$State.HideEmptyListCommand hideEmptyListCommand = new FavoriteMessagesView$$State.HideEmptyListCommand();
        this.viewCommands.beforeApply(hideEmptyListCommand);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.hideEmptyList();
            }

            this.viewCommands.afterApply(hideEmptyListCommand);
        }
    }

    /**
     * Load-more switches follow the same rule: queued enable and disable commands replay in order,
     * so the last one issued wins after a reattach.
     */
    public void enableLoadMore() {
        FavoriteMessagesView$$State.EnableLoadMoreCommand enableLoadMoreCommand = new FavoriteMessagesView$$State.EnableLoadMoreCommand();
        this.viewCommands.beforeApply(enableLoadMoreCommand);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.enableLoadMore();
            }

            this.viewCommands.afterApply(enableLoadMoreCommand);
        }
    }

    public void disableLoadMore() {
        FavoriteMessagesView$$State.DisableLoadMoreCommand disableLoadMoreCommand = new FavoriteMessagesView$$State.DisableLoadMoreCommand();
        this.viewCommands.beforeApply(disableLoadMoreCommand);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.disableLoadMore();
            }

            this.viewCommands.afterApply(disableLoadMoreCommand);
        }

    }

    /**
     * A detail request made while no view is attached is not lost. The navigation runs once when a
     * view attaches and is not repeated on later attaches.
     */
    public void showMessageDetail(String pMessageId, int pPosition) {
        FavoriteMessagesView$$State.ShowMessageDetailCommand showMessageDetailCommand = new FavoriteMessagesView$$State.ShowMessageDetailCommand(pMessageId, pPosition);
        this.viewCommands.beforeApply(showMessageDetailCommand);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.showMessageDetail(pMessageId, pPosition);
            }

            this.viewCommands.afterApply(showMessageDetailCommand);
        }
    }

    /**
     * All three showError overloads share the tag showError. This strategy adds and removes
     * commands by instance, not by tag, so one error never replaces another, and each error queued
     * while detached is shown once.
     */
    public void showError(Throwable pThrowable, String pMessage) {
        FavoriteMessagesView$$State.ShowErrorCommand showErrorCommand = new FavoriteMessagesView$$State.ShowErrorCommand(pThrowable, pMessage);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.showError(pThrowable, pMessage);
            }

            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    public void showError(String message) {
        FavoriteMessagesView$$State.ShowError1Command showError1Command = new FavoriteMessagesView$$State.ShowError1Command(message);
        this.viewCommands.beforeApply(showError1Command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.showError(message);
            }

            this.viewCommands.afterApply(showError1Command);
        }
    }

    public void showError(int pStringId) {
        FavoriteMessagesView$$State.ShowError2Command showError2Command = new FavoriteMessagesView$$State.ShowError2Command(pStringId);
        this.viewCommands.beforeApply(showError2Command);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.showError(pStringId);
            }

            this.viewCommands.afterApply(showError2Command);
        }
    }

    /**
     * A showProgress followed by hideProgress while detached replays both in that order, leaving
     * progress hidden.
     */
    public void hideProgress() {
        FavoriteMessagesView$$State.HideProgressCommand hideProgressCommand = new FavoriteMessagesView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.hideProgress();
            }

            this.viewCommands.afterApply(hideProgressCommand);
        }

    }

    public void showProgress() {
        FavoriteMessagesView$$State.ShowProgressCommand showProgressCommand = new FavoriteMessagesView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (!this.hasNotView()) {
            Iterator viewIterator = this.views.iterator();

            while(viewIterator.hasNext()) {
                FavoriteMessagesView view = (FavoriteMessagesView)viewIterator.next();
                view.showProgress();
            }

            this.viewCommands.afterApply(showProgressCommand);
        }

    }

    /**
     * Each nested command passes its method name as the tag plus the strategy class to
     * ViewCommand. Its apply repeats the call on the given view with the saved arguments, and Moxy
     * calls it when replaying a queued command.
     */
    public class ShowProgressCommand extends ViewCommand<FavoriteMessagesView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<FavoriteMessagesView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowError2Command extends ViewCommand<FavoriteMessagesView> {
        /**
         * The resource id is saved as given and passed unchanged to showError(int) on replay.
         */
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.showError(this.pStringId);
        }
    }

    public class ShowError1Command extends ViewCommand<FavoriteMessagesView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.showError(this.message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<FavoriteMessagesView> {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.showError(this.pThrowable, this.pMessage);
        }
    }

    public class ShowMessageDetailCommand extends ViewCommand<FavoriteMessagesView> {
        /**
         * The message id and list position are saved so a replayed navigation opens the same
         * message.
         */
        public final String pMessageId;
        public final int pPosition;

        ShowMessageDetailCommand(String pMessageId, int pPosition) {
            super("showMessageDetail", OneExecutionStateStrategy.class);
            this.pMessageId = pMessageId;
            this.pPosition = pPosition;
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.showMessageDetail(this.pMessageId, this.pPosition);
        }
    }

    public class DisableLoadMoreCommand extends ViewCommand<FavoriteMessagesView> {
        DisableLoadMoreCommand() {
            super("disableLoadMore", OneExecutionStateStrategy.class);
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.disableLoadMore();
        }
    }

    public class EnableLoadMoreCommand extends ViewCommand<FavoriteMessagesView> {
        EnableLoadMoreCommand() {
            super("enableLoadMore", OneExecutionStateStrategy.class);
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.enableLoadMore();
        }
    }

    public class HideEmptyListCommand extends ViewCommand<FavoriteMessagesView> {
        HideEmptyListCommand() {
            super("hideEmptyList", OneExecutionStateStrategy.class);
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.hideEmptyList();
        }
    }

    public class ShowEmptyListCommand extends ViewCommand<FavoriteMessagesView> {
        ShowEmptyListCommand() {
            super("showEmptyList", OneExecutionStateStrategy.class);
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.showEmptyList();
        }
    }

    public class ShowFavoriteMessagesCommand extends ViewCommand<FavoriteMessagesView> {
        /**
         * The start and count of the range are saved and replayed unchanged.
         */
        public final int pStart;
        public final int pCount;

        ShowFavoriteMessagesCommand(int pStart, int pCount) {
            super("showFavoriteMessages", OneExecutionStateStrategy.class);
            this.pStart = pStart;
            this.pCount = pCount;
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.showFavoriteMessages(this.pStart, this.pCount);
        }
    }

    public class InitFavoriteMessagesRecyclerCommand extends ViewCommand<FavoriteMessagesView> {
        /**
         * Holds the same list object the caller passed in, not a copy.
         */
        public final List<FavoriteMessage> pFavoriteMessages;

        InitFavoriteMessagesRecyclerCommand(List<FavoriteMessage> pFavoriteMessages) {
            super("initFavoriteMessagesRecycler", OneExecutionStateStrategy.class);
            this.pFavoriteMessages = pFavoriteMessages;
        }

        public void apply(FavoriteMessagesView mvpView) {
            mvpView.initFavoriteMessagesRecycler(this.pFavoriteMessages);
        }
    }
}
