// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument; getEMObject answers what the host's scopes hold (AdfUtil.resolveVariable); getClientLocale answers the default locale (no request's locale is set here); getRequest answers the faces context's request (as 067's HaFabrBaseWizard reads it).
package oracle.sysman.emInternalSDK.fmw.provcommon.ui.util;

public class FmwProvCommonUIUtil {
    public FmwProvCommonUIUtil() {}
    public static void addErrorMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public static void addInfoMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public static void addWarningMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
    public static java.util.Locale getClientLocale() { return java.util.Locale.getDefault(); }
    public static java.lang.Object getEMObject(java.lang.String a0, boolean a1) { return oracle.sysman.emSDK.view.util.AdfUtil.resolveVariable(a0); }
    public static javax.servlet.http.HttpServletRequest getRequest() { return (javax.servlet.http.HttpServletRequest) javax.faces.context.FacesContext.getCurrentInstance().getExternalContext().getRequest(); }
    /** True for null, an empty string, collection, map or array. */
    public static boolean isNullOrEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
    public static void launchProcedure(java.lang.Object a0, boolean a1, oracle.sysman.emSDK.core.job.procedure.ui.InterviewParams params, java.util.Map<java.lang.String, java.lang.String> a3) {}
}
