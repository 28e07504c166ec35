// Stand-in for the program's remote config server (the info-center config the code fetches from
// "http://<service ip>/kklauncher/..."): a small HTTP server on this machine serving the files the
// project ships under stubs/server/. No run or test reaches outside it.
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class LocalServer {
    /** The setting that points the code at a server: host:port, set to this server once it runs. */
    public static final String HOST_PROPERTY = "launcher.server";
    /** Where the served files are, relative to the project root (the working directory). */
    public static final String ROOT_PROPERTY = "launcher.server.root";

    private static HttpServer server;

    private LocalServer() {
    }

    /** Starts the server once, on a free port of 127.0.0.1, and returns its host:port. */
    public static synchronized String start() {
        if (server == null) {
            try {
                final File root = new File(System.getProperty(ROOT_PROPERTY, "stubs/server")).getAbsoluteFile();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", exchange -> {
                    File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
                    boolean found = file.isFile() && file.getPath().startsWith(root.getCanonicalPath());
                    byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                    exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                });
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException("local server", e);
            }
        }
        // Set each time: a running server whose setting was cleared is pointed at again.
        System.setProperty(HOST_PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
        return host();
    }

    /** The host:port the code fetches from: the setting, else this server (started on demand). */
    public static String host() {
        String host = System.getProperty(HOST_PROPERTY);
        return host != null ? host : start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(HOST_PROPERTY);
        }
    }
}
