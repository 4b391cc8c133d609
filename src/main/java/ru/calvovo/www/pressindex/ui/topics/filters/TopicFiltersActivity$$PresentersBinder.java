/*
 * Tells Moxy how to supply and attach the activity's single presenter field. getPresenterFields
 * lists one entry, and that entry creates the presenter when one is needed and writes it into
 * mPresenter.
 */
package ru.calvovo.www.pressindex.ui.topics.filters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TopicFiltersActivity$$PresentersBinder extends PresenterBinder<TopicFiltersActivity> {
    @Override
    public List<PresenterField<? super TopicFiltersActivity>> getPresenterFields() {
        List<PresenterField<? super TopicFiltersActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<TopicFiltersActivity> {
        public MPresenterBinder() {
            super("mPresenter", null, TopicFiltersPresenter.class);
        }

        @Override
        public void bind(@NonNull TopicFiltersActivity target, @NonNull MvpPresenter presenter) {
            // The cast relies on the presenter being the one that providePresenter built for the
            // mPresenter tag.
            target.mPresenter = (TopicFiltersPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull TopicFiltersActivity delegated) {
            // A new presenter reads the repository filter at construction, so its working filter
            // reflects the repository at that moment.
            return new TopicFiltersPresenter();
        }
    }
}
