// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core;

public class Context {
    public Context() {}
    public java.sql.Connection getConnection() { return null; }
    public java.util.Locale getLocale() { return null; }
    public java.lang.String getUserName() { return null; }
}
