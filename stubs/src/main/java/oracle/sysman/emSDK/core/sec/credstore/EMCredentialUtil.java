// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialUtil {
    public EMCredentialUtil() {}
    public static java.lang.String getCredOwner(java.lang.String credName) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialKey getEMCredentialKey(java.lang.String credGuid) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialKey(); }
}
