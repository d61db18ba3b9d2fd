// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestDetails {
    public RequestDetails() {}
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestAction getCurrentAction() { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestAction(); }
    public java.lang.String getName() { return null; }
    public java.lang.Integer getParentRequestId() { return 0; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> getProperties() { return new java.util.ArrayList<>(); }
    public java.lang.Integer getRequestId() { return 0; }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration getServiceConfiguration() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> getServiceInstances() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate getServiceTemplate() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate(); }
    public java.lang.String getServiceType() { return null; }
    public void setDescription(java.lang.String desc) {}
    public void setName(java.lang.Object requestName) {}
    public void setProperties(java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> reqProps) {}
}
