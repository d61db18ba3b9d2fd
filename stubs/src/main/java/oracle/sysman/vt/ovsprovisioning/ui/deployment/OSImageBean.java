// Stand-in for a class of the project's own package vt.ovsprovisioning.ui.deployment (part 282) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

public class OSImageBean {
    private oracle.adf.view.rich.component.rich.data.RichTable m_httpsCertificateTable = new oracle.adf.view.rich.component.rich.data.RichTable();
    private oracle.adf.view.rich.component.rich.data.RichTable m_advOSPropertiesTable = new oracle.adf.view.rich.component.rich.data.RichTable();
    private oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser m_tempUser = new oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser();
    private oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser m_newUser = new oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser();
    private java.lang.String acpiSelected;
    private java.lang.String advancedConfigurationSelected;
    private java.lang.Object advancedConfigurationSelectedData;
    private java.lang.String allTargetMacAddresses;
    private java.lang.String bootConfigurationSelected;
    private java.lang.String bootConfigurationSelectedData;
    private java.lang.String confirmRootPassword;
    private int dom0Memory;
    private java.lang.Object firewall;
    private java.lang.Object firstBootScript;
    private java.lang.Object hostsFile;
    private java.lang.Object httpCertificate = new oracle.sysman.vt.ovsprovisioning.ui.deployment.HttpCertificate();
    private java.util.List<oracle.sysman.vt.ovsprovisioning.ui.deployment.OSImageBean.HttpCertificate> httpsCertificates = new java.util.ArrayList<>();
    private java.lang.Object initab;
    private java.lang.Object kernelParams;
    private java.lang.Object nFS;
    private java.lang.Object nIS;
    private java.lang.Object nTP;
    private java.lang.String operatingSystemType;
    private java.util.ArrayList<oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser> osUsers = new java.util.ArrayList<>();
    private java.lang.String ovmAgentPassword;
    private java.lang.String packageList;
    private java.lang.Object postSection;
    private java.lang.String referenceAnacondaScript;
    private java.lang.String rootPassword;
    private oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser m_selectedUser = new oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser();
    private java.lang.String timeZoneSelected;
    public OSImageBean() {}
    public java.lang.Object getAcpiSelected() { return acpiSelected; }
    public java.util.ArrayList getAddConfigTable() { return new java.util.ArrayList<>(); }
    public oracle.adf.view.rich.component.rich.data.RichTable getAdvOSPropertiesTable() { return m_advOSPropertiesTable; }
    public java.lang.Object getAdvancedConfigurationSelected() { return advancedConfigurationSelected; }
    public java.lang.Object getAdvancedConfigurationSelectedData() { return advancedConfigurationSelectedData; }
    public java.lang.Object getAllTargetMacAddresses() { return allTargetMacAddresses; }
    public java.util.ArrayList getBootConfigTable() { return new java.util.ArrayList<>(); }
    public java.lang.Object getBootConfigurationSelected() { return bootConfigurationSelected; }
    public java.lang.Object getBootConfigurationSelectedData() { return bootConfigurationSelectedData; }
    public java.lang.Object getConfirmRootPassword() { return confirmRootPassword; }
    public int getDom0Memory() { return dom0Memory; }
    public java.lang.String getFirewall() { return (java.lang.String) firewall; }
    public java.lang.String getFirstBootScript() { return (java.lang.String) firstBootScript; }
    public java.lang.Object getHostsFile() { return hostsFile; }
    public oracle.sysman.vt.ovsprovisioning.ui.deployment.HttpCertificate getHttpCertificate() { return (oracle.sysman.vt.ovsprovisioning.ui.deployment.HttpCertificate) httpCertificate; }
    public oracle.adf.view.rich.component.rich.data.RichTable getHttpsCertificateTable() { return m_httpsCertificateTable; }
    public java.util.List<oracle.sysman.vt.ovsprovisioning.ui.deployment.OSImageBean.HttpCertificate> getHttpsCertificates() { return httpsCertificates; }
    public java.lang.String getInitab() { return (java.lang.String) initab; }
    public java.lang.String getKernelParams() { return (java.lang.String) kernelParams; }
    public java.lang.String getNFS() { return (java.lang.String) nFS; }
    public java.lang.String getNIS() { return (java.lang.String) nIS; }
    public java.lang.String getNTP() { return (java.lang.String) nTP; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser getNewUser() { return m_newUser; }
    public oracle.sysman.vt.ovsprovisioning.ui.deployment.OperatingSystemConfiguration getOperatingSystemConfiguration() { return new oracle.sysman.vt.ovsprovisioning.ui.deployment.OperatingSystemConfiguration(); }
    public java.lang.Object getOperatingSystemType() { return operatingSystemType; }
    public java.util.ArrayList<oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser> getOsUsers() { return osUsers; }
    public java.lang.String getOvmAgentPassword() { return ovmAgentPassword; }
    public java.lang.Object getPackageList() { return packageList; }
    public java.lang.String getPostSection() { return (java.lang.String) postSection; }
    public java.lang.Object getReferenceAnacondaScript() { return referenceAnacondaScript; }
    public java.lang.String getRootPassword() { return rootPassword; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser getSelectedUser() { return m_selectedUser; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser getTempUser() { return m_tempUser; }
    public java.lang.Object getTimeZoneSelected() { return timeZoneSelected; }
    public void initializeAdvTables() {}
    public void setAcpiSelected(java.lang.String a0) { this.acpiSelected = a0; }
    public void setAdvOSPropertiesTable(oracle.adf.view.rich.component.rich.data.RichTable a0) { this.m_advOSPropertiesTable = a0; }
    public void setAdvPopString(java.lang.String a0) {}
    public void setAdvancedConfigurationSelected(java.lang.String a0) { this.advancedConfigurationSelected = a0; }
    public void setAdvancedConfigurationSelectedData(java.lang.Object a0) { this.advancedConfigurationSelectedData = a0; }
    public void setAllTargetMacAddresses(java.lang.String a0) { this.allTargetMacAddresses = a0; }
    public void setBootConfigurationSelected(java.lang.String a0) { this.bootConfigurationSelected = a0; }
    public void setBootConfigurationSelectedData(java.lang.String a0) { this.bootConfigurationSelectedData = a0; }
    public void setConfirmOvmAgentPassword(java.lang.String a0) {}
    public void setConfirmRootPassword(java.lang.String a0) { this.confirmRootPassword = a0; }
    public void setDom0Memory(int a0) { this.dom0Memory = a0; }
    public void setFirewall(java.lang.Object a0) { this.firewall = a0; }
    public void setFirstBootScript(java.lang.Object a0) { this.firstBootScript = a0; }
    public void setHelpForAdvancedConfigurationSelected(java.lang.String a0) {}
    public void setHelpForBootConfigurationSelected(java.lang.String a0) {}
    public void setHostsFile(java.lang.Object a0) { this.hostsFile = a0; }
    public void setHttpCertificate(java.lang.Object a0) { this.httpCertificate = a0; }
    public void setHttpsCertificateTable(oracle.adf.view.rich.component.rich.data.RichTable a0) { this.m_httpsCertificateTable = a0; }
    public void setHttpsCertificates(java.util.List<oracle.sysman.vt.ovsprovisioning.ui.deployment.OSImageBean.HttpCertificate> certList) { this.httpsCertificates = certList; }
    public void setInitab(java.lang.Object a0) { this.initab = a0; }
    public void setIsUserSelected(boolean a0) {}
    public void setKernelParams(java.lang.Object a0) { this.kernelParams = a0; }
    public void setNFS(java.lang.Object a0) { this.nFS = a0; }
    public void setNIS(java.lang.Object a0) { this.nIS = a0; }
    public void setNTP(java.lang.Object a0) { this.nTP = a0; }
    public void setNewUser(oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser a0) { this.m_newUser = a0; }
    public void setOperatingSystemType(java.lang.String a0) { this.operatingSystemType = a0; }
    public void setOsUsers(java.util.ArrayList<oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser> osUserBeanList) { this.osUsers = osUserBeanList; }
    public void setOvmAgentPassword(java.lang.String a0) { this.ovmAgentPassword = a0; }
    public void setPackageList(java.lang.String a0) { this.packageList = a0; }
    public void setPostSection(java.lang.Object a0) { this.postSection = a0; }
    public void setPreCompsSelected(boolean a0) {}
    public void setReferenceAnacondaScript(java.lang.String a0) { this.referenceAnacondaScript = a0; }
    public void setReviewPopLabel(java.lang.String a0) {}
    public void setRootPassword(java.lang.String a0) { this.rootPassword = a0; }
    public void setSelectedUser(oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser a0) { this.m_selectedUser = a0; }
    public void setTempUser(oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser selectedUser) { this.m_tempUser = selectedUser; }
    public void setTimeZoneSelected(java.lang.String a0) { this.timeZoneSelected = a0; }
    public java.lang.String validate() { return null; }
    public class HttpCertificate {
        private java.lang.Object name;
        private java.lang.String value;
        public HttpCertificate() {}
        public java.lang.Object getName() { return name; }
        public java.lang.Object getValue() { return value; }
        public void setName(java.lang.Object a0) { this.name = a0; }
        public void setValue(java.lang.String a0) { this.value = a0; }
    }
}
