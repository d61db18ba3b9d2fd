// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec;

public class AmObject {
    public AmObject() {}
    public static java.lang.String getAMLibrary(java.lang.String a0, java.lang.Object a1) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getCredRef(java.lang.String rcvcredsGuid) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static java.lang.String getProtocolForDBLowerThan19(java.lang.String protocol, java.lang.String raTlsMode) { return null; }
    public static java.lang.String getRAMode(java.lang.String a0, oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn) { return null; }
    public static java.lang.String getTrustedCert(java.lang.String basercvCatGuid) { return null; }
    public static java.lang.String getValidProtocol(java.lang.String raTlsMode, java.lang.String protocol, java.lang.String trustedCert) { return null; }
    public static java.lang.String getWalletAliasByProtocol(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String protocol) { return null; }
}
