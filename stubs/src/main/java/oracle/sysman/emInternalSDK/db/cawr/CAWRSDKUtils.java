// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.cawr;

public class CAWRSDKUtils {
    public CAWRSDKUtils() {}
    public static void commitConnection(oracle.sysman.emSDK.core.util.jdbc.EMConnection cawConn) {}
    public static oracle.sysman.emSDK.core.util.jdbc.EMConnection getConnection() { return new oracle.sysman.emSDK.core.util.jdbc.EMConnection(); }
    public static java.lang.String getEMId() throws java.sql.SQLException { return null; }
    public static java.lang.String getEMStateDir(java.lang.String targetType, java.lang.String targetName) { return null; }
}
