package ru.calvovo.www.pressindex.stub;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server: the data it serves, read from stubs/data.json. Each event of the
 * file is a story (theme) of its topic, a daily message when it names a rubric, and gives as many
 * publications ("reports") as it says, one per source of its topic in turn, dated back from the
 * moment of loading. Also builds the JSON objects of publications, stories and daily messages.
 */
final class StubData {

    static final class User { String username, password, name, email; }
    static final class Named { int id; String name; }
    static final class Source { String name, type, site; int category; }
    static final class Topic { int id; String name; boolean has_sentiment; List<Integer> categories; List<Named> objects = new ArrayList<>(); }
    static final class Rubric { String id, name; }
    static final class Op { String kind, descr; List<String> ops; }

    static final class Event {
        int topic, reports = 1;
        double hours, every = 1;
        Integer object;
        String rubric, title, text, sentiment = "neutral";
        boolean image, video;
        transient String mStoryId, mDailyId;
        transient List<Pub> mPubs = new ArrayList<>();
    }

    static final class Pub {
        String mId, mImage, mVideo;
        Event mEvent;
        Source mSource;
        int mSourceNumber;
        long mDate;
    }

    /** The file as Gson reads it. */
    private static final class DataFile {
        List<User> users;
        List<Named> categories;
        List<Source> sources;
        List<Topic> topics;
        List<Event> events;
        List<Rubric> rubrics;
        List<Op> query_language;
    }

    final List<User> mUsers;
    final List<Named> mCategories;
    final List<Source> mSources;
    final List<Topic> mTopics;
    final List<Event> mEvents;
    final List<Rubric> mRubrics;
    final List<Op> mOps;
    /** Every publication, newest first. */
    final List<Pub> mPubs = new ArrayList<>();
    final Map<String, Pub> mPubById = new HashMap<>();
    final Map<String, Event> mStoryById = new HashMap<>();
    final Map<String, Event> mDailyById = new HashMap<>();

    StubData(Path pFile) throws IOException {
        DataFile file;
        try (Reader reader = Files.newBufferedReader(pFile, StandardCharsets.UTF_8)) {
            file = new Gson().fromJson(reader, DataFile.class);
        }
        mUsers = file.users;
        mCategories = file.categories;
        mSources = file.sources;
        mTopics = file.topics;
        mEvents = file.events;
        mRubrics = file.rubrics;
        mOps = file.query_language;
        long now = System.currentTimeMillis() / 1000;
        for (int e = 0; e < mEvents.size(); e++) {
            Event event = mEvents.get(e);
            event.mStoryId = "s" + (e + 1);
            event.mDailyId = event.rubric == null ? null : "d" + (e + 1);
            List<Source> sources = sourcesOf(topic(String.valueOf(event.topic)));
            for (int r = 0; r < event.reports; r++) {
                Pub pub = new Pub();
                pub.mId = "p" + ((e + 1) * 100 + r + 1);
                pub.mEvent = event;
                pub.mSource = sources.get((e + r) % sources.size());
                pub.mSourceNumber = mSources.indexOf(pub.mSource) + 1;
                pub.mDate = now - Math.round((event.hours + r * event.every) * 3600);
                pub.mImage = event.image ? "media/images/" + pub.mId + ".png" : null;
                pub.mVideo = event.video ? "media/videos/" + pub.mId + ".mp4" : null;
                event.mPubs.add(pub);
                mPubs.add(pub);
                mPubById.put(pub.mId, pub);
            }
            mStoryById.put(event.mStoryId, event);
            if (event.mDailyId != null) {
                mDailyById.put(event.mDailyId, event);
            }
        }
        mPubs.sort(Comparator.comparingLong((Pub p) -> p.mDate).reversed());
    }

    Topic topic(String pId) {
        for (Topic topic : mTopics) {
            if (String.valueOf(topic.id).equals(pId)) {
                return topic;
            }
        }
        return null;
    }

    /** The categories a topic draws on: the ones it names, or all of them. */
    List<Named> categoriesOf(Topic pTopic) {
        List<Named> result = new ArrayList<>();
        for (Named category : mCategories) {
            if (pTopic.categories == null || pTopic.categories.contains(category.id)) {
                result.add(category);
            }
        }
        return result;
    }

