/*
 * Loads the stories of the topic selected in TopicsRepository page by page and drives
 * TopicStoriesView through its view state. A full load clears the list and requests the first
 * page. Each successful page is appended and reported as an inserted range, and the next-page URL
 * it carries is kept for onLoadMore. Requests run on the io scheduler and deliver results on the
 * main thread. Every subscription is held in one CompositeDisposable, which a reload clears and
 * onDestroy disposes.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.TopicStory;
import ru.calvovo.www.pressindex.repository.topics.responses.TopicStoriesResponse;

public class TopicStoriesPresenter extends MvpPresenter<TopicStoriesView> {

    /**
     * Handed to the fragment's adapter by getTopicStories; this class only appends to it and
     * clears it.
     */
    private List<TopicStory> mTopicStoryList = new ArrayList<>();
    /**
     * An empty value means there is no further page; it is set from each page that reports
     * hasNext.
     */
    private String mNextUrl = "";
    /**
     * Taken from the first page of a load and passed along with every story click.
     */
    private String mState = "";
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public List<TopicStory> getTopicStories() {
        return mTopicStoryList;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadTopicStories(true);
    }

    public void refreshTopicStories() {
        // Reloads without the full-screen progress, since the fragment shows the swipe spinner
        // instead.
        loadTopicStories(false);
    }

    private void loadTopicStories(boolean pIsNeedShowProgress) {
        // With no topic selected (id 0) nothing is loaded and the view keeps its current state;
        // only the progress is hidden.
        if (TopicsRepository.getInstance().getSelectedTopicId() == 0) {
            getViewState().hideProgress();
            return;
        }

        // Cleared before the request, so a success appends from index zero and showStories
        // broadcasts the new count; a page still loading for the old list is dropped.
        mTopicStoryList.clear();
        mDisposables.clear();
        getViewState().hideEmptyList();
        if (pIsNeedShowProgress) {
            getViewState().showProgress();
        }
        // The first page is requested with a null argument; later pages use the saved next-page
        // URL.
        mDisposables.add(TopicsRepository.getInstance().getTopicStories(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTopicStoriesLoadedSuccess,
                        this::onTopicStoriesLoadedFailure));
    }

    /**
     * Handles first and later pages alike, using the list size before the append as the insert
     * position. With 20 stories shown, a page of 10 is appended and reported as showStories(20,
     * 10, count).
     */
    private void onTopicStoriesLoadedSuccess(TopicStoriesResponse pResponse) {
        getViewState().hideProgress();
        // An empty page shows the empty text only if nothing was loaded before, and stops paging
        // in either case.
        if (pResponse.getTopicStories().isEmpty()) {
            if (mTopicStoryList.isEmpty()) {
                getViewState().showEmptyList();
            }
            getViewState().disableLoadMore();
        } else {
            if (mTopicStoryList.isEmpty()) {
                // Only the first non-empty page of a load sets mState.
                mState = pResponse.getState();
            }
            int startIndex = mTopicStoryList.size();
            mTopicStoryList.addAll(pResponse.getTopicStories());
            getViewState().showStories(startIndex, pResponse.getTopicStories().size(), pResponse.getStoriesCount());
            // hasNext decides whether the scroll listener stays attached; without it mNextUrl is
            // emptied so onLoadMore stops requesting.
            if (pResponse.isHasNext()) {
                mNextUrl = pResponse.getNextUrl();
                getViewState().enableLoadMore();
            } else {
                mNextUrl = "";
                getViewState().disableLoadMore();
            }
        }
    }

    /**
     * Keeps any stories already shown and shows the empty text only when there are none. It also
     * stops paging until the next reload and reports the error with its localized message.
     */
    private void onTopicStoriesLoadedFailure(Throwable pThrowable) {
        getViewState().hideProgress();
        if (mTopicStoryList.isEmpty()) {
            getViewState().showEmptyList();
        }
        getViewState().disableLoadMore();
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    /**
     * Called by the fragment's scroll listener. With no next URL it detaches the listener instead
     * of sending a request.
     */
    public void onLoadMore() {
        if (!mNextUrl.isEmpty()) {
            mDisposables.add(TopicsRepository.getInstance().getTopicStoryNextPage(mNextUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onTopicStoriesLoadedSuccess,
                            this::onTopicStoriesLoadedFailure));
        } else {
            getViewState().disableLoadMore();
        }
    }

    public void onTopicStoryClick(TopicStory pStory) {
        getViewState().showStoryDetail(pStory.getId(), mState);
    }

    public void onRefresh() {
        refreshTopicStories();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose cancels any request still running, so no callback reaches the view state after
        // the presenter is destroyed.
        mDisposables.dispose();
    }

}
