// Starts the three stand-ins (Xtream panel, backend, update server) on loopback ports from the
// sample data in stubs/data, prints their URLs and runs until stopped (README, "Stand-ins"):
//   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standins.StandIns
// Ports: -Dexec.args="<panel> <backend> <update>" (default 8081 8082 8083; 0 = any free port).
// Data: -Dstandins.data=<dir> holding xtream.json, backend.json and update.json.
package standins;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class StandIns {
    private StandIns() {}

    public static void main(String[] args) throws Exception {
        int[] ports = {8081, 8082, 8083};
        for (int i = 0; i < Math.min(args.length, 3); i++) ports[i] = Integer.parseInt(args[i].trim());
        Path dir = Path.of(System.getProperty("standins.data", "stubs/data"));
        XtreamPanelStandIn panel = new XtreamPanelStandIn(read(dir.resolve("xtream.json"))).start(ports[0]);
        BackendStandIn backend = new BackendStandIn(read(dir.resolve("backend.json")), panel).start(ports[1]);
        UpdateServerStandIn update = new UpdateServerStandIn(read(dir.resolve("update.json"))).start(ports[2]);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> { update.stop(); backend.stop(); panel.stop(); }));
        System.out.println("Xtream panel:  " + panel.url());
        System.out.println("Backend:       " + backend.url());
        System.out.println("Update server: " + update.url() + UpdateServerStandIn.CONFIG_PATH);
        System.out.flush();
        Thread.currentThread().join();
    }

    private static String read(Path p) throws Exception { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }
}
