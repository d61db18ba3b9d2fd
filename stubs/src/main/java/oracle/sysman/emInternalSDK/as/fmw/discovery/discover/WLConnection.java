// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.as.fmw.discovery.discover;

public class WLConnection {
    public WLConnection() {}
    public static javax.management.MBeanServerConnection getMBeanServerConnection(java.lang.String monitoringUserName, java.lang.String monitoringPassword, java.lang.String jmxServiceURL) { return null; }
}
