/*
 * Screen listing search-language entries in a pull-to-refresh list, acting as the passive view of
 * SearchLanguagePresenter. The presenter calls initRecycler once with its own list, then drives
 * the progress view, the inserted rows and the empty text. A swipe goes through onRefresh back to
 * the presenter, which reloads. hideProgress turns off both the full-screen progress view and the
 * swipe spinner.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.search.models.SearchQueryLanguage;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;

public class SearchLanguageActivity extends BaseActivity implements SearchLanguageView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_language_queries)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_empty)
    View mTextEmpty;

    @InjectPresenter
    SearchLanguagePresenter mPresenter;

    private SearchLanguageQueriesAdapter mSearchLanguageQueriesAdapter;

    public static void start(Context pContext) {
        Intent searchLanguageIntent = new Intent(pContext, SearchLanguageActivity.class);
        pContext.startActivity(searchLanguageIntent);
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    @Override
    protected boolean isNeedCloseBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_language;
    }

    @Override
    public void initRecycler(List<SearchQueryLanguage> pItems){
        // The refresh listener is set only here, after the adapter exists, so a swipe can't reach
        // onRefresh while the adapter is still null.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSearchLanguageQueriesAdapter = new SearchLanguageQueriesAdapter(pItems, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSearchLanguageQueriesAdapter);
    }

    @Override
    public void showLanguages(int pCount) {
        // Rows are inserted at position 0 because the presenter clears its list before each load;
        // a 3-item response notifies positions 0 to 2.
        mSearchLanguageQueriesAdapter.notifyItemRangeInserted(0, pCount);
    }

    @Override
    public void showEmptyList() {
        mTextEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyList() {
        mTextEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is forced on only when the full-screen progress view is already
        // hidden.
        if (mProgress.getVisibility() == View.GONE) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mPresenter.onRefresh();
        // By this point the presenter's call has already cleared its list, before this redraw is
        // requested.
        mSearchLanguageQueriesAdapter.notifyDataSetChanged();
    }


}
