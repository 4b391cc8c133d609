/*
 * Adds one command to the base view: set up playback of a URL.
 */
package ru.calvovo.www.pressindex.ui.video;

import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface VideoView extends BaseView
{
    void initVideoView(String pVideoUrl);
}
