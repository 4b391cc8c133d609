/*
 * RecyclerView adapter for search-language entries; everything except holder creation comes from
 * BaseAdapter.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.search.models.SearchQueryLanguage;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;

public class SearchLanguageQueriesAdapter extends BaseAdapter<SearchQueryLanguage, SearchLanguageQueryViewHolder>{


    public SearchLanguageQueriesAdapter(List<SearchQueryLanguage> pItems, Context pContext) {
        super(pItems,null,pContext);
    }

    @Override
    public SearchLanguageQueryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets its layout params, but it is not
        // attached, since RecyclerView attaches holders itself.
        return new SearchLanguageQueryViewHolder(mInflater.inflate(R.layout.view_search_language_query_list_item, parent, false));
    }
}
