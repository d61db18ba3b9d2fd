// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class LateBindingPropertyConfiguration {
    private java.lang.Object logLocation;
    private java.lang.String m_rootPassword;
    public java.util.LinkedHashMap<java.lang.String, java.lang.String> configProperties;
    public java.util.Map<java.lang.String, java.lang.String> configSpecifiedInterfaceHostNameMap;
    public java.lang.String encryptionKey;
    public java.lang.String gvmName;
    public java.util.List secretPropertySet;
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig vmConfig;
    public LateBindingPropertyConfiguration() {}
    public LateBindingPropertyConfiguration(java.lang.String productClass, java.lang.String gvmName, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig vmConfig) {}
    public boolean addConfigurableInterfacesFromProduct(oracle.sysman.vt.service.provisioning.assembly.impl.elements.ProductImpl product, java.util.List<java.lang.String> configurableNICs, java.util.Map<java.lang.String, java.lang.String> nicToNameMapping) { return false; }
    public void addProperty(java.lang.String a0, java.lang.Object a1) {}
    public void addProperty(java.lang.String a0, java.lang.String propVal, boolean a2) {}
    public java.util.LinkedHashMap<java.lang.String, java.lang.String> createNetworkProperties(oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData configData) throws java.lang.Exception { return new java.util.LinkedHashMap<>(); }
    public java.util.LinkedHashMap<java.lang.String, java.lang.String> createProductProperties(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData configData) throws java.lang.Exception { return new java.util.LinkedHashMap<>(); }
    public java.lang.Object getExpDate() { return null; }
    public java.lang.String getLogLocation() { return (java.lang.String) logLocation; }
    public java.lang.String getRootPassword() { return m_rootPassword; }
    public boolean hasProductConfigMode() { return false; }
    public void setLogLocation(java.lang.Object a0) { this.logLocation = a0; }
    public void setRootPassword(java.lang.String rootPassword) { this.m_rootPassword = rootPassword; }
    public void updateNetworkAndProductInfoRetrievalType(oracle.sysman.vt.ovm.integration.beans.deployment.VMProductConfigurationBean productConfigBean) throws java.lang.Exception {}
    public void updateSecretPropertySet(oracle.sysman.vt.ovm.integration.beans.deployment.VMProductConfigurationBean productConfigBean) {}
}
