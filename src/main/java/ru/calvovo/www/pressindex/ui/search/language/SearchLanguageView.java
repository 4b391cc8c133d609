/*
 * Display operations that SearchLanguagePresenter drives: setting up the list once with the
 * presenter's items, announcing inserted rows and toggling the empty-state text.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import java.util.List;

import ru.calvovo.www.pressindex.repository.search.models.SearchQueryLanguage;
import ru.calvovo.www.pressindex.ui.base.BaseView;

public interface SearchLanguageView extends BaseView {
    void initRecycler(List<SearchQueryLanguage> pItems);
    void showLanguages(int pCount);
    void showEmptyList();
    void hideEmptyList();
}
