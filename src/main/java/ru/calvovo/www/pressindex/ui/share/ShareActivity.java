/*
 * Shows one message in a form where the user enters an e-mail address and a comment and sends the
 * message there. start packs the message into the launching intent, and providePresenter reads it
 * back to build SharePresenter. On first attach the presenter calls initMessage to fill in the
 * title, time, source and images. The send menu item hands both field values to the presenter,
 * which drives showProgress, hideProgress and showSuccess. ShareActivity_ViewBinding injects the
 * views and ShareActivity$$PresentersBinder injects the presenter.
 */
package ru.calvovo.www.pressindex.ui.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.MessageHelper;
import ru.calvovo.www.pressindex.helpers.SnackHelper;
import ru.calvovo.www.pressindex.repository.BaseMessage;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;

public class ShareActivity extends BaseActivity implements ShareView {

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

    @BindView(R.id.edit_email)
    AppCompatEditText mEditEmail;

    @BindView(R.id.edit_comment)
    AppCompatEditText mEditComment;

    @BindView(R.id.progress)
    View mProgress;

    @InjectPresenter
    SharePresenter mPresenter;

    @ProvidePresenter
    SharePresenter providePresenter() {
        // Moxy calls this only when it holds no stored presenter for this screen, so the message
        // is read from the intent only on first creation. The extra key must match the one written
        // in start.
        return new SharePresenter((BaseMessage)getIntent().getSerializableExtra(CONST.EXTRAS_MESSAGE));
    }

    public static void start(Context pContext, BaseMessage pMessage) {
        Intent intent = new Intent(pContext, ShareActivity.class);
        // The message travels as a Serializable extra, so BaseMessage must stay serializable for
        // the cast in providePresenter to succeed.
        intent.putExtra(CONST.EXTRAS_MESSAGE, pMessage);
        pContext.startActivity(intent);
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    @Override
    protected boolean isNeedCloseBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.send_to_email);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send_to_email, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_send) {
            // The raw field texts are passed unchanged, including empty ones, because validation
            // happens in the presenter.
            mPresenter.send(mEditEmail.getText().toString(), mEditComment.getText().toString());
            hideKeyboard();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initMessage(BaseMessage item) {
        mMessageText.setText(item.getTitle());

        mTimeText.setText(MessageHelper.getFormattedPassedTime(item.getDate(), true));
        mMassmediaText.setText(item.getSourceName());
        // The thumbnail is shown only for a non-empty image URL. Otherwise it is set GONE so the
        // layout takes no space for it.
        if (!item.getImage().isEmpty()) {
            mMessageImage.setVisibility(View.VISIBLE);
            // Picasso needs resize before centerCrop. The image is scaled to fill 100 by 100 and
            // cropped from the centre, and the accent colour fills the view until loading
            // finishes.
            Picasso.with(this)
                    .load(item.getImage())
                    .resize(100, 100)
                    .centerCrop()
                    .placeholder(new ColorDrawable(MvdPressindexApp
                            .getContext().getResources().getColor(R.color.colorAccent)))
                    .into(mMessageImage);
        } else {
            mMessageImage.setVisibility(View.GONE);
        }
        // The sentiment icon is always hidden on this screen.
        mSentimentImage.setVisibility(View.GONE);
        if (!item.getSourceImage().isEmpty()) {
            mMassmediaImage.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(item.getSourceImage())
                    .resize(20, 20)
                    .centerCrop()
                    .into(mMassmediaImage);
        } else {
            mMassmediaImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuccess() {
        SnackHelper.showSnack(this, "Сообщение успешно отправлено");
        // The Handler binds to the calling thread's Looper. That is the main thread, because the
        // presenter observes results there. finish runs 500 ms later so the snackbar appears
        // before the screen closes.
        new Handler().postDelayed(this::finish, 500);
    }

    @Override
    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }
}
