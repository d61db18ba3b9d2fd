package oracle.sysman.platform.common.app.internal.local;

import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.glassfish.jersey.servlet.ServletContainer;

/**
 * Hosts the platform REST application as a web container does in standalone "local" mode: a Jetty
 * servlet context with sessions, PlatformAppBootstrap as listener, IMAuthServletFilter and LoginFilter
 * on the REST path, and Jersey's ServletContainer running PlatformApp at its @ApplicationPath "restful".
 * Jetty listens on the loopback address.
 */
public class PlatformAppHost implements AutoCloseable {
    private final Server server = new Server();
    private final ServerConnector connector = new ServerConnector(server);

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
