// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch;

public class PatchContext {
    private java.sql.Connection connection;
    public PatchContext() {}
    public PatchContext(java.sql.Connection conn, java.lang.String emUser) { this.connection = conn; }
    public java.lang.Object getConnection() { return connection; }
}
