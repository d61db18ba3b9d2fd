// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; resolveVariable answers the page's inter-page message bean (the current InterPageMessageBean) for sdk_ipmbean, and null for a variable the page holds nothing under; pageFlowScope is one map per thread (as a request's page flow has one) that keeps what is put in it; getClientLocale answers this machine's default locale (no browser here).
package oracle.sysman.emSDK.view.util;

public class AdfUtil {
    public AdfUtil() {}
    public static void addPartialTarget(java.lang.Object a0) {}
    public static void addScript(java.lang.String a0) {}
    public static oracle.sysman.emSDK.view.util.Application application() { return new oracle.sysman.emSDK.view.util.Application(); }
    public static void cancelFromDialog() {}
    public static javax.el.ELContext elContext() { return null; }
    public static java.lang.Object evaluateExpression(java.lang.String a0, java.lang.Class a1) { return null; }
    public static oracle.sysman.emSDK.view.util.ExternalContext externalContext() { return new oracle.sysman.emSDK.view.util.ExternalContext(); }
    public static javax.faces.context.FacesContext facesContext() { return null; }
    public static <T> T findComponent(java.lang.String a0) { return null; }
    public static java.util.Locale getClientLocale() { return java.util.Locale.getDefault(); }
    public static java.lang.Object invokeEL(java.lang.String a0) { return null; }
    public static void invokeEL(java.lang.String expr, java.lang.Class[] paramTypes, java.lang.Object[] eventType) {}
    public static void launchDialog(javax.faces.component.UIComponent component, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> parameters, int a3, int a4) {}
    public static javax.el.MethodExpression methodExpression(java.lang.String actionExpr) { return null; }
    public static javax.el.MethodExpression methodExpression(java.lang.String actionListenerExpr, java.lang.Class[] a1) { return null; }
    public static javax.faces.event.MethodExpressionActionListener methodExpressionActionListener(java.lang.String actionListenerExpr) { return null; }
    private static final java.lang.ThreadLocal<java.util.Map<java.lang.String, java.lang.Object>> PAGE_FLOW_SCOPE =
        java.lang.ThreadLocal.withInitial(java.util.HashMap::new);
    public static java.util.Map<java.lang.String, java.lang.Object> pageFlowScope() { return PAGE_FLOW_SCOPE.get(); }
    public static void passMessage(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a0, java.lang.String a1, java.lang.String a2) {}
    public static void passMessage(java.lang.Object a0, java.lang.String message, java.lang.String a2, boolean a3) {}
    public static java.lang.Object resolveVariable(java.lang.String a0) { return "sdk_ipmbean".equals(a0) ? oracle.sysman.emSDK.pagemodel.InterPageMessageBean.getCurrentInstance() : null; }
    public static void returnFromDialog(java.lang.String a0, java.util.Map<java.lang.Object, java.lang.Object> parameters) {}
    public static javax.servlet.ServletRequest servletRequest() { return null; }
    public static void showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a0, java.lang.String a1, java.lang.String a2) {}
    public static void showMessageDialog(java.lang.Object a0, java.lang.Object msg, java.lang.Object a2, java.lang.Object a3) {}
    public static void showMessageDialog(java.io.Serializable a0, java.lang.Object lMsg, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) {}
    public static void showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a0, java.io.Serializable a1, java.lang.String a2, java.lang.String a3, boolean a4, java.lang.String a5) {}
    public static void showMessageDialog(java.lang.Object a0, oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a1, java.lang.String a2, java.lang.String summaryKey, java.lang.String detailKey, boolean a5, java.lang.String a6) {}
    public static javax.el.ValueExpression valueExpression(java.lang.String a0, java.lang.Class a1) { return null; }
    public static java.lang.String viewId() { return null; }
    public static oracle.sysman.emSDK.view.util.AdfUtil viewRoot() { return new oracle.sysman.emSDK.view.util.AdfUtil(); }
    public enum MESSAGE_TYPE {
        CONFIRMATION, ERROR, FATAL, INFORMATION, WARNING;
    }
}
