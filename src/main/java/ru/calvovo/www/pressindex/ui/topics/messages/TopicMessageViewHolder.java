/*
 * Binds one topic message to a swipeable list row and handles the row's buttons. init fills the
 * text, images, sentiment icon and favorite marker from the message and re-attaches every click
 * listener, so a recycled row acts on the message it currently shows. The favorite button sends an
 * add or delete request through the topics repository off the main thread. Its result handler
 * flips the message's flag, rebinds the row if it still shows that message, shows a snackbar and
 * re-enables the button.
 */
package ru.calvovo.www.pressindex.ui.topics.messages;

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
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.TopicMessage;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;

public class TopicMessageViewHolder extends BaseViewHolder<TopicMessage> {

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

    @BindView(R.id.swipe_layout)
    SwipeLayout mSwipeLayout;

    @BindView(R.id.swipe_button_layout)
    LinearLayout mSwipeButtonLayout;

    @BindView(R.id.item_click)
    View mItemClickView;

    /**
     * Message currently bound; the favorite handlers compare against it to tell whether the row
     * was rebound meanwhile.
     */
    private TopicMessage mItem;

    public TopicMessageViewHolder(View itemView, ItemClick<TopicMessage> pItemClick) {
        super(itemView, pItemClick);
    }

    @Override
    public void init(TopicMessage pItem) {
        mItem = pItem;
        mSwipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        mMessageText.setText(pItem.getTitle());
        // getDate() must be non-null, since longValue() is called on it directly.
        mTimeText.setText(MessageHelper.getFormattedPassedTime(pItem.getDate().longValue(), true));
        mMassmediaText.setText(pItem.getSourceName());

        // An empty image string hides the thumbnail. Otherwise the image is loaded at 100 by 100,
        // center-cropped, with the accent colour shown until it arrives. Both branches set
        // visibility because a recycled row may still show the previous message's state.
        if (!pItem.getImage().isEmpty()) {
            mMessageImage.setVisibility(View.VISIBLE);

            Picasso.with(itemView.getContext())
                    .load(pItem.getImage())
                    .resize(100, 100)
                    .centerCrop()
                    .placeholder(new ColorDrawable(MvdPressindexApp.getContext().getResources().getColor(R.color.colorAccent)))
                    .into(mMessageImage);
        } else {
            mMessageImage.setVisibility(View.GONE);
        }

        // Two conditions apply: the repository must report sentiments for the selected topic, and
        // the message must carry a non-empty sentiment. A message with a sentiment under a topic
        // without sentiments gets no icon.
        if (TopicsRepository.getInstance().isHasSelectedTopicSentiments() && !pItem.getSentiment().isEmpty()) {
            mSentimentImage.setVisibility(View.VISIBLE);
            mSentimentImage.setImageResource(MessageHelper.getSentimentIcon(pItem.getSentiment()));
        } else {
            mSentimentImage.setVisibility(View.GONE);
        }

        // The source icon follows the same empty-string rule, at 20 by 20 with no placeholder.
        if (!pItem.getSourceImage().isEmpty()) {
            mMassmediaImage.setVisibility(View.VISIBLE);
            Picasso.with(itemView.getContext()).load(pItem.getSourceImage()).resize(20, 20).centerCrop().into(mMassmediaImage);
        } else {
            mMassmediaImage.setVisibility(View.GONE);
        }
        if (pItem.isFavorite()) {
            mMessageFavorite.setVisibility(View.VISIBLE);
            mButtonFavorite.setImageResource(R.drawable.ic_orange_frame_favorite);
        } else {
            mMessageFavorite.setVisibility(View.GONE);
            mButtonFavorite.setImageResource(R.drawable.ic_black_large_frame_favorite);
        }
        // isFavorite() is read when the button is tapped, so the request direction matches the
        // flag as it stands then.
        mButtonFavorite.setOnClickListener(view -> changeFavorite(pItem.getId(), pItem.isFavorite()));
        mButtonShare.setOnClickListener(view -> shareToMail(pItem));
        mItemClickView.setOnClickListener(view -> mItemClick.onItemClick(pItem));
        mMassmediaText.setOnClickListener(v -> openUrl(pItem.getUrl()));
    }

    private void changeFavorite(String pId, boolean pIsFavorite) {
        // The button stays disabled until a success or error handler runs, so repeated taps cannot
        // start a second request from this row.
        mButtonFavorite.setClickable(false);

        if (pIsFavorite) {
            deleteFromFavorite(pId);
        } else {
            addToFavorite(pId);
        }
    }

    private void deleteFromFavorite(String pId) {
        // The message is captured now because the holder may be rebound before the request
        // completes, and the handler must update the message that was sent.
        final TopicMessage t_item = mItem;
        // The request runs on the IO scheduler, and its result arrives on the main thread where
        // views may be touched. The emitted value is ignored, so any success counts.
        TopicsRepository.getInstance()
                .deleteFromFavorite(pId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pBoolean -> onSuccessDeleteFavorite(t_item), this::onErrorDeleteFavorite);
    }

    /**
     * The local flag of the requested message changes only after the repository reports success,
     * then the row is rebound to show it if it still shows that message.
     */
    private void onSuccessDeleteFavorite(TopicMessage pItem) {
        pItem.setFavorite(false);
        if (pItem == mItem) init(mItem);
        SnackHelper.showSnack(itemView.getContext(), R.string.topic_message_delete_from_favorites);
        mButtonFavorite.setClickable(true);
    }

    /**
     * The local flag is left unchanged, so the row keeps its old favorite state.
     */
    private void onErrorDeleteFavorite(Throwable pThrowable) {
        pThrowable.printStackTrace();
        SnackHelper.showSnack(itemView.getContext(), R.string.error_delete_from_favorite_try_later);
        mButtonFavorite.setClickable(true);
    }

    private void addToFavorite(String pId) {
        final TopicMessage t_item = mItem;
        TopicsRepository.getInstance()
                .addToFavorite(pId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pBoolean -> onSuccessAddFavorite(t_item), this::onErrorAddFavorite);
    }

    /**
     * Mirrors onSuccessDeleteFavorite with the flag set to true. The rebind uses a reference
     * comparison, so a row now showing another message is left alone.
     */
    private void onSuccessAddFavorite(TopicMessage pItem) {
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

    private void shareToMail(TopicMessage pItem) {
        ShareActivity.start(itemView.getContext(), pItem);
    }

    private void openUrl(String pUrl) {
        MessageHelper.openUrl(pUrl);
    }
}
