/*
 * Loads a topic story and its messages through TopicsRepository and drives TopicStoryDetailView,
 * with requests running on the io scheduler and results coming back on the main thread. The first
 * view attach and each refresh reload the story, clearing the shared message list first. Further
 * pages are fetched through the next URL kept in mNextUrl and appended to the same list. Text zoom
 * is read from and written to ApplicationRepository in steps of 10, and the menu limits are
 * recomputed after each change.
 */
package ru.calvovo.www.pressindex.ui.topics.stories.detail;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;
import ru.calvovo.www.pressindex.repository.topics.models.TopicStory;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicMessagesResponse;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicStoryResponse;

public class TopicStoryDetailPresenter extends MvpPresenter<TopicStoryDetailView> {

    private TopicStory mTopicStory;
    private String mTopicStoryId;
    /**
     * Passed on to message detail screens, and replaced by the response state when a page arrives
     * while the list is empty.
     */
    private String mState;
    /**
     * Shared with the activity's adapter through getTopicStoryMessages; it is changed here and the
     * change is then announced to the view.
     */
    private List<TopicMessage> mStoryTopicMessages;
    /**
     * An empty string means there is no further page to load.
     */
    private String mNextUrl;
    /**
     * Seeded from the text zoom stored in ApplicationRepository.
     */
    private int mZoom;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    TopicStoryDetailPresenter(
            String pTopicStoryId,
            String pState
    ) {
        mStoryTopicMessages = new ArrayList<>();
        mNextUrl = "";
        mTopicStoryId = pTopicStoryId;
        mState = pState;
        mZoom = ApplicationRepository.getInstance().getTextZoom();
    }

    public List<TopicMessage> getTopicStoryMessages() {
        return mStoryTopicMessages;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadTopicStoryDetail();
    }

    private void loadTopicStoryDetail() {
        // The old size is read before clearing so clearRecycler can tell the adapter how many rows
        // went away; for example, 25 cleared rows give notifyItemRangeRemoved(0, 25).
        int size = mStoryTopicMessages.size();
        mStoryTopicMessages.clear();
        // A story or page still loading for the old list is dropped.
        mDisposables.clear();
        getViewState().clearRecycler(size);
        getViewState().hideEmpty();
        mDisposables.add(TopicsRepository.getInstance()
                .getTopicStoryDetail(mTopicStoryId, mState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTopicStoryDetailLoadedSuccess,
                        this::onTopicStoryDetailLoadedFailure));
    }

    private void onTopicStoryDetailLoadedSuccess(TopicStoryResponse pResponse) {
        getViewState().hideProgress();
        // A response without a story shows the empty view and leaves the list and paging state
        // untouched.
        if (pResponse.getStory() == null) {
            getViewState().showEmpty();
        } else {
            mTopicStory = pResponse.getStory();
            getViewState().showTopicStoryDetail(mTopicStory);
            if (mTopicStory.getStoryTopicMessages() != null && !mTopicStory.getStoryTopicMessages().isEmpty()) {
                mStoryTopicMessages.addAll(mTopicStory.getStoryTopicMessages());
                // Rows are inserted from 0 with the full count, while the header count uses the
                // story's total, which may be larger than the number of rows loaded so far.
                getViewState().showStoryMessages(0, mStoryTopicMessages.size(), mTopicStory.getAmountMessages());
            } else {
                getViewState().showEmptyStoryMessages();
            }
            // Paging is enabled only when the story carries a next URL for its messages.
            if (!TextUtils.isEmpty(mTopicStory.getStoryMessagesNextUrl())) {
                mNextUrl = mTopicStory.getStoryMessagesNextUrl();
                getViewState().enableLoadMore();
            } else {
                mNextUrl = "";
                getViewState().disableLoadMore();
            }
        }
    }

    private void onTopicStoryDetailLoadedFailure(Throwable pThrowable) {
        getViewState().hideProgress();
        // Shows the empty view when the list holds no messages, then reports the error.
        if (mStoryTopicMessages.isEmpty()) {
            getViewState().showEmpty();
        }
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    void onRefresh() {
        loadTopicStoryDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposables.dispose();
    }

    void onReduceZoom() {
        // For example, from 60 one reduce gives 50, which is stored, applied and then disables
        // further reduction; increasing from 140 to 150 likewise disables increase.
        mZoom = mZoom - CONST.FONT_MOVING_ZOOM_PERCENT;
        ApplicationRepository.getInstance().setTextZoom(mZoom);
        getViewState().changeZoom(mZoom);
        checkZoomLimit();
    }

    void onIncreaseZoom() {
        mZoom = mZoom + CONST.FONT_MOVING_ZOOM_PERCENT;
        ApplicationRepository.getInstance().setTextZoom(mZoom);
        getViewState().changeZoom(mZoom);
        checkZoomLimit();
    }

    /**
     * The bounds are inclusive: 50 or below disables reduce, 150 or above disables increase, and
     * any other value re-enables the item.
     */
    void checkZoomLimit() {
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
        // With no next URL the call only turns paging off, so a stray scroll event sends no
        // request.
        if (!mNextUrl.isEmpty()) {
            mDisposables.add(TopicsRepository.getInstance()
                    .getStoryMessagesNextPage(mNextUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTopicMessagesLoadedSuccess,
                            this::onTopicMessagesLoadedFailure));
        } else {
            getViewState().disableLoadMore();
        }
    }

    public void onStoryMessageClick(TopicMessage pTopicMessage) {
        // The position passed on is the message's index in the list, or -1 when it is not found,
        // which the activity treats as nothing to update.
        getViewState().showMessageDetail(
                pTopicMessage.getId(),
                mState,
                mStoryTopicMessages.indexOf(pTopicMessage));
    }

    public void updateItem(int pItemPosition, boolean pIsFavorite) {
        // pItemPosition must be a valid index in the current list, otherwise get throws, for
        // example after a refresh has shortened it.
        mStoryTopicMessages.get(pItemPosition).setFavorite(pIsFavorite);
    }

    private void onTopicMessagesLoadedSuccess(TopicMessagesResponse pResponse) {
        getViewState().hideProgress();
        // An empty page ends paging without touching the list.
        if (pResponse.getTopicMessages().isEmpty()) {
            getViewState().disableLoadMore();
        } else {
            if (mStoryTopicMessages.isEmpty()) {
                mState = pResponse.getState();
            }
            // The size before appending is where insertion starts; for example, 20 rows plus a
            // page of 10 notify rows 20 to 29. The header count still comes from mTopicStory,
            // which this path reads.
            int size = mStoryTopicMessages.size();
            mStoryTopicMessages.addAll(pResponse.getTopicMessages());
            getViewState().showStoryMessages(size, pResponse.getTopicMessages().size(), mTopicStory.getAmountMessages());
            // The page's hasNext flag, not the URL, decides whether paging continues.
            if (pResponse.isHasNext()) {
                mNextUrl = pResponse.getNextUrl();
                getViewState().enableLoadMore();
            } else {
                mNextUrl = "";
                getViewState().disableLoadMore();
            }
        }
    }

    private void onTopicMessagesLoadedFailure(Throwable pThrowable) {
        getViewState().hideProgress();
        // A failed page turns paging off, and the next successful reload can turn it back on.
        getViewState().disableLoadMore();
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    void onSendEmail() {
        // Hands the loaded story to the view for sharing; mTopicStory is null until a story has
        // loaded.
        getViewState().sendStoryToEmail(mTopicStory);
    }
}
