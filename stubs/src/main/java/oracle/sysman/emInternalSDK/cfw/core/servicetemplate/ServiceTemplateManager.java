// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class ServiceTemplateManager {
    public ServiceTemplateManager() {}
    public void createTemplate(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) {}
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate getServiceTemplateDetails(java.lang.String serviceName, java.lang.String serviceType) { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate getServiceTemplateDetailsByGuid(java.lang.String stGuid) { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo> getServiceTemplatesForFamily(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext getTemplateContext(oracle.sysman.emInternalSDK.cfw.core.executable.Executable exec) { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext(); }
    public void syncConfiguration(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) {}
    public void updateServiceTemplate(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) {}
}
