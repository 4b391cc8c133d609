/*
 * Moxy view state for LogView. Each interface call is wrapped in a command object, registered with
 * viewCommands, forwarded to every attached view, then marked as applied. When no view is
 * attached, the call stops after registering, so the command waits for the next attach. Every
 * command here uses OneExecutionStateStrategy: a waiting command is applied once to the next
 * attached view and then dropped, so nothing is replayed on later reattaches.
 */
package ru.calvovo.www.pressindex.ui.settings.log;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;

// Generated code from Moxy. Do not modify!
public class LogView$$State extends MvpViewState<LogView> implements LogView {
  @Override
  public void initRecycler() {
    ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.InitRecyclerCommand initRecyclerCommand = new ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.InitRecyclerCommand();
    // beforeApply queues the command before the view check, so it is not lost while no view is
    // attached.
    viewCommands.beforeApply(initRecyclerCommand);

    // With no view attached, the command stays queued and afterApply is skipped.
    if (hasNotView()) {
      return;
    }

    // Every attached view gets the call, not only the most recent one.
    for (ru.calvovo.www.pressindex.ui.settings.log.LogView view : views) {
      view.initRecycler();
    }

    // afterApply runs only once views have received the call, removing this one-shot command from
    // the queue.
    viewCommands.afterApply(initRecyclerCommand);
  }

  @Override
  public void showEmpty() {
    // Same record, check, forward and release sequence as initRecycler, with no arguments.
    ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowEmptyCommand showEmptyCommand = new ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowEmptyCommand();
    viewCommands.beforeApply(showEmptyCommand);

    if (hasNotView()) {
      return;
    }

    for (ru.calvovo.www.pressindex.ui.settings.log.LogView view : views) {
      view.showEmpty();
    }

    viewCommands.afterApply(showEmptyCommand);
  }

  @Override
  public void hideEmpty() {
    // Paired with showEmpty. Both are queued separately, so a detached view later gets both calls
    // in the order they were made.
    ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.HideEmptyCommand hideEmptyCommand = new ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.HideEmptyCommand();
    viewCommands.beforeApply(hideEmptyCommand);

    if (hasNotView()) {
      return;
    }

    for (ru.calvovo.www.pressindex.ui.settings.log.LogView view : views) {
      view.hideEmpty();
    }

    viewCommands.afterApply(hideEmptyCommand);
  }

  @Override
  public void showErrors(List<LogEntity> entities) {
    // The list is kept in the command as passed, not copied, so a replay after reattach shows its
    // contents as they are at that time.
    ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowErrorsCommand showErrorsCommand = new ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowErrorsCommand(entities);
    viewCommands.beforeApply(showErrorsCommand);

    if (hasNotView()) {
      return;
    }

    for (ru.calvovo.www.pressindex.ui.settings.log.LogView view : views) {
      view.showErrors(entities);
    }

    viewCommands.afterApply(showErrorsCommand);
  }

  @Override
  public void showErrorDetail(LogEntity item) {
    // A detail request made while no view is attached is delivered once on the next attach, so the
    // detail screen opens then.
    ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowErrorDetailCommand showErrorDetailCommand = new ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowErrorDetailCommand(item);
    viewCommands.beforeApply(showErrorDetailCommand);

    if (hasNotView()) {
      return;
    }

    for (ru.calvovo.www.pressindex.ui.settings.log.LogView view : views) {
      view.showErrorDetail(item);
    }

    viewCommands.afterApply(showErrorDetailCommand);
  }

  @Override
  public void showError(Throwable pThrowable, String pMessage) {
    // This is the overload the presenter uses on load failure. It carries the throwable and its
    // localized message.
    ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowErrorCommand showErrorCommand = new ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowErrorCommand(pThrowable, pMessage);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }

