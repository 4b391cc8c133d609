/*
 * Tells the Moxy presenter binding which presenter SettingsApplicationActivity holds.
 * getPresenterFields returns one entry, which creates a new SettingsApplicationPresenter when
 * asked and writes the presenter it is handed into the activity's mPresenter field.
 */
package ru.calvovo.www.pressindex.ui.settings.application;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SettingsApplicationActivity$$PresentersBinder extends PresenterBinder<SettingsApplicationActivity> {


    @Override
    public List<PresenterField<? super SettingsApplicationActivity>> getPresenterFields() {
        // The list is sized for one entry because mPresenter is the only injected presenter field.
        List<PresenterField<? super SettingsApplicationActivity>> presenters = new ArrayList<>(1);

        presenters.add(new MPresenterBinder());
        return presenters;
    }

    public class MPresenterBinder extends PresenterField<SettingsApplicationActivity> {

        public MPresenterBinder() {
            // The arguments are the field name as tag, no explicit presenter id, and the presenter
            // class to use.
            super("mPresenter", null, SettingsApplicationPresenter.class);
        }

        @Override
        public void bind(SettingsApplicationActivity target, MvpPresenter presenter) {
            target.mPresenter = (SettingsApplicationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsApplicationActivity delegated) {
            return new SettingsApplicationPresenter();
        }
    }

}
