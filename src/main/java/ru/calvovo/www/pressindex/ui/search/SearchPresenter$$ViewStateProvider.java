/*
 * Supplies a new SearchView$$State, which Moxy uses as SearchPresenter's view state, so every
 * getViewState call in the presenter goes through it.
 */
package ru.calvovo.www.pressindex.ui.search;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SearchPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new SearchView$$State();
	}
}
