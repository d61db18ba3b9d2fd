// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch;

public class DeplContext {
    public DeplContext() {}
    public DeplContext(java.sql.Connection conn, java.lang.String a1) {}
    public java.lang.String getUserName() { return null; }
}
