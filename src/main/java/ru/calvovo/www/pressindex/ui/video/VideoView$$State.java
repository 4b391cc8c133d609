/*
 * Relays VideoPresenter's view calls to attached VideoView screens through Moxy's command queue.
 * Each method records a command and returns early, leaving it queued, if no view is attached.
 * Otherwise it calls every view and then hands the command back to its strategy. The base
 * commands use OneExecutionStateStrategy, so each runs exactly once, either at once or on the next
 * attach; initVideoView uses AddToEndSingleStrategy, so it is kept and a recreated screen plays the
 * same video.
 */
package ru.calvovo.www.pressindex.ui.video;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class VideoView$$State extends MvpViewState<VideoView> implements VideoView
{

    @Override
    public void initVideoView(String pVideoUrl)
    {
        // The URL is kept in the command so a queued call starts the same video when a view
        // attaches later.
        InitVideoViewCommand command = new InitVideoViewCommand(pVideoUrl);
        viewCommands.beforeApply(command);
        // Returning before afterApply is what keeps the command waiting for a view.
        if (hasNotView()) {
            return;
        }

        for (VideoView view : views) {
            view.initVideoView(pVideoUrl);
        }

        // After delivery the command stays, so a later reattach sets up playback again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable pThrowable, String pMessage)
    {
        // The three showError overloads share one tag but have their own command classes, so each
        // replays with its own argument types.
        ShowErrorCommand command = new ShowErrorCommand(pThrowable, pMessage);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (VideoView view : views) {
            view.showError(pThrowable, pMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message)
    {
        ShowError1Command command = new ShowError1Command(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (VideoView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(int pStringId)
    {
        // VideoPresenter routes its download and open failures through this overload.
        ShowError2Command command = new ShowError2Command(pStringId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (VideoView view : views) {
            view.showError(pStringId);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress()
    {
        // Progress commands follow the same one-shot sequence.
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (VideoView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress()
    {
        ShowProgressCommand command = new ShowProgressCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (VideoView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }


    /**
     * apply reissues showProgress on a view during replay.
     */
    public class ShowProgressCommand extends ViewCommand<VideoView>
    {
        ShowProgressCommand()
        {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VideoView mvpView)
        {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<VideoView>
    {
        HideProgressCommand()
        {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(VideoView mvpView)
        {
            mvpView.hideProgress();
        }
    }


    /**
     * Keeps the resource id so a replay shows the same message.
     */
    public class ShowError2Command extends ViewCommand<VideoView>
    {
        public final int pStringId;

        ShowError2Command(int pStringId)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        @Override
        public void apply(VideoView mvpView)
        {
            mvpView.showError(pStringId);
        }
    }


    public class ShowError1Command extends ViewCommand<VideoView>
    {
        public final String message;

        ShowError1Command(String message)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(VideoView mvpView)
        {
            mvpView.showError(message);
        }
    }


    public class ShowErrorCommand extends ViewCommand<VideoView>
    {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage)
        {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        @Override
        public void apply(VideoView mvpView)
        {
            mvpView.showError(pThrowable, pMessage);
        }
    }


    /**
     * Carries the URL so a replay calls initVideoView with it.
     */
    public class InitVideoViewCommand extends ViewCommand<VideoView>
    {
        public final String pVideoUrl;

        InitVideoViewCommand(String pVideoUrl)
        {
            super("initVideoView", AddToEndSingleStrategy.class);
            this.pVideoUrl = pVideoUrl;
        }

        @Override
        public void apply(VideoView mvpView)
        {
            mvpView.initVideoView(pVideoUrl);
        }
    }
}
