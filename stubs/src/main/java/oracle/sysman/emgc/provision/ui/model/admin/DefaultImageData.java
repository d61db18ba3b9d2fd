// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.admin;

public class DefaultImageData {
    public DefaultImageData() {}
    public oracle.sysman.emgc.provision.ui.model.admin.BootServerTable getBootServerTable() { return new oracle.sysman.emgc.provision.ui.model.admin.BootServerTable(); }
    public oracle.sysman.emgc.provision.ui.model.hardware.ChooserData getChooserData() { return new oracle.sysman.emgc.provision.ui.model.hardware.ChooserData(); }
    public java.lang.Object getIpAddrPrefix() { return null; }
    public java.lang.Object getMacAddr() { return null; }
    public oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState getProvAssignState() { return null; }
    public oracle.sysman.emgc.provision.admin.StageStatusType getStagingStatus() { return null; }
    public oracle.sysman.emgc.provision.ui.model.admin.StagingStorageData getStagingStorageData() { return new oracle.sysman.emgc.provision.ui.model.admin.StagingStorageData(); }
    public java.lang.String getVersion() { return null; }
    public void setAgentInstallGroup(java.lang.String a0) {}
    public void setAgentInstallLoc(java.lang.String a0) {}
    public void setAgentInstallRPMPath(java.lang.String a0) {}
    public void setAgentInstallUser(java.lang.String a0) {}
    public void setBootProp(java.lang.String a0) {}
    public void setDefaultImageDescription(java.lang.String a0) {}
    public void setDisk(java.lang.String a0) {}
    public void setEditAdvProperty(boolean a0) {}
    public void setEnableSudo(java.lang.String a0) {}
    public void setFirewall(java.lang.String a0) {}
    public void setIPAddr(boolean a0) {}
    public void setInittab(java.lang.String a0) {}
    public void setIpAddrPrefix(java.lang.String a0) {}
    public void setLatestVersion(boolean a0) {}
    public void setMacAddr(java.lang.String a0) {}
    public void setNfs(java.lang.String a0) {}
    public void setNis(java.lang.String a0) {}
    public void setNtp(java.lang.String a0) {}
    public void setNumNICs(int a0) {}
    public void setOracleHomePath(java.lang.String a0) {}
    public void setParameter(java.lang.String key, java.lang.String value, java.util.Locale locale) {}
    public void setPostsection(java.lang.String a0) {}
    public void setPrefCredential(boolean a0) {}
    public void setProvAssignState(oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState assignState) {}
    public void setSelinux(java.lang.String a0) {}
    public void setStagingPassword(java.lang.String a0) {}
    public void setStagingPasswordConfirm(java.lang.String a0) {}
    public void setStagingStatus(oracle.sysman.emgc.provision.admin.StageStatusType a0) {}
    public void setStagingUsername(java.lang.String a0) {}
    public void setSysctl(java.lang.String a0) {}
    public void setToDisplaySelinux(java.lang.Boolean a0) {}
    public void setUrn(oracle.sysman.emgc.provision.URN a0) {}
    public void setVersion(java.lang.String a0) {}
}
