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
    public void setAcpiSelected(java.lang.String acpiSelected) { this.acpiSelected = acpiSelected; }
    public void setAdvOSPropertiesTable(oracle.adf.view.rich.component.rich.data.RichTable advOSPropertiesTable) { this.m_advOSPropertiesTable = advOSPropertiesTable; }
    public void setAdvPopString(java.lang.String a0) {}
    public void setAdvancedConfigurationSelected(java.lang.String advancedConfigurationSelected) { this.advancedConfigurationSelected = advancedConfigurationSelected; }
    public void setAdvancedConfigurationSelectedData(java.lang.Object advancedConfigurationSelectedData) { this.advancedConfigurationSelectedData = advancedConfigurationSelectedData; }
    public void setAllTargetMacAddresses(java.lang.String allTargetMacAddresses) { this.allTargetMacAddresses = allTargetMacAddresses; }
    public void setBootConfigurationSelected(java.lang.String bootConfigurationSelected) { this.bootConfigurationSelected = bootConfigurationSelected; }
    public void setBootConfigurationSelectedData(java.lang.String bootConfigurationSelectedData) { this.bootConfigurationSelectedData = bootConfigurationSelectedData; }
    public void setConfirmOvmAgentPassword(java.lang.String a0) {}
    public void setConfirmRootPassword(java.lang.String confirmRootPassword) { this.confirmRootPassword = confirmRootPassword; }
    public void setDom0Memory(int dom0Memory) { this.dom0Memory = dom0Memory; }
    public void setFirewall(java.lang.Object firewall) { this.firewall = firewall; }
    public void setFirstBootScript(java.lang.Object firstBootScript) { this.firstBootScript = firstBootScript; }
    public void setHelpForAdvancedConfigurationSelected(java.lang.String a0) {}
    public void setHelpForBootConfigurationSelected(java.lang.String a0) {}
    public void setHostsFile(java.lang.Object hostsFile) { this.hostsFile = hostsFile; }
    public void setHttpCertificate(java.lang.Object httpCertificate) { this.httpCertificate = httpCertificate; }
    public void setHttpsCertificateTable(oracle.adf.view.rich.component.rich.data.RichTable httpsCertificateTable) { this.m_httpsCertificateTable = httpsCertificateTable; }
    public void setHttpsCertificates(java.util.List<oracle.sysman.vt.ovsprovisioning.ui.deployment.OSImageBean.HttpCertificate> certList) { this.httpsCertificates = certList; }
    public void setInitab(java.lang.Object initab) { this.initab = initab; }
    public void setIsUserSelected(boolean a0) {}
    public void setKernelParams(java.lang.Object kernelParams) { this.kernelParams = kernelParams; }
    public void setNFS(java.lang.Object nFS) { this.nFS = nFS; }
    public void setNIS(java.lang.Object nIS) { this.nIS = nIS; }
    public void setNTP(java.lang.Object nTP) { this.nTP = nTP; }
    public void setNewUser(oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser newUser) { this.m_newUser = newUser; }
    public void setOperatingSystemType(java.lang.String operatingSystemType) { this.operatingSystemType = operatingSystemType; }
    public void setOsUsers(java.util.ArrayList<oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser> osUserBeanList) { this.osUsers = osUserBeanList; }
    public void setOvmAgentPassword(java.lang.String ovmAgentPassword) { this.ovmAgentPassword = ovmAgentPassword; }
    public void setPackageList(java.lang.String packageList) { this.packageList = packageList; }
    public void setPostSection(java.lang.Object postSection) { this.postSection = postSection; }
    public void setPreCompsSelected(boolean a0) {}
    public void setReferenceAnacondaScript(java.lang.String referenceAnacondaScript) { this.referenceAnacondaScript = referenceAnacondaScript; }
    public void setReviewPopLabel(java.lang.String a0) {}
    public void setRootPassword(java.lang.String rootPassword) { this.rootPassword = rootPassword; }
    public void setSelectedUser(oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser selectedUser) { this.m_selectedUser = selectedUser; }
    public void setTempUser(oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser selectedUser) { this.m_tempUser = selectedUser; }
    public void setTimeZoneSelected(java.lang.String timeZoneSelected) { this.timeZoneSelected = timeZoneSelected; }
    public java.lang.String validate() { return null; }
    public class HttpCertificate {
        private java.lang.Object name;
        private java.lang.String value;
        public HttpCertificate() {}
        public java.lang.Object getName() { return name; }
        public java.lang.Object getValue() { return value; }
        public void setName(java.lang.Object name) { this.name = name; }
        public void setValue(java.lang.String value) { this.value = value; }
    }
}
