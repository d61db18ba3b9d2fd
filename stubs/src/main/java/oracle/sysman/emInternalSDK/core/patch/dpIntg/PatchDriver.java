// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpIntg;

public class PatchDriver {
    public PatchDriver() {}
    public oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance buildProcedureAndOrchestrate(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatch, oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption options, java.lang.Object a2, oracle.sysman.emSDK.sch.Schedule schedule) { return new oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance(); }
    public oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance orchestrate(oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption options, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatch, java.lang.Object a2, oracle.sysman.emSDK.sch.Schedule a3) { return new oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance(); }
}
