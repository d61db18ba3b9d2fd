// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.ip.model.bip;

public class BIPReports {
    public BIPReports() {}
    public static java.lang.String getBIPReportURL(java.sql.Connection conn, java.lang.String a1, java.lang.String a2, java.lang.Object a3, java.lang.String a4, java.util.HashMap a5) { return null; }
}
