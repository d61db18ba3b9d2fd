// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getEMCredentialKey answers the key of the named credential the credential store keeps under that GUID (see EMCredentialService), EMCredentialException for a GUID it does not keep; the rest does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialUtil {
    public EMCredentialUtil() {}
    public static java.lang.String getCredOwner(java.lang.String credName) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialKey getEMCredentialKey(java.lang.String credGuid) {
        java.lang.Object[] kept = oracle.sysman.emSDK.core.sec.credstore.EMCredentialService.namedCredentials.get(credGuid);
        if (kept == null) throw new oracle.sysman.emSDK.core.sec.credstore.EMCredentialException(oracle.sysman.emSDK.core.sec.credstore.EMCredentialException.ErrorCode.CredentialNotFound, "Credential not found: " + credGuid);
        return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialKey(((oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo) kept[0]).getCredOwner());
    }
}
