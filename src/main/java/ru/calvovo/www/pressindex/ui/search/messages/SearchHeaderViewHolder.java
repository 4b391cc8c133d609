/*
 * Binds the header row of the search results, which shows only the total number of found messages.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;

public class SearchHeaderViewHolder extends BaseViewHolder<Integer> {

    @BindView(R.id.text_count) AppCompatTextView mTextCount;

    public SearchHeaderViewHolder(View itemView) { super(itemView); }

    @Override
    public void init(Integer item) {
        // The integer item is the total the adapter holds, formatted into the find_count string
        // rather than shown as a bare number.
        mTextCount.setText(itemView.getContext().getString(R.string.find_count,item));
    }
}
