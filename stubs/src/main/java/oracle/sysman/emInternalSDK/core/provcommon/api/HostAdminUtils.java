// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.api;

public class HostAdminUtils {
    public HostAdminUtils() {}
    public static int executeRemoteCommand(oracle.sysman.emSDK.emd.comm.EMDClient emdClient, java.lang.String username, java.lang.String password, java.lang.String command, java.lang.String[] commandParamsArr, java.lang.String commandToExecute, java.lang.String[] output) { return 0; }
    public static oracle.sysman.emSDK.emd.comm.EMDClient getEMDClient(java.lang.String host, oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return new oracle.sysman.emSDK.emd.comm.EMDClient(); }
}
