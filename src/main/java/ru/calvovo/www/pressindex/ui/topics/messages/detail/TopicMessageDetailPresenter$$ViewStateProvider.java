/*
 * Supplies the presenter with a new TopicMessageDetailView$$State, which records each view command
 * and passes it on to the views.
 */
package ru.calvovo.www.pressindex.ui.topics.messages.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicMessageDetailPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TopicMessageDetailView$$State();
    }
}
