/*
 * Tells the Moxy presenter framework how to fill TopicsActivity's mPresenter field. It returns one
 * PresenterField entry, keyed by the field name with no tag, that creates a new TopicsPresenter on
 * request and assigns the presenter Moxy hands back by casting it.
 */
package ru.calvovo.www.pressindex.ui.topics.topicsChoice;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicsActivity$$PresentersBinder extends PresenterBinder<TopicsActivity> {

    @Override
    public List<PresenterField<? super TopicsActivity>> getPresenterFields() {
        List<PresenterField<? super TopicsActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<TopicsActivity> {
        public MPresenterBinder() {
            super(
                "mPresenter",
                null,
                TopicsPresenter.class
            );
        }

        @Override
        public void bind(TopicsActivity target, MvpPresenter presenter) {
            target.mPresenter = (TopicsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TopicsActivity delegated) {
            return new TopicsPresenter();
        }
    }

}
