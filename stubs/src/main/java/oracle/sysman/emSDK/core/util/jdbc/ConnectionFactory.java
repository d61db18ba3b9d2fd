// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.util.jdbc;

public class ConnectionFactory {
    public ConnectionFactory() {}
    public static java.util.Properties createConnectionProperties(oracle.sysman.emSDK.core.sec.credstore.EMCredential dbEmCredential, java.lang.Object a1) throws java.sql.SQLException { return new java.util.Properties(); }
    public static oracle.sysman.emSDK.core.util.jdbc.SharedFactory getSharedFactory() { return new oracle.sysman.emSDK.core.util.jdbc.SharedFactory(); }
}
