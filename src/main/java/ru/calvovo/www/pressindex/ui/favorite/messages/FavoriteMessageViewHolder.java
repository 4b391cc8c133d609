/*
 * Binds one favorite message to a swipeable list row and handles the row's actions: toggling
 * favorite status through the search repository, sharing, opening the detail view and opening the
 * source link. init fills every view from the item and registers the listeners again, so it runs
 * both when the adapter binds the row and after a favorite change succeeds. The toggle request
 * runs on an io thread and delivers its result on the main thread. The favorite button stays
 * unclickable from the tap until the success or error handler runs.
 */
package ru.calvovo.www.pressindex.ui.favorite.messages;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.MessageHelper;
import ru.calvovo.www.pressindex.helpers.SnackHelper;
import ru.calvovo.www.pressindex.repository.favorites.models.FavoriteMessage;
import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;

public class FavoriteMessageViewHolder extends BaseViewHolder<FavoriteMessage> {

    @BindView(R.id.swipe_layout)
    SwipeLayout mSwipeLayout;
    @BindView(R.id.text_message)
    AppCompatTextView mMessageText;
    @BindView(R.id.image_message)
    AppCompatImageView mMessageImage;
    @BindView(R.id.sentiment)
    AppCompatImageView mSentimentImage;
    @BindView(R.id.text_time)
    AppCompatTextView mTimeText;
    @BindView(R.id.massmedia_icon)
    AppCompatImageView mMassmediaImage;
    @BindView(R.id.massmedia)
    AppCompatTextView mMassmediaText;
    @BindView(R.id.favorites)
    AppCompatImageView mMessageFavorite;
    @BindView(R.id.button_favorite)
    AppCompatImageView mButtonFavorite;
    @BindView(R.id.button_share_to_mail)
    AppCompatImageView mButtonShare;
    @BindView(R.id.swipe_button_layout)
    LinearLayout mSwipeButtonLayout;
    @BindView(R.id.item_click)
    View mItemClickView;

    /**
     * Item currently bound to this row. The success handlers compare it by reference because the
     * holder may be recycled to another item while a request is pending.
     */
    private FavoriteMessage mItem;

    public FavoriteMessageViewHolder(View itemView, ItemClick<FavoriteMessage> pItemClick) {
        super(itemView, pItemClick);
    }

    @Override
    public void init(FavoriteMessage item) {
        mItem = item;

        mSwipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        mMessageText.setText(item.getTitle());
        mTimeText.setText(MessageHelper.getFormattedPassedTime(item.getDate(), true));
        mMassmediaText.setText(item.getSourceName());

        // An empty image string hides the thumbnail. Otherwise the image is loaded at 100 by 100
        // pixels and centre-cropped, with an accent-colour block shown until it arrives.
        if (!item.getImage().isEmpty()) {
            mMessageImage.setVisibility(View.VISIBLE);
            Picasso.with(itemView.getContext())
                    .load(item.getImage())
                    .resize(100, 100).centerCrop()
                    .placeholder(new ColorDrawable(MvdPressindexApp.getContext().getResources().getColor(R.color.colorAccent)))
                    .into(mMessageImage);
        } else {
            mMessageImage.setVisibility(View.GONE);
        }

        // The sentiment icon needs both the repository's flag for selected topic sentiments and a
        // non-empty sentiment value. If either is missing, the icon is removed from the layout.
        if (TopicsRepository.getInstance().isHasSelectedTopicSentiments() && !item.getSentiment().isEmpty()) {
            mSentimentImage.setVisibility(View.VISIBLE);
            mSentimentImage.setImageResource(MessageHelper.getSentimentIcon(item.getSentiment()));
        } else {
            mSentimentImage.setVisibility(View.GONE);
        }

        // The source icon follows the same empty-string rule as the thumbnail and is loaded at 20
        // by 20.
        if (!item.getSourceImage().isEmpty()) {
            mMassmediaImage.setVisibility(View.VISIBLE);
            Picasso.with(itemView.getContext())
                    .load(item.getSourceImage())
                    .resize(20, 20)
                    .centerCrop()
                    .into(mMassmediaImage);
        } else {
            mMassmediaImage.setVisibility(View.GONE);
        }


        // A favorite shows the badge on the row and the orange frame on the swipe button.
        // Otherwise the badge is gone and the button uses the black frame.
        if (item.isFavorite()) {
            mMessageFavorite.setVisibility(View.VISIBLE);
            mButtonFavorite.setImageResource(R.drawable.ic_orange_frame_favorite);
        } else {
            mMessageFavorite.setVisibility(View.GONE);
            mButtonFavorite.setImageResource(R.drawable.ic_black_large_frame_favorite);
        }

        // isFavorite is read when the button is tapped, not at bind time, so the request always
        // matches the item's current state.
        mButtonFavorite.setOnClickListener(view -> changeFavorite(item.getId(), item.isFavorite()));
        mButtonShare.setOnClickListener(view -> shareToMail(item));
        // mItemClick comes from BaseViewHolder. In this package it is the fragment, which asks the
        // presenter to open the detail screen.
        mItemClickView.setOnClickListener(view -> mItemClick.onItemClick(item));
        mMassmediaText.setOnClickListener(view -> openUrl(item.getUrl()));

    }

