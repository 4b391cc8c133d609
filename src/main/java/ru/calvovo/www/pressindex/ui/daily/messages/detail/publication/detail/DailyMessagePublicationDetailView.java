/*
 * Declares the screen operations the detail presenter drives beyond those in BaseView and marks
 * all of them one-execution: each call reaches a view at most once, and waits in a queue when no
 * view is attached.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail.publication.detail;

import androidx.annotation.NonNull;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.calvovo.www.pressindex.repository.daily.models.DailyMessagePublication;
import ru.calvovo.www.pressindex.ui.base.BaseView;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface DailyMessagePublicationDetailView extends BaseView {

    void showEmpty();

    void hideEmpty();

    void showDailyMessagePublicationDetail(@NonNull DailyMessagePublication pDailyMessagePublication);

    /**
     * pZoom is the text zoom percent that the presenter has just stored.
     */
    void changeZoom(int pZoom);

    void disableReduceZoom();

    void enableReduceZoom();

    void disableIncreaseZoom();

    void enableIncreaseZoom();

    void showVideo(String pVideoUrl);

    void setFavoriteStatus(boolean pFavoriteStatus);

    void sendMessageToEmail(@NonNull DailyMessagePublication pDailyMessagePublication);

}
