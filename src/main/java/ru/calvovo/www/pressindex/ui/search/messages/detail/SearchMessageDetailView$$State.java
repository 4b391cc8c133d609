/*
 * Records every call a presenter makes on the search message detail view and forwards it to each
 * attached view. Every method wraps its arguments in a matching inner command object and puts it
 * in the shared viewCommands queue. It calls each view in the views collection and then removes
 * the command from the queue. All commands use OneExecutionStateStrategy. A call made while no
 * view is attached therefore stays queued and runs once when a view attaches, instead of being
 * lost.
 */
package ru.calvovo.www.pressindex.ui.search.messages.detail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;

public class SearchMessageDetailView$$State extends MvpViewState<ru.calvovo.www.pressindex.ui.search.messages.detail.SearchMessageDetailView> implements ru.calvovo.www.pressindex.ui.search.messages.detail.SearchMessageDetailView
{
    /**
     * Each override below follows the same four steps: build the command, queue it through
     * beforeApply, call every attached view, then drop it through afterApply.
     */
    @Override
    public void showEmpty()
    {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
        // The command is queued before the view check on purpose. If it were queued after, a call
        // made while no view is attached would be lost.
        viewCommands.beforeApply(showEmptyCommand);

        // With no view attached, afterApply is skipped, so the command stays queued for the next
        // view that attaches.
        if (hasNotView())
            return;

        // Every attached view receives the call, in the iteration order of the views collection.
        for(SearchMessageDetailView view : views)
            view.showEmpty();

        // Under OneExecutionStateStrategy this removes the command again, so a view that attaches
        // later does not see it. If a view call throws, this line is not reached and the command
        // stays queued.
        viewCommands.afterApply(showEmptyCommand);
    }

