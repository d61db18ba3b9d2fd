// Stand-in for a class of the project's own package sdkImpl.core.aslm.swlib (part 126) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.aslm.swlib;

public class ServiceProvisionContext {
    public ServiceProvisionContext() {}
    public ServiceProvisionContext(java.sql.Connection conn) {}
}
