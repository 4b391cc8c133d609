/*
 * Gives Moxy a new SearchLanguageView$$State to stand between SearchLanguagePresenter and its
 * attached views.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SearchLanguagePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchLanguageView$$State();
    }
}
