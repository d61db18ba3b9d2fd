// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.cat.cba.mds.chargeplan;

public class ExportChargePlansMetadata {
    public ExportChargePlansMetadata() {}
    public static java.lang.String getChargePlansMetadata(java.sql.Connection conn, java.util.Set<java.lang.String> includeChargePlansSet, java.lang.Object a2, java.util.Set<java.lang.String> includeEntityTypesSet, java.lang.Object a4, java.util.Date startDate, java.lang.Object a6) { return null; }
}
