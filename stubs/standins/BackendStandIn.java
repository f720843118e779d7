// Stand-in for the app maker's backend: the api/... paths of BackendApiService (providers, device
// registration and sync, account details, plans and PIX billing, profiles, favourite and progress
// sync, notifications, football matches, license). The real backend can't be had here; this
// replacement was written from the app's callers: BackendApiService.kt, BackendApiModels.kt, the
// models and the *Coroutine/*Continuation files that send the requests. Answers are computed per
// request from its data and what the app sent before. Billing stays in force: a PIX stays unpaid
// until a test calls markPaid(deviceId) (no HTTP route does); api/license/check always refuses.
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

public class BackendStandIn extends StandInServer {
    /** In dns_url values: replaced by the linked panel's URL, http://127.0.0.1:<port> (no trailing slash). */
    public static final String XTREAM_PLACEHOLDER = "{{xtream}}";

    private static final class Device { String code, token, user; int serverId; final Map<String, String> passwords = new HashMap<>(); }
    private static final class Payment { JsonObject plan; String username; boolean paid; }

    private final JsonObject data;
    private final XtreamPanelStandIn panel;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Map<String, List<JsonObject>> profiles = new HashMap<>();                 // by account username
    private final Map<String, Map<String, JsonObject>> favorites = new HashMap<>(), progress = new HashMap<>(); // by profile id
    private int nextProfileId = 1;

    /**
     * data: {providers, plans, notifications, matches, whatsapp, pix, profiles, accounts} (README).
     * With a panel, accounts are the panel's (renewals reach its logins) and {{xtream}} is its URL;
     * with null, accounts come from data.accounts.
     */
    public BackendStandIn(JsonObject data, XtreamPanelStandIn panel) {
        this.data = data.deepCopy();
        this.panel = panel;
        for (Map.Entry<String, JsonElement> e : sub(this.data, "profiles").entrySet())
            for (JsonElement p : e.getValue().getAsJsonArray()) addProfile(e.getKey(), p.getAsJsonObject());
    }
    public BackendStandIn(String json, XtreamPanelStandIn panel) { this(parse(json), panel); }
    public BackendStandIn(String json) { this(parse(json), null); }

    @Override public BackendStandIn start() { return start(0); }
    @Override public synchronized BackendStandIn start(int port) { super.start(port); return this; }

    /** The security code / token issued to a device at its last registration, or null. */
    public synchronized String issuedCode(String deviceId) { Device d = devices.get(deviceId); return d == null ? null : d.code; }
    public synchronized String issuedToken(String deviceId) { Device d = devices.get(deviceId); return d == null ? null : d.token; }

    /**
     * Billing, for tests only: marks the device's last generated PIX paid and renews that account's
     * expiry by the plan's period_days, from now or from the expiry if later. Returns the new expiry (Unix seconds).
     */
    public synchronized long markPaid(String deviceId) {
        Payment p = payments.get(deviceId);
        if (p == null) throw new IllegalStateException("no PIX generated for device " + deviceId);
        synchronized (accounts()) {
            JsonObject acc = find(accounts(), "username", p.username);
            long exp = Math.max(now(), num(acc, "exp_date", 0)) + num(p.plan, "period_days", 30) * 86400;
            acc.addProperty("exp_date", exp);
            if (str(acc, "status", "").equalsIgnoreCase("Expired")) acc.addProperty("status", "Active");
            p.paid = true;
            return exp;
        }
    }

    private JsonArray accounts() { return panel != null ? panel.accounts() : arr("accounts"); }

    private JsonObject account(String username) {
        synchronized (accounts()) { JsonObject o = find(accounts(), "username", username); return o == null ? null : o.deepCopy(); }
    }

