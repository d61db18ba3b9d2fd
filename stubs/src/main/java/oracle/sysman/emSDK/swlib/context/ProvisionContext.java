// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.context;

public interface ProvisionContext {
    default java.lang.String getCallerUsername() { return null; }
    default java.sql.Connection getRepositoryConnection() throws oracle.sysman.emSDK.swlib.context.ProvisionContextException { return null; }
    default void setCallerUsername(java.lang.String user) {}
    default void setRollbackOnly() {}
}
