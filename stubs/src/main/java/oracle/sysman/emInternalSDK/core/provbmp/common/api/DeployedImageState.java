// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class DeployedImageState {
    private java.lang.String guid;
    private java.lang.String oSType;
    public DeployedImageState() {}
    public java.lang.String getDpGuid() { return null; }
    public java.lang.Object getGuid() { return guid; }
    public java.lang.String getOSType() { return oSType; }
    public void setBootServer(oracle.sysman.emSDK.swlib.URN a0) {}
    public void setBootServerCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference bootServerCredsRef) {}
    public void setDeployedImageConfiguration(java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.DeployedImageConfiguration> deployedImageConfigurationList) {}
    public void setDeploymentPlan(boolean a0) {}
    public void setDeploymentPlanDescription(java.lang.String a0) {}
    public void setDeploymentPlanName(java.lang.String a0) {}
    public void setDescription(java.lang.String a0) {}
    public void setDhcpServer(oracle.sysman.emSDK.swlib.URN a0) {}
    public void setDhcpServerCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference dhcpServerCredsRef) {}
    public void setDirectiveName(java.lang.String a0) {}
    public void setEmHostTargetNames(java.util.List<java.lang.String> hostNames) {}
    public void setGuid(java.lang.String guid) { this.guid = guid; }
    public void setMiscProperties(oracle.sysman.emSDK.swlib.component.properties.PropertySetter miscellaneousPropertySetter) {}
    public void setName(java.lang.String a0) {}
    public void setOSType(java.lang.String oSType) { this.oSType = oSType; }
    public void setOwner(java.lang.String a0) {}
    public void setRpmRepository(java.lang.Object a0) {}
    public void setRunBootPrereqs(boolean a0) {}
    public void setRunDhcpPrereqs(boolean a0) {}
    public void setRunStagePrereqs(boolean a0) {}
    public void setSchedule(oracle.sysman.emSDK.sch.Schedule schedule) {}
    public void setStageServerCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference stageServerCredsRef) {}
    public void setStagingStorage(oracle.sysman.emSDK.swlib.URN a0) {}
    public void setStatus(java.lang.String a0) {}
    public void setTargetType(oracle.sysman.emInternalSDK.core.provbmp.common.api.TargetType a0) {}
    public void setTargets(oracle.sysman.emInternalSDK.core.provbmp.common.api.BMPTarget[] targetList) {}
    public void setTimestamp(java.sql.Timestamp a0) {}
}
