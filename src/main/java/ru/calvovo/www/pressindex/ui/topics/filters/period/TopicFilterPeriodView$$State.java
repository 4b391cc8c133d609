/*
 * Stands between the presenter and the attached views. Each presenter call is wrapped in a
 * command, announced to the command queue with beforeApply, forwarded to every attached view, and
 * then confirmed with afterApply. When no view is attached, the method returns right after
 * beforeApply, so the queue's strategy decides whether the command is applied once a view
 * attaches. Each command keeps its arguments in public final fields and replays them through
 * apply. initPeriods uses AddToEndSingleStrategy, so a recreated view gets the periods again; the
 * other commands use OneExecutionStateStrategy, so each is meant to reach a view once rather than
 * be repeated.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.period;

import android.app.DatePickerDialog;

import java.util.Date;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterPeriod;

public class TopicFilterPeriodView$$State extends MvpViewState<TopicFilterPeriodView> implements TopicFilterPeriodView {

    @Override
    public void initPeriods(List<TopicFilterPeriod> pPeriods) {
        InitPeriodsCommand initPeriodsCommand = new InitPeriodsCommand(pPeriods);
        // beforeApply comes before the view check so that the command is queued even when no view
        // is attached yet.
        viewCommands.beforeApply(initPeriodsCommand);

        // Without a view, afterApply is skipped, so the queued command is kept for when a view
        // attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view receives the same list instance and so shares the period objects and
        // their checked flags.
        for (TopicFilterPeriodView view : views) {
            view.initPeriods(pPeriods);
        }

        // afterApply lets the strategy drop or keep the command now that it has reached the views.
        viewCommands.afterApply(initPeriodsCommand);
    }

    @Override
    public void showDatePicker(DatePickerDialog.OnDateSetListener pListener, Date pCheckedDate, Date pMinDate) {
        // The command holds the listener, so a picker requested while no view is attached opens
        // later with the same listener wired to the presenter.
        ShowDatePickerCommand showDatePickerCommand = new ShowDatePickerCommand(pListener, pCheckedDate, pMinDate);
        viewCommands.beforeApply(showDatePickerCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicFilterPeriodView view : views) {
            view.showDatePicker(pListener, pCheckedDate, pMinDate);
        }

        viewCommands.afterApply(showDatePickerCommand);
    }

    @Override
    public void showFromDate(Date pFromDate) {
        // The command stores the Date reference it is given. A later setFrom on the period
        // replaces the period's date without changing the one held here.
        ShowFromDateCommand showFromDateCommand = new ShowFromDateCommand(pFromDate);
        viewCommands.beforeApply(showFromDateCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicFilterPeriodView view : views) {
            view.showFromDate(pFromDate);
        }

        viewCommands.afterApply(showFromDateCommand);
    }

    @Override
    public void showToDate(Date pToDate) {
        ShowToDateCommand showToDateCommand = new ShowToDateCommand(pToDate);
        viewCommands.beforeApply(showToDateCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicFilterPeriodView view : views) {
            view.showToDate(pToDate);
        }

        viewCommands.afterApply(showToDateCommand);
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        // ShowErrorCommand, ShowError1Command and ShowError2Command all share the tag "showError",
        // one command per showError overload that the interface inherits from BaseView.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicFilterPeriodView view : views) {
            view.showError(pThrowable, pMessage);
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

        for (TopicFilterPeriodView view : views) {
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

        for (TopicFilterPeriodView view : views) {
            view.showError(pStringId);
        }

        viewCommands.afterApply(showError2Command);
    }

    @Override
    public void hideProgress() {
        // Commands without arguments still pass through the queue, so their order relative to the
        // other commands is kept.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (TopicFilterPeriodView view : views) {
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

        for (TopicFilterPeriodView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * The first argument to super is the command's tag, and the second is the strategy class that
     * decides how long the command stays queued.
     */
    public class InitPeriodsCommand extends ViewCommand<TopicFilterPeriodView> {
        public final List<TopicFilterPeriod> pPeriods;

        InitPeriodsCommand(List<TopicFilterPeriod> pPeriods) {
            super("initPeriods", AddToEndSingleStrategy.class);
            this.pPeriods = pPeriods;
        }

        @Override
        public void apply(TopicFilterPeriodView mvpView) {
            mvpView.initPeriods(pPeriods);
        }
    }

    /**
     * Keeps the listener, the initial date and the minimum date exactly as the presenter passed
     * them, a null minimum date included.
     */
    public class ShowDatePickerCommand extends ViewCommand<TopicFilterPeriodView> {
        public final DatePickerDialog.OnDateSetListener pListener;
        public final Date pCheckedDate;
        public final Date pMinDate;

        ShowDatePickerCommand(DatePickerDialog.OnDateSetListener pListener, Date pCheckedDate, Date pMinDate) {
            super("showDatePicker", OneExecutionStateStrategy.class);
            this.pListener = pListener;
            this.pCheckedDate = pCheckedDate;
            this.pMinDate = pMinDate;
        }

        @Override
        public void apply(TopicFilterPeriodView mvpView) {
            mvpView.showDatePicker(pListener, pCheckedDate, pMinDate);
        }
    }

    public class ShowFromDateCommand extends ViewCommand<TopicFilterPeriodView> {
        public final Date pFromDate;

        ShowFromDateCommand(Date pFromDate) {
            super("showFromDate", OneExecutionStateStrategy.class);
            this.pFromDate = pFromDate;
        }

        @Override
        public void apply(TopicFilterPeriodView mvpView) {
            mvpView.showFromDate(pFromDate);
        }
    }

    public class ShowToDateCommand extends ViewCommand<TopicFilterPeriodView> {
        public final Date pToDate;

        ShowToDateCommand(Date pToDate) {
            super("showToDate", OneExecutionStateStrategy.class);
            this.pToDate = pToDate;
        }

        @Override
        public void apply(TopicFilterPeriodView mvpView) {
            mvpView.showToDate(pToDate);
        }
    }

    public class ShowErrorCommand extends ViewCommand<TopicFilterPeriodView> {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(TopicFilterPeriodView mvpView) {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    /**
     * The numbered name only separates this overload's command from the other showError commands;
     * its tag stays "showError".
     */
    public class ShowError1Command extends ViewCommand<TopicFilterPeriodView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TopicFilterPeriodView mvpView) {
            mvpView.showError(message);
        }
    }

    public class ShowError2Command extends ViewCommand<TopicFilterPeriodView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(TopicFilterPeriodView mvpView) {
            mvpView.showError(pStringId);
        }
    }

    public class HideProgressCommand extends ViewCommand<TopicFilterPeriodView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicFilterPeriodView mvpView) {
            mvpView.hideProgress();
        }
    }

    /**
     * Has no fields, since showProgress takes no arguments; apply just calls the view again.
     */
    public class ShowProgressCommand extends ViewCommand<TopicFilterPeriodView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopicFilterPeriodView mvpView) {
            mvpView.showProgress();
        }
    }
}
