/*
 * Tells Moxy which VideoActivity field holds a presenter and how to fill it. The single entry
 * names mPresenter with no tag, creates the presenter through the activity's providePresenter so
 * it gets the intent's URL, and writes the result into that field.
 */
package ru.calvovo.www.pressindex.ui.video;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class VideoActivity$$PresentersBinder extends PresenterBinder<VideoActivity> {

    @Override
    public List<PresenterField<? super VideoActivity>> getPresenterFields() {
        List<PresenterField<? super VideoActivity>> presenters = new ArrayList(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<VideoActivity> {
        public MPresenterBinder() {
            super("mPresenter", null, VideoPresenter.class);
        }

        public void bind(VideoActivity target, MvpPresenter presenter) {
            // Cast is needed because Moxy passes presenters untyped.
            target.mPresenter = (VideoPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(VideoActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
