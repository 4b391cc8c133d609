/*
 * Holds one row of the search-language list: a description text, plus a group that gets one
 * inflated row for each operator string of the item.
 */
package ru.calvovo.www.pressindex.ui.search.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.search.models.SearchQueryLanguage;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;

public class SearchLanguageQueryViewHolder extends BaseViewHolder<SearchQueryLanguage> {
    public SearchLanguageQueryViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.description)
    AppCompatTextView mDescription;

    @BindView(R.id.operators_view_group)
    ViewGroup mOperatorsView;

    @Override
    public void init(SearchQueryLanguage item) {
        mDescription.setText(item.getDescription());
        // Holders are reused, so the rows from the item shown before are removed first; otherwise
        // operators would pile up across items.
        mOperatorsView.removeAllViews();
        // A null or empty operator list leaves the group empty; an item with 2 operators yields
        // exactly 2 rows.
        if (item.getOperatorList() != null && item.getOperatorList().size() != 0) {
            for (String operator : item.getOperatorList()) {
                View queryOperatorRow = LayoutInflater.from(mOperatorsView.getContext()).inflate(R.layout.view_query_operators_item, null);
                TextView operatorTextView = queryOperatorRow.findViewById(R.id.query_operator);
                operatorTextView.setText(operator);
                mOperatorsView.addView(queryOperatorRow);
            }
        }
    }
}
