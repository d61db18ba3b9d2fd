// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.app;

public class ExecutionContext {
    public ExecutionContext() {}
    public java.sql.Connection getConnection() { return null; }
    public java.util.TimeZone getDisplayTZ() { return null; }
    public java.lang.String getEMUser() { return null; }
    public java.util.Locale getLocale() { return null; }
    public void setLocale(java.lang.Object a0) {}
}
