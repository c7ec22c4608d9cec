/*
 * A stand-in for the app's backend, for tests and for running the app without the real server.
 *
 * It is a small HTTP server on 127.0.0.1 (a free port) that answers the app's calls from its own
 * state: the catalogue in stubs/server/catalog.json (titles, rows, tags, channels, crew, menu,
 * profiles, packages) plus what a run changes, kept in memory. Every answer is computed from the
 * request (path, query, headers) and follows the JSON the app's Moshi adapters read; links in the
 * answers (next pages, "more" lists, images) point back to this server.
 *
 * Calls are found in a route table (see registerRoutes): a pattern such as
 * "{lang}/v1/menu/menu/androidtv", relative to the base URL, mapped to a handler that gets a
 * Request and returns a JSONObject/JSONArray (sent as 200) or a Reply. Unknown calls get 404.
 *
 * Use: new BackendServer().start() returns the base URL ("http://127.0.0.1:PORT/"); point the
 * app's Custom endpoint at it. setDown(true) answers 503 to everything; requests() lists the
 * paths asked for; stop() closes it.
 */
package com.melvonex.stub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {

    /** Where the catalogue is looked for, relative to the project directory. */
    public static final String CATALOG_PATH = "stubs/server/catalog.json";

    private static final String LIST_PATH = "/v1/movie/movie/list/devicetype/androidtv/tagid/";

    // ---- catalogue (read-only after construction) ----
    private final JSONObject catalog;
    private final Map<String, JSONObject> titles = new LinkedHashMap<>(); // top-level titles
    private final Map<String, JSONObject> episodes = new LinkedHashMap<>();
    private final Map<String, JSONObject> seriesOfEpisode = new LinkedHashMap<>();
    private final Map<String, JSONObject> seasonOfEpisode = new LinkedHashMap<>();
    private final Map<String, JSONObject> tags = new LinkedHashMap<>();
    private final Map<String, JSONObject> people = new LinkedHashMap<>();
    private final Map<String, JSONObject> channels = new LinkedHashMap<>();

    // ---- what a run changes ----
    /** Bearer token -> profile level id of the signed-in sessions. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Title uid -> watched percent. */
    final Map<String, Integer> watched = new ConcurrentHashMap<>();
    private volatile JSONObject update;
    private volatile boolean down;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    // ---- HTTP ----
    private final List<Route> routes = new ArrayList<>();
    private final long startedAt = System.currentTimeMillis() / 1000;
    private HttpServer http;
    private ExecutorService executor;
    private volatile String baseUrl;

    public BackendServer() {
        this(findCatalog());
    }

    public BackendServer(Path catalogFile) {
        try {
            catalog = new JSONObject(Files.readString(catalogFile, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read catalogue " + catalogFile, e);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad catalogue " + catalogFile + ": " + e.getMessage(), e);
        }
        index();
        update = copy(catalog.optJSONObject("update"));
        registerRoutes();
    }

    // =============================================================================================
    // Route table: later calls go here.
    // =============================================================================================

    private void registerRoutes() {
        route("GET", "{lang}/v1/app/config/config/v/{version}/devicetype/{type}", this::config);
        route("GET", "{lang}/v1/menu/menu/androidtv", this::menu);
        route("GET", "{lang}/v1/movie/movie/list/devicetype/{type}/tagid/{tag}", this::list);
        route("GET", "img/{name}", this::image);
    }

    /**
     * Adds a call: pattern segments "{name}" match one path segment (read with
     * Request.param(name)); method "*" matches any method. Later routes win over earlier ones.
     */
    public synchronized void route(String method, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        for (String segment : pattern.split("/")) {
            if (regex.length() > 0) regex.append('/');
            if (segment.startsWith("{") && segment.endsWith("}")) {
                names.add(segment.substring(1, segment.length() - 1));
                regex.append("([^/]+)");
            } else {
                regex.append(Pattern.quote(segment));
            }
        }
        routes.add(0, new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    // =============================================================================================
    // Control
    // =============================================================================================

    /** Starts listening on 127.0.0.1 on a free port and returns the base URL. */
    public synchronized String start() {
        if (http != null) return baseUrl;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    /** "http://127.0.0.1:PORT/", or null before start(). */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** While down, every call (images too) gets 503. */
    public void setDown(boolean down) {
        this.down = down;
    }

    public boolean isDown() {
        return down;
    }

    /** The calls received so far, oldest first: path relative to the base URL, plus "?query". */
    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void clearRequests() {
        log.clear();
    }

    /** How many received calls contain the fragment. */
    public int requestCount(String fragment) {
        return (int) requests().stream().filter(p -> p.contains(fragment)).count();
    }

    /** Waits until a call containing the fragment has come in; false on timeout. */
    public boolean awaitRequest(String fragment, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (log) {
            while (log.stream().noneMatch(p -> p.contains(fragment))) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return false;
                log.wait(left);
            }
            return true;
        }
    }

    // =============================================================================================
    // Handlers
    // =============================================================================================

    /** Remote config: data.attributes.{config, update, icons}. */
    private Object config(Request req) {
        JSONObject config = copy(catalog.optJSONObject("config"));
        put(config, "login_url", expand(config.optString("login_url"), req));
        JSONObject attributes = obj("config", config, "update", update,
                "icons", catalog.optJSONArray("icons"));
        return obj("data", obj("type", "config", "attributes", attributes));
    }

    /** Side menu: data = [NetworkMenu], filtered by signed-in state ("when": guest/member). */
    private Object menu(Request req) {
        boolean member = isSignedIn(req);
        JSONArray items = new JSONArray();
        for (JSONObject m : objects(catalog.optJSONArray("menu"))) {
            String when = m.optString("when", "always");
            if (when.equals("guest") && member || when.equals("member") && !member) continue;
            String icon = "menu-" + m.optString("icon", "item");
            items.put(obj("id", m.optLong("id"), "link_text", m.optString("title"),
                    "link_type", m.optString("type"), "link_key", expand(m.optString("key"), req),
                    "link_icon", imageUrl(icon + "-icon"), "link_icon_h", imageUrl(icon + "-icon-h"),
                    "default_focus", m.optBoolean("default")));
        }
        return obj("data", items);
    }

    /**
     * A page of rows (ListResponse). The tag id names a page of the catalogue (home, movies...),
     * a tag (its titles, paged) or a crew member (bio row and titles). ?page=N picks the page.
     */
    private Object list(Request req) {
        String key = req.param("tag");
        int page = Math.max(1, parseInt(req.query("page"), 1));
        JSONObject pageDef = catalog.optJSONObject("pages") == null ? null
                : catalog.optJSONObject("pages").optJSONObject(key);
        if (pageDef != null) return pageList(req, key, pageDef, page);
        if (tags.containsKey(key)) return tagList(req, key, page);
        if (people.containsKey(key)) return crewList(req, key);
        return error(404, "no list " + key);
    }

    private Object pageList(Request req, String key, JSONObject pageDef, int page) {
        List<JSONObject> defs = objects(pageDef.optJSONArray("rows"));
        int perPage = pageDef.optInt("rows_per_page", 4);
        int from = Math.min(defs.size(), (page - 1) * perPage);
        int to = Math.min(defs.size(), from + perPage);
        JSONArray rows = new JSONArray();
        for (int i = from; i < to; i++) {
            JSONObject row = renderRow(req, defs.get(i), rowId(key, i), listUrl(req, key, page));
            if (row != null) rows.put(row);
        }
        return listResponse(req, key, page, rows, to < defs.size(), pageDef.optBoolean("filter"));
    }

    private Object tagList(Request req, String tagId, int page) {
        JSONObject tag = tags.get(tagId);
        List<JSONObject> all = titlesOfTag(tagId);
        int size = tag.optInt("page_size", catalog.optInt("page_size", 8));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JSONArray rows = new JSONArray();
        if (from < to) {
            JSONArray movies = new JSONArray();
            for (JSONObject t : all.subList(from, to)) {
                movies.put(movieItem(t, tag.optString("theme", "theater")));
            }
            JSONObject row = rowBase(rowId(tagId, page - 1), "movie", tag.optString("title"), tagId,
                    "no_link", "", tag.optString("more_type", "list"), false,
                    listUrl(req, tagId, page), null);
            put(row, "show_extra_info", true);
            put(row, "movies", obj("data", movies));
            rows.put(row);
        }
        return listResponse(req, tagId, page, rows, to < all.size(), tag.optBoolean("filter"));
    }

    private Object crewList(Request req, String personId) {
        JSONObject person = people.get(personId);
        JSONArray rows = new JSONArray();
        JSONObject bio = rowBase(rowId(personId, 0), "crew", person.optString("name"), personId,
                "no_link", "", "unknown", false, listUrl(req, personId, 1), null);
        put(bio, "show_extra_info", true);
        put(bio, "crews", obj("data", new JSONArray().put(personItem(person))));
        rows.put(bio);
        JSONArray movies = new JSONArray();
        for (JSONObject t : titles.values()) {
            if (personId.equals(t.optString("director")) || strings(t.optJSONArray("cast")).contains(personId)) {
                movies.put(movieItem(t, "theater"));
            }
        }
        if (movies.length() > 0) {
            JSONObject row = rowBase(rowId(personId, 1), "movie", "Titles with " + person.optString("name"),
                    personId, "no_link", "", "unknown", false, listUrl(req, personId, 1), null);
            put(row, "movies", obj("data", movies));
            rows.put(row);
        }
        return listResponse(req, personId, 1, rows, false, false);
    }

    /** A generated PNG of the size its name suggests (cover, poster, logo, icon...). */
    private Object image(Request req) {
        String name = req.param("name");
        int w = 160, h = 90;
        if (name.contains("icon")) { w = 48; h = 48; }
        else if (name.contains("avatar")) { w = 96; h = 96; }
        else if (name.contains("logo")) { w = 200; h = 80; }
        else if (name.contains("poster")) { w = 120; h = 180; }
        else if (name.contains("brick")) { w = 320; h = 120; }
        else if (name.contains("slide")) { w = 480; h = 270; }
        else if (name.contains("cover") || name.contains("wide")) { w = 320; h = 180; }
        return new Reply(200, "image/png", png(w, h, name.hashCode() & 0xffffff));
    }

    // =============================================================================================
    // Rows and items, in the wire format of NetworkRow and its items
    // =============================================================================================

    private JSONObject renderRow(Request req, JSONObject def, long id, String self) {
        String type = def.optString("type");
        String title = def.optString("title");
        switch (type) {
            case "movie": {
                String tagId = def.optString("tag");
                JSONObject tag = tags.get(tagId);
                if (tag == null) return null;
                List<JSONObject> all = titlesOfTag(tagId);
                int limit = def.optInt("limit", 10);
                JSONArray movies = new JSONArray();
                for (JSONObject t : all.subList(0, Math.min(limit, all.size()))) {
                    movies.put(movieItem(t, def.optString("theme", "theater")));
                }
                boolean more = all.size() > limit;
                JSONObject row = rowBase(id, "movie", title.isEmpty() ? tag.optString("title") : title, tagId,
                        "tag", tagId, def.optString("more_type", tag.optString("more_type", "list")), more,
                        self, listUrl(req, tagId, 1));
                // The "more" card opens the tag's list; more_records tells if it holds more titles.
                put(row, "show_all", def.optBoolean("show_all", true), "link_text", "More",
                        "show_extra_info", def.optBoolean("show_extra_info"));
                put(row, "movies", obj("data", movies));
                return row;
            }
            case "tag": {
                JSONArray items = new JSONArray();
                for (String tagId : strings(def.optJSONArray("tags"))) {
                    JSONObject tag = tags.get(tagId);
                    if (tag != null) items.put(tagItem(tag));
                }
                return put(rowBase(id, "tag", title, "", "no_link", "", "unknown", false, self, null),
                        "tags", obj("data", items));
            }
            case "poster": {
                JSONArray items = new JSONArray();
                int i = 0;
                for (JSONObject p : objects(def.optJSONArray("items"))) {
                    String theme = p.optString("theme", "brick");
                    JSONObject image = obj("ratio", theme.equals("brick") ? "8:3" : "16:9",
                            "url", imageUrl(p.optString("image")));
                    items.put(obj("theme", theme, "id", p.optString("id", id + "-" + i++),
                            "link_type", p.optString("link_type"), "link_key", expand(p.optString("link_key"), req),
                            theme.equals("brick") ? "pic" : "app_img",
                            theme.equals("brick") ? obj("pic_brick", image) : image));
                }
                return put(rowBase(id, "poster", title, "", "no_link", "", "unknown", false, self, null),
                        "posters", obj("data", items));
            }
            case "livetv": {
                JSONArray items = new JSONArray();
                List<String> only = strings(def.optJSONArray("channels"));
                for (JSONObject c : channels.values()) {
                    if (only.isEmpty() || only.contains(c.optString("id"))) items.put(channelItem(c));
                }
                return put(rowBase(id, "livetv", title, "", "no_link", "", "unknown", false, self, null),
                        "livetvs", obj("data", items));
            }
            case "crew": {
                JSONArray items = new JSONArray();
                for (String personId : strings(def.optJSONArray("people"))) {
                    JSONObject p = people.get(personId);
                    if (p != null) items.put(personItem(p));
                }
                return put(rowBase(id, "crew", title, "", "no_link", "", "unknown", false, self, null),
                        "crews", obj("data", items));
            }
            case "headerslider": {
                JSONArray items = new JSONArray();
                for (String uid : strings(def.optJSONArray("items"))) {
                    JSONObject t = titles.get(uid);
                    if (t != null) items.put(slideItem(t));
                }
                JSONObject row = rowBase(id, "headerslider", title, "", "no_link", "", "unknown", false, self, null);
                put(row, "show_extra_info", true);
                return put(row, "headersliders", obj("data", items));
            }
            default:
                return null;
        }
    }

    private static JSONObject rowBase(long id, String outputType, String title, String tagId, String linkType,
                                      String linkKey, String moreType, boolean more, String self, String moreUrl) {
        return obj("id", id, "output_type", outputType, "title", title, "tag_id", tagId,
                "show_all", more, "show_extra_info", false, "link_type", linkType, "link_key", linkKey,
                "link_text", more ? "More" : "", "more_type", moreType,
                "links", obj("self", self, "more", moreUrl, "more_records", more, "has_links", false));
    }

    private JSONObject listResponse(Request req, String key, int page, JSONArray rows, boolean hasNext,
                                    boolean filter) {
        String next = hasNext ? listUrl(req, key, page + 1) : null;
        JSONObject links = obj("self", listUrl(req, key, page),
                "prev", page > 1 ? listUrl(req, key, page - 1) : null,
                "next", next, "more", next, "more_records", hasNext);
        return obj("data", rows, "links", links,
                "meta", obj("fetch_watch_history", false, "filter_enabled", filter));
    }

    /** Theme "theater", "thumbnail", "thumbplay" or "serial_list" (NetworkMovie subtypes). */
    private JSONObject movieItem(JSONObject t, String theme) {
        String uid = t.optString("uid");
        JSONObject m = obj("theme", theme, "uid", uid,
                "movie_title", title(t), "movie_title_en", t.optString("title_en", title(t)),
                "descr", t.optString("descr"), "movie_cover", imageUrl(t, "cover"),
                "badge", badge(t), "serial", serial(t),
                "commingsoon_txt", t.optString("coming_text", null));
        Integer percent = watched.get(uid);
        if (percent != null) put(m, "last_watch", obj("percent", String.valueOf(percent)));
        if (theme.equals("thumbplay")) {
            return put(m, "thumbplay", obj("thumbplay_img_s", imageUrl(t, "wide-s"),
                    "thumbplay_img_m", imageUrl(t, "wide-m"), "thumbplay_img_b", imageUrl(t, "wide-b")));
        }
        put(m, "pic", obj("movie_img_s", imageUrl(t, "poster-s"), "movie_img_m", imageUrl(t, "poster-m"),
                "movie_img_b", imageUrl(t, "poster-b")));
        if (theme.equals("serial_list")) return m;
        JSONObject director = people.get(t.optString("director"));
        JSONArray categories = new JSONArray();
        for (String tagId : strings(t.optJSONArray("tags"))) {
            JSONObject tag = tags.get(tagId);
            if (tag != null && tag.optBoolean("category")) categories.put(tagItem(tag));
        }
        int minutes = t.optInt("minutes");
        int rate = t.optInt("rate");
        return put(m, "director", director == null ? null : director.optString("name"),
                "avg_rate_label", rate > 0 ? rate + "%" : null, "imdb_rate", t.optString("imdb", null),
                "age_range", t.optString("age", null), "pro_year", t.has("year") ? String.valueOf(t.optInt("year")) : null,
                "language_info", obj("flag", "", "text", t.optString("language")),
                "countries", new JSONArray().put(obj("country", t.optString("country"), "country_en", t.optString("country"))),
                "categories", categories, "movie_logo", t.optBoolean("logo") ? imageUrl(t, "logo") : "",
                "duration", minutes > 0 ? obj("value", minutes * 60L, "text", durationText(minutes)) : null);
    }

    private JSONObject badge(JSONObject t) {
        List<String> badges = strings(t.optJSONArray("badges"));
        JSONArray info = new JSONArray();
        if (badges.contains("free")) {
            info.put(obj("type", "free", "text", "Free", "background_color", "#2E7D32", "text_color", "#FFFFFF", "icon", ""));
        }
        if (badges.contains("exclusive")) {
            info.put(obj("type", "exclusive", "text", "Exclusive", "background_color", "#F9A825", "text_color", "#000000", "icon", ""));
        }
        JSONObject b = obj("info", info);
        for (String flag : new String[] {"backstage", "vision", "hear", "online_release", "free", "exclusive", "commingsoon"}) {
            put(b, flag, badges.contains(flag));
        }
        return b;
    }

    private JSONObject serial(JSONObject t) {
        String uid = t.optString("uid");
        JSONObject series = seriesOfEpisode.get(uid);
        if (series != null) {
            JSONObject season = seasonOfEpisode.get(uid);
            int part = objects(season.optJSONArray("episodes")).indexOf(t) + 1;
            return obj("enable", true, "parent_title", title(series), "serial_part", String.valueOf(part),
                    "part_text", "Episode " + part, "season_text", season.optString("title"),
                    "season_id", season.optString("id"));
        }
        JSONArray seasons = t.optJSONArray("seasons");
        if (seasons == null) return obj("enable", false);
        return obj("enable", true, "parent_title", title(t), "serial_part", "", "part_text", "",
                "season_text", seasons.length() + (seasons.length() == 1 ? " season" : " seasons"),
                "season_id", seasons.optJSONObject(0).optString("id"));
    }

    private JSONObject slideItem(JSONObject t) {
        String uid = t.optString("uid");
        boolean series = t.has("seasons");
        boolean comingSoon = strings(t.optJSONArray("badges")).contains("commingsoon");
        JSONArray buttons = new JSONArray();
        if (!comingSoon) {
            String playKey = series ? firstEpisode(t) : uid;
            buttons.put(obj("link_text", "Play", "link_key", playKey, "link_type", "player",
                    "button_type", "play", "button_color", "#FFFFFF", "button_icon", ""));
        }
        buttons.put(obj("link_text", "Details", "link_key", uid, "link_type", "movie",
                "button_type", "info", "button_color", "#444444", "button_icon", ""));
        return obj("uid", uid, "link_key", uid, "link_type", "movie", "link_text", title(t),
                "is_series", series, "title", title(t), "desc", t.optString("descr"),
                "content_desc", t.optString("descr"), "logo", t.optBoolean("logo") ? imageUrl(t, "logo") : "",
                "schedule", obj("text", t.optString("schedule"), "icon", ""),
                "cover_desktop", urls(imageUrl(t, "slide")), "cover_mobile", urls(imageUrl(t, "cover")),
                "cover", urls(imageUrl(t, "slide-hd")), "btns", buttons);
    }

    private JSONObject tagItem(JSONObject tag) {
        String id = tag.optString("id");
        return obj("id", id, "title", tag.optString("title"), "title_en", tag.optString("title_en", tag.optString("title")),
                "cover", imageUrl("tag-" + id + "-brick"), "link_key", id, "link_type", "tag");
    }

    private JSONObject channelItem(JSONObject c) {
        String id = c.optString("id");
        return obj("id", id, "title", c.optString("title"), "title_en", c.optString("title_en", c.optString("title")),
                "bio", c.optString("bio"), "desc", c.optString("desc"), "img", imageUrl(c, "cover"),
                "movie_logo", imageUrl(c, "logo"), "logo", imageUrl(c, "icon"),
                "live_from_timestamp", startedAt - c.optInt("started_minutes_ago") * 60L,
                "url", baseUrl + "live/" + id + "/index.m3u8", "link_key", id, "is_live", true);
    }

    private JSONObject personItem(JSONObject p) {
        String id = p.optString("id");
        return obj("id", id, "name", p.optString("name"), "name_ar", p.optString("name_ar", ""),
                "gender", p.optString("gender"), "bio", p.optString("bio"), "bio_en", p.optString("bio"),
                "profile_image", imageUrl(p, "avatar"), "link_key", id,
                "birth_date", p.optString("birth_date", null), "birth_year", p.optString("birth_year", null),
                "death_date", p.optString("death_date", null));
    }

    // =============================================================================================
    // Catalogue helpers
    // =============================================================================================

    private void index() {
        for (JSONObject t : objects(catalog.optJSONArray("titles"))) {
            titles.put(t.optString("uid"), t);
            for (JSONObject season : objects(t.optJSONArray("seasons"))) {
                for (JSONObject e : objects(season.optJSONArray("episodes"))) {
                    String uid = e.optString("uid");
                    episodes.put(uid, e);
                    seriesOfEpisode.put(uid, t);
                    seasonOfEpisode.put(uid, season);
                }
            }
        }
        for (JSONObject t : objects(catalog.optJSONArray("tags"))) tags.put(t.optString("id"), t);
        for (JSONObject p : objects(catalog.optJSONArray("people"))) people.put(p.optString("id"), p);
        for (JSONObject c : objects(catalog.optJSONArray("channels"))) channels.put(c.optString("id"), c);
    }

    /** A title, series or episode by uid; null if unknown. */
    JSONObject titleOrEpisode(String uid) {
        JSONObject t = titles.get(uid);
        return t != null ? t : episodes.get(uid);
    }

    private List<JSONObject> titlesOfTag(String tagId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : titles.values()) {
            if (strings(t.optJSONArray("tags")).contains(tagId)) out.add(t);
        }
        return out;
    }

    private String firstEpisode(JSONObject series) {
        JSONObject season = series.optJSONArray("seasons").optJSONObject(0);
        return season.optJSONArray("episodes").optJSONObject(0).optString("uid");
    }

    private static String title(JSONObject t) {
        return t.optString("title");
    }

    private static String durationText(int minutes) {
        return minutes >= 60 ? (minutes / 60) + "h " + (minutes % 60) + "m" : minutes + "m";
    }

    private static long rowId(String listKey, int index) {
        long base = listKey.matches("\\d{1,9}") ? Long.parseLong(listKey) : Math.abs(listKey.hashCode() % 100000);
        return base * 1000 + index + 1;
    }

    /** Absolute URL of a list page on this server. */
    private String listUrl(Request req, String key, int page) {
        return baseUrl + req.lang() + LIST_PATH + key + (page > 1 ? "?page=" + page : "");
    }

    /** Image URL for an item (by its uid or id), or "" when the item has no_images. */
    private String imageUrl(JSONObject item, String kind) {
        if (item.optBoolean("no_images")) return "";
        return imageUrl(item.optString("uid", item.optString("id")) + "-" + kind);
    }

    private String imageUrl(String name) {
        return name.isEmpty() ? "" : baseUrl + "img/" + name + ".png";
    }

    private String expand(String s, Request req) {
        return s.replace("{base}", baseUrl).replace("{lang}", req.lang());
    }

    private boolean isSignedIn(Request req) {
        String token = req.bearer();
        return token != null && sessions.containsKey(token);
    }

    // =============================================================================================
    // HTTP plumbing
    // =============================================================================================

    /** A call's handler: returns a JSONObject/JSONArray (sent as 200 JSON) or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An answer with its status, content type and body. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static Reply error(int status, String detail) {
        return json(status, obj("errors", new JSONArray().put(obj("status", String.valueOf(status), "detail", detail))));
    }

    /** A received call. Paths are relative to the base URL, without leading or trailing "/". */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> query;
        public final Headers headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> params, Map<String, String> query,
                Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        /** The {lang} of the path, "en" when the call has none. */
        public String lang() {
            return params.getOrDefault("lang", "en");
        }

        /** The bearer token of the Authorization header, or null. */
        public String bearer() {
            String auth = headers.getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ")) return null;
            String token = auth.substring(7).trim();
            return token.isEmpty() || token.equals("null") ? null : token;
        }

        /** The body as an url-encoded form. */
        public Map<String, String> form() {
            return parseQuery(new String(body, StandardCharsets.UTF_8));
        }
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    private void serve(HttpExchange exchange) {
        try {
            String path = trimSlashes(exchange.getRequestURI().getPath());
            String rawQuery = exchange.getRequestURI().getRawQuery();
            synchronized (log) {
                log.add(rawQuery == null ? path : path + "?" + rawQuery);
                log.notifyAll();
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            Reply reply = down ? error(503, "server is down") : dispatch(exchange, path, rawQuery, body);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) exchange.getResponseBody().write(reply.body);
        } catch (IOException ignored) {
            // the client went away
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(HttpExchange exchange, String path, String rawQuery, byte[] body) {
        String method = exchange.getRequestMethod();
        List<Route> table;
        synchronized (this) {
            table = new ArrayList<>(routes);
        }
        for (Route route : table) {
            if (!route.method.equals("*") && !route.method.equalsIgnoreCase(method)) continue;
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) params.put(route.names.get(i), m.group(i + 1));
            Request req = new Request(method, path, params, parseQuery(rawQuery), exchange.getRequestHeaders(), body);
            try {
                Object out = route.handler.handle(req);
                return out instanceof Reply ? (Reply) out : json(200, out);
            } catch (Exception e) {
                return error(500, e.toString());
            }
        }
        return error(404, "no call " + method + " " + path);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String trimSlashes(String s) {
        int a = 0, b = s.length();
        while (a < b && s.charAt(a) == '/') a++;
        while (b > a && s.charAt(b - 1) == '/') b--;
        return s.substring(a, b);
    }

    private static Path findCatalog() {
        String override = System.getProperty("backend.catalog");
        if (override != null) return Paths.get(override);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve(CATALOG_PATH);
            if (Files.isRegularFile(candidate)) return candidate;
        }
        return Paths.get(CATALOG_PATH);
    }

    // ---- JSON helpers (org.json's put throws a checked exception) ----

    /** An object from key/value pairs; null values are left out. */
    static JSONObject obj(Object... keyValues) {
        return put(new JSONObject(), keyValues);
    }

    static JSONObject put(JSONObject o, Object... keyValues) {
        try {
            for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    private static JSONObject copy(JSONObject o) {
        try {
            return o == null ? new JSONObject() : new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JSONObject> objects(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            if (a.optJSONObject(i) != null) out.add(a.optJSONObject(i));
        }
        return out;
    }

    private static List<String> strings(JSONArray a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optString(i));
        return out;
    }

    private static JSONArray urls(String url) {
        return url.isEmpty() ? new JSONArray() : new JSONArray().put(url);
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] line = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    line[1 + x * 3] = (byte) (rgb >> 16);
                    line[2 + x * 3] = (byte) (rgb >> 8);
                    line[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) z.write(line);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] header = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
            intBytes(header, 0, width);
            intBytes(header, 4, height);
            chunk(out, "IHDR", header);
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        intBytes(len, 0, data.length);
        out.writeBytes(len);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] c = new byte[4];
        intBytes(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void intBytes(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    /** Runs the server by hand: prints the base URL and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = args.length > 0 ? new BackendServer(Paths.get(args[0])) : new BackendServer();
        System.out.println(server.start());
        Thread.currentThread().join();
    }
}
