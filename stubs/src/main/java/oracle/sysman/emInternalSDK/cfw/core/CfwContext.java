// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; setContext keeps the thread's context (connection, locale, user), getContext answers it, removeContext drops it.
package oracle.sysman.emInternalSDK.cfw.core;

public class CfwContext extends oracle.sysman.emInternalSDK.cfw.core.Context {
    public CfwContext() {}
    private static final java.lang.ThreadLocal<oracle.sysman.emInternalSDK.cfw.core.CfwContext> CURRENT = new java.lang.ThreadLocal<>();
    /** The thread's context as last set; an empty one where none is set. */
    public static oracle.sysman.emInternalSDK.cfw.core.CfwContext getContext() { return isContextSet() ? CURRENT.get() : new oracle.sysman.emInternalSDK.cfw.core.CfwContext(); }
    public static boolean isContextSet() { return CURRENT.get() != null; }
    public static void removeContext() { CURRENT.remove(); }
    public static void setContext(java.sql.Connection conn, java.util.Locale locale, java.lang.String userName) {
        oracle.sysman.emInternalSDK.cfw.core.CfwContext ctx = new oracle.sysman.emInternalSDK.cfw.core.CfwContext();
        ctx.m_connection = conn;
        ctx.m_locale = locale;
        ctx.m_userName = userName;
        CURRENT.set(ctx);
    }
}
