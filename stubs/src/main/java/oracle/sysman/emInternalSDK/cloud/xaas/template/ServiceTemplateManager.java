// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the templates it is given to create (one without an id is given a new one, as the platform gives a created template one; kept until deleted by id or by name and family), answers a kept template by id or by name and family (null for one it does not keep) and the summaries of those kept of a family (of all for none given); renames a kept template (1 for a name it does not keep or one taken in the family) and applies an update to the kept template of its id, else of its name and family (1 for none): the description given, the pools added and removed (by pool GUID) and the roles added and removed (by role name); the rest does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class ServiceTemplateManager {
    private static final java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.template.Template> s_templates = new java.util.concurrent.CopyOnWriteArrayList<>();
    public ServiceTemplateManager() {}
    public static int createServiceTemplate(oracle.sysman.emInternalSDK.cloud.xaas.template.Template template) { if (template.getId() == null) template.setId(java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase()); s_templates.add(template); return 0; }
    public static int deleteServiceTemplate(java.lang.String templateId) { s_templates.removeIf(t -> java.util.Objects.equals(templateId, t.getId())); return 0; }
    public static int deleteServiceTemplate(java.lang.String templateName, java.lang.String familyName) { s_templates.removeIf(t -> is(t, templateName, familyName)); return 0; }
    private static boolean is(oracle.sysman.emInternalSDK.cloud.xaas.template.Template template, java.lang.String templateName, java.lang.String familyName) { return java.util.Objects.equals(templateName, template.getName()) && java.util.Objects.equals(familyName, template.getServiceFamily()); }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary> getAllServiceTemplates(java.lang.String serviceFamily) {
        java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary> summaries = new java.util.ArrayList<>();
        for (oracle.sysman.emInternalSDK.cloud.xaas.template.Template template : s_templates) if (serviceFamily == null || serviceFamily.isEmpty() || serviceFamily.equals(template.getServiceFamily())) summaries.add(new oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary(template));
        return summaries;
    }
    public static oracle.sysman.sdkImpl.cloud.xaas.template.ServiceTemplateMetadata getCfwMetadata(java.lang.String canonicalLink, java.lang.String serviceFamily, java.lang.String serviceType) { return new oracle.sysman.sdkImpl.cloud.xaas.template.ServiceTemplateMetadata(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.template.Template getServiceTemplate(java.lang.String templateId) {
        for (oracle.sysman.emInternalSDK.cloud.xaas.template.Template template : s_templates) if (java.util.Objects.equals(templateId, template.getId())) return template;
        return null;
    }
    public static oracle.sysman.emInternalSDK.cloud.xaas.template.Template getServiceTemplate(java.lang.String templateName, java.lang.String familyName) {
        for (oracle.sysman.emInternalSDK.cloud.xaas.template.Template template : s_templates) if (is(template, templateName, familyName)) return template;
        return null;
    }
    public static void loadConfigurations(oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData metadata) {}
    public static int renameServiceTemplate(java.lang.String oldName, java.lang.String newName, java.lang.String serviceFamily) {
        oracle.sysman.emInternalSDK.cloud.xaas.template.Template template = getServiceTemplate(oldName, serviceFamily);
        if (template == null || getServiceTemplate(newName, serviceFamily) != null) return 1;
        template.setName(newName);
        return 0;
    }
    public static int updateServiceTemplate(oracle.sysman.emInternalSDK.cloud.xaas.template.Template template) {
        oracle.sysman.emInternalSDK.cloud.xaas.template.Template kept = template.getId() != null ? getServiceTemplate(template.getId()) : getServiceTemplate(template.getName(), template.getServiceFamily());
        if (kept == null) return 1;
        if (template.getDescription() != null) kept.setDescription(template.getDescription());
        java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool> pools = new java.util.ArrayList<>(kept.getPools());
        if (template.getPoolsRemoved() != null) for (oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool removed : template.getPoolsRemoved()) pools.removeIf(p -> java.util.Objects.equals(p.getPoolTargetGuid(), removed.getPoolTargetGuid()));
        if (template.getPoolsAdded() != null) pools.addAll(template.getPoolsAdded());
        kept.setPools(pools);
        java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Role> roles = new java.util.ArrayList<>(kept.getRoles());
        if (template.getRolesRemoved() != null) for (oracle.sysman.emInternalSDK.cloud.xaas.Role removed : template.getRolesRemoved()) roles.removeIf(r -> java.util.Objects.equals(r.getDisplayName().getDefault(), removed.getDisplayName().getDefault()));
        if (template.getRolesAdded() != null) roles.addAll(template.getRolesAdded());
        kept.setRoles(roles);
        return 0;
    }
}
