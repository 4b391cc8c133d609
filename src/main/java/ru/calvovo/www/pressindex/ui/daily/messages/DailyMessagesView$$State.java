/*
 * Stands between DailyMessagesPresenter and its attached views. Each DailyMessagesView call
 * becomes a command object that is recorded in viewCommands, forwarded to every attached view,
 * then marked applied. All commands use OneExecutionStateStrategy, so a call made while no view is
 * attached waits for a view, and a delivered call is not repeated when a view reattaches.
 */
package ru.calvovo.www.pressindex.ui.daily.messages;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DailyMessagesView$$State extends MvpViewState<DailyMessagesView> implements DailyMessagesView {
  @Override
  public void showDailyMessages(final int pStart, final int pCount) {
    ShowDailyMessagesCommand showDailyMessagesCommand = new ShowDailyMessagesCommand(pStart, pCount);
    // beforeApply records the command before the view check, which is what lets it wait when no
    // view is attached.
    viewCommands.beforeApply(showDailyMessagesCommand);
    // Without a view the method returns here, skipping afterApply, so the command stays pending.
    if (hasNotView()) {
      return;
    }
    // Every attached view receives the same arguments.
    for (DailyMessagesView view : views) {
      view.showDailyMessages(pStart, pCount);
    }
    // Runs only after every view got the call, and under the one-execution strategy it drops the
    // command so it is not replayed.
    viewCommands.afterApply(showDailyMessagesCommand);
  }

  @Override
  public void showEmptyList() {
    ShowEmptyListCommand showEmptyListCommand = new ShowEmptyListCommand();
    viewCommands.beforeApply(showEmptyListCommand);
    if (hasNotView()) {
      return;
    }
    for (DailyMessagesView view : views) {
      view.showEmptyList();
    }
    viewCommands.afterApply(showEmptyListCommand);
  }

  @Override
  public void hideEmptyList() {
    HideEmptyListCommand hideEmptyListCommand = new HideEmptyListCommand();
    viewCommands.beforeApply(hideEmptyListCommand);
    if (hasNotView()) {
      return;
    }
    for (DailyMessagesView view : views) {
      view.hideEmptyList();
    }
    viewCommands.afterApply(hideEmptyListCommand);
  }

  @Override
  public void enableLoadMore() {
    EnableLoadMoreCommand enableLoadMoreCommand = new EnableLoadMoreCommand();
    viewCommands.beforeApply(enableLoadMoreCommand);
    if (hasNotView()) {
      return;
    }
    for (DailyMessagesView view : views) {
      view.enableLoadMore();
    }
    viewCommands.afterApply(enableLoadMoreCommand);
  }

  @Override
  public void disableLoadMore() {
    DisableLoadMoreCommand disableLoadMoreCommand = new DisableLoadMoreCommand();
    viewCommands.beforeApply(disableLoadMoreCommand);
    if (hasNotView()) {
      return;
    }
    for (DailyMessagesView view : views) {
      view.disableLoadMore();
    }
    viewCommands.afterApply(disableLoadMoreCommand);
  }

  /**
   * A detail request made while the fragment is detached waits for the next attach, and only then
   * does the fragment remember the row position.
   */
  @Override
  public void showMessageDetail(final String pMessageId, final int pPosition) {
    ShowMessageDetailCommand showMessageDetailCommand = new ShowMessageDetailCommand(pMessageId, pPosition);
    viewCommands.beforeApply(showMessageDetailCommand);
    if (hasNotView()) {
      return;
    }
    for (DailyMessagesView view : views) {
      view.showMessageDetail(pMessageId, pPosition);
    }
    viewCommands.afterApply(showMessageDetailCommand);
  }

  /**
   * Takes both the throwable and a ready message; the presenter passes the throwable's localized
   * message.
   */
  @Override
  public void showError(final Throwable pThrowable, final String pMessage) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
    viewCommands.beforeApply(showErrorCommand);
    if (hasNotView()) {
      return;
    }
    for (DailyMessagesView view : views) {
      view.showError(pThrowable, pMessage);
    }
    viewCommands.afterApply(showErrorCommand);
  }

  /**
   * Text-only overload, recorded as ShowError1Command.
   */
  @Override
  public void showError(final String message) {
    ShowError1Command showError1Command = new ShowError1Command(message);
    viewCommands.beforeApply(showError1Command);
    if (hasNotView()) {
      return;
    }
    for (DailyMessagesView view : views) {
      view.showError(message);
    }
    viewCommands.afterApply(showError1Command);
  }

  /**
   * Overload taking a string resource id, recorded as ShowError2Command.
   */
  @Override
  public void showError(final int pStringId) {
    ShowError2Command showError2Command = new ShowError2Command(pStringId);
    viewCommands.beforeApply(showError2Command);
    if (hasNotView()) {
      return;
    }
    for (DailyMessagesView view : views) {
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
    for (DailyMessagesView view : views) {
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
    for (DailyMessagesView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(showProgressCommand);
  }

  /**
   * Keeps the inserted range so the adapter notification can be replayed on a view that attaches
   * later.
   */
  public class ShowDailyMessagesCommand extends ViewCommand<DailyMessagesView> {
    public final int pStart;

    public final int pCount;

    ShowDailyMessagesCommand(int pStart, int pCount) {
      // The name and strategy class tell the view state how to queue this command.
      super("showDailyMessages", OneExecutionStateStrategy.class);
      this.pStart = pStart;
      this.pCount = pCount;
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.showDailyMessages(pStart, pCount);
    }
  }

  /**
   * Carries no data, so applying it simply repeats the call.
   */
  public class ShowEmptyListCommand extends ViewCommand<DailyMessagesView> {
    ShowEmptyListCommand() {
      super("showEmptyList", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.showEmptyList();
    }
  }

  public class HideEmptyListCommand extends ViewCommand<DailyMessagesView> {
    HideEmptyListCommand() {
      super("hideEmptyList", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.hideEmptyList();
    }
  }

  /**
   * Adds the scroll listener when applied to the fragment.
   */
  public class EnableLoadMoreCommand extends ViewCommand<DailyMessagesView> {
    EnableLoadMoreCommand() {
      super("enableLoadMore", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.enableLoadMore();
    }
  }

  /**
   * Removes the scroll listener when applied to the fragment.
   */
  public class DisableLoadMoreCommand extends ViewCommand<DailyMessagesView> {
    DisableLoadMoreCommand() {
      super("disableLoadMore", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.disableLoadMore();
    }
  }

  /**
   * Keeps the message id and row position so a waiting detail request opens the right message.
   */
  public class ShowMessageDetailCommand extends ViewCommand<DailyMessagesView> {
    public final String pMessageId;

    public final int pPosition;

    ShowMessageDetailCommand(String pMessageId, int pPosition) {
      super("showMessageDetail", OneExecutionStateStrategy.class);
      this.pMessageId = pMessageId;
      this.pPosition = pPosition;
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.showMessageDetail(pMessageId, pPosition);
    }
  }

  /**
   * All three error commands use the name showError; only their classes and fields differ.
   */
  public class ShowErrorCommand extends ViewCommand<DailyMessagesView> {
    public final Throwable pThrowable;

    public final String pMessage;

    ShowErrorCommand(Throwable pThrowable, String pMessage) {
      super("showError", OneExecutionStateStrategy.class);
      this.pThrowable = pThrowable;
      this.pMessage = pMessage;
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.showError(pThrowable, pMessage);
    }
  }

  /**
   * Holds only the text for the single-string overload.
   */
  public class ShowError1Command extends ViewCommand<DailyMessagesView> {
    public final String message;

    ShowError1Command(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.showError(message);
    }
  }

  /**
   * Holds only the resource id for the int overload.
   */
  public class ShowError2Command extends ViewCommand<DailyMessagesView> {
    public final int pStringId;

    ShowError2Command(int pStringId) {
      super("showError", OneExecutionStateStrategy.class);
      this.pStringId = pStringId;
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.showError(pStringId);
    }
  }

  public class HideProgressCommand extends ViewCommand<DailyMessagesView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.hideProgress();
    }
  }

  /**
   * Shows the full progress view; the presenter sends it only for the first load, not for refresh.
   */
  public class ShowProgressCommand extends ViewCommand<DailyMessagesView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DailyMessagesView mvpView) {
      mvpView.showProgress();
    }
  }
}
