// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.authz;

public class Connection {
    public Connection() {}
    public java.sql.CallableStatement prepareCall(java.lang.String a0) { return null; }
    public java.sql.PreparedStatement prepareStatement(java.lang.String listenerQuery) { return null; }
}
