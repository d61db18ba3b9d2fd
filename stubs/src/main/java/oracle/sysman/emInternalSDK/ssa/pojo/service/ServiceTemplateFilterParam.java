// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class ServiceTemplateFilterParam {
    private java.lang.String serviceTemplateName;
    public ServiceTemplateFilterParam() {}
    public java.lang.String getServiceTemplateName() { return serviceTemplateName; }
    public void setServiceTemplateFamilyType(java.lang.String a0) {}
    public void setServiceTemplateName(java.lang.String serviceTemplateName) { this.serviceTemplateName = serviceTemplateName; }
}
