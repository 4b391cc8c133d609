/*
 * Holds one history row. Binding a query writes it into the text view and wires the row's
 * clickable area to report that same query to the shared callback.
 */
package ru.calvovo.www.pressindex.ui.search;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class HistoryQueriesViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.item_text) AppCompatTextView mItemText;
    @BindView(R.id.item_click) View mViewClick;

    public HistoryQueriesViewHolder(View itemView, ItemClick<String> pItemClick) {
        super(itemView, pItemClick);
    }

    @Override
    public void init(String item) {
        mItemText.setText(item);
        // The listener is replaced on every bind, so a recycled row reports its current query, not
        // one it showed earlier.
        mViewClick.setOnClickListener(view -> mItemClick.onItemClick(item));
    }
}
