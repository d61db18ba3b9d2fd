// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.authz;

public class EMAccessPolicyManager {
    public EMAccessPolicyManager() {}
    public static java.util.List<oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy> getAllPoliciesForGrantee(java.lang.String grantee) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] getPoliciesForObject(java.lang.String a0, java.lang.String guid) { return new oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[0]; }
    public static void updatePolicies(java.lang.String a0, java.lang.String credentialGUID, oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] a2) {}
    public static void updatePolicies(java.lang.String securityCls, java.lang.String guid, java.sql.Connection conn, oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] a3) {}
}
