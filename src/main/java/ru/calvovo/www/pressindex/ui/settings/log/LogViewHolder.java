/*
 * Row holder that shows an entry's name and formatted timestamp and forwards taps to the click
 * listener the adapter supplied.
 */
package ru.calvovo.www.pressindex.ui.settings.log;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.repository.settings.log.LogEntity;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class LogViewHolder extends BaseViewHolder<LogEntity> {

    @BindView(R.id.textErrorName)
    AppCompatTextView textErrorName;
    @BindView(R.id.textErrorDate)
    AppCompatTextView textErrorDate;
    @BindView(R.id.itemClick)
    View itemClick;

    public LogViewHolder(View itemView, ItemClick<LogEntity> pItemClick) {
        super(itemView, pItemClick);
    }

    @Override
    public void init(LogEntity item) {
        textErrorName.setText(item.getName());
        // The date text comes from the app-wide ApplicationRepository singleton's formatter, not
        // from the entry.
        textErrorDate.setText(ApplicationRepository.getInstance().formatDate(item.getTimestamp()));
        // The listener is replaced on every bind, so a recycled row reports the entry it shows
        // now, not an earlier one.
        itemClick.setOnClickListener(v -> mItemClick.onItemClick(item));
    }
}
