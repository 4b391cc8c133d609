/*
 * Wires TopicsActivity's view fields from a view hierarchy, on top of the base activity binding.
 * The parent's views are bound first, then the seven fields of this screen, each found by id and,
 * where a type is given, type-checked. unbind nulls these fields and then delegates to the parent.
 * It works once, and a second call throws IllegalStateException.
 */
package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;
import ru.calvovo.www.pressindex.ui.extensions.CloseKeyboardEditText;

public class TopicsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TopicsActivity target;

    @UiThread
    public TopicsActivity_ViewBinding(TopicsActivity target) {
        // This form searches the whole window through its decor view, so every id must exist in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicsActivity_ViewBinding(TopicsActivity target, View source) {
        // The parent binding runs before the local lookups, so the base activity's fields are
        // filled first.
        super(target, source);

        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerTopics = Utils.findRequiredViewAsType(source, R.id.recycler_topics, "field 'mRecyclerTopics'", RecyclerView.class);
        target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.mFocusLayout = Utils.findRequiredView(source, R.id.focus_layout, "field 'mFocusLayout'");
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEdit'", CloseKeyboardEditText.class);
        target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TopicsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerTopics = null;
        target.mProgress = null;
        target.mFocusLayout = null;
        target.mSearchEdit = null;
        target.mTextEmpty = null;
        target.mSubtitle = null;

        // The parent unbind runs last, after this screen's fields are cleared.
        super.unbind();
    }

}
