// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.entity;

public class CfwServiceInstance {
    private java.lang.String m_stateStr;
    private java.lang.String resourceProviderGuid;
    private java.lang.String serviceType;
    private java.lang.String targetDisplayName;
    private java.lang.String targetGuid;
    private java.lang.String m_targetOwner;
    public CfwServiceInstance() {}
    private java.lang.Object targetName;
    private java.lang.Object targetType;
    public CfwServiceInstance(java.lang.Object compositeAppName, java.lang.Object targetType) { this.targetName = compositeAppName; this.targetType = targetType; }
    public java.lang.String getOwner() { return null; }
    public java.lang.String getRequestId() { return null; }
    public java.lang.Object getResourceProviderGuid() { return resourceProviderGuid; }
    public java.lang.String getServiceType() { return serviceType; }
    public java.lang.String getStateStr() { return m_stateStr; }
    public java.lang.String getTargetDisplayName() { return targetDisplayName; }
    public java.lang.Object getTargetGuid() { return targetGuid; }
    public java.lang.String getTargetName() { return (java.lang.String) targetName; }
    public java.lang.String getTargetOwner() { return m_targetOwner; }
    public java.lang.String getTargetType() { return (java.lang.String) targetType; }

    public void setResourceProviderGuid(java.lang.String rscProvGuid1) { this.resourceProviderGuid = rscProvGuid1; }
    public void setResourceprovider(oracle.sysman.emSDK.core.target.ManageableEntity me) {}
    public void setResources(java.util.List resourceList) {}
    public void setServiceFamily(java.lang.String a0) {}
    public void setServiceType(java.lang.String serviceType) { this.serviceType = serviceType; }
    public void setStateCode(int state) {}
    public void setStateStr(java.lang.String stateStr) { this.m_stateStr = stateStr; }
    public void setTargetDisplayName(java.lang.String displayName) { this.targetDisplayName = displayName; }
    public void setTargetGuid(java.lang.String instGuid) { this.targetGuid = instGuid; }
    public void setTargetOwner(java.lang.String targetOwner) { this.m_targetOwner = targetOwner; }
}
