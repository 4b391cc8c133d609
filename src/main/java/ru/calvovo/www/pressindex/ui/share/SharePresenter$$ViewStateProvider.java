/*
 * Supplies a new ShareView$$State, which Moxy uses as SharePresenter's view state, so every
 * getViewState call in the presenter goes through it.
 */
package ru.calvovo.www.pressindex.ui.share;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SharePresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ShareView$$State();
	}
}
