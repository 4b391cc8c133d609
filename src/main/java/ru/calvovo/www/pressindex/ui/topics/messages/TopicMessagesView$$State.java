/*
 * Buffers and forwards every call a presenter makes on the topic message list screen, including
 * the progress and error calls inherited from BaseView. Each method wraps its arguments in a
 * command object and registers it with viewCommands. It returns early when no view is attached,
 * and otherwise calls the same method on every attached view. The inner command classes hold the
 * call's arguments so that apply can replay the call later on a view that attaches afterwards. All
 * commands use OneExecutionStateStrategy, so a buffered call is delivered once and is not kept as
 * lasting screen state.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Presenters hold this object in place of a real view, so a call made while the screen is
 * detached, for example during a configuration change, is not lost.
 */
public class TopicMessagesView$$State extends MvpViewState<ru.calvovo.www.pressindex.ui.topics.messages.TopicMessagesView> implements ru.calvovo.www.pressindex.ui.topics.messages.TopicMessagesView {
  /**
   * The command is registered before the hasNotView check, so a call made with no view attached
   * still stays queued for the next view that attaches.
   */
  @Override
  public void showMessages(int pStart, int pCount, int pMessagesAmount) {
    ShowMessagesCommand showMessagesCommand = new ShowMessagesCommand(pStart, pCount, pMessagesAmount);
    viewCommands.beforeApply(showMessagesCommand);
    if (hasNotView()) {
      return;
    }
    // Forwards to every attached view, not just one, because the state object can serve several
    // views at once.
    for (TopicMessagesView view : views) {
      view.showMessages(pStart, pCount, pMessagesAmount);
    }
    // Runs only after all views have handled the call, so the strategy can drop a command that has
    // already been delivered.
    viewCommands.afterApply(showMessagesCommand);
  }

  @Override
  public void showEmptyList() {
    ShowEmptyListCommand showEmptyListCommand = new ShowEmptyListCommand();
    viewCommands.beforeApply(showEmptyListCommand);
    if (hasNotView()) {
      return;
    }
    for (TopicMessagesView view : views) {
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
    for (TopicMessagesView view : views) {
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
    for (TopicMessagesView view : views) {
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
    for (TopicMessagesView view : views) {
      view.disableLoadMore();
    }
    viewCommands.afterApply(disableLoadMoreCommand);
  }

  /**
   * Carries the message id, state string and list position as given. The position lets the
   * receiving view find the row that was opened.
   */
  @Override
  public void showMessageDetail(String pMessageId, String pState, int pPosition) {
    ShowMessageDetailCommand showMessageDetailCommand = new ShowMessageDetailCommand(pMessageId, pState, pPosition);
    viewCommands.beforeApply(showMessageDetailCommand);
    if (hasNotView()) {
      return;
    }
    for (TopicMessagesView view : views) {
      view.showMessageDetail(pMessageId, pState, pPosition);
    }
    viewCommands.afterApply(showMessageDetailCommand);
  }

  /**
   * Three showError overloads exist, one per parameter form, and each has its own command class.
   */
  @Override
  public void showError(Throwable pThrowable, String pMessage) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
    viewCommands.beforeApply(showErrorCommand);
    if (hasNotView()) {
      return;
    }
    for (TopicMessagesView view : views) {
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
    for (TopicMessagesView view : views) {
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
    for (TopicMessagesView view : views) {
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
    for (TopicMessagesView view : views) {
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
    for (TopicMessagesView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(showProgressCommand);
  }

  /**
   * Holds a copy of the three ints so that apply can repeat the call later with the same
   * arguments. pStart and pCount describe a range, and pMessagesAmount is passed along unchanged.
   */
  public class ShowMessagesCommand extends ViewCommand<TopicMessagesView> {
    public final int pStart;

    public final int pCount;

    public final int pMessagesAmount;

    ShowMessagesCommand(int pStart, int pCount, int pMessagesAmount) {
      // The tag "showMessages" names this command in the queue. The one-execution strategy means
      // that an attached view receives it once.
      super("showMessages", OneExecutionStateStrategy.class);
      this.pStart = pStart;
      this.pCount = pCount;
      this.pMessagesAmount = pMessagesAmount;
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.showMessages(pStart, pCount, pMessagesAmount);
    }
  }

  public class ShowEmptyListCommand extends ViewCommand<TopicMessagesView> {
    ShowEmptyListCommand() {
      super("showEmptyList", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.showEmptyList();
    }
  }

  public class HideEmptyListCommand extends ViewCommand<TopicMessagesView> {
    HideEmptyListCommand() {
      super("hideEmptyList", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.hideEmptyList();
    }
  }

  public class EnableLoadMoreCommand extends ViewCommand<TopicMessagesView> {
    EnableLoadMoreCommand() {
      super("enableLoadMore", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.enableLoadMore();
    }
  }

  public class DisableLoadMoreCommand extends ViewCommand<TopicMessagesView> {
    DisableLoadMoreCommand() {
      super("disableLoadMore", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.disableLoadMore();
    }
  }

  public class ShowMessageDetailCommand extends ViewCommand<TopicMessagesView> {
    public final String pMessageId;

    public final String pState;

    public final int pPosition;

    ShowMessageDetailCommand(String pMessageId, String pState, int pPosition) {
      super("showMessageDetail", OneExecutionStateStrategy.class);
      this.pMessageId = pMessageId;
      this.pState = pState;
      this.pPosition = pPosition;
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.showMessageDetail(pMessageId, pState, pPosition);
    }
  }

  public class ShowErrorCommand extends ViewCommand<TopicMessagesView> {
    public final Throwable pThrowable;

    public final String pMessage;

    ShowErrorCommand(Throwable pThrowable, String pMessage) {
      super("showError", OneExecutionStateStrategy.class);
      this.pThrowable = pThrowable;
      this.pMessage = pMessage;
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.showError(pThrowable, pMessage);
    }
  }

  /**
   * Shares the tag "showError" with ShowErrorCommand and ShowError2Command, but each class replays
   * its own overload with its own stored arguments.
   */
  public class ShowError1Command extends ViewCommand<TopicMessagesView> {
    public final String message;

    ShowError1Command(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.showError(message);
    }
  }

  public class ShowError2Command extends ViewCommand<TopicMessagesView> {
    public final int pStringId;

    ShowError2Command(int pStringId) {
      super("showError", OneExecutionStateStrategy.class);
      this.pStringId = pStringId;
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.showError(pStringId);
    }
  }

  public class HideProgressCommand extends ViewCommand<TopicMessagesView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.hideProgress();
    }
  }

  /**
   * Like every other command here, apply only calls the matching view method. Any screen effect
   * comes from the view's own code.
   */
  public class ShowProgressCommand extends ViewCommand<TopicMessagesView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TopicMessagesView mvpView) {
      mvpView.showProgress();
    }
  }
}
