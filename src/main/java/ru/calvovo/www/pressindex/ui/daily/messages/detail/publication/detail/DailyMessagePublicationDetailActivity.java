/*
 * Shows one daily-message publication with its title, source, time, an optional image or video
 * preview and an HTML body in a WebView. The presenter is built from the two intent extras that
 * start() sets, and it then drives the screen through the view callbacks for progress, the empty
 * state, the detail content, the favorite icon and text zoom. Menu actions and pull-to-refresh go
 * to the presenter, except printing, which this class does itself from the WebView. The zoom
 * callbacks depend on mMenu and mContentSettings, which exist only after onCreateOptionsMenu and
 * a render with non-empty text.
 */
package ru.calvovo.www.pressindex.ui.daily.messages.detail.publication.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.MessageHelper;
import ru.calvovo.www.pressindex.repository.application.ApplicationRepository;
import ru.calvovo.www.pressindex.repository.daily.models.DailyMessagePublication;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.share.ShareActivity;
import ru.calvovo.www.pressindex.ui.video.VideoActivity;

public class DailyMessagePublicationDetailActivity extends BaseActivity implements DailyMessagePublicationDetailView, SwipeRefreshLayout.OnRefreshListener
{
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.text_empty)
    View mTextEmpty;

    @BindView(R.id.layout_message_detail)
    View mLayoutMessageDetail;
    @BindView(R.id.image_message)
    AppCompatImageView mImageMessage;
    @BindView(R.id.sentiment)
    AppCompatImageView mImageSentiment;
    @BindView(R.id.time)
    AppCompatTextView mTextDate;
    @BindView(R.id.massmedia_icon)
    AppCompatImageView mImageMassmedia;
    @BindView(R.id.massmedia)
    AppCompatTextView mTextMassmedia;
    @BindView(R.id.message_title)
    AppCompatTextView mTextMessageTitle;
    @BindView(R.id.webview_message)
    WebView mWebViewMessage;

    @BindView(R.id.video_view)
    View mVideoView;
    @BindView(R.id.video_image)
    AppCompatImageView mVideoImage;

    /**
     * Assigned through the companion presenters binder, which obtains the instance from
     * providePresenter.
     */
    @InjectPresenter
    DailyMessagePublicationDetailPresenter mPresenter;

    /**
     * Assigned only when a publication with non-empty text has been rendered, so changeZoom
     * depends on that having happened first.
     */
    private WebSettings mContentSettings;
    /**
     * Captured in onCreateOptionsMenu. The zoom callbacks look items up in it, so they need the
     * options menu to exist.
     */
    private Menu mMenu;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_topic_message_detail;
    }

    @Override
    protected boolean isNeedBackButton()
    {
        return true;
    }

    /**
     * Both ids travel as string extras under fixed keys that providePresenter reads back, so the
     * keys must match exactly on both sides.
     */
    public static void start(Context pContext, String pDailyMessageId, String pMessagePublicationId)
    {
        pContext.startActivity(new Intent(pContext, DailyMessagePublicationDetailActivity.class)
                .putExtra(CONST.EXTRAS_DAILY_MESSAGE_ID, pDailyMessageId)
                .putExtra(CONST.EXTRAS_DAILY_MESSAGE_PUBLICATION_ID, pMessagePublicationId));
    }

    /**
     * Reads the same two extras that start() puts in. A missing extra comes back from
     * getStringExtra as null and is passed on unchanged.
     */
    @ProvidePresenter
    public DailyMessagePublicationDetailPresenter providePresenter()
    {
        return new DailyMessagePublicationDetailPresenter(
                getIntent().getStringExtra(CONST.EXTRAS_DAILY_MESSAGE_ID),
                getIntent().getStringExtra(CONST.EXTRAS_DAILY_MESSAGE_PUBLICATION_ID));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout()
    {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showEmpty()
    {
        mTextEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty()
    {
        mTextEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showDailyMessagePublicationDetail(DailyMessagePublication pDailyMessagePublication)
    {
        // Any exception while filling the views, including one from a null publication, is caught
        // here and the screen falls back to the empty state. The detail layout stays hidden
        // because it is made visible only after the fill succeeds.
        try
        {
            initDailyMessagePublicationDetail(pDailyMessagePublication);
            mLayoutMessageDetail.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            showEmpty();
        }
    }

    @Override
    public void changeZoom(int pZoom)
    {
        // Settings exist only once publication text has been loaded into the WebView
        if (mContentSettings != null)
        {
            mContentSettings.setTextZoom(pZoom);
        }
    }

    @Override
    public void disableReduceZoom()
    {
        // Disabling alone does not change the icon's look, so its alpha is set to 127 of 255 to
        // dim it. The enable methods restore 255.
        mMenu.findItem(R.id.font_size_reduce).setEnabled(false).getIcon().setAlpha(127);
    }

    @Override
    public void enableReduceZoom()
    {
        mMenu.findItem(R.id.font_size_reduce).setEnabled(true).getIcon().setAlpha(255);
    }

    @Override
    public void disableIncreaseZoom()
    {
        mMenu.findItem(R.id.font_size_increase).setEnabled(false).getIcon().setAlpha(127);
    }

    @Override
    public void enableIncreaseZoom()
    {
        mMenu.findItem(R.id.font_size_increase).setEnabled(true).getIcon().setAlpha(255);
    }

    @Override
    public void setFavoriteStatus(boolean pFavoriteStatus)
    {
        // A publication that loads before the menu is built gets its icon from onCreateOptionsMenu.
        if (mMenu == null) return;
        mMenu.findItem(R.id.favorite_status).setIcon(pFavoriteStatus
                ? R.drawable.ic_small_favorite_active
                : R.drawable.ic_small_favorite_inactive);
    }

    @Override
    public void sendMessageToEmail(DailyMessagePublication pDailyMessagePublication)
    {
        ShareActivity.start(this, pDailyMessagePublication);
    }

    @Override
    public void showVideo(String pVideoUrl)
    {
        VideoActivity.start(this, pVideoUrl);
    }

    @OnClick(R.id.button_play_video)
    public void onPlayVideoClick()
    {
        mPresenter.onPlayVideoClick();
    }

    /**
     * Fills the views from the publication. A field that is empty, or a date that is not positive,
     * leaves its view untouched, so after a refresh the earlier text stays unless new data
     * replaces it.
     */
    private void initDailyMessagePublicationDetail(DailyMessagePublication pDailyMessagePublication) throws Exception
    {
        // With videos, the image goes into the video preview and the plain image view is left as
        // it was. Without videos it is the other way round, so each call fills at most one of the
        // two image slots.
        if (pDailyMessagePublication.hasVideos())
        {
            mVideoView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(pDailyMessagePublication.getImage()))
            {
                Picasso.with(this).load(pDailyMessagePublication.getImage()).into(mVideoImage);
                mVideoImage.setVisibility(View.VISIBLE);
            }
            else
            {
                mVideoImage.setVisibility(View.GONE);
            }
        }
        else
        {
            mVideoView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(pDailyMessagePublication.getImage()))
            {
                Picasso.with(this).load(pDailyMessagePublication.getImage()).into(mImageMessage);
                mImageMessage.setVisibility(View.VISIBLE);
            }
            else
            {
                mImageMessage.setVisibility(View.GONE);
            }
        }

        // Without a source image the source icon keeps whatever it showed before.
        if (!TextUtils.isEmpty(pDailyMessagePublication.getSourceImage()))
        {
            Picasso.with(this).load(pDailyMessagePublication.getSourceImage()).into(mImageMassmedia);
        }

        if (!TextUtils.isEmpty(pDailyMessagePublication.getSourceName()))
        {
            mTextMassmedia.setText(pDailyMessagePublication.getSourceName());
            // Tapping the source name opens the publication's url. The listener is replaced only
            // when a later publication also has a source name.
            mTextMassmedia.setOnClickListener(view -> MessageHelper.openUrl(pDailyMessagePublication.getUrl()));
        }

        if (!TextUtils.isEmpty(pDailyMessagePublication.getTitle()))
        {
            mTextMessageTitle.setText(pDailyMessagePublication.getTitle());
        }

        // A date of 0 or below counts as absent, and the time view keeps its earlier text.
        if (pDailyMessagePublication.getDate() > 0)
        {
            mTextDate.setText(MessageHelper.getFormattedPassedTime(pDailyMessagePublication.getDate(), false));
        }

        if (!TextUtils.isEmpty(pDailyMessagePublication.getText()))
        {
            // Using the asset folder as base URL lets relative references in the HTML, built from
            // the text by MessageHelper.buildHtmlContent, resolve to files bundled in the app's
            // assets.
            mWebViewMessage.loadDataWithBaseURL("file:///android_asset/",
                    MessageHelper.buildHtmlContent(pDailyMessagePublication.getText()),
                    "text/html",
                    "utf-8",
                    null);

            // The settings object is captured here and given the stored zoom from
            // ApplicationRepository, so the page opens at that size. Later changeZoom calls reuse
            // this same object.
            mContentSettings = mWebViewMessage.getSettings();
            mContentSettings.setTextZoom(ApplicationRepository.getInstance().getTextZoom());
        }

        setFavoriteStatus(pDailyMessagePublication.isFavorite());
    }

    @Override
    public void showProgress()
    {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress()
    {
        mProgress.setVisibility(View.GONE);
        // Also stops the pull-to-refresh spinner, so one call ends both loading indicators.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh()
    {
        // The presenter is asked to reload first, then the old detail is hidden.
        // showDailyMessagePublicationDetail makes it visible again when new content arrives.
        mPresenter.onRefresh();
        clearDailyMessagePublicationDetail();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_topic_message_detail, menu);
        mMenu = menu;
        mPresenter.checkFavoriteStatus();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.favorite_status:
                mPresenter.onChangeFavoriteStatus();
                break;
            case R.id.font_size_increase:
                mPresenter.onIncreaseZoom();
                break;
            case R.id.font_size_reduce:
                mPresenter.onReduceZoom();
                break;
            case R.id.print:
                sendToPrint();
                break;
            case R.id.send_email:
                mPresenter.onSendEmail();
                break;
            default:
                break;
        }

        // Every item, handled here or not, is still passed to the superclass, and its return value
        // is what the menu framework receives.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Before leaving, the presenter's current favorite state is broadcast under this action so
        // registered receivers can pick it up.
        sendBroadcast(new Intent(CONST.BROADCAST_DAILY_MESSAGE_PUBLICATION_UPDATE_FROM_DETAIL)
                .putExtra(CONST.EXTRAS_MESSAGE_FAVORITE, mPresenter.isFavorite()));
        super.onBackPressed();
    }

    private void sendToPrint()
    {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // The adapter prints whatever the WebView currently holds. The job name is the app name
        // followed by " Document".
        PrintDocumentAdapter printDocumentAdapter = mWebViewMessage.createPrintDocumentAdapter();
        String jobName = getString(R.string.app_name) + " Document";

        // getSystemService can return null where no print service exists, and then the print
        // action does nothing.
        if (printManager != null)
        {
            printManager.print(jobName, printDocumentAdapter, new PrintAttributes.Builder().build());
        }
    }

    private void clearDailyMessagePublicationDetail()
    {
        // Only the container is hidden, and its child views keep their old content until the next
        // render overwrites them.
        mLayoutMessageDetail.setVisibility(View.GONE);
    }
}
