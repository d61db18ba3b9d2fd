// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getEMObject answers what the host's scopes hold under the name (AdfUtil.resolveVariable); the rest does no real work.
package oracle.sysman.emSDK.model.util;

public class EMObjectUtil {
    public EMObjectUtil() {}
    public static java.lang.Object getEMObject(java.lang.String a0) { return oracle.sysman.emSDK.view.util.AdfUtil.resolveVariable(a0); }
    public static java.lang.Object getEMObject(java.lang.String a0, boolean a1) { return oracle.sysman.emSDK.view.util.AdfUtil.resolveVariable(a0); }
    public static oracle.sysman.emSDK.pagemodel.PageTemplateModel getPageTemplateModel() { return new oracle.sysman.emSDK.pagemodel.PageTemplateModel(); }
}
