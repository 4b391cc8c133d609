/*
 * Finds the VideoView widget in the activity's layout and assigns it to mVideoView, then clears
 * that field on unbind.
 */
package ru.calvovo.www.pressindex.ui.video;

import android.view.View;

import butterknife.internal.Utils;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseActivity_ViewBinding;

public class VideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VideoActivity target;

    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if the layout has no video_view of this type, rather than leaving
        // the field null.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", android.widget.VideoView.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // Unbinding works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;

        super.unbind();
    }
}