    private void changeFavorite(String id, boolean isFavorite) {
        // Disabled here and re-enabled only in the four result handlers, so a second tap cannot
        // start another request while one is pending.
        mButtonFavorite.setClickable(false);
        if (isFavorite) {
            deleteFromFavorite(id);
        } else {
            addToFavorite(id);
        }
    }

    private void deleteFromFavorite(String id) {
        // Captures the item at request time, so the result updates the message that was tapped
        // even if the row has since been rebound.
        final FavoriteMessage t_item = mItem;
        SearchRepository
                .getInstance()
                .deleteFromFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pBoolean -> onSuccessDeleteFavorite(t_item, pBoolean), this::onErrorDeleteFavorite);
    }

    /**
     * The result value is ignored; any success marks the item unfavored and rebinds the row if it
     * still shows that item.
     */
    private void onSuccessDeleteFavorite(FavoriteMessage pItem, Boolean pBoolean) {
        pItem.setFavorite(false);
        if (pItem == mItem) init(mItem);

        SnackHelper.showSnack(itemView.getContext(), R.string.topic_message_delete_from_favorites);
        mButtonFavorite.setClickable(true);
    }

    /**
     * On failure the item keeps its state: only a message is shown and the button is re-enabled.
     */
    private void onErrorDeleteFavorite(Throwable pThrowable) {
        pThrowable.printStackTrace();
        SnackHelper.showSnack(itemView.getContext(), R.string.error_delete_from_favorite_try_later);
        mButtonFavorite.setClickable(true);
    }

    private void addToFavorite(String id) {
        final FavoriteMessage t_item = mItem;
        SearchRepository
                .getInstance()
                .addToFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pBoolean -> onSuccessAddFavorite(t_item, pBoolean), this::onErrorAddFavorite);
    }

    /**
     * Mirror of the delete handler. The Boolean is unused, the captured item becomes a favorite,
     * and the row is redrawn only if it still shows that item.
     */
    private void onSuccessAddFavorite(FavoriteMessage pItem, Boolean pBoolean) {
        pItem.setFavorite(true);
        if (pItem == mItem) init(mItem);

        SnackHelper.showSnack(itemView.getContext(), R.string.topic_message_add_to_favorite);
        mButtonFavorite.setClickable(true);
    }

    private void onErrorAddFavorite(Throwable pThrowable) {
        pThrowable.printStackTrace();
        SnackHelper.showSnack(itemView.getContext(), R.string.error_add_to_favorite_try_later);
        mButtonFavorite.setClickable(true);
    }

    private void shareToMail(FavoriteMessage item) {
        ShareActivity.start(itemView.getContext(), item);
    }

    private void openUrl(String pUrl) {
        MessageHelper.openUrl(pUrl);
    }

}
