/*
 * Holds the video URL for the player screen, tells the view to start playback, and owns the
 * download. It queues the file with the system download manager and keeps the returned id so the
 * finished file can be opened later.
 */
package ru.calvovo.www.pressindex.ui.video;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import moxy.MvpPresenter;

import ru.calvovo.www.pressindex.MvdPressindexApp;
import ru.calvovo.www.pressindex.R;

public class VideoPresenter extends MvpPresenter<VideoView>
{
    /**
     * Id returned by enqueue; onOpenVideoClick uses it, so it is meaningful only after download
     * has run.
     */
    private long mDownloadId;
    private DownloadManager mDownloadManager;
    private String mVideoUrl;

    public VideoPresenter(String pVideoUrl)
    {
        mVideoUrl = pVideoUrl;
    }

    @Override
    protected void onFirstViewAttach()
    {
        super.onFirstViewAttach();

        // Called only on the first attach, so playback is set up once per presenter rather than on
        // every reattach.
        getViewState().initVideoView(mVideoUrl);
    }

    public void download()
    {
        mDownloadManager = (DownloadManager) MvdPressindexApp.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mVideoUrl));
        request.setDescription("")
                .setTitle("Загрузка видео");
        // Every download is saved under the same file name in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "video.mp4");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        if (mDownloadManager != null)
        {
            // Keeping the id lets onOpenVideoClick open this exact download.
            mDownloadId = mDownloadManager.enqueue(request);
        }
        else
        {
            getViewState().showError(R.string.cant_download_video);
        }
    }

    public void onOpenVideoClick()
    {
        // A player opens the finished file; the URI is null while the manager has no file for the id.
        Uri video = mDownloadManager.getUriForDownloadedFile(mDownloadId);
        if (video != null)
        {
            MvdPressindexApp.getContext().startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(video, "video/mp4")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        else
        {
            // A missing file is reported through the view as a string-resource error.
            getViewState().showError(R.string.whoops);
        }
    }
}
