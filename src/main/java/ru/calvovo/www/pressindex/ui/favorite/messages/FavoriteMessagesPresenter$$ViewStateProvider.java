/*
 * Gives Moxy the FavoriteMessagesView$$State that records commands sent to this presenter's view.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FavoriteMessagesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FavoriteMessagesView$$State();
    }
}
