/*
 * Tells the Moxy library how to fill the fragment's presenter field. getPresenterFields returns
 * one field binder. That binder creates a TopicStoriesPresenter in providePresenter and writes it
 * into the fragment's mPresenter in bind.
 */
package ru.calvovo.www.pressindex.ui.topics.stories;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicStoriesFragment$$PresentersBinder extends PresenterBinder<TopicStoriesFragment> {

    @Override
    public List<PresenterField<? super TopicStoriesFragment>> getPresenterFields() {
        List<PresenterField<? super TopicStoriesFragment>> presenters =
                new ArrayList<>(1);

        presenters.add(new MPresenterBinder());

        return presenters;
    }

    public class MPresenterBinder extends PresenterField<TopicStoriesFragment> {
        public MPresenterBinder() {
            // Registers the field under the tag mPresenter with the TopicStoriesPresenter class.
            super("mPresenter", null, TopicStoriesPresenter.class);
        }

        @Override
        public void bind(TopicStoriesFragment target, MvpPresenter presenter) {
            // The field is package-private, so this binder in the same package can set it
            // directly.
            target.mPresenter = (TopicStoriesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TopicStoriesFragment delegated) {
            // Takes nothing from the fragment, so each new presenter starts with an empty list and
            // no next page.
            return new TopicStoriesPresenter();
        }
    }
}
