/*
 * Tells Moxy how to supply the search screen's presenter. It declares one field, tagged
 * mPresenter, whose instance is created on demand as a new SearchPresenter and then assigned into
 * the fragment.
 */
package ru.calvovo.www.pressindex.ui.search;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SearchFragment$$PresentersBinder extends moxy.PresenterBinder<SearchFragment> {

  public SearchFragment$$PresentersBinder() {
  }

  @Override
  public List<PresenterField<? super SearchFragment>> getPresenterFields() {
    // Capacity 1 matches the single presenter field the fragment declares.
    List<PresenterField<? super SearchFragment>> list = new ArrayList<>(1);
    list.add(new MPresenterBinder());
    return list;
  }

  public class MPresenterBinder extends PresenterField<SearchFragment> {
    public MPresenterBinder() {
      super("mPresenter", null, SearchPresenter.class);
    }

    /**
     * Moxy passes in the instance it holds, and it lands in the fragment's presenter field.
     */
    @Override
    public void bind(SearchFragment target, MvpPresenter presenter) {
      target.mPresenter = (SearchPresenter) presenter;
    }

    @Override
    public moxy.MvpPresenter<?> providePresenter(SearchFragment delegated) {
      return new SearchPresenter();
    }
  }

}
