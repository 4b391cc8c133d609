/*
 * Loads the favorite messages page by page from FavoriteRepository and drives
 * FavoriteMessagesView. mFavorites is handed to the view once, on first attach; after that it is
 * only changed in place, and the view is told which range changed. The first page and refreshes go
 * through loadFavoriteMessages, and later pages go through onLoadMore using the stored next-page
 * URL. Both paths share the same success and failure handlers.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.favorites.FavoriteRepository;
import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;
import ru.calvovo.www.pressindex.repository.favorites.responses.FavoriteMessagesResponse;

public class FavoriteMessagesPresenter extends MvpPresenter<FavoriteMessagesView> {

    private List<FavoriteMessage> mFavorites = new ArrayList<>();
    /**
     * Next-page address from the last response. An empty string means there is no further page.
     */
    private String mNextUrl = "";

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().initFavoriteMessagesRecycler(mFavorites);
        loadFavoriteMessages(true);
    }

    private void loadFavoriteMessages(boolean pIsNeedShowProgress) {
        mFavorites.clear();
        // Clearing the disposables drops any pending page request, so a response from before a
        // refresh cannot append to the new list.
        mDisposables.clear();
        getViewState().hideEmptyList();

        if (pIsNeedShowProgress) {
            getViewState().showProgress();
        }

        mDisposables.add(FavoriteRepository
                .getInstance()
                .getFavoriteMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFavoriteMessagesLoadedSuccess, this::onFavoriteMessagesLoadedFailure));
    }

    private void onFavoriteMessagesLoadedSuccess(FavoriteMessagesResponse pResponse) {
        getViewState().hideProgress();
        // An empty page ends paging. The empty state appears only if nothing was loaded before, so
        // an empty last page keeps the earlier rows visible.
        if (pResponse.getFavoriteMessages().isEmpty()) {
            if (mFavorites.isEmpty()) {
                getViewState().showEmptyList();
            }
            getViewState().disableLoadMore();
        } else {
            // The size is taken before addAll, so the reported range starts at the first new row.
            int size = mFavorites.size();
            mFavorites.addAll(pResponse.getFavoriteMessages());
            getViewState().showFavoriteMessages(size, pResponse.getFavoriteMessages().size());

            if (pResponse.isHasNext()) {
                mNextUrl = pResponse.getNextUrl();
                getViewState().enableLoadMore();
            } else {
                mNextUrl = "";
                getViewState().disableLoadMore();
            }
        }
    }

    private void onFavoriteMessagesLoadedFailure(Throwable pThrowable) {
        getViewState().hideProgress();
        if (mFavorites.isEmpty()) {
            getViewState().showEmptyList();
        }
        // Paging stops after any failure, so another page is requested only after a refresh.
        getViewState().disableLoadMore();

        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }

    public void onLoadMore() {
        if (!mNextUrl.isEmpty()) {
            mDisposables.add(FavoriteRepository
                    .getInstance()
                    .getFavoriteMessagesNextUrl(mNextUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onFavoriteMessagesLoadedSuccess, this::onFavoriteMessagesLoadedFailure));
        } else {
            getViewState().disableLoadMore();
        }
    }

    public void onRefresh() {
        loadFavoriteMessages(false);
    }

    public void onFavoriteMessageClick(FavoriteMessage pFavoriteMessage) {
        // indexOf matches using FavoriteMessage's equals and returns -1 if the item is not in the
        // list, which the fragment treats as no open row.
        getViewState().showMessageDetail(pFavoriteMessage.getId(), mFavorites.indexOf(pFavoriteMessage));
    }

    public void updateItem(int pItemPosition, boolean pIsFavorite) {
        // pItemPosition must lie within mFavorites; otherwise get throws
        // IndexOutOfBoundsException.
        mFavorites.get(pItemPosition).setFavorite(pIsFavorite);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike clear, dispose also rejects any later add, so no request can start after
        // destruction.
        mDisposables.dispose();
    }

}
