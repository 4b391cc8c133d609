/*
 * Stands between a presenter and any number of attached TopicStoryDetailView instances by turning
 * each view call into a command object. Each public method builds its command, passes it to
 * viewCommands.beforeApply, forwards the call to every attached view, then calls afterApply. Every
 * command uses OneExecutionStateStrategy, which queues a command before delivery and removes it
 * after. When no view is attached, the method returns before afterApply, so the command stays
 * queued and a view that attaches later receives it once. The inner command classes hold each
 * call's arguments and repeat the call through apply.
 */
package ru.calvovo.www.pressindex.ui.topics.stories.detail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.topics.models.TopicStory;

/**
 * Implements the view interface itself, so a presenter calls it exactly as it would a real view;
 * this.views and this.viewCommands are inherited from MvpViewState.
 */
public class TopicStoryDetailView$$State extends MvpViewState<TopicStoryDetailView> implements TopicStoryDetailView {
    @Override
    public void showEmpty() {
        // The call is captured as an object first, so it can be kept even when no view is there to
        // receive it.
        ShowEmptyCommand command = new ShowEmptyCommand();
        // This must run before the early return below, because it is what queues the command; if
        // the two steps were swapped, a call made while detached would be lost instead of
        // delivered later.
        this.viewCommands.beforeApply(command);
        // With no view attached, afterApply is skipped, so the command remains in the queue for
        // the next view that attaches.
        if (hasNotView()) return;
        // Every attached view receives the same call, in the iteration order of the views
        // collection.
        for (TopicStoryDetailView view : this.views) {
            view.showEmpty();
        }
        // Delivery is done, so the command is taken out of the queue; without this step a view
        // that reattached would show the empty state a second time.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideEmpty() {
        HideEmptyCommand command = new HideEmptyCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.hideEmpty();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showTopicStoryDetail(TopicStory topicStory) {
        // The command stores the TopicStory reference, not a copy, so a delayed delivery shows
        // that same object as it stands at delivery time.
        ShowTopicStoryDetailCommand command = new ShowTopicStoryDetailCommand(topicStory);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.showTopicStoryDetail(topicStory);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showStoryMessages(int start, int count, int messagesAmount) {
        // As an example, showStoryMessages(20, 10, 57) is stored as pStart 20, pCount 10 and
        // pMessagesAmount 57, and a view that attaches later receives exactly those three numbers.
        ShowStoryMessagesCommand command = new ShowStoryMessagesCommand(start, count, messagesAmount);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.showStoryMessages(start, count, messagesAmount);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMessageDetail(String messageId, String state, int position) {
        // All three arguments are captured together, so a delayed call reaches the view with the
        // message id, state and position the presenter passed at the time of the call.
        ShowMessageDetailCommand command = new ShowMessageDetailCommand(messageId, state, position);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.showMessageDetail(messageId, state, position);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void enableLoadMore() {
        // Enable and disable calls for load-more are separate commands and both are kept, so
        // whichever one the presenter issued last is also the last to replay.
        EnableLoadMoreCommand command = new EnableLoadMoreCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.enableLoadMore();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void disableLoadMore() {
        DisableLoadMoreCommand command = new DisableLoadMoreCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.disableLoadMore();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyStoryMessages() {
        // Unlike showEmpty, this command has its own tag and class, so the two empty states are
        // queued and delivered independently.
        ShowEmptyStoryMessagesCommand command = new ShowEmptyStoryMessagesCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.showEmptyStoryMessages();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void clearRecycler(int count) {
        // If clearRecycler(5) and then clearRecycler(3) are called while detached, both commands
        // stay queued and run in that order on attach, because this strategy keeps every command
        // until it has executed once.
        ClearRecyclerCommand command = new ClearRecyclerCommand(count);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.clearRecycler(count);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void changeZoom(int zoom) {
        // Each zoom change is queued on its own; calling changeZoom(2) and then changeZoom(3) with
        // no view attached replays both, leaving the view at 3.
        ChangeZoomCommand command = new ChangeZoomCommand(zoom);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.changeZoom(zoom);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void disableReduceZoom() {
        // The four zoom-button methods below follow the same pattern, and their commands are kept
        // independently, so a paired enable and disable are both replayed in the order they were
        // called.
        DisableReduceZoomCommand command = new DisableReduceZoomCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.disableReduceZoom();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void enableReduceZoom() {
        EnableReduceZoomCommand command = new EnableReduceZoomCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.enableReduceZoom();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void disableIncreaseZoom() {
        DisableIncreaseZoomCommand command = new DisableIncreaseZoomCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.disableIncreaseZoom();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void enableIncreaseZoom() {
        EnableIncreaseZoomCommand command = new EnableIncreaseZoomCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.enableIncreaseZoom();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void sendStoryToEmail(TopicStory topicStory) {
        // The command leaves the queue only after delivery, so a send that is requested while
        // detached fires once when a view attaches, and not again on later attaches.
        SendStoryToEmailCommand command = new SendStoryToEmailCommand(topicStory);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.sendStoryToEmail(topicStory);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error, String message) {
        // The three showError overloads share the tag "showError" but build different command
        // classes; the class decides which overload apply calls on replay.
        ShowErrorCommand command = new ShowErrorCommand(error, message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.showError(error, message);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(String error) {
        ShowError1Command command = new ShowError1Command(error);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.showError(error);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(int stringRes) {
        ShowError2Command command = new ShowError2Command(stringRes);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.showError(stringRes);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // Progress commands follow the same strategy, so showProgress followed by hideProgress
        // while detached replays both, ending with progress hidden.
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.hideProgress();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (TopicStoryDetailView view : this.views) {
            view.showProgress();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Each command hands ViewCommand its method name as a tag and OneExecutionStateStrategy as its
     * strategy; apply repeats the original call on one view, using the arguments stored in its
     * fields.
     */
    public class ShowProgressCommand extends ViewCommand<TopicStoryDetailView> {
        /**
         * Constructors are package-private, so commands are created only inside this package, in
         * practice by the methods above.
         */
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<TopicStoryDetailView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Holds the int argument of showError(int); it shares the tag "showError" with the other two
     * error commands.
     */
    public class ShowError2Command extends ViewCommand<TopicStoryDetailView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    public class ShowError1Command extends ViewCommand<TopicStoryDetailView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<TopicStoryDetailView> {
        /**
         * Both the throwable and the message are kept, so a delayed delivery passes the view the
         * same pair the presenter gave.
         */
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    public class SendStoryToEmailCommand extends ViewCommand<TopicStoryDetailView> {
        /**
         * Holds the story to be emailed as the same reference the presenter passed.
         */
        public final TopicStory pStory;

        SendStoryToEmailCommand(TopicStory pStory) {
            super("sendStoryToEmail", OneExecutionStateStrategy.class);
            this.pStory = pStory;
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.sendStoryToEmail(pStory);
        }
    }

    public class EnableIncreaseZoomCommand extends ViewCommand<TopicStoryDetailView> {
        EnableIncreaseZoomCommand() {
            super("enableIncreaseZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.enableIncreaseZoom();
        }
    }

    public class DisableIncreaseZoomCommand extends ViewCommand<TopicStoryDetailView> {
        DisableIncreaseZoomCommand() {
            super("disableIncreaseZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.disableIncreaseZoom();
        }
    }

    public class EnableReduceZoomCommand extends ViewCommand<TopicStoryDetailView> {
        EnableReduceZoomCommand() {
            super("enableReduceZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.enableReduceZoom();
        }
    }

    public class DisableReduceZoomCommand extends ViewCommand<TopicStoryDetailView> {
        DisableReduceZoomCommand() {
            super("disableReduceZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.disableReduceZoom();
        }
    }

    public class ChangeZoomCommand extends ViewCommand<TopicStoryDetailView> {
        /**
         * Holds the zoom value as given; no range check happens here.
         */
        public final int pZoom;

        ChangeZoomCommand(int pZoom) {
            super("changeZoom", OneExecutionStateStrategy.class);
            this.pZoom = pZoom;
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.changeZoom(pZoom);
        }
    }

    public class ClearRecyclerCommand extends ViewCommand<TopicStoryDetailView> {
        /**
         * Holds the count passed to clearRecycler, unchanged.
         */
        public final int pDeleteCount;

        ClearRecyclerCommand(int pDeleteCount) {
            super("clearRecycler", OneExecutionStateStrategy.class);
            this.pDeleteCount = pDeleteCount;
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.clearRecycler(pDeleteCount);
        }
    }

    public class ShowEmptyStoryMessagesCommand extends ViewCommand<TopicStoryDetailView> {
        ShowEmptyStoryMessagesCommand() {
            super("showEmptyStoryMessages", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.showEmptyStoryMessages();
        }
    }

    public class DisableLoadMoreCommand extends ViewCommand<TopicStoryDetailView> {
        DisableLoadMoreCommand() {
            super("disableLoadMore", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.disableLoadMore();
        }
    }

    public class EnableLoadMoreCommand extends ViewCommand<TopicStoryDetailView> {
        EnableLoadMoreCommand() {
            super("enableLoadMore", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.enableLoadMore();
        }
    }

    public class ShowMessageDetailCommand extends ViewCommand<TopicStoryDetailView> {
        /**
         * The three fields keep the argument order of showMessageDetail, and apply passes them
         * back in that order.
         */
        public final String pMessageId;
        public final String pState;
        public final int pPosition;

        ShowMessageDetailCommand(String pMessageId, String pState, int pPosition) {
            super("showMessageDetail", OneExecutionStateStrategy.class);
            this.pMessageId = pMessageId;
            this.pState = pState;
            this.pPosition = pPosition;
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.showMessageDetail(pMessageId, pState, pPosition);
        }
    }

    public class ShowStoryMessagesCommand extends ViewCommand<TopicStoryDetailView> {
        /**
         * Fields mirror showStoryMessages(start, count, messagesAmount) one for one.
         */
        public final int pStart;
        public final int pCount;
        public final int pMessagesAmount;

        ShowStoryMessagesCommand(int pStart, int pCount, int pMessagesAmount) {
            super("showStoryMessages", OneExecutionStateStrategy.class);
            this.pStart = pStart;
            this.pCount = pCount;
            this.pMessagesAmount = pMessagesAmount;
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.showStoryMessages(pStart, pCount, pMessagesAmount);
        }
    }

    public class ShowTopicStoryDetailCommand extends ViewCommand<TopicStoryDetailView> {
        /**
         * Shares its stored reference with the presenter's TopicStory, as with
         * SendStoryToEmailCommand.
         */
        public final TopicStory pStory;

        ShowTopicStoryDetailCommand(TopicStory pStory) {
            super("showTopicStoryDetail", OneExecutionStateStrategy.class);
            this.pStory = pStory;
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.showTopicStoryDetail(pStory);
        }
    }

    public class HideEmptyCommand extends ViewCommand<TopicStoryDetailView> {
        HideEmptyCommand() {
            super("hideEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.hideEmpty();
        }
    }

    /**
     * Carries no arguments; apply only repeats showEmpty on the given view.
     */
    public class ShowEmptyCommand extends ViewCommand<TopicStoryDetailView> {
        ShowEmptyCommand() {
            super("showEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicStoryDetailView mvpView) {
            mvpView.showEmpty();
        }
    }
}
