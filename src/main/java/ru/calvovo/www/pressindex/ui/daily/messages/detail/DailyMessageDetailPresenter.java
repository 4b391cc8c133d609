/*
 * Loads one daily message with the first page of its publications and drives the detail screen
 * through a Moxy view state. A load zips the detail request with the first publications request,
 * runs both on the io scheduler, and delivers on the main thread. The zip function appends the
 * publications and records the next page URL before the success handler runs. The publications
 * list is shared with the activity's adapter, so each change here is followed by a matching view
 * notification. mNextUrl holds the pending page URL, with empty meaning no more pages, and it
 * decides whether load more stays enabled. Text zoom moves in steps of 10 and is saved in
 * ApplicationRepository.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.repository.daily.DailyRepository;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessage;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessagePublication;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessageDetailResponse;
import ru.calvovo.www.pressindex.repository.daily.responses.DailyMessagePublicationsResponse;

public class DailyMessageDetailPresenter extends MvpPresenter<DailyMessageDetailView> {

    private String mDailyMessageId;

    private DailyMessage mDailyMessage;

    /**
     * This same instance is handed to the activity's adapter, so it is cleared and appended to,
     * never replaced.
     */
    private List<DailyMessagePublication> mDailyMessagePublications = new ArrayList<>();

    /**
     * An empty string means there is no further page. It is never null, so isEmpty checks are
     * enough.
     */
    private String mNextUrl = "";

    /**
     * The text zoom percentage, seeded from the saved value so the first step starts where the
     * last session ended.
     */
    private int mZoom;

    public DailyMessageDetailPresenter(String pDailyMessageId) {
        mDailyMessageId = pDailyMessageId;
        mZoom = ApplicationRepository.getInstance().getTextZoom();
    }

    public List<DailyMessagePublication> getDailyMessagePublications() {
        return mDailyMessagePublications;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Moxy calls this only for the presenter's first attached view, so a recreated activity
        // keeps the loaded data instead of loading again.
        loadDailyMessageDetail();
    }

    private void loadDailyMessageDetail() {
        // The size is captured before clearing so clearRecycler removes exactly those rows. For
        // example, 25 loaded items lead to removing 25 rows from position 0.
        int size = mDailyMessagePublications.size();
        mDailyMessagePublications.clear();
        getViewState().clearRecycler(size);
        getViewState().hideEmpty();
        // Zip waits for both requests. If either fails, the failure handler runs and the list
        // stays empty.
        Observable.zip(DailyRepository.getInstance().getDailyMessageDetail(mDailyMessageId).observeOn(AndroidSchedulers.mainThread()),
                DailyRepository.getInstance().getDailyMessagePublications(mDailyMessageId).observeOn(AndroidSchedulers.mainThread()),
                (pDailyMessageDetailResponse, pDailyMessagePublicationResponse) -> {
            // This runs on the main thread, where the adapter reads the list, and the success
            // handler tells the view in the same step, so no layout comes between.
            mDailyMessagePublications.addAll(pDailyMessagePublicationResponse.getDailyMessagePublications());
            if (pDailyMessagePublicationResponse.isHasNext()) {
                mNextUrl = pDailyMessagePublicationResponse.getNextUrl();
            } else {
                mNextUrl = "";
            }
            return pDailyMessageDetailResponse;
        }).subscribeOn(Schedulers.io())
                .subscribe(
                        pResponse -> onDailyMessageDetailLoadedSuccess(pResponse),
                        pThrowable -> onDailyMessageDetailLoadedFailure(pThrowable));
    }

    private void onDailyMessageDetailLoadedSuccess(DailyMessageDetailResponse pResponse) {
        getViewState().hideProgress();
        // A response without a message shows the empty state and skips the publications and load
        // more updates.
        if (pResponse.getDailyMessage() == null) {
            getViewState().showEmpty();
        } else {
            mDailyMessage = pResponse.getDailyMessage();
            getViewState().showDailyMessageDetail(mDailyMessage);
            if (!mDailyMessagePublications.isEmpty()) {
                // The first page always starts at 0, and the total shown comes from the message,
                // not from the list size.
                getViewState().showDailyMessagePublications(0, mDailyMessagePublications.size(), mDailyMessage.getPublicationsCount());
            } else {
                getViewState().showEmptyMessagePublications();
            }
            if (!mNextUrl.isEmpty()) {
                getViewState().enableLoadMore();
            } else {
                getViewState().disableLoadMore();
            }
        }
    }

    private void onDailyMessageDetailLoadedFailure(Throwable pThrowable) {
        getViewState().hideProgress();
        getViewState().showEmpty();
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    void onRefresh() {
        loadDailyMessageDetail();
    }

    void onReduceZoom() {
        // The value is saved and applied first, then checkZoomLimit updates both buttons.
        mZoom -= CONST.FONT_MOVING_ZOOM_PERCENT;
        ApplicationRepository.getInstance().setTextZoom(mZoom);
        getViewState().changeZoom(mZoom);
        checkZoomLimit();
    }

    void onIncreaseZoom() {
        mZoom += CONST.FONT_MOVING_ZOOM_PERCENT;
        ApplicationRepository.getInstance().setTextZoom(mZoom);
        getViewState().changeZoom(mZoom);
        checkZoomLimit();
    }

    /**
     * Limits are checked after each step. Starting at 100, five reductions reach 50 and disable
     * reduce; five increases reach 150 and disable increase.
     */
    private void checkZoomLimit() {
        if (mZoom <= CONST.CONTENT_FONT_MIN_PERCENT) {
            getViewState().disableReduceZoom();
        } else {
            getViewState().enableReduceZoom();
        }

        if (mZoom >= CONST.CONTENT_FONT_MAX_PERCENT) {
            getViewState().disableIncreaseZoom();
        } else {
            getViewState().enableIncreaseZoom();
        }
    }

    public void onLoadMore() {
        // With no next URL, the scroll listener is detached so it stops calling here.
        if (!mNextUrl.isEmpty()) {
            DailyRepository.getInstance().getDailyMessagePublicationsNextPage(mNextUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onDailyMessagePublicationsLoadedSuccess,
                            pThrowable -> onDailyMessagePublicationsLoadedFailure(pThrowable));
        } else {
            getViewState().disableLoadMore();
        }
    }

    public void onDailyMessagePublicationsLoadedSuccess(DailyMessagePublicationsResponse pResponse) {
        // An empty page ends paging even if more pages were announced earlier.
        if (pResponse.getDailyMessagePublications().isEmpty()) {
            getViewState().disableLoadMore();
        } else {
            // New items are inserted at the old size. For example, 20 existing items plus 10 new
            // ones notify (20, 10).
            int positionStart = mDailyMessagePublications.size();
            mDailyMessagePublications.addAll(pResponse.getDailyMessagePublications());
            getViewState().showDailyMessagePublications(positionStart, pResponse.getDailyMessagePublications().size(), mDailyMessage.getPublicationsCount());
            if (pResponse.isHasNext()) {
                mNextUrl = pResponse.getNextUrl();
                getViewState().enableLoadMore();
            } else {
                mNextUrl = "";
                getViewState().disableLoadMore();
            }
        }
    }

    private void onDailyMessagePublicationsLoadedFailure(Throwable pThrowable) {
        getViewState().hideProgress();
        // Detaching the listener stops scrolling from retrying until a refresh re-enables it.
        getViewState().disableLoadMore();
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    public void onMessagePublicationClick(DailyMessagePublication pPublication) {
        // The row position comes from indexOf on the shared list. If the item is not found it is
        // -1, which the activity treats as nothing pending.
        getViewState().showMessagePublicationDetail(mDailyMessage.getId(), pPublication.getId(), mDailyMessagePublications.indexOf(pPublication));
    }

    public void updateItem(int pItemPosition, boolean pIsFavorite) {
        // pItemPosition must be a valid index in the current list.
        mDailyMessagePublications.get(pItemPosition).setFavorite(pIsFavorite);
    }

    void onSendEmail() {
        getViewState().sendDailyMessageToEmail(mDailyMessage);
    }
}
