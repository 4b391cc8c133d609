/*
 * Tests VideoActivity under Robolectric, against a StubServer that setUp starts and signs into and
 * tearDown stops. One test reads publication p101's video URL through SearchRepository, checks
 * that the server serves it as mp4, and checks that the VideoView is given that URL and started.
 * Another checks that recreating the activity keeps the URL. A third raises a player error and
 * expects a dialog whose button finishes the screen. The last runs the download menu item through
 * denied and granted storage permission, and through failed and successful completion;
 * openWhenDone sends the completion broadcast and taps the snackbar action.
 */
package ru.calvovo.www.pressindex.ui.video;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowVideoView;

import java.net.HttpURLConnection;
import java.net.URL;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.StandIn;
import ru.calvovo.www.pressindex.repository.search.SearchRepository;
import ru.calvovo.www.pressindex.stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing and downloading a publication's video from the stand-in's media host. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * One array serves for denying, granting, the permission result and the check of what was
     * requested, so these always refer to the same permission.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = StandIn.start();
        StandIn.signIn(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** The video screen for a URL, started as a detail's play button starts it. */
    private static VideoActivity video(String pUrl) {
        // A plain Activity plays the caller so VideoActivity.start can be tested with the Intent
        // it builds itself.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        VideoActivity.start(detail, pUrl);
        return Robolectric.buildActivity(VideoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    private static String p101Video() {
        // blockingFirst takes the repository's first result synchronously, so the test reads the
        // URL the app itself would get for p101.
        return SearchRepository.getInstance().getSearchMessageContent("p101").blockingFirst().getSearchMessage().getVideo();
    }

    @Test
    public void playsThePublicationsFirstVideoFromTheMediaHost() throws Exception {
        String url = p101Video();
        assertEquals(mServer.url() + "media/videos/p101.mp4", url);
        // A real HTTP request to the server, so the URL must actually resolve to a file.
        HttpURLConnection file = (HttpURLConnection) new URL(url).openConnection();
        // Code and type are joined into one string so a failure shows both at once.
        assertEquals("200 video/mp4", file.getResponseCode() + " " + file.getContentType());

        ShadowVideoView player = shadowOf(video(url).mVideoView);
        assertEquals(url, player.getVideoURIString());
        // START means the activity called start on the view, not just setVideoURI.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void aTurnedScreenPlaysTheSameVideo() {
        String url = mServer.url() + "media/videos/p101.mp4";
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        VideoActivity.start(detail, url);
        // recreate destroys and rebuilds the activity, as a screen rotation does; the URL must
        // come through that rebuild.
        VideoActivity turned = Robolectric.buildActivity(VideoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().recreate().get();
        assertEquals(url, shadowOf(turned.mVideoView).getVideoURIString());
    }

    @Test
    public void videoThatCantLoadShowsTheDialogWhoseButtonGoesBack() {
        VideoActivity video = video(mServer.url() + "media/videos/p999.mp4");
        // The player meets the media host's 404.
        shadowOf(video.mVideoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // The dialog may be shown asynchronously, so the test waits for it before casting.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(video.getString(R.string.cant_load_video), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        StandIn.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Tapping the positive button is expected to finish the video screen.
        assertTrue(video.isFinishing());
    }

    @Test
    public void downloadAsksForStorageQueuesIntoDownloadsAndOpensInAPlayerWhenDone() {
        String url = p101Video();
        VideoActivity video = video(url);
        // Denying first makes the menu action find the permission missing and request it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        video.onOptionsItemSelected(new RoboMenuItem(R.id.item_download));
        // The request's code is reused below so each result answers this same request.
        ShadowActivity.PermissionsRequest asked = shadowOf(video).getLastRequestedPermission();
        assertEquals(STORAGE[0], asked.requestedPermissions[0]);

        // Refused: the error, nothing queued.
        video.onRequestPermissionsResult(asked.requestCode, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
        StandIn.waitFor(() -> StandIn.texts(video).contains(video.getString(R.string.permissions_write_storage_denied)));
        DownloadManager downloads = (DownloadManager) video.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager queue = shadowOf(downloads);
        // After refusal the DownloadManager queue must stay empty.
        assertEquals(0, queue.getRequestCount());

        // Granted: queued into Downloads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        video.onRequestPermissionsResult(asked.requestCode, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        // The grant alone must enqueue exactly one request.
        assertEquals(1, queue.getRequestCount());
        DownloadManager.Request request = queue.getRequest(0);
        assertEquals(url, shadowOf(request).getUri().toString());
        // The path is passed as the assertion message so a failure shows it; the file name is
        // expected to be video.mp4 whatever the URL.
        assertTrue(shadowOf(request).getDestination().getPath(),
                shadowOf(request).getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/video.mp4"));

        // A download that ended without a file has nothing to open.
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        openWhenDone(video);
        StandIn.waitFor(() -> StandIn.texts(video).contains(video.getString(R.string.whoops)));

        // A finished one opens in a video player.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Clearing earlier started activities makes the next one read below the player the
        // snackbar tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        openWhenDone(video);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, player.getAction());
        // Download id 0 is the id the broadcast in openWhenDone names, taken as the one queued
        // request.
        assertEquals(downloads.getUriForDownloadedFile(0), player.getData());
        assertEquals("video/mp4", player.getType());
        // The read-URI grant lets the player app open the downloaded file.
        assertTrue((player.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** The download-complete broadcast for download 0, and a tap on the snack's «Открыть». */
    private static void openWhenDone(VideoActivity pVideo) {
        // Id 0 must match the id the activity's DownloadManager gave the request, or the activity
        // would not react.
        pVideo.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // The snackbar with the downloaded text appears first; its action button is looked up only
        // after that.
        StandIn.waitFor(() -> StandIn.texts(pVideo).contains(pVideo.getString(R.string.video_was_downloaded)));
        StandIn.click(pVideo.findViewById(com.google.android.material.R.id.snackbar_action));
    }
}
