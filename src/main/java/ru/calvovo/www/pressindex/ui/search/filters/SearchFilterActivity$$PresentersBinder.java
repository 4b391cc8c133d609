package ru.calvovo.www.pressindex.ui.search.filters;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SearchFilterActivity$$PresentersBinder extends PresenterBinder<SearchFilterActivity> {
	public class MPresenterBinder extends PresenterField<SearchFilterActivity> {
		public MPresenterBinder() {
			super("mPresenter", null, SearchFilterPresenter.class);
		}

		@Override
		public void bind(SearchFilterActivity target, MvpPresenter presenter) {
			target.mPresenter = (SearchFilterPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(SearchFilterActivity delegated) {
			return new SearchFilterPresenter();
		}
	}

	@Override
	public List<PresenterField<? super SearchFilterActivity>> getPresenterFields() {
		List<PresenterField<? super SearchFilterActivity>> presenters = new ArrayList<>(1);
		presenters.add(new MPresenterBinder());
		return presenters;
	}

}
