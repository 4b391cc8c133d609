/*
 * Acts as the DailyView that DailyPresenter talks to. Each view call becomes a command object that
 * Moxy's command queue records and then applies to every attached view. With no view attached, the
 * command is only recorded, so it reaches the next view that attaches. Every command here uses
 * OneExecutionStateStrategy: a command stays queued until it has been applied once and is then
 * dropped, so calls already delivered are not replayed to a later view.
 */
package ru.calvovo.www.pressindex.ui.daily;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.daily.models.DailyRubric;

/**
 * State strategy for {@link ru.calvovo.www.pressindex.ui.daily.DailyView}
 *
 */
public class DailyView$$State extends MvpViewState<DailyView> implements DailyView {
    @Override
    public void initPager(List<DailyRubric> pRubrics) {
        InitPagerCommand initPagerCommand = new InitPagerCommand(pRubrics);
        // beforeApply runs before the view check, so a call made with no view attached is still
        // queued for later delivery.
        viewCommands.beforeApply(initPagerCommand);

        // Returning here skips afterApply, which leaves the command in the queue until a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        // views can hold more than one view for this presenter, and each one gets the same call
        // with the same rubric list.
        for (DailyView __view : views) {
            __view.initPager(pRubrics);
        }

        // afterApply removes the command from the queue now that it has been delivered, as the
        // one-execution strategy requires.
        viewCommands.afterApply(initPagerCommand);
    }

    @Override
    public void showLoadRubricsErrorView() {
        ShowLoadRubricsErrorViewCommand showLoadRubricsErrorViewCommand = new ShowLoadRubricsErrorViewCommand();
        viewCommands.beforeApply(showLoadRubricsErrorViewCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyView __view : views) {
            __view.showLoadRubricsErrorView();
        }

        viewCommands.afterApply(showLoadRubricsErrorViewCommand);
    }

    @Override
    public void hideLoadRubricsErrorView() {
        HideLoadRubricsErrorViewCommand hideLoadRubricsErrorViewCommand = new HideLoadRubricsErrorViewCommand();
        viewCommands.beforeApply(hideLoadRubricsErrorViewCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyView __view : views) {
            __view.hideLoadRubricsErrorView();
        }

        viewCommands.afterApply(hideLoadRubricsErrorViewCommand);
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyView __view : views) {
            __view.showError(pThrowable, pMessage);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String message) {
        ShowError1Command showError1Command = new ShowError1Command(message);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView()) {
            return;
        }

        for (DailyView __view : views) {
            __view.showError(message);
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

        for (DailyView __view : views) {
            __view.showError(pStringId);
        }

        viewCommands.afterApply(showError2Command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        // Progress commands are queued like the others. A showProgress followed by a hideProgress
        // issued with no view attached are both replayed, in that order, on the next attach.
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (DailyView __view : views) {
            __view.hideProgress();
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

        for (DailyView __view : views) {
            __view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class InitPagerCommand extends ViewCommand<DailyView> {
        /**
         * Holds the list reference given to initPager, not a copy, so a queued replay shows the
         * list as it is when applied.
         */
        public final List<DailyRubric> pRubrics;

        InitPagerCommand(List<DailyRubric> pRubrics) {
            // The tag is the method name, and the strategy class decides how beforeApply and
            // afterApply treat this command in the queue.
            super("initPager", OneExecutionStateStrategy.class);
            this.pRubrics = pRubrics;
        }

        @Override
        public void apply(DailyView mvpView) {
            // Runs when a queued command is replayed to a view that has just attached.
            mvpView.initPager(pRubrics);
        }
    }

    public class ShowLoadRubricsErrorViewCommand extends ViewCommand<DailyView> {
        ShowLoadRubricsErrorViewCommand() {
            super("showLoadRubricsErrorView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyView mvpView) {
            mvpView.showLoadRubricsErrorView();
        }
    }

    public class HideLoadRubricsErrorViewCommand extends ViewCommand<DailyView> {
        HideLoadRubricsErrorViewCommand() {
            super("hideLoadRubricsErrorView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyView mvpView) {
            mvpView.hideLoadRubricsErrorView();
        }
    }

    public class ShowErrorCommand extends ViewCommand<DailyView> {
        /**
         * Both arguments are kept, so a replay passes the same throwable and message.
         */
        public final Throwable pThrowable;

        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(DailyView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    /**
     * The numbered suffixes tell the overload commands apart: 1 wraps the String overload and 2
     * wraps the string-resource-id overload.
     */
    public class ShowError1Command extends ViewCommand<DailyView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DailyView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowError2Command extends ViewCommand<DailyView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(DailyView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    public class HideProgressCommand extends ViewCommand<DailyView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<DailyView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DailyView mvpView) {
            mvpView.showProgress();
        }
    }
}