    for (ru.calvovo.www.pressindex.ui.settings.log.LogView view : views) {
      view.showError(pThrowable, pMessage);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showError(String message) {
    // The message-only overload gets its own command class, because commands are told apart by
    // class, not by tag.
    ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowError1Command showError1Command = new ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowError1Command(message);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) {
      return;
    }

    for (ru.calvovo.www.pressindex.ui.settings.log.LogView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(showError1Command);
  }

  @Override
  public void showError(int pStringId) {
    // The resource-id overload stores the int id rather than resolved text.
    ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowError2Command showError2Command = new ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowError2Command(pStringId);
    viewCommands.beforeApply(showError2Command);

    if (hasNotView()) {
      return;
    }

    for (ru.calvovo.www.pressindex.ui.settings.log.LogView view : views) {
      view.showError(pStringId);
    }

    viewCommands.afterApply(showError2Command);
  }

  @Override
  public void hideProgress() {
    // Progress commands are queued like the others, so a hide issued while detached still reaches
    // the next view.
    ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.HideProgressCommand hideProgressCommand = new ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (ru.calvovo.www.pressindex.ui.settings.log.LogView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void showProgress() {
    // Issued from doOnSubscribe in the presenter, before any result can arrive.
    ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowProgressCommand showProgressCommand = new ru.calvovo.www.pressindex.ui.settings.log.LogView$$State.ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) {
      return;
    }

    for (ru.calvovo.www.pressindex.ui.settings.log.LogView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(showProgressCommand);
  }

  /**
   * Command classes keep the call's name as tag and its arguments as fields, and apply repeats the
   * call on a given view.
   */
  public class ShowProgressCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ru.calvovo.www.pressindex.ui.settings.log.LogView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ru.calvovo.www.pressindex.ui.settings.log.LogView mvpView) {
      mvpView.hideProgress();
    }
  }

  /**
   * The numeric suffixes tell the showError overloads apart. All three pass the same "showError"
   * tag.
   */
  public class ShowError2Command extends ViewCommand<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    /**
     * Arguments of showError(@StringRes int) method.
     */
    public final int pStringId;

    ShowError2Command(int pStringId) {
      super("showError", OneExecutionStateStrategy.class);
      this.pStringId = pStringId;
    }

    @Override
    public void apply(ru.calvovo.www.pressindex.ui.settings.log.LogView mvpView) {
      mvpView.showError(pStringId);
    }
  }

  /**
   * Carries the text of the message-only showError overload.
   */
  public class ShowError1Command extends ViewCommand<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    /**
     * Arguments of showError(String) method.
     */
    public final String message;

    ShowError1Command(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(ru.calvovo.www.pressindex.ui.settings.log.LogView mvpView) {
      mvpView.showError(message);
    }
  }

  /**
   * Keeps both the throwable and the message so the view can receive the exact pair again.
   */
  public class ShowErrorCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    /**
     * Arguments of showError(Throwable, String) method.
     */
    public final Throwable pThrowable;

    public final String pMessage;

    ShowErrorCommand(Throwable pThrowable, String pMessage) {
      super("showError", OneExecutionStateStrategy.class);
      this.pThrowable = pThrowable;
      this.pMessage = pMessage;
    }

    @Override
    public void apply(ru.calvovo.www.pressindex.ui.settings.log.LogView mvpView) {
      mvpView.showError(pThrowable, pMessage);
    }
  }

  /**
   * Holds the tapped entry until a view is available to open its detail.
   */
  public class ShowErrorDetailCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    /**
     * Arguments of showErrorDetail(LogEntity) method.
     */
    public final LogEntity item;

    ShowErrorDetailCommand(LogEntity item) {
      super("showErrorDetail", OneExecutionStateStrategy.class);
      this.item = item;
    }

    @Override
    public void apply(ru.calvovo.www.pressindex.ui.settings.log.LogView mvpView) {
      mvpView.showErrorDetail(item);
    }
  }

  /**
   * Holds a reference to the passed list, not a snapshot.
   */
  public class ShowErrorsCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    /**
     * Arguments of showErrors(List) method.
     */
    public final List<LogEntity> entities;

    ShowErrorsCommand(List<LogEntity> entities) {
      super("showErrors", OneExecutionStateStrategy.class);
      this.entities = entities;
    }

    @Override
    public void apply(ru.calvovo.www.pressindex.ui.settings.log.LogView mvpView) {
      mvpView.showErrors(entities);
    }
  }

  /**
   * Takes no arguments, so every instance applies the same way.
   */
  public class HideEmptyCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    HideEmptyCommand() {
      super("hideEmpty", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ru.calvovo.www.pressindex.ui.settings.log.LogView mvpView) {
      mvpView.hideEmpty();
    }
  }

  /**
   * Takes no arguments, so every instance applies the same way.
   */
  public class ShowEmptyCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    ShowEmptyCommand() {
      super("showEmpty", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ru.calvovo.www.pressindex.ui.settings.log.LogView mvpView) {
      mvpView.showEmpty();
    }
  }

  /**
   * Sets up the recycler. The presenter sends this first, before any list command.
   */
  public class InitRecyclerCommand extends ViewCommand<ru.calvovo.www.pressindex.ui.settings.log.LogView> {
    InitRecyclerCommand() {
      super("initRecycler", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ru.calvovo.www.pressindex.ui.settings.log.LogView mvpView) {
      mvpView.initRecycler();
    }
  }
}
