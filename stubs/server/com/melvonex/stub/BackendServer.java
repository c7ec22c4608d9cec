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
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {

    /** Where the catalogue is looked for, relative to the project directory. */
    public static final String CATALOG_PATH = "stubs/server/catalog.json";

    /** Size of the payload of an update APK. */
    private static final int APK_PAYLOAD_BYTES = 1024 * 1024;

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
    /** The HLS stream served for every title and channel (stubs/server/hls, made by its make.sh). */
    private final Path streamDir;

    // ---- what a run changes ----
    /** Bearer token -> profile level id of the signed-in sessions. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Title uid -> watched percent. */
    final Map<String, Integer> watched = new ConcurrentHashMap<>();
    /** Viewer (see viewer()) -> uids bookmarked (the wish list), newest first. */
    final Map<String, List<String>> bookmarks = new ConcurrentHashMap<>();
    /** Viewer -> title uid -> "like" or "dislike". */
    final Map<String, Map<String, String>> userRates = new ConcurrentHashMap<>();
    private volatile JSONObject update;
    private volatile boolean down;
    private volatile String failing;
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
        streamDir = catalogFile.toAbsolutePath().getParent().resolve("hls");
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
        route("GET", "vod/{uid}/{file}", this::vodFile);
        route("GET", "live/{id}/{file}", this::liveFile);
        route("GET", "{lang}/v1/live/live/one/uid/{uid}", this::liveOne);
        route("GET", "{lang}/v1/movie/watch/watch/uid/{uid}", this::watchAlerts);
        route("POST", "{lang}/v1/movie/watch/visit/uid/{uid}", this::visit);
        route("GET", "{lang}/v1/movie/survey/answer/uid/{uid}/answer/{answer}", this::surveyAnswer);
        route("GET", "ads/vast/{uid}", this::adTag);
        route("GET", "{lang}/v1/app/app/about", this::about);
        route("GET", "{lang}/v1/user/user/menu", this::userMenu);
        route("GET", "{lang}/v1/user/Authenticate/get_verify_code", this::verifyCode);
        route("GET", "{lang}/v1/user/Authenticate/sync_account_verify/code/{code}/ref_type/{ref}", this::syncVerify);
        route("POST", "{lang}/v1/user/Authenticate/direct_login_step1", this::loginSms);
        route("GET", "{lang}/v1/user/authenticate/list_profile", this::profiles);
        route("POST", "{lang}/v1/user/Authenticate/signin_profile", this::signinProfile);
        route("GET", "{lang}/v1/user/Authenticate/signout", this::signout);
        route("GET", "{lang}/v1/user/user/profile_account", this::profileAccount);
        route("GET", "update/{file}", this::updateFile);
        route("GET", "{lang}/v1/category/category/list/devicetype/{type}", this::categories);
        route("GET", "{lang}/v1/movie/movie/filter/tagid/{tag}", this::filters);
        route("GET", "{lang}/v1/movie/movie/list/devicetype/{type}/tagid/{tag}/other_data/{filters}", this::filteredList);
        route("GET", "{lang}/v1/movie/movie/search/devicetype/{type}", this::search);
        route("GET", "{lang}/v1/movie/movie/one/uid/{uid}", this::movieOne);
        route("GET", "{lang}/v1/movie/movie/one/uid/{uid}/parent/{parent}", this::movieOne);
        route("GET", "{lang}/v1/movie/movie/detail/uid/{uid}", this::movieDetail);
        route("GET", "{lang}/v1/movie/movie/recom/uid/{uid}", this::recommendations);
        route("GET", "{lang}/v1/movie/serial/episodes/uid/{uid}", this::episodes);
        route("GET", "{lang}/v1/movie/movie/crew/uid/{uid}", this::movieCrew);
        route("GET", "{lang}/v1/movie/movie/crew/devicetype/{type}", this::crewByName);
        route("GET", "{lang}/v1/movie/movie/rate/uid/{uid}/rate/{rate}", this::rate);
        route("GET", "{lang}/v1/movie/movie/wish/uid/{uid}", this::wishToggle);
        route("GET", "{lang}/v1/comment/comment/list/uid/{uid}", this::comments);
        route("GET", "{lang}/v1/accounting/payment/packagelist", this::packageList);
        route("GET", "{lang}/v1/accounting/payment/pay_qrcode", this::payQrCode);
        route("GET", "{lang}/v1/accounting/payment/pay_check/id/{id}", this::payCheck);
        route("GET", "{lang}/v1/accounting/payment/pay_link_sms/id/{id}", this::payLinkSms);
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

    /** While set, calls whose path and query contain the fragment get 503; null ends it. */
    public void setFailing(String fragment) {
        this.failing = fragment;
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

    /** Remote config: {config, update, icons}, the update object at the top (as UpdateDebug reads it). */
    private Object config(Request req) {
        JSONObject config = copy(catalog.optJSONObject("config"));
        put(config, "login_url", expand(config.optString("login_url"), req));
        return obj("config", config, "update", update, "icons", catalog.optJSONArray("icons"));
    }

    /** About text: data.attributes.about, in the language of the call (else English). */
    private Object about(Request req) {
        JSONObject texts = catalog.optJSONObject("about");
        String text = texts == null ? "" : texts.optString(req.lang(), texts.optString("en"));
        return obj("data", obj("type", "about", "attributes", obj("about", text)));
    }

    /** Account menu: data.menu.main_menu, whose language entry lists the catalogue's languages. */
    private Object userMenu(Request req) {
        JSONArray languages = new JSONArray();
        for (JSONObject l : objects(catalog.optJSONArray("languages"))) {
            languages.put(obj("title_type", l.optString("code"), "title_text", l.optString("title")));
        }
        JSONObject item = obj("link_type", "lang", "link_key", "language", "title", "Language",
                "multi_lang", languages);
        return obj("data", obj("menu", obj("main_menu", new JSONArray().put(item))));
    }

    // ---- sign-in: codes this server issues, confirmed by confirmLogin() (the user on a phone) ----

    /** Most login SMS one number may get in a run; more are refused (403). */
    private static final int MAX_LOGIN_SMS = 3;
    /** Seconds a login link sent by SMS stays valid. */
    private volatile long loginLinkValiditySeconds = 120;

    /** Login codes issued (verify codes, SMS link guids) -> account token once confirmed, "" before. */
    private final Map<String, String> loginCodes = new ConcurrentHashMap<>();
    /** Phone number -> login SMS sent to it. */
    private final Map<String, Integer> loginSms = new ConcurrentHashMap<>();
    private int issued;

    private synchronized int nextIssued() {
        return ++issued;
    }

    /** A verify code for the TV, its QR image and how to use it. */
    private Object verifyCode(Request req) {
        String code = String.valueOf(480000 + nextIssued());
        loginCodes.put(code, "");
        return obj("data", obj("code", code, "qrURL", imageUrl("qr-" + code),
                "text", "Open " + baseUrl + "signin and enter " + code));
    }

    /** The state of a code: pending, error (unknown) or success with the account and its token. */
    private Object syncVerify(Request req) {
        String token = loginCodes.get(req.param("code"));
        if (token == null) return obj("data", obj("attributes", obj("type", "error", "txt", "Unknown code")));
        if (token.isEmpty()) return obj("data", obj("attributes", obj("type", "pending", "txt", "Waiting")));
        JSONObject account = catalog.optJSONObject("account");
        return obj("data", obj("type", "sync", "attributes", obj("type", "success",
                "id", parseInt(account.optString("userid").replaceAll("\\D", ""), 0),
                "username", account.optString("username"), "name", account.optString("name"),
                "display_name", account.optString("name"), "email", account.optString("username"),
                "mobile_number", account.optString("mobile"), "jwt", token)));
    }

    /** Sends a login link by SMS: 400 for a number that is not a mobile one, 403 past the limit. */
    private Object loginSms(Request req) {
        Map<String, String> form = req.form();
        String number = form.getOrDefault("account", "");
        if (!number.matches("09\\d{9}")) return error(400, "wrong phone number");
        if (loginSms.merge(number, 1, Integer::sum) > MAX_LOGIN_SMS) return error(403, "sms limit");
        String guid = "link-" + nextIssued();
        loginCodes.put(guid, "");
        return obj("data", obj("type", "sms", "attributes", obj("code", guid, "type", "sms",
                "notif_text", "A login link was sent to " + number,
                "validity", System.currentTimeMillis() / 1000 + loginLinkValiditySeconds)));
    }

    /** Login links sent from now on are valid for this long only (a link left unused runs out). */
    public void setLoginLinkValidity(long seconds) {
        loginLinkValiditySeconds = seconds;
    }

    /** The user confirms every code issued so far, as on the sign-in page of a phone. */
    public void confirmLogin() {
        for (Map.Entry<String, String> e : loginCodes.entrySet()) {
            if (!e.getValue().isEmpty()) continue;
            String token = "account-" + nextIssued();
            sessions.put(token, "");
            e.setValue(token);
        }
    }

    /** The profiles of the signed-in account. */
    private Object profiles(Request req) {
        if (!isSignedIn(req)) return error(401, "not signed in");
        JSONArray out = new JSONArray();
        for (JSONObject p : objects(catalog.optJSONArray("profiles"))) {
            out.put(obj("name", p.optString("name"), "level_id", p.optString("level_id"),
                    "avatar", imageUrl("profile-" + p.optString("level_id") + "-avatar"),
                    "age_range_title", p.optString("age_range_title")));
        }
        return obj("data", out);
    }

    /** Signs in to a profile ({"lid": level id}): a new token for that profile. */
    private Object signinProfile(Request req) throws JSONException {
        if (!isSignedIn(req)) return error(401, "not signed in");
        String lid = new JSONObject(new String(req.body, StandardCharsets.UTF_8)).optString("lid");
        boolean known = objects(catalog.optJSONArray("profiles")).stream()
                .anyMatch(p -> p.optString("level_id").equals(lid));
        if (!known) return error(404, "no profile " + lid);
        String token = "profile-" + lid + "-" + nextIssued();
        sessions.put(token, lid);
        JSONObject account = catalog.optJSONObject("account");
        return obj("data", obj("type", "profile", "attributes", obj("token", token,
                "username", account.optString("username"), "userid", account.optString("userid"))));
    }

    /** Ends the account's sessions (the one account, with its profiles' tokens). */
    private Object signout(Request req) {
        if (!isSignedIn(req)) return obj("data", obj("type", "error"));
        sessions.clear();
        return obj("data", obj("type", "success"));
    }

    /** The account page: sign-in state and subscription text. */
    private Object profileAccount(Request req) {
        boolean member = isSignedIn(req);
        String text = !member ? "" : accountPaid ? "Subscribed" : "No active subscription";
        return obj("profileaccount", obj(
                "profile_icon_info", obj("state", member ? "logged_in" : "not_logged_in", "avatar", ""),
                "profile_state_info", obj("descr", obj("text", text))));
    }

    /** The APK of an offered "file" update: a zip named after its version. */
    private Object updateFile(Request req) throws IOException {
        String name = req.param("file");
        JSONObject offered = update;
        if (!offered.optString("file_url").endsWith("/" + name)) return error(404, "no update file " + name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("version " + offered.optString("version")).getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] payload = new byte[APK_PAYLOAD_BYTES];
            new Random(name.hashCode()).nextBytes(payload);
            zip.write(payload);
        }
        return new Reply(200, "application/vnd.android.package-archive", out.toByteArray());
    }

    /**
     * Offers an update in the config from now on, as a new release would: type "store" (the
     * store page), "file" (an APK served here) or "none"; a forced update may not be skipped.
     */
    public void setUpdate(String type, boolean forced) {
        JSONObject next = copy(catalog.optJSONObject("update"));
        String version = next.optString("version");
        put(next, "type", type, "force", forced, "store_url", baseUrl + "store/" + version,
                "file_url", type.equals("file") ? baseUrl + "update/app-" + version + ".apk" : null);
        update = next;
    }

    public void offerOptionalUpdate() {
        setUpdate("store", false);
    }

    public void offerForcedUpdate() {
        setUpdate("store", true);
    }

    public void offerApkUpdate() {
        setUpdate("file", false);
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
        if (key.equals(BOOKMARK_LIST)) return bookmarkList(req, page);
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

    /** The categories: the tags marked "category", each opening its own list. */
    private Object categories(Request req) {
        JSONArray items = new JSONArray();
        for (JSONObject tag : tags.values()) {
            if (!tag.optBoolean("category")) continue;
            String id = tag.optString("id");
            items.put(obj("tag_id", id, "title", tag.optString("title"),
                    "title_en", tag.optString("title_en", tag.optString("title")),
                    "cnt", String.valueOf(titlesOfTag(id).size()), "cover", imageUrl("tag-" + id + "-brick"),
                    "link_type", "tag", "link_key", id));
        }
        return obj("data", items);
    }

    /**
     * The filters a list can be narrowed by (data.attributes): the genre ("parents", whose choice
     * becomes the list), the decade of the titles in the catalogue, and free titles only. Each
     * chosen option's slug (or tag id) is a token of the list's other_data part.
     */
    private Object filters(Request req) {
        JSONArray genres = new JSONArray().put(filterItem(1, "All genres", "default", true));
        for (JSONObject tag : tags.values()) {
            if (tag.optBoolean("category")) genres.put(filterItem(parseInt(tag.optString("id"), 0), tag.optString("title"), "", false));
        }
        java.util.TreeSet<Integer> decades = new java.util.TreeSet<>(Collections.reverseOrder());
        for (JSONObject t : titles.values()) {
            if (t.has("year")) decades.add(t.optInt("year") / 10 * 10);
        }
        JSONArray years = new JSONArray().put(filterItem(0, "Any time", "default", true));
        for (int decade : decades) years.put(filterItem(decade, decade + "s", "y" + decade, false));
        JSONArray free = new JSONArray().put(filterItem(109, "Free to watch", "free", false));
        JSONArray attributes = new JSONArray()
                .put(obj("slug", "parents", "type", "radio", "title", "Genre", "items", genres))
                .put(obj("slug", "decade", "type", "radio", "title", "Decade", "items", years))
                .put(obj("slug", "free", "type", "checkbox", "title", "Free to watch", "items", free));
        return obj("data", obj("type", "filter", "attributes", attributes));
    }

    private static JSONObject filterItem(int tagId, String title, String slug, boolean selected) {
        return obj("tagID", tagId, "title", title, "slug", slug, "selected", selected);
    }

    /**
     * A list narrowed by filters: the titles of the tag (of the whole catalogue for a key that is
     * no tag, such as "1"), keeping those that match every token of other_data ("-" separated):
     * a tag id, "yDECADE" or "free". Paged like a tag's list.
     */
    private Object filteredList(Request req) {
        String key = req.param("tag");
        String filters = req.param("filters");
        int page = Math.max(1, parseInt(req.query("page"), 1));
        JSONObject tag = tags.get(key);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject t : tag != null ? titlesOfTag(key) : new ArrayList<>(titles.values())) {
            if (matchesFilters(t, filters)) all.add(t);
        }
        int size = catalog.optInt("page_size", 8);
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        String base = baseUrl + req.lang() + LIST_PATH + key + "/other_data/" + filters;
        String self = base + (page > 1 ? "?page=" + page : "");
        String next = to < all.size() ? base + "?page=" + (page + 1) : null;
        JSONArray rows = new JSONArray();
        if (from < to) {
            JSONArray movies = new JSONArray();
            for (JSONObject t : all.subList(from, to)) movies.put(movieItem(t, "theater"));
            JSONObject row = rowBase(rowId(key, page - 1), "movie", tag != null ? tag.optString("title") : "All titles",
                    key, "no_link", "", "list", false, self, null);
            put(row, "movies", obj("data", movies));
            rows.put(row);
        }
        JSONObject links = obj("self", self, "prev", page > 1 ? base + (page > 2 ? "?page=" + (page - 1) : "") : null,
                "next", next, "more", next, "more_records", next != null);
        return obj("data", rows, "links", links, "meta", obj("fetch_watch_history", false, "filter_enabled", true));
    }

    private boolean matchesFilters(JSONObject t, String filters) {
        List<String> titleTags = strings(t.optJSONArray("tags"));
        for (String token : filters.split("-")) {
            if (token.isEmpty() || token.equals("default")) continue;
            if (token.equals("free")) {
                if (!strings(t.optJSONArray("badges")).contains("free") && !titleTags.contains("109")) return false;
            } else if (token.matches("y\\d+")) {
                int decade = Integer.parseInt(token.substring(1));
                if (!t.has("year") || t.optInt("year") / 10 * 10 != decade) return false;
            } else if (!titleTags.contains(token)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Search (?text=): a row of the titles whose title holds the text and a row of the people
     * whose name holds it, case left aside; no rows when nothing matches. The link key of a person
     * (as a person found here carries it) gives that person and their titles.
     */
    private Object search(Request req) {
        String text = req.query("text") == null ? "" : req.query("text").trim().toLowerCase(java.util.Locale.ROOT);
        if (people.containsKey(text)) return crewList(req, text);
        JSONArray rows = new JSONArray();
        if (!text.isEmpty()) {
            String self = baseUrl + req.path + "?text=" + java.net.URLEncoder.encode(text, StandardCharsets.UTF_8);
            JSONArray movies = new JSONArray();
            for (JSONObject t : titles.values()) {
                if (title(t).toLowerCase(java.util.Locale.ROOT).contains(text)) movies.put(movieItem(t, "theater"));
            }
            if (movies.length() > 0) {
                JSONObject row = rowBase(rowId("search", 0), "movie", "Titles", "", "no_link", "", "unknown", false, self, null);
                put(row, "movies", obj("data", movies));
                rows.put(row);
            }
            JSONArray crews = new JSONArray();
            for (JSONObject p : people.values()) {
                if (p.optString("name").toLowerCase(java.util.Locale.ROOT).contains(text)) crews.put(personItem(p));
            }
            if (crews.length() > 0) {
                JSONObject row = rowBase(rowId("search", 1), "crew", "People", "", "no_link", "", "unknown", false, self, null);
                put(row, "crews", obj("data", crews));
                rows.put(row);
            }
        }
        return obj("data", rows, "links", obj("self", baseUrl + req.path, "next", null, "more_records", false),
                "meta", obj("fetch_watch_history", false, "filter_enabled", false));
    }

    // ---- streams ----

    /** A file of a title's stream: the master playlist, a media playlist, a segment or subtitles. */
    private Object vodFile(Request req) throws IOException {
        if (titleOrEpisode(req.param("uid")) == null) return error(404, "no title " + req.param("uid"));
        return streamFile(req.param("file"));
    }

    /**
     * A live channel's stream: index.m3u8 is the master playlist without subtitles; each media
     * playlist is a window of the last three 2-second segments of a clock that started with the
     * server, the stream's segments repeating (a discontinuity at each repeat).
     */
    private Object liveFile(Request req) throws IOException {
        if (!channels.containsKey(req.param("id"))) return error(404, "no channel " + req.param("id"));
        String file = req.param("file");
        if (file.equals("index.m3u8")) {
            StringBuilder out = new StringBuilder();
            for (String line : Files.readAllLines(streamDir.resolve("master.m3u8"))) {
                if (line.contains("TYPE=SUBTITLES")) continue;
                out.append(line.replace(",SUBTITLES=\"subs\"", "")).append('\n');
            }
            return new Reply(200, "application/vnd.apple.mpegurl", out.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (!file.endsWith(".m3u8")) return streamFile(file);
        List<String> segments = new ArrayList<>();
        for (String line : Files.readAllLines(streamDir.resolve(file))) {
            if (!line.isEmpty() && !line.startsWith("#")) segments.add(line);
        }
        int loop = Math.min(3, segments.size());
        long newest = (System.currentTimeMillis() / 1000 - startedAt) / 2 + 2;
        long first = newest - 2;
        StringBuilder out = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n")
                .append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n')
                .append("#EXT-X-DISCONTINUITY-SEQUENCE:").append(first / loop).append('\n');
        for (long n = first; n <= newest; n++) {
            if (n % loop == 0 && n != first) out.append("#EXT-X-DISCONTINUITY\n");
            out.append("#EXTINF:2.0,\n").append(segments.get((int) (n % loop))).append('\n');
        }
        return new Reply(200, "application/vnd.apple.mpegurl", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- playback: live channels, watch alerts, watch position, surveys, ads ----

    /** Title uid -> where the viewer left it, in seconds of its stream (from the position reports). */
    final Map<String, Long> positions = new ConcurrentHashMap<>();
    /** The survey answers received, "uid/answer index", oldest first. */
    private final List<String> surveyAnswers = Collections.synchronizedList(new ArrayList<>());

    /** How often the player reports its position, in seconds. */
    private static final int VISIT_PERIOD_SEC = 2;

    public List<String> surveyAnswers() {
        synchronized (surveyAnswers) {
            return new ArrayList<>(surveyAnswers);
        }
    }

    /** A live channel's page (data.attributes): its stream, to watch at once. */
    private Object liveOne(Request req) {
        JSONObject c = channels.get(req.param("uid"));
        if (c == null) return error(404, "no channel " + req.param("uid"));
        String id = c.optString("id");
        JSONObject watch = obj("type", "watch", "link", baseUrl + "live/" + id + "/index.m3u8", "title", "");
        JSONObject stats = obj("display_text", c.optInt("viewers") + " watching", "view_cnt", c.optInt("viewers"),
                "like_cnt", 0, "label", "Live");
        return obj("data", obj("type", "live", "attributes", obj("title", c.optString("title"),
                "descr", c.optString("desc"), "cover", imageUrl(c, "cover"), "thumbnail", imageUrl(c, "icon"),
                "watch_action", watch, "view_stats", stats)));
    }

    /** The alert a title shows while it plays (data.alert), from its catalogue "alert". */
    private Object watchAlerts(Request req) {
        JSONObject info = titleInfo(req.param("uid"));
        if (info == null) return error(404, "no title " + req.param("uid"));
        JSONObject alert = info.optJSONObject("alert");
        return obj("data", alert == null ? new JSONObject()
                : obj("alert", obj("title", alert.optString("title"), "descr", alert.optString("descr"),
                        "duration", alert.optInt("duration", 3))));
    }

    /**
     * A position report (form: frm-id, data[user_stat] = [{current_player_time, current_state...}]):
     * the position is kept for the title (0 once it ended) and the next report goes to the same place.
     */
    private Object visit(Request req) throws JSONException {
        String uid = req.param("uid");
        if (titleOrEpisode(uid) == null) return error(404, "no title " + uid);
        JSONArray stats = new JSONArray(req.form().getOrDefault("data[user_stat]", "[]"));
        JSONObject stat = stats.optJSONObject(stats.length() - 1);
        if (stat != null) {
            boolean ended = stat.optString("current_state").equals("ENDED");
            positions.put(uid, ended ? 0L : Long.parseLong(stat.optString("current_player_time", "0")));
        }
        return obj("visitpost", visitStats(req, uid, "success"));
    }

    /** Where and how often the player reports the position of a title (SendViewStats). */
    private JSONObject visitStats(Request req, String uid, String type) {
        return obj("type", type, "formAction", baseUrl + req.lang() + "/v1/movie/watch/visit/uid/" + uid,
                "visitCallPeriod", VISIT_PERIOD_SEC, "frmID", 1);
    }

    /**
     * A title's survey (watch_action.survey), from its catalogue "survey": asked at show_at_sec,
     * each answer submitted to its own URL here.
     */
    private JSONArray surveys(Request req, String uid, JSONObject info) {
        JSONObject def = info.optJSONObject("survey");
        if (def == null) return null;
        JSONArray answers = new JSONArray();
        List<String> titlesOfAnswers = strings(def.optJSONArray("answers"));
        for (int i = 0; i < titlesOfAnswers.size(); i++) {
            answers.put(obj("title", titlesOfAnswers.get(i), "submit_message", "Thanks for your answer",
                    "submit_url", baseUrl + req.lang() + "/v1/movie/survey/answer/uid/" + uid + "/answer/" + (i + 1)));
        }
        return new JSONArray().put(obj("info", obj("show_at_sec", def.optInt("show_at_sec"), "timeout_sec", def.optInt("timeout_sec")),
                "question", obj("title", def.optString("question")), "answers", answers));
    }

    private Object surveyAnswer(Request req) {
        String uid = req.param("uid");
        JSONObject info = titleInfo(uid);
        JSONObject def = info == null ? null : info.optJSONObject("survey");
        int index = parseInt(req.param("answer"), 0);
        if (def == null || index < 1 || index > def.optJSONArray("answers").length()) return error(404, "no answer");
        surveyAnswers.add(uid + "/" + index);
        return obj("answer", def.optJSONArray("answers").optString(index - 1));
    }

    /** The ad tag of a title with ads (general.ads_url): a VAST answer without ads. */
    private Object adTag(Request req) {
        if (titleOrEpisode(req.param("uid")) == null) return error(404, "no title " + req.param("uid"));
        return new Reply(200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"/>"
                .getBytes(StandardCharsets.UTF_8));
    }

    private Object streamFile(String name) throws IOException {
        Path file = streamDir.resolve(name).normalize();
        if (!file.startsWith(streamDir) || !Files.isRegularFile(file)) return error(404, "no stream file " + name);
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".vtt") ? "text/vtt" : "video/mp2t";
        return new Reply(200, type, Files.readAllBytes(file));
    }

    // =============================================================================================
    // Title details: the title with its play data, its extra details, recommendations, seasons,
    // crew, likes and the wish list (bookmarks); likes and bookmarks are kept per viewer
    // =============================================================================================

    /** The list id the bookmarks page asks the list call for. */
    private static final String BOOKMARK_LIST = "BOOKMARK";

    /**
     * Whether the account is paid: the billing stand-in answers unpaid, so only a test's own call
     * (the purchase job's) sets it.
     */
    volatile boolean accountPaid;

    /** Whose likes and bookmarks a call touches: the signed-in session's profile, else "guest". */
    private String viewer(Request req) {
        String token = req.bearer();
        String profile = token == null ? null : sessions.get(token);
        return profile == null ? "guest" : "profile:" + profile;
    }

    /** The subscription check: free titles play for everyone, the rest for a paid account only. */
    private boolean canWatch(Request req, JSONObject info) {
        if (strings(info.optJSONArray("badges")).contains("free") || strings(info.optJSONArray("tags")).contains("109")) {
            return true;
        }
        return isSignedIn(req) && accountPaid;
    }

    private boolean hasComments(String uid) {
        JSONObject comments = catalog.optJSONObject("comments");
        return comments != null && comments.optJSONArray(uid) != null && comments.optJSONArray(uid).length() > 0;
    }

    private List<String> bookmarksOf(String viewer) {
        return bookmarks.computeIfAbsent(viewer, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * One title, series or episode with its play data (MovieResponseWrapper, read by Gson): the
     * watch action follows the subscription check (watch, buy, or sign in first for a guest).
     */
    private Object movieOne(Request req) {
        String uid = req.param("uid");
        JSONObject t = titleOrEpisode(uid);
        if (t == null) return error(404, "no title " + uid);
        JSONObject series = seriesOfEpisode.get(uid);
        JSONObject info = series != null ? series : t; // an episode shares its series' information
        boolean comingSoon = strings(info.optJSONArray("badges")).contains("commingsoon");
        int minutes = t.optInt("minutes");
        JSONObject director = people.get(info.optString("director"));
        JSONArray categories = new JSONArray();
        for (String tagId : strings(info.optJSONArray("tags"))) {
            JSONObject tag = tags.get(tagId);
            if (tag != null && tag.optBoolean("category")) categories.put(obj("title", tag.optString("title"), "link_key", tagId));
        }
        JSONArray features = new JSONArray().put("imdb_show").put("rate_show").put("rate_send");
        if (hasComments(uid)) features.put("comment_show");
        JSONObject general = obj("uid", uid, "title", title(t), "title_en", t.optString("title_en", title(t)),
                "description", info.optString("descr"), "director", director == null ? "" : director.optString("name"),
                "country_1", info.optString("country"), "produced_year", info.has("year") ? String.valueOf(info.optInt("year")) : "",
                "hd", "yes", "duration", minutes > 0 ? obj("value", minutes, "text", durationText(minutes)) : null,
                "imdb_rate", info.optString("imdb"), "is_dubbed", false, "age_range", info.optString("age", null),
                "cover", imageUrl(t, "cover"), "thumbplay", imageUrl(t, "wide-m"), "pic", legacyPic(t),
                "categories", categories, "active_features", features);
        if (comingSoon) put(general, "movie_message", obj("text", info.optString("coming_text"), "theme", "info"));

        JSONObject watch;
        if (comingSoon) {
            watch = obj("type", "coming_soon", "txt", info.optString("coming_text"));
        } else if (canWatch(req, info)) {
            String playUid = t.has("seasons") ? firstEpisode(t) : uid;
            JSONObject played = titleOrEpisode(playUid);
            Integer percent = watched.get(playUid);
            long position = positions.containsKey(uid) ? positions.get(uid)
                    : percent == null || percent >= 100 ? 0 : played.optInt("minutes") * 60L * percent / 100;
            watch = obj("type", "watch", "movie_src", baseUrl + "vod/" + playUid + "/master.m3u8", "txt", "Play",
                    "button", obj("txt", "Play"), "last_watch_position", obj("last_watch_in_sec", position),
                    "survey", surveys(req, uid, info));
        } else if (isSignedIn(req)) {
            watch = obj("type", "buy", "movie_src", "", "movie_src_dash", "", "txt", "Buy a subscription to watch", "button", obj("txt", "Buy subscription"),
                    "link_type", "subscribe", "link_key", "subscribe");
        } else {
            watch = obj("type", "login", "movie_src", "", "movie_src_dash", "", "txt", "Sign in to watch", "button", obj("txt", "Sign in"),
                    "link_type", "login", "link_key", "signin");
        }

        int[] totals = rateTotals(uid);
        String status = userRates.getOrDefault(viewer(req), Map.of()).getOrDefault(uid, "none");
        JSONObject rate = obj("percent", String.valueOf(totals[0]), "count", totals[1], "enable", !comingSoon,
                "user_rate", obj("status", status));
        JSONObject wish = !isSignedIn(req) ? null
                : obj("link", baseUrl + req.lang() + "/v1/movie/movie/wish/uid/" + uid, "has_wish", bookmarksOf(viewer(req)).contains(uid));

        JSONObject serial = obj("is_serial", series != null || t.has("seasons"));
        JSONObject next = null;
        if (series != null) {
            List<JSONObject> seasons = objects(series.optJSONArray("seasons"));
            JSONObject season = seasonOfEpisode.get(uid);
            List<JSONObject> parts = objects(season.optJSONArray("episodes"));
            int part = parts.indexOf(t);
            put(serial, "season_id", String.valueOf(seasons.indexOf(season) + 1), "part", String.valueOf(part + 1),
                    "episode_title", title(t));
            JSONObject following = part + 1 < parts.size() ? parts.get(part + 1)
                    : seasons.indexOf(season) + 1 < seasons.size()
                    ? seasons.get(seasons.indexOf(season) + 1).optJSONArray("episodes").optJSONObject(0) : null;
            if (following != null) {
                next = obj("uid", following.optString("uid"), "title", title(following), "thumbnails",
                        obj("big", imageUrl(following, "wide-b"), "small", imageUrl(following, "wide-s")));
            }
        } else if (t.has("seasons")) {
            put(serial, "season_id", "1");
        }
        if (info.optBoolean("ads")) put(general, "ads_url", baseUrl + "ads/vast/" + uid);
        JSONObject intro = info.optJSONObject("intro");
        JSONObject castSkip = series == null || intro == null ? null
                : obj("intro_start", intro.optInt("start"), "intro_end", intro.optInt("end"));
        JSONObject visitStats = watch.optString("type").equals("watch") ? visitStats(req, uid, "") : null;
        return obj("data", obj("general", general, "watch_action", watch, "rate", rate, "wish", wish,
                "serial", serial, "next_serial_part", next, "cast_skip", castSkip, "visit_stats", visitStats));
    }

    private JSONObject legacyPic(JSONObject t) {
        return obj("pic_brick", obj("ratio", "8:3", "url", imageUrl(t, "brick")),
                "theater_w", obj("ratio", "16:9", "url", imageUrl(t, "cover")));
    }

    /** A title as an item of a legacy section (ListDataItem.MovieThumbnail). */
    private JSONObject legacyThumbnail(JSONObject t) {
        int minutes = t.optInt("minutes");
        return obj("uid", t.optString("uid"), "movie_title", title(t), "movie_title_en", t.optString("title_en", title(t)),
                "pic", legacyPic(t), "thumbnail", imageUrl(t, "wide-m"), "descr", t.optString("descr"),
                "duration", minutes > 0 ? durationText(minutes) : null);
    }

    /** [like percent, votes] of a title: the catalogue's votes plus the viewers' own. */
    private int[] rateTotals(String uid) {
        JSONObject info = titleInfo(uid);
        int votes = info.optInt("rate") > 0 ? 200 : 0;
        double likes = votes * info.optInt("rate") / 100.0;
        for (Map<String, String> rates : userRates.values()) {
            String status = rates.get(uid);
            if (status == null) continue;
            votes++;
            if (status.equals("like")) likes++;
        }
        return new int[] {votes == 0 ? 0 : (int) Math.round(likes * 100 / votes), votes};
    }

    /** The extra details of a title (MovieDetailResponseWrapper): crew by role, album and trailer. */
    private Object movieDetail(Request req) {
        String uid = req.param("uid");
        JSONObject info = titleInfo(uid);
        if (info == null) return error(404, "no title " + uid);
        JSONArray other = new JSONArray();
        JSONObject director = people.get(info.optString("director"));
        if (director != null) {
            other.put(obj("post_info", obj("title", "Director", "title_en", "Director"),
                    "profile", new JSONArray().put(legacyProfile(director))));
        }
        JSONArray cast = new JSONArray();
        for (String id : strings(info.optJSONArray("cast"))) {
            if (people.containsKey(id)) cast.put(legacyProfile(people.get(id)));
        }
        JSONObject trailer = obj("type", "video", "title", title(info) + " trailer", "thumb", imageUrl(info, "wide-m"),
                "file_link", baseUrl + "vod/" + info.optString("uid") + "/master.m3u8");
        return obj("data", obj("other_crew", other, "actor_crew",
                obj("post_info", obj("title", "Cast", "title_en", "Cast"), "profile", cast),
                "album", new JSONArray(), "trailer", trailer));
    }

    private JSONObject legacyProfile(JSONObject p) {
        return obj("name", p.optString("name"), "name_en", p.optString("name"), "movies_list_link", p.optString("id"));
    }

    /** Titles like this one (VitrineResponse): those sharing the most tags with it, at most 8. */
    private Object recommendations(Request req) {
        String uid = req.param("uid");
        JSONObject info = titleInfo(uid);
        if (info == null) return error(404, "no title " + uid);
        List<String> own = strings(info.optJSONArray("tags"));
        List<JSONObject> alike = new ArrayList<>();
        for (JSONObject o : titles.values()) {
            if (o != info && sharedTags(o, own) > 0) alike.add(o);
        }
        alike.sort((a, b) -> sharedTags(b, own) - sharedTags(a, own));
        JSONArray items = new JSONArray();
        for (JSONObject o : alike.subList(0, Math.min(8, alike.size()))) items.put(legacyThumbnail(o));
        JSONArray sections = new JSONArray();
        if (items.length() > 0) {
            sections.put(obj("id", 1, "title", "More like this", "output_type", "movie", "data", items));
        }
        return obj("data", sections);
    }

    private int sharedTags(JSONObject t, List<String> tagIds) {
        int n = 0;
        for (String tagId : strings(t.optJSONArray("tags"))) if (tagIds.contains(tagId)) n++;
        return n;
    }

    /** The seasons of the series of a title (VitrineResponse): one section per season, ids from 1. */
    private Object episodes(Request req) {
        String uid = req.param("uid");
        JSONObject series = titles.containsKey(uid) ? titles.get(uid) : seriesOfEpisode.get(uid);
        if (series == null || !series.has("seasons")) return error(404, "no series " + uid);
        List<JSONObject> seasons = objects(series.optJSONArray("seasons"));
        JSONArray sections = new JSONArray();
        for (int i = 0; i < seasons.size(); i++) {
            JSONArray items = new JSONArray();
            for (JSONObject e : objects(seasons.get(i).optJSONArray("episodes"))) items.put(legacyThumbnail(e));
            sections.put(obj("id", i + 1, "title", seasons.get(i).optString("title"), "output_type", "movie", "data", items));
        }
        return obj("data", sections);
    }

    /** Cast and crew of a title (NetworkMovieCrew under data): the cast, and the director. */
    private Object movieCrew(Request req) {
        String uid = req.param("uid");
        JSONObject info = titleInfo(uid);
        if (info == null) return error(404, "no title " + uid);
        JSONArray cast = new JSONArray();
        for (String id : strings(info.optJSONArray("cast"))) {
            if (people.containsKey(id)) cast.put(crewProfile(people.get(id)));
        }
        JSONArray other = new JSONArray();
        JSONObject director = people.get(info.optString("director"));
        if (director != null) {
            other.put(obj("post_info", roleTitle("Director"), "profile", new JSONArray().put(crewProfile(director))));
        }
        return obj("data", obj("ActorCrewData", obj("post_info", roleTitle("Cast"), "profile", cast),
                "OtherCrewData", other));
    }

    private static JSONObject roleTitle(String title) {
        return obj("title_fa", title, "title_en", title, "title_ar", title);
    }

    private JSONObject crewProfile(JSONObject p) {
        return obj("profile_image", imageUrl(p, "avatar"), "name_fa", p.optString("name_fa", p.optString("name")),
                "name_en", p.optString("name"), "link_key", p.optString("id"));
    }

    /** A crew member's page looked up by name (?name=, or the member's id): as the list call gives it. */
    private Object crewByName(Request req) {
        String name = req.query("name") == null ? "" : req.query("name").trim();
        for (JSONObject p : people.values()) {
            if (p.optString("id").equals(name) || p.optString("name").equalsIgnoreCase(name)) {
                return crewList(req, p.optString("id"));
            }
        }
        return error(404, "no crew member " + name);
    }

    /** The viewer likes (1), dislikes (2) or takes back (0) a title's rate: data.attributes. */
    private Object rate(Request req) {
        String uid = req.param("uid");
        if (titleOrEpisode(uid) == null) return error(404, "no title " + uid);
        if (!isSignedIn(req)) return error(401, "sign in to rate");
        int value = parseInt(req.param("rate"), -1);
        if (value < 0 || value > 2) return error(400, "bad rate " + req.param("rate"));
        Map<String, String> mine = userRates.computeIfAbsent(viewer(req), k -> new ConcurrentHashMap<>());
        if (value == 0) mine.remove(uid);
        else mine.put(uid, value == 1 ? "like" : "dislike");
        int[] totals = rateTotals(uid);
        return obj("data", obj("type", "rate", "attributes", obj("user_rate_status", mine.getOrDefault(uid, "none"),
                "rate_cnt", totals[1], "percent", String.valueOf(totals[0]),
                "message", value == 0 ? "Your rate is taken back" : "Thanks for rating")));
    }

    /** The user watched a title up to [seconds] on another device, which reported the position. */
    public void watchedElsewhere(String uid, long seconds) {
        positions.put(uid, seconds);
    }

    /** Adds a title to the viewer's wish list (bookmarks) or takes it off: WishToggleResponse. */
    private Object wishToggle(Request req) {
        String uid = req.param("uid");
        if (titleOrEpisode(uid) == null) return error(404, "no title " + uid);
        if (!isSignedIn(req)) return error(401, "sign in to bookmark");
        List<String> list = bookmarksOf(viewer(req));
        boolean wished;
        synchronized (list) {
            wished = !list.remove(uid);
            if (wished) list.add(0, uid);
        }
        return obj("data", obj("status", wished ? "wish" : "unwish",
                "message", wished ? "Added to your bookmarks" : "Removed from your bookmarks"));
    }

    /**
     * A page (?page=N) of a title's comments, from the catalogue's "comments". Two readers share
     * the call, so each comment carries both shapes: "id"/"attributes" (CommentsApi, next page in
     * links.more) and "comment" (the details page's legacy reader, next page in links.next).
     */
    private Object comments(Request req) {
        String uid = req.param("uid");
        if (titleOrEpisode(uid) == null) return error(404, "no title " + uid);
        JSONObject all = catalog.optJSONObject("comments");
        List<JSONObject> list = objects(all == null ? null : all.optJSONArray(uid));
        int page = Math.max(1, parseInt(req.query("page"), 1));
        int size = catalog.optInt("comments_page_size", 10);
        int from = Math.min(list.size(), (page - 1) * size);
        int to = Math.min(list.size(), from + size);
        JSONArray data = new JSONArray();
        for (JSONObject c : list.subList(from, to)) {
            String id = c.optString("id");
            String avatar = imageUrl("user-" + id + "-avatar");
            JSONObject like = obj("cnt", c.optInt("likes"));
            JSONObject dislike = obj("cnt", c.optInt("dislikes"));
            data.put(obj("id", id,
                    "attributes", obj("username", c.optString("name"), "name", c.optString("name"), "userid", "u-" + id,
                            "sdate", c.optString("date"), "profile_img", avatar, "body", c.optString("body"),
                            "top_comment", false, "commentid", id, "like", like, "dislike", dislike),
                    "comment", obj("id", id, "name", c.optString("name"), "body", c.optString("body"),
                            "sdate", c.optString("date"), "avatar", avatar, "like", like, "dislike", dislike)));
        }
        String next = to < list.size() ? baseUrl + req.path + "?page=" + (page + 1) : null;
        return obj("data", data, "links", obj("more", next, "next", next));
    }

    /** The viewer's bookmarks as a list page: one row of the titles, newest first, paged. */
    private Object bookmarkList(Request req, int page) {
        List<JSONObject> all = new ArrayList<>();
        List<String> list = bookmarksOf(viewer(req));
        synchronized (list) {
            for (String uid : list) {
                if (titleOrEpisode(uid) != null) all.add(titleOrEpisode(uid));
            }
        }
        int size = catalog.optInt("page_size", 8);
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JSONArray rows = new JSONArray();
        if (from < to) {
            JSONArray movies = new JSONArray();
            for (JSONObject t : all.subList(from, to)) movies.put(movieItem(t, "theater"));
            JSONObject row = rowBase(rowId(BOOKMARK_LIST, page - 1), "movie", "Bookmarks", BOOKMARK_LIST,
                    "no_link", "", "list", false, listUrl(req, BOOKMARK_LIST, page), null);
            put(row, "movies", obj("data", movies));
            rows.put(row);
        }
        return listResponse(req, BOOKMARK_LIST, page, rows, to < all.size(), false);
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
    // Subscription: the packages, and paying for one (the pay page's QR, its check and actions).
    // The billing stand-in answers unpaid; only markPaid(), a test's own call, sets the account paid.
    // =============================================================================================

    /** Payment links issued by pay_qrcode (id) -> still open (true) or expired (false). */
    private final Map<String, Boolean> payLinks = new ConcurrentHashMap<>();

    /** The packages on sale (a bare list of NetworkSubscription): prices, discount, logo and pay QR. */
    private Object packageList(Request req) {
        JSONArray out = new JSONArray();
        for (JSONObject p : objects(catalog.optJSONArray("packages"))) {
            String name = p.optString("name");
            out.put(obj("name", name, "title", obj("main", p.optString("title")),
                    "price", obj("main", p.optInt("price"), "old", p.optInt("old"), "currency_symbol", p.optString("currency")),
                    "discount", obj("amount", p.optString("discount")), "status", "active",
                    "big_image", imageUrl("pay-" + name + "-qr"), "small_image", imageUrl("package-" + name + "-icon")));
        }
        return out;
    }

    /**
     * The account's payment page (signed-in only): its subscription state (read as
     * NetworkAccountInfo under data) and a new payment link with its ways, QR, actions and check
     * address (NetworkDirectPayInfo under data.attributes).
     */
    private Object payQrCode(Request req) {
        if (!isSignedIn(req)) return error(401, "not signed in");
        String id = "pay-" + nextIssued();
        payLinks.put(id, true);
        String base = baseUrl + req.lang() + "/v1/accounting/payment/";
        JSONObject page = catalog.optJSONObject("direct_pay");
        JSONArray ways = new JSONArray();
        for (JSONObject w : objects(page.optJSONArray("ways"))) {
            JSONArray steps = new JSONArray();
            for (String step : strings(w.optJSONArray("steps"))) steps.put(expand(step, req).replace("{code}", id));
            ways.put(obj("title", w.optString("title"), "description", steps));
        }
        String qr = "data:image/png;base64," + Base64.getEncoder().encodeToString(png(120, 120, id.hashCode() & 0xffffff));
        JSONObject sms = obj("link_text", page.optString("sms_button"), "link_key", base + "pay_link_sms/id/" + id,
                "link_desc", page.optString("sms_description"), "link_timer", page.optInt("check_seconds"));
        boolean paid = accountPaid;
        return obj("data", obj("type", "pay_qrcode",
                "profile_icon_info", obj("type", paid ? "subscribed" : "not_subscribed"),
                "profile_state_info", obj("descr", obj("text", paid ? "Subscribed" : "No active subscription")),
                "attributes", obj("title", page.optString("title"), "section_text", obj("text", ways),
                        "section_img", obj("img", obj("value", qr), "btns", new JSONArray().put(sms)),
                        "extra", obj("check_url", base + "pay_check/id/" + id))));
    }

    /** Whether the payment of a link went through; 404 once the link expired (or is unknown). */
    private Object payCheck(Request req) {
        if (!isSignedIn(req)) return error(401, "not signed in");
        if (!payLinks.getOrDefault(req.param("id"), false)) return error(404, "payment link expired");
        boolean paid = accountPaid;
        return obj("data", obj("type", "pay_check", "attributes", obj("is_purchased", paid,
                "message", paid ? "Your subscription is active. Enjoy watching!" : "Waiting for the payment")));
    }

    /** Sends a link's payment address to the account's mobile by SMS; 403 once it expired. */
    private Object payLinkSms(Request req) {
        if (!isSignedIn(req)) return error(401, "not signed in");
        if (!payLinks.getOrDefault(req.param("id"), false)) {
            return json(403, obj("data", obj("attributes", obj("message", "The payment link has expired"))));
        }
        String mobile = catalog.optJSONObject("account").optString("mobile");
        return obj("data", obj("attributes", obj("message", "The payment address was sent to " + mobile)));
    }

    /** The account's payment went through, as the payment provider would tell the backend. */
    public void markPaid() {
        accountPaid = true;
    }

    /** The payment links issued so far expire, as they do after a while. */
    public void expirePayLinks() {
        payLinks.replaceAll((id, open) -> false);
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

    /** What a title says of itself: the title, or an episode's series; null if unknown. */
    private JSONObject titleInfo(String uid) {
        JSONObject t = titleOrEpisode(uid);
        return t == null ? null : seriesOfEpisode.getOrDefault(uid, t);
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
            String call = rawQuery == null ? path : path + "?" + rawQuery;
            String failed = failing;
            Reply reply = down || failed != null && call.contains(failed) ? error(503, "server is down")
                    : dispatch(exchange, path, rawQuery, body);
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
