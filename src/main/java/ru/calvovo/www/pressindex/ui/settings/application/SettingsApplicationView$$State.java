/*
 * Records each call a presenter makes on the settings view as a command object, queues it in
 * Moxy's command list according to its strategy, and passes it on to the attached views. Each
 * method here builds its command and hands it to viewCommands.beforeApply. It returns early when
 * no view is attached; otherwise it calls the same method on each view and then calls afterApply.
 * The init commands keep only their newest instance in the queue, so a view attached later is
 * brought up to date. The dialog, error and progress commands run once and then leave the queue.
 */
package ru.calvovo.www.pressindex.ui.settings.application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.settings.application.HostType;

/**
 * The views set and the viewCommands queue are inherited from MvpViewState; this class only
 * decides what goes into the queue and when the live views are called.
 */
public class SettingsApplicationView$$State extends MvpViewState<SettingsApplicationView> implements SettingsApplicationView {
  @Override
  public void initViews() {
    InitViewsCommand initViewsCommand = new InitViewsCommand();
    // The command is queued before the attached-view check, so a call made while detached is not
    // lost and reaches the next view that attaches.
    viewCommands.beforeApply(initViewsCommand);

    // With no view attached, afterApply is skipped, so a one-execution command stays queued until
    // a view attaches and receives it.
    if (hasNotView()) {
      return;
    }


    // Each attached view gets the call directly with the same arguments; the queued command object
    // is used only for replay to views that attach later.
    for(SettingsApplicationView view : views) {
      view.initViews();
    }

    // afterApply runs only after delivery, so a one-execution strategy can drop its command from
    // the queue once every current view has received it.
    viewCommands.afterApply(initViewsCommand);
  }

  @Override
  public void initHostType(@NonNull final HostType hostType) {
    // AddToEndSingleStrategy drops the earlier queued command of this class and appends the new
    // one. For example, with [initViews, initHostType(A), initAuthHost(x)] queued, calling
    // initHostType(B) leaves [initViews, initAuthHost(x), initHostType(B)].
    InitHostTypeCommand initHostTypeCommand = new InitHostTypeCommand(hostType);
    viewCommands.beforeApply(initHostTypeCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.initHostType(hostType);
    }

    viewCommands.afterApply(initHostTypeCommand);
  }

  @Override
  public void initAuthHost(@NonNull final String authHost) {
    // Two calls while detached, with "a" then "b", leave only the "b" command queued, so a view
    // that attaches later sees just the latest auth host.
    InitAuthHostCommand initAuthHostCommand = new InitAuthHostCommand(authHost);
    viewCommands.beforeApply(initAuthHostCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.initAuthHost(authHost);
    }

    viewCommands.afterApply(initAuthHostCommand);
  }

  @Override
  public void initContentHost(@NonNull final String contentHost) {
    InitContentHostCommand initContentHostCommand = new InitContentHostCommand(contentHost);
    viewCommands.beforeApply(initContentHostCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.initContentHost(contentHost);
    }

    viewCommands.afterApply(initContentHostCommand);
  }

  @Override
  public void initMediaHost(@NonNull final String mediaHost) {
    InitMediaHostCommand initMediaHostCommand = new InitMediaHostCommand(mediaHost);
    viewCommands.beforeApply(initMediaHostCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.initMediaHost(mediaHost);
    }

    viewCommands.afterApply(initMediaHostCommand);
  }

  @Override
  public void initSudisUrl(@NonNull final String sudisUrl) {
    InitSudisUrlCommand initSudisUrlCommand = new InitSudisUrlCommand(sudisUrl);
    viewCommands.beforeApply(initSudisUrlCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.initSudisUrl(sudisUrl);
    }

    viewCommands.afterApply(initSudisUrlCommand);
  }

  @Override
  public void initEnableSudis(final boolean isEnable) {
    // A false value is a real state and is queued like true; the later call wins, whichever of the
    // two it carries.
    InitEnableSudisCommand initEnableSudisCommand = new InitEnableSudisCommand(isEnable);
    viewCommands.beforeApply(initEnableSudisCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.initEnableSudis(isEnable);
    }

    viewCommands.afterApply(initEnableSudisCommand);
  }

