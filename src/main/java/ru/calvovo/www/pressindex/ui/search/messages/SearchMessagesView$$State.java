/*
 * Stands between the presenter and its views. Each view method wraps its call and arguments in a
 * command, records it through viewCommands.beforeApply, calls the same method on every attached
 * view, and then hands the command to afterApply. With no view attached, the method returns right
 * after recording, so the command stays queued and runs when a view attaches. Each command's
 * strategy decides what stays in the queue. The recycler setup keeps its latest command for views
 * that attach later, while every other command is applied once and then dropped. The arguments are
 * held in final fields, so a queued command passes the same values as the call that made it.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;

public class SearchMessagesView$$State extends MvpViewState<SearchMessagesView> implements SearchMessagesView {

    @Override
    public void initSearchMessagesRecycler(List<SearchMessage> pSearchMessages) {
        InitSearchMessagesRecyclerCommand command = new InitSearchMessagesRecyclerCommand(pSearchMessages);
        // The command is recorded before the view check so that a call made while no view is
        // attached is kept. Under AddToEndSingleStrategy, any earlier command with the same tag is
        // removed before this one is added.
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        // Every attached view gets the same list instance, not a copy.
        for (SearchMessagesView view : views) {
            view.initSearchMessagesRecycler(pSearchMessages);
        }

        // Under AddToEndSingleStrategy the command stays queued after this, so a view attaching
        // later still receives the list.
        viewCommands.afterApply(command);
    }

    public class InitSearchMessagesRecyclerCommand extends ViewCommand<SearchMessagesView> {
        /**
         * Only the reference is kept, so a replay shows the list as it stands at replay time,
         * including rows added since the call.
         */
        public final List<SearchMessage> pSearchMessages;

        InitSearchMessagesRecyclerCommand(List<SearchMessage> pSearchMessages) {
            // Kept and replayed to every view attached later, as one built again after its old
            // one was destroyed; the other commands here use OneExecutionStateStrategy.
            super("initSearchMessagesRecycler", AddToEndSingleStrategy.class);
            this.pSearchMessages = pSearchMessages;
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.initSearchMessagesRecycler(pSearchMessages);
        }
    }

    @Override
    public void clearRecycler(int pDeleteCount) {
        ClearRecyclerCommand command = new ClearRecyclerCommand(pDeleteCount);
        viewCommands.beforeApply(command);
        // A one-shot command recorded with no view attached waits in the queue and is applied once
        // when a view attaches.
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.clearRecycler(pDeleteCount);
        }

        // The one-shot command is removed here, so a view attaching later is not cleared a second
        // time.
        viewCommands.afterApply(command);
    }

    public class ClearRecyclerCommand extends ViewCommand<SearchMessagesView> {
        /**
         * This is the row count at the time of the call, and a queued command later passes that
         * same count.
         */
        public final int pDeleteCount;

        ClearRecyclerCommand(int pDeleteCount) {
            super("clearRecycler", OneExecutionStateStrategy.class);
            this.pDeleteCount = pDeleteCount;
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.clearRecycler(pDeleteCount);
        }
    }

    @Override
    public void showSearchedMessages(int pStart, int pCount, int pAmount) {
        ShowSearchedMessagesCommand command = new ShowSearchedMessagesCommand(pStart, pCount, pAmount);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.showSearchedMessages(pStart, pCount, pAmount);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSearchedMessagesCommand extends ViewCommand<SearchMessagesView> {
        /**
         * These three values are copied at call time, so a delayed delivery reports the range as
         * it was when the page arrived.
         */
        public final int pStart;
        public final int pCount;
        public final int pAmount;

        ShowSearchedMessagesCommand(int pStart, int pCount, int pAmount) {
            super("showSearchedMessages", OneExecutionStateStrategy.class);
            this.pStart = pStart;
            this.pCount = pCount;
            this.pAmount = pAmount;
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.showSearchedMessages(pStart, pCount, pAmount);
        }
    }

    /**
     * Show and hide of the empty state are separate one-shot commands. Queued commands run in
     * order, so whichever came last decides the final state.
     */
    @Override
    public void showEmptyList() {
        ShowEmptyListCommand command = new ShowEmptyListCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.showEmptyList();
        }

        viewCommands.afterApply(command);
    }

    public class ShowEmptyListCommand extends ViewCommand<SearchMessagesView> {
        ShowEmptyListCommand() {
            super("showEmptyList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.showEmptyList();
        }
    }

    /**
     * The presenter sends this at the start of every reload, before any result arrives.
     */
    @Override
    public void hideEmptyList() {
        HideEmptyListCommand command = new HideEmptyListCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.hideEmptyList();
        }

        viewCommands.afterApply(command);
    }

    public class HideEmptyListCommand extends ViewCommand<SearchMessagesView> {
        HideEmptyListCommand() {
            super("hideEmptyList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.hideEmptyList();
        }
    }

    /**
     * Sent only when the response has a next page and the presenter has stored its URL.
     */
    @Override
    public void enableLoadMore() {
        EnableLoadMoreCommand command = new EnableLoadMoreCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.enableLoadMore();
        }

        viewCommands.afterApply(command);
    }

    public class EnableLoadMoreCommand extends ViewCommand<SearchMessagesView> {
        EnableLoadMoreCommand() {
            super("enableLoadMore", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.enableLoadMore();
        }
    }

    /**
     * Sent after an empty page, a last page, a failure, or a load-more call with no next URL.
     */
    @Override
    public void disableLoadMore() {
        DisableLoadMoreCommand command = new DisableLoadMoreCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.disableLoadMore();
        }

        viewCommands.afterApply(command);
    }

    public class DisableLoadMoreCommand extends ViewCommand<SearchMessagesView> {
        DisableLoadMoreCommand() {
            super("disableLoadMore", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.disableLoadMore();
        }
    }

    /**
     * pPosition comes from indexOf in the presenter and can be -1.
     */
    @Override
    public void showMessageDetail(String pMessageId, int pPosition) {
        ShowMessageDetailCommand command = new ShowMessageDetailCommand(pMessageId, pPosition);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.showMessageDetail(pMessageId, pPosition);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The id and position are held until delivery, so a view attaching later opens the same
     * message once.
     */
    public class ShowMessageDetailCommand extends ViewCommand<SearchMessagesView> {
        public final String pMessageId;
        public final int pPosition;

        ShowMessageDetailCommand(String pMessageId, int pPosition) {
            super("showMessageDetail", OneExecutionStateStrategy.class);
            this.pMessageId = pMessageId;
            this.pPosition = pPosition;
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.showMessageDetail(pMessageId, pPosition);
        }
    }

    /**
     * The three showError overloads share the tag "showError", but each has its own command class
     * that carries its own argument.
     */
    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        ShowErrorCommand command = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.showError(pThrowable, pMessage);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<SearchMessagesView> {
        /**
         * The throwable stays referenced until a view receives the command and the queue drops it.
         */
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    /**
     * The single-message overload follows the same one-shot path, with only the text stored.
     */
    @Override
    public void showError(String message) {
        ShowError1Command command = new ShowError1Command(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowError1Command extends ViewCommand<SearchMessagesView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * pStringId is passed through unchanged, and the view resolves it.
     */
    @Override
    public void showError(int pStringId) {
        ShowError2Command command = new ShowError2Command(pStringId);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.showError(pStringId);
        }

        viewCommands.afterApply(command);
    }

    public class ShowError2Command extends ViewCommand<SearchMessagesView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    /**
     * The presenter sends this after every response and also when onRefresh runs with an empty
     * query.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    public class HideProgressCommand extends ViewCommand<SearchMessagesView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Sent only when a load asks for progress: onQueryUpdate always does, and onRefresh does only
     * when called with true.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SearchMessagesView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Progress commands are one-shot, so a show queued before a hide still runs in that order when
     * a view attaches.
     */
    public class ShowProgressCommand extends ViewCommand<SearchMessagesView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessagesView mvpView) {
            mvpView.showProgress();
        }
    }
}
