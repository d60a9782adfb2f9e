// Stand-in for the YouTube Data API v3 servers (https://www.googleapis.com/youtube/v3/), which
// can't be reached here: a small HTTP server on 127.0.0.1 that answers the calls the app makes
// (search, videos?chart=mostPopular, channels?id=, playlists?mine=true, playlistItems?playlistId=,
// subscriptions?mine=true) with the API's JSON, computed from a data file (stubs/youtube-data.json),
// refuses what the API would refuse with the API's error form, and serves thumbnail PNGs.
// Point the app at it with -Dflytube.youtube.root=<rootUrl()>.
package com.cydera.flytube.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class YouTubeServer {

    /** The data file, relative to the project root. */
    public static final String DATA = "stubs/youtube-data.json";
    /** OAuth access tokens have the form TOKEN_PREFIX + account name (see accountOf). */
    public static final String TOKEN_PREFIX = "token:";
    /** Quota units per key, as the API grants a day by default; search costs 100, lists 1. */
    public static final long DAILY_QUOTA = 10000;

    private static final String[][] VIDEO_SIZES = {{"default", "120", "90"}, {"medium", "320", "180"}, {"high", "480", "360"}};
    private static final String[][] CHANNEL_SIZES = {{"default", "88", "88"}, {"medium", "240", "240"}, {"high", "800", "800"}};

    private final Map<String, JsonObject> channels = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, JsonObject> playlists = new LinkedHashMap<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /**
     * Units charged per key, or per Authorization header, build up for the life of the server and
     * are never reset, whereas the API's quota is renewed every day.
     */
    private final Map<String, Long> used = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private long quota = DAILY_QUOTA;

    /** Binds 127.0.0.1:port (0 picks a free port) and reads DATA from the working directory. */
    public YouTubeServer(int port) throws IOException {
        this(port, new File(DATA));
    }

    public YouTubeServer(int port, File data) throws IOException {
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(reader).getAsJsonObject();
        }
        index(root, "channels", channels, "id");
        index(root, "videos", videos, "id");
        index(root, "playlists", playlists, "id");
        index(root, "accounts", accounts, "name");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "youtube-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
    }

    public YouTubeServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for flytube.youtube.root; the client appends "youtube/v3/". */
    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Sets the quota per key (in units), e.g. to run out of it sooner. */
    public synchronized YouTubeServer setQuota(long units) {
        quota = units;
        return this;
    }

    /** The account an Authorization header signs in, or null when it is not a valid bearer token. */
    static String accountOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer " + TOKEN_PREFIX)) return null;
        String name = authorization.substring(("Bearer " + TOKEN_PREFIX).length()).trim();
        return name.isEmpty() ? null : name;
    }

    private static void index(JsonObject root, String name, Map<String, JsonObject> into, String key) {
        for (JsonElement element : root.getAsJsonArray(name)) {
            into.put(element.getAsJsonObject().get(key).getAsString(), element.getAsJsonObject());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/thumb/")) {
                thumbnail(exchange, path.substring("/thumb/".length()));
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            String resource = path.startsWith("/youtube/v3/") ? path.substring("/youtube/v3/".length()) : "";
            send(exchange, 200, answer(exchange.getRequestMethod(), resource, query, exchange.getRequestHeaders().getFirst("Authorization")));
        } catch (Refusal refusal) {
            send(exchange, refusal.code, refusal.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new Refusal(500, "global", "backendError", "Backend Error").body);
        }
    }

    private JsonObject answer(String method, String resource, Map<String, String> query, String authorization) throws Refusal {
        // Only GET on these six list resources is answered; the API itself also takes POST, PUT
        // and DELETE for inserts, updates and deletes, which get 404 here.
        if (!"GET".equals(method) || !Arrays.asList("search", "videos", "channels", "playlists", "playlistItems", "subscriptions").contains(resource)) {
            throw new Refusal(404, "global", "notFound", "Not Found");
        }
        String account = accountOf(authorization);
        if (authorization != null && account == null) {
            throw new Refusal(401, "global", "authError", "Invalid Credentials").at("header", "Authorization");
        }
        // Any non-empty key is accepted here, whereas the API refuses a key it did not issue.
        String key = query.get("key");
        if ((key == null || key.isEmpty()) && account == null) {
            throw new Refusal(403, "global", "forbidden", "Method doesn't allow unregistered callers (callers without established identity). Please use API Key or other form of API consumer identity to call this API.");
        }
        charge(key != null && !key.isEmpty() ? key : authorization, resource.equals("search") ? 100 : 1);
        String part = query.get("part");
        if (part == null || part.isEmpty()) {
            throw new Refusal(400, "global", "required", "Required parameter: part").at("parameter", "part");
        }
        long max = 5;
        try {
            if (query.containsKey("maxResults")) max = Long.parseLong(query.get("maxResults"));
        } catch (NumberFormatException e) {
            max = -1;
        }
        if (max < 0 || max > 50) {
            throw new Refusal(400, "global", "invalid", "Invalid value '" + query.get("maxResults") + "'. Values must be within the range: [0, 50]").at("parameter", "maxResults");
        }
        if ("true".equals(query.get("mine")) && account == null) {
            throw new Refusal(401, "global", "required", "Login Required.").at("header", "Authorization");
        }

        List<JsonObject> items;
        switch (resource) {
            case "search": items = search(query); break;
            case "videos": items = videos(query); break;
            case "channels": items = channels(query); break;
            case "playlists": items = playlists(query, account); break;
            case "playlistItems": items = playlistItems(query); break;
            default: items = subscriptions(query, account); break;
        }

        // Names in part that match no field of an item are dropped silently here, whereas the API
        // refuses an unknown part with a 400.
        Set<String> parts = new HashSet<>(Arrays.asList(part.split(",")));
        JsonArray array = new JsonArray();
        // Only the first max items ever come back: pageToken is not read and no nextPageToken is
        // sent, so a client paging through results stops after one page.
        for (JsonObject item : items.subList(0, (int) Math.min(max, items.size()))) {
            JsonObject shown = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
                if (entry.getKey().equals("kind") || entry.getKey().equals("id") || parts.contains(entry.getKey())) shown.add(entry.getKey(), entry.getValue());
            }
            array.add(shown);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", items.size());
        pageInfo.addProperty("resultsPerPage", max);
        // Unlike the API, neither this list response nor its items carry an etag.
        JsonObject response = new JsonObject();
        response.addProperty("kind", "youtube#" + (resource.equals("search") ? "search" : resource.substring(0, resource.length() - 1)) + "ListResponse");
        response.add("pageInfo", pageInfo);
        response.add("items", array);
        return response;
    }

    private synchronized void charge(String caller, int units) throws Refusal {
        long total = used.getOrDefault(caller, 0L) + units;
        if (total > quota) {
            throw new Refusal(403, "youtube.quota", "quotaExceeded", "The request cannot be completed because you have exceeded your <a href=\"/youtube/v3/getting-started#quota\">quota</a>.");
        }
        used.put(caller, total);
    }

    // --- endpoints

    private List<JsonObject> search(Map<String, String> query) {
        List<String> types = Arrays.asList(query.getOrDefault("type", "video,channel,playlist").split(","));
        String[] terms = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> inTitle = new ArrayList<>(), inText = new ArrayList<>();
        List<JsonObject> candidates = new ArrayList<>();
        if (types.contains("channel")) for (JsonObject c : channels.values()) candidates.add(channel(c));
        if (types.contains("playlist")) for (JsonObject p : playlists.values()) candidates.add(playlist(p));
        if (types.contains("video")) for (JsonObject v : videos.values()) candidates.add(video(v));
        // The API's order parameter is not read, and the ranking is not its relevance order: items
        // whose title holds every term come first, then those whose description does. Within each
        // group, channels come before playlists and playlists before videos, each in data order.
        for (JsonObject resource : candidates) {
            JsonObject snippet = resource.getAsJsonObject("snippet");
            String title = snippet.get("title").getAsString().toLowerCase(Locale.ROOT);
            String text = title + " " + snippet.get("description").getAsString().toLowerCase(Locale.ROOT);
            if (containsAll(title, terms)) inTitle.add(searchResult(resource));
            else if (containsAll(text, terms)) inText.add(searchResult(resource));
        }
        inTitle.addAll(inText);
        return inTitle;
    }

    private static boolean containsAll(String text, String[] terms) {
        for (String term : terms) if (!text.contains(term)) return false;
        return true;
    }

    private List<JsonObject> videos(Map<String, String> query) throws Refusal {
        List<JsonObject> items = new ArrayList<>();
        if (query.containsKey("id")) {
            for (String id : query.get("id").split(",")) if (videos.containsKey(id)) items.add(video(videos.get(id)));
        } else if ("mostPopular".equals(query.get("chart"))) {
            String region = query.getOrDefault("regionCode", "").toUpperCase(Locale.ROOT);
            for (JsonObject v : videos.values()) {
                if (region.isEmpty() || !v.has("regions") || v.getAsJsonArray("regions").toString().contains("\"" + region + "\"")) items.add(video(v));
            }
            items.sort((a, b) -> Long.compare(views(b), views(a)));
        } else {
            throw new Refusal(400, "youtube.parameter", "missingRequiredParameter", "No filter selected. Expected one of: chart, id, myRating");
        }
        return items;
    }

    private static long views(JsonObject video) {
        return video.getAsJsonObject("statistics").get("viewCount").getAsLong();
    }

    private List<JsonObject> channels(Map<String, String> query) throws Refusal {
        // Only the id filter is taken here; the API's channels list also accepts forUsername and
        // mine, which get this 400 instead.
        if (!query.containsKey("id")) {
            throw new Refusal(400, "youtube.parameter", "missingRequiredParameter", "No filter selected. Expected one of: id");
        }
        List<JsonObject> items = new ArrayList<>();
        for (String id : query.get("id").split(",")) if (channels.containsKey(id)) items.add(channel(channels.get(id)));
        return items;
    }

    private List<JsonObject> playlists(Map<String, String> query, String account) throws Refusal {
        // Only mine filters playlists here; the API's channelId and id filters get this 400.
        if (!"true".equals(query.get("mine"))) {
            throw new Refusal(400, "youtube.parameter", "missingRequiredParameter", "No filter selected. Expected one of: mine");
        }
        String owner = channelOf(account);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : playlists.values()) if (p.get("channelId").getAsString().equals(owner)) items.add(playlist(p));
        return items;
    }

    private List<JsonObject> playlistItems(Map<String, String> query) throws Refusal {
        String id = query.get("playlistId");
        // Only playlistId is read; the id filter that the message names, which the API accepts,
        // still gets this 400.
        if (id == null) {
            throw new Refusal(400, "youtube.parameter", "missingRequiredParameter", "No filter selected. Expected one of: id, playlistId");
        }
        JsonObject playlist = findPlaylist(id);
        if (playlist == null) {
            throw new Refusal(404, "youtube.playlistItem", "playlistNotFound", "The playlist identified with the request's <code>playlistId</code> parameter cannot be found.").at("parameter", "playlistId");
        }
        JsonObject owner = channels.get(playlist.get("channelId").getAsString());
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement videoId : playlist.getAsJsonArray("videos")) {
            JsonObject video = video(videos.get(videoId.getAsString()));
            JsonObject resourceId = new JsonObject();
            resourceId.addProperty("kind", "youtube#video");
            resourceId.addProperty("videoId", video.get("id").getAsString());
            JsonObject snippet = copy(video.getAsJsonObject("snippet"), "publishedAt", "title", "description", "thumbnails");
            snippet.addProperty("channelId", owner.get("id").getAsString());
            snippet.addProperty("channelTitle", owner.get("title").getAsString());
            snippet.addProperty("playlistId", id);
            snippet.addProperty("position", items.size());
            snippet.add("resourceId", resourceId);
            JsonObject details = new JsonObject();
            details.addProperty("videoId", video.get("id").getAsString());
            details.add("videoPublishedAt", video.getAsJsonObject("snippet").get("publishedAt"));
            JsonObject item = resource("youtube#playlistItem", id + "." + items.size(), snippet);
            item.add("contentDetails", details);
            items.add(item);
        }
        return items;
    }

    private List<JsonObject> subscriptions(Map<String, String> query, String account) throws Refusal {
        // Only mine is taken here; the API's channelId and id filters for subscriptions get this
        // 400.
        if (!"true".equals(query.get("mine"))) {
            throw new Refusal(400, "youtube.parameter", "missingRequiredParameter", "No filter selected. Expected one of: mine");
        }
        String subscriber = channelOf(account);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : accounts.values()) {
            if (!a.get("channelId").getAsString().equals(subscriber)) continue;
            for (JsonElement element : a.getAsJsonArray("subscriptions")) {
                JsonObject channel = channels.get(element.getAsJsonObject().get("channelId").getAsString());
                JsonObject resourceId = new JsonObject();
                resourceId.addProperty("kind", "youtube#channel");
                resourceId.addProperty("channelId", channel.get("id").getAsString());
                JsonObject snippet = copy(channel(channel).getAsJsonObject("snippet"), "title", "description", "thumbnails");
                snippet.add("publishedAt", element.getAsJsonObject().get("publishedAt"));
                snippet.addProperty("channelId", subscriber);
                snippet.add("resourceId", resourceId);
                items.add(resource("youtube#subscription", subscriber + "." + channel.get("id").getAsString(), snippet));
            }
        }
        return items;
    }

    // --- resources built from the data

    /** The channel of a signed-in account; null for an account that has none (its lists are empty). */
    private String channelOf(String account) {
        JsonObject a = accounts.get(account);
        return a == null ? null : a.get("channelId").getAsString();
    }

    /** A playlist of the data, or a channel's uploads playlist ("UU" + the channel id after "UC"). */
    private JsonObject findPlaylist(String id) {
        if (playlists.containsKey(id)) return playlists.get(id);
        for (JsonObject c : channels.values()) {
            String channelId = c.get("id").getAsString();
            if (id.length() > 2 && id.startsWith("UU") && channelId.substring(2).equals(id.substring(2))) {
                List<JsonObject> uploads = new ArrayList<>();
                for (JsonObject v : videos.values()) if (v.get("channelId").getAsString().equals(channelId)) uploads.add(v);
                uploads.sort((a, b) -> b.get("publishedAt").getAsString().compareTo(a.get("publishedAt").getAsString()));
                JsonArray ids = new JsonArray();
                for (JsonObject v : uploads) ids.add(v.get("id"));
                JsonObject playlist = new JsonObject();
                playlist.addProperty("id", id);
                playlist.addProperty("channelId", channelId);
                playlist.addProperty("title", "Uploads from " + c.get("title").getAsString());
                playlist.addProperty("description", "");
                playlist.add("publishedAt", c.get("publishedAt"));
                playlist.add("videos", ids);
                return playlist;
            }
        }
        return null;
    }

    private JsonObject video(JsonObject v) {
        String id = v.get("id").getAsString();
        JsonObject snippet = copy(v, "publishedAt", "channelId", "title", "description");
        snippet.add("thumbnails", thumbnails(id, VIDEO_SIZES));
        snippet.add("channelTitle", channels.get(v.get("channelId").getAsString()).get("title"));
        // liveBroadcastContent is always none here, whereas the API gives live or upcoming for
        // broadcasts.
        snippet.addProperty("liveBroadcastContent", "none");
        // statistics carries only viewCount here; the API also gives counts such as likeCount and
        // commentCount.
        JsonObject statistics = new JsonObject();
        statistics.addProperty("viewCount", v.get("viewCount").getAsString());
        JsonObject video = resource("youtube#video", id, snippet);
        video.add("statistics", statistics);
        return video;
    }

    private JsonObject channel(JsonObject c) {
        String id = c.get("id").getAsString();
        JsonObject snippet = copy(c, "title", "description", "publishedAt");
        snippet.add("thumbnails", thumbnails(id, CHANNEL_SIZES));
        JsonObject related = new JsonObject();
        related.addProperty("uploads", "UU" + id.substring(2));
        JsonObject details = new JsonObject();
        details.add("relatedPlaylists", related);
        JsonObject channel = resource("youtube#channel", id, snippet);
        channel.add("contentDetails", details);
        return channel;
    }

    private JsonObject playlist(JsonObject p) {
        String id = p.get("id").getAsString();
        JsonArray items = p.getAsJsonArray("videos");
        JsonObject snippet = copy(p, "publishedAt", "channelId", "title", "description");
        snippet.add("thumbnails", thumbnails(items.size() > 0 ? items.get(0).getAsString() : id, VIDEO_SIZES));
        snippet.add("channelTitle", channels.get(p.get("channelId").getAsString()).get("title"));
        JsonObject details = new JsonObject();
        details.addProperty("itemCount", items.size());
        JsonObject playlist = resource("youtube#playlist", id, snippet);
        playlist.add("contentDetails", details);
        return playlist;
    }

    /** A search result: the resource's id as {kind, videoId|channelId|playlistId} and its snippet. */
    private static JsonObject searchResult(JsonObject resource) {
        String kind = resource.get("kind").getAsString();
        JsonObject id = new JsonObject();
        id.addProperty("kind", kind);
        id.add(kind.substring("youtube#".length()) + "Id", resource.get("id"));
        JsonObject snippet = copy(resource.getAsJsonObject("snippet"), "publishedAt", "channelId", "title", "description", "thumbnails", "channelTitle");
        if (kind.equals("youtube#channel")) {
            snippet.add("channelId", resource.get("id"));
            snippet.add("channelTitle", snippet.get("title"));
        }
        snippet.addProperty("liveBroadcastContent", "none");
        JsonObject result = new JsonObject();
        result.addProperty("kind", "youtube#searchResult");
        result.add("id", id);
        result.add("snippet", snippet);
        return result;
    }

    private static JsonObject resource(String kind, String id, JsonObject snippet) {
        JsonObject resource = new JsonObject();
        resource.addProperty("kind", kind);
        resource.addProperty("id", id);
        resource.add("snippet", snippet);
        return resource;
    }

    private static JsonObject copy(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (String name : names) if (from.has(name)) to.add(name, from.get(name));
        return to;
    }

    private JsonObject thumbnails(String id, String[][] sizes) {
        JsonObject thumbnails = new JsonObject();
        for (String[] size : sizes) {
            JsonObject thumbnail = new JsonObject();
            thumbnail.addProperty("url", rootUrl() + "thumb/" + id + "/" + size[0] + ".png");
            thumbnail.addProperty("width", Integer.parseInt(size[1]));
            thumbnail.addProperty("height", Integer.parseInt(size[2]));
            thumbnails.add(size[0], thumbnail);
        }
        return thumbnails;
    }

    // --- thumbnails: /thumb/ID/QUALITY.png, one solid colour per id

    private void thumbnail(HttpExchange exchange, String name) throws IOException {
        String[] parts = name.split("/");
        String[][] sizes = parts.length != 2 ? null : channels.containsKey(parts[0]) ? CHANNEL_SIZES
                : videos.containsKey(parts[0]) || findPlaylist(parts[0]) != null ? VIDEO_SIZES : null;
        for (String[] size : sizes == null ? new String[0][] : sizes) {
            if (!(size[0] + ".png").equals(parts[1])) continue;
            BufferedImage image = new BufferedImage(Integer.parseInt(size[1]), Integer.parseInt(size[2]), BufferedImage.TYPE_INT_RGB);
            int colour = 0x404040 + (parts[0].hashCode() & 0x7f7f7f);
            for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, colour);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** A refusal in the API's error form: {"error":{"errors":[{domain,reason,message}],"code","message"}}. */
    private static final class Refusal extends Exception {
        final int code;
        final JsonObject body = new JsonObject();
        private final JsonObject info = new JsonObject();

        Refusal(int code, String domain, String reason, String message) {
            super(message);
            this.code = code;
            info.addProperty("domain", domain);
            info.addProperty("reason", reason);
            info.addProperty("message", message);
            JsonArray errors = new JsonArray();
            errors.add(info);
            JsonObject error = new JsonObject();
            error.add("errors", errors);
            error.addProperty("code", code);
            error.addProperty("message", message);
            body.add("error", error);
        }

        Refusal at(String locationType, String location) {
            info.addProperty("locationType", locationType);
            info.addProperty("location", location);
            return this;
        }
    }
}
