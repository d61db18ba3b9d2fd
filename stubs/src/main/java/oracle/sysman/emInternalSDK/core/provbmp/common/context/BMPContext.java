// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; setContext sets the current thread's context (its locale kept), getContext answers it (null when none is set) and removeContext clears it.
package oracle.sysman.emInternalSDK.core.provbmp.common.context;

public class BMPContext {
    private static final java.lang.ThreadLocal<oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext> CONTEXT = new java.lang.ThreadLocal<>();
    private java.util.Locale locale;
    public BMPContext() {}
    public static oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext getContext() { return CONTEXT.get(); }
    public java.lang.Object getLocale() { return locale; }
    public static void removeContext() { CONTEXT.remove(); }
    public static void setContext(java.sql.Connection a0, java.util.Locale locale, java.lang.String a2) {
        oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext context = new oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext();
        context.locale = locale;
        CONTEXT.set(context);
    }
}