  @Override
  public void initEnablePassword(final boolean isEnable) {
    InitEnablePasswordCommand initEnablePasswordCommand = new InitEnablePasswordCommand(isEnable);
    viewCommands.beforeApply(initEnablePasswordCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.initEnablePassword(isEnable);
    }

    viewCommands.afterApply(initEnablePasswordCommand);
  }

  @Override
  public void showEditDialog(final int titleRes, @Nullable final String defaultValue,
      final int editType) {
    // The dialog command uses the one-execution strategy, so after delivery it leaves the queue
    // and a view re-attached later does not open the dialog again.
    ShowEditDialogCommand showEditDialogCommand = new ShowEditDialogCommand(titleRes, defaultValue, editType);
    viewCommands.beforeApply(showEditDialogCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.showEditDialog(titleRes, defaultValue, editType);
    }

    viewCommands.afterApply(showEditDialogCommand);
  }

  @Override
  public void showSelectTypeDialog(@NonNull final List<HostType> list,
      final HostType defaultType) {
    // The command stores the caller's list reference, not a copy. Changes made to that list before
    // a detached command is replayed show up in the dialog.
    ShowSelectTypeDialogCommand showSelectTypeDialogCommand = new ShowSelectTypeDialogCommand(list, defaultType);
    viewCommands.beforeApply(showSelectTypeDialogCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.showSelectTypeDialog(list, defaultType);
    }

    viewCommands.afterApply(showSelectTypeDialogCommand);
  }

  @Override
  public void showError(final Throwable pThrowable, final String pMessage) {
    // Each showError overload has its own command class, so the three kinds stay separate entries
    // in the queue and each runs once.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.showError(pThrowable, pMessage);
    }

    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showError(final String message) {
    ShowError1Command showError1Command = new ShowError1Command(message);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.showError(message);
    }

