/*
 * Records each SearchView call as a Moxy command object and forwards it to every attached view, so
 * a presenter can call this one object whether or not a screen is currently attached. Each public
 * method builds its command, passes it to viewCommands.beforeApply, returns early when no view is
 * attached, and otherwise calls the same method on each view in views before calling
 * viewCommands.afterApply. The inner command classes keep the call's arguments and repeat the call
 * through apply when the library restores state to a newly attached view. Every command here uses
 * OneExecutionStateStrategy, so a call made while no view is attached waits in viewCommands and is
 * dropped once it has been delivered.
 */
package ru.calvovo.www.pressindex.ui.search;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Both the type parameter and the implemented interface are SearchView, so this object can stand
 * wherever a SearchView is expected and intercept every call.
 */
public class SearchView$$State extends MvpViewState<ru.calvovo.www.pressindex.ui.search.SearchView> implements ru.calvovo.www.pressindex.ui.search.SearchView {

    @Override
    public void initSearchView(View.OnFocusChangeListener pFocusChangeListener, TextView.OnEditorActionListener pEditorActionListener) {
        InitSearchViewCommand initSearchViewCommand = new InitSearchViewCommand(pFocusChangeListener, pEditorActionListener);
        // The command is recorded before the view check, so a call made before any view attaches
        // is kept in viewCommands rather than lost.
        viewCommands.beforeApply(initSearchViewCommand);

        // hasNotView() is true when views is empty; returning here also skips afterApply, and that
        // skip is what leaves the command queued for the next view that attaches.
        if (hasNotView()) return;

        // Each attached view receives the very same two listener objects; nothing is wrapped or
        // duplicated per view.
        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.initSearchView(pFocusChangeListener, pEditorActionListener);
        }

