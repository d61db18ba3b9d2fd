// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.adminmsg;

public class RegisterAdminMsgHandler {
    public RegisterAdminMsgHandler() {}
    public static void registerCallback(java.lang.String a0, oracle.sysman.ssa.cloudapi.servicedata.OPCServiceRefreshCallbackHandler opcSCbHandler) {}
}
