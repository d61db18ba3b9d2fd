// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; setContext sets the current thread's context (connection, invoking application, locale), getContext answers it (null when none is set) and removeContext clears it.
package oracle.sysman.emInternalSDK.vt.service;

public class VirtualizationContext {
    private static final java.lang.ThreadLocal<oracle.sysman.emInternalSDK.vt.service.VirtualizationContext> CONTEXT = new java.lang.ThreadLocal<>();
    private java.sql.Connection connection;
    private java.lang.String invokingApplication;
    private java.lang.Object locale;
    public VirtualizationContext() {}
    public java.sql.Connection getConnection() { return connection; }
    public static oracle.sysman.emInternalSDK.vt.service.VirtualizationContext getContext() { return CONTEXT.get(); }
    public java.lang.String getInvokingApplication() { return invokingApplication; }
    public java.lang.Object getLocale() { return locale; }
    public static void removeContext() { CONTEXT.remove(); }
    public static void setContext(java.sql.Connection connection, java.lang.Object invokingApplication, java.lang.Object locale) {
        oracle.sysman.emInternalSDK.vt.service.VirtualizationContext context = new oracle.sysman.emInternalSDK.vt.service.VirtualizationContext();
        context.connection = connection;
        context.invokingApplication = invokingApplication == null ? null : invokingApplication.toString();
        context.locale = locale;
        CONTEXT.set(context);
    }
}
