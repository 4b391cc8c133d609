/*
 * Tells Moxy about the activity's single injected presenter field. The field's descriptor names
 * the field and the presenter class, creates a new presenter when Moxy asks for one, and writes
 * the instance Moxy hands back into the activity.
 */
package ru.calvovo.www.pressindex.ui.settings.feedback;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder that creates the single presenter of this activity and assigns it to the mPresenter
 * field.
 */
public class SettingsFeedbackActivity$$PresentersBinder extends PresenterBinder<SettingsFeedbackActivity> {


    @Override
    public List<PresenterField<? super SettingsFeedbackActivity>> getPresenterFields() {
        // The list is sized for its single entry.
        List<PresenterField<? super SettingsFeedbackActivity>> presenters = new ArrayList<>(1);

        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<SettingsFeedbackActivity> {

        public MPresenterBinder() {
            // The field name and the presenter class are passed to Moxy; the remaining argument is
            // null.
            super("mPresenter", null, SettingsFeedbackPresenter.class);
        }

        @Override
        public void bind(SettingsFeedbackActivity target, MvpPresenter presenter) {
            // The cast holds because this field is declared for SettingsFeedbackPresenter only.
            target.mPresenter = (SettingsFeedbackPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFeedbackActivity delegated) {
            // A new presenter, with no arguments taken from the activity; Moxy decides when this
            // is called.
            return new SettingsFeedbackPresenter();
        }
    }

}
