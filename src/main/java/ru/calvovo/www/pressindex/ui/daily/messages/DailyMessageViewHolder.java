/*
 * Fills one list row from a DailyMessage with its title, a plural publication count from
 * MessageHelper and an optional thumbnail loaded by Picasso. The binding class must set the four
 * view fields before init runs. The row's click view then reports the bound item back through the
 * ItemClick given to the constructor.
 */
package ru.calvovo.www.pressindex.ui.daily.messages;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.MessageHelper;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessage;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;

public class DailyMessageViewHolder extends BaseViewHolder<DailyMessage> {

    @BindView(R.id.item_click)
    View mItemClickView;

    @BindView(R.id.text_message)
    AppCompatTextView mMessageText;

    @BindView(R.id.image_message)
    AppCompatImageView mMessageImage;

    @BindView(R.id.text_publications)
    AppCompatTextView mPublicationCountText;

    public DailyMessageViewHolder(View pView, ItemClick<DailyMessage> pItemClick) {
        super(pView, pItemClick);
    }

    @Override
    public void init(DailyMessage pItem) {
        mMessageText.setText(pItem.getTitle());
        mPublicationCountText.setText(MessageHelper.getPublicationPlural(pItem.getPublicationsCount()));
        // Visibility is set in both branches because RecyclerView reuses rows, and a reused row
        // could still show the previous item's image. GONE collapses the slot instead of leaving
        // empty space.
        if (!pItem.getImage().isEmpty()) {
            mMessageImage.setVisibility(View.VISIBLE);
            // The image is cropped to a fixed 100 by 100 before being shown.
            Picasso.with(itemView.getContext()).load(pItem.getImage()).resize(100, 100).centerCrop().into(mMessageImage);
        } else {
            mMessageImage.setVisibility(View.GONE);
        }
        mItemClickView.setOnClickListener(v -> mItemClick.onItemClick(pItem));
    }

}
