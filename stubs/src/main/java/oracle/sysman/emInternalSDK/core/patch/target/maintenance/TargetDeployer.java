// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.target.maintenance;

public class TargetDeployer {
    public TargetDeployer() {}
    public void changeState(java.lang.Object a0) {}
    public java.lang.Object getCurrentTargetDeployState() { return null; }
    public void saveTargetLogs(java.sql.Connection repConn, java.util.Map<java.lang.String, java.util.Map<java.io.File, java.lang.String>> logFileMap, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> a2, boolean a3, java.lang.String executionGuid, java.lang.String a5, java.lang.String a6, java.lang.String a7) {}
    public void setPreviousState() {}
}
