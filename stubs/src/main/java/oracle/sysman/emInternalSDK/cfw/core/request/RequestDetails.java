// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it, its service configuration and service template (those it is made with: the template a request is made from) and the id and time the request manager gives it when it is submitted (0 and none before) and its status (scheduled, as nothing here runs a request, until the request manager cancels it or gives it another) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestDetails {
    private java.lang.Object name;
    int requestId;
    java.util.Date submitted;
    oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus status = oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus.SCHEDULED;
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> properties = new java.util.ArrayList<>();
    private final oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration serviceConfiguration;
    private final oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate serviceTemplate;
    public RequestDetails() { this(new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration(), new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate()); }
    RequestDetails(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration serviceConfiguration, oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate serviceTemplate) { this.serviceConfiguration = serviceConfiguration; this.serviceTemplate = serviceTemplate; }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestAction getCurrentAction() { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestAction(); }
    public java.lang.String getName() { return (java.lang.String) name; }
    public java.lang.Integer getParentRequestId() { return 0; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> getProperties() { return properties; }
    public java.lang.Integer getRequestId() { return requestId; }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration getServiceConfiguration() { return serviceConfiguration; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> getServiceInstances() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate getServiceTemplate() { return serviceTemplate; }
    public java.lang.String getServiceType() { return null; }
    public void setDescription(java.lang.String desc) {}
    public void setName(java.lang.Object requestName) { this.name = requestName; }
    public void setProperties(java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> reqProps) { this.properties = reqProps; }
}
