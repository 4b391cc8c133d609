/*
 * Tells Moxy how to fill LogActivity's presenter field. The list holds one binder. When asked, it
 * creates a new LogPresenter and writes the presenter Moxy hands back into the activity's field.
 */
package ru.calvovo.www.pressindex.ui.settings.log;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class LogActivity$$PresentersBinder extends moxy.PresenterBinder<LogActivity> {
  @Override
  public List<PresenterField<? super LogActivity>> getPresenterFields() {
    List<PresenterField<? super LogActivity>> presenters = new ArrayList<>(1);

    // The list is sized for exactly this one entry because LogActivity has a single injected
    // presenter.
    presenters.add(new PresenterBinder());
    return presenters;
  }

  /**
   * Presenter binder class for field presenter in ru.calvovo.www.pressindex.ui.settings.log.LogActivity
   */
  public class PresenterBinder extends PresenterField<LogActivity> {
    public PresenterBinder() {
      super("presenter", null, LogPresenter.class);
    }

    @Override
    public void bind(LogActivity target, MvpPresenter presenter) {
      // The cast relies on the presenter having come from providePresenter below, which only
      // builds LogPresenter.
      target.presenter = (LogPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(LogActivity delegated) {
      return new LogPresenter();
    }
  }
}
