/*
 * Builds the rows of the server profile dialog. Every row holder gets the same item click callback
 * and the same current profile, and the holder uses that profile to tick the matching row.
 */
package ru.calvovo.www.pressindex.ui.settings.application.hosttype;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.settings.application.HostType;
import ru.calvovo.www.pressindex.ui.base.BaseAdapter;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

/**
 * Список профилей серверов в диалоге выбора; текущий профиль отмечен
 */
public class HostTypeAdapter extends BaseAdapter<HostType, HostTypeViewHolder> {

    /**
     * This field is set only in the constructor, so the ticked row reflects the profile that was
     * current when the adapter was made.
     */
    private HostType mCurrentHostType;

    public HostTypeAdapter(List<HostType> pItems, ItemClick<HostType> pItemClick, HostType pCurrentHostType, Context pContext) {
        super(pItems, pItemClick, pContext);
        mCurrentHostType = pCurrentHostType;
    }

    @Override
    public HostTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, which lets the recycler
        // view add it itself.
        return new HostTypeViewHolder(mInflater.inflate(R.layout.view_host_type_list_item, parent, false),
                mItemClick, mCurrentHostType);
    }
}