    private List<Source> sourcesOf(Topic pTopic) {
        List<Source> result = new ArrayList<>();
        for (Named category : categoriesOf(pTopic)) {
            for (Source source : mSources) {
                if (source.category == category.id) {
                    result.add(source);
                }
            }
        }
        return result;
    }

    /** A publication as the app reads it. */
    Map<String, Object> pubJson(Pub pPub, Collection<String> pFavorites, String pBase) {
        Map<String, Object> json = message(pPub.mId, pPub.mDate, pPub.mEvent, pPub, pBase);
        json.put("text", "<p>" + pPub.mEvent.text + "</p><p><i>" + pPub.mSource.name + "</i></p>");
        json.put("url", pPub.mSource.site + "/news/" + pPub.mId);
        json.put("is_favorite", pFavorites.contains(pPub.mId));
        return json;
    }

    /** An event as a story (theme): its first publication's date, its newest one's look. */
    Map<String, Object> storyJson(Event pEvent, String pBase) {
        List<Pub> pubs = pEvent.mPubs;
        Map<String, Object> json = message(pEvent.mStoryId, oldest(pEvent), pEvent, pubs.get(0), pBase);
        json.put("publication_last_date", pubs.get(0).mDate);
        json.put("publications_count", pubs.size());
        return json;
    }

    /** An event as a daily message, dated by its newest publication. */
    Map<String, Object> dailyJson(Event pEvent, String pBase) {
        Map<String, Object> json = message(pEvent.mDailyId, pEvent.mPubs.get(0).mDate, pEvent, pEvent.mPubs.get(0), pBase);
        json.put("publications_count", pEvent.mPubs.size());
        return json;
    }

    long oldest(Event pEvent) {
        return pEvent.mPubs.get(pEvent.mPubs.size() - 1).mDate;
    }

    private Map<String, Object> message(String pId, long pDate, Event pEvent, Pub pLook, String pBase) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", pId);
        json.put("date", pDate);
        json.put("title", pEvent.title);
        json.put("description", pEvent.text.split("(?<=[.!?]) ")[0]);
        json.put("text", "<p>" + pEvent.text + "</p>");
        json.put("image", pLook.mImage);
        json.put("videos", pLook.mVideo == null ? new ArrayList<>() : Arrays.asList(Map.of("url", pLook.mVideo)));
        json.put("url", pLook.mSource.site);
        json.put("is_favorite", false);
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("name", pLook.mSource.name);
        source.put("favicon", pBase + "media/favicons/" + pLook.mSourceNumber + ".png");
        json.put("source", source);
        json.put("sentiment", pEvent.sentiment);
        return json;
    }

    /** True when a date passes the period params: date_from / date_to, or relative such as now-7d. */
    static boolean inPeriod(long pDate, Map<String, String> pParams) {
        long now = System.currentTimeMillis() / 1000;
        if (pParams.containsKey("date_from") || pParams.containsKey("date_to")) {
            return (!pParams.containsKey("date_from") || pDate >= seconds(pParams.get("date_from")))
                    && (!pParams.containsKey("date_to") || pDate <= seconds(pParams.get("date_to")));
        }
        Matcher relative = Pattern.compile("now-(\\d+)(h|d|w|month|y)").matcher(String.valueOf(pParams.get("relative")));
        if (!relative.matches()) {
            return true;
        }
        long unit = Map.of("h", 3600L, "d", 86400L, "w", 604800L, "month", 2592000L, "y", 31536000L).get(relative.group(2));
        return pDate >= now - Long.parseLong(relative.group(1)) * unit;
    }

    private static long seconds(String pIsoDate) {
        try {
            // A '+' that came unencoded in the query reads back as a space.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(pIsoDate.replace(' ', '+')).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date " + pIsoDate);
        }
    }

    /** True when a publication passes a topic filter's params (period, categories, objects, sentiment). */
    static boolean passesTopicFilter(Pub pPub, Map<String, String> pParams) {
        return inPeriod(pPub.mDate, pParams)
                && listed(pParams.get("categories"), String.valueOf(pPub.mSource.category))
                && listed(pParams.get("objects"), String.valueOf(pPub.mEvent.object))
                && listed(pParams.get("sentiment"), pPub.mEvent.sentiment);
    }

    /** True when a comma-joined param is absent or holds the value. */
    private static boolean listed(String pList, String pValue) {
        return pList == null || pList.isEmpty() || Arrays.asList(pList.split(",")).contains(pValue);
    }
}
