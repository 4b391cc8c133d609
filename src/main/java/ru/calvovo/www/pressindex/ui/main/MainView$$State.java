/*
 * Stands between MainPresenter and the views attached to it. Every MainView call is wrapped in a
 * command object, recorded in the command queue, forwarded to each attached view, and then
 * reported back to the queue. All commands use Moxy's one-execution strategy. A call made while no
 * view is attached therefore waits in the queue and is delivered once to the next view that
 * attaches, instead of being lost or replayed after each recreation. The command classes at the
 * bottom carry each call's arguments, so delayed delivery uses the same values.
 */
package ru.calvovo.www.pressindex.ui.main;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters call this object as their view; views and viewCommands are managed by MvpViewState.
 */
public class MainView$$State extends MvpViewState<MainView> implements MainView {

    @Override
    public void showTopicsLoadingProgress() {
        MainView$$State.ShowTopicsLoadingProgressCommand showTopicsLoadingProgressCommand = new MainView$$State.ShowTopicsLoadingProgressCommand();
        // beforeApply records the command according to its strategy. The early return below leaves
        // it queued when no view is attached. afterApply lets the one-execution strategy drop it
        // once every attached view has run it.
        this.viewCommands.beforeApply(showTopicsLoadingProgressCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.showTopicsLoadingProgress();
        }

        this.viewCommands.afterApply(showTopicsLoadingProgressCommand);
    }

    /**
     * Pairs with showTopicsLoadingProgress; if both arrive while detached, both wait in order, and
     * the next view shows the dialog and then hides it.
     */
    @Override
    public void hideTopicsLoadingProgress() {
        MainView$$State.HideTopicsLoadingProgressCommand hideTopicsLoadingProgressCommand = new MainView$$State.HideTopicsLoadingProgressCommand();
        this.viewCommands.beforeApply(hideTopicsLoadingProgressCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.hideTopicsLoadingProgress();
        }

        this.viewCommands.afterApply(hideTopicsLoadingProgressCommand);
    }

    @Override
    public void enableTitleClickable() {
        MainView$$State.EnableTitleClickableCommand enableTitleClickableCommand = new MainView$$State.EnableTitleClickableCommand();
        this.viewCommands.beforeApply(enableTitleClickableCommand);

        if(this.hasNotView()) {
            return;
        }

        // Every view in views gets the call, not just the first one.
        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.enableTitleClickable();
        }

