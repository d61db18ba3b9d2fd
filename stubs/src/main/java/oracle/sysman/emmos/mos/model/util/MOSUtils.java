// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emmos.mos.model.util;

public class MOSUtils {
    public MOSUtils() {}
    public static java.sql.Connection getPrivateConnection() { return null; }
    public static void parseXML(java.lang.String queryResponse, org.xml.sax.ext.DefaultHandler2 handler) {}
    public static void throwMOSException(oracle.sysman.emSDK.util.logging.Logger a0, java.lang.String a1, java.lang.String msgTargetGuidNotFound, java.lang.Object a3, java.lang.Object[] a4) {}
    public static void throwUnexpectedError(oracle.sysman.emSDK.util.logging.Logger a0, java.lang.String a1, java.sql.SQLException a2) {}
}
