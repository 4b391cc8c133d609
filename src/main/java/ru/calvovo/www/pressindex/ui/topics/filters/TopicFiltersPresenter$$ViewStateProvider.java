/*
 * Gives the presenter a TopicFiltersView$$State, which is what getViewState returns and which
 * relays calls to the attached views.
 */
package ru.calvovo.www.pressindex.ui.topics.filters;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicFiltersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TopicFiltersView$$State();
    }
}
