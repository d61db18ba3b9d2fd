package oracle.sysman.platform.common.app.internal.local;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.platform.common.app.ExecutionContext;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.glassfish.jersey.servlet.ServletContainer;

/**
 * Hosts the platform REST application as a web container does in standalone "local" mode: a Jetty
 * servlet context with sessions, PlatformAppBootstrap as listener, IMAuthServletFilter and LoginFilter
 * on the REST path, and Jersey's ServletContainer running PlatformApp at its @ApplicationPath "restful".
 * Jetty listens on the loopback address. A request's execution context answers the repository connection
 * of the app (opened when first asked, closed when the request ends), as the platform's checks ask it.
 */
public class PlatformAppHost implements AutoCloseable {
    private final Server server = new Server();
    private final ServerConnector connector = new ServerConnector(server);
    private static final ThreadLocal<Connection> REQUEST_CONNECTION = new ThreadLocal<>();

    /**
     * @param port        the port to listen on (0: a free one)
     * @param classLoader the class loader of the requests (where the app finds app.properties), or null
     */
    public PlatformAppHost(int port, ClassLoader classLoader) throws Exception {
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/");
        context.setClassLoader(classLoader);
        context.addEventListener(new PlatformAppBootstrap());
        context.addEventListener(new ServletRequestListener() {
            public void requestInitialized(ServletRequestEvent sre) {}
            public void requestDestroyed(ServletRequestEvent sre) {
                Connection conn = REQUEST_CONNECTION.get();
                REQUEST_CONNECTION.remove();
                try {
                    if (conn != null) conn.close();
                } catch (SQLException e) {
                    // the request is answered; the connection is dropped
                }
            }
        });
        EMExecutionContext.setExecutionContext(new EMExecutionContext() {
            public Connection getConnection() throws SQLException {
                try {
                    if (REQUEST_CONNECTION.get() == null) REQUEST_CONNECTION.set(ExecutionContext.getConnection());
                } catch (SQLException e) {
                    throw e;
                } catch (Exception e) {
                    throw new SQLException(e);
                }
                return REQUEST_CONNECTION.get();
            }
        });
        context.addFilter(IMAuthServletFilter.class, "/restful/*", EnumSet.of(DispatcherType.REQUEST));
        context.addFilter(LoginFilter.class, "/restful/*", EnumSet.of(DispatcherType.REQUEST));
        ServletHolder jersey = context.addServlet(ServletContainer.class, "/restful/*");
        jersey.setInitParameter("javax.ws.rs.Application", PlatformApp.class.getName());
        jersey.setInitOrder(0);
        server.setHandler(context);
        server.start();
    }

    public int getPort() {
        return connector.getLocalPort();
    }

    @Override
    public void close() throws Exception {
        server.stop();
        EMExecutionContext.clearExecutionContext();
    }

    /** Serves the application on http://127.0.0.1:&lt;port&gt;/restful until the process is stopped. */
    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("Usage: PlatformAppHost <port>");
            System.exit(1);
        }
        PlatformAppHost host = new PlatformAppHost(Integer.parseInt(args[0]), null);
        System.out.println("Serving http://127.0.0.1:" + host.getPort() + "/restful");
        host.server.join();
    }
}
