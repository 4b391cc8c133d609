/*
 * Stands between SearchFilterPresenter and its views: every call the presenter makes on
 * getViewState lands here, is wrapped in a command holding its arguments, and is passed on to each
 * attached view. Each method hands the command to viewCommands.beforeApply, returns if no view is
 * attached, otherwise calls the same method on every view and then afterApply. All commands use
 * OneExecutionStateStrategy, under which a call made with no view attached waits in the queue
 * until a view attaches, and is dropped once applied.
 */
package ru.calvovo.www.pressindex.ui.search.filters;

import android.app.DatePickerDialog;

import java.util.Date;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.search.models.SearchFilter;

public class SearchFilterView$$State extends MvpViewState<SearchFilterView> implements SearchFilterView {
	@Override
	public void initFilters(SearchFilter pSearchFilter) {
		// The command is queued before the no-view check, so a call made while the activity is
		// being recreated is kept rather than lost.
		InitFiltersCommand initFiltersCommand = new InitFiltersCommand(pSearchFilter);
		viewCommands.beforeApply(initFiltersCommand);

		if (hasNotView()) return;

		// Every attached view receives the call, not just the most recent one.
		for(SearchFilterView view :views) {
			view.initFilters(pSearchFilter);
		}

		viewCommands.afterApply(initFiltersCommand);
	}

	/**
	 * Keeps a reference to the filter object itself, so a delayed apply shows the filter as it is
	 * at that later time.
	 */
	public class InitFiltersCommand extends ViewCommand<SearchFilterView> {
		public final SearchFilter pSearchFilter;

		InitFiltersCommand(SearchFilter pSearchFilter) {
			super("initFilters", OneExecutionStateStrategy.class);
			this.pSearchFilter = pSearchFilter;
		}

		@Override
		public void apply(SearchFilterView mvpView) {
			mvpView.initFilters(pSearchFilter);
		}
	}
	@Override
	public void showDatePicker(DatePickerDialog.OnDateSetListener pListener, Date pCheckedDate, Date pMinDate) {
		ShowDatePickerCommand showDatePickerCommand = new ShowDatePickerCommand(pListener, pCheckedDate, pMinDate);
		viewCommands.beforeApply(showDatePickerCommand);

		if (hasNotView()) return;

		for(SearchFilterView view :views) {
			view.showDatePicker(pListener, pCheckedDate, pMinDate);
		}

		viewCommands.afterApply(showDatePickerCommand);
	}

	/**
	 * Holds the listener and both dates until apply; the listener is a lambda reading the
	 * presenter's filter, so the presenter stays reachable while the command waits.
	 */
	public class ShowDatePickerCommand extends ViewCommand<SearchFilterView> {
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
		public void apply(SearchFilterView mvpView) {
			mvpView.showDatePicker(pListener, pCheckedDate, pMinDate);
		}
	}
	@Override
	public void showFromDate(Date pFromDate) {
		ShowFromDateCommand showFromDateCommand = new ShowFromDateCommand(pFromDate);
		viewCommands.beforeApply(showFromDateCommand);

		if (hasNotView()) return;

		for(SearchFilterView view :views) {
			view.showFromDate(pFromDate);
		}

		viewCommands.afterApply(showFromDateCommand);
	}

	/**
	 * Like the end-date command below, it carries a single date for one label and is applied once.
	 */
	public class ShowFromDateCommand extends ViewCommand<SearchFilterView> {
		public final Date pFromDate;

		ShowFromDateCommand(Date pFromDate) {
			super("showFromDate", OneExecutionStateStrategy.class);
			this.pFromDate = pFromDate;
		}

		@Override
		public void apply(SearchFilterView mvpView) {
			mvpView.showFromDate(pFromDate);
		}
	}
	@Override
	public void showToDate(Date pToDate) {
		ShowToDateCommand showToDateCommand = new ShowToDateCommand(pToDate);
		viewCommands.beforeApply(showToDateCommand);

		if (hasNotView()) return;

		for(SearchFilterView view :views) {
			view.showToDate(pToDate);
		}

		viewCommands.afterApply(showToDateCommand);
	}

