/*
 * Binds one found message to its list row: title, elapsed time, source name, optional picture,
 * source icon, sentiment icon and favorite marks, plus click handlers on the row and on its
 * swipe-revealed buttons. A tap on the favorite button calls the search repository on an io thread
 * and handles the reply on the main thread. There the item's favorite flag is changed and the row
 * is rebound, so the icon and the action of the next tap match the new state. The current item is
 * kept in a field so that these late callbacks can tell whether the row still shows the item they
 * began with.
 */
package ru.calvovo.www.pressindex.ui.search.messages;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.MessageHelper;
import ru.calvovo.www.pressindex.helpers.SnackHelper;
import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.repository.search.models.SearchMessage;
import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.ui.base.BaseViewHolder;
import ru.calvovo.www.pressindex.ui.base.ItemClick;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;

public class SearchMessageViewHolder extends BaseViewHolder<SearchMessage> {

    @BindView(R.id.text_message) AppCompatTextView mMessageText;
    @BindView(R.id.image_message) AppCompatImageView mMessageImage;
    @BindView(R.id.sentiment) AppCompatImageView mSentimentImage;
    @BindView(R.id.text_time) AppCompatTextView mTimeText;
    @BindView(R.id.massmedia_icon) AppCompatImageView mMassmediaImage;
    @BindView(R.id.massmedia) AppCompatTextView mMassmediaText;
    @BindView(R.id.favorites) AppCompatImageView mMessageFavorite;
    @BindView(R.id.button_favorite) AppCompatImageView mButtonFavorite;
    @BindView(R.id.button_share_to_mail) AppCompatImageView mButtonShare;
    @BindView(R.id.swipe_layout) SwipeLayout mSwipeLayout;
    @BindView(R.id.swipe_button_layout) LinearLayout mSwipeButtonLayout;
    @BindView(R.id.item_click) View mItemClickView;

    /**
     * The item the row shows now; the async favorite callbacks redraw the row only while it still
     * shows the item they started from.
     */
    private SearchMessage mItem;

    /**
     * The swipe buttons are attached to the left drag edge once, when the holder is built, because
     * RecyclerView reuses the holder for other items.
     */
    public SearchMessageViewHolder(View itemView, ItemClick<SearchMessage> pItemClick) {
        super(itemView, pItemClick);

        mSwipeLayout.addDrag(SwipeLayout.DragEdge.Left, mSwipeButtonLayout);
    }

    @Override
    public void init(SearchMessage item) {
        mItem = item;
        // The show mode is set again on every bind, so the buttons lie under the row while it is
        // dragged open.
        mSwipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        mMessageText.setText(item.getTitle());
        mTimeText.setText(MessageHelper.getFormattedPassedTime(item.getDate(), true));
        mMassmediaText.setText(item.getSourceName());

        // Views are recycled, so each optional view is set to VISIBLE or GONE on every bind;
        // without the else branch an earlier item's picture would stay on screen.
        if(!item.getImage().isEmpty()) {
            mMessageImage.setVisibility(View.VISIBLE);
            // Picasso loads the picture asynchronously, scaling and cropping it to 100 by 100
            // pixels.
            Picasso.with(itemView.getContext())
                    .load(item.getImage())
                    .resize(100,100)
                    .centerCrop()
                    .into(mMessageImage);
        }else{
            mMessageImage.setVisibility(View.GONE);
        }

        // The sentiment icon needs both: the topics repository reporting sentiments for the
        // selected topics, and a non-empty sentiment on the message.
        if(TopicsRepository.getInstance().isHasSelectedTopicSentiments()&&!item.getSentiment().isEmpty()) {
            mSentimentImage.setVisibility(View.VISIBLE);
            mSentimentImage.setImageResource(MessageHelper.getSentimentIcon(item.getSentiment()));
        }else{
            mSentimentImage.setVisibility(View.GONE);
        }

        if(!item.getSourceImage().isEmpty()) {
            mMassmediaImage.setVisibility(View.VISIBLE);
            Picasso.with(itemView.getContext())
                    .load(item.getSourceImage())
                    .resize(20,20)
                    .centerCrop()
                    .into(mMassmediaImage);
        }else{
            mMassmediaImage.setVisibility(View.GONE);
        }

        // One flag drives two views: the small mark in the row and the icon on the swipe button.
        if(item.isFavorite()){
            mMessageFavorite.setVisibility(View.VISIBLE);
            mButtonFavorite.setImageResource(R.drawable.ic_orange_frame_favorite);
        }else{
            mMessageFavorite.setVisibility(View.GONE);
            mButtonFavorite.setImageResource(R.drawable.ic_black_large_frame_favorite);
        }

        // The lambda captures the favorite flag as it is at bind time, which is why the success
        // callbacks rebind the row after flipping it.
        mButtonFavorite.setOnClickListener((v)-> changeFavorite(item.getId(), item.isFavorite()));
        mButtonShare.setOnClickListener((v)->shareToMail(item));

        // A tap on the row body goes to the listener the adapter passed in, while a tap on the
        // source name opens the message's link.
        mItemClickView.setOnClickListener((v)-> mItemClick.onItemClick(item));
        mMassmediaText.setOnClickListener((v)->openUrl(item.getUrl()));
    }

