// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; one it creates is a credential of type HostSSHCreds keeping the user and keys given as its USERNAME, SSH_PUB_KEY and SSH_PVT_KEY attributes (as 158's UnixLocalSession and 161's SiDiscoveryHostInputBean read them) and the privilege delegation type and run-as user as PDPTYPE and RUNAS (as HostCreds keeps them; the profile is not kept), and it does no other work.
package oracle.sysman.emSDK.core.sec.credstore.types.host;

public class HostSSHCreds extends oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword {
    public HostSSHCreds() {}
    public static oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds createHostSSHCreds(java.lang.String userName, java.lang.String pubKey, java.lang.String pvtKey) { return createHostSSHCreds(userName, pubKey, pvtKey, null, null, null); }
    public static oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds createHostSSHCreds(java.lang.String lRootSSHUser, java.lang.String lRootSSHPubKey, java.lang.String lRootSSHPvtKey, java.lang.String pdpType, java.lang.String runAs, java.lang.Object a5) {
        java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute> atts = new java.util.ArrayList<>();
        for (java.lang.String[] att : new java.lang.String[][] {{"USERNAME", lRootSSHUser}, {"SSH_PUB_KEY", lRootSSHPubKey}, {"SSH_PVT_KEY", lRootSSHPvtKey}, {"PDPTYPE", pdpType}, {"RUNAS", runAs}}) if (att[1] != null) atts.add(oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialAttribute(att[0], att[1]));
        return oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredential(null, "HostSSHCreds", atts);
    }
}
