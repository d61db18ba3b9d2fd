// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class ServiceTemplateFilterParam {
    public ServiceTemplateFilterParam() {}
    public java.lang.String getServiceTemplateName() { return null; }
    public void setServiceTemplateFamilyType(java.lang.String a0) {}
    public void setServiceTemplateName(java.lang.String a0) {}
}
