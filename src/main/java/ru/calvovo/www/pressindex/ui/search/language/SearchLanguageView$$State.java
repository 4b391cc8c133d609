/*
 * Moxy view state for SearchLanguageView: each view method the presenter calls is wrapped in a
 * command object, recorded in the viewCommands queue and applied to every attached view. All
 * commands use OneExecutionStateStrategy, so a command reaches views once. If no view is attached,
 * it waits in the queue and is applied on the next attach; after delivery it is removed instead of
 * being kept for later attaches.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.search.models.SearchQueryLanguage;

public class SearchLanguageView$$State extends MvpViewState<SearchLanguageView> implements SearchLanguageView {

    /**
     * Runs the same three steps as every method here: queue the command, stop if no view is
     * attached, otherwise call each view directly and then let the strategy finish with the
     * command.
     */
    @Override
    public void initRecycler(List<SearchQueryLanguage> pItems) {
        InitRecyclerCommand initRecyclerCommand = new InitRecyclerCommand(pItems);
        // The command is queued before the attach check, so the call is not lost while no view is
        // present.
        viewCommands.beforeApply(initRecyclerCommand);

        // With no view, the method returns here; skipping afterApply keeps the command queued for
        // the next attach.
        if (hasNotView()) return;

        for(SearchLanguageView view : views) {
            view.initRecycler(pItems);
        }

        // Reached only after every attached view got the call; the strategy then takes the command
        // out of the queue.
        viewCommands.afterApply(initRecyclerCommand);
    }

    /**
     * Keeps the list reference passed in, not a copy, so a later replay hands the view the same
     * list that the presenter keeps filling.
     */
    public class InitRecyclerCommand extends ViewCommand<SearchLanguageView> {
        public final List<SearchQueryLanguage> pItems;

        InitRecyclerCommand(List<SearchQueryLanguage> pItems) {
            // The first argument is the command's tag; the second picks its queue strategy.
            super("initRecycler", OneExecutionStateStrategy.class);
            this.pItems = pItems;
        }

        @Override
        public void apply(SearchLanguageView mvpView) {
            // Replay path, used when a queued command is applied to a view that attaches later
            // rather than through the loop above.
            mvpView.initRecycler(pItems);
        }
    }

    @Override
    public void showLanguages(int pCount) {
        // Only the count is recorded, e.g. 4, so a queued replay makes the view announce 4
        // inserted rows at position 0.
        ShowLanguagesCommand showLanguagesCommand = new ShowLanguagesCommand(pCount);
        viewCommands.beforeApply(showLanguagesCommand);

        if (hasNotView()) return;

        for(SearchLanguageView view : views) {
            view.showLanguages(pCount);
        }

        viewCommands.afterApply(showLanguagesCommand);
    }

    public class ShowLanguagesCommand extends ViewCommand<SearchLanguageView> {
        public final int pCount;

        ShowLanguagesCommand(int pCount) {
            super("showLanguages", OneExecutionStateStrategy.class);
            this.pCount = pCount;
        }

        @Override
        public void apply(SearchLanguageView mvpView) {
            mvpView.showLanguages(pCount);
        }
    }

    /**
     * The empty and hide-empty commands carry no fields, so each call queues a fresh instance.
     */
    @Override
    public void showEmptyList() {
        ShowEmptyListCommand showEmptyListCommand = new ShowEmptyListCommand();
        viewCommands.beforeApply(showEmptyListCommand);

        if (hasNotView()) return;

        for(SearchLanguageView view : views) {
            view.showEmptyList();
        }

        viewCommands.afterApply(showEmptyListCommand);
    }

    public class ShowEmptyListCommand extends ViewCommand<SearchLanguageView> {
        ShowEmptyListCommand() {
            super("showEmptyList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLanguageView mvpView) {
            mvpView.showEmptyList();
        }
    }

    @Override
    public void hideEmptyList() {
        HideEmptyListCommand hideEmptyListCommand = new HideEmptyListCommand();
        viewCommands.beforeApply(hideEmptyListCommand);

        if (hasNotView()) return;

        for(SearchLanguageView view : views) {
            view.hideEmptyList();
        }

        viewCommands.afterApply(hideEmptyListCommand);
    }

    public class HideEmptyListCommand extends ViewCommand<SearchLanguageView> {
        HideEmptyListCommand() {
            super("hideEmptyList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLanguageView mvpView) {
            mvpView.hideEmptyList();
        }
    }

    /**
     * First of three showError overloads that the view gets through BaseView. This one carries the
     * throwable and its message, and it is the one the presenter uses.
     */
    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for(SearchLanguageView view : views) {
            view.showError(pThrowable, pMessage);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<SearchLanguageView> {
        /**
         * Both values are kept as given, so a replay shows the message that was computed when the
         * error happened.
         */
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(SearchLanguageView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    @Override
    public void showError(String message) {
        ShowError1Command showError1Command = new ShowError1Command(message);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) return;

        for(SearchLanguageView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * Has the same tag as ShowErrorCommand; the numeric suffix only keeps the two class names
     * apart.
     */
    public class ShowError1Command extends ViewCommand<SearchLanguageView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchLanguageView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(int pStringId) {
        ShowError2Command showError2Command = new ShowError2Command(pStringId);
        viewCommands.beforeApply(showError2Command);

        if (hasNotView()) return;

        for(SearchLanguageView view : views) {
            view.showError(pStringId);
        }

        viewCommands.afterApply(showError2Command);
    }

    /**
     * The third overload, again tagged showError, carries only the int argument.
     */
    public class ShowError2Command extends ViewCommand<SearchLanguageView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(SearchLanguageView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    /**
     * hideProgress and showProgress are queued separately, so after a detach both may wait and are
     * replayed in call order.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for(SearchLanguageView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<SearchLanguageView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLanguageView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for(SearchLanguageView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<SearchLanguageView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchLanguageView mvpView) {
            mvpView.showProgress();
        }
    }
}
