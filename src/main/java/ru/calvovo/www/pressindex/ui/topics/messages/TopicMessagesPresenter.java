/*
 * Loads the selected topic's messages page by page and tells the view what changed. A full load
 * requests the first page, and later pages follow the next-page URL from each response. Both go
 * through one success handler that appends to the list and reports the inserted range. The first
 * page's state is kept for the detail screen, and all requests share one disposable set.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicMessagesResponse;

public class TopicMessagesPresenter extends MvpPresenter<TopicMessagesView> {

    /**
     * Returned as is by getTopicMessages, and the view's adapter is built on it.
     */
    private List<TopicMessage> mTopicMessageList = new ArrayList<>();
    /**
     * Empty means there is no further page, and onLoadMore then only turns paging off.
     */
    private String mNextUrl = "";
    private String mState = "";
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public List<TopicMessage> getTopicMessages() {
        return mTopicMessageList;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadTopicMessages(true);
    }

    private void loadTopicMessages(boolean pIsNeedShowProgress) {
        // A selected topic id of 0 means nothing is selected; the list is left untouched and only
        // the progress is hidden.
        if (TopicsRepository.getInstance().getSelectedTopicId() == 0) {
            getViewState().hideProgress();
            return;
        }
        // Cleared before the request, so the success handler sees an empty list and treats the
        // result as a first page; a page still loading for the old list is dropped.
        mTopicMessageList.clear();
        mDisposables.clear();
        getViewState().hideEmptyList();
        if (pIsNeedShowProgress) {
            getViewState().showProgress();
        }
        mDisposables.add(TopicsRepository.getInstance().
                getTopicMessages(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTopicMessagesLoadedSuccess, this::onTopicMessagesLoadedFailure));
    }

    private void onTopicMessagesLoadedSuccess(TopicMessagesResponse response) {
        getViewState().hideProgress();
        // An empty page ends paging. The empty placeholder appears only when nothing was loaded
        // before, so an empty last page keeps the existing rows.
        if (response.getTopicMessages().isEmpty()) {
            if (mTopicMessageList.isEmpty()) {
                getViewState().showEmptyList();
            }
            getViewState().disableLoadMore();
        } else {
            // Only the first page's state is kept.
            if (mTopicMessageList.isEmpty()) {
                mState = response.getState();
            }
            // The old size is the insert position: 20 rows plus a page of 10 gives
            // showMessages(20, 10, total).
            int size = mTopicMessageList.size();
            mTopicMessageList.addAll(response.getTopicMessages());
            getViewState().showMessages(size, response.getTopicMessages().size(), response.getPublicationsCount());
            if (response.isHasNext()) {
                mNextUrl = response.getNextUrl();
                getViewState().enableLoadMore();
            } else {
                mNextUrl = "";
                getViewState().disableLoadMore();
            }
        }
    }

    private void onTopicMessagesLoadedFailure(Throwable pThrowable) {
        getViewState().hideProgress();
        // As with an empty page, a failure stops paging and keeps the rows already shown.
        if (mTopicMessageList.isEmpty()) {
            getViewState().showEmptyList();
        }
        getViewState().disableLoadMore();
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    public void onLoadMore() {
        if (!mNextUrl.isEmpty()) {
            mDisposables.add(TopicsRepository.getInstance()
                    .getTopicMessageNextPage(mNextUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTopicMessagesLoadedSuccess, this::onTopicMessagesLoadedFailure));
        } else {
            getViewState().disableLoadMore();
        }
    }

    public void onRefresh() {
        loadTopicMessages(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike clear, dispose also cancels anything added afterwards.
        mDisposables.dispose();
    }

    public void onTopicMessageClick(TopicMessage pTopicMessage) {
        // indexOf compares with equals and yields -1 for a message not in the list, and the
        // fragment then records no pending update.
        getViewState().showMessageDetail(pTopicMessage.getId(), mState, mTopicMessageList.indexOf(pTopicMessage));
    }

    public void updateItem(int pItemPosition, boolean pIsFavorite) {
        // The position must index the current list, since get throws for one outside it.
        mTopicMessageList.get(pItemPosition).setFavorite(pIsFavorite);
    }
}
