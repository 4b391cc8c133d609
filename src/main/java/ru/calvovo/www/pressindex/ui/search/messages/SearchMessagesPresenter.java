/*
 * Presents search results for one fixed search type and keeps them in a single list that the view
 * also holds. onQueryUpdate and onRefresh run loadSearchMessages, which first clears the list, the
 * next-page URL, pending requests and the view's rows, and then fetches the first page. The fetch
 * runs on the io scheduler and delivers on the main thread. First pages and later pages both end
 * in the same success and failure handlers. Each page is appended there, and the view is told
 * which range of rows was added. onLoadMore follows the stored next URL until the response reports
 * no more pages.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;
import ru.calvovo.www.pressindex.repository.search.responses.SearchResponse;

public class SearchMessagesPresenter extends MvpPresenter<SearchMessagesView> {

    /**
     * Fixed when the presenter is built and sent with every first-page request; later pages go
     * only by the next URL.
     */
    private String mSearchType = "";

    /**
     * The view receives this same instance in the constructor. The field is only cleared and
     * appended, never reassigned, so the view's positions keep matching it.
     */
    private List<SearchMessage> mSearchMessages = new ArrayList<>();

    private String mQuery = "";
    /**
     * An empty value means there is no further page, and onLoadMore then only disables loading
     * more.
     */
    private String mNextUrl = "";
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public SearchMessagesPresenter(String pSearchType) {
        mSearchType = pSearchType;
        getViewState().initSearchMessagesRecycler(mSearchMessages);
    }

    private void loadSearchMessages(boolean pIsNeedShowProgress) {
        // The count is read before clearing so the view removes exactly the rows it had; with 20
        // rows shown it gets clearRecycler(20).
        int size = mSearchMessages.size();
        mSearchMessages.clear();
        mNextUrl = "";
        mDisposables.clear();
        getViewState().clearRecycler(size);
        getViewState().hideEmptyList();

        if (pIsNeedShowProgress)
            getViewState().showProgress();

        // The next-page URL and a page still under way belonged to the previous result set, so
        // both were dropped above.
        mDisposables.add(SearchRepository.getInstance().getSearchMessages(mQuery, mSearchType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchMessagesLoadedSuccess, this::onSearchMessagesLoadedFailure));
    }

    /**
     * An empty page after earlier pages keeps the rows already shown and only stops loading more.
     */
    private void onSearchMessagesLoadedSuccess(SearchResponse pResponse) {
        getViewState().hideProgress();
        if (pResponse.getSearchMessages().isEmpty()) {
            if (mSearchMessages.isEmpty()) {
                getViewState().showEmptyList();
            }
            getViewState().disableLoadMore();
        } else {
            // The start offset is the old size, so 20 rows plus a page of 10 gives
            // showSearchedMessages(20, 10, amount).
            int size = mSearchMessages.size();
            mSearchMessages.addAll(pResponse.getSearchMessages());
            getViewState().showSearchedMessages(size, pResponse.getSearchMessages().size(), pResponse.getAmount());
            if (pResponse.isHasNext()) {
                mNextUrl = pResponse.getNextUrl();
                getViewState().enableLoadMore();
            } else {
                mNextUrl = "";
                getViewState().disableLoadMore();
            }
        }
    }

    private void onSearchMessagesLoadedFailure(Throwable pThrowable) {
        getViewState().hideProgress();

        // A failed next page keeps the rows already loaded; the empty state appears only when
        // nothing was loaded.
        if (mSearchMessages.isEmpty()) {
            getViewState().showEmptyList();
        }
        getViewState().disableLoadMore();

        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    public void onLoadMore() {
        if (!mNextUrl.isEmpty()) {
            mDisposables.add(SearchRepository.getInstance().getSearchMessagesNextUrl(mNextUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSearchMessagesLoadedSuccess, this::onSearchMessagesLoadedFailure));
        } else {
            getViewState().disableLoadMore();
        }
    }

    public void onRefresh() {
        onRefresh(false);
    }

    /**
     * Nothing is loaded while the query is empty, which includes before the first onQueryUpdate;
     * then only the refresh spinner is stopped.
     */
    public void onRefresh(boolean pIsNeedShow) {
        if (!TextUtils.isEmpty(mQuery)) {
            loadSearchMessages(pIsNeedShow);
        } else {
            getViewState().hideProgress();
        }
    }

    /**
     * A null query keeps the previous one. Unlike onRefresh, this reloads even when the query is
     * empty.
     */
    public void onQueryUpdate(String pQuery) {
        if (pQuery != null)
            mQuery = pQuery;

        loadSearchMessages(true);
    }

    public void onSearchMessageClick(SearchMessage pSearchMessage) {
        // indexOf matches by equals and returns -1 when the message is not in the list.
        getViewState().showMessageDetail(pSearchMessage.getId(), mSearchMessages.indexOf(pSearchMessage));
    }

    public void updateItem(int pItemPosition, boolean pIsFavorite) {
        // The position indexes the shared list, which has the same order as the view's rows.
        mSearchMessages.get(pItemPosition).setFavorite(pIsFavorite);
    }

}
