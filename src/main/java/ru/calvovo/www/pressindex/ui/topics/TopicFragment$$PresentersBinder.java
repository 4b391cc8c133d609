/*
 * Connects TopicFragment's presenter field to the presenter library. getPresenterFields returns
 * one descriptor that creates a TopicPresenter on request and assigns it, cast, to the fragment's
 * mPresenter.
 */
package ru.calvovo.www.pressindex.ui.topics;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicFragment$$PresentersBinder extends PresenterBinder<TopicFragment> {

    @Override
    public List<PresenterField<? super TopicFragment>> getPresenterFields() {
        List<PresenterField<? super TopicFragment>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<TopicFragment> {
        public MPresenterBinder() {
            // The tag mPresenter names the field, the null id is passed as is, and
            // TopicPresenter.class is the presenter type.
            super("mPresenter", null, TopicPresenter.class);
        }

        @Override
        public void bind(TopicFragment target, MvpPresenter presenter) {
            target.mPresenter = (TopicPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TopicFragment delegated) {
            return new TopicPresenter();
        }
    }
}
