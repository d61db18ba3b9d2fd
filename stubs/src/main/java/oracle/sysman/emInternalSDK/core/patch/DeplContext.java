// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch;

public class DeplContext {
    private java.lang.String userName;
    public DeplContext() {}
    public DeplContext(java.sql.Connection conn, java.lang.String userName) { this.userName = userName; }
    public java.lang.String getUserName() { return userName; }
}
