// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.template;

public class ServiceTemplateOperation {
    public ServiceTemplateOperation() {}
    public java.lang.String getName() { return null; }
    public java.util.Set<java.lang.String> getRolesAdded() { return new java.util.HashSet<>(); }
    public java.util.Set<java.lang.String> getRolesRemoved() { return new java.util.HashSet<>(); }
    public java.lang.Object getServiceExecutable() { return null; }
    public java.lang.Object getTemplateGUID() { return null; }
    public java.util.Set getTemplatePropsAdded() { return new java.util.HashSet<>(); }
    public java.util.Set getTemplatePropsRemoved() { return new java.util.HashSet<>(); }
}
