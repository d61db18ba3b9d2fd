// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.cat.cba.mds.chargeplan;

public class ImportChargePlansMetadata {
    public ImportChargePlansMetadata() {}
    public static void importChargePlans(java.sql.Connection conn, java.util.Set includeChargePlansSet, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.util.Date startDate, java.lang.Object a6, java.lang.String xmlStr, java.lang.String user, java.lang.String a9, boolean a10) {}
}
