/*
 * Queues and delivers AuthSudisPresenter's calls to its attached AuthSudisView screens. Each call
 * is wrapped in a one-execution command: it goes at once to every attached view, or, if none is
 * attached, it waits in the queue for the next view and is delivered once. The main-screen call is
 * declared in AuthSudisView; the error and progress calls come from BaseView.
 */
package ru.calvovo.www.pressindex.ui.auth;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthSudisView$$State extends MvpViewState<AuthSudisView> implements AuthSudisView {
  @Override
  public void showMainScreen() {
    ShowMainScreenCommand showMainScreenCommand = new ShowMainScreenCommand();
    // Queuing happens before the attached-view check, so a sign-in that finishes during a screen
    // recreation still opens the main screen once.
    viewCommands.beforeApply(showMainScreenCommand);

    // An empty view set ends the call here; the queued command goes to the next view that attaches
    // and is then removed.
    if (hasNotView()) return;

    for (AuthSudisView view : views) {
      view.showMainScreen();
    }

    // Removing the command here keeps a later attach from opening the main screen a second time.
    viewCommands.afterApply(showMainScreenCommand);
  }

  public class ShowMainScreenCommand extends ViewCommand<AuthSudisView> {
    ShowMainScreenCommand() {
      super("showMainScreen", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AuthSudisView mvpView) {
      mvpView.showMainScreen();
    }
  }

  @Override
  public void showError(Throwable throwable, String message) {
    // Both arguments are stored in the command so a delayed delivery passes exactly what the
    // presenter sent.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable, message);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for (AuthSudisView view : views) {
      view.showError(throwable, message);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  public class ShowErrorCommand extends ViewCommand<AuthSudisView> {
    public final Throwable pThrowable;

    public final String pMessage;

    ShowErrorCommand(Throwable throwable, String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.pThrowable = throwable;
      this.pMessage = message;
    }

    @Override
    public void apply(AuthSudisView mvpView) {
      mvpView.showError(pThrowable, pMessage);
    }
  }

  @Override
  public void showError(String message) {
    ShowError1Command showError1Command = new ShowError1Command(message);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) return;

    for (AuthSudisView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(showError1Command);
  }

  /**
   * Holds the error string taken from the response, for a view that attaches later.
   */
  public class ShowError1Command extends ViewCommand<AuthSudisView> {
    public final String message;

    ShowError1Command(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(AuthSudisView mvpView) {
      mvpView.showError(message);
    }
  }

  @Override
  public void showError(int stringId) {
    // The resource id is passed through unchanged; this is the overload the presenter uses for
    // HTTP and other request failures.
    ShowError2Command showError2Command = new ShowError2Command(stringId);
    viewCommands.beforeApply(showError2Command);

    if (hasNotView()) return;

    for (AuthSudisView view : views) {
      view.showError(stringId);
    }

    viewCommands.afterApply(showError2Command);
  }

  public class ShowError2Command extends ViewCommand<AuthSudisView> {
    public final int pStringId;

    ShowError2Command(int stringId) {
      super("showError", OneExecutionStateStrategy.class);
      this.pStringId = stringId;
    }

    @Override
    public void apply(AuthSudisView mvpView) {
      mvpView.showError(pStringId);
    }
  }

  @Override
  public void hideProgress() {
    // The presenter sends hideProgress before every result, so a detached screen receives it once,
    // ahead of the result command that was queued after it.
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) return;

    for (AuthSudisView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(hideProgressCommand);
  }

  public class HideProgressCommand extends ViewCommand<AuthSudisView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AuthSudisView mvpView) {
      mvpView.hideProgress();
    }
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) return;

    for (AuthSudisView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(showProgressCommand);
  }

  public class ShowProgressCommand extends ViewCommand<AuthSudisView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AuthSudisView mvpView) {
      mvpView.showProgress();
    }
  }
}
