/*
 * Carries one news item as mapped from JSON, with getters that return defaults instead of null for
 * display fields. Image and first-video paths are stored relative and resolved against the media
 * host on each call through the TopicsRepository singleton, so the result follows the current host
 * setting.
 */
package ru.calvovo.www.pressindex.repository;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.calvovo.www.pressindex.repository.topics.TopicsRepository;
import ru.calvovo.www.pressindex.repository.topics.models.Source;

public class BaseMessage implements Serializable {

    protected String id;
    protected long date;
    protected String title;
    protected String description;
    protected String text;
    protected String image;
    protected List<VideoEntity> videos;
    protected String url;
    @SerializedName("is_favorite")
    protected boolean isFavorite;
    protected Source source;
    protected String sentiment;

    public String getSentiment() {
        return sentiment;
    }

    public Source getSource() {
        return source;
    }

    /**
     * Empty string when either the source or its name is missing, so callers can bind it without a
     * null check.
     */
    public String getSourceName() {
        return source != null && source.getName() != null ? source.getName() : "";
    }

    public String getSourceImage() {
        return source != null && source.getFavicon() != null ? source.getFavicon() : "";
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        // A null or empty path gives "" instead of a bare media host.
        if (TextUtils.isEmpty(image)) {
            return "";
        } else {
            return TopicsRepository.getInstance().generateImageUrl(image);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        // Null or empty titles fall back to a fixed placeholder text; setTitle can still store
        // null.
        return TextUtils.isEmpty(title) ? "Без заголовка" : title;
    }

    public void setTitle(String pTitle) {
        title = pTitle;
    }

    public String getDescription() {
        return description;
    }

    public Long getDate() {
        return date;
    }

    public String getText() {
        return text;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean hasVideos() {
        return videos != null && !videos.isEmpty();
    }

    /**
     * Only the first video is used; with no videos, returns "".
     */
    public String getVideo() {
        return hasVideos() ? TopicsRepository.getInstance().generateVideoUrl(videos.get(0).getUrl()) : "";
    }
}
