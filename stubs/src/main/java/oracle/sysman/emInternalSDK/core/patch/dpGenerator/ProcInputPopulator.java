// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.dpGenerator;

public interface ProcInputPopulator {
    default java.util.Map<oracle.sysman.pa.siebel.patch.dpIntg.PropertyName, java.lang.String> getInputValues(oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption options, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetToPatch) { return new java.util.HashMap<>(); }
}
