// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.util;

public class PatchVerify {
    public PatchVerify() {}
    public static oracle.sysman.emSDK.emd.comm.RemoteOperationResult remoteOp(java.util.Locale locale, oracle.sysman.emSDK.emd.comm.EMDClient client, java.lang.String username, java.lang.String password, java.lang.String command, java.lang.String[] args, java.lang.String stdin) { return new oracle.sysman.emSDK.emd.comm.RemoteOperationResult(); }
}
