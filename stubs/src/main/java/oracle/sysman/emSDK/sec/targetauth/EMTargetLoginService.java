// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.sec.targetauth;

public class EMTargetLoginService {
    public EMTargetLoginService() {}
    public void doTargetLogin(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference cred, oracle.sysman.emSDK.sec.targetauth.EMTargetInfo targetInfo) {}
    public void doTargetLogin(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference osmCredentials, oracle.sysman.emSDK.sec.targetauth.EMTargetInfo osmTargetInfo, java.util.HashMap a2, boolean a3, java.sql.Connection repConn) {}
    public void doTargetLogout(oracle.sysman.emSDK.sec.targetauth.EMTargetInfo osmTargetInfo) {}
    public java.lang.String getTargetUrl() { return null; }
}