    /**
     * isFavorite is the state before the tap: true removes the message, false adds it. The button
     * is made unclickable here, and each of the four result callbacks turns it back on.
     */
    private void changeFavorite(String id, boolean isFavorite) {
        mButtonFavorite.setClickable(false);
        if (isFavorite) {
            deleteFromFavorite(id);
        }else{
            addToFavorite(id);
        }
    }

    private void deleteFromFavorite(String id) {
        // The item is captured now, because mItem may point to another message by the time the
        // response arrives.
        final SearchMessage t_item = mItem;
        SearchRepository.getInstance().deleteFromFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((b)-> onSuccessDeleteFavorite(t_item, b),(t)-> onErrorDeleteFavorite(t));
    }

    private void onSuccessDeleteFavorite(SearchMessage pItem, Boolean pBoolean) {
        // The flag is changed on the captured item even if the row now shows another one, so the
        // data is right the next time that item is bound.
        pItem.setFavorite(false);
        // Rebinding redraws the icon and replaces the click listener with one holding the new
        // favorite flag; a row rebound to another item meanwhile is left as it is.
        if (pItem == mItem) init(mItem);
        SnackHelper.showSnack(itemView.getContext(), R.string.topic_message_delete_from_favorites);
        mButtonFavorite.setClickable(true);
    }

    private void onErrorDeleteFavorite(Throwable pThrowable) {
        // On failure the item and the icon stay as they were; the callback only shows a message
        // and re-enables the button.
        pThrowable.printStackTrace();
        SnackHelper.showSnack(itemView.getContext(), R.string.error_delete_from_favorite_try_later);
        mButtonFavorite.setClickable(true);
    }

    /**
     * Mirrors deleteFromFavorite, with the same threading and the same captured item, but using
     * the add call and its own callbacks.
     */
    private void addToFavorite(String id) {
        final SearchMessage t_item = mItem;
        SearchRepository.getInstance().addToFavorite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((b)-> onSuccessAddFavorite(t_item, b),(t)-> onErrorAddFavorite(t));
    }

    private void onSuccessAddFavorite(SearchMessage pItem, Boolean pBoolean) {
        pItem.setFavorite(true);
        // As on delete, the row is redrawn only if it still shows this item.
        if (pItem == mItem) init(mItem);
        SnackHelper.showSnack(itemView.getContext(), R.string.topic_message_add_to_favorite);
        mButtonFavorite.setClickable(true);
    }

    private void onErrorAddFavorite(Throwable pThrowable) {
        pThrowable.printStackTrace();
        SnackHelper.showSnack(itemView.getContext(), R.string.error_add_to_favorite_try_later);
        mButtonFavorite.setClickable(true);
    }

    /**
     * The share screen receives the whole message object, not only its id.
     */
    private void shareToMail(SearchMessage item) {
        ShareActivity.start(itemView.getContext(),item);
    }

    private void openUrl(String pUrl){
        MessageHelper.openUrl(pUrl);
    }
}
