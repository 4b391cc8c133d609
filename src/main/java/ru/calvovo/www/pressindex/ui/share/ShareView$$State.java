/*
 * Records each ShareView call as a command and forwards it to the attached views, so calls made
 * while no view is attached are not lost. Each method builds a command and lets the queue store it
 * by its strategy. It returns early if no view is attached; otherwise it calls each view and then
 * tells the queue the command was applied. All commands use OneExecutionStateStrategy: a queued
 * command is replayed once to the next view that attaches and then dropped.
 */
package ru.calvovo.www.pressindex.ui.share;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.BaseMessage;

public class ShareView$$State extends MvpViewState<ShareView> implements ShareView {

	public class InitMessageCommand extends ViewCommand<ShareView> {
		public final BaseMessage pBaseMessage;

		InitMessageCommand(BaseMessage pBaseMessage) {
			super("initMessage", OneExecutionStateStrategy.class);
			this.pBaseMessage = pBaseMessage;
		}

		@Override
		public void apply(ShareView mvpView) {
			mvpView.initMessage(pBaseMessage);
		}
	}
	@Override
	public void initMessage(BaseMessage pBaseMessage) {
		InitMessageCommand initMessageCommand = new InitMessageCommand(pBaseMessage);
		// beforeApply must come before the view check. Otherwise a call made with no view attached
		// would be lost instead of waiting in the queue.
		viewCommands.beforeApply(initMessageCommand);

		// When this returns early, afterApply is skipped and the command stays queued for the next
		// attach.
		if (hasNotView()) return;

		for (ShareView view : views) {
			view.initMessage(pBaseMessage);
		}

		// afterApply lets the strategy drop the command now that the views have received it.
		viewCommands.afterApply(initMessageCommand);
	}

	public class ShowSuccessCommand extends ViewCommand<ShareView> {
		ShowSuccessCommand() {
			super("showSuccess", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ShareView mvpView) {
			mvpView.showSuccess();
		}
	}
	@Override
	public void showSuccess() {
		ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
		viewCommands.beforeApply(showSuccessCommand);

		if (hasNotView()) return;

		for (ShareView view : views) {
			view.showSuccess();
		}

		viewCommands.afterApply(showSuccessCommand);
	}

	/**
	 * The three showError overloads each get their own command class but share the command name
	 * showError.
	 */
	public class ShowErrorCommand extends ViewCommand<ShareView> {
		public final Throwable pThrowable;
		public final String pMessage;

		ShowErrorCommand(Throwable pThrowable, String pMessage) {
			super("showError", OneExecutionStateStrategy.class);
			this.pThrowable = pThrowable;
			this.pMessage = pMessage;
		}

		@Override
		public void apply(ShareView mvpView) {
			mvpView.showError(pThrowable, pMessage);
		}
	}
	@Override
	public void showError(Throwable pThrowable, String pMessage) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
		viewCommands.beforeApply(showErrorCommand);

		if (hasNotView()) return;

		for (ShareView view : views) {
			view.showError(pThrowable, pMessage);
		}

		viewCommands.afterApply(showErrorCommand);
	}

	/**
	 * ShowError1Command carries only the text. SharePresenter uses this form for an invalid
	 * address.
	 */
	public class ShowError1Command extends ViewCommand<ShareView> {
		public final String message;

		ShowError1Command(String message) {
			super("showError", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(ShareView mvpView) {
			mvpView.showError(message);
		}
	}
	@Override
	public void showError(String message) {
		ShowError1Command showError1Command = new ShowError1Command(message);
		viewCommands.beforeApply(showError1Command);

		if (hasNotView()) return;

		for (ShareView view : views) {
			view.showError(message);
		}

		viewCommands.afterApply(showError1Command);
	}

	/**
	 * ShowError2Command carries an int ID, which is passed unchanged to the view.
	 */
	public class ShowError2Command extends ViewCommand<ShareView> {
		public final int pStringId;

		ShowError2Command(int pStringId) {
			super("showError", OneExecutionStateStrategy.class);
			this.pStringId = pStringId;
		}

		@Override
		public void apply(ShareView mvpView) {
			mvpView.showError(pStringId);
		}
	}
	@Override
	public void showError(int pStringId) {
		ShowError2Command showError2Command = new ShowError2Command(pStringId);
		viewCommands.beforeApply(showError2Command);

		if (hasNotView()) return;

		for (ShareView view : views) {
			view.showError(pStringId);
		}

		viewCommands.afterApply(showError2Command);
	}

	public class HideProgressCommand extends ViewCommand<ShareView> {
		HideProgressCommand() {
			super("hideProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ShareView mvpView) {
			mvpView.hideProgress();
		}
	}
	@Override
	public void hideProgress() {
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		viewCommands.beforeApply(hideProgressCommand);

		if (hasNotView()) return;

		for (ShareView view : views) {
			view.hideProgress();
		}

		viewCommands.afterApply(hideProgressCommand);
	}

	/**
	 * showProgress and hideProgress are separate one-shot commands. A view that attaches late
	 * receives whichever of these calls are still queued, in the order they were made.
	 */
	public class ShowProgressCommand extends ViewCommand<ShareView> {
		ShowProgressCommand() {
			super("showProgress", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ShareView mvpView) {
			mvpView.showProgress();
		}
	}
	@Override
	public void showProgress() {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand();
		viewCommands.beforeApply(showProgressCommand);

		if (hasNotView()) return;

		for (ShareView view : views) {
			view.showProgress();
		}

		viewCommands.afterApply(showProgressCommand);
	}
}
