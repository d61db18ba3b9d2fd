// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.applicationModule;

public class SdkssaServiceTemplateAMImpl {
    public SdkssaServiceTemplateAMImpl() {}
    public void applyRoleNamesFilter(java.util.List<java.lang.String> rolesIncludeList, java.lang.Object a1) {}
    public void applyServiceTemplateFilter(oracle.sysman.emInternalSDK.ssa.pojo.service.ServiceTemplateFilterParam filterParam) {}
    public java.lang.Object getSdkssaRoles1() { return null; }
    public oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl getSdkssaServiceTemplates1() { return new oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl(); }
    public java.lang.Object getSdkssaServiceTemplates2() { return null; }
    public oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable getServiceExecutable(java.lang.String refGuid, java.lang.String refType, java.lang.String a2) { return null; }
    public boolean isVirtualTemplate(java.lang.String inputServiceTemplateGuid) { return false; }
}
