// Stand-in for a class of the project's own package mos.patchauto.util (part 083) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.mos.patchauto.util;

public class CredentialUtil {
    public CredentialUtil() {}
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference createReferenceUsingCredGuid(java.lang.String a0) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static java.lang.String getCredNameFromReference(java.lang.String a0) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean setCredsSegmentBean(oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean m_credsSegmentBean, java.lang.String a1, oracle.sysman.emInternalSDK.core.patch.common.Target a2, java.util.Set<oracle.sysman.emInternalSDK.core.patch.common.Target> tgtList, boolean a4, java.lang.String a5, oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode a6) { return new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean(); }
    public static boolean validateCredential(oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer planDeployer, oracle.sysman.emInternalSDK.core.patch.common.Target t, oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo cred, java.lang.StringBuilder errorMsg) { return false; }
}