    viewCommands.afterApply(showError1Command);
  }

  @Override
  public void showError(final int pStringId) {
    ShowError2Command showError2Command = new ShowError2Command(pStringId);
    viewCommands.beforeApply(showError2Command);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
      view.showError(pStringId);
    }

    viewCommands.afterApply(showError2Command);
  }

  @Override
  public void hideProgress() {
    // Calling showProgress and then hideProgress while detached queues both; on attach they run in
    // that order, so the view ends with progress hidden.
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) {
      return;
    }


    for(SettingsApplicationView view : views) {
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


    for(SettingsApplicationView view : views) {
      view.showProgress();
    }

    viewCommands.afterApply(showProgressCommand);
  }

  /**
   * Replays initViews to a view that attaches after the call; only one instance is kept queued at
   * a time.
   */
  public class InitViewsCommand extends ViewCommand<SettingsApplicationView> {
    InitViewsCommand() {
      // The first argument is the command tag and the second is the strategy class that decides
      // how beforeApply and afterApply change the queue.
      super("initViews", AddToEndSingleStrategy.class);
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.initViews();
    }
  }

  public class InitHostTypeCommand extends ViewCommand<SettingsApplicationView> {
    /**
     * Holds the host type passed to initHostType until the command is applied to a view.
     */
    public final HostType type;

    InitHostTypeCommand(@NonNull HostType type) {
      super("initHostType", AddToEndSingleStrategy.class);
      // The @NonNull mark is not checked at runtime here; a null is stored and later passed to the
      // view as given.
      this.type = type;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.initHostType(type);
    }
  }

  public class InitAuthHostCommand extends ViewCommand<SettingsApplicationView> {
    public final String pHost;

    InitAuthHostCommand(@NonNull String pHost) {
      super("initAuthHost", AddToEndSingleStrategy.class);
      this.pHost = pHost;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.initAuthHost(pHost);
    }
  }

  public class InitContentHostCommand extends ViewCommand<SettingsApplicationView> {
    public final String pContentHost;

    InitContentHostCommand(@NonNull String pContentHost) {
      super("initContentHost", AddToEndSingleStrategy.class);
      this.pContentHost = pContentHost;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.initContentHost(pContentHost);
    }
  }

  public class InitMediaHostCommand extends ViewCommand<SettingsApplicationView> {
    public final String pMediaHost;

    InitMediaHostCommand(@NonNull String pMediaHost) {
      super("initMediaHost", AddToEndSingleStrategy.class);
      this.pMediaHost = pMediaHost;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.initMediaHost(pMediaHost);
    }
  }

  public class InitSudisUrlCommand extends ViewCommand<SettingsApplicationView> {
    public final String pSudisHost;

    InitSudisUrlCommand(@NonNull String pSudisHost) {
      super("initSudisUrl", AddToEndSingleStrategy.class);
      this.pSudisHost = pSudisHost;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.initSudisUrl(pSudisHost);
    }
  }

  public class InitEnableSudisCommand extends ViewCommand<SettingsApplicationView> {
    public final boolean pIsSudisEnable;

    InitEnableSudisCommand(boolean pIsSudisEnable) {
      super("initEnableSudis", AddToEndSingleStrategy.class);
      this.pIsSudisEnable = pIsSudisEnable;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.initEnableSudis(pIsSudisEnable);
    }
  }

  public class InitEnablePasswordCommand extends ViewCommand<SettingsApplicationView> {
    public final boolean pIsPasswordEnable;

    InitEnablePasswordCommand(boolean pIsPasswordEnable) {
      super("initEnablePassword", AddToEndSingleStrategy.class);
      this.pIsPasswordEnable = pIsPasswordEnable;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.initEnablePassword(pIsPasswordEnable);
    }
  }

  public class ShowEditDialogCommand extends ViewCommand<SettingsApplicationView> {
    public final int pTitleRes;

    public final String pDefault;

    public final int pType;

    ShowEditDialogCommand(int pTitleRes, @Nullable String pDefault, int pType) {
      // These three values are kept exactly as received and passed in the same order to
      // showEditDialog when the command is applied.
      super("showEditDialog", OneExecutionStateStrategy.class);
      this.pTitleRes = pTitleRes;
      this.pDefault = pDefault;
      this.pType = pType;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.showEditDialog(pTitleRes, pDefault, pType);
    }
  }

  public class ShowSelectTypeDialogCommand extends ViewCommand<SettingsApplicationView> {
    /**
     * The list of host types and the selected type are handed back to showSelectTypeDialog
     * unchanged.
     */
    public final List<HostType> types;

    public final HostType currentType;

    ShowSelectTypeDialogCommand(@NonNull List<HostType> types, HostType currentType) {
      super("showSelectTypeDialog", OneExecutionStateStrategy.class);
      this.types = types;
      this.currentType = currentType;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.showSelectTypeDialog(types, currentType);
    }
  }

  public class ShowErrorCommand extends ViewCommand<SettingsApplicationView> {
    public final Throwable pThrowable;

    public final String pMessage;

    ShowErrorCommand(Throwable pThrowable, String pMessage) {
      // All three error commands share the tag "showError" but are different classes, and each
      // uses the one-execution strategy.
      super("showError", OneExecutionStateStrategy.class);
      this.pThrowable = pThrowable;
      this.pMessage = pMessage;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.showError(pThrowable, pMessage);
    }
  }

  public class ShowError1Command extends ViewCommand<SettingsApplicationView> {
    public final String message;

    ShowError1Command(String message) {
      // The message may be null; it is stored and passed on without a check.
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.showError(message);
    }
  }

  public class ShowError2Command extends ViewCommand<SettingsApplicationView> {
    public final int pStringId;

    ShowError2Command(int pStringId) {
      // This overload carries an int string id instead of text.
      super("showError", OneExecutionStateStrategy.class);
      this.pStringId = pStringId;
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.showError(pStringId);
    }
  }

  public class HideProgressCommand extends ViewCommand<SettingsApplicationView> {
    HideProgressCommand() {
      // It has no arguments, so repeated calls while detached each add their own queued entry.
      super("hideProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.hideProgress();
    }
  }

  public class ShowProgressCommand extends ViewCommand<SettingsApplicationView> {
    ShowProgressCommand() {
      // Like hideProgress, it is removed from the queue once afterApply runs after delivery.
      super("showProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(SettingsApplicationView mvpView) {
      mvpView.showProgress();
    }
  }
}
