/*
 * Holds one profile row. Each time the row is bound to an item it sets the radio button's label,
 * ticks it when the item's type matches the current profile's type, and routes clicks to the
 * callback with that item.
 */
package ru.calvovo.www.pressindex.ui.settings.application.hosttype;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.settings.application.HostType;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

/**
 * Строка профиля: название, отметка у текущего, нажатие выбирает профиль
 */
public class HostTypeViewHolder extends BaseViewHolder<HostType> {

    @BindView(R.id.radioHostType)
    AppCompatRadioButton radioHostType;

    private HostType mCurrentHostType;

    /**
     * The current profile must not be null, because init reads its type for every row.
     */
    public HostTypeViewHolder(View itemView, ItemClick<HostType> pItemClick, HostType pCurrentHostType) {
        super(itemView, pItemClick);
        mCurrentHostType = pCurrentHostType;
    }

    @Override
    public void init(HostType item) {
        radioHostType.setText(item.getName());
        // The check is recomputed on every bind, so a recycled row never keeps the tick from the
        // item it showed before.
        radioHostType.setChecked(item.getType() == mCurrentHostType.getType());
        // The listener is replaced on each bind, so a recycled row reports its current item and
        // not an earlier one.
        radioHostType.setOnClickListener(v -> mItemClick.onItemClick(item));
    }
}
