// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.model.wsm;

public class GpaUtil {
    public GpaUtil() {}
    public static boolean isJeeAppUp(javax.management.MBeanServerConnection conn, java.lang.String appRuntimeName, java.lang.String serverName) { return false; }
}
