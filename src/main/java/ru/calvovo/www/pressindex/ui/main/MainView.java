/*
 * Lists the screen operations MainPresenter asks of the main screen, on top of BaseView's error
 * and progress calls; MainActivity implements them and MainView$$State queues them.
 */
package ru.calvovo.www.pressindex.ui.main;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface MainView extends BaseView {
    void showTopicsLoadingProgress();
    void hideTopicsLoadingProgress();
    void enableTitleClickable();
    void disableTitleClickable();
    void setCustomTitle(@StringRes int pTitle);
    void setCustomTopicSubtitle(String pSubtitle);
    void showFragment(Fragment pFragment);
    void setToolbarElevation();
    void removeToolbarElevation();
    void sendTopicSelectedBroadcast();
    void sendTopicsLoadingFailureBroadcast();
}
