/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a single field
 * descriptor. Its providePresenter builds a SettingsPresenter when one is needed, and its bind
 * writes the instance Moxy chose into mPresenter.
 */
package ru.calvovo.www.pressindex.ui.settings;

public class SettingsFragment$$PresentersBinder extends moxy.PresenterBinder<SettingsFragment> {

    public class MPresenterBinder extends moxy.presenter.PresenterField<SettingsFragment> {
        public MPresenterBinder() {
            // The tag identifies this field when Moxy stores and looks up its presenter.
            super("mPresenter", null, SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, moxy.MvpPresenter presenter) {
            // The cast holds because providePresenter only ever builds a SettingsPresenter.
            target.mPresenter = (ru.calvovo.www.pressindex.ui.settings.SettingsPresenter)presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(SettingsFragment delegated) {
            return new ru.calvovo.www.pressindex.ui.settings.SettingsPresenter();
        }
    }

    @Override
    public java.util.List<moxy.presenter.PresenterField<? super SettingsFragment>> getPresenterFields() {
        java.util.List<moxy.presenter.PresenterField<? super SettingsFragment>> presenters = new java.util.ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }
}
