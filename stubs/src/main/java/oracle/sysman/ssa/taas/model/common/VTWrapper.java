// Stand-in for a class of the project's own package ssa.taas.model.common (part 219) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.common;

public class VTWrapper {
    public VTWrapper() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest createAssemblyDeploymentPlanRequest(java.lang.String urn, java.lang.Object a1) throws java.sql.SQLException, oracle.sysman.ssa.taas.model.exception.VTWrapperException { return null; }
    public void deleteGVM(java.lang.String targetName) {}
    public java.lang.String getAssemblyInstanceGuidfromRequest(java.lang.Object reqID) { return null; }
    public java.lang.String getAssemblyInstanceName(int a0) { return null; }
    public java.lang.String getDeploymentPlanName(java.lang.String urn) { return null; }
    public java.lang.String getDeploymentplanProperty(java.lang.String urn, java.lang.String a1) { return null; }
    public java.util.List<oracle.sysman.ssa.taas.model.agent.AgentConfig> getGVMSetting(java.lang.String a0) throws oracle.sysman.ssa.taas.model.exception.VTWrapperException { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM getGuestVM(java.lang.String targetName) throws oracle.sysman.ssa.taas.model.exception.VTWrapperException { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM getGuestVMById(java.lang.String guid) throws oracle.sysman.ssa.taas.model.exception.VTWrapperException { return null; }
    public java.lang.Object getGuestVMCpu(java.lang.String guid) { return null; }
    public java.util.List<java.lang.String> getProvisionVMNames(int reqId, int count) { return new java.util.ArrayList<>(); }
    public static java.lang.String getTargetGuid(java.lang.String a0, java.lang.String a1) { return null; }
    public java.util.List<java.lang.String> getTargetGuidsofAssemblyDeploymentRequest(java.lang.Integer requestId) { return new java.util.ArrayList<>(); }
    public int getTargetStatus(java.lang.String destTgtName, java.lang.String a1) { return 0; }
    public java.util.List<java.lang.String> getTargetofAssemblyDeploymentRequest(int a0) { return new java.util.ArrayList<>(); }
    public java.lang.String getTierInstance(int a0) { return null; }
    public java.util.List<java.lang.String> getTireTargetGuidsofAssemblyDeploymentRequest(int a0) { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.String> getTireTargetNamesofAssemblyDeploymentRequest(int a0) { return new java.util.ArrayList<>(); }
    public java.lang.String getVMAppliance(java.lang.String tar) { return null; }
    public java.util.List<java.lang.String> getVMNames(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getVMTargetInstance(java.lang.String targetName) { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public static java.util.List<java.lang.String[]> getVMsInfoByTierId(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public boolean isAssemblyInstanceAvailable(int a0) { return false; }
    public boolean isAssemblyInstanceDeleted(int a0) { return false; }
    public boolean isAssemblyInstanceDown(int a0) { return false; }
    public boolean isAssemblyInstanceExist(java.lang.String name) { return false; }
    public boolean isAssemblyInstanceUp(int a0) { return false; }
    public boolean isValidateDeploymentPlan(java.lang.String a0) { return false; }
    public boolean isValidateDeploymentPlanScalable(java.lang.String urn) { return false; }
    public java.lang.Object restartGVM(java.lang.String targetName) { return null; }
    public void startGVM(java.lang.String targetName) {}
    public void stopGVM(java.lang.String targetName) {}
}
