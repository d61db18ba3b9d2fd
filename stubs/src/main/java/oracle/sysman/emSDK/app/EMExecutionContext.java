// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.app;

public class EMExecutionContext {
    public EMExecutionContext() {}
    private static oracle.sysman.emSDK.app.EMExecutionContext s_context;
    public static void clearExecutionContext() { s_context = null; }
    public java.sql.Connection getConnection() throws java.sql.SQLException { return null; }
    public java.util.TimeZone getDisplayTZ() { return null; }
    public java.lang.String getEMUser() { return null; }
    public static oracle.sysman.emSDK.app.EMExecutionContext getExecutionContext() { return s_context != null ? s_context : new oracle.sysman.emSDK.app.EMExecutionContext(); }
    private java.util.Locale m_locale;
    public java.util.Locale getLocale() { return m_locale; }
    public static void setExecutionContext(oracle.sysman.emSDK.app.EMExecutionContext m_executionContext) { s_context = m_executionContext; }
    public void setLocale(java.util.Locale a0) { m_locale = a0; }
}
