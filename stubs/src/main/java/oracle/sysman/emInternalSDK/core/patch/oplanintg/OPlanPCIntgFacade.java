// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.oplanintg;

public class OPlanPCIntgFacade {
    public OPlanPCIntgFacade() {}
    public oracle.oplan.sdk.OPlanFacade getOplanFacade(oracle.oplan.siebel.intg.SiebelOplanIntgFactory a0, oracle.sysman.emInternalSDK.core.patch.dpGenerator.SystemInstanceBuilder a1, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatch, java.util.Map<oracle.sysman.pa.siebel.patch.dpIntg.PropertyName, java.lang.String> a3, oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData.OperationType operationType, oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption options, oracle.sysman.emInternalSDK.core.patch.dpGenerator.MultiPatchProcessor a6, oracle.sysman.emInternalSDK.core.patch.dpGenerator.SystemInstanceProcessor a7) { return new oracle.oplan.sdk.OPlanFacade(); }
}