    @Override synchronized Reply route(Call r) throws Exception {
        String p = r.path.replaceAll("/+$", "");
        JsonObject b = r.json();
        switch (r.method + " " + p) {
            case "GET /api/providers": return providers();
            case "POST /api/device/register": return register(b);
            case "POST /api/device/sync_user": return syncUser(r, b);
            case "POST /api/device/update_password": return updatePassword(r, b);
            case "GET /api/device/providers": return device(r.q("device_token"), r.q("security_code")) == null ? unauthorized() : providers();
            case "POST /api/device/switch-provider": return switchProvider(b);
            case "POST /api/device/profile_details": return profileDetails(b);
            case "GET /api/device/plans": return plans(r.q("provider_id"));
            case "POST /api/device/generate_pix": return generatePix(b);
            case "POST /api/device/confirm_payment": return confirmPayment(b);
            case "POST /api/device/check_approval": return checkApproval(b);
            case "GET /api/v1/profiles": return json(200, listProfiles(r.q("username")));
            case "POST /api/v1/profiles": return saveProfile(b);
            case "GET /api/v1/sync/favorites": return json(200, items(favorites, r.q("profile_id")));
            case "POST /api/v1/sync/favorites": return toggleFavorite(b);
            case "GET /api/v1/sync/progress": return json(200, items(progress, r.q("profile_id")));
            case "POST /api/v1/sync/progress": return saveProgress(b);
            case "GET /api/notifications": return notifications(r.q("provider_id"));
            case "GET /api/football/matches": return matches(r.q("provider_id"));
            case "POST /api/license/check": return json(200, obj("valid", false, "message", "Licença não encontrada para " + r.q("domain")));
            default:
                if (r.method.equals("DELETE") && p.startsWith("/api/v1/profiles/")) return deleteProfile(p.substring(17));
                return message(404, false, "Rota não encontrada: " + r.method + " " + p);
        }
    }

    // --- providers and devices ---

    private String fill(String s) { return panel == null ? s : s.replace(XTREAM_PLACEHOLDER, panel.url().replaceAll("/$", "")); }

