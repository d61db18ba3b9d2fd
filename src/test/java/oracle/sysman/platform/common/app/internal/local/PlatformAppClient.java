package oracle.sysman.platform.common.app.internal.local;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Calls a PlatformAppHost over HTTP, keeping its session cookie as a browser does. */
public class PlatformAppClient {
    private final PlatformAppHost host;
    private String cookie;

    public PlatformAppClient(PlatformAppHost host) {
        this.host = host;
    }

    /** Sends a request to restful/path with the given header name/value pairs. */
    public Reply call(String method, String path, String... headers) throws Exception {
        URL url = new URL("http://127.0.0.1:" + host.getPort() + "/restful" + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        int status = c.getResponseCode();
        if (c.getHeaderField("Set-Cookie") != null) {
            cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] b = new byte[4096];
            for (int n; in != null && (n = in.read(b)) > 0;) {
                body.write(b, 0, n);
            }
        }
        return new Reply(status, c, new String(body.toByteArray(), StandardCharsets.UTF_8));
    }

    public static class Reply {
        public final int status;
        public final String body;
        private final HttpURLConnection connection;

        Reply(int status, HttpURLConnection connection, String body) {
            this.status = status;
            this.connection = connection;
            this.body = body;
        }

        public String header(String name) {
            return connection.getHeaderField(name);
        }
    }
}
