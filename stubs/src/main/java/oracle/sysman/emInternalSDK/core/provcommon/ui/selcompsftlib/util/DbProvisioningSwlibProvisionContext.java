// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util;

public class DbProvisioningSwlibProvisionContext implements oracle.sysman.emSDK.swlib.context.ProvisionContext {
    public DbProvisioningSwlibProvisionContext() {}
    public DbProvisioningSwlibProvisionContext(java.sql.Connection repConn, java.lang.String a1) {}
}
