package ru.calvovo.www.pressindex.ui.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the last visible row nears the end of the list, once for each
 * page that comes in; a shrinking count (a refresh) starts over.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final RecyclerView.LayoutManager mLayoutManager;
    private int mCurrentPage = 0;
    private int mPreviousTotalItemCount = 0;
    // Until the first page shows, as after a refresh.
    private boolean mLoading = true;
    private RecyclerView.Adapter<?> mAdapter;
    // Any page that is inserted ends the wait, also one that came while the screen had detached
    // this listener (on the last page) and the list was reloaded before it was attached again.
    private final RecyclerView.AdapterDataObserver mPageObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mLoading = false;
            mPreviousTotalItemCount = mLayoutManager.getItemCount();
        }
    };

    public EndlessRecyclerViewScrollListener(RecyclerView.LayoutManager pLayoutManager) {
        mLayoutManager = pLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        if (mAdapter == null) {
            mAdapter = view.getAdapter();
            mAdapter.registerAdapterDataObserver(mPageObserver);
        }
        int totalItemCount = mLayoutManager.getItemCount();
        int lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();

        if (totalItemCount < mPreviousTotalItemCount) {
            mCurrentPage = 0;
            mPreviousTotalItemCount = totalItemCount;
            // An emptied list waits for its first page rather than asking for the next one.
            mLoading = totalItemCount == 0;
        }
        if (mLoading && totalItemCount > mPreviousTotalItemCount) {
            mLoading = false;
            mPreviousTotalItemCount = totalItemCount;
        }
        if (!mLoading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            mCurrentPage++;
            mLoading = true;
            mPreviousTotalItemCount = totalItemCount;
            onLoadMore(mCurrentPage, totalItemCount, view);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