        // afterApply runs only after every view has handled the call, and under this strategy it
        // removes the command, so a later reattach does not run initSearchView a second time.
        viewCommands.afterApply(initSearchViewCommand);
    }

    @Override
    public void initTabLayout() {
        // It follows the same record, check, forward and release sequence as initSearchView, with
        // no arguments to carry.
        InitTabLayoutCommand initTabLayoutCommand = new InitTabLayoutCommand();
        viewCommands.beforeApply(initTabLayoutCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.initTabLayout();
        }

        viewCommands.afterApply(initTabLayoutCommand);
    }

    @Override
    public void showShortcuts() {
        ShowShortcutsCommand showShortcutsCommand = new ShowShortcutsCommand();
        // showShortcuts and hideShortcuts are separate commands, so if both are called while
        // detached, both stay queued and are replayed in the order they were issued.
        viewCommands.beforeApply(showShortcutsCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.showShortcuts();
        }

        viewCommands.afterApply(showShortcutsCommand);
    }

    @Override
    public void hideShortcuts() {
        HideShortcutsCommand hideShortcutsCommand = new HideShortcutsCommand();
        viewCommands.beforeApply(hideShortcutsCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.hideShortcuts();
        }

        viewCommands.afterApply(hideShortcutsCommand);
    }

    @Override
    public void updateContent() {
        UpdateContentCommand updateContentCommand = new UpdateContentCommand();
        // Nothing is passed along; the view decides what to refresh.
        viewCommands.beforeApply(updateContentCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.updateContent();
        }

        viewCommands.afterApply(updateContentCommand);
    }

    @Override
    public void initHistoryRecycler(List<String> pHistoryQueries) {
        // The command holds the list the caller passed, so a replay uses that same list object.
        InitHistoryRecyclerCommand initHistoryRecyclerCommand = new InitHistoryRecyclerCommand(pHistoryQueries);
        viewCommands.beforeApply(initHistoryRecyclerCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.initHistoryRecycler(pHistoryQueries);
        }

        viewCommands.afterApply(initHistoryRecyclerCommand);
    }

    @Override
    public void showEmptyHistoryQueries() {
        ShowEmptyHistoryQueriesCommand showEmptyHistoryQueriesCommand = new ShowEmptyHistoryQueriesCommand();
        // Like the shortcut pair, this and hideEmptyHistoryQueries queue independently when no
        // view is attached.
        viewCommands.beforeApply(showEmptyHistoryQueriesCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.showEmptyHistoryQueries();
        }

        viewCommands.afterApply(showEmptyHistoryQueriesCommand);
    }

    @Override
    public void hideEmptyHistoryQueries() {
        HideEmptyHistoryQueriesCommand hideEmptyHistoryQueriesCommand = new HideEmptyHistoryQueriesCommand();
        viewCommands.beforeApply(hideEmptyHistoryQueriesCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.hideEmptyHistoryQueries();
        }

        viewCommands.afterApply(hideEmptyHistoryQueriesCommand);
    }

    @Override
    public void showHistoryQueriesView() {
        ShowHistoryQueriesViewCommand showHistoryQueriesViewCommand = new ShowHistoryQueriesViewCommand();
        // Toggling the history panel follows the same pattern; repeated calls while detached each
        // add their own command.
        viewCommands.beforeApply(showHistoryQueriesViewCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.showHistoryQueriesView();
        }

        viewCommands.afterApply(showHistoryQueriesViewCommand);
    }

    @Override
    public void hideHistoryQueriesView() {
        HideHistoryQueriesViewCommand hideHistoryQueriesViewCommand = new HideHistoryQueriesViewCommand();
        viewCommands.beforeApply(hideHistoryQueriesViewCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.hideHistoryQueriesView();
        }

        viewCommands.afterApply(hideHistoryQueriesViewCommand);
    }

    @Override
    public void showHistoryQueries(int pOldCount, int pNewCount) {
        // Both counts reach each view and any replay unchanged, e.g. showHistoryQueries(3, 5)
        // arrives as 3 and 5.
        ShowHistoryQueriesCommand showHistoryQueriesCommand = new ShowHistoryQueriesCommand(pOldCount, pNewCount);
        viewCommands.beforeApply(showHistoryQueriesCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.showHistoryQueries(pOldCount, pNewCount);
        }

        viewCommands.afterApply(showHistoryQueriesCommand);
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        // The Throwable and message are both kept in the command, so the error object stays
        // referenced until the command is delivered.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.showError(pThrowable, pMessage);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override public void showError(java.lang.String message) {
        // The String overload needs its own command class, ShowError1Command, because
        // ShowErrorCommand already takes the two-argument form.
        ShowError1Command showError1Command = new ShowError1Command(message);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.showError(message);
        }

        viewCommands.afterApply(showError1Command);
    }

    @Override public void showError(int pStringId) {
        // The int overload uses ShowError2Command; the id is forwarded as given without being
        // resolved here.
        ShowError2Command showError2Command = new ShowError2Command(pStringId);
        viewCommands.beforeApply(showError2Command);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.showError(pStringId);
        }

        viewCommands.afterApply(showError2Command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Progress commands are queued like every other, so a hide issued before attach is
        // replayed after any earlier queued show.
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) return;

        for (ru.calvovo.www.pressindex.ui.search.SearchView v: views) {
            v.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Both listeners are public final fields, fixed when the command is built, so apply can repeat
     * the exact call later.
     */
    public class InitSearchViewCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        public final View.OnFocusChangeListener pFocusChangeListener;
        public final TextView.OnEditorActionListener pEditorActionListener;

        InitSearchViewCommand(View.OnFocusChangeListener pFocusChangeListener, TextView.OnEditorActionListener pEditorActionListener) {
            // The string is the command's tag and the class names the strategy viewCommands uses
            // to decide how long the command is kept.
            super("initSearchView", OneExecutionStateStrategy.class);
            this.pFocusChangeListener = pFocusChangeListener;
            this.pEditorActionListener = pEditorActionListener;
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            // apply is called on one view at a time, during state restore, not by the loop in
            // initSearchView.
            mvpView.initSearchView(pFocusChangeListener, pEditorActionListener);
        }
    }

    public class InitTabLayoutCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        /**
         * Commands without arguments carry no fields; only their tag and strategy distinguish
         * them.
         */
        InitTabLayoutCommand() {
            super("initTabLayout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.initTabLayout();
        }
    }

    public class ShowShortcutsCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        ShowShortcutsCommand() {
            super("showShortcuts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.showShortcuts();
        }
    }

    public class HideShortcutsCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        HideShortcutsCommand() {
            super("hideShortcuts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.hideShortcuts();
        }
    }

    public class UpdateContentCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        UpdateContentCommand() {
            super("updateContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.updateContent();
        }
    }

    public class InitHistoryRecyclerCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        /**
         * The list is stored by reference, not copied, so changes made to it before replay are
         * what the view receives.
         */
        public final List<String> pHistoryQueries;

        InitHistoryRecyclerCommand(List<String> pHistoryQueries) {
            super("initHistoryRecycler", OneExecutionStateStrategy.class);
            this.pHistoryQueries = pHistoryQueries;
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.initHistoryRecycler(pHistoryQueries);
        }
    }

    public class ShowEmptyHistoryQueriesCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        ShowEmptyHistoryQueriesCommand() {
            super("showEmptyHistoryQueries", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.showEmptyHistoryQueries();
        }
    }

    public class HideEmptyHistoryQueriesCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        HideEmptyHistoryQueriesCommand() {
            super("hideEmptyHistoryQueries", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.hideEmptyHistoryQueries();
        }
    }

    public class ShowHistoryQueriesViewCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        ShowHistoryQueriesViewCommand() {
            super("showHistoryQueriesView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.showHistoryQueriesView();
        }
    }

    public class HideHistoryQueriesViewCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        HideHistoryQueriesViewCommand() {
            super("hideHistoryQueriesView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.hideHistoryQueriesView();
        }
    }

    public class ShowHistoryQueriesCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        /**
         * Both counts are stored as plain ints and passed to the view unchanged.
         */
        public final int pOldCount;
        public final int pNewCount;

        ShowHistoryQueriesCommand(int pOldCount, int pNewCount) {
            super("showHistoryQueries", OneExecutionStateStrategy.class);
            this.pOldCount = pOldCount;
            this.pNewCount = pNewCount;
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.showHistoryQueries(pOldCount, pNewCount);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            // All three error commands use the tag showError even though they carry different
            // arguments.
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    public class ShowError1Command extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        /**
         * The field name matches the parameter of the String overload it replays.
         */
        public final java.lang.String message;
        ShowError1Command(java.lang.String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowError2Command extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        /**
         * The id is kept as a plain int and handed to the view unchanged.
         */
        public final int pStringId;
        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    public class HideProgressCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        HideProgressCommand() {
            // Each command class is public but its constructor is package-private, so only code in
            // this package can create one.
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.search.SearchView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.search.SearchView mvpView) {
            // apply calls only the view it is given, so restoring several views runs it once per
            // view.
            mvpView.showProgress();
        }
    }
}
