/*
 * Gives Moxy a fresh SearchMessageDetailView$$State object, which the presenter's getViewState()
 * returns.
 */
package ru.calvovo.www.pressindex.ui.search.messages.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SearchMessageDetailPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchMessageDetailView$$State();
    }

}
