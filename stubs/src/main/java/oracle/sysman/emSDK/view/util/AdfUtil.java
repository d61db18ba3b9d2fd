// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; resolveVariable answers the page's inter-page message bean (the current InterPageMessageBean) for sdk_ipmbean, else what the host's scopes (ADFContext's maps: request, view, page flow, session) hold under the name, and null for a variable they hold nothing under; evaluateExpression resolves a #{…} expression the same way; pageFlowScope is ADFContext's page-flow scope; getClientLocale answers the default locale (no request's locale is set here); viewId is the view id of the current faces context's view root, findComponent the component of that id in it, facesContext the current faces context, externalContext its external context and servletRequest its request; showMessageDialog adds its message to the current faces context (for the component given, else the page) with the severity of its type (a confirmation as information), its texts given or read by their keys from the bundle named (nothing for no bundle named), as 260's UIUtils.showMessageDialog does; each of these answers null, or adds nothing, without a current faces context.
package oracle.sysman.emSDK.view.util;

public class AdfUtil {
    public AdfUtil() {}
    public static void addPartialTarget(java.lang.Object a0) {}
    public static void addScript(java.lang.String a0) {}
    public static oracle.sysman.emSDK.view.util.Application application() { return new oracle.sysman.emSDK.view.util.Application(); }
    public static void cancelFromDialog() {}
    public static javax.el.ELContext elContext() { return null; }
    /** Resolves "#{path}" as resolveVariable does; a null for a primitive type reads as false or 0, as EL coerces it. */
    public static java.lang.Object evaluateExpression(java.lang.String a0, java.lang.Class a1) {
        java.lang.String path = a0 == null ? null : a0.trim();
        if (path != null && path.startsWith("#{") && path.endsWith("}")) path = path.substring(2, path.length() - 1).trim();
        java.lang.Object v = resolveVariable(path);
        if (v != null || a1 == null || !a1.isPrimitive()) return v;
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(a1, 1), 0);
    }
    public static oracle.sysman.emSDK.view.util.ExternalContext externalContext() { return new oracle.sysman.emSDK.view.util.ExternalContext(); }
    public static javax.faces.context.FacesContext facesContext() { return javax.faces.context.FacesContext.getCurrentInstance(); }
    @SuppressWarnings("unchecked")
    public static <T> T findComponent(java.lang.String a0) { javax.faces.context.FacesContext f = facesContext(); return f == null || f.getViewRoot() == null ? null : (T) f.getViewRoot().findComponent(a0); }
    public static java.util.Locale getClientLocale() { return java.util.Locale.getDefault(); }
    public static java.lang.Object invokeEL(java.lang.String a0) { return null; }
    public static void invokeEL(java.lang.String expr, java.lang.Class[] paramTypes, java.lang.Object[] eventType) {}
    public static void launchDialog(javax.faces.component.UIComponent component, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> parameters, int a3, int a4) {}
    public static javax.el.MethodExpression methodExpression(java.lang.String actionExpr) { return null; }
    public static javax.el.MethodExpression methodExpression(java.lang.String actionListenerExpr, java.lang.Class[] a1) { return null; }
    public static javax.faces.event.MethodExpressionActionListener methodExpressionActionListener(java.lang.String actionListenerExpr) { return null; }
    public static java.util.Map<java.lang.String, java.lang.Object> pageFlowScope() { return oracle.adf.share.ADFContext.scope("pageFlowScope"); }
    public static void passMessage(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a0, java.lang.String a1, java.lang.String a2) {}
    public static void passMessage(java.lang.Object a0, java.lang.String message, java.lang.String a2, boolean a3) {}
    private static final java.lang.String[] SCOPES = {"requestScope", "viewScope", "pageFlowScope", "sessionScope"};
    /** "scope.name.property…" from that scope of the host, a bare name from the first scope holding it; maps are read by key, beans by getter. */
    public static java.lang.Object resolveVariable(java.lang.String a0) {
        if ("sdk_ipmbean".equals(a0)) return oracle.sysman.emSDK.pagemodel.InterPageMessageBean.getCurrentInstance();
        if (a0 == null || a0.isEmpty()) return null;
        java.lang.String[] path = a0.split("\\.");
        java.lang.Object v = null;
        int i = 1;
        if (java.util.Arrays.asList(SCOPES).contains(path[0])) {
            v = oracle.adf.share.ADFContext.scope(path[0]);
        } else {
            for (java.lang.String s : SCOPES) {
                if ((v = oracle.adf.share.ADFContext.scope(s).get(path[0])) != null) break;
            }
        }
        for (; v != null && i < path.length; i++) v = property(v, path[i]);
        return v;
    }
    private static java.lang.Object property(java.lang.Object bean, java.lang.String name) {
        if (bean instanceof java.util.Map) return ((java.util.Map<?, ?>) bean).get(name);
        try {
            for (java.beans.PropertyDescriptor pd : java.beans.Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
                if (pd.getName().equals(name) && pd.getReadMethod() != null) return pd.getReadMethod().invoke(bean);
            }
            return null;
        } catch (java.beans.IntrospectionException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + name + " of " + bean.getClass().getName(), e);
        }
    }
    public static void returnFromDialog(java.lang.String a0, java.util.Map<java.lang.Object, java.lang.Object> parameters) {}
    public static javax.servlet.ServletRequest servletRequest() { javax.faces.context.FacesContext f = facesContext(); return f == null ? null : (javax.servlet.ServletRequest) f.getExternalContext().getRequest(); }
    /** (type, summary, detail) */
    public static void showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE type, java.lang.String summary, java.lang.String detail) { addMessage(null, type, summary, detail); }
    /** (type, summary, detail, inline), (type, bundle, summary key, detail key) or (component, type, summary, detail) */
    public static void showMessageDialog(java.lang.Object a0, java.lang.Object msg, java.lang.Object a2, java.lang.Object a3) {
        if (msg instanceof oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE) addMessage(a0, msg, a2, a3);
        else if (a3 instanceof java.lang.Boolean) addMessage(null, a0, msg, a2);
        else addBundleMessage(null, a0, msg, a2, a3);
    }
    /** (type, summary, detail, inline, inline component), (type, bundle, summary key, detail key, inline) or (component, type, bundle, summary key, detail key) */
    public static void showMessageDialog(java.io.Serializable a0, java.lang.Object lMsg, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) {
        if (lMsg instanceof oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE) addBundleMessage(a0, lMsg, a2, a3, a4);
        else if (a4 instanceof java.lang.Boolean) addBundleMessage(null, a0, lMsg, a2, a3);
        else addMessage(null, a0, lMsg, a2);
    }
    /** (type, bundle, summary key, detail key, inline, inline component) or (component, type, summary, detail, inline, inline component) */
    public static void showMessageDialog(oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a0, java.io.Serializable a1, java.lang.String a2, java.lang.String a3, boolean a4, java.lang.String a5) {
        if (a1 instanceof oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE) addMessage(a0, a1, a2, a3);
        else addBundleMessage(null, a0, a1, a2, a3);
    }
    public static void showMessageDialog(java.lang.Object componentId, oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE type, java.lang.String bundle, java.lang.String summaryKey, java.lang.String detailKey, boolean a5, java.lang.String a6) { addBundleMessage(componentId, type, bundle, summaryKey, detailKey); }
    /** The texts of those keys in the bundle (given by name or as the bundle; "" for a null key); no bundle named adds nothing, as 260's UIUtils reads them. */
    private static void addBundleMessage(java.lang.Object componentId, java.lang.Object type, java.lang.Object bundle, java.lang.Object summaryKey, java.lang.Object detailKey) {
        if (bundle == null || bundle.toString().trim().isEmpty()) return;
        java.util.ResourceBundle rb = bundle instanceof java.util.ResourceBundle ? (java.util.ResourceBundle) bundle : java.util.ResourceBundle.getBundle(bundle.toString(), getClientLocale());
        addMessage(componentId, type, summaryKey == null ? "" : rb.getString(summaryKey.toString()), detailKey == null ? "" : rb.getString(detailKey.toString()));
    }
    private static void addMessage(java.lang.Object componentId, java.lang.Object type, java.lang.Object summary, java.lang.Object detail) {
        javax.faces.context.FacesContext f = facesContext();
        if (f == null) return;
        javax.faces.application.FacesMessage.Severity severity = type == MESSAGE_TYPE.ERROR ? javax.faces.application.FacesMessage.SEVERITY_ERROR
            : type == MESSAGE_TYPE.WARNING ? javax.faces.application.FacesMessage.SEVERITY_WARN
            : type == MESSAGE_TYPE.FATAL ? javax.faces.application.FacesMessage.SEVERITY_FATAL : javax.faces.application.FacesMessage.SEVERITY_INFO;
        f.addMessage(componentId == null ? null : componentId.toString(), new javax.faces.application.FacesMessage(severity, summary == null ? null : summary.toString(), detail == null ? null : detail.toString()));
    }
    public static javax.el.ValueExpression valueExpression(java.lang.String a0, java.lang.Class a1) { return null; }
    public static java.lang.String viewId() { javax.faces.context.FacesContext f = javax.faces.context.FacesContext.getCurrentInstance(); return f == null || f.getViewRoot() == null ? null : f.getViewRoot().getViewId(); }
    public static oracle.sysman.emSDK.view.util.AdfUtil viewRoot() { return new oracle.sysman.emSDK.view.util.AdfUtil(); }
    public enum MESSAGE_TYPE {
        CONFIRMATION, ERROR, FATAL, INFORMATION, WARNING;
    }
}
