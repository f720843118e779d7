// Stand-in for the update server that AppUpdateManager asks for the app config
// (AppUpdateApiService.getAppConfig(): GET api/app/config) and that serves the APK it names. The
// real server can't be had here; this replacement was written from AppUpdateManager.kt, which
// reads success and android_config {version_code, version_name, apk_url, changelog, mandatory}.
package standins;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class UpdateServerStandIn extends StandInServer {
    /** The path AppUpdateApiService.getAppConfig() asks for (GET, relative to the base URL). */
    public static final String CONFIG_PATH = "api/app/config";
    private final JsonObject data;

    /** data: {version_code, version_name, changelog, mandatory, apk_file, apk_size} */
    public UpdateServerStandIn(JsonObject data) { this.data = data.deepCopy(); }
    public UpdateServerStandIn(String json) { this(parse(json)); }

    @Override public UpdateServerStandIn start() { return start(0); }
    @Override public synchronized UpdateServerStandIn start(int port) { super.start(port); return this; }

    private String apkFile() { return str(data, "apk_file", "app-" + str(data, "version_name", "1.0") + ".apk"); }

    @Override Reply route(Call r) {
        if (r.path.equals("/" + CONFIG_PATH) && r.method.equals("GET")) {
            JsonObject c = new JsonObject();
            c.addProperty("version_code", num(data, "version_code", 1));
            c.addProperty("version_name", str(data, "version_name", "1.0"));
            c.addProperty("apk_url", url() + "files/" + apkFile());
            c.addProperty("changelog", str(data, "changelog", ""));
            c.addProperty("mandatory", data.has("mandatory") && data.get("mandatory").getAsBoolean());
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("android_config", c);
            return json(200, o);
        }
        if (r.path.equals("/files/" + apkFile()) && (r.method.equals("GET") || r.method.equals("HEAD"))) {
            // A zip local-file-header signature, then bytes derived from the version (apk_size in total).
            byte[] b = new byte[(int) Math.max(64, num(data, "apk_size", 65536))];
            byte[] seed = (apkFile() + " " + num(data, "version_code", 1)).getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < b.length; i++) b[i] = (byte) (seed[i % seed.length] ^ i);
            // Only these first four bytes follow the zip format, so unlike the APK from the real
            // server, this download cannot be installed.
            b[0] = 'P'; b[1] = 'K'; b[2] = 3; b[3] = 4;
            return new Reply(200, "application/vnd.android.package-archive", b);
        }
        return text(404, "text/plain", "");
    }
}
