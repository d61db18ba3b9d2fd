// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.util;

public class CfwCommonUtil {
    public CfwCommonUtil() {}
    public static void insertToRequestDestTgt(java.sql.Connection a0, java.lang.Integer a1, oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo rscProviderTgt, java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> destTargets) {}
}
