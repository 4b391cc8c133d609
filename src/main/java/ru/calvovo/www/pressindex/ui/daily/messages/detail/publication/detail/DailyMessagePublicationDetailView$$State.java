/*
 * Stands between the presenter and the attached views. Each view method wraps its arguments in a
 * command, passes it to the command queue, forwards the call to every attached view, and then lets
 * the queue drop it. Every command uses the one-execution strategy. A call made while no view is
 * attached therefore stays queued and is applied once to the next view that attaches. A call made
 * while views are attached is applied directly and is not replayed to a view that is recreated
 * later.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail.publication.detail;

import androidx.annotation.NonNull;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.daily.models.DailyMessagePublication;

@SuppressWarnings("ALL")
public class DailyMessagePublicationDetailView$$State extends MvpViewState<DailyMessagePublicationDetailView> implements DailyMessagePublicationDetailView {

    /**
     * beforeApply queues the command before the view check, so the early return on hasNotView()
     * leaves it queued for the next attach; afterApply removes it only after every attached view
     * has received the call.
     */
    @Override
    public void showEmpty() {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
        viewCommands.beforeApply(showEmptyCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(showEmptyCommand);
    }

    /**
     * Same queue-then-deliver steps; if hideEmpty and a later showEmpty are both queued with no
     * view attached, they replay in the order queued, so the screen ends empty.
     */
    @Override
    public void hideEmpty() {
        HideEmptyCommand hideEmptyCommand = new HideEmptyCommand();
        viewCommands.beforeApply(hideEmptyCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.hideEmpty();
        }

        viewCommands.afterApply(hideEmptyCommand);
    }

    /**
     * The command holds the publication reference, so a call made with no view attached keeps that
     * object alive until a view attaches and the command is applied.
     */
    @Override
    public void showDailyMessagePublicationDetail(@NonNull DailyMessagePublication pDailyMessagePublication) {
        ShowDailyMessagePublicationDetailCommand showDailyMessagePublicationDetailCommand = new ShowDailyMessagePublicationDetailCommand(pDailyMessagePublication);
        viewCommands.beforeApply(showDailyMessagePublicationDetailCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.showDailyMessagePublicationDetail(pDailyMessagePublication);
        }

        viewCommands.afterApply(showDailyMessagePublicationDetailCommand);
    }

    /**
     * Each zoom step becomes a separate command, so steps made with no view attached replay one by
     * one: two reductions from 100 with a step of 10 replay 90, then 80.
     */
    @Override
    public void changeZoom(int pZoom) {
        ChangeZoomCommand changeZoomCommand = new ChangeZoomCommand(pZoom);
        viewCommands.beforeApply(changeZoomCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.changeZoom(pZoom);
        }

        viewCommands.afterApply(changeZoomCommand);
    }

    /**
     * The presenter sends one call from each enable/disable pair after every zoom change, so even
     * when several queue up, replay in order leaves each button in its latest state.
     */
    @Override
    public void disableReduceZoom() {
        DisableReduceZoomCommand disableReduceZoomCommand = new DisableReduceZoomCommand();
        viewCommands.beforeApply(disableReduceZoomCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.disableReduceZoom();
        }

        viewCommands.afterApply(disableReduceZoomCommand);
    }

    /**
     * Paired with disableReduceZoom; because each call is its own command, a queued enable and a
     * queued disable both replay, and whichever came last wins.
     */
    @Override
    public void enableReduceZoom() {
        EnableReduceZoomCommand enableReduceZoomCommand = new EnableReduceZoomCommand();
        viewCommands.beforeApply(enableReduceZoomCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.enableReduceZoom();
        }

        viewCommands.afterApply(enableReduceZoomCommand);
    }

    /**
     * Sent when zoom has reached or passed the upper limit; queued like the other commands when no
     * view is attached.
     */
    @Override
    public void disableIncreaseZoom() {
        DisableIncreaseZoomCommand disableIncreaseZoomCommand = new DisableIncreaseZoomCommand();
        viewCommands.beforeApply(disableIncreaseZoomCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.disableIncreaseZoom();
        }

        viewCommands.afterApply(disableIncreaseZoomCommand);
    }

    /**
     * Paired with disableIncreaseZoom; it follows the same rule that the last queued call decides
     * the button state after replay.
     */
    @Override
    public void enableIncreaseZoom() {
        EnableIncreaseZoomCommand enableIncreaseZoomCommand = new EnableIncreaseZoomCommand();
        viewCommands.beforeApply(enableIncreaseZoomCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.enableIncreaseZoom();
        }

        viewCommands.afterApply(enableIncreaseZoomCommand);
    }

    /**
     * The URL gets no null check here and goes to each view exactly as given.
     */
    @Override
    public void showVideo(String pVideoUrl) {
        ShowVideoCommand showVideoCommand = new ShowVideoCommand(pVideoUrl);
        viewCommands.beforeApply(showVideoCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.showVideo(pVideoUrl);
        }

        viewCommands.afterApply(showVideoCommand);
    }

    /**
     * Called with the confirmed flag after a favourite request, or with the restored flag after a
     * failure; with no view attached every call queues, so replay passes through each value before
     * the last.
     */
    @Override
    public void setFavoriteStatus(boolean pFavoriteStatus) {
        SetFavoriteStatusCommand setFavoriteStatusCommand = new SetFavoriteStatusCommand(pFavoriteStatus);
        viewCommands.beforeApply(setFavoriteStatusCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.setFavoriteStatus(pFavoriteStatus);
        }

        viewCommands.afterApply(setFavoriteStatusCommand);
    }

    /**
     * One-execution means an email request made with no view attached runs once on the next attach
     * and never again on later reattachments.
     */
    @Override
    public void sendMessageToEmail(@NonNull DailyMessagePublication pDailyMessagePublication) {
        SendMessageToEmailCommand sendMessageToEmailCommand = new SendMessageToEmailCommand(pDailyMessagePublication);
        viewCommands.beforeApply(sendMessageToEmailCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.sendMessageToEmail(pDailyMessagePublication);
        }

        viewCommands.afterApply(sendMessageToEmailCommand);
    }

    /**
     * The three showError overloads share the tag showError but use different command classes, so
     * each queued error replays through the overload it came from.
     */
    @Override
    public void showError(@NonNull Throwable pThrowable, @NonNull String pMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.showError(pThrowable, pMessage);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Forwards a plain text error; the message gets no null check and is passed on as given.
     */
    @Override
    public void showError(String message) {
        ShowError1Command showError1Command = new ShowError1Command(message);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showError1Command);
    }

    /**
     * The int is passed through unchanged; it is held as the command's field until a view applies
     * it.
     */
    @Override
    public void showError(int pStringId) {
        ShowError2Command showError2Command = new ShowError2Command(pStringId);
        viewCommands.beforeApply(showError2Command);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.showError(pStringId);
        }

        viewCommands.afterApply(showError2Command);
    }

    /**
     * The presenter calls this at the end of every load, whether the load succeeded or failed.
     */
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Follows the same queue, deliver and drop sequence as the other methods, with no arguments to
     * store.
     */
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyMessagePublicationDetailView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }


    /**
     * The string given to super is the command's tag, and its apply method calls the view method
     * of the same name.
     */
    public class ShowProgressCommand extends ViewCommand<DailyMessagePublicationDetailView> {

        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Has no arguments, so each queued copy replays the same hideProgress call.
     */
    public class HideProgressCommand extends ViewCommand<DailyMessagePublicationDetailView> {

        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * pStringId keeps the int given to showError(int) and hands it to that overload when applied.
     */
    public class ShowError2Command extends ViewCommand<DailyMessagePublicationDetailView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    /**
     * Holds the single-string error text for replay through showError(String).
     */
    public class ShowError1Command extends ViewCommand<DailyMessagePublicationDetailView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * Keeps the throwable and the message together so that a replayed error reaches the view with
     * both.
     */
    public class ShowErrorCommand extends ViewCommand<DailyMessagePublicationDetailView> {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    /**
     * Holds the publication to be sent, so the email action can still run on a view that attaches
     * later.
     */
    public class SendMessageToEmailCommand extends ViewCommand<DailyMessagePublicationDetailView> {
        public final DailyMessagePublication pDailyMessagePublication;

        SendMessageToEmailCommand(@NonNull DailyMessagePublication pDailyMessagePublication) {
            super("sendMessageToEmail", OneExecutionStateStrategy.class);
            this.pDailyMessagePublication = pDailyMessagePublication;
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.sendMessageToEmail(pDailyMessagePublication);
        }
    }

    /**
     * pFavoriteStatus is copied when the command is created, so replay shows the value as it was
     * at that call, not the model's current flag.
     */
    public class SetFavoriteStatusCommand extends ViewCommand<DailyMessagePublicationDetailView> {
        public final boolean pFavoriteStatus;

        SetFavoriteStatusCommand(boolean pFavoriteStatus) {
            super("setFavoriteStatus", OneExecutionStateStrategy.class);
            this.pFavoriteStatus = pFavoriteStatus;
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.setFavoriteStatus(pFavoriteStatus);
        }
    }

    /**
     * Stores the URL string given to showVideo and replays it unchanged.
     */
    public class ShowVideoCommand extends ViewCommand<DailyMessagePublicationDetailView> {
        public final String pVideoUrl;

        ShowVideoCommand(String pVideoUrl) {
            super("showVideo", OneExecutionStateStrategy.class);
            this.pVideoUrl = pVideoUrl;
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.showVideo(pVideoUrl);
        }
    }

    /**
     * Argument-free command; a replay of it is identical to the direct call.
     */
    public class EnableIncreaseZoomCommand extends ViewCommand<DailyMessagePublicationDetailView> {

        EnableIncreaseZoomCommand() {
            super("enableIncreaseZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.enableIncreaseZoom();
        }
    }

    /**
     * Used when zoom is at or beyond the maximum.
     */
    public class DisableIncreaseZoomCommand extends ViewCommand<DailyMessagePublicationDetailView> {

        DisableIncreaseZoomCommand() {
            super("disableIncreaseZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.disableIncreaseZoom();
        }
    }

    /**
     * Used when zoom is above the minimum.
     */
    public class EnableReduceZoomCommand extends ViewCommand<DailyMessagePublicationDetailView> {

        EnableReduceZoomCommand() {
            super("enableReduceZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.enableReduceZoom();
        }
    }

    /**
     * Used when zoom is at or below the minimum.
     */
    public class DisableReduceZoomCommand extends ViewCommand<DailyMessagePublicationDetailView> {

        DisableReduceZoomCommand() {
            super("disableReduceZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.disableReduceZoom();
        }
    }

    /**
     * pZoom is copied when the command is created, so each queued step replays its own value
     * rather than the presenter's latest one.
     */
    public class ChangeZoomCommand extends ViewCommand<DailyMessagePublicationDetailView> {
        public final int pZoom;

        ChangeZoomCommand(int pZoom) {
            super("changeZoom", OneExecutionStateStrategy.class);
            this.pZoom = pZoom;
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.changeZoom(pZoom);
        }
    }

    /**
     * Keeps a reference to the publication and does not copy it, so changes made to that object
     * before replay, such as its favourite flag, are visible when the command is applied.
     */
    public class ShowDailyMessagePublicationDetailCommand extends ViewCommand<DailyMessagePublicationDetailView> {
        public final DailyMessagePublication pDailyMessagePublication;

        ShowDailyMessagePublicationDetailCommand(@NonNull DailyMessagePublication pDailyMessagePublication) {
            super("showDailyMessagePublicationDetail", OneExecutionStateStrategy.class);
            this.pDailyMessagePublication = pDailyMessagePublication;
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.showDailyMessagePublicationDetail(pDailyMessagePublication);
        }
    }

    /**
     * Queued at the start of every load or refresh.
     */
    public class HideEmptyCommand extends ViewCommand<DailyMessagePublicationDetailView> {

        HideEmptyCommand() {
            super("hideEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.hideEmpty();
        }
    }

    /**
     * Queued for an empty response and for a failed load alike.
     */
    public class ShowEmptyCommand extends ViewCommand<DailyMessagePublicationDetailView> {

        ShowEmptyCommand() {
            super("showEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(@NonNull DailyMessagePublicationDetailView mvpView) {
            mvpView.showEmpty();
        }
    }

}
