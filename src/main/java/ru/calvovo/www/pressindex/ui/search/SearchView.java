/*
 * Lists the calls a search screen accepts: setting up the search field, tabs and history list,
 * showing or hiding shortcuts and history, and counted history updates.
 */
package ru.calvovo.www.pressindex.ui.search;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface SearchView extends BaseView {

    void initSearchView(View.OnFocusChangeListener pFocusChangeListener, TextView.OnEditorActionListener pEditorActionListener);

    void initTabLayout();

    void showShortcuts();

    void hideShortcuts();

    void updateContent();

    void initHistoryRecycler(List<String> pHistoryQueries);

    void showEmptyHistoryQueries();

    void hideEmptyHistoryQueries();

    void showHistoryQueriesView();

    void hideHistoryQueriesView();

    /**
     * Both counts travel together in one call.
     */
    void showHistoryQueries(int pOldCount, int pNewCount);
}
