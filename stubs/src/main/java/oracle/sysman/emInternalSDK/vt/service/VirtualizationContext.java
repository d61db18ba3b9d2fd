// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service;

public class VirtualizationContext {
    public VirtualizationContext() {}
    public java.sql.Connection getConnection() { return null; }
    public static oracle.sysman.emInternalSDK.vt.service.VirtualizationContext getContext() { return new oracle.sysman.emInternalSDK.vt.service.VirtualizationContext(); }
    public java.lang.String getInvokingApplication() { return null; }
    public java.lang.Object getLocale() { return null; }
    public static void removeContext() {}
    public static void setContext(java.sql.Connection a0, java.lang.Object a1, java.lang.Object a2) {}
}
