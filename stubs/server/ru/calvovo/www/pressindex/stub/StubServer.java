package ru.calvovo.www.pressindex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's server: its auth, content and media hosts and the SUDIS sign-in page, all
 * under one base URL http://127.0.0.1:PORT/. Answers are computed from stubs/data.json (see
 * {@link StubData}) and the request; tokens, SUDIS hashes, favourites, search history, sent mails
 * and feedback are kept while it runs. Content calls answer 401 to an unknown or ended token.
 */
public class StubServer {

    /** A mail the server was asked to send (POST publication/{id}/email). */
    public static final class Mail {
        public final String username, email, comment, publicationId, title;

        Mail(String pUsername, String pEmail, String pComment, String pPublicationId, String pTitle) {
            username = pUsername;
            email = pEmail;
            comment = pComment;
            publicationId = pPublicationId;
            title = pTitle;
        }
    }

    /** A feedback message (POST feedback) with the app and device data it carried. */
    public static final class Feedback {
        public final String username, message;
        public final int images;
        public final Map<String, String> metaData;

        Feedback(String pUsername, String pMessage, int pImages, Map<String, String> pMetaData) {
            username = pUsername;
            message = pMessage;
            images = pImages;
            metaData = pMetaData;
        }
    }

    private static final int PER_PAGE = 20;
    private static final String SUDIS_REDIRECT = "ru.pressindex://sudis/#";

    private final Gson mGson = new Gson();
    private final StubData mData;
    private final HttpServer mServer;
    private final Map<String, StubData.User> mTokens = new HashMap<>();
    private final Map<String, StubData.User> mSudisHashes = new HashMap<>();
    /** Per user: publication ids in the order they were made favourite. */
    private final Map<String, List<String>> mFavorites = new HashMap<>();
    /** Per user: queries, newest first. */
    private final Map<String, LinkedList<String>> mHistory = new HashMap<>();
    private final List<Mail> mOutbox = new ArrayList<>();
    private final List<Feedback> mFeedback = new ArrayList<>();

