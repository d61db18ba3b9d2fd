// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class CurrentRequestDetails {
    public CurrentRequestDetails() {}
    public int getParentRequestId() { return 0; }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration getServiceConfiguration() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate getServiceTemplate() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate(); }
    public void setDescription(java.lang.Object desc) {}
    public void setName(java.lang.Object a0) {}
}
