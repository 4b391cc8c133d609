/*
 * Gives Moxy a new TopicFilterTonalityView$$State for the presenter, so its view calls pass
 * through a state that can replay them.
 */
package ru.calvovo.www.pressindex.ui.topics.filters.tonality;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TopicFilterTonalityPresenter$$ViewStateProvider extends ViewStateProvider {
    public TopicFilterTonalityPresenter$$ViewStateProvider() {
        super();
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TopicFilterTonalityView$$State();
    }
}
