// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core;

public class CfwContext extends oracle.sysman.emInternalSDK.cfw.core.Context {
    public CfwContext() {}
    public static oracle.sysman.emInternalSDK.cfw.core.CfwContext getContext() { return new oracle.sysman.emInternalSDK.cfw.core.CfwContext(); }
    public static boolean isContextSet() { return false; }
    public static void removeContext() {}
    public static void setContext(java.sql.Connection conn, java.util.Locale a1, java.lang.String a2) {}
}
