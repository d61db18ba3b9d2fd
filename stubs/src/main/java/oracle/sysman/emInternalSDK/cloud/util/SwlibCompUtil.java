// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.util;

public class SwlibCompUtil {
    public SwlibCompUtil() {}
    public static oracle.sysman.emSDK.swlib.component.ComponentSummary[] getComponentSummary(java.sql.Connection conn, java.lang.Object a1) { return new oracle.sysman.emSDK.swlib.component.ComponentSummary[0]; }
    public static oracle.sysman.emSDK.swlib.component.ComponentSummary getComponentSummary(java.sql.Connection conn, java.lang.String urn) { return null; }
    public static oracle.sysman.emSDK.core.target.ManageableEntity getVmZone(java.sql.Connection conn, oracle.sysman.emSDK.swlib.component.ComponentSummary compSumm) { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public static void setSwlibProvisionContext(java.sql.Connection a0) {}
}
