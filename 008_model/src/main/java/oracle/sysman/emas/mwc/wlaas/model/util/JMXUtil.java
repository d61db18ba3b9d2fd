/*
 * Opens remote JMX connections to a server's MBean server over the t3 or t3s protocol. Both
 * convenience methods delegate to the general getMBeanServerConn. It builds the service URL, puts
 * the user name, password, protocol provider package and request timeout into the connection
 * environment, connects, and returns the MBeanServerConnection.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import javax.management.MBeanServerConnection;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

public class JMXUtil {
    public static final String TYPE_JAVA_LANG_STRING = "java.lang.String";
    public static final String TYPE_JAVA_LANG_INTEGER = "java.lang.Integer";
    public static final String TYPE_JAVA_IO_SERIALIZABLE =
        "java.io.Serializable";
    public static final String TYPE_JAVA_LANG_OBJECT = "java.lang.Object";
    public static final String TYPE_COMPOSITE_DATA =
        "javax.management.openmbean.CompositeData";
    public static final String T3S_PROTOCOL = "t3s";
    public static final String T3_PROTOCOL = "t3";

    /**
     * Prefix of the URL path to which the MBean server name is appended, as in
     * /jndi/weblogic.management.mbeanservers.runtime.
     */
    private static final String JNDI_ROOT = "/jndi/";
    public static final String RUNTIME_MBEANSERVER =
        "weblogic.management.mbeanservers.runtime";

    private static final String PROTOCOL_PROVIDER_PKG =
        "weblogic.management.remote";

    private static final String TIMEOUT_PROP =
        "jmx.remote.x.request.waiting.timeout";

    /**
     * Request waiting timeout in milliseconds (240000 is 4 minutes), passed as a Long under
     * TIMEOUT_PROP.
     */
    private static final int DEFAULT_TIMEOUT = 240000;


    /**
     * Private constructor, since the class offers only static members.
     */
    private JMXUtil() {

    }

    public static MBeanServerConnection getMBeanServerConn(String serverName,
                                                           int port, String userName,
                                                           char[] pwd,
                                                           String mbeanName) throws MalformedURLException,
                                                                                    IOException {
        // Plain t3 variant; getSecureMBeanServerConn is the same except that it uses t3s.
        return getMBeanServerConn(serverName, T3_PROTOCOL, port, userName, pwd,
                                  mbeanName);
    }

    public static MBeanServerConnection getSecureMBeanServerConn(String serverName,
                                                                 int port,
                                                                 String userName,
                                                                 char[] pwd,
                                                                 String mbeanName) throws MalformedURLException,
                                                                                          IOException {
        return getMBeanServerConn(serverName, T3S_PROTOCOL, port, userName, pwd,
                                  mbeanName);
    }

    public static MBeanServerConnection getMBeanServerConn(String serverName,
                                                           String protocol,
                                                           int port, String userName,
                                                           char[] pwd,
                                                           String mbeanName) throws MalformedURLException,
                                                                                    IOException {

        JMXServiceURL serviceURL =
            new JMXServiceURL(protocol, serverName, port, (JNDI_ROOT +
                                                          mbeanName));
        Map<String, Object> env = new HashMap<String, Object>();
        env.put(Context.SECURITY_PRINCIPAL, userName);
        // The password char array is turned into a String for the environment map.
        env.put(Context.SECURITY_CREDENTIALS, new String(pwd));
        // Tells JMXConnectorFactory which package holds the client provider for the t3 and t3s
        // protocols, which the standard factory does not know by itself.
        env.put("jmx.remote.protocol.provider.pkgs", PROTOCOL_PROVIDER_PKG);
        env.put(TIMEOUT_PROP, new Long(DEFAULT_TIMEOUT));
        // Connects immediately; a bad URL throws MalformedURLException, connection failures throw
        // IOException, and authentication failures throw SecurityException.
        JMXConnector connector = JMXConnectorFactory.connect(serviceURL, env);

        MBeanServerConnection conn =
            connector.getMBeanServerConnection();

        return conn;
    }
}
