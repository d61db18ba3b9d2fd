// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; made from a template, it answers the template's id, name, service family, description and service type (no file shows a display name).
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class ServiceTemplateSummary {
    private oracle.sysman.emInternalSDK.cloud.xaas.template.Template template = new oracle.sysman.emInternalSDK.cloud.xaas.template.Template();
    public ServiceTemplateSummary() {}
    ServiceTemplateSummary(oracle.sysman.emInternalSDK.cloud.xaas.template.Template template) { this.template = template; }
    public java.lang.String getDescription() { return template.getDescription(); }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getGuid() { return template.getId(); }
    public java.lang.String getName() { return template.getName(); }
    public java.lang.String getServiceFamily() { return template.getServiceFamily(); }
    public java.lang.String getType() { return template.getServiceType(); }
}
