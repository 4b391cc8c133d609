/*
 * Moxy view state between the presenter and any attached TopicFilterTonalityView. Each method
 * wraps its arguments in a command, hands it to viewCommands.beforeApply, forwards the call to
 * each attached view when there is one, and then calls afterApply. The strategy named in each
 * command decides what is kept for views that attach later: the tonality list is kept as the
 * single latest entry, while progress and error commands are delivered once.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.tonality;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.calvovo.www.pressindex.repository.topics.models.filter.TopicFilterTonality;

public class TopicFilterTonalityView$$State extends MvpViewState<TopicFilterTonalityView> implements TopicFilterTonalityView {

    @Override
    public void showTonalities(List<TopicFilterTonality> pTonalities) {
        // The command keeps the list reference itself, so a replay hands the view the same list
        // object.
        TopicFilterTonalityView$$State.ShowTonalitiesCommand showTonalitiesCommand = new TopicFilterTonalityView$$State.ShowTonalitiesCommand(pTonalities);
        // Registering the command before the view check lets its strategy queue it even while no
        // view is attached, for example when the presenter calls before the fragment has attached.
        this.viewCommands.beforeApply(showTonalitiesCommand);
        // Returning here skips afterApply, so the queued command waits for the next attached view.
        if (hasNotView()) {
            return;
        }

        for(TopicFilterTonalityView view : this.views) {
            view.showTonalities(pTonalities);
        }

        // The applied command is kept, so a view attached afterwards receives this list again.
        this.viewCommands.afterApply(showTonalitiesCommand);
    }


    /**
     * The three showError overloads each use their own command class, all tagged "showError", so
     * their different arguments are kept apart.
     */
    @Override
    public void showError(Throwable pThrowable, String pMessage) {
        TopicFilterTonalityView$$State.ShowErrorCommand showErrorCommand = new TopicFilterTonalityView$$State.ShowErrorCommand(pThrowable, pMessage);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for(TopicFilterTonalityView view : this.views) {
            view.showError(pThrowable, pMessage);
        }

        // afterApply is where a one-execution command leaves the queue once it has reached a view;
        // if none was attached, it stays queued until the first attach.
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showError(String message) {
        TopicFilterTonalityView$$State.ShowError1Command showError1Command = new TopicFilterTonalityView$$State.ShowError1Command(message);
        this.viewCommands.beforeApply(showError1Command);
        if (hasNotView()) {
            return;
        }
        for(TopicFilterTonalityView view : this.views) {
            view.showError(message);
        }

        this.viewCommands.afterApply(showError1Command);
    }

    @Override
    public void showError(int pStringId) {
        // The int id is carried unchanged into the command and passed back to the view's int
        // overload.
        TopicFilterTonalityView$$State.ShowError2Command showError2Command = new TopicFilterTonalityView$$State.ShowError2Command(pStringId);
        this.viewCommands.beforeApply(showError2Command);
        if (hasNotView()) {
            return;
        }
        for(TopicFilterTonalityView view : this.views) {
            view.showError(pStringId);
        }


        this.viewCommands.afterApply(showError2Command);
    }

    @Override
    public void hideProgress() {
        TopicFilterTonalityView$$State.HideProgressCommand hideProgressCommand = new TopicFilterTonalityView$$State.HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for(TopicFilterTonalityView view : this.views) {
            view.hideProgress();
        }


        this.viewCommands.afterApply(hideProgressCommand);

    }



    @Override
    public void showProgress() {
        // Progress commands carry no arguments, so each new instance holds nothing but its tag and
        // strategy.
        TopicFilterTonalityView$$State.ShowProgressCommand showProgressCommand = new TopicFilterTonalityView$$State.ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for(TopicFilterTonalityView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }





    /**
     * Progress and errors use OneExecutionStateStrategy, so they are shown once and not replayed
     * to a recreated view.
     */
    public class ShowProgressCommand extends ViewCommand<TopicFilterTonalityView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        public void apply(TopicFilterTonalityView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Under its own tag "hideProgress" this is queued apart from showProgress, so both can wait
     * for a view in the order they were called.
     */
    public class HideProgressCommand extends ViewCommand<TopicFilterTonalityView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        public void apply(TopicFilterTonalityView mvpView) {
            mvpView.hideProgress();
        }
    }


    /**
     * The suffix only names the command class for the int overload; the tag passed to the super
     * constructor is still "showError".
     */
    public class ShowError2Command extends ViewCommand<TopicFilterTonalityView> {
        public final int pStringId;

        ShowError2Command(int pStringId) {
            super("showError", OneExecutionStateStrategy.class);
            this.pStringId = pStringId;
        }

        public void apply(TopicFilterTonalityView mvpView) {
            mvpView.showError(this.pStringId);
        }
    }

    public class ShowError1Command extends ViewCommand<TopicFilterTonalityView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void apply(TopicFilterTonalityView mvpView) {
            mvpView.showError(this.message);
        }
    }


    public class ShowErrorCommand extends ViewCommand<TopicFilterTonalityView> {
        public final Throwable pThrowable;
        public final String pMessage;

        ShowErrorCommand(Throwable pThrowable, String pMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.pThrowable = pThrowable;
            this.pMessage = pMessage;
        }

        public void apply(TopicFilterTonalityView mvpView) {
            mvpView.showError(this.pThrowable, this.pMessage);
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier command of this class before adding the new one
     * at the end, so after showTonalities(A) then showTonalities(B) only B is replayed to a view
     * that attaches later.
     */
    public class ShowTonalitiesCommand extends ViewCommand<TopicFilterTonalityView> {
        public final List<TopicFilterTonality> pTonalities;

        ShowTonalitiesCommand(List<TopicFilterTonality> pTonalities) {
            super("showTonalities", AddToEndSingleStrategy.class);
            this.pTonalities = pTonalities;
        }

        public void apply(TopicFilterTonalityView mvpView) {
            mvpView.showTonalities(this.pTonalities);
        }
    }
}
