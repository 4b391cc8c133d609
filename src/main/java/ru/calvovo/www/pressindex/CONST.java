/*
 * Shared constants for the app. Russian labels for the period and tonality filters sit next to the
 * identifiers that match them, along with host and URL-kind selectors, a request code, broadcast
 * actions and intent extra keys used between screens. It also holds font-size percentages, time
 * units in seconds and date patterns. MessageHelper imports the time units, sentiment keys and
 * hour pattern statically.
 */
package ru.calvovo.www.pressindex;

public interface CONST {

    String PERIOD_THREE_HOURS = "3 часа";
    String PERIOD_DAY = "1 день";
    String PERIOD_WEEK = "Неделя";
    String PERIOD_MONTH = "Месяц";
    String PERIOD_PERIOD = "Период";
    String SEARCH_ALL = "";
    String SEARCH_MASS_MEDIA = "news";
    String SEARCH_SOCIAL_MEDIA = "social";
    String TONALITY_POSITIVE_RUS = "Позитивно";
    String TONALITY_NEGATIVE_RUS = "Негативно";
    String TONALITY_NEUTRAL_RUS = "Нейтрально";
    String TONALITY_POSITIVE = "positive";
    String TONALITY_NEGATIVE = "negative";
    String TONALITY_NEUTRAL = "neutral";
    /**
     * These hold the same strings as the positive and negative tonality keys. MessageHelper
     * compares sentiment values against them with an exact, case-sensitive equals.
     */
    String SENTIMENT_POSITIVE = "positive";
    String SENTIMENT_NEGATIVE = "negative";
    /**
     * The leading space ends up in the formatted output, so the clock time that
     * getFormattedPassedTime appends always starts with a space.
     */
    String HOURS_FORMAT = " HH:mm";

    /**
     * These match the PERIOD_* labels above in order: three hours, day, week, month and a custom
     * range of days.
     */
    String ID_FILTER_THREE_HOURS = "now-3h";
    String ID_FILTER_DAY = "now-1d";
    String ID_FILTER_WEEK = "now-7d";
    String ID_FILTER_MONTH = "now-1month";
    String ID_FILTER_RANGE_DAYS = "range-days";

    /**
     * BuildConfig.HOST_TYPE is 0 in this build, which selects the production host.
     */
    int HOST_TYPE_PROD = 0;
    int HOST_TYPE_STAGE = 1;
    int HOST_TYPE_MVD = 2;
    /**
     * URL kinds take the values 1 to 9 with no repeats, and NOT_DEFINED is -1. They overlap
     * numerically with the host types 0 to 2, so the two sets must not be mixed.
     */
    int TOPICS_URL = 2;
    int API_MEDIA_URL = 3;
    int API_APPS_URL = 4;
    int DAILY_URL = 5;
    int SEARCH_URL = 6;
    int FAVORITE_URL = 7;
    int SETTINGS_URL = 8;
    int SHARE_URL = 9;
    int NOT_DEFINED = -1;
    int AUTH_URL = 1;

    int REQUEST_CODE_TOPIC_MESSAGE_DETAIL = 1;

    /**
     * Actions are matched by exact string, so sender and receiver must use the same constant.
     * Prefixes differ between entries, some with www and some without.
     */
    String BROADCAST_REFRESH_TOPICS = "ru.calvovo.pressindex.topics.refresh";
    String BROADCAST_FAIL_LOADING_TOPIC_LIST = "ru.calvovo.www.pressindex.topics.loading.failure";
    String BROADCAST_TOPIC_MESSAGE_UPDATE_FROM_DETAIL = "ru.calvovo.pressindex.topics.messages.update.from_detail";
    String BROADCAST_SEARCH_MESSAGE_UPDATE_FROM_DETAIL = "ru.calvovo.pressindex.search.messages.update.from_detail";
    String BROADCAST_TOPIC_SELECTION_UPDATED = "ru.calvovo.www.pressindex.topics.selection.updated";
    String BROADCAST_SEARCH_STRING_UPDATED = "ru.calvovo.pressindex.search.string_updated";
    String BROADCAST_SEARCH_FILTER_UPDATED = "ru.calvovo.pressindex.search.filter.updated";
    String BROADCAST_TOPIC_MESSAGES_COUNT_UPDATE = "ru.calvovo.pressindex.topics.messages.count.update";
    String BROADCAST_TOPIC_STORIES_COUNT_UPDATE = "ru.calvovo.pressindex.topics.stories.count.update";
    String BROADCAST_FAVORITE_MESSAGE_UPDATE_FROM_DETAIL = "ru.calvovo.pressindex.favorite.messages.update.from_detail";
    String BROADCAST_DAILY_MESSAGE_PUBLICATION_UPDATE_FROM_DETAIL = "ru.calvovo.pressindex.daily.message.publication.update.from_detail";

    /**
     * Extra keys must be identical on the putExtra and getExtra sides.
     */
    String EXTRAS_MESSAGE = "ru.calvovo.www.pressindex.extras.message";
    String EXTRAS_MESSAGE_FAVORITE = "ru.calvovo.www.pressindex.extras.message.favorite";
    String EXTRAS_MESSAGE_ID = "ru.calvovo.www.pressindex.extras.message.id";
    String EXTRAS_RUBRIC_ID = "ru.calvovo.pressindex.extras.rubric.id";
    String EXTRAS_STORY_ID = "ru.calvovo.www.pressindex.extras.story.id";
    String EXTRAS_STATE = "ru.calvovo.www.pressindex.extras.state";
    String EXTRAS_MESSAGES_COUNT = "ru.calvovo.www.pressindex.extras.messages_count";
    String EXTRAS_STORIES_COUNT = "ru.calvovo.www.pressindex.extras.stories_count";
    String EXTRAS_TOPIC_FILTER = "ru.calvovo.pressindex.extras.topic.filter";
    String EXTRAS_SEARCH_STRING = "ru.calvovo.pressindex.extras.search.search_string";
    String EXTRAS_SEARCH_TYPE = "ru.calvovo.pressindex.extras.search.type";
    String EXTRAS_VIDEO_URL = "ru.calvovo.pressindex.extras.video.url";
    String EXTRAS_DAILY_MESSAGE_ID = "ru.calvovo.pressindex.extras.daily.message.id";
    String EXTRAS_DAILY_MESSAGE_PUBLICATION_ID = "ru.calvovo.pressindex.extras.daily.message.publication.id";

    /**
     * Content font runs from 50 to 150 percent in steps of 10, so five steps up from the default
     * of 100 reach the maximum.
     */
    int CONTENT_FONT_MAX_PERCENT = 150;
    int CONTENT_FONT_MIN_PERCENT = 50;
    int CONTENT_FONT_DEFAULT_PERCENT = 100;
    int FONT_MOVING_ZOOM_PERCENT = 10;

    /**
     * All units are in seconds: MINUTES = 60, HOURS = 3600, DAYS = 86400. getFormattedPassedTime
     * divides elapsed seconds by them.
     */
    int MINUTES = 60;
    int HOURS = 60 * MINUTES;
    int DAYS = 24 * HOURS;

    /**
     * Z in SimpleDateFormat writes the offset without a colon, for example +0300.
     */
    String FILTER_DATE_FORMAT_ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * MMMM gives the full month name, which depends on the locale.
     */
    String SEARCH_FILTER_DATE_FORMAT = "dd MMMM yyyy";
}
