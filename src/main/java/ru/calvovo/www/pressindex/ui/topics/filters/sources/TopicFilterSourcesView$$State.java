/*
 * Stands between the presenter and its attached views. Each view method becomes a command object
 * that is recorded in the command queue, then applied to every attached view. While no view is
 * attached, commands wait in the queue and are replayed when one attaches. showSources keeps only
 * its latest list for later views. Error and progress commands use OneExecutionStateStrategy, so
 * each reaches a view once and is then dropped.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.sources;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterSource;

public class TopicFilterSourcesView$$State extends MvpViewState<TopicFilterSourcesView> implements TopicFilterSourcesView {

  @Override
  public void showSources(List<TopicFilterSource> pSources)
  {
    ShowSourcesCommand showSourcesCommand = new ShowSourcesCommand(pSources);
    // beforeApply records the command before delivery, so it is kept even when no view is attached
    // and the method returns early below.
    viewCommands.beforeApply(showSourcesCommand);

    // With no view, delivery waits for the next attach, which replays the queued commands.
    if (hasNotView()) {
      return;
    }
    for (TopicFilterSourcesView view : views) {
      view.showSources(pSources);
    }
    // afterApply after delivery lets the strategy keep the list for a view attached later.
    viewCommands.afterApply(showSourcesCommand);
  }

  @Override
  public void showError(Throwable pThrowable, String pMessage)
  {
    // This overload's command carries both the throwable and the message, so a delayed delivery
    // shows the same pair.
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
    viewCommands.beforeApply(showErrorCommand);

    if (hasNotView()) {
      return;
    }
    for (TopicFilterSourcesView view : views) {
      view.showError(pThrowable, pMessage);
    }
    // Under OneExecutionStateStrategy, afterApply removes the command, so an error already shown
    // is not shown again when a view reattaches.
    viewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showError(String message)
  {
    // The three showError overloads share the tag showError but use separate command classes, told
    // apart by a number suffix.
    ShowError1Command showError1Command = new ShowError1Command(message);
    viewCommands.beforeApply(showError1Command);

    if (hasNotView()) {
      return;
    }
    for (TopicFilterSourcesView view : views) {
      view.showError(message);
    }
    viewCommands.afterApply(showError1Command);
  }

  @Override
  public void showError(int pStringId)
  {
    // The int argument is passed through unchanged and resolved by the view.
    ShowError2Command showError2Command = new ShowError2Command(pStringId);
    viewCommands.beforeApply(showError2Command);

    if (hasNotView()) {
      return;
    }
    for (TopicFilterSourcesView view : views) {
      view.showError(pStringId);
    }
    viewCommands.afterApply(showError2Command);
  }

  @Override
  public void hideProgress()
  {
    // Progress commands are one-shot like errors, so a view recreated after delivery does not get
    // its last progress call back.
    HideProgressCommand hideProgressCommand = new HideProgressCommand();
    viewCommands.beforeApply(hideProgressCommand);

    if (hasNotView()) {
      return;
    }
    for (TopicFilterSourcesView view : views) {
      view.hideProgress();
    }
    viewCommands.afterApply(hideProgressCommand);
  }

  @Override
  public void showProgress()
  {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand();
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) {
      return;
    }
    for (TopicFilterSourcesView view : views) {
      view.showProgress();
    }
    viewCommands.afterApply(showProgressCommand);
  }

  public class ShowSourcesCommand extends ViewCommand<TopicFilterSourcesView> {
    /**
     * Keeps the list reference given to showSources. Replay uses this same reference, so changes
     * to its items made after queueing are what a later view sees.
     */
    public final List<TopicFilterSource> pSources;

    ShowSourcesCommand(List<TopicFilterSource> pSources)
    {
      // AddToEndSingleStrategy keeps the last list, so a recreated view gets it again.
      super("showSources", AddToEndSingleStrategy.class);
      this.pSources = pSources;
    }
    @Override
    public void apply(TopicFilterSourcesView mvpView)
    {
      // Replay on attach calls apply, which repeats the original showSources call on the new view.
      mvpView.showSources(pSources);
    }
  }

  public class ShowErrorCommand extends ViewCommand<TopicFilterSourcesView> {
    public final Throwable pThrowable;

    public final String pMessage;

    ShowErrorCommand(Throwable pThrowable, String pMessage)
    {
      // The tag names the view method, and the strategy class decides whether the command stays in
      // the queue after it is applied.
      super("showError", OneExecutionStateStrategy.class);
      this.pThrowable = pThrowable;
      this.pMessage = pMessage;
    }
    @Override
    public void apply(TopicFilterSourcesView mvpView)
    {
      mvpView.showError(pThrowable, pMessage);
    }
  }

  public class ShowError1Command extends ViewCommand<TopicFilterSourcesView> {
    public final String message;

    ShowError1Command(String message)
    {
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }
    @Override
    public void apply(TopicFilterSourcesView mvpView)
    {
      mvpView.showError(message);
    }
  }

  public class ShowError2Command extends ViewCommand<TopicFilterSourcesView> {
    public final int pStringId;

    ShowError2Command(int pStringId)
    {
      super("showError", OneExecutionStateStrategy.class);
      this.pStringId = pStringId;
    }
    @Override
    public void apply(TopicFilterSourcesView mvpView)
    {
      // Same value as the original call, applied to whichever view is attached at replay time.
      mvpView.showError(pStringId);
    }
  }

  public class HideProgressCommand extends ViewCommand<TopicFilterSourcesView> {
    HideProgressCommand()
    {
      super("hideProgress", OneExecutionStateStrategy.class);
    }
    @Override
    public void apply(TopicFilterSourcesView mvpView)
    {
      mvpView.hideProgress();
    }
  }

  public class ShowProgressCommand extends ViewCommand<TopicFilterSourcesView> {
    ShowProgressCommand()
    {
      super("showProgress", OneExecutionStateStrategy.class);
    }
    @Override
    public void apply(TopicFilterSourcesView mvpView)
    {
      // This command has no fields, because showProgress takes no arguments.
      mvpView.showProgress();
    }
  }
}
