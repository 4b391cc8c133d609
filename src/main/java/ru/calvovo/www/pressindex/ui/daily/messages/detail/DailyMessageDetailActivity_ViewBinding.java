/*
 * Finds every view that the activity declares with @BindView inside a root view and assigns it
 * straight into the activity's fields, then sets them all back to null on unbind. The one-argument
 * constructor uses the window's decor view as the root. Each lookup is required: a missing id or a
 * view of the wrong type throws, naming the quoted field, rather than leaving the field null. The
 * base binding handles the parent activity's views, so its constructor runs first and its unbind
 * runs last.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class DailyMessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DailyMessageDetailActivity target;

    public DailyMessageDetailActivity_ViewBinding(DailyMessageDetailActivity target) {
        // The decor view is the whole window, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public DailyMessageDetailActivity_ViewBinding(DailyMessageDetailActivity target, View source) {
        super(target, source);

        // The same instance is kept so that unbind clears exactly the fields it filled.
        this.target = target;

        // The type-checked lookup casts to the given class; a mismatch fails here instead of at
        // first use.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
        target.mLayoutMessageDetail = Utils.findRequiredView(source, R.id.layout_message_detail, "field 'mLayoutMessageDetail'");
        target.mLayoutMessagePublications = Utils.findRequiredView(source, R.id.daily_message_publications_layout, "field 'mLayoutMessagePublications'");
        target.mMessagePublicationsCount = Utils.findRequiredViewAsType(source, R.id.daily_message_publications_count, "field 'mMessagePublicationsCount'", AppCompatTextView.class);
        target.mRecyclerDailyMessagePublications = Utils.findRequiredViewAsType(source, R.id.recycler_daily_message_publications, "field 'mRecyclerDailyMessagePublications'", RecyclerView.class);
        target.mImageMessage = Utils.findRequiredViewAsType(source, R.id.image_daily_message, "field 'mImageMessage'", AppCompatImageView.class);
        target.mTextDate = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTextDate'", AppCompatTextView.class);
        target.mImageMassmedia = Utils.findRequiredViewAsType(source, R.id.massmedia_icon, "field 'mImageMassmedia'", AppCompatImageView.class);
        target.mTextMassmedia = Utils.findRequiredViewAsType(source, R.id.massmedia, "field 'mTextMassmedia'", AppCompatTextView.class);
        target.mTextMessageTitle = Utils.findRequiredViewAsType(source, R.id.daily_message_title, "field 'mTextMessageTitle'", AppCompatTextView.class);
        target.mWebViewMessage = Utils.findRequiredViewAsType(source, R.id.webview_daily_message, "field 'mWebViewMessage'", WebView.class);
    }

    @Override
    public void unbind() {
        DailyMessageDetailActivity target = this.target;
        // A second unbind throws. The stored target is cleared first, so a later call sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code that runs later and reads these fields, such as the delayed visibility
        // change, finds null.
        target.mSwipeRefreshLayout = null;
        target.mProgress = null;
        target.mTextEmpty = null;
        target.mLayoutMessageDetail = null;
        target.mLayoutMessagePublications = null;
        target.mMessagePublicationsCount = null;
        target.mRecyclerDailyMessagePublications = null;
        target.mImageMessage = null;
        target.mTextDate = null;
        target.mImageMassmedia = null;
        target.mTextMassmedia = null;
        target.mTextMessageTitle = null;
        target.mWebViewMessage = null;

        super.unbind();
    }
}
