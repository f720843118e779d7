// Stand-in for the Xtream-Codes panel the app logs in to (player_api.php, get.php and the stream
// URLs). The real panels can't be had here; this replacement was written from the app's callers:
// XtreamApiService.kt (paths, query names, action values) and the @SerializedName keys of the
// models (XtreamLoginResponse, XtreamUserInfo, XtreamServerInfo, XtreamCategory, XtreamStream,
// XtreamSeries, XtreamEpisode, XtreamMovieResponse, MovieInfo, EpgResponse, EpgListing). Every
// answer is computed per request from the data it was made with (README, "Stand-ins").
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XtreamPanelStandIn extends StandInServer {
    private static final Pattern STREAM = Pattern.compile("^/(live|movie|series)/([^/]+)/([^/]+)/([^/.]+)(\\.\\w+)?$");
    /** A playlist link that ends in .m3u, as panels also hand out: /playlist/<user>/<pass>.m3u. */
    private static final Pattern M3U_LINK = Pattern.compile("/playlist/([^/]+)/([^/]+)\\.m3u8?");
    private final JsonObject data;

    /** data: {accounts, live_categories, vod_categories, series_categories, live, movies, series} (README). */
    public XtreamPanelStandIn(JsonObject data) {
        this.data = data.deepCopy();
        for (String k : new String[]{"accounts", "live_categories", "vod_categories", "series_categories", "live", "movies", "series"})
            if (!this.data.has(k)) this.data.add(k, new JsonArray());
    }
    public XtreamPanelStandIn(String json) { this(parse(json)); }

    @Override public XtreamPanelStandIn start() { return start(0); }
    @Override public synchronized XtreamPanelStandIn start(int port) { super.start(port); return this; }

    /** The accounts, shared with a linked BackendStandIn (its renewals land here). Lock: the array. */
    JsonArray accounts() { return arr("accounts"); }
    JsonArray liveChannels() { return arr("live"); }

    /** A copy of the account with that username, or null. */
    public JsonObject account(String username) {
        synchronized (accounts()) { JsonObject a = find(accounts(), "username", username); return a == null ? null : a.deepCopy(); }
    }

    /** Sets an account's expiry, in Unix seconds (0 = never). */
    public void setExpiry(String username, long unixSeconds) {
        synchronized (accounts()) {
            JsonObject a = find(accounts(), "username", username);
            if (a == null) throw new IllegalArgumentException("no account " + username);
            a.addProperty("exp_date", unixSeconds);
        }
    }

    /** The data's status if not "Active" (e.g. "Banned"); else "Expired" once exp_date has passed. */
    static String statusOf(JsonObject acc) {
        String s = str(acc, "status", "Active");
        long exp = num(acc, "exp_date", 0);
        return !s.equalsIgnoreCase("Active") ? s : exp > 0 && exp < now() ? "Expired" : "Active";
    }

    @Override Reply route(Call r) {
        JsonObject acc = login(r.q("username"), r.q("password"));
        if (r.path.equals("/player_api.php")) return playerApi(r, acc);
        Matcher m = STREAM.matcher(r.path);
        Matcher link = M3U_LINK.matcher(r.path);
        boolean known = r.path.equals("/get.php") || link.matches() || m.matches();
        if (!known) return text(404, "text/plain", "");
        if (m.matches()) acc = login(m.group(2), m.group(3));
        if (link.matches()) acc = login(link.group(1), link.group(2));
        if (acc == null) return text(401, "text/plain", "");
        if (!statusOf(acc).equals("Active")) return text(403, "text/plain", "");
        return m.matches() ? stream(m.group(1), m.group(4)) : playlist(r, acc);
    }

    private JsonObject login(String user, String pass) {
        synchronized (accounts()) {
            JsonObject a = find(accounts(), "username", user);
            return a != null && pass != null && pass.equals(str(a, "password", null)) ? a.deepCopy() : null;
        }
    }

    private Reply playerApi(Call r, JsonObject acc) {
        String action = r.q("action");
        if (action == null) return json(200, acc == null ? new JsonObject() : loginInfo(acc)); // wrong credentials: no user_info
        if (acc == null) return json(401, new JsonArray());
        if (!statusOf(acc).equals("Active")) return json(403, new JsonArray());
        switch (action) {
            case "get_live_categories": return json(200, categories("live_categories"));
            case "get_vod_categories": return json(200, categories("vod_categories"));
            case "get_series_categories": return json(200, categories("series_categories"));
            case "get_live_streams": return json(200, list("live", "live", r.q("category_id")));
            case "get_vod_streams": return json(200, list("movies", "movie", r.q("category_id")));
            case "get_series": return json(200, list("series", "series", r.q("category_id")));
            case "get_vod_info": return json(200, vodInfo(find(arr("movies"), "stream_id", r.q("vod_id"))));
            case "get_series_info": return json(200, seriesInfo(find(arr("series"), "series_id", r.q("series_id"))));
            case "get_short_epg":
                return json(200, shortEpg(find(arr("live"), "stream_id", r.q("stream_id")), r.q("limit") == null ? 4 : Integer.parseInt(r.q("limit"))));
            default: return json(400, new JsonArray());
        }
    }

    private JsonObject loginInfo(JsonObject acc) {
        String exp = String.valueOf(num(acc, "exp_date", 0));
        JsonArray formats = new JsonArray(); formats.add("ts"); formats.add("m3u8");
        JsonObject user = obj("username", str(acc, "username", ""), "password", str(acc, "password", ""), "auth", 1,
                "status", statusOf(acc), "exp_date", exp, "expiry_date", exp,   // exp_date: panels' key; expiry_date: XtreamUserInfo's
                "is_trial", str(acc, "is_trial", "0"), "active_cons", str(acc, "active_cons", "0"),
                "created_at", str(acc, "created_at", "0"), "max_connections", str(acc, "max_connections", "1"),
                "allowed_output_formats", formats);
        JsonObject server = obj("url", "127.0.0.1", "port", String.valueOf(port()), "https_port", "", "server_protocol", "http",
                "timezone", "America/Sao_Paulo", "timestamp_now", now(), "time_now", fmt(now()));
        return obj("user_info", user, "server_info", server);
    }

    private JsonArray categories(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(key))
            out.add(obj("category_id", str(e.getAsJsonObject(), "category_id", ""), "category_name", str(e.getAsJsonObject(), "category_name", ""), "parent_id", 0));
        return out;
    }

    /** The items of a list, of one category if asked, without their nested data (epg, info, seasons). */
    private JsonArray list(String key, String type, String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(key)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (categoryId != null && !categoryId.equals(str(item, "category_id", ""))) continue;
            item.remove("epg"); item.remove("info"); item.remove("seasons");
            item.addProperty("num", out.size() + 1);
            item.addProperty("category_id", str(item, "category_id", ""));
            if (!type.equals("series")) item.addProperty("stream_type", type);
            if (type.equals("movie") && !item.has("container_extension")) item.addProperty("container_extension", "mp4");
            String added = type.equals("series") ? "last_modified" : "added";
            // An item without an added or last_modified time gets one invented on each request, a
            // day further back for each position in the reply (the first gets now minus 86400), so
            // the value moves between calls, unlike a panel's stored times.
            if (!item.has(added)) item.addProperty(added, String.valueOf(now() - 86400L * (out.size() + 1)));
            out.add(item);
        }
        return out;
    }

    /** {"info":{...}, "movie_data":{...}}; {} for an unknown id. */
    private JsonObject vodInfo(JsonObject m) {
        if (m == null) return new JsonObject();
        JsonObject info = m.has("info") ? m.getAsJsonObject("info").deepCopy() : new JsonObject();
        info.addProperty("name", str(m, "name", ""));
        for (String[] k : new String[][]{{"movie_image", "stream_icon"}, {"rating", "rating"}})
            if (!info.has(k[0])) info.addProperty(k[0], str(m, k[1], ""));
        return obj("info", info, "movie_data", obj("stream_id", num(m, "stream_id", 0), "name", str(m, "name", ""),
                "category_id", str(m, "category_id", ""), "container_extension", str(m, "container_extension", "mp4")));
    }

    /** {"info":{...}, "seasons":[...], "episodes":{"1":[...], "2":[...]}}; {} for an unknown id. */
    private JsonObject seriesInfo(JsonObject s) {
        if (s == null) return new JsonObject();
        JsonObject info = s.deepCopy(), episodes = new JsonObject();
        info.remove("seasons");
        JsonArray seasons = new JsonArray();
        for (Map.Entry<String, JsonElement> season : seasons(s).entrySet()) {
            JsonArray eps = new JsonArray();
            for (JsonElement e : season.getValue().getAsJsonArray()) {
                JsonObject ep = e.getAsJsonObject().deepCopy();
                JsonObject epInfo = ep.has("info") ? ep.getAsJsonObject("info") : new JsonObject();
                if (!epInfo.has("movie_image")) epInfo.addProperty("movie_image", str(s, "cover", ""));
                ep.add("info", epInfo);
                ep.addProperty("season", season.getKey());
                ep.addProperty("episode_num", str(ep, "episode_num", String.valueOf(eps.size() + 1)));
                if (!ep.has("container_extension")) ep.addProperty("container_extension", "mp4");
                eps.add(ep);
            }
            episodes.add(season.getKey(), eps);
            seasons.add(obj("season_number", season.getKey(), "name", "Temporada " + season.getKey(), "episode_count", eps.size(), "cover", str(s, "cover", "")));
        }
        return obj("info", info, "seasons", seasons, "episodes", episodes);
    }

    private static JsonObject seasons(JsonObject series) {
        return series.has("seasons") ? series.getAsJsonObject("seasons") : new JsonObject();
    }

    /** The channel's listings not yet ended (at most limit), times from/to in minutes relative to now. */
    private JsonObject shortEpg(JsonObject ch, int limit) {
        JsonArray listings = new JsonArray();
        List<JsonObject> items = new ArrayList<>();
        if (ch != null && ch.has("epg")) for (JsonElement e : ch.getAsJsonArray("epg")) items.add(e.getAsJsonObject());
        items.sort(Comparator.comparingLong(p -> num(p, "from", 0)));
        // Listing times are built from the data's from/to minute offsets around the current
        // minute, and title and description go out as plain text, while real Xtream panels send
        // those two fields base64-encoded in get_short_epg.
        long base = now() / 60 * 60;
        for (JsonObject p : items) {
            long start = base + num(p, "from", 0) * 60, stop = base + num(p, "to", 0) * 60;
            if (stop < now() || listings.size() >= limit) continue;
            String id = str(ch, "stream_id", "");
            listings.add(obj("id", id + "_" + (listings.size() + 1), "epg_id", id, "title", str(p, "title", ""), "lang", "pt",
                    "start", fmt(start), "end", fmt(stop), "description", str(p, "description", ""),
                    "channel_id", str(ch, "epg_channel_id", ""), "start_timestamp", String.valueOf(start), "stop_timestamp", String.valueOf(stop)));
        }
        return obj("epg_listings", listings);
    }

    /** get.php: the live channels as an M3U playlist (m3u_plus attributes unless type=m3u; output=m3u8 for .m3u8 URLs). */
    private Reply playlist(Call r, JsonObject acc) {
        boolean plus = !"m3u".equals(r.q("type"));
        String ext = "m3u8".equals(r.q("output")) ? "m3u8" : "ts";
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : arr("live")) {
            JsonObject ch = e.getAsJsonObject();
            String name = str(ch, "name", "");
            sb.append("#EXTINF:-1");
            if (plus) sb.append(" tvg-id=\"").append(str(ch, "epg_channel_id", "")).append("\" tvg-name=\"").append(name)
                    .append("\" tvg-logo=\"").append(str(ch, "stream_icon", "")).append("\" group-title=\"")
                    .append(str(find(arr("live_categories"), "category_id", str(ch, "category_id", "")), "category_name", "")).append('"');
            sb.append(',').append(name).append('\n').append(url()).append("live/").append(str(acc, "username", "")).append('/')
              .append(str(acc, "password", "")).append('/').append(str(ch, "stream_id", "")).append('.').append(ext).append('\n');
        }
        return text(200, "audio/x-mpegurl; charset=utf-8", sb.toString());
    }

    /** /live|movie|series/<user>/<pass>/<id>.<ext>: some bytes for an id of the catalogue, 404 otherwise. */
    private Reply stream(String kind, String id) {
        String name = null;
        if (kind.equals("series")) {
            for (JsonElement s : arr("series"))
                for (Map.Entry<String, JsonElement> se : seasons(s.getAsJsonObject()).entrySet())
                    if (find(se.getValue().getAsJsonArray(), "id", id) != null) name = str(find(se.getValue().getAsJsonArray(), "id", id), "title", id);
        } else name = str(find(arr(kind.equals("live") ? "live" : "movies"), "stream_id", id), "name", null);
        if (name == null) return text(404, "text/plain", "");
        byte[] label = (kind + " " + id + " " + name).getBytes(StandardCharsets.UTF_8);
        // A live URL gets eight packets that carry only a text label, and then the reply ends,
        // where a real panel keeps streaming the channel.
        if (kind.equals("live")) {                 // eight MPEG-TS packets (sync byte 0x47, 188 bytes each)
            byte[] b = new byte[188 * 8];
            for (int p = 0; p < 8; p++) {
                b[p * 188] = 0x47; b[p * 188 + 1] = 0x01; b[p * 188 + 3] = (byte) (0x10 | p);
                System.arraycopy(label, 0, b, p * 188 + 4, Math.min(label.length, 184));
            }
            return new Reply(200, "video/mp2t", b);
        }
        // Movie and episode URLs get just this 24-byte ftyp box and the label rather than a
        // playable file, and the extension in the URL is never passed in, so any extension gets
        // the same bytes.
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        byte[] b = new byte[24 + label.length];    // an ISO-BMFF 'ftyp' box, then the label
        System.arraycopy(head, 0, b, 0, 24);
        System.arraycopy(label, 0, b, 24, label.length);
        return new Reply(200, "video/mp4", b);
    }

    private JsonArray arr(String key) { return data.getAsJsonArray(key); }

    static String fmt(long unixSeconds) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(unixSeconds * 1000)); }
}
