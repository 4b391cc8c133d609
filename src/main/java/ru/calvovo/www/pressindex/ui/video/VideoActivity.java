/*
 * Plays a video from a URL carried in the launching intent and lets the user save it through the
 * system download service. start() puts the URL in an extra, providePresenter reads it back to
 * build VideoPresenter, and the presenter calls initVideoView once a view attaches. The download
 * menu item checks storage write permission first, asking for it when missing, before handing off
 * to the presenter. When the download-complete broadcast arrives, a snackbar offers to open the
 * file through the presenter.
 */
package ru.calvovo.www.pressindex.ui.video;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.MediaController;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.calvovo.www.pressindex.CONST;
import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.helpers.SnackHelper;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;

public class VideoActivity extends BaseActivity implements VideoView
{
    /**
     * Request code that links the permission dialog result back to the download click; any other
     * code goes to the superclass.
     */
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 2;

    @BindView(R.id.video_view)
    android.widget.VideoView mVideoView;

    @InjectPresenter
    VideoPresenter mPresenter;

    public static void start(Context pContext, String pVideoUrl)
    {
        // The extra key must match the one read in providePresenter, or the presenter is built
        // with a null URL.
        pContext.startActivity(new Intent(pContext, VideoActivity.class)
                .putExtra(CONST.EXTRAS_VIDEO_URL, pVideoUrl));
    }

    @ProvidePresenter
    VideoPresenter providePresenter()
    {
        // Moxy calls this to create the presenter; the URL comes from the intent that started this
        // activity.
        return new VideoPresenter(getIntent().getStringExtra(CONST.EXTRAS_VIDEO_URL));
    }

    @Override
    public void initVideoView(String pVideoUrl)
    {
        // Any failure while wiring the controller or starting playback shows a dialog whose only
        // button goes back.
        try
        {
            final MediaController controller = new MediaController(this);
            // Anchoring to the video view places the playback controls over it.
            controller.setAnchorView(mVideoView);
            mVideoView.setMediaController(controller);
            mVideoView.setVideoURI(Uri.parse(pVideoUrl));
            // A video the player can't load ends in the same dialog.
            mVideoView.setOnErrorListener((mp, what, extra) ->
            {
                showCantLoadVideo();
                return true;
            });
            mVideoView.start();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            showCantLoadVideo();
        }
    }

    private void showCantLoadVideo()
    {
        new AlertDialog.Builder(this)
                .setMessage(R.string.cant_load_video)
                .setPositiveButton(R.string.close, (di, i) -> onBackPressed())
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_video, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.item_download)
        {
            onDownloadClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onDownloadClick()
    {
        // With the permission already held the download is queued at once; otherwise the request
        // dialog opens and the download waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            mPresenter.download();
        }
        else
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        switch (requestCode)
        {
            case REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE:
                // Requires a non-empty result, then checks the permission itself instead of
                // reading grantResults.
                if (grantResults.length > 0
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                {
                    mPresenter.download();
                }
                else
                {
                    // On denial an error is shown and nothing is queued.
                    showError(R.string.permissions_write_storage_denied);
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onReceive(Intent pIntent)
    {
        // Only the download-complete action shows the snackbar; the action comparison ignores
        // case.
        if (pIntent != null && (pIntent.getAction().equalsIgnoreCase(DownloadManager.ACTION_DOWNLOAD_COMPLETE)))
        {
            // The Open action goes to the presenter, which holds the download id needed to open
            // the file.
            SnackHelper.showSnack(this, getString(R.string.video_was_downloaded), getString(R.string.open), () -> mPresenter.onOpenVideoClick());
        }

        super.onReceive(pIntent);
    }

    @Override
    protected IntentFilter getBroadcastIntentFilter()
    {
        // Limited to download-complete broadcasts, the one action onReceive reacts to.
        return new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_video;
    }

    @Override
    protected boolean isNeedBackButton()
    {
        return true;
    }

    @Override
    protected boolean isNeedCloseBackButton()
    {
        return true;
    }
}
