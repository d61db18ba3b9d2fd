// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.jobs.cred;

public class CredentialUtil {
    public CredentialUtil() {}
    public static void clearSecurityContext(oracle.sysman.emSDK.sec.authz.EMSecurityContext sc) {}
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getEMCredentialReferenceByGuid(oracle.sysman.emSDK.sec.authz.EMSecurityContext a0, java.lang.String guid) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static oracle.sysman.emSDK.sec.authz.EMSecurityContext getSecurityContext(java.lang.String emUser) { return new oracle.sysman.emSDK.sec.authz.EMSecurityContext(); }
}
