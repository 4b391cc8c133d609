/*
 * Registers the activity's mPresenter field with Moxy. Its single field descriptor asks the
 * activity's providePresenter for a new instance and assigns the result back to that field.
 */
package ru.calvovo.www.pressindex.ui.topics.stories.detail;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicStoryDetailActivity$$PresentersBinder extends PresenterBinder<TopicStoryDetailActivity> {

    public class MPresenterBinder extends PresenterField<TopicStoryDetailActivity> {

        public MPresenterBinder() {
            // Identifies the field by its name and its presenter class.
            super("mPresenter", null, TopicStoryDetailPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(TopicStoryDetailActivity target) {
            return target.providePresenter();
        }

        @Override
        public void bind(TopicStoryDetailActivity target, MvpPresenter presenter) {
            // The cast is needed because Moxy hands over the presenter as a raw MvpPresenter.
            target.mPresenter = (TopicStoryDetailPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<? super TopicStoryDetailActivity>> getPresenterFields() {
        ArrayList<PresenterField<? super TopicStoryDetailActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;

    }
}
