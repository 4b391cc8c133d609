/*
 * Supplies the search-messages presenter with its view state: each call returns a new
 * SearchMessagesView$$State, which queues view commands and sends them on to the attached views.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SearchMessagesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchMessagesView$$State();
    }
}
