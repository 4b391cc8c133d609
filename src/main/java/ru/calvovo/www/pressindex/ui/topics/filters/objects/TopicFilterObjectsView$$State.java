/*
 * Stands between the presenter and its views: each view method wraps its arguments in a command,
 * records it in the command queue, applies it to every attached view and then lets the command's
 * strategy decide whether it stays queued. The object list uses a keep-latest strategy so that a
 * recreated view is redrawn. Error and progress calls use a run-once strategy, so they are not
 * replayed once they have reached a view.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.objects;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterObject;

public class TopicFilterObjectsView$$State extends MvpViewState<TopicFilterObjectsView> implements TopicFilterObjectsView {
    @Override
    public void showObjects(List<TopicFilterObject> pObjects) {
        ShowObjectsCommand showObjectsCommand = new ShowObjectsCommand(pObjects);
        // beforeApply records the command before the view check, so a call made while no view is
        // attached stays queued for the next view.
        viewCommands.beforeApply(showObjectsCommand);

        // With no view attached, the loop and afterApply are skipped and the command waits in the
        // queue.
        if (hasNotView()) {
            return;
        }

        // views holds every currently attached view, and each of them receives the same list
        // reference.
        for (TopicFilterObjectsView view : views) {
            view.showObjects(pObjects);
        }

        // With AddToEndSingleStrategy the command is kept, so a view attached later gets the list.
        viewCommands.afterApply(showObjectsCommand);
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        // With the run-once strategy, an error queued while no view was attached reaches the first
        // view that attaches and is then dropped.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicFilterObjectsView view : views) {
            view.showError(pThrowable, pMessage);
        }

        // Here the run-once strategy removes the command from the queue because it has just been
        // shown.
        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String message) {
        // The numbered command classes keep the three showError overloads apart, and all of them
        // share the showError tag.
        ShowError1Command showError1Command = new ShowError1Command(message);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (TopicFilterObjectsView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError(int pStringId) {
        ShowError2Command showError2Command = new ShowError2Command(pStringId);
        viewCommands.beforeApply(showError2Command);

        if (hasNotView()) {
            return;
        }

        for (TopicFilterObjectsView view : views) {
            view.showError(pStringId);
        }

        viewCommands.afterApply(showError2Command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Progress calls are also run-once, so a view that attaches after they were delivered does
        // not see them again.
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicFilterObjectsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicFilterObjectsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowObjectsCommand extends ViewCommand<TopicFilterObjectsView> {
        /**
         * The public final field keeps the call's argument so that the command can be applied
         * again later with the same list.
         */
        public final List<TopicFilterObject> pObjects;

        ShowObjectsCommand(List<TopicFilterObject> pObjects) {
            // The last list is kept and applied again to a recreated view.
            super("showObjects", AddToEndSingleStrategy.class);
            this.pObjects = pObjects;
        }

        @Override
        public void apply(TopicFilterObjectsView mvpView) {
            // The queue runs apply for each view that attaches later while this command is still
            // stored.
            mvpView.showObjects(pObjects);
        }
    }

    public class ShowErrorCommand extends ViewCommand<TopicFilterObjectsView> {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(TopicFilterObjectsView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    public class ShowError1Command extends ViewCommand<TopicFilterObjectsView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TopicFilterObjectsView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowError2Command extends ViewCommand<TopicFilterObjectsView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(TopicFilterObjectsView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    public class HideProgressCommand extends ViewCommand<TopicFilterObjectsView> {
        /**
         * Carries no data, so only the call itself is queued or replayed.
         */
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicFilterObjectsView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<TopicFilterObjectsView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicFilterObjectsView mvpView) {
            mvpView.showProgress();
        }
    }
}
