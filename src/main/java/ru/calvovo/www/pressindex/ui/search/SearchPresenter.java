package ru.calvovo.www.pressindex.ui.search;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.repository.search.responses.SearchHistoryResponse;

/**
 * Presenter of the search screen: wires the search field, sets up the tabs and keeps the history
 * list, which is handed to the view once and then only refilled in place.
 */
public class SearchPresenter extends MvpPresenter<SearchView> {

    private List<String> mHistoryQueries = new ArrayList<>();

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().initSearchView((pView, pHasFocus) -> {
            if (pHasFocus) {
                getViewState().showShortcuts();
            } else {
                getViewState().hideShortcuts();
            }
        }, (pView, pActionId, pEvent) -> {
            getViewState().hideShortcuts();
            getViewState().updateContent();
            return true;
        });
        getViewState().initTabLayout();
        getViewState().initHistoryRecycler(mHistoryQueries);
        loadHistory();
    }

    public void loadHistory() {
        getViewState().showProgress();

        SearchRepository.getInstance().getSearchHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchHistorySuccess, this::onSearchHistoryFailure);
    }

    private void onSearchHistorySuccess(SearchHistoryResponse pResponse) {
        getViewState().hideProgress();

        int oldCount = mHistoryQueries.size();
        mHistoryQueries.clear();
        mHistoryQueries.addAll(pResponse.getQueries());
        getViewState().showHistoryQueries(oldCount, mHistoryQueries.size());

        if (mHistoryQueries.isEmpty()) {
            getViewState().showEmptyHistoryQueries();
        } else {
            getViewState().hideEmptyHistoryQueries();
        }
    }

    /**
     * The empty view holds the refresh button, so it is shown when nothing is listed.
     */
    private void onSearchHistoryFailure(Throwable pThrowable) {
        getViewState().hideProgress();

        if (mHistoryQueries.isEmpty()) {
            getViewState().showEmptyHistoryQueries();
        }
        getViewState().showError(pThrowable, pThrowable.getLocalizedMessage());
    }
}
