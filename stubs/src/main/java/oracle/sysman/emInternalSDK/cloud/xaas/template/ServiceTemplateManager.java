// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class ServiceTemplateManager {
    public ServiceTemplateManager() {}
    public static int createServiceTemplate(oracle.sysman.emInternalSDK.cloud.xaas.template.Template template) { return 0; }
    public static int deleteServiceTemplate(java.lang.String templateId) { return 0; }
    public static int deleteServiceTemplate(java.lang.String templateName, java.lang.String familyName) { return 0; }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary> getAllServiceTemplates(java.lang.String a0) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.sdkImpl.cloud.xaas.template.ServiceTemplateMetadata getCfwMetadata(java.lang.String canonicalLink, java.lang.String serviceFamily, java.lang.String serviceType) { return new oracle.sysman.sdkImpl.cloud.xaas.template.ServiceTemplateMetadata(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.template.Template getServiceTemplate(java.lang.String a0) { return new oracle.sysman.emInternalSDK.cloud.xaas.template.Template(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.template.Template getServiceTemplate(java.lang.String templateName, java.lang.String familyName) { return new oracle.sysman.emInternalSDK.cloud.xaas.template.Template(); }
    public static void loadConfigurations(oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData metadata) {}
    public static int renameServiceTemplate(java.lang.String oldName, java.lang.String newName, java.lang.String serviceFamily) { return 0; }
    public static int updateServiceTemplate(oracle.sysman.emInternalSDK.cloud.xaas.template.Template template) { return 0; }
}
