// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.util.jdbc;

public class SharedFactory {
    public SharedFactory() {}
    public java.sql.Connection createConnection(java.lang.String connectDescriptor, oracle.sysman.emSDK.core.sec.credstore.EMCredential dbEmCredential, java.lang.Object a2, boolean a3) { return null; }
    public java.sql.Connection createConnection(java.lang.String connectDescriptor, java.util.Properties jdbcProp, boolean a2, java.lang.Object a3, boolean a4) { return null; }
}
