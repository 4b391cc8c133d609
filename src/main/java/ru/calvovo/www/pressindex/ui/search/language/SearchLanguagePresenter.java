/*
 * Loads the search-language entries from SearchRepository on an io thread and passes them to the
 * view on the main thread, through the Moxy view state. The presenter owns the list that the
 * view's adapter is built from. onFirstViewAttach hands that list over once and starts the first
 * load with the progress view; each later refresh reloads it without that view. Because the
 * composite is cleared before each add, it holds at most the one running request.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.repository.search.models.SearchQueryLanguage;
import ru.calvovo.www.pressindex.repository.search.responses.SearchQueriesLanguageResponse;

public class SearchLanguagePresenter extends MvpPresenter<SearchLanguageView> {

    private List<SearchQueryLanguage> mQueries = new ArrayList<>();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        getViewState().initRecycler(mQueries);
        loadQueriesLanguage(true);
    }

    /**
     * Clears first and drops a load still under way, so every successful load replaces the contents
     * rather than appending to them.
     */
    private void loadQueriesLanguage(boolean pIsNeedShowProgress) {
        mQueries.clear();
        mDisposables.clear();
        getViewState().hideEmptyList();
        if (pIsNeedShowProgress) {
            getViewState().showProgress();
        }

        mDisposables.add(SearchRepository.getInstance().getSearchQueriesLanguage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchLanguageResponseSuccess,
                        this::onSearchLanguageResponseFailure));
    }

    private void onSearchLanguageResponseSuccess(SearchQueriesLanguageResponse pResponse) {
        getViewState().hideProgress();

        // An empty response shows the empty text only if the list holds nothing. A non-empty one
        // of, say, 5 items is appended and reported as 5 inserted rows.
        if (pResponse.getItems().isEmpty()) {
            if(mQueries.isEmpty()) {
                getViewState().showEmptyList();
            }
        } else {
            mQueries.addAll(pResponse.getItems());
            getViewState().showLanguages(pResponse.getItems().size());
        }

    }

    private void onSearchLanguageResponseFailure(Throwable pThrowable) {
        getViewState().hideProgress();

        if(mQueries.isEmpty()) {
            getViewState().showEmptyList();
        }

        // The view gets both the throwable and its localized message, which may be null.
        getViewState().showError(pThrowable ,pThrowable.getLocalizedMessage());
    }

    public void onRefresh() {
        loadQueriesLanguage(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing, rather than clearing, ends the in-flight request and makes the composite drop
        // any subscription added later.
        mDisposables.dispose();
    }
}
