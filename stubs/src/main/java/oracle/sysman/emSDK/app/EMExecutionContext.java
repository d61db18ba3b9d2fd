// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.app;

public class EMExecutionContext {
    public EMExecutionContext() {}
    public static void clearExecutionContext() {}
    public java.sql.Connection getConnection() throws java.sql.SQLException { return null; }
    public java.util.TimeZone getDisplayTZ() { return null; }
    public java.lang.String getEMUser() { return null; }
    public static oracle.sysman.emSDK.app.EMExecutionContext getExecutionContext() { return new oracle.sysman.emSDK.app.EMExecutionContext(); }
    public java.util.Locale getLocale() { return null; }
    public static void setExecutionContext(oracle.sysman.emSDK.app.EMExecutionContext m_executionContext) {}
    public void setLocale(java.util.Locale a0) {}
}
