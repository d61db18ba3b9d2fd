// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; locateEMD answers the agent URL the repository holds for that target name and type, as EMDLocator does.
package oracle.sysman.emInternalSDK.core.patch.util;

public class TargetsSql {
    public TargetsSql() {}
    public static java.lang.Object locateEMD(java.sql.Connection repConn, java.lang.String targetName, java.lang.String targetType) { return oracle.sysman.emSDK.core.emd.EMDLocator.locateEMD(repConn, targetName, targetType); }
}
