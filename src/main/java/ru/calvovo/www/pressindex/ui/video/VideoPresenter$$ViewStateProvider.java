/*
 * Gives Moxy a new VideoView$$State, the queue through which VideoPresenter's getViewState() calls
 * pass.
 */
package ru.calvovo.www.pressindex.ui.video;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class VideoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VideoView$$State();
    }
}
