// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class ServiceTemplateSummary {
    public ServiceTemplateSummary() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getGuid() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getServiceFamily() { return null; }
    public java.lang.String getType() { return null; }
}
