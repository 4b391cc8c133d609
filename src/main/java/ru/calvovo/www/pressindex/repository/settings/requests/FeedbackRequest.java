/*
 * Builds the feedback payload that Gson serializes: a message, a token, one Base64-encoded image
 * per given file path, and device and app metadata under the "meta_data" key. The constructor
 * turns each path into a File, and each Image reads the whole file into memory and encodes it with
 * Base64.DEFAULT. Metadata values are taken from Build and BuildConfig when the object is created.
 */
package ru.calvovo.www.pressindex.repository.settings.requests;

import android.os.Build;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.calvovo.www.pressindex.BuildConfig;

public class FeedbackRequest implements Serializable {
    private String message;
    /**
     * Filled in the order of the given paths, and left empty for an empty path list.
     */
    private List<Image> images = new ArrayList<>();
    @SerializedName("meta_data")
    private Metadata metadata = new Metadata();
    private String token;

    public FeedbackRequest(
            String pMessage,
            List<String> pImagePaths,
            String pToken) {
        message = pMessage;
        token = pToken;
        // A null path list throws NullPointerException here.
        for (String path : pImagePaths) {
            images.add(new Image(new File(path)));
        }
    }

    private class Image {
        private String base64;
        /**
         * Each image is labelled PNG whatever the file actually holds.
         */
        private String filetype = "image/png";

        public Image(File pFile) {
            base64 = Base64.encodeToString(getAllBytes(pFile), Base64.DEFAULT);
        }

        private byte[] getAllBytes(File pFile) {
            if (pFile != null) {
                // The buffer size comes from File.length() cast to int, so a file that does not
                // exist gives an empty buffer.
                byte[] buf = new byte[(int) pFile.length()];
                BufferedInputStream in = null;
                try {
                    in = new BufferedInputStream(new FileInputStream(pFile));
                    in.read(buf, 0, buf.length);
                } catch (FileNotFoundException e) {
                    // Read errors are only printed, and the buffer is returned as it stands.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the stream whether or not the read succeeded.
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return buf;
            }
            return null;
        }
    }

    private class Metadata {
        @SerializedName("device-type")
        private String deviceType = "Android";
        @SerializedName("os-version")
        private String osVersion = Build.VERSION.RELEASE;
        @SerializedName("app-build")
        private int appBuild = BuildConfig.VERSION_CODE;
        @SerializedName("app-version")
        private String appVersion = BuildConfig.VERSION_NAME;
    }
}
