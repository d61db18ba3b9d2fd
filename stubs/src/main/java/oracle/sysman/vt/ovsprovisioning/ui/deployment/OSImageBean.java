// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class OSImageBean {
    public OSImageBean() {}
    public java.lang.Object getAcpiSelected() { return null; }
    public java.util.ArrayList getAddConfigTable() { return new java.util.ArrayList<>(); }
    public oracle.sysman.vt.ovsprovisioning.ui.deployment.AdvOSPropertiesTable getAdvOSPropertiesTable() { return new oracle.sysman.vt.ovsprovisioning.ui.deployment.AdvOSPropertiesTable(); }
    public java.lang.Object getAdvancedConfigurationSelected() { return null; }
    public java.lang.Object getAdvancedConfigurationSelectedData() { return null; }
    public java.lang.Object getAllTargetMacAddresses() { return null; }
    public java.util.ArrayList getBootConfigTable() { return new java.util.ArrayList<>(); }
    public java.lang.Object getBootConfigurationSelected() { return null; }
    public java.lang.Object getBootConfigurationSelectedData() { return null; }
    public java.lang.Object getConfirmRootPassword() { return null; }
    public int getDom0Memory() { return 0; }
    public java.lang.String getFirewall() { return null; }
    public java.lang.String getFirstBootScript() { return null; }
    public java.lang.Object getHostsFile() { return null; }
    public oracle.sysman.vt.ovsprovisioning.ui.deployment.HttpCertificate getHttpCertificate() { return new oracle.sysman.vt.ovsprovisioning.ui.deployment.HttpCertificate(); }
    public oracle.sysman.vt.ovsprovisioning.ui.deployment.HttpsCertificateTable getHttpsCertificateTable() { return new oracle.sysman.vt.ovsprovisioning.ui.deployment.HttpsCertificateTable(); }
    public java.util.List<oracle.sysman.vt.ovsprovisioning.ui.deployment.OSImageBean.HttpCertificate> getHttpsCertificates() { return new java.util.ArrayList<>(); }
    public java.lang.String getInitab() { return null; }
    public java.lang.String getKernelParams() { return null; }
    public java.lang.String getNFS() { return null; }
    public java.lang.String getNIS() { return null; }
    public java.lang.String getNTP() { return null; }
    public oracle.sysman.vt.ovsprovisioning.ui.deployment.NewUser getNewUser() { return new oracle.sysman.vt.ovsprovisioning.ui.deployment.NewUser(); }
    public oracle.sysman.vt.ovsprovisioning.ui.deployment.OperatingSystemConfiguration getOperatingSystemConfiguration() { return new oracle.sysman.vt.ovsprovisioning.ui.deployment.OperatingSystemConfiguration(); }
    public java.lang.Object getOperatingSystemType() { return null; }
    public java.util.ArrayList<oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser> getOsUsers() { return new java.util.ArrayList<>(); }
    public java.lang.String getOvmAgentPassword() { return null; }
    public java.lang.Object getPackageList() { return null; }
    public java.lang.String getPostSection() { return null; }
    public java.lang.Object getReferenceAnacondaScript() { return null; }
    public java.lang.String getRootPassword() { return null; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser getSelectedUser() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser(); }
    public oracle.sysman.vt.ovsprovisioning.ui.deployment.TempUser getTempUser() { return new oracle.sysman.vt.ovsprovisioning.ui.deployment.TempUser(); }
    public java.lang.Object getTimeZoneSelected() { return null; }
    public void initializeAdvTables() {}
    public void setAcpiSelected(java.lang.String a0) {}
    public void setAdvOSPropertiesTable(oracle.adf.view.rich.component.rich.data.RichTable a0) {}
    public void setAdvPopString(java.lang.String a0) {}
    public void setAdvancedConfigurationSelected(java.lang.String a0) {}
    public void setAdvancedConfigurationSelectedData(java.lang.Object a0) {}
    public void setAllTargetMacAddresses(java.lang.String a0) {}
    public void setBootConfigurationSelected(java.lang.String a0) {}
    public void setBootConfigurationSelectedData(java.lang.String a0) {}
    public void setConfirmOvmAgentPassword(java.lang.String a0) {}
    public void setConfirmRootPassword(java.lang.String a0) {}
    public void setDom0Memory(int a0) {}
    public void setFirewall(java.lang.Object a0) {}
    public void setFirstBootScript(java.lang.Object a0) {}
    public void setHelpForAdvancedConfigurationSelected(java.lang.String a0) {}
    public void setHelpForBootConfigurationSelected(java.lang.String a0) {}
    public void setHostsFile(java.lang.Object a0) {}
    public void setHttpCertificate(java.lang.Object a0) {}
    public void setHttpsCertificateTable(oracle.adf.view.rich.component.rich.data.RichTable a0) {}
    public void setHttpsCertificates(java.util.List<oracle.sysman.vt.ovsprovisioning.ui.deployment.OSImageBean.HttpCertificate> certList) {}
    public void setInitab(java.lang.Object a0) {}
    public void setIsUserSelected(boolean a0) {}
    public void setKernelParams(java.lang.Object a0) {}
    public void setNFS(java.lang.Object a0) {}
    public void setNIS(java.lang.Object a0) {}
    public void setNTP(java.lang.Object a0) {}
    public void setNewUser(oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser a0) {}
    public void setOperatingSystemType(java.lang.String a0) {}
    public void setOsUsers(java.util.ArrayList<oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser> osUserBeanList) {}
    public void setOvmAgentPassword(java.lang.String a0) {}
    public void setPackageList(java.lang.String a0) {}
    public void setPostSection(java.lang.Object a0) {}
    public void setPreCompsSelected(boolean a0) {}
    public void setReferenceAnacondaScript(java.lang.String a0) {}
    public void setReviewPopLabel(java.lang.String a0) {}
    public void setRootPassword(java.lang.String a0) {}
    public void setSelectedUser(oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser a0) {}
    public void setTempUser(oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser selectedUser) {}
    public void setTimeZoneSelected(java.lang.String a0) {}
    public java.lang.String validate() { return null; }
    public class HttpCertificate {
        public HttpCertificate() {}
        public java.lang.Object getName() { return null; }
        public java.lang.Object getValue() { return null; }
        public void setName(java.lang.Object a0) {}
        public void setValue(java.lang.String a0) {}
    }
}
