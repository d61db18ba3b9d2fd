// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate.param;

public class CfwServiceTemplateFilterParam {
    public CfwServiceTemplateFilterParam() {}
    public void setServiceFamily(java.lang.String a0) {}
    public void setShowFamily(boolean a0) {}
}
