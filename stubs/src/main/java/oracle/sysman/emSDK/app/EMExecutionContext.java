// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the context, connection and locale set on it (without a locale it answers the default locale); its user is the user of the current security context.
package oracle.sysman.emSDK.app;

public class EMExecutionContext {
    public EMExecutionContext() {}
    private static oracle.sysman.emSDK.app.EMExecutionContext s_context;
    private static java.sql.Connection s_connection;
    public static void clearExecutionContext() { s_context = null; }
    public java.sql.Connection getConnection() throws java.sql.SQLException { return s_connection; }
    public java.util.TimeZone getDisplayTZ() { return null; }
    public java.lang.String getEMUser() { return oracle.sysman.emSDK.sec.authz.EMSecurityContext.getSecurityContext().getEMUser(); }
    public static oracle.sysman.emSDK.app.EMExecutionContext getExecutionContext() { return s_context != null ? s_context : new oracle.sysman.emSDK.app.EMExecutionContext(); }
    private java.util.Locale m_locale;
    public java.util.Locale getLocale() { return m_locale != null ? m_locale : java.util.Locale.getDefault(); }
    public static void setConnection(java.sql.Connection conn) { s_connection = conn; }
    public static void setExecutionContext(oracle.sysman.emSDK.app.EMExecutionContext m_executionContext) { s_context = m_executionContext; }
    public void setLocale(java.util.Locale locale) { m_locale = locale; }
}
