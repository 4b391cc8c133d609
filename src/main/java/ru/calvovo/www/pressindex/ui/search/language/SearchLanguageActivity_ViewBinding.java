/*
 * Finds the views of the query language screen and assigns them to SearchLanguageActivity's
 * fields after the base binding runs, then clears those fields on unbind.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

/**
 * Each field is looked up once, when the binding is built, and the activity reads it from then on.
 * Any id missing from the inflated layout makes the lookup throw, so this binding fails fast
 * instead of leaving a null field.
 */
public class SearchLanguageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchLanguageActivity target;

    public SearchLanguageActivity_ViewBinding(SearchLanguageActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover the whole content
        // of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public SearchLanguageActivity_ViewBinding(SearchLanguageActivity target, View source) {
        // The base binding runs first and fills the fields that BaseActivity declares; the fields
        // below are this screen's own.
        super(target, source);

        this.target = target;

        target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
        // The typed lookup also checks the view's class, so a layout change that swaps the widget
        // type fails here rather than at first use.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_language_queries, "field 'mRecyclerView'", RecyclerView.class);
        target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
    }

    @Override
    public void unbind() {
        SearchLanguageActivity target = this.target;
        // The target reference doubles as an "already unbound" flag, so a second unbind throws
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgress = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTextEmpty = null;

        // The subclass fields are cleared before the base ones, the reverse of the order they were
        // bound in.
        super.unbind();
    }
}
