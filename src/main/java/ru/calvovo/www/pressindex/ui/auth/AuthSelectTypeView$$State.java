/*
 * Stands between a presenter and its attached AuthSelectTypeView screens: each interface call
 * becomes a command object that Moxy's command queue sees before and after delivery. When a view
 * is attached, the call goes straight to every attached view. When none is attached, the command
 * stays queued and reaches the next view that attaches. Every command uses the one-execution
 * strategy, so it is delivered once and then dropped. The error and progress methods are the ones
 * AuthSelectTypeView inherits from BaseView.
 */
package ru.calvovo.www.pressindex.ui.auth;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthSelectTypeView$$State extends MvpViewState<AuthSelectTypeView> implements AuthSelectTypeView {
  @Override
  public void showSudis() {
    ShowSudisCommand showSudisCommand = new ShowSudisCommand();
    // beforeApply must come first: it lets the one-execution strategy put the command in the
    // queue, which is what keeps it alive when no view is attached yet.
    viewCommands.beforeApply(showSudisCommand);

    // With no view attached the method stops here and leaves the command queued; Moxy applies it
    // to the next view that attaches and drops it after that single delivery.
    if (hasNotView()) return;

    for (AuthSelectTypeView view : views) {
      view.showSudis();
    }

    // afterApply lets the one-execution strategy remove the command, so a view that attaches later
    // does not see this call again.
    viewCommands.afterApply(showSudisCommand);
  }

  /**
   * Replays showSudis on a view that attaches after the call was made; there are no arguments, so
   * the command stores nothing.
   */
  public class ShowSudisCommand extends ViewCommand<AuthSelectTypeView> {
    ShowSudisCommand() {
      super("showSudis", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AuthSelectTypeView mvpView) {
      mvpView.showSudis();
    }
  }

  @Override
  public void showPassword() {
    ShowPasswordCommand showPasswordCommand = new ShowPasswordCommand();
    viewCommands.beforeApply(showPasswordCommand);

    if (hasNotView()) return;

    for (AuthSelectTypeView view : views) {
      view.showPassword();
    }

    viewCommands.afterApply(showPasswordCommand);
  }

  public class ShowPasswordCommand extends ViewCommand<AuthSelectTypeView> {
    ShowPasswordCommand() {
      super("showPassword", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AuthSelectTypeView mvpView) {
      mvpView.showPassword();
    }
  }

  @Override
  public void showError(Throwable throwable, String message) {
    // The command captures both arguments, so a delayed delivery passes the same throwable and
    // message that the presenter sent.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable, message);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for (AuthSelectTypeView view : views) {
      view.showError(throwable, message);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  public class ShowErrorCommand extends ViewCommand<AuthSelectTypeView> {
    /**
     * Kept for replay; apply passes this value and pMessage back unchanged.
     */
    public final Throwable pThrowable;

    public final String pMessage;

    ShowErrorCommand(Throwable throwable, String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.pThrowable = throwable;
      this.pMessage = message;
    }

    @Override
    public void apply(AuthSelectTypeView mvpView) {
      mvpView.showError(pThrowable, pMessage);
    }
  }

  @Override
  public void showError(String message) {
    ShowError1Command showError1Command = new ShowError1Command(message);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) return;

    for (AuthSelectTypeView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(showError1Command);
  }

  /**
   * Shares the "showError" tag with the other two error commands; the static type of the stored
   * argument picks which showError overload apply calls.
   */
  public class ShowError1Command extends ViewCommand<AuthSelectTypeView> {
    public final String message;

    ShowError1Command(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(AuthSelectTypeView mvpView) {
      mvpView.showError(message);
    }
  }

  @Override
  public void showError(int stringId) {
    // The int resource id is stored as it is, and a delayed delivery passes that same id.
    ShowError2Command showError2Command = new ShowError2Command(stringId);
    viewCommands.beforeApply(showError2Command);

    if (hasNotView()) return;

    for (AuthSelectTypeView view : views) {
      view.showError(stringId);
    }

    viewCommands.afterApply(showError2Command);
  }

  public class ShowError2Command extends ViewCommand<AuthSelectTypeView> {
    public final int pStringId;

    ShowError2Command(int stringId) {
      super("showError", OneExecutionStateStrategy.class);
      this.pStringId = stringId;
    }

    @Override
    public void apply(AuthSelectTypeView mvpView) {
      mvpView.showError(pStringId);
    }
  }

  @Override
  public void hideProgress() {
    // Being one-shot, a hideProgress made while no view is attached is delivered to the next view
    // once and not to views that attach after that.
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) return;

    for (AuthSelectTypeView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(hideProgressCommand);
  }

  public class HideProgressCommand extends ViewCommand<AuthSelectTypeView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AuthSelectTypeView mvpView) {
      mvpView.hideProgress();
    }
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) return;

    for (AuthSelectTypeView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(showProgressCommand);
  }

  public class ShowProgressCommand extends ViewCommand<AuthSelectTypeView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(AuthSelectTypeView mvpView) {
      mvpView.showProgress();
    }
  }
}
