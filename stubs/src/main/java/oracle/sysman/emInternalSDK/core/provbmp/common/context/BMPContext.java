// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.context;

public class BMPContext {
    public BMPContext() {}
    public static oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext getContext() { return new oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext(); }
    public java.lang.Object getLocale() { return null; }
    public static void removeContext() {}
    public static void setContext(java.sql.Connection a0, java.util.Locale locale, java.lang.String a2) {}
}
