// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a credential of type HostCreds: made from a list of attributes it keeps them (see EMCredential); one it creates keeps the user and password given as its HostUserName and HostPassword attributes (as 116's VerifyDBTargetUpInitializeDP and 020's ScaleOutClusterModel read them) and the privilege delegation type and run-as user as PDPTYPE and RUNAS (as 020 and 161 read them; no file shows the attribute of the profile, which it does not keep); user name, password and privilege type answer those attributes (NONE where no delegation type is kept, as 104's ProvCommonCredUtil tells an unprivileged one), and it does no other work.
package oracle.sysman.emSDK.core.sec.credstore.types.host;

public class HostCreds extends oracle.sysman.emSDK.core.sec.credstore.EMCredential {
    public HostCreds() {}
    public HostCreds(java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute> attr) {
        for (oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute a : attr) setAttributeValue(a.getAttributeName(), a.getAttributeValue() == null ? null : a.getAttributeValue().toCharArray());
    }
    public static oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds createHostCreds(java.lang.String userName, java.lang.String password) {
        oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds cred = new oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds();
        cred.keep("HostUserName", userName);
        cred.keep("HostPassword", password);
        return cred;
    }
    public static oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds createHostCreds(java.lang.String userName, java.lang.String password, java.lang.String pdpType, java.lang.String runAs, java.lang.String profile) {
        oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds cred = createHostCreds(userName, password);
        cred.keep("PDPTYPE", pdpType);
        cred.keep("RUNAS", runAs);
        return cred;
    }
    private void keep(java.lang.String name, java.lang.String value) { setAttributeValue(name, value == null ? null : value.toCharArray()); }
    public java.lang.String getCredTypeName() { return "HostCreds"; }
    public java.lang.String getPassword() { return new java.lang.String(getAttributeValue("HostPassword")); }
    public java.lang.String getPrivtype() { char[] type = getAttributeValue("PDPTYPE"); return type.length == 0 ? "NONE" : new java.lang.String(type); }
    public java.lang.Object getUsername() { return new java.lang.String(getAttributeValue("HostUserName")); }
}
