// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it reaches no update server, so it hands out no connection.
package oracle.sysman.oii.oiim;

public class OiimARUConnection {
    public OiimARUConnection() {}
    public static void downloadOneOff(java.util.ArrayList m_omsoneOffs, oracle.sysman.oii.oiim.OiimDownloadProgressStatusHolder dp, java.lang.String a2) {}
    public static void downloadUpdates(java.util.ArrayList prereqs, oracle.sysman.oii.oiim.OiimDownloadProgressStatusHolder dp2, java.lang.String sctachPath) {}
    public static oracle.sysman.oii.oiim.OiimARUConnection getAruConnection() { return null; }
    public static java.lang.String[] getDefaultHostAndPort() { return new java.lang.String[0]; }
    public static java.lang.String getMetaDataXML(java.lang.String a0, int bugNo, java.lang.String version, java.lang.String a3) { return null; }
    public static void resetAruConnection() {}
}
