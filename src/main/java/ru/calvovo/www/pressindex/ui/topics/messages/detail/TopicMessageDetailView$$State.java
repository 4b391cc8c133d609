/*
 * Stands between the presenter and any attached TopicMessageDetailView. Each view method wraps its
 * arguments in a ViewCommand, registers it with the command queue, forwards the call to every
 * attached view, then tells the queue the command was applied. Every command here uses
 * OneExecutionStateStrategy. A call made while no view is attached stays queued and is replayed
 * once when a view attaches. A call that reached a view is removed from the queue. Each method
 * keeps the same order: beforeApply, the no-view check, the loop over views, then afterApply.
 */
package ru.calvovo.www.pressindex.ui.topics.messages.detail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;

/**
 * Keeps attached views in the inherited views collection and pending commands in viewCommands. The
 * presenter reaches it through getViewState().
 */
public class TopicMessageDetailView$$State extends MvpViewState<TopicMessageDetailView> implements TopicMessageDetailView {

    /**
     * Carries no data. Its apply re-invokes showEmpty on a view when the queue is replayed.
     */
    public class ShowEmptyCommand extends ViewCommand<TopicMessageDetailView> {
        ShowEmptyCommand() {
            super("showEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.showEmpty();
        }
    }

    @Override
    public void showEmpty() {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
        // Registering before the no-view check is what lets a call made while detached be replayed
        // later.
        viewCommands.beforeApply(showEmptyCommand);

        // With no view attached, the early return skips afterApply and leaves the command queued
        // for replay.
        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.showEmpty();
        }

        // afterApply removes the command under its strategy, so a view that attaches later does
        // not see showEmpty again.
        viewCommands.afterApply(showEmptyCommand);
    }

    public class HideEmptyCommand extends ViewCommand<TopicMessageDetailView> {
        HideEmptyCommand() {
            super("hideEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.hideEmpty();
        }
    }

    @Override
    public void hideEmpty() {
        HideEmptyCommand hideEmptyCommand = new HideEmptyCommand();
        // A hideEmpty made while detached is queued after any earlier showEmpty. Replay applies
        // them in call order, so the view ends with the placeholder hidden.
        viewCommands.beforeApply(hideEmptyCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.hideEmpty();
        }

        viewCommands.afterApply(hideEmptyCommand);
    }

    public class ShowTopicMessageDetailCommand extends ViewCommand<TopicMessageDetailView> {
        /**
         * Holds the same reference the presenter keeps in mTopicMessage. A later setFavorite on
         * that object is therefore visible if this command is replayed.
         */
        public final  TopicMessage pTopicMessage;

        ShowTopicMessageDetailCommand(TopicMessage pTopicMessage) {
            super("showTopicMessageDetail", OneExecutionStateStrategy.class);
            this.pTopicMessage = pTopicMessage;
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.showTopicMessageDetail(pTopicMessage);
        }
    }

    @Override
    public void showTopicMessageDetail(TopicMessage pTopicMessage) {
        ShowTopicMessageDetailCommand showTopicMessageDetailCommand = new ShowTopicMessageDetailCommand(pTopicMessage);
        // The whole message travels with the command, so a replay shows it without a new load.
        viewCommands.beforeApply(showTopicMessageDetailCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.showTopicMessageDetail(pTopicMessage);
        }

        viewCommands.afterApply(showTopicMessageDetailCommand);
    }

    public class ChangeZoomCommand extends ViewCommand<TopicMessageDetailView> {
        /**
         * This is the absolute zoom value, not a step. Replaying several queued changeZoom
         * commands in order leaves the view at the last value.
         */
        public final  int pZoom;

        ChangeZoomCommand(int pZoom) {
            super("changeZoom", OneExecutionStateStrategy.class);
            this.pZoom = pZoom;
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.changeZoom(pZoom);
        }
    }

    @Override
    public void changeZoom(int pZoom) {
        ChangeZoomCommand changeZoomCommand = new ChangeZoomCommand(pZoom);
        viewCommands.beforeApply(changeZoomCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.changeZoom(pZoom);
        }

        viewCommands.afterApply(changeZoomCommand);
    }

    public class DisableReduceZoomCommand extends ViewCommand<TopicMessageDetailView> {
        DisableReduceZoomCommand() {
            super("disableReduceZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.disableReduceZoom();
        }
    }

    @Override
    public void disableReduceZoom() {
        DisableReduceZoomCommand disableReduceZoomCommand = new DisableReduceZoomCommand();
        // The four enable and disable commands are queued separately. After reattach, replay
        // applies them in call order, and the last call for each button decides its state.
        viewCommands.beforeApply(disableReduceZoomCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.disableReduceZoom();
        }

        viewCommands.afterApply(disableReduceZoomCommand);
    }

    public class EnableReduceZoomCommand extends ViewCommand<TopicMessageDetailView> {
        EnableReduceZoomCommand() {
            super("enableReduceZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.enableReduceZoom();
        }
    }

    @Override
    public void enableReduceZoom() {
        EnableReduceZoomCommand enableReduceZoomCommand = new EnableReduceZoomCommand();
        // Paired with disableReduceZoom. Within one checkZoomLimit call only one of the two is
        // issued.
        viewCommands.beforeApply(enableReduceZoomCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.enableReduceZoom();
        }

        viewCommands.afterApply(enableReduceZoomCommand);
    }

