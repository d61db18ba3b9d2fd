// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.aslm.swlib;

public class ServiceProvisionContext {
    public ServiceProvisionContext() {}
    public ServiceProvisionContext(java.sql.Connection conn) {}
}
