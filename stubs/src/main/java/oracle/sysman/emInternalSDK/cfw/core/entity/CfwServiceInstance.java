// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.entity;

public class CfwServiceInstance {
    public CfwServiceInstance() {}
    public CfwServiceInstance(java.lang.Object compositeAppName, java.lang.Object a1) {}
    public java.lang.String getOwner() { return null; }
    public java.lang.String getRequestId() { return null; }
    public java.lang.Object getResourceProviderGuid() { return null; }
    public java.lang.String getServiceType() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.entity.StateStr getStateStr() { return new oracle.sysman.emInternalSDK.cfw.core.entity.StateStr(); }
    public java.lang.String getTargetDisplayName() { return null; }
    public java.lang.Object getTargetGuid() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetOwner() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setResourceProviderGuid(java.lang.String rscProvGuid1) {}
    public void setResourceprovider(oracle.sysman.emSDK.core.target.ManageableEntity me) {}
    public void setResources(java.util.List resourceList) {}
    public void setServiceFamily(java.lang.String a0) {}
    public void setServiceType(java.lang.String a0) {}
    public void setStateCode(int state) {}
    public void setStateStr(java.lang.String a0) {}
    public void setTargetDisplayName(java.lang.String displayName) {}
    public void setTargetGuid(java.lang.String instGuid) {}
    public void setTargetOwner(java.lang.String targetOwner) {}
}