	public class ShowToDateCommand extends ViewCommand<SearchFilterView> {
		public final Date pToDate;

		ShowToDateCommand(Date pToDate) {
			super("showToDate", OneExecutionStateStrategy.class);
			this.pToDate = pToDate;
		}

		@Override
		public void apply(SearchFilterView mvpView) {
			mvpView.showToDate(pToDate);
		}
	}
	/**
	 * The error and progress methods from here on follow the same pattern for the calls
	 * SearchFilterView takes from BaseView.
	 */
	@Override
	public void showError(Throwable pThrowable, String pMessage) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
		viewCommands.beforeApply(showErrorCommand);

		if (hasNotView()) return;

		for(SearchFilterView view :views) {
			view.showError(pThrowable, pMessage);
		}

		viewCommands.afterApply(showErrorCommand);
	}

	public class ShowErrorCommand extends ViewCommand<SearchFilterView> {
		public final Throwable pThrowable;
		public final String pMessage;

		ShowErrorCommand(Throwable pThrowable, String pMessage) {
			super("showError", OneExecutionStateStrategy.class);
			this.pThrowable = pThrowable;
			this.pMessage = pMessage;
		}

		@Override
		public void apply(SearchFilterView mvpView) {
			mvpView.showError(pThrowable, pMessage);
		}
	}
	@Override
	public void showError(String message) {
		ShowError1Command showError1Command = new ShowError1Command(message);
		viewCommands.beforeApply(showError1Command);

		if (hasNotView()) return;

		for(SearchFilterView view :views) {
			view.showError(message);
		}

		viewCommands.afterApply(showError1Command);
	}

	/**
	 * All three error commands carry the same name showError and differ only in the arguments they
	 * hold.
	 */
	public class ShowError1Command extends ViewCommand<SearchFilterView> {
		public final String message;

		ShowError1Command(String message) {
			super("showError", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(SearchFilterView mvpView) {
			mvpView.showError(message);
		}
	}
	@Override
	public void showError(int pStringId) {
		ShowError2Command showError2Command = new ShowError2Command(pStringId);
		viewCommands.beforeApply(showError2Command);

		if (hasNotView()) return;

		for(SearchFilterView view :views) {
			view.showError(pStringId);
		}

		viewCommands.afterApply(showError2Command);
	}

	public class ShowError2Command extends ViewCommand<SearchFilterView> {
		public final int pStringId;

		ShowError2Command(int pStringId) {
			super("showError", OneExecutionStateStrategy.class);
			this.pStringId = pStringId;
		}

		@Override
		public void apply(SearchFilterView mvpView) {
			mvpView.showError(pStringId);
		}
	}
	/**
	 * Progress commands carry no arguments; only the call itself is queued and forwarded.
	 */
	@Override
	public void hideProgress() {
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		viewCommands.beforeApply(hideProgressCommand);

		if (hasNotView()) return;

		for(SearchFilterView view :views) {
			view.hideProgress();
		}

		viewCommands.afterApply(hideProgressCommand);
	}

	public class HideProgressCommand extends ViewCommand<SearchFilterView> {
		HideProgressCommand() {
			super("hideProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(SearchFilterView mvpView) {
			mvpView.hideProgress();
		}
	}
	@Override
	public void showProgress() {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand();
		viewCommands.beforeApply(showProgressCommand);

		if (hasNotView()) return;

		for(SearchFilterView view :views) {
			view.showProgress();
		}

		viewCommands.afterApply(showProgressCommand);
	}

	public class ShowProgressCommand extends ViewCommand<SearchFilterView> {
		ShowProgressCommand() {
			super("showProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(SearchFilterView mvpView) {
			mvpView.showProgress();
		}
	}
}
