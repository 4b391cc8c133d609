/*
 * Queues and delivers view calls to attached AuthView screens. Each call becomes a one-execution
 * command: it goes straight to every attached view, or waits in the queue until the next view
 * attaches and is delivered there once. Only showMainScreen is declared in AuthView; the three
 * showError overloads and the two progress calls come from BaseView.
 */
package ru.calvovo.www.pressindex.ui.auth;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthView$$State extends MvpViewState<AuthView> implements AuthView {
  @Override
  public void showMainScreen() {
    ShowMainScreenCommand showMainScreenCommand = new ShowMainScreenCommand();
    // beforeApply adds the command to the queue before the attach check, which is what lets a
    // detached call survive until a view returns.
    viewCommands.beforeApply(showMainScreenCommand);

    // When no view is attached the call ends here, and afterApply runs later, when the queued
    // command is delivered.
    if (hasNotView()) return;

    for (AuthView view : views) {
      view.showMainScreen();
    }

    // Once delivered, the command leaves the queue, so opening the main screen is never repeated
    // on a later attach.
    viewCommands.afterApply(showMainScreenCommand);
  }

  public class ShowMainScreenCommand extends ViewCommand<AuthView> {
    ShowMainScreenCommand() {
      super("showMainScreen", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AuthView mvpView) {
      mvpView.showMainScreen();
    }
  }

  @Override
  public void showError(Throwable throwable, String message) {
    // The throwable and message travel inside the command, so a delayed delivery receives the
    // original pair.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable, message);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for (AuthView view : views) {
      view.showError(throwable, message);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  public class ShowErrorCommand extends ViewCommand<AuthView> {
    public final Throwable pThrowable;

    public final String pMessage;

    ShowErrorCommand(Throwable throwable, String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.pThrowable = throwable;
      this.pMessage = message;
    }

    @Override
    public void apply(AuthView mvpView) {
      mvpView.showError(pThrowable, pMessage);
    }
  }

  @Override
  public void showError(String message) {
    // The stored message is handed back unchanged when the command is applied.
    ShowError1Command showError1Command = new ShowError1Command(message);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) return;

    for (AuthView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(showError1Command);
  }

  public class ShowError1Command extends ViewCommand<AuthView> {
    public final String message;

    ShowError1Command(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(AuthView mvpView) {
      mvpView.showError(message);
    }
  }

  @Override
  public void showError(int stringId) {
    // Only the int id is stored; a delayed delivery passes that same id.
    ShowError2Command showError2Command = new ShowError2Command(stringId);
    viewCommands.beforeApply(showError2Command);

    if (hasNotView()) return;

    for (AuthView view : views) {
      view.showError(stringId);
    }

    viewCommands.afterApply(showError2Command);
  }

  public class ShowError2Command extends ViewCommand<AuthView> {
    public final int pStringId;

    ShowError2Command(int stringId) {
      super("showError", OneExecutionStateStrategy.class);
      this.pStringId = stringId;
    }

    @Override
    public void apply(AuthView mvpView) {
      mvpView.showError(pStringId);
    }
  }

  @Override
  public void hideProgress() {
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) return;

    for (AuthView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(hideProgressCommand);
  }

  /**
   * Like every command here, a hideProgress queued while detached is delivered to one later attach
   * only.
   */
  public class HideProgressCommand extends ViewCommand<AuthView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AuthView mvpView) {
      mvpView.hideProgress();
    }
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) return;

    for (AuthView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(showProgressCommand);
  }

  public class ShowProgressCommand extends ViewCommand<AuthView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AuthView mvpView) {
      mvpView.showProgress();
    }
  }
}
