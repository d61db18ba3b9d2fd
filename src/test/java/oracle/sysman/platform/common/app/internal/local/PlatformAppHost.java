package oracle.sysman.platform.common.app.internal.local;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.glassfish.jersey.servlet.ServletContainer;

/**
 * Hosts the platform REST application as a web container does in standalone "local" mode: a Jetty
 * servlet context with PlatformAppBootstrap as listener, IMAuthServletFilter and LoginFilter on the
 * REST path, and Jersey's ServletContainer running PlatformApp at its @ApplicationPath "restful".
 * Jetty listens on a free port of the loopback address.
 */
public class PlatformAppHost implements AutoCloseable {
    private final Server server = new Server();
    private final ServerConnector connector = new ServerConnector(server);

    public PlatformAppHost() throws Exception {
        this(null);
    }

    /** @param classLoader the class loader of the requests (where the app finds app.properties), or null */
    public PlatformAppHost(ClassLoader classLoader) throws Exception {
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        context.setContextPath("/");
        context.setClassLoader(classLoader);
        context.addEventListener(new PlatformAppBootstrap());
        context.addFilter(IMAuthServletFilter.class, "/restful/*", EnumSet.of(DispatcherType.REQUEST));
        context.addFilter(LoginFilter.class, "/restful/*", EnumSet.of(DispatcherType.REQUEST));
        ServletHolder jersey = context.addServlet(ServletContainer.class, "/restful/*");
        jersey.setInitParameter("javax.ws.rs.Application", PlatformApp.class.getName());
        jersey.setInitOrder(0);
        server.setHandler(context);
        server.start();
    }

    /** Sends a request to restful/path with the given header name/value pairs. */
    public Reply call(String method, String path, String... headers) throws Exception {
        URL url = new URL("http://127.0.0.1:" + connector.getLocalPort() + "/restful" + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod(method);
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        int status = c.getResponseCode();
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

    @Override
    public void close() throws Exception {
        server.stop();
    }
}