    public class DisableIncreaseZoomCommand extends ViewCommand<TopicMessageDetailView> {
        DisableIncreaseZoomCommand() {
            super("disableIncreaseZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.disableIncreaseZoom();
        }
    }

    @Override
    public void disableIncreaseZoom() {
        DisableIncreaseZoomCommand disableIncreaseZoomCommand = new DisableIncreaseZoomCommand();
        // Issued by checkZoomLimit whenever zoom is at or above the maximum, including right after
        // each increase.
        viewCommands.beforeApply(disableIncreaseZoomCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.disableIncreaseZoom();
        }

        viewCommands.afterApply(disableIncreaseZoomCommand);
    }

    public class EnableIncreaseZoomCommand extends ViewCommand<TopicMessageDetailView> {
        EnableIncreaseZoomCommand() {
            super("enableIncreaseZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.enableIncreaseZoom();
        }
    }

    @Override
    public void enableIncreaseZoom() {
        EnableIncreaseZoomCommand enableIncreaseZoomCommand = new EnableIncreaseZoomCommand();
        viewCommands.beforeApply(enableIncreaseZoomCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.enableIncreaseZoom();
        }

        viewCommands.afterApply(enableIncreaseZoomCommand);
    }

    public class ShowVideoCommand extends ViewCommand<TopicMessageDetailView> {
        /**
         * The video value read from the loaded message by onPlayVideoClick. It is passed through
         * unchanged.
         */
        public final  String pVideoUrl;

        ShowVideoCommand(String pVideoUrl) {
            super("showVideo", OneExecutionStateStrategy.class);
            this.pVideoUrl = pVideoUrl;
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.showVideo(pVideoUrl);
        }
    }

    @Override
    public void showVideo(String pVideoUrl) {
        ShowVideoCommand showVideoCommand = new ShowVideoCommand(pVideoUrl);
        viewCommands.beforeApply(showVideoCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.showVideo(pVideoUrl);
        }

        viewCommands.afterApply(showVideoCommand);
    }

    public class SetFavoriteStatusCommand extends ViewCommand<TopicMessageDetailView> {
        /**
         * Replay carries the value from the time of the call. After a failed toggle the presenter
         * sends the earlier status, so the view's control is reset.
         */
        public final  boolean pFavoriteStatus;

        SetFavoriteStatusCommand(boolean pFavoriteStatus) {
            super("setFavoriteStatus", OneExecutionStateStrategy.class);
            this.pFavoriteStatus = pFavoriteStatus;
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.setFavoriteStatus(pFavoriteStatus);
        }
    }

    @Override
    public void setFavoriteStatus(boolean pFavoriteStatus) {
        SetFavoriteStatusCommand setFavoriteStatusCommand = new SetFavoriteStatusCommand(pFavoriteStatus);
        // Several status changes made while detached are all queued, and replay applies them in
        // order, so the last one sets the final control state.
        viewCommands.beforeApply(setFavoriteStatusCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.setFavoriteStatus(pFavoriteStatus);
        }

        viewCommands.afterApply(setFavoriteStatusCommand);
    }

    public class SendMessageToEmailCommand extends ViewCommand<TopicMessageDetailView> {
        /**
         * Passed on as given, including null, with no checks at this level.
         */
        public final  TopicMessage pTopicMessage;

        SendMessageToEmailCommand(TopicMessage pTopicMessage) {
            super("sendMessageToEmail", OneExecutionStateStrategy.class);
            this.pTopicMessage = pTopicMessage;
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.sendMessageToEmail(pTopicMessage);
        }
    }

    @Override
    public void sendMessageToEmail(TopicMessage pTopicMessage) {
        SendMessageToEmailCommand sendMessageToEmailCommand = new SendMessageToEmailCommand(pTopicMessage);
        viewCommands.beforeApply(sendMessageToEmailCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.sendMessageToEmail(pTopicMessage);
        }

        viewCommands.afterApply(sendMessageToEmailCommand);
    }

    public class ShowErrorCommand extends ViewCommand<TopicMessageDetailView> {
        /**
         * Keeps both the throwable and its display text. The presenter fills pMessage from
         * getLocalizedMessage, which can be null.
         */
        public final  Throwable pThrowable;
        public final  String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.showError(pThrowable, pMessage);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * The showError overloads share the name showError but use separate command classes, so each
     * replays the overload that created it.
     */
    public class ShowError1Command extends ViewCommand<TopicMessageDetailView> {
        public final  String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ShowError1Command showError1Command = new ShowError1Command(message);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.showError(message);
        }

        viewCommands.afterApply(showError1Command);
    }

    public class ShowError2Command extends ViewCommand<TopicMessageDetailView> {
        /**
         * An int identifier passed to the view's showError(int). The view decides what it means.
         */
        public final  int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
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

        for (TopicMessageDetailView mvpView : views) {
            mvpView.showError(pStringId);
        }

        viewCommands.afterApply(showError2Command);
    }

    /**
     * hideProgress and showProgress are queued like the other commands. Replay after attach
     * applies them in call order: showProgress then hideProgress leaves progress hidden.
     */
    public class HideProgressCommand extends ViewCommand<TopicMessageDetailView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // The presenter issues this at the start of both the success and failure handlers of a
        // load.
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<TopicMessageDetailView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicMessageDetailView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicMessageDetailView mvpView : views) {
            mvpView.showProgress();
        }

        // Like every method here, the command leaves the queue only once at least one view has
        // received it.
        viewCommands.afterApply(showProgressCommand);
    }
}
