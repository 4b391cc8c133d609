/*
 * Stands in for FavoriteMessageDetailView between the presenter and the attached views. Each view
 * method wraps its arguments in a command, hands it to viewCommands, calls the same method on
 * every attached view and then reports the command as applied. Every command uses Moxy's
 * OneExecutionStateStrategy, which stores a command in beforeApply and removes it in afterApply. A
 * command issued while no view is attached therefore stays stored, and the next view to attach
 * receives it through the command's apply before it is dropped, so calls are delivered rather than
 * replayed on every reattach.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages.detail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;

public class FavoriteMessageDetailView$$State extends MvpViewState<FavoriteMessageDetailView> implements FavoriteMessageDetailView {

  @Override
  public void showEmpty() {
    // The command is built before any view is touched so the strategy can record it even when no
    // view is attached.
    ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
    viewCommands.beforeApply(showEmptyCommand);

    // Leaving here skips afterApply, which is what keeps the command stored for the next view.
    if (hasNotView()) return;

    // Every attached view receives the call directly, not through the command.
    for(FavoriteMessageDetailView view : views) {
      view.showEmpty();
    }

    // Reached only after all views have run the call, so the strategy can discard it.
    viewCommands.afterApply(showEmptyCommand);
  }

  @Override
  public void hideEmpty() {
    // hideEmpty and showEmpty are separate commands, so while detached both can be stored and
    // replay in the order they were issued.
    HideEmptyCommand hideEmptyCommand = new HideEmptyCommand();
    viewCommands.beforeApply(hideEmptyCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.hideEmpty();
    }

    viewCommands.afterApply(hideEmptyCommand);
  }

  @Override
  public void showFavoriteMessageDetail(FavoriteMessage pFavoriteMessage) {
    // The command keeps a reference to the given message object, so later changes to it, such as
    // its favourite flag, are visible when a stored command replays.
    ShowFavoriteMessageDetailCommand showFavoriteMessageDetailCommand = new ShowFavoriteMessageDetailCommand(pFavoriteMessage);
    viewCommands.beforeApply(showFavoriteMessageDetailCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.showFavoriteMessageDetail(pFavoriteMessage);
    }

    viewCommands.afterApply(showFavoriteMessageDetailCommand);
  }

  @Override
  public void changeZoom(int pZoom) {
    // The zoom value is captured at call time, and changes made while detached are all stored and
    // replayed in order, ending at the latest value.
    ChangeZoomCommand changeZoomCommand = new ChangeZoomCommand(pZoom);
    viewCommands.beforeApply(changeZoomCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.changeZoom(pZoom);
    }

    viewCommands.afterApply(changeZoomCommand);
  }

  @Override
  public void disableReduceZoom() {
    // Enable and disable commands for the same button are distinct, so the last one replayed
    // decides the button's state.
    DisableReduceZoomCommand disableReduceZoomCommand = new DisableReduceZoomCommand();
    viewCommands.beforeApply(disableReduceZoomCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.disableReduceZoom();
    }

    viewCommands.afterApply(disableReduceZoomCommand);
  }

  @Override
  public void enableReduceZoom() {
    EnableReduceZoomCommand enableReduceZoomCommand = new EnableReduceZoomCommand();
    viewCommands.beforeApply(enableReduceZoomCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.enableReduceZoom();
    }

    viewCommands.afterApply(enableReduceZoomCommand);
  }

  @Override
  public void disableIncreaseZoom() {
    DisableIncreaseZoomCommand disableIncreaseZoomCommand = new DisableIncreaseZoomCommand();
    viewCommands.beforeApply(disableIncreaseZoomCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.disableIncreaseZoom();
    }

    viewCommands.afterApply(disableIncreaseZoomCommand);
  }

  @Override
  public void enableIncreaseZoom() {
    EnableIncreaseZoomCommand enableIncreaseZoomCommand = new EnableIncreaseZoomCommand();
    viewCommands.beforeApply(enableIncreaseZoomCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.enableIncreaseZoom();
    }

    viewCommands.afterApply(enableIncreaseZoomCommand);
  }

  @Override
  public void showVideo(String pVideoUrl) {
    // The URL is passed through unchanged, including null.
    ShowVideoCommand showVideoCommand = new ShowVideoCommand(pVideoUrl);
    viewCommands.beforeApply(showVideoCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.showVideo(pVideoUrl);
    }

    viewCommands.afterApply(showVideoCommand);
  }

  @Override
  public void setFavoriteStatus(boolean pFavoriteStatus) {
    // The boolean is captured per call, so a stored command replays the status as it was when
    // sent, not the message's current flag.
    SetFavoriteStatusCommand setFavoriteStatusCommand = new SetFavoriteStatusCommand(pFavoriteStatus);
    viewCommands.beforeApply(setFavoriteStatusCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.setFavoriteStatus(pFavoriteStatus);
    }

    viewCommands.afterApply(setFavoriteStatusCommand);
  }

  @Override
  public void sendMessageToEmail(FavoriteMessage pFavoriteMessage) {
    // A stored email command fires once on the next attach, carrying the same message reference.
    SendMessageToEmailCommand sendMessageToEmailCommand = new SendMessageToEmailCommand(pFavoriteMessage);
    viewCommands.beforeApply(sendMessageToEmailCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.sendMessageToEmail(pFavoriteMessage);
    }

    viewCommands.afterApply(sendMessageToEmailCommand);
  }

  @Override
  public void showError(Throwable pThrowable, String pMessage) {
    // The three showError overloads share the tag showError but use different command classes, so
    // each keeps its own argument types when stored.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.showError(pThrowable, pMessage);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showError(String message) {
    ShowError1Command showError1Command = new ShowError1Command(message);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(showError1Command);
  }

  @Override
  public void showError(int pStringId) {
    // pStringId is passed as given; the view decides what it refers to.
    ShowError2Command showError2Command = new ShowError2Command(pStringId);
    viewCommands.beforeApply(showError2Command);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.showError(pStringId);
    }

    viewCommands.afterApply(showError2Command);
  }

  @Override
  public void hideProgress() {
    // hideProgress and showProgress come from BaseView and follow the same store, apply and
    // discard path.
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.hideProgress();
    }

    viewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void showProgress() {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) return;

    for(FavoriteMessageDetailView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(showProgressCommand);
  }

  /**
   * Each command class pairs a tag with the strategy and, in apply, repeats the original call on
   * one view when stored commands reach a newly attached view.
   */
  public class ShowProgressCommand extends ViewCommand<FavoriteMessageDetailView> {
    ShowProgressCommand() {
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.showProgress();
    }
  }

  public class HideProgressCommand extends ViewCommand<FavoriteMessageDetailView> {
    HideProgressCommand() {
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowError2Command extends ViewCommand<FavoriteMessageDetailView> {
    /**
     * Arguments are kept in public final fields so the command can replay them exactly as first
     * passed.
     */
    public final int pStringId;

    ShowError2Command(int pStringId) {
      super("showError", OneExecutionStateStrategy.class);
      this.pStringId = pStringId;
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.showError(pStringId);
    }
  }

  /**
   * The numeric suffixes only tell apart the classes for the showError overloads.
   */
  public class ShowError1Command extends ViewCommand<FavoriteMessageDetailView> {
    public final String message;

    ShowError1Command(String message) {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.showError(message);
    }
  }

  /**
   * Carries both the throwable and the message text. The presenter takes the text from the
   * throwable's localized message, so it may be null.
   */
  public class ShowErrorCommand extends ViewCommand<FavoriteMessageDetailView> {
    public final Throwable pThrowable;
    public final String pMessage;

    ShowErrorCommand(Throwable pThrowable, String pMessage) {
      super("showError", OneExecutionStateStrategy.class);
      this.pThrowable = pThrowable;
      this.pMessage = pMessage;
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.showError(pThrowable, pMessage);
    }
  }

  public class SendMessageToEmailCommand extends ViewCommand<FavoriteMessageDetailView> {
    public final FavoriteMessage pFavoriteMessage;

    SendMessageToEmailCommand(FavoriteMessage pFavoriteMessage) {
      super("sendMessageToEmail", OneExecutionStateStrategy.class);
      this.pFavoriteMessage = pFavoriteMessage;
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.sendMessageToEmail(pFavoriteMessage);
    }
  }

  public class SetFavoriteStatusCommand extends ViewCommand<FavoriteMessageDetailView> {
    public final boolean pFavoriteStatus;

    SetFavoriteStatusCommand(boolean pFavoriteStatus) {
      super("setFavoriteStatus", OneExecutionStateStrategy.class);
      this.pFavoriteStatus = pFavoriteStatus;
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.setFavoriteStatus(pFavoriteStatus);
    }
  }

  public class ShowVideoCommand extends ViewCommand<FavoriteMessageDetailView> {
    public final String pVideoUrl;

    ShowVideoCommand(String pVideoUrl) {
      super("showVideo", OneExecutionStateStrategy.class);
      this.pVideoUrl = pVideoUrl;
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.showVideo(pVideoUrl);
    }
  }

  public class EnableIncreaseZoomCommand extends ViewCommand<FavoriteMessageDetailView> {
    EnableIncreaseZoomCommand() {
      super("enableIncreaseZoom", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.enableIncreaseZoom();
    }
  }

  public class DisableIncreaseZoomCommand extends ViewCommand<FavoriteMessageDetailView> {
    DisableIncreaseZoomCommand() {
      super("disableIncreaseZoom", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.disableIncreaseZoom();
    }
  }

  public class EnableReduceZoomCommand extends ViewCommand<FavoriteMessageDetailView> {
    EnableReduceZoomCommand() {
      super("enableReduceZoom", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.enableReduceZoom();
    }
  }

  public class DisableReduceZoomCommand extends ViewCommand<FavoriteMessageDetailView> {
    DisableReduceZoomCommand() {
      super("disableReduceZoom", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.disableReduceZoom();
    }
  }

  /**
   * Stores the zoom as an int, the same value the presenter saved to ApplicationRepository.
   */
  public class ChangeZoomCommand extends ViewCommand<FavoriteMessageDetailView> {
    public final int pZoom;

    ChangeZoomCommand(int pZoom) {
      super("changeZoom", OneExecutionStateStrategy.class);
      this.pZoom = pZoom;
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.changeZoom(pZoom);
    }
  }

  public class ShowFavoriteMessageDetailCommand extends ViewCommand<FavoriteMessageDetailView> {
    public final FavoriteMessage pFavoriteMessage;

    ShowFavoriteMessageDetailCommand(FavoriteMessage pFavoriteMessage) {
      super("showFavoriteMessageDetail", OneExecutionStateStrategy.class);
      this.pFavoriteMessage = pFavoriteMessage;
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.showFavoriteMessageDetail(pFavoriteMessage);
    }
  }

  public class HideEmptyCommand extends ViewCommand<FavoriteMessageDetailView> {
    HideEmptyCommand() {
      super("hideEmpty", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.hideEmpty();
    }
  }

  /**
   * Takes no arguments, so replaying it only repeats the call.
   */
  public class ShowEmptyCommand extends ViewCommand<FavoriteMessageDetailView> {
    ShowEmptyCommand() {
      super("showEmpty", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(FavoriteMessageDetailView mvpView) {
      mvpView.showEmpty();
    }
  }
}
