// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class Deploy {
    public oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption options = new oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption();
    public Deploy() {}
    public boolean checkDeployability(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> newTargetToPatch, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> validTargetToPatch, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> warningTargetToPatch, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> invalidTargetToPatch, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target> impactedTargets, oracle.sysman.emInternalSDK.core.patch.common.ImpactedTargetsResponse impactedTargetResponse, boolean ignoreWarnings, boolean createPlan, boolean addOp) throws oracle.sysman.emInternalSDK.core.patch.exception.IncompatibleException { return false; }
    public boolean checkDeployability(oracle.sysman.emInternalSDK.core.patch.common.PatchDeployabilityContext deplContext) throws oracle.sysman.emInternalSDK.core.patch.exception.IncompatibleException { return false; }
    public java.lang.Object getCollectionNames(oracle.sysman.emInternalSDK.core.patch.common.Target tgt) { return null; }
    public java.lang.String getDeployConfirmationMessage() { return null; }
    public java.lang.String getHostNameWherePatchingIsDone(java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> a0, oracle.sysman.emInternalSDK.core.patch.common.Target tgt) { return null; }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target>> getLicensePacks(java.util.Set<oracle.sysman.emInternalSDK.core.patch.common.Target> targets) { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.core.patch.common.OptionValue getOptionValue(java.lang.String optionName, java.lang.String storedValue) throws java.lang.Exception { return new oracle.sysman.emInternalSDK.core.patch.common.OptionValue(); }
    public boolean isTargetPlatformRequired() { return false; }
    public boolean isTargetVersionRequired() { return false; }
    public void processUnboundVariableOption(oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption deplOpts) {}
}
