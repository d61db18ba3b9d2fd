// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is 203's SwlibProvisionContextImpl, keeping the repository connection and caller it is made with and answering them.
package oracle.sysman.emInternalSDK.core.patch.util;

public class ProvisionContextImpl extends oracle.sysman.ssa.cloud.model.service.SwlibProvisionContextImpl {
    public ProvisionContextImpl() { super(null, null); }
    public ProvisionContextImpl(java.sql.Connection conn, java.lang.String user) { super(conn, user); }
}