        this.viewCommands.afterApply(enableTitleClickableCommand);
    }

    /**
     * Separate command from enableTitleClickable; if enable and then disable are queued, the next
     * view ends up with a title it cannot click.
     */
    @Override
    public void disableTitleClickable() {
        MainView$$State.DisableTitleClickableCommand disableTitleClickableCommand = new MainView$$State.DisableTitleClickableCommand();
        this.viewCommands.beforeApply(disableTitleClickableCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.disableTitleClickable();
        }

        this.viewCommands.afterApply(disableTitleClickableCommand);
    }

    /**
     * The string resource id is copied into the command, so a queued title is applied with the
     * value passed here.
     */
    @Override
    public void setCustomTitle(int pTitle) {
        MainView$$State.SetCustomTitleCommand setCustomTitleCommand = new MainView$$State.SetCustomTitleCommand(pTitle);
        this.viewCommands.beforeApply(setCustomTitleCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.setCustomTitle(pTitle);
        }

        this.viewCommands.afterApply(setCustomTitleCommand);
    }

    /**
     * The subtitle text is captured the same way, and whatever value is given, null included, is
     * handed to the view as is.
     */
    @Override
    public void setCustomTopicSubtitle(String pSubtitle) {
        MainView$$State.SetCustomTopicSubtitleCommand setCustomTopicSubtitleCommand = new MainView$$State.SetCustomTopicSubtitleCommand(pSubtitle);
        this.viewCommands.beforeApply(setCustomTopicSubtitleCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.setCustomTopicSubtitle(pSubtitle);
        }

        this.viewCommands.afterApply(setCustomTopicSubtitleCommand);
    }

    /**
     * The command keeps a reference to the fragment until it is applied, so a fragment shown while
     * detached reaches the next attached view.
     */
    @Override
    public void showFragment(Fragment pFragment) {
        MainView$$State.ShowFragmentCommand showFragmentCommand = new MainView$$State.ShowFragmentCommand(pFragment);
        this.viewCommands.beforeApply(showFragmentCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.showFragment(pFragment);
        }

        this.viewCommands.afterApply(showFragmentCommand);
    }

    /**
     * No arguments, so only the fact of the call is queued.
     */
    @Override
    public void setToolbarElevation() {
        MainView$$State.SetToolbarElevationCommand setToolbarElevationCommand = new MainView$$State.SetToolbarElevationCommand();
        this.viewCommands.beforeApply(setToolbarElevationCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.setToolbarElevation();
        }

        this.viewCommands.afterApply(setToolbarElevationCommand);
    }

    /**
     * If both elevation calls are queued, the later one decides the final elevation because
     * commands run in order.
     */
    @Override
    public void removeToolbarElevation() {
        MainView$$State.RemoveToolbarElevationCommand removeToolbarElevationCommand = new MainView$$State.RemoveToolbarElevationCommand();
        this.viewCommands.beforeApply(removeToolbarElevationCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.removeToolbarElevation();
        }

        this.viewCommands.afterApply(removeToolbarElevationCommand);
    }

    /**
     * The view does the sending, so a call made while detached sends the broadcast only after a
     * view attaches.
     */
    @Override
    public void sendTopicSelectedBroadcast() {
        MainView$$State.SendTopicSelectedBroadcastCommand sendTopicSelectedBroadcastCommand = new MainView$$State.SendTopicSelectedBroadcastCommand();
        this.viewCommands.beforeApply(sendTopicSelectedBroadcastCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.sendTopicSelectedBroadcast();
        }

        this.viewCommands.afterApply(sendTopicSelectedBroadcastCommand);
    }

    /**
     * Follows the same delivery rules as sendTopicSelectedBroadcast.
     */
    @Override
    public void sendTopicsLoadingFailureBroadcast() {
        MainView$$State.SendTopicsLoadingFailureBroadcastCommand sendTopicsLoadingFailureBroadcastCommand = new MainView$$State.SendTopicsLoadingFailureBroadcastCommand();
        this.viewCommands.beforeApply(sendTopicsLoadingFailureBroadcastCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.sendTopicsLoadingFailureBroadcast();
        }

        this.viewCommands.afterApply(sendTopicsLoadingFailureBroadcastCommand);
    }

    /**
     * The three showError overloads each get their own command class: ShowErrorCommand,
     * ShowError1Command and ShowError2Command. All of them use the tag showError.
     */
    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        MainView$$State.ShowErrorCommand showErrorCommand = new MainView$$State.ShowErrorCommand(pThrowable, pMessage);
        this.viewCommands.beforeApply(showErrorCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.showError(pThrowable, pMessage);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String message) {
        // The message-only overload goes through ShowError1Command.
        MainView$$State.ShowError1Command showError1Command = new MainView$$State.ShowError1Command(message);
        this.viewCommands.beforeApply(showError1Command);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.showError(message);
        }

        this.viewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError(int pStringId) {
        // Takes a string resource id rather than text, wrapped in ShowError2Command.
        MainView$$State.ShowError2Command showError2Command = new MainView$$State.ShowError2Command(pStringId);
        this.viewCommands.beforeApply(showError2Command);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.showError(pStringId);
        }

        this.viewCommands.afterApply(showError2Command);
    }


    /**
     * hideProgress and showProgress are not declared in MainView itself but are routed through the
     * queue in the same way.
     */
    @Override
    public void hideProgress() {
        MainView$$State.HideProgressCommand hideProgressCommand = new MainView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.hideProgress();
        }

        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showProgress() {
        // Same flow again; nothing is captured.
        MainView$$State.ShowProgressCommand showProgressCommand = new MainView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);

        if(this.hasNotView()) {
            return;
        }

        Iterator viewIterator = this.views.iterator();

        while(viewIterator.hasNext()) {
            MainView mainView = (MainView)viewIterator.next();
            mainView.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Each command passes its method name as the tag and OneExecutionStateStrategy as the
     * strategy; apply repeats the call on one view when the queue delivers it.
     */
    public class ShowProgressCommand extends ViewCommand<MainView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        public void apply(MainView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<MainView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        public void apply(MainView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowError2Command extends ViewCommand<MainView> {
        /**
         * Resource id for the int overload of showError.
         */
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        public void apply(MainView mvpView) {
            mvpView.showError(this.pStringId);
        }
    }

    public class ShowError1Command extends ViewCommand<MainView> {
        /**
         * Text for the String overload of showError.
         */
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(MainView mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * Holds both the throwable and the message for the two-argument overload; the throwable stays
     * referenced for as long as the command is queued.
     */
    public class ShowErrorCommand extends ViewCommand<MainView> {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        public void apply(MainView mvpView) {
            mvpView.showError(this.pThrowable, this.pMessage);
        }
    }

    /**
     * Repeats sendTopicSelectedBroadcast on the view it is applied to, which sends the broadcast
     * from there.
     */
    public class SendTopicSelectedBroadcastCommand extends ViewCommand<MainView> {
        SendTopicSelectedBroadcastCommand() {
            super("sendTopicSelectedBroadcast", OneExecutionStateStrategy.class);
        }

        public void apply(MainView mvpView) {
            mvpView.sendTopicSelectedBroadcast();
        }
    }

    /**
     * Repeats the failure broadcast on the view it is applied to.
     */
    public class SendTopicsLoadingFailureBroadcastCommand extends ViewCommand<MainView> {
        SendTopicsLoadingFailureBroadcastCommand() {
            super("sendTopicsLoadingFailureBroadcast", OneExecutionStateStrategy.class);
        }

        public void apply(MainView mvpView) {
            mvpView.sendTopicsLoadingFailureBroadcast();
        }
    }

    /**
     * Elevation commands take no arguments and only repeat their call.
     */
    public class RemoveToolbarElevationCommand extends ViewCommand<MainView> {
        RemoveToolbarElevationCommand() {
            super("removeToolbarElevation", OneExecutionStateStrategy.class);
        }

        public void apply(MainView mvpView) {
            mvpView.removeToolbarElevation();
        }
    }

    public class SetToolbarElevationCommand extends ViewCommand<MainView> {
        SetToolbarElevationCommand() {
            super("setToolbarElevation", OneExecutionStateStrategy.class);
        }

        public void apply(MainView mvpView) {
            mvpView.setToolbarElevation();
        }
    }

    /**
     * Public final fields are set once in the constructor and read in apply.
     */
    public class ShowFragmentCommand extends ViewCommand<MainView> {
        public final Fragment pFragment;

        ShowFragmentCommand(Fragment pFragment) {
            super("showFragment", OneExecutionStateStrategy.class);
            this.pFragment = pFragment;
        }

        public void apply(MainView mvpView) {
            mvpView.showFragment(this.pFragment);
        }
    }

    public class SetCustomTopicSubtitleCommand extends ViewCommand<MainView> {
        /**
         * Null or not, the stored subtitle is passed to the view unchanged.
         */
        public final String pSubtitle;

        SetCustomTopicSubtitleCommand(String pSubtitle) {
            super("setCustomTopicSubtitle", OneExecutionStateStrategy.class);
            this.pSubtitle = pSubtitle;
        }

        public void apply(MainView mvpView) {
            mvpView.setCustomTopicSubtitle(this.pSubtitle);
        }
    }

    public class SetCustomTitleCommand extends ViewCommand<MainView> {
        public final int pTitle;

        SetCustomTitleCommand(int pTitle) {
            super("setCustomTitle", OneExecutionStateStrategy.class);
            this.pTitle = pTitle;
        }

        public void apply(MainView mvpView) {
            mvpView.setCustomTitle(this.pTitle);
        }
    }

    /**
     * Enable and disable are distinct commands, so queuing one does not replace the other.
     */
    public class DisableTitleClickableCommand extends ViewCommand<MainView> {
        DisableTitleClickableCommand() {
            super("disableTitleClickable", OneExecutionStateStrategy.class);
        }

        public void apply(MainView mvpView) {
            mvpView.disableTitleClickable();
        }
    }

    public class EnableTitleClickableCommand extends ViewCommand<MainView> {
        EnableTitleClickableCommand() {
            super("enableTitleClickable", OneExecutionStateStrategy.class);
        }

        public void apply(MainView mvpView) {
            mvpView.enableTitleClickable();
        }
    }

    public class HideTopicsLoadingProgressCommand extends ViewCommand<MainView> {
        HideTopicsLoadingProgressCommand() {
            super("hideTopicsLoadingProgress", OneExecutionStateStrategy.class);
        }

        public void apply(MainView mvpView) {
            mvpView.hideTopicsLoadingProgress();
        }
    }

    /**
     * Each time it is applied, the view builds and shows a new loading dialog.
     */
    public class ShowTopicsLoadingProgressCommand extends ViewCommand<MainView> {
        ShowTopicsLoadingProgressCommand() {
            super("showTopicsLoadingProgress", OneExecutionStateStrategy.class);
        }

        public void apply(MainView mvpView) {
            mvpView.showTopicsLoadingProgress();
        }
    }
}
