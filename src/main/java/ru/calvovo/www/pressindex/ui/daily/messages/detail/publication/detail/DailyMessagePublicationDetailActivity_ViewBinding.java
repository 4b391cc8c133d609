/*
 * Binds the detail activity's views. Each annotated field is looked up by id under the window's
 * decor view or a given root, and the play-video button gets a click listener that calls
 * onPlayVideoClick. The class extends the base activity binding, so the base class's views are
 * bound first. On unbind this class's state is cleared before super.unbind runs. A binding object
 * is single-use, and a second unbind throws.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail.publication.detail;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class DailyMessagePublicationDetailActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private DailyMessagePublicationDetailActivity target;
    /**
     * Kept so unbind can detach the click listener, since the activity has no field for this
     * button.
     */
    private View mButtonPlayVideo;

    public DailyMessagePublicationDetailActivity_ViewBinding(DailyMessagePublicationDetailActivity target)
    {
        // The decor view is the root of the whole window, so every id in the activity's layout is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    public DailyMessagePublicationDetailActivity_ViewBinding(final DailyMessagePublicationDetailActivity target, View source)
    {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong class, which surfaces
        // layout mismatches as soon as the activity binds.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.mTextEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'mTextEmpty'");
        target.mLayoutMessageDetail = Utils.findRequiredView(source, R.id.layout_message_detail, "field 'mLayoutMessageDetail'");
        target.mImageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'mImageMessage'", AppCompatImageView.class);
        target.mImageSentiment = Utils.findRequiredViewAsType(source, R.id.sentiment, "field 'mImageSentiment'", AppCompatImageView.class);
        target.mTextDate = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTextDate'", AppCompatTextView.class);
        target.mImageMassmedia = Utils.findRequiredViewAsType(source, R.id.massmedia_icon, "field 'mImageMassmedia'", AppCompatImageView.class);
        target.mTextMassmedia = Utils.findRequiredViewAsType(source, R.id.massmedia, "field 'mTextMassmedia'", AppCompatTextView.class);
        target.mTextMessageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'mTextMessageTitle'", AppCompatTextView.class);
        target.mWebViewMessage = Utils.findRequiredViewAsType(source, R.id.webview_message, "field 'mWebViewMessage'", WebView.class);
        target.mVideoView = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
        target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'mVideoImage'", AppCompatImageView.class);

        // The description names the method rather than a field, so a missing-button error points
        // at onPlayVideoClick.
        mButtonPlayVideo = Utils.findRequiredView(source, R.id.button_play_video, "method 'onPlayVideoClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so fast repeated
        // taps do not call onPlayVideoClick twice.
        mButtonPlayVideo.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // The listener captures the final constructor parameter, not this.target, so
                // nulling the field in unbind does not stop it. That is why unbind removes the
                // listener explicitly.
                target.onPlayVideoClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        DailyMessagePublicationDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mProgress = null;
        target.mTextEmpty = null;
        target.mLayoutMessageDetail = null;
        target.mImageMessage = null;
        target.mImageSentiment = null;
        target.mTextDate = null;
        target.mImageMassmedia = null;
        target.mTextMassmedia = null;
        target.mTextMessageTitle = null;
        target.mWebViewMessage = null;
        target.mVideoView = null;
        target.mVideoImage = null;

        // Detaching the listener removes the button's reference, through the anonymous class, to
        // the activity.
        mButtonPlayVideo.setOnClickListener(null);
        mButtonPlayVideo = null;

        // Runs last, after this class's fields and listener have been cleared.
        super.unbind();
    }
}
