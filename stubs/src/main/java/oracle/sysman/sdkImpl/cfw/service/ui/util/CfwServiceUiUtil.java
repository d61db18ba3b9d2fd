// Stand-in for a class of the project's own package sdkImpl.cfw.service.ui.util (part 124) that is not in this source tree: it holds only the members this code uses; its emptiness checks test their argument, and its inter-page parameters are put into and read from the current InterPageMessageBean's map, as 001's MWCPoolTargetMenuHandler.setIpmBeanParam does; resolveExpression answers what the host's scopes hold under the expression (AdfUtil.evaluateExpression), null where they hold nothing; getUserPortalHandler answers the tree's user-portal handler of the service family (MWAAS, DBAAS, NIMBULA_INFRASTRUCTURE).
package oracle.sysman.sdkImpl.cfw.service.ui.util;

public class CfwServiceUiUtil {
    public CfwServiceUiUtil() {}
    public static <T> T findComponentInRoot(java.lang.String a0) { return null; }
    public static java.lang.Object getIpmBeanParam(java.lang.String a0) { return oracle.sysman.emSDK.pagemodel.InterPageMessageBean.getCurrentInstance().getParams().get(a0); }
    public static java.lang.Object getMethodExpression(java.lang.String methodName, java.lang.Class[] a1) { return null; }
    public static java.util.List<oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderType> getResourceProviderTypes(boolean a0, boolean a1) { return new java.util.ArrayList<>(); }
    public static java.lang.String getResourceString(java.lang.Object a0) { return null; }
    public static java.lang.String getResourceString(java.lang.String a0, java.lang.Object a1) { return null; }
    public static java.lang.String getResourceString(java.lang.String a0, java.lang.Object action, java.lang.Object serviceInstance) { return null; }
    public static java.lang.String getResourceString(java.lang.String a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3) { return null; }
    public static oracle.sysman.emInternalSDK.cfw.core.userportal.handler.AbstractUserPortalHandler getUserPortalHandler(java.lang.String serviceFamily) {
        // The service families the tree names (008 MWAAS, 116 DBAAS, 233 NIMBULA_INFRASTRUCTURE) and the tree's handler for each.
        if ("MWAAS".equals(serviceFamily)) return new oracle.sysman.emas.mwc.ssa.uimodel.handler.MwcUserPortalHandler();
        if ("DBAAS".equals(serviceFamily)) return new oracle.sysman.ssa.dbaas.model.common.handler.SsaDbaasUserPortalHandler();
        if ("NIMBULA_INFRASTRUCTURE".equals(serviceFamily)) return new oracle.sysman.vi.iaasconsole.ui.ViIaasUserPortalHandler();
        return new oracle.sysman.emInternalSDK.cfw.core.userportal.handler.AbstractUserPortalHandler();
    }
    /** True for null, an empty string, collection, map or array. */
    public static boolean isEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
    public static void navigateFromPage(java.lang.String a0) {}
    public static java.lang.Object resolveExpression(java.lang.String a0) { return oracle.sysman.emSDK.view.util.AdfUtil.evaluateExpression(a0, java.lang.Object.class); }
    public static void setIpmBeanParam(java.util.Map<java.lang.String, java.lang.Object> paramMap) { oracle.sysman.emSDK.pagemodel.InterPageMessageBean.getCurrentInstance().getParams().putAll(paramMap); }
    public static void setIpmBeanParam(java.lang.String a0, java.lang.Object tf) { oracle.sysman.emSDK.pagemodel.InterPageMessageBean.getCurrentInstance().getParams().put(a0, tf); }
}
