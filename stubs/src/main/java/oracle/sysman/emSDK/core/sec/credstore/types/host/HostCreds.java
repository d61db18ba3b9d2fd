// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; made from a list of attributes it keeps them (see EMCredential), and does no other work.
package oracle.sysman.emSDK.core.sec.credstore.types.host;

public class HostCreds extends oracle.sysman.emSDK.core.sec.credstore.EMCredential {
    public HostCreds() {}
    public HostCreds(java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute> attr) {
        for (oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute a : attr) setAttributeValue(a.getAttributeName(), a.getAttributeValue() == null ? null : a.getAttributeValue().toCharArray());
    }
    public static oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds createHostCreds(java.lang.String userName, java.lang.String password) { return new oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds(); }
    public static oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds createHostCreds(java.lang.String userName, java.lang.String password, java.lang.String pdpType, java.lang.String runAs, java.lang.String profile) { return new oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds(); }
    public java.lang.String getPrivtype() { return null; }
    public java.lang.Object getUsername() { return null; }
}