    @Override
    public void hideEmpty()
    {
        HideEmptyCommand hideEmptyCommand = new HideEmptyCommand();
        viewCommands.beforeApply(hideEmptyCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.hideEmpty();

        viewCommands.afterApply(hideEmptyCommand);
    }

    @Override
    public void showSearchMessageDetail(SearchMessage pSearchMessage)
    {
        // The command holds the same SearchMessage reference that was passed in. Changes made to
        // that object before a delayed replay show up when the command runs.
        ShowSearchMessageDetailCommand showSearchMessageDetailCommand = new ShowSearchMessageDetailCommand(pSearchMessage);
        viewCommands.beforeApply(showSearchMessageDetailCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.showSearchMessageDetail(pSearchMessage);

        viewCommands.afterApply(showSearchMessageDetailCommand);
    }

    @Override
    public void changeZoom(int pZoom)
    {
        // For example, changeZoom(3) with no view attached leaves a ChangeZoomCommand with pZoom 3
        // in the queue, and the next view to attach gets changeZoom(3).
        ChangeZoomCommand changeZoomCommand = new ChangeZoomCommand(pZoom);
        viewCommands.beforeApply(changeZoomCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.changeZoom(pZoom);

        viewCommands.afterApply(changeZoomCommand);
    }

    @Override
    public void disableReduceZoom()
    {
        // Disable and enable are separate commands, and queued ones replay in the order they were
        // added. A disableReduceZoom followed by enableReduceZoom while detached replays both and
        // leaves the control enabled.
        DisableReduceZoomCommand disableReduceZoomCommand = new DisableReduceZoomCommand();
        viewCommands.beforeApply(disableReduceZoomCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.disableReduceZoom();

        viewCommands.afterApply(disableReduceZoomCommand);
    }

    @Override
    public void enableReduceZoom()
    {
        EnableReduceZoomCommand enableReduceZoomCommand = new EnableReduceZoomCommand();
        viewCommands.beforeApply(enableReduceZoomCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.enableReduceZoom();

        viewCommands.afterApply(enableReduceZoomCommand);
    }

    @Override
    public void disableIncreaseZoom()
    {
        DisableIncreaseZoomCommand disableIncreaseZoomCommand = new DisableIncreaseZoomCommand();
        viewCommands.beforeApply(disableIncreaseZoomCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.disableIncreaseZoom();

        viewCommands.afterApply(disableIncreaseZoomCommand);
    }

    @Override
    public void enableIncreaseZoom()
    {
        EnableIncreaseZoomCommand enableIncreaseZoomCommand = new EnableIncreaseZoomCommand();
        viewCommands.beforeApply(enableIncreaseZoomCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.enableIncreaseZoom();

        viewCommands.afterApply(enableIncreaseZoomCommand);
    }

    @Override
    public void showVideo(String pVideoUrl)
    {
        // The URL string is kept as given, including null, and passed unchanged to each view or to
        // the later replay.
        ShowVideoCommand showVideoCommand = new ShowVideoCommand(pVideoUrl);
        viewCommands.beforeApply(showVideoCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.showVideo(pVideoUrl);

        viewCommands.afterApply(showVideoCommand);
    }

    @Override
    public void setFavoriteStatus(boolean pFavoriteStatus)
    {
        // The boolean is kept as given, so a queued false and a queued true replay in their
        // original order.
        SetFavoriteStatusCommand setFavoriteStatusCommand = new SetFavoriteStatusCommand(pFavoriteStatus);
        viewCommands.beforeApply(setFavoriteStatusCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.setFavoriteStatus(pFavoriteStatus);

        viewCommands.afterApply(setFavoriteStatusCommand);
    }

    @Override
    public void sendMessageToEmail(SearchMessage pSearchMessage)
    {
        SendMessageToEmailCommand sendMessageToEmailCommand = new SendMessageToEmailCommand(pSearchMessage);
        viewCommands.beforeApply(sendMessageToEmailCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.sendMessageToEmail(pSearchMessage);

        viewCommands.afterApply(sendMessageToEmailCommand);
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage)
    {
        // The three showError overloads each build a distinct command class, so a replay calls the
        // overload that was originally used.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.showError(pThrowable, pMessage);

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String message)
    {
        // Only the message string is kept here, with no Throwable, so a replay calls
        // showError(String).
        ShowError1Command showError1Command = new ShowError1Command(message);
        viewCommands.beforeApply(showError1Command);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.showError(message);

        viewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError(int pStringId)
    {
        // The int is passed on as given; this class does not check or resolve it.
        ShowError2Command showError2Command = new ShowError2Command(pStringId);
        viewCommands.beforeApply(showError2Command);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.showError(pStringId);

        viewCommands.afterApply(showError2Command);
    }

    @Override
    public void hideProgress()
    {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.hideProgress();

        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showProgress()
    {
        // When no view is attached, a queued showProgress replays on attach even if hideProgress
        // was also queued after it; both run, in order.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView())
            return;

        for(SearchMessageDetailView view : views)
            view.showProgress();

        viewCommands.afterApply(showProgressCommand);
    }

    /**
     * Stored commands are replayed through apply, which repeats the original call on a single
     * view.
     */
    public class ShowProgressCommand extends ViewCommand<SearchMessageDetailView>
    {
        ShowProgressCommand()
        {
            // The first argument is the command's tag. The strategy class decides that the command
            // leaves the queue after it has been applied once.
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<SearchMessageDetailView>
    {
        HideProgressCommand()
        {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.hideProgress();
        }
    }

    public class ShowError2Command extends ViewCommand<SearchMessageDetailView>
    {
        /**
         * The argument is kept in a final field so that a replay uses exactly the value of the
         * original call.
         */
        public final int pStringId;

        ShowError2Command(int pStringId)
        {
            // The tag "showError" is shared with ShowError1Command and ShowErrorCommand; only the
            // class tells the three overloads apart.
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.showError(pStringId);
        }
    }

    public class ShowError1Command extends ViewCommand<SearchMessageDetailView>
    {
        public final String message;

        ShowError1Command(String message)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.showError(message);
        }
    }

    public class ShowErrorCommand extends ViewCommand<SearchMessageDetailView>
    {
        /**
         * Both arguments are kept, so the replay receives the same Throwable and message pair.
         */
        public final Throwable pThrowable;

        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.showError(pThrowable, pMessage);
        }
    }

    public class SendMessageToEmailCommand extends ViewCommand<SearchMessageDetailView>
    {
        /**
         * The same message object is held for a later replay of sendMessageToEmail on a view that
         * attaches afterwards.
         */
        public final SearchMessage pSearchMessage;

        SendMessageToEmailCommand(SearchMessage pSearchMessage)
        {
            super("sendMessageToEmail", OneExecutionStateStrategy.class);
            this.pSearchMessage = pSearchMessage;
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.sendMessageToEmail(pSearchMessage);
        }
    }

    public class SetFavoriteStatusCommand extends ViewCommand<SearchMessageDetailView>
    {
        public final boolean pFavoriteStatus;

        SetFavoriteStatusCommand(boolean pFavoriteStatus)
        {
            super("setFavoriteStatus", OneExecutionStateStrategy.class);
            this.pFavoriteStatus = pFavoriteStatus;
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.setFavoriteStatus(pFavoriteStatus);
        }
    }

    public class ShowVideoCommand extends ViewCommand<SearchMessageDetailView>
    {
        public final String pVideoUrl;

        ShowVideoCommand(String pVideoUrl)
        {
            super("showVideo", OneExecutionStateStrategy.class);
            this.pVideoUrl = pVideoUrl;
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.showVideo(pVideoUrl);
        }
    }

    public class EnableIncreaseZoomCommand extends ViewCommand<SearchMessageDetailView>
    {
        EnableIncreaseZoomCommand()
        {
            super("enableIncreaseZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.enableIncreaseZoom();
        }
    }

    public class DisableIncreaseZoomCommand extends ViewCommand<SearchMessageDetailView>
    {
        DisableIncreaseZoomCommand()
        {
            super("disableIncreaseZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.disableIncreaseZoom();
        }
    }

    public class EnableReduceZoomCommand extends ViewCommand<SearchMessageDetailView>
    {
        EnableReduceZoomCommand()
        {
            super("enableReduceZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.enableReduceZoom();
        }
    }

    public class DisableReduceZoomCommand extends ViewCommand<SearchMessageDetailView>
    {
        DisableReduceZoomCommand()
        {
            super("disableReduceZoom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.disableReduceZoom();
        }
    }

    public class ChangeZoomCommand extends ViewCommand<SearchMessageDetailView>
    {
        /**
         * The zoom value is stored as given; this class applies no range check.
         */
        public final int pZoom;

        ChangeZoomCommand(int pZoom)
        {
            super("changeZoom", OneExecutionStateStrategy.class);
            this.pZoom = pZoom;
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.changeZoom(pZoom);
        }
    }

    public class ShowSearchMessageDetailCommand extends ViewCommand<SearchMessageDetailView>
    {
        /**
         * The command holds the SearchMessage reference for a replay to a view that was not
         * attached when the call was made.
         */
        public final SearchMessage pSearchMessage;

        ShowSearchMessageDetailCommand(SearchMessage pSearchMessage)
        {
            super("showSearchMessageDetail", OneExecutionStateStrategy.class);
            this.pSearchMessage = pSearchMessage;
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.showSearchMessageDetail(pSearchMessage);
        }
    }

    public class HideEmptyCommand extends ViewCommand<SearchMessageDetailView>
    {
        HideEmptyCommand()
        {
            super("hideEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            mvpView.hideEmpty();
        }
    }

    public class ShowEmptyCommand extends ViewCommand<SearchMessageDetailView>
    {
        ShowEmptyCommand()
        {
            super("showEmpty", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchMessageDetailView mvpView)
        {
            // As with every command here, apply only repeats the call; queueing and removal are
            // handled by the strategy and viewCommands.
            mvpView.showEmpty();
        }
    }
}