    private StubServer(int pPort) {
        try {
            mData = new StubData(Paths.get("stubs", "data.json"));
            mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", pPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts the server on a port (0 picks a free one), reading stubs/data.json of the working dir. */
    public static StubServer start(int pPort) {
        return new StubServer(pPort);
    }

    /** The base URL, with a trailing slash, for the auth, content and media host settings. */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The mails sent so far, oldest first. */
    public synchronized List<Mail> outbox() {
        return new ArrayList<>(mOutbox);
    }

    /** The feedback messages received so far, oldest first. */
    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(mFeedback);
    }

    public static void main(String[] pArgs) {
        StubServer server = start(pArgs.length > 0 ? Integer.parseInt(pArgs[0]) : 0);
        System.out.println(server.url());
    }

    /** An answer: a status and a JSON body, or raw bytes of a type. */
    private static final class Answer {
        final int mCode;
        final byte[] mBytes;
        final String mType;
        String mLocation;

        Answer(int pCode, byte[] pBytes, String pType) {
            mCode = pCode;
            mBytes = pBytes;
            mType = pType;
        }
    }

    private Answer json(int pCode, Object pBody) {
        return new Answer(pCode, mGson.toJson(pBody).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Answer error(int pCode, String pMessage) {
        return json(pCode, Map.of("error", pMessage));
    }

    private synchronized void handle(HttpExchange pExchange) throws IOException {
        Answer answer;
        try {
            String query = pExchange.getRequestURI().getRawQuery();
            Map<String, String> params = new LinkedHashMap<>();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(decode(parts[0]), parts.length > 1 ? decode(parts[1]) : "");
            }
            String body = new String(pExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = body.trim().startsWith("{") ? mGson.fromJson(body, JsonObject.class) : new JsonObject();
            String path = pExchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            answer = route(pExchange.getRequestMethod(), path, path.split("/"), params, json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = error(500, String.valueOf(e));
        }
        if (answer.mLocation != null) {
            pExchange.getResponseHeaders().set("Location", answer.mLocation);
        }
        pExchange.getResponseHeaders().set("Content-Type", answer.mType);
        pExchange.sendResponseHeaders(answer.mCode, answer.mBytes.length == 0 ? -1 : answer.mBytes.length);
        try (OutputStream out = pExchange.getResponseBody()) {
            out.write(answer.mBytes);
        }
    }

    private static String decode(String pText) {
        return URLDecoder.decode(pText, StandardCharsets.UTF_8);
    }

    private Answer route(String pMethod, String pPath, String[] pSegments, Map<String, String> pParams, JsonObject pBody) {
        String route = pMethod + " " + pPath.replaceAll("(publication|topic|theme|theme_of_day)/(?!rubrics$)[^/]+", "$1/*");
        if (route.startsWith("GET media/")) {
            return media(pPath);
        }
        if (route.matches("GET (sudis|signin/.+)")) {
            return sudisPage(pParams);
        }
        switch (route) {
            case "POST auth/signin": return signIn(pBody);
            case "POST signin/mvd": return signInMvd(pBody);
            default: break;
        }
        JsonElement bodyToken = pBody.get("token");
        String token = pParams.containsKey("token") ? pParams.get("token") : bodyToken == null ? null : bodyToken.getAsString();
        StubData.User user = mTokens.get(token);
        if (user == null) {
            return route.matches("(GET|POST|PUT|DELETE) (auth|accounts|topics?|publication|theme|theme_of_day|favorite|search|query_language|feedback)\\b.*")
                    ? error(401, "Сессия не найдена или завершена") : error(404, "Нет такого пути: " + pPath);
        }
        String id = pSegments.length > 1 ? pSegments[1] : "";
        switch (route) {
            case "DELETE auth/logout":
                mTokens.remove(token);
                return json(200, Map.of("logged_out", true));
            case "GET accounts/identity":
                return json(200, Map.of("user", userJson(user)));
            case "GET topics": return topics(pParams);
            case "GET topic/*/filters": return topicFilters(id);
            case "GET topic/*/publications": return topicPublications(user, id, pParams);
            case "GET topic/*/themes": return topicThemes(id, pParams);
            case "GET publication/*": return publication(user, mData.mPubById.get(id));
            case "POST publication/*/email": return email(user, id, pBody);
            case "GET theme/*": return mData.mStoryById.containsKey(id)
                    ? json(200, Map.of("theme", mData.storyJson(mData.mStoryById.get(id), url()))) : error(404, "Нет сюжета " + id);
            case "GET theme/*/publications": return eventPublications(user, mData.mStoryById.get(id), pPath, pParams);
            case "PUT favorite/publication/*":
            case "DELETE favorite/publication/*": return changeFavorite(user, pSegments[2], pMethod.equals("PUT"));
            case "GET favorite/publications": return favorites(user, pPath, pParams);
            case "GET theme_of_day/rubrics": return json(200, Map.of("rubrics", mData.mRubrics));
            case "GET theme_of_day": return dailyMessages(pPath, pParams);
            case "GET theme_of_day/*": return mData.mDailyById.containsKey(id)
                    ? json(200, Map.of("theme", mData.dailyJson(mData.mDailyById.get(id), url()))) : error(404, "Нет события дня " + id);
            case "GET theme_of_day/*/publications": return eventPublications(user, mData.mDailyById.get(id), pPath, pParams);
            case "GET theme_of_day/*/publication/*": return dailyPublication(user, id, pSegments[3]);
            case "GET search": return search(user, pPath, pParams);
            case "GET search/history": return json(200, Map.of("queries", history(user)));
            case "GET query_language/info": return queryLanguage();
            case "POST feedback": return feedback(user, pBody);
            default: return error(404, "Нет такого пути: " + pPath);
        }
    }

    // ---- auth and SUDIS

    private Answer signIn(JsonObject pBody) {
        for (StubData.User user : mData.mUsers) {
            if (user.username.equals(text(pBody, "username")) && user.password.equals(text(pBody, "password"))) {
                return json(200, tokenJson(user));
            }
        }
        return error(403, "Неверный логин или пароль");
    }

    /** The SUDIS stand-in page (GET sudis or signin/...): sends the browser back to the app with a one-time hash of a user (?login=, else the first). */
    private Answer sudisPage(Map<String, String> pParams) {
        for (StubData.User user : mData.mUsers) {
            if (!pParams.containsKey("login") || user.username.equals(pParams.get("login"))) {
                String hash = UUID.randomUUID().toString().replace("-", "");
                mSudisHashes.put(hash, user);
                String location = SUDIS_REDIRECT + hash;
                Answer answer = new Answer(302, ("<a href=\"" + location + "\">" + location + "</a>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                answer.mLocation = location;
                return answer;
            }
        }
        return error(404, "Нет пользователя " + pParams.get("login"));
    }

    private Answer signInMvd(JsonObject pBody) {
        StubData.User user = mSudisHashes.remove(text(pBody, "token"));
        return user == null ? error(403, "Ключ СУДИС не выдавался или уже использован") : json(200, tokenJson(user));
    }

    private Map<String, Object> tokenJson(StubData.User pUser) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, pUser);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("access_token", token);
        json.put("token", token);
        json.put("owner_id", mData.mUsers.indexOf(pUser) + 1);
        json.put("owner_type", "user");
        return json;
    }

    private static Map<String, Object> userJson(StubData.User pUser) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("username", pUser.username);
        json.put("name", pUser.name);
        json.put("email", pUser.email);
        return json;
    }

    private static String text(JsonObject pBody, String pKey) {
        JsonElement value = pBody.get(pKey);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // ---- topics, stories, publications

    private Answer topics(Map<String, String> pParams) {
        String query = StubQuery.normalize(pParams.getOrDefault("query", ""));
        List<Object> topics = new ArrayList<>();
        for (StubData.Topic topic : mData.mTopics) {
            if (StubQuery.normalize(topic.name).contains(query)) {
                topics.add(Map.of("id", topic.id, "name", topic.name, "has_sentiment", topic.has_sentiment));
            }
        }
        return json(200, page("topics", topics, "topics", pParams, null));
    }

    private Answer topicFilters(String pTopicId) {
        StubData.Topic topic = mData.topic(pTopicId);
        return topic == null ? error(404, "Нет темы " + pTopicId)
                : json(200, Map.of("objects", topic.objects, "categories", mData.categoriesOf(topic)));
    }

    private Answer topicPublications(StubData.User pUser, String pTopicId, Map<String, String> pParams) {
        StubData.Topic topic = mData.topic(pTopicId);
        if (topic == null) {
            return error(404, "Нет темы " + pTopicId);
        }
        List<Object> pubs = new ArrayList<>();
        for (StubData.Pub pub : mData.mPubs) {
            if (pub.mEvent.topic == topic.id && StubData.passesTopicFilter(pub, pParams)) {
                pubs.add(mData.pubJson(pub, favoriteIds(pUser), url()));
            }
        }
        return json(200, page("topic/" + pTopicId + "/publications", pubs, "publications", pParams, "publications_count"));
    }

    /** The stories of a topic that hold at least one publication passing the filter, newest publication first. */
    private Answer topicThemes(String pTopicId, Map<String, String> pParams) {
        StubData.Topic topic = mData.topic(pTopicId);
        if (topic == null) {
            return error(404, "Нет темы " + pTopicId);
        }
        List<StubData.Event> events = new ArrayList<>();
        for (StubData.Event event : mData.mEvents) {
            if (event.topic == topic.id && event.mPubs.stream().anyMatch(pub -> StubData.passesTopicFilter(pub, pParams))) {
                events.add(event);
            }
        }
        events.sort((a, b) -> Long.compare(b.mPubs.get(0).mDate, a.mPubs.get(0).mDate));
        List<Object> themes = new ArrayList<>();
        for (StubData.Event event : events) {
            themes.add(mData.storyJson(event, url()));
        }
        return json(200, page("topic/" + pTopicId + "/themes", themes, "themes", pParams, "themes_count"));
    }

    private Answer publication(StubData.User pUser, StubData.Pub pPub) {
        return pPub == null ? error(404, "Нет публикации")
                : json(200, Map.of("publication", mData.pubJson(pPub, favoriteIds(pUser), url())));
    }

    /** The publications of a story or a daily message, newest first. */
    private Answer eventPublications(StubData.User pUser, StubData.Event pEvent, String pPath, Map<String, String> pParams) {
        if (pEvent == null) {
            return error(404, "Нет сюжета");
        }
        List<Object> pubs = new ArrayList<>();
        for (StubData.Pub pub : pEvent.mPubs) {
            pubs.add(mData.pubJson(pub, favoriteIds(pUser), url()));
        }
        return json(200, page(pPath, pubs, "publications", pParams, "publications_count"));
    }

    // ---- favourites

    private List<String> favoriteIds(StubData.User pUser) {
        return mFavorites.computeIfAbsent(pUser.username, name -> new ArrayList<>());
    }

    private Answer changeFavorite(StubData.User pUser, String pPublicationId, boolean pAdd) {
        if (!mData.mPubById.containsKey(pPublicationId)) {
            return error(404, "Нет публикации " + pPublicationId);
        }
        favoriteIds(pUser).remove(pPublicationId);
        if (pAdd) {
            favoriteIds(pUser).add(pPublicationId);
        }
        return json(200, Map.of("is_favorite", pAdd));
    }

    /** The user's favourites, the newest made favourite first. */
    private Answer favorites(StubData.User pUser, String pPath, Map<String, String> pParams) {
        List<Object> pubs = new ArrayList<>();
        for (String id : favoriteIds(pUser)) {
            pubs.add(0, mData.pubJson(mData.mPubById.get(id), favoriteIds(pUser), url()));
        }
        return json(200, page(pPath, pubs, "favorites", pParams, null));
    }

    // ---- events of the day

    private Answer dailyMessages(String pPath, Map<String, String> pParams) {
        List<StubData.Event> events = new ArrayList<>();
        for (StubData.Event event : mData.mDailyById.values()) {
            if (!pParams.containsKey("rubric") || event.rubric.equals(pParams.get("rubric"))) {
                events.add(event);
            }
        }
        events.sort((a, b) -> Long.compare(b.mPubs.get(0).mDate, a.mPubs.get(0).mDate));
        List<Object> themes = new ArrayList<>();
        for (StubData.Event event : events) {
            themes.add(mData.dailyJson(event, url()));
        }
        return json(200, page(pPath, themes, "themes", pParams, null));
    }

    private Answer dailyPublication(StubData.User pUser, String pDailyId, String pPublicationId) {
        StubData.Event event = mData.mDailyById.get(pDailyId);
        StubData.Pub pub = mData.mPubById.get(pPublicationId);
        return publication(pUser, event != null && event.mPubs.contains(pub) ? pub : null);
    }

    // ---- search

    /** Publications whose title and text (title alone with title=1) match the query, of a source type and period; recorded in the history. */
    private Answer search(StubData.User pUser, String pPath, Map<String, String> pParams) {
        String query = pParams.getOrDefault("query", "").trim();
        if (!query.isEmpty()) {
            history(pUser).remove(query);
            history(pUser).addFirst(query);
        }
        Predicate<String> matches = StubQuery.parse(query, mData.mOps, "1".equals(pParams.get("exact")));
        boolean titleOnly = "1".equals(pParams.get("title"));
        String source = pParams.getOrDefault("source", "");
        List<Object> pubs = new ArrayList<>();
        for (StubData.Pub pub : mData.mPubs) {
            String text = titleOnly ? pub.mEvent.title : pub.mEvent.title + "\n" + pub.mEvent.text;
            if ((source.isEmpty() || source.equals(pub.mSource.type)) && StubData.inPeriod(pub.mDate, pParams) && matches.test(text)) {
                pubs.add(mData.pubJson(pub, favoriteIds(pUser), url()));
            }
        }
        return json(200, page(pPath, pubs, "publications", pParams, "publications_count"));
    }

    private LinkedList<String> history(StubData.User pUser) {
        return mHistory.computeIfAbsent(pUser.username, name -> new LinkedList<>());
    }

    private Answer queryLanguage() {
        List<Object> items = new ArrayList<>();
        for (StubData.Op op : mData.mOps) {
            items.add(Map.of("ops", op.ops, "descr", op.descr));
        }
        return json(200, Map.of("items", items));
    }

    // ---- e-mail and feedback

    private Answer email(StubData.User pUser, String pId, JsonObject pBody) {
        String title = mData.mPubById.containsKey(pId) ? mData.mPubById.get(pId).mEvent.title
                : mData.mStoryById.containsKey(pId) ? mData.mStoryById.get(pId).title
                : mData.mDailyById.containsKey(pId) ? mData.mDailyById.get(pId).title : null;
        if (title == null) {
            return error(404, "Нет публикации " + pId);
        }
        mOutbox.add(new Mail(pUser.username, text(pBody, "email"), text(pBody, "comment"), pId, title));
        return json(200, Map.of("acknowledged", true, "sent_to_email", String.valueOf(text(pBody, "email"))));
    }

    private Answer feedback(StubData.User pUser, JsonObject pBody) {
        Map<String, String> meta = new LinkedHashMap<>();
        if (pBody.has("meta_data")) {
            for (Map.Entry<String, JsonElement> entry : pBody.getAsJsonObject("meta_data").entrySet()) {
                meta.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        int images = pBody.has("images") ? pBody.getAsJsonArray("images").size() : 0;
        mFeedback.add(new Feedback(pUser.username, text(pBody, "message"), images, Collections.unmodifiableMap(meta)));
        return json(200, Map.of("received", true));
    }

    // ---- paging

    /**
     * One page of a list (page and per_page params, 1 and 20 by default) under its key, with a
     * pagination object whose next_url is the absolute URL of the next page keeping every param.
     */
    private Map<String, Object> page(String pPath, List<Object> pItems, String pKey, Map<String, String> pParams, String pCountKey) {
        int page = Math.max(1, Integer.parseInt(pParams.getOrDefault("page", "1")));
        int perPage = Math.max(1, Integer.parseInt(pParams.getOrDefault("per_page", String.valueOf(PER_PAGE))));
        int from = Math.min(pItems.size(), (page - 1) * perPage);
        int to = Math.min(pItems.size(), from + perPage);
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("has_next", to < pItems.size());
        if (to < pItems.size()) {
            Map<String, String> next = new LinkedHashMap<>(pParams);
            next.put("page", String.valueOf(page + 1));
            StringBuilder uri = new StringBuilder(url()).append(pPath);
            char separator = '?';
            for (Map.Entry<String, String> param : next.entrySet()) {
                uri.append(separator).append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
                separator = '&';
            }
            pagination.put("next_url", uri.toString());
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("pagination", pagination);
        if (pCountKey != null) {
            json.put(pCountKey, pItems.size());
        }
        json.put(pKey, new ArrayList<>(pItems.subList(from, to)));
        return json;
    }

    // ---- media

    /** Images and favicons as small PNGs drawn here, videos as a small MP4 header: only those the data names. */
    private Answer media(String pPath) {
        boolean image = pPath.matches("media/favicons/\\d+\\.png")
                && Integer.parseInt(pPath.replaceAll("\\D", "")) <= mData.mSources.size();
        for (StubData.Pub pub : mData.mPubs) {
            if (pPath.equals(pub.mVideo)) {
                byte[] video = ByteBuffer.allocate(32).putInt(24).put("ftypmp42".getBytes(StandardCharsets.US_ASCII)).putInt(0)
                        .put("mp42isom".getBytes(StandardCharsets.US_ASCII)).putInt(8).put("free".getBytes(StandardCharsets.US_ASCII)).array();
                return new Answer(200, video, "video/mp4");
            }
            image |= pPath.equals(pub.mImage);
        }
        return image ? new Answer(200, png(pPath.hashCode() & 0xffffff), "image/png") : error(404, "Нет файла " + pPath);
    }

    /** A 32x24 PNG of one colour. */
    private static byte[] png(int pRgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < 24; y++) {
                    deflater.write(0);
                    for (int x = 0; x < 32; x++) {
                        deflater.write(new byte[] {(byte) (pRgb >> 16), (byte) (pRgb >> 8), (byte) pRgb});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(data, "IHDR", ByteBuffer.allocate(13).putInt(32).putInt(24).put(new byte[] {8, 2, 0, 0, 0}).array());
            chunk(data, "IDAT", pixels.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream pOut, String pType, byte[] pData) throws IOException {
        byte[] type = pType.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(type);
        crc.update(pData);
        pOut.writeInt(pData.length);
        pOut.write(type);
        pOut.write(pData);
        pOut.writeInt((int) crc.getValue());
    }
}
