/*
 * Stands between the presenter and the screen by wrapping every view call in a command. The
 * command is queued, delivered to each attached view, and then handled according to its strategy.
 * initViewPager uses AddToEndSingleStrategy and is replayed to a view that attaches later, as
 * after recreation; the other commands use OneExecutionStateStrategy. A call made while no view
 * is attached waits in the queue and runs once a view attaches, and a one-execution call that has
 * reached views is not replayed to views that attach later.
 */
package ru.calvovo.www.pressindex.ui.topics.filters;

import androidx.fragment.app.Fragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopicFiltersView$$State extends MvpViewState<TopicFiltersView> implements TopicFiltersView {

	@Override
	public void initViewPager(List<Fragment> pFragments) {
		// beforeApply runs first so that the command is recorded even when the method returns
		// early below.
		InitViewPagerCommand initViewPagerCommand = new InitViewPagerCommand(pFragments);
		viewCommands.beforeApply(initViewPagerCommand);

		// With no view attached, the command stays queued until one attaches, and the afterApply
		// below is skipped.
		if (hasNotView()) {
			return;
		}

		// Several views may be attached at once, and each receives the same fragment list.
		for (TopicFiltersView view : views) {
			view.initViewPager(pFragments);
		}

		// Under this strategy afterApply keeps the command, so a view that attaches later receives
		// this call too.
		viewCommands.afterApply(initViewPagerCommand);
	}

	@Override
	public void showError(Throwable pThrowable, String pMessage) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
		viewCommands.beforeApply(showErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (TopicFiltersView view : views) {
			view.showError(pThrowable, pMessage);
		}

		viewCommands.afterApply(showErrorCommand);
	}

	@Override
	public void showError(String message) {
		// The three showError overloads map to three command classes that share the showError tag
		// but capture different arguments: a throwable with a message, a message alone, or a
		// string resource id.
		ShowError1Command showError1Command = new ShowError1Command(message);
		viewCommands.beforeApply(showError1Command);

		if (hasNotView()) {
			return;
		}

		for (TopicFiltersView view : views) {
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

		for (TopicFiltersView view : views) {
			view.showError(pStringId);
		}

		viewCommands.afterApply(showError2Command);
	}

	@Override
	public void hideProgress() {
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		viewCommands.beforeApply(hideProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (TopicFiltersView view : views) {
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

		for (TopicFiltersView view : views) {
			view.showProgress();
		}

		viewCommands.afterApply(showProgressCommand);
	}

	public class InitViewPagerCommand extends ViewCommand<TopicFiltersView> {
		public final List<Fragment> pFragments;

		InitViewPagerCommand(List<Fragment> pFragments) {
			// The tag is the method name, and the strategy class decides when the command is kept
			// in or dropped from the queue.
			super("initViewPager", AddToEndSingleStrategy.class);
			this.pFragments = pFragments;
		}

		@Override
		public void apply(TopicFiltersView mvpView) {
			mvpView.initViewPager(pFragments);
		}
	}

	public class ShowErrorCommand extends ViewCommand<TopicFiltersView> {
		public final Throwable pThrowable;
		public final String pMessage;

		ShowErrorCommand(Throwable pThrowable, String pMessage) {
			super("showError", OneExecutionStateStrategy.class);
			this.pThrowable = pThrowable;
			this.pMessage = pMessage;
		}

		@Override
		public void apply(TopicFiltersView mvpView) {
			mvpView.showError(pThrowable, pMessage);
		}
	}

	public class ShowError1Command extends ViewCommand<TopicFiltersView> {
		public final String message;

		ShowError1Command(String message) {
			super("showError", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(TopicFiltersView mvpView) {
			mvpView.showError(message);
		}
	}

	public class ShowError2Command extends ViewCommand<TopicFiltersView> {
		public final int pStringId;

		ShowError2Command(int pStringId) {
			super("showError", OneExecutionStateStrategy.class);
			this.pStringId = pStringId;
		}

		@Override
		public void apply(TopicFiltersView mvpView) {
			mvpView.showError(pStringId);
		}
	}

	/**
	 * The progress commands carry no data, so applying them only forwards the call.
	 */
	public class HideProgressCommand extends ViewCommand<TopicFiltersView> {
		HideProgressCommand() {
			super("hideProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(TopicFiltersView mvpView) {
			mvpView.hideProgress();
		}
	}

	public class ShowProgressCommand extends ViewCommand<TopicFiltersView> {
		ShowProgressCommand() {
			super("showProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(TopicFiltersView mvpView) {
			mvpView.showProgress();
		}
	}
}
