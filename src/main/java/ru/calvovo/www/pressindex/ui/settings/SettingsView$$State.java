/*
 * Stands between SettingsPresenter and any attached SettingsView. Each view method wraps its call
 * and arguments in a command object, hands it to the command queue, forwards the call to every
 * attached view, then tells the queue the command was applied. Each command's strategy decides
 * what the queue keeps. One-execution commands stay queued only while no view is attached and are
 * replayed once on the next attach. initUserInfo uses add-to-end-single and stays queued, so each
 * newly attached view is given the latest user. Views attach and detach through the inherited
 * MvpViewState methods, which also replay the queue.
 */
package ru.calvovo.www.pressindex.ui.settings;

public class SettingsView$$State extends moxy.viewstate.MvpViewState<ru.calvovo.www.pressindex.ui.settings.SettingsView>
        implements ru.calvovo.www.pressindex.ui.settings.SettingsView {

    /**
     * Records one initUserInfo call with the user it was given, so the same object can be handed
     * to a view that attaches later.
     */
    public class InitUserInfoCommand extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        public final ru.calvovo.www.pressindex.repository.auth.models.User pUser;

        InitUserInfoCommand(ru.calvovo.www.pressindex.repository.auth.models.User pUser) {
            // AddToEndSingleStrategy keeps the latest call and replays it when a view re-attaches,
            // so a re-created fragment gets the user info back.
            super("initUserInfo", moxy.viewstate.strategy.AddToEndSingleStrategy.class);
            this.pUser = pUser;
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            // Replays the stored call on a view that attaches after initUserInfo was issued.
            mvpView.initUserInfo(pUser);
        }
    }

    @Override
    public void initUserInfo(ru.calvovo.www.pressindex.repository.auth.models.User pUser) {
        InitUserInfoCommand initUserInfoCommand = new InitUserInfoCommand(pUser);
        // Add-to-end-single first drops any earlier command of this class from the queue, then
        // appends this one. After refresh delivers user B in place of user A, a newly attached
        // view sees only B, not A then B.
        viewCommands.beforeApply(initUserInfoCommand);

        // With no view attached, queuing the command is the call's only effect.
        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.initUserInfo(pUser);
        }

        // For this strategy afterApply leaves the command queued, which is what lets later views
        // receive it.
        viewCommands.afterApply(initUserInfoCommand);
    }

    /**
     * Records a showErrorView call. One-execution means it runs once on the views that receive it
     * and is not replayed after that.
     */
    public class ShowErrorViewCommand extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        ShowErrorViewCommand() {
            super("showErrorView", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            mvpView.showErrorView();
        }
    }

    @Override
    public void showErrorView() {
        ShowErrorViewCommand showErrorViewCommand = new ShowErrorViewCommand();
        // beforeApply queues the command; if no view is attached it waits there for the next
        // attach.
        viewCommands.beforeApply(showErrorViewCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.showErrorView();
        }

        // Under one-execution, afterApply removes the command now that the views have run it, so a
        // re-created fragment does not show the error view again.
        viewCommands.afterApply(showErrorViewCommand);
    }

    /**
     * Records hideErrorView and is queued like the other one-execution commands.
     */
    public class HideErrorViewCommand extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        HideErrorViewCommand() {
            super("hideErrorView", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            mvpView.hideErrorView();
        }
    }

    @Override
    public void hideErrorView() {
        HideErrorViewCommand hideErrorViewCommand = new HideErrorViewCommand();
        // Queued before the view check, so a load started while detached still hides the refresh
        // button on the next attach.
        viewCommands.beforeApply(hideErrorViewCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.hideErrorView();
        }

        viewCommands.afterApply(hideErrorViewCommand);
    }

    /**
     * Records logout. As a one-execution command it navigates once, even on a view that attaches
     * only after the logout request succeeded.
     */
    public class LogoutCommand extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        LogoutCommand() {
            super("logout", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            mvpView.logout();
        }
    }

    @Override
    public void logout() {
        LogoutCommand logoutCommand = new LogoutCommand();
        viewCommands.beforeApply(logoutCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.logout();
        }

        viewCommands.afterApply(logoutCommand);
    }

    /**
     * Records enableButtons, which the presenter sends after a failed logout.
     */
    public class EnableButtonsCommand extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        EnableButtonsCommand() {
            super("enableButtons", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            mvpView.enableButtons();
        }
    }

    @Override
    public void enableButtons() {
        EnableButtonsCommand enableButtonsCommand = new EnableButtonsCommand();
        viewCommands.beforeApply(enableButtonsCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.enableButtons();
        }

        viewCommands.afterApply(enableButtonsCommand);
    }

    /**
     * Records disableButtons, which the presenter sends at the start of logout.
     */
    public class DisableButtonsCommand extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        DisableButtonsCommand() {
            super("disableButtons", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            mvpView.disableButtons();
        }
    }

    @Override
    public void disableButtons() {
        DisableButtonsCommand disableButtonsCommand = new DisableButtonsCommand();
        viewCommands.beforeApply(disableButtonsCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.disableButtons();
        }

        viewCommands.afterApply(disableButtonsCommand);
    }

    /**
     * Records the two-argument showError, keeping the throwable and message as given, including a
     * null message.
     */
    public class ShowErrorCommand extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        public final java.lang.Throwable pThrowable;

        public final java.lang.String pMessage;

        ShowErrorCommand(java.lang.Throwable pThrowable, java.lang.String pMessage) {
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    @Override
    public void showError(java.lang.Throwable pThrowable, java.lang.String pMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.showError(pThrowable, pMessage);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Records the message-only showError overload. It shares the tag "showError" with the other
     * two overloads, and the one-execution strategy does not use that tag to merge or drop
     * commands.
     */
    public class ShowError1Command extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        public final java.lang.String message;

        ShowError1Command(java.lang.String message) {
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(java.lang.String message) {
        ShowError1Command showError1Command = new ShowError1Command(message);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * Records showError with a string resource id, passed through as the raw int.
     */
    public class ShowError2Command extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    @Override
    public void showError(int pStringId) {
        ShowError2Command showError2Command = new ShowError2Command(pStringId);
        viewCommands.beforeApply(showError2Command);

        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.showError(pStringId);
        }

        viewCommands.afterApply(showError2Command);
    }

    /**
     * Records hideProgress, which the presenter sends when a load ends either way and when logout
     * fails.
     */
    public class HideProgressCommand extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        HideProgressCommand() {
            super("hideProgress", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Records showProgress, which the presenter sends when a load or a logout starts.
     */
    public class ShowProgressCommand extends moxy.viewstate.ViewCommand<ru.calvovo.www.pressindex.ui.settings.SettingsView> {
        ShowProgressCommand() {
            super("showProgress", moxy.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.calvovo.www.pressindex.ui.settings.SettingsView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // If showProgress and hideProgress are both issued while detached, both stay queued and
        // replay in call order, leaving progress hidden.
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.calvovo.www.pressindex.ui.settings.SettingsView view : views) {
            view.showProgress();
        }

        // Removing the command here keeps a later re-attach from showing progress again for a load
        // that has already ended.
        viewCommands.afterApply(showProgressCommand);
    }

}
