/*
 * Supplies a new SearchFilterView$$State on each call, which the presenter's getViewState then
 * uses to reach its views.
 */
package ru.calvovo.www.pressindex.ui.search.filters;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SearchFilterPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new SearchFilterView$$State();
	}
}
