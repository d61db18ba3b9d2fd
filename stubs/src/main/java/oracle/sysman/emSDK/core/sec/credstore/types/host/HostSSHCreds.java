// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore.types.host;

public class HostSSHCreds extends oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword {
    public HostSSHCreds() {}
    public static oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds createHostSSHCreds(java.lang.String userName, java.lang.String pubKey, java.lang.String pvtKey) { return new oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds(); }
    public static oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds createHostSSHCreds(java.lang.String lRootSSHUser, java.lang.String lRootSSHPubKey, java.lang.String lRootSSHPvtKey, java.lang.String a3, java.lang.String a4, java.lang.Object a5) { return new oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds(); }
}