    private Reply providers() {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("providers")) {
            JsonObject s = e.getAsJsonObject();
            out.add(obj("id", num(s, "id", 0), "code", str(s, "code", null), "name", str(s, "name", ""), "dns_url", fill(str(s, "dns_url", "")),
                    "auth_type", str(s, "auth_type", "xtream"), "logo", str(s, "logo", null),
                    "primary_color", str(s, "primary_color", "#2196F3"), "secondary_color", str(s, "secondary_color", "#1E1E1E")));
        }
        return json(200, obj("success", true, "providers", out));
    }

    /** A new code and token per registration (the previous ones stop working); server_id is the device's number. */
    private Reply register(JsonObject b) {
        String id = str(b, "device_id", "");
        if (id.isEmpty()) return message(400, false, "device_id obrigatório");
        Device d = devices.computeIfAbsent(id, k -> new Device());
        if (d.serverId == 0) d.serverId = devices.size();
        d.code = newCode(8);
        d.token = newCode(32).toLowerCase(Locale.ROOT);
        return json(200, obj("is_registered", true, "code", d.code, "server_id", d.serverId, "token", d.token));
    }

    private static Reply unauthorized() { return message(401, false, "Código de segurança inválido"); }

    /** The device, if some credential is presented (body code, X-Security-Code, X-Device-Token) and all are its current ones. */
    private Device authorized(Call r, String deviceId, String bodyCode) {
        Device d = devices.get(deviceId);
        String[] given = {bodyCode, r.header("X-Security-Code"), r.header("X-Device-Token")};
        boolean any = false;
        for (int i = 0; i < 3; i++) {
            if (given[i] == null || given[i].isEmpty()) continue;
            any = true;
            if (d == null || !given[i].equals(i < 2 ? d.code : d.token)) return null;
        }
        return any ? d : null;
    }

    private Device device(String token, String code) {
        for (Device d : devices.values()) if (d.token.equals(token) && d.code.equals(code)) return d;
        return null;
    }

    private Reply syncUser(Call r, JsonObject b) {
        Device d = authorized(r, str(b, "device_id", ""), str(b, "code", null));
        if (d == null) return unauthorized();
        d.user = str(b, "user", d.user);
        d.passwords.put("password_view", str(b, "password_view", ""));
        return message(200, true, "Usuário " + d.user + " sincronizado");
    }

    private Reply updatePassword(Call r, JsonObject b) {
        Device d = authorized(r, str(b, "device_id", ""), null);
        if (d == null) return unauthorized();
        if (str(b, "password", "").isEmpty()) return message(400, false, "Senha vazia");
        d.passwords.put(str(b, "type", "password"), str(b, "password", ""));
        return message(200, true, "Senha atualizada");
    }

    /** Credentials of the provider's account (data: provider.username), else of the device's synced user. */
    private Reply switchProvider(JsonObject b) {
        Device d = device(str(b, "device_token", ""), str(b, "security_code", ""));
        if (d == null) return unauthorized();
        JsonObject prov = find(arr("providers"), "id", str(b, "provider_id", ""));
        JsonObject acc = prov == null ? null : account(str(prov, "username", d.user));
        if (acc == null) return json(200, obj("success", false, "credentials", null, "user_info", null));
        return json(200, obj("success", true,
                "credentials", obj("url", fill(str(prov, "dns_url", "")), "username", str(acc, "username", ""), "password", str(acc, "password", "")),
                "user_info", obj("status", XtreamPanelStandIn.statusOf(acc), "exp_date", String.valueOf(num(acc, "exp_date", 0)),
                        "max_connections", str(acc, "max_connections", "1"), "active_connections", str(acc, "active_cons", "0"))));
    }

    private Reply profileDetails(JsonObject b) {
        JsonObject acc = account(str(b, "username", ""));
        if (acc == null) return message(404, false, "Conta não encontrada");
        long exp = num(acc, "exp_date", 0);
        String status = XtreamPanelStandIn.statusOf(acc);
        return json(200, obj("username", str(acc, "username", ""), "expiry", exp == 0 ? "Ilimitado" : XtreamPanelStandIn.fmt(exp),
                "is_expired", exp > 0 && exp < now(), "status", status.equals("Active") ? "Ativo" : status.equals("Expired") ? "Vencido" : status,
                "whatsapp", str(data, "whatsapp", null), "screens", num(acc, "max_connections", 1)));
    }

    // --- billing ---

    private Reply plans(String providerId) {
        JsonArray out = new JsonArray();
        for (JsonObject s : forProvider("plans", providerId))
            out.add(obj("id", num(s, "id", 0), "name", str(s, "name", ""), "count", num(s, "count", 1),
                    "price", Double.parseDouble(str(s, "price", "0")), "period_days", num(s, "period_days", 30)));
        return json(200, obj("success", true, "plans", out));
    }

    /**
     * The plan: body plan_id, else provider_id when it names a plan, else the first. The account:
     * server_url when it names one, else the user the device last synced.
     */
    private Reply generatePix(JsonObject b) throws Exception {
        String deviceId = str(b, "device_id", "");
        Device d = devices.get(deviceId);
        Payment pay = new Payment();
        pay.username = account(str(b, "server_url", "")) != null ? str(b, "server_url", "") : d == null ? null : d.user;
        pay.plan = find(arr("plans"), "id", str(b, "plan_id", null));
        if (pay.plan == null) pay.plan = find(arr("plans"), "id", str(b, "provider_id", null));
        if (pay.plan == null && arr("plans").size() > 0) pay.plan = arr("plans").get(0).getAsJsonObject();
        if (deviceId.isEmpty() || account(pay.username) == null || pay.plan == null) return message(400, false, "Conta ou plano não encontrado");
        payments.put(deviceId, pay);
        String txid = ("LZ" + Integer.toHexString(deviceId.hashCode()) + Long.toString(System.nanoTime(), 36)).toUpperCase(Locale.ROOT);
        JsonObject pix = sub(data, "pix");
        double price = Double.parseDouble(str(pay.plan, "price", "0"));
        String code = brCode(str(pix, "key", "pix@example.com"), str(pix, "merchant", "LORRIZA"), str(pix, "city", "SAO PAULO"), price, cut(txid, 25));
        return json(200, obj("pix_code", code, "qr_code_base64", Base64.getEncoder().encodeToString(png(code)), "plan_id", num(pay.plan, "id", 0), "amount", price));
    }

    private Reply confirmPayment(JsonObject b) {
        Payment p = payments.get(str(b, "device_id", ""));
        return json(200, obj("status", p == null ? "sem_pix" : p.paid ? "aprovado" : "pendente", "message", p == null ? "Nenhum PIX gerado para este dispositivo."
                : p.paid ? "Pagamento aprovado! Assinatura renovada." : "Pagamento ainda não identificado. Aguarde alguns instantes."));
    }

    private Reply checkApproval(JsonObject b) {
        Device d = devices.get(str(b, "device_id", ""));
        Payment p = payments.get(str(b, "device_id", ""));
        boolean known = d != null && d.code.equals(str(b, "code", "")), approved = known && p != null && p.paid;
        return json(200, obj("approved", approved, "message", !known ? "Dispositivo não registrado" : approved ? "Pagamento aprovado" : "Aguardando pagamento", "redirect", null));
    }

    // --- profiles, favourites, progress (in memory) ---

    private JsonObject addProfile(String owner, JsonObject src) {
        List<JsonObject> list = profiles.computeIfAbsent(owner, k -> new ArrayList<>());
        JsonObject p = obj("id", nextProfileId++, "name", str(src, "name", "Perfil"), "icon", str(src, "icon", null), "pin", str(src, "pin", null),
                "is_main", src.has("is_main") ? src.get("is_main").getAsBoolean() : list.isEmpty());
        list.add(p);
        return p;
    }

    private JsonArray listProfiles(String owner) {
        JsonArray out = new JsonArray();
        for (JsonObject p : profiles.getOrDefault(String.valueOf(owner), List.of())) out.add(p.deepCopy());
        return out;
    }

    /** The account: the user the device last synced, else "server" or "user", whichever names one; an id of its own profile renames it. */
    private Reply saveProfile(JsonObject b) {
        String name = str(b, "name", "").trim(), id = str(b, "id", null);
        if (name.isEmpty()) return message(400, false, "Nome obrigatório");
        Device d = devices.get(str(b, "device_id", ""));
        String owner = d != null && d.user != null ? d.user
                : account(str(b, "server", "")) == null && account(str(b, "user", "")) != null ? str(b, "user", "") : str(b, "server", "");
        for (JsonObject p : profiles.getOrDefault(owner, List.of()))
            if (str(p, "id", "").equals(id)) { p.addProperty("name", name); return json(200, p); }
        return json(200, addProfile(owner, obj("name", name)));
    }

    private Reply deleteProfile(String id) {
        for (List<JsonObject> list : profiles.values())
            if (list.removeIf(p -> str(p, "id", "").equals(id))) {
                favorites.remove(id); progress.remove(id);
                return message(200, true, "Perfil removido");
            }
        return message(404, false, "Perfil não encontrado");
    }

    private static String profileId(String s) {
        try { return s == null ? null : String.valueOf((long) Double.parseDouble(s)); } catch (NumberFormatException e) { return null; }
    }

    /** Favourites in the order added; progress items newest (timestamp) first. */
    private JsonArray items(Map<String, Map<String, JsonObject>> store, String profile) {
        List<JsonObject> list = new ArrayList<>(store.getOrDefault(profileId(profile), Map.of()).values());
        if (store == progress) list.sort((a, c) -> Long.compare(num(c, "timestamp", 0), num(a, "timestamp", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    private Reply toggleFavorite(JsonObject b) {
        String pid = profileId(str(b, "profile_id", null)), id = str(b, "id", ""), key = str(b, "type", "") + ":" + id;
        if (pid == null || id.isEmpty()) return message(400, false, "profile_id e id obrigatórios");
        Map<String, JsonObject> favs = favorites.computeIfAbsent(pid, k -> new LinkedHashMap<>());
        if (favs.remove(key) != null) return message(200, true, "Favorito removido");
        favs.put(key, obj("id", id, "type", str(b, "type", "")));
        return message(200, true, "Favorito adicionado");
    }

    private Reply saveProgress(JsonObject b) {
        String pid = profileId(str(b, "profile_id", null));
        JsonObject item = b.has("item") && b.get("item").isJsonObject() ? b.getAsJsonObject("item") : null;
        if (pid == null || str(item, "id", "").isEmpty()) return message(400, false, "profile_id e item obrigatórios");
        progress.computeIfAbsent(pid, k -> new LinkedHashMap<>()).put(str(item, "id", ""), item.deepCopy());
        return message(200, true, "Progresso salvo");
    }

    // --- notifications, football ---

    /** For tests: a notification posted now, for every provider. */
    public synchronized void addNotification(int id, String title) { arr("notifications").add(obj("id", id, "title", title, "message", "", "minutes_ago", 0)); }

    /** The data's items of that list without a provider_id or with the one asked for. */
    private List<JsonObject> forProvider(String key, String providerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(key)) {
            String pid = str(e.getAsJsonObject(), "provider_id", null);
            if (providerId == null || pid == null || pid.equals(providerId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** created_at: Unix seconds as text (as the app's own local notice), from minutes_ago. */
    private Reply notifications(String providerId) {
        JsonArray out = new JsonArray();
        for (JsonObject s : forProvider("notifications", providerId))
            out.add(obj("id", num(s, "id", 0), "title", str(s, "title", ""), "message", str(s, "message", ""),
                    "created_at", String.valueOf(now() - num(s, "minutes_ago", 0) * 60)));
        return json(200, obj("success", true, "notifications", out));
    }

    /** time: "HH:mm" of now + kickoff_min; channel_id: the stream_id of the linked panel's live channel of that name. */
    private Reply matches(String providerId) {
        JsonArray out = new JsonArray();
        for (JsonObject s : forProvider("matches", providerId)) {
            JsonObject o = new JsonObject(), ch = null;
            for (String k : new String[]{"id", "homeTeam", "awayTeam", "homeLogo", "awayLogo", "league"}) o.addProperty(k, str(s, k, ""));
            o.addProperty("time", new SimpleDateFormat("HH:mm").format(new Date((now() + num(s, "kickoff_min", 0) * 60) * 1000)));
            o.addProperty("channel", str(s, "channel", null));
            if (panel != null) for (JsonElement c : panel.liveChannels())
                if (str(c.getAsJsonObject(), "name", "").equalsIgnoreCase(str(s, "channel", ""))) ch = c.getAsJsonObject();
            o.addProperty("channel_id", ch != null ? (Long) num(ch, "stream_id", 0) : s.has("channel_id") ? (Long) num(s, "channel_id", 0) : null);
            out.add(o);
        }
        return json(200, obj("success", true, "matches", out));
    }

    // --- helpers ---

    private JsonArray arr(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    private static JsonObject sub(JsonObject o, String key) { return o.has(key) ? o.getAsJsonObject(key) : new JsonObject(); }

    private String newCode(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        return sb.toString();
    }

    /** A PIX "copia e cola" payload (EMV BR Code) ending in its CRC16-CCITT. */
    static String brCode(String key, String merchant, String city, double amount, String txid) {
        String s = tlv("00", "01") + tlv("26", tlv("00", "br.gov.bcb.pix") + tlv("01", key)) + tlv("52", "0000") + tlv("53", "986")
                + tlv("54", String.format(Locale.ROOT, "%.2f", amount)) + tlv("58", "BR") + tlv("59", cut(merchant, 25))
                + tlv("60", cut(city, 15)) + tlv("62", tlv("05", txid)) + "6304";
        int crc = 0xFFFF;
        for (byte c : s.getBytes(StandardCharsets.UTF_8)) {
            crc ^= (c & 0xFF) << 8;
            for (int i = 0; i < 8; i++) crc = ((crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1) & 0xFFFF;
        }
        return s + String.format("%04X", crc);
    }

    private static String tlv(String id, String v) { return id + String.format("%02d", v.length()) + v; }
    private static String cut(String s, int n) { return s.length() > n ? s.substring(0, n) : s; }

    /** A QR-looking PNG: 29x29 modules from the SHA-256 chain of the code, with three finder squares. Not scannable. */
    static byte[] png(String code) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int n = 29, scale = 6, quiet = 4, size = (n + 2 * quiet) * scale;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) img.setRGB(x, y, 0xFFFFFF);
        byte[] h = code.getBytes(StandardCharsets.UTF_8);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        for (int i = 0; i < n * n; i++) {
            if (i % 256 == 0) h = sha.digest(h);
            int mx = i % n, my = i / n;
            boolean dark = (h[i % 256 / 8] >> (i % 8) & 1) == 1;
            for (int[] c : new int[][]{{3, 3}, {n - 4, 3}, {3, n - 4}}) {   // finder squares and their light borders
                int d = Math.max(Math.abs(mx - c[0]), Math.abs(my - c[1]));
                if (d <= 4) dark = d != 2 && d != 4;
            }
            if (dark) for (int y = 0; y < scale; y++) for (int x = 0; x < scale; x++) img.setRGB((mx + quiet) * scale + x, (my + quiet) * scale + y, 0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
