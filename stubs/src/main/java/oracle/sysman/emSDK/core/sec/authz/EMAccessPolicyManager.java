// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; updatePolicies with a connection keeps the policies given as those of the object (security class and GUID) given, which getPoliciesForObject answers (none for an object given none); the rest does no real work.
package oracle.sysman.emSDK.core.sec.authz;

public class EMAccessPolicyManager {
    private static final java.util.Map<java.util.List<java.lang.String>, oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[]> POLICIES = new java.util.concurrent.ConcurrentHashMap<>();
    public EMAccessPolicyManager() {}
    public static java.util.List<oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy> getAllPoliciesForGrantee(java.lang.String grantee) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] getPoliciesForObject(java.lang.String securityCls, java.lang.String guid) { return POLICIES.getOrDefault(java.util.Arrays.asList(securityCls, guid), new oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[0]).clone(); }
    public static void updatePolicies(java.lang.String a0, java.lang.String credentialGUID, oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] a2) {}
    public static void updatePolicies(java.lang.String securityCls, java.lang.String guid, java.sql.Connection conn, oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] policies) { POLICIES.put(java.util.Arrays.asList(securityCls, guid), policies.clone()); }
}
