// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.swlib;

public class OPlanStepsStoreHelper {
    public OPlanStepsStoreHelper() {}
    public java.io.InputStream getOPlanStepsComponentAsInputStream(java.sql.Connection conn, java.lang.String planName) { return null; }
    public oracle.sysman.emSDK.swlib.URN getOPlanStepsComponentURN(java.sql.Connection conn, java.lang.String name) { return new oracle.sysman.emSDK.swlib.URN(); }
}
