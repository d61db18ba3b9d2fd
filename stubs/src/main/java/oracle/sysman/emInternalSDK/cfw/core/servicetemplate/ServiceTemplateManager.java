// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; createTemplate keeps the context's template under a new GUID (set on its summary), getServiceTemplateDetailsByGuid answers a kept template (any other GUID a new one), getTemplateContext answers a context whose template's executable is of the executable's type and service type; the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class ServiceTemplateManager {
    private static final java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate> TEMPLATES = new java.util.concurrent.ConcurrentHashMap<>();
    public ServiceTemplateManager() {}
    public void createTemplate(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) {
        oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate template = serviceTemplateContext.getCurrentTemplate();
        template.getSummary().setGuid(java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase());
        TEMPLATES.put(template.getSummary().getGuid(), template);
    }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate getServiceTemplateDetails(java.lang.String serviceName, java.lang.String serviceType) { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate getServiceTemplateDetailsByGuid(java.lang.String stGuid) { oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate kept = stGuid == null ? null : TEMPLATES.get(stGuid); return kept != null ? kept : new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo> getServiceTemplatesForFamily(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext getTemplateContext(oracle.sysman.emInternalSDK.cfw.core.executable.Executable exec) {
        oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate template = new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate((oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType) exec.getExecutableType());
        template.getConfiguration().serviceType = exec.getServiceType();
        return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext(template);
    }
    public void syncConfiguration(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) {}
    public void updateServiceTemplate(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) {}
}
