// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the custom data put in its custom map and one current template (the one it is made with), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class ServiceTemplateContext {
    private final java.util.Map<java.lang.String, java.lang.Object> customMap = new java.util.HashMap<>();
    private final oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate currentTemplate;
    public ServiceTemplateContext() { this(new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate()); }
    ServiceTemplateContext(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate template) { currentTemplate = template; }
    public void addRoles(java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Role> rolesToBeAdded) {}
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate getCurrentTemplate() { return currentTemplate; }
    public java.util.Map<java.lang.String, java.lang.Object> getCustomMap() { return customMap; }
    public oracle.sysman.emInternalSDK.cfw.core.common.OperationContext getOperationContext() { return new oracle.sysman.emInternalSDK.cfw.core.common.OperationContext(); }
    public java.lang.Object getOrigExecutableCharacs() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> getOrigTemplateProperties() { return new java.util.ArrayList<>(); }
    public void removeRoles(java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Role> rolesToBeRemoved) {}
}
