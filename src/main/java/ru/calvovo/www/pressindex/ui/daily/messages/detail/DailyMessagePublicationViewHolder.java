/*
 * Binds one publication to a swipeable list row and handles its buttons. init fills the text,
 * time, source name and optional images, picks the favorite icons from the item's flag and sets
 * the click handlers. Tapping favorite sends an add or delete request through DailyRepository on
 * an IO thread, and the result arrives on the main thread. There the item's flag is updated, the
 * row is rebound if it still shows that item, and a snackbar reports the outcome. mItem is the
 * state shared between binding and these callbacks.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail;

import android.annotation.SuppressLint;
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
import ru.calvovo.www.pressindex.repository.daily.DailyRepository;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessagePublication;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;

public class DailyMessagePublicationViewHolder extends BaseViewHolder<DailyMessagePublication> {

    @BindView(R.id.favorites) AppCompatImageView mMessageFavorite;
    @BindView(R.id.image_message) AppCompatImageView mMessageImage;
    @BindView(R.id.text_message) AppCompatTextView mMessageText;
    @BindView(R.id.text_time) AppCompatTextView mTimeText;
    @BindView(R.id.massmedia) AppCompatTextView mMassmediaText;
    @BindView(R.id.massmedia_icon) AppCompatImageView mMassmediaImage;
    @BindView(R.id.button_favorite) AppCompatImageView mButtonFavorite;
    @BindView(R.id.button_share_to_mail) AppCompatImageView mButtonShare;
    @BindView(R.id.swipe_layout) SwipeLayout mSwipeLayout;
    @BindView(R.id.sentiment) AppCompatImageView mSentimentImage;
    @BindView(R.id.item_click) View mItemClickView;
    @BindView(R.id.swipe_button_layout) LinearLayout mSwipeButtonLayout;


    /**
     * Kept so the favorite callbacks rebind the row only while it still shows the item they toggled.
     */
    private DailyMessagePublication mItem;

    public DailyMessagePublicationViewHolder(View itemView, ItemClick<DailyMessagePublication> itemClick) {
        super(itemView, itemClick);
    }


    @Override
    public void init(final DailyMessagePublication pItem) {

        // Stored before anything else, so later favorite callbacks compare against the item this
        // row now shows.
        mItem = pItem;

        mSwipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        mMessageText.setText(pItem.getTitle());
        mTimeText.setText(MessageHelper.getFormattedPassedTime(pItem.getDate(), true));
        mMassmediaText.setText(pItem.getSourceName());

        // getImage() must not return null, since isEmpty is called on it directly; an empty string
        // hides the image view instead of loading anything.
        if (!pItem.getImage().isEmpty()) {
            mMessageImage.setVisibility(View.VISIBLE);
            // Picasso loads the image scaled to 100 by 100 and center-cropped, showing a drawable
            // filled with colorAccent until the image arrives.
            Picasso.with(itemView.getContext())
                .load(pItem.getImage())
                .resize(100, 100).centerCrop()
                .placeholder(new ColorDrawable(MvdPressindexApp
                    .getContext().getResources().getColor(R.color.colorAccent)))
                .into(mMessageImage);

        }
        else {
            mMessageImage.setVisibility(View.GONE);
        }

        // The sentiment icon needs both conditions: the selected topics have sentiments and this
        // item has a non-empty sentiment; otherwise the view is hidden.
        if (TopicsRepository.getInstance().isHasSelectedTopicSentiments() && !pItem.getSentiment().isEmpty()) {
            mSentimentImage.setVisibility(View.VISIBLE);
            mSentimentImage.setImageResource(MessageHelper.getSentimentIcon(pItem.getSentiment()));
        }
        else {
            mSentimentImage.setVisibility(View.GONE);
        }

        if (!pItem.getSourceImage().isEmpty()) {
            mMassmediaImage.setVisibility(View.VISIBLE);
            Picasso.with(itemView.getContext())
                .load(pItem.getSourceImage())
                .resize(20, 20).centerCrop()
                .into(mMassmediaImage);

        }
        else {
            mMassmediaImage.setVisibility(View.GONE);
        }

        // Both the small marker and the button icon follow the flag, so after a toggle it is the
        // rebind through init that updates them.
        if (pItem.isFavorite()) {
            mMessageFavorite.setVisibility(View.VISIBLE);
            mButtonFavorite.setImageResource(R.drawable.ic_orange_frame_favorite);
        }
        else {
            mMessageFavorite.setVisibility(View.GONE);
            mButtonFavorite.setImageResource(R.drawable.ic_black_large_frame_favorite);
        }

        // The lambda captures isFavorite at bind time; this stays correct only because a
        // successful toggle calls init again, which installs a listener with the new value.
        mButtonFavorite.setOnClickListener(pView -> changeFavorite(pItem.getId(), pItem.isFavorite()));
        mButtonShare.setOnClickListener(pView -> shareToMail(pItem));

        // Row taps go to the inherited mItemClick callback with this item.
        mItemClickView.setOnClickListener(pView -> mItemClick.onItemClick(pItem));
        // Tapping the source name opens the item's URL through MessageHelper.
        mMassmediaText.setOnClickListener(pView -> openUrl(pItem.getUrl()));
    }


    private void changeFavorite(final String pId, final boolean pIsFavorite) {

        // Disabling the button blocks a second request while one is in flight; each success and
        // error callback makes it clickable again.
        mButtonFavorite.setClickable(false);

        if (pIsFavorite) {
            deleteFromFavorite(pId);
        }
        else {
            addToFavorite(pId);
        }
    }


    @SuppressLint("CheckResult")
    private void deleteFromFavorite(final String pId) {
        // Captured now because the holder may be rebound to another item before the request
        // finishes; the callback then updates this item, not the new one.
        final DailyMessagePublication t_item = mItem;
        // The request runs on the IO scheduler and its result is observed on the main thread,
        // where touching views is allowed.
        DailyRepository
            .getInstance()
            .deleteFromFavorite(pId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(pBoolean -> onSuccessDeleteFavorite(t_item, pBoolean),
                pException -> onErrorDeleteFavorite(pException));

    }


    private void onSuccessDeleteFavorite(final DailyMessagePublication pItem, final Boolean pBoolean) {
        // The flag is cleared on the captured item even when the row now shows another one, so
        // that item's data is current when it is bound again.
        pItem.setFavorite(false);
        // This is a reference comparison: if the row was recycled to another publication, pItem
        // differs from mItem and the row is left as it is.
        if (pItem == mItem) init(mItem);
        SnackHelper.showSnack(itemView.getContext(), R.string.topic_message_delete_from_favorites);
        mButtonFavorite.setClickable(true);
    }


    private void onErrorDeleteFavorite(final Throwable pThrowable) {
        // On failure the item's flag and the row stay unchanged; the stack trace is printed and a
        // snackbar is shown.
        pThrowable.printStackTrace();
        SnackHelper.showSnack(itemView.getContext(), R.string.error_delete_from_favorite_try_later);
        mButtonFavorite.setClickable(true);
    }


    @SuppressLint("CheckResult")
    private void addToFavorite(final String pId) {
        // Same capture as in deleteFromFavorite, so the add result lands on the item that was
        // tapped.
        final DailyMessagePublication t_item = mItem;
        DailyRepository
            .getInstance()
            .addToFavorite(pId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(pBoolean -> onSuccessAddFavorite(t_item, pBoolean),
                pException -> onErrorAddFavorite(pException));
    }


    /**
     * The returned Boolean is ignored here as well, and the row is rebound with the new flag if it
     * still shows that item.
     */
    private void onSuccessAddFavorite(final DailyMessagePublication pItem, final Boolean pBoolean) {
        pItem.setFavorite(true);
        if (pItem == mItem) init(mItem);
        SnackHelper.showSnack(itemView.getContext(), R.string.topic_message_add_to_favorite);
        mButtonFavorite.setClickable(true);
    }


    private void onErrorAddFavorite(final Throwable pThrowable) {
        pThrowable.printStackTrace();
        SnackHelper.showSnack(itemView.getContext(), R.string.error_add_to_favorite_try_later);
        mButtonFavorite.setClickable(true);
    }


    private void shareToMail(final DailyMessagePublication pDailyMessagePublication) {
        // Sharing opens ShareActivity with the whole publication object, started from the row's
        // context.
        ShareActivity.start(itemView.getContext(), pDailyMessagePublication);
    }



    private void openUrl(final String pUrl) {
        MessageHelper.openUrl(pUrl);
    }
}
