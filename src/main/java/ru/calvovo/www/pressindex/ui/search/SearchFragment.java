/*
 * Runs the search screen: a query line with optional operator buttons, a history list shown while
 * the query is empty, and a three-tab pager of results. SearchPresenter drives it through the
 * SearchView methods, and the fragment forwards user actions back to it. Once the query is
 * non-empty, updateContent hides the history and announces the text by broadcast rather than
 * calling the result tabs directly. Tapping a history row copies that query into the field and
 * runs the same update.
 */
package ru.calvovo.www.pressindex.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseFragment;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.extensions.CloseKeyboardEditText;
import ru.calvovo.www.pressindex.ui.search.filters.SearchFilterActivity;
import ru.calvovo.www.pressindex.ui.search.language.SearchLanguageActivity;

public class SearchFragment extends BaseFragment implements SearchView, ItemClick<String> {

    @BindView(R.id.search_view) View mSearchView;
    @BindView(R.id.shortcuts) View mShortcutsView;
    @BindView(R.id.search_edit_text) CloseKeyboardEditText mSearchEdit;
    @BindView(R.id.pager_search) ViewPager mPager;
    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.recycler_history_queries) RecyclerView mHistoryQueriesRecycler;
    @BindView(R.id.empty_history_queries) View mEmptyHistoryQueries;
    @BindView(R.id.progress) View mProgress;


    /**
     * The instance is assigned by the presenters binder and is never constructed here.
     */
    @InjectPresenter
    SearchPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, and the filter item would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void initSearchView(View.OnFocusChangeListener pFocusChangeListener, TextView.OnEditorActionListener pEditorActionListener) {
        mSearchEdit.setFocusLayout(mSearchView);
        mSearchEdit.setOnFocusChangeListener(pFocusChangeListener);
        mSearchEdit.setOnEditorActionListener(pEditorActionListener);
    }

    @Override
    public void initTabLayout() {
        mPager.setAdapter(new SearchPagerAdapter(getChildFragmentManager()));
        // With three tabs, a limit of 2 keeps every other page alive from any position, so
        // switching tabs does not recreate the result fragments.
        mPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mPager);
    }

    /**
     * Each operator button inserts its own label at the cursor. For example, with text "cat dog"
     * and the cursor at 3, the label formatted through space_format goes in at index 3, and the
     * cursor then moves to the end.
     */
    @OnClick({R.id.btn_and, R.id.btn_close_bracket, R.id.btn_not, R.id.btn_open_bracket, R.id.btn_or})
    @Optional
    public void onSearchQueryClick(View view){
        Button button = (Button) view;
        mSearchEdit.setText(getSupplementedQuery(mSearchEdit.getText().toString(),
                button.getText().toString(), mSearchEdit.getSelectionStart()));
        setCursorToEnd();
    }

    @OnClick(R.id.btn_shortcut_help)
    public void showHelp() {
        SearchLanguageActivity.start(getActivity());
    }

    @Override
    public void showShortcuts() {
        mShortcutsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideShortcuts() {
        // Clears focus and closes the keyboard along with hiding the operator row.
        mSearchEdit.clearFocus();
        mShortcutsView.setVisibility(View.GONE);
        hideKeyboard();
    }

    @Override
    public void updateContent() {
        // Without an attached activity there is nothing to broadcast with, so the call does
        // nothing.
        if (getActivity() != null){
            if (getSearchString().isEmpty()) {
                // Empty query: the history list is shown and the presenter reloads it.
                showHistoryQueriesView();
                mPresenter.loadHistory();
            } else {
                // Non-empty query: the history views are hidden and the text is sent to any
                // receivers of BROADCAST_SEARCH_STRING_UPDATED.
                hideEmptyHistoryQueries();
                hideHistoryQueriesView();
                getActivity().sendBroadcast(new Intent(CONST.BROADCAST_SEARCH_STRING_UPDATED)
                        .putExtra(CONST.EXTRAS_SEARCH_STRING, getSearchString()));
            }
        }
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void initHistoryRecycler(List<String> pHistoryQueries) {
        // This must run before showHistoryQueries, which reads the adapter set here.
        mHistoryQueriesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHistoryQueriesRecycler.setAdapter(new HistoryQueriesAdapter(pHistoryQueries, this, getActivity()));
    }

    @Override
    public void showEmptyHistoryQueries() {
        mEmptyHistoryQueries.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyHistoryQueries() {
        mEmptyHistoryQueries.setVisibility(View.GONE);
    }

    @Override
    public void showHistoryQueriesView() {
        mHistoryQueriesRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHistoryQueriesView() {
        mHistoryQueriesRecycler.setVisibility(View.GONE);
    }

    @Override
    public void showHistoryQueries(int pOldCount, int pNewCount) {
        // Signals a full replacement: all old rows are removed, then the new rows are inserted
        // from the top. For example, with 3 old and 5 new queries, rows 0–2 are removed and rows
        // 0–4 inserted.
        mHistoryQueriesRecycler.getAdapter().notifyItemRangeRemoved(0, pOldCount);
        mHistoryQueriesRecycler.getAdapter().notifyItemRangeInserted(0, pNewCount);
    }

    @Override
    public void onPause() {
        // Whenever the screen leaves the foreground, focus is dropped and the keyboard is closed.
        hideShortcuts();
        super.onPause();
    }


    private void setCursorToEnd(){
        int length = mSearchEdit.getText().length();
        // With empty text the cursor is left where it is.
        if (length > 0) mSearchEdit.setSelection(length);
    }

    private String getSupplementedQuery(String pText, String pShortcut, int pPosition){
        // pPosition must lie between 0 and the text length, or StringBuilder.insert throws.
        return new StringBuilder(pText).insert(pPosition, getString(R.string.space_format, pShortcut)).toString();
    }

    private String getSearchString() {
        // Returns "" once the views are unbound, so callers see an empty query rather than
        // failing.
        return mSearchEdit == null ? "" : mSearchEdit.getText().toString();
    }

    @Override
    public void onItemClick(String item) {
        // A non-empty history query makes updateContent hide the history and broadcast it.
        mSearchEdit.setText(item);
        setCursorToEnd();
        updateContent();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_screen_with_filter_screen, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item opens the filter screen and consumes the event; any other item falls
        // through to the default handling.
        if (item.getItemId() == R.id.menu_filter) {
            SearchFilterActivity.start(getActivity());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.button_refresh_history)
    public void onRefreshHistoryClick() {
        // Reloads the history without touching the current query.
        mPresenter.loadHistory();
    }
}
