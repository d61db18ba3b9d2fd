// Stand-in for a class of the project's own package emas.mwc.common.model.util (part 001) that is not in this source tree: it holds only the members this code uses; getManageableEntity answers the target of that GUID that EntityManager keeps (null for none); getNamedCredentialsForCurrentUser answers the host credentials through 151's CredentialUtilities, and those of another credential type (OTD) those the credential store keeps for the target type asked, the current user's alone where asked; the rest does no real work.
package oracle.sysman.emas.mwc.common.model.util;

public class CommonUtil {
    public static final oracle.sysman.emas.mwc.common.model.util.VersionMap versionMap = new oracle.sysman.emas.mwc.common.model.util.VersionMap();
    public CommonUtil() {}
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential getHostCred(java.lang.String currentUser, java.lang.Object a1) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    public static java.lang.String getHostCredGuid(java.lang.String instanceOwner) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getHostCredReference(java.lang.String svcInstanceOwner) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static oracle.sysman.emSDK.core.target.ManageableEntity getManageableEntity(java.sql.Connection conn, java.lang.String agentGuid) throws java.sql.SQLException { return oracle.sysman.emSDK.core.target.EntityManager.registeredByGuid(agentGuid); }
    public static java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo> getNamedCredentialsForCurrentUser(java.lang.String a0, java.lang.String a1, boolean ownedCredsOnly) {
        if (a0 == null) return oracle.sysman.sdksmf.core.utils.CredentialUtilities.getNamedCredentialsForCurrentUser(ownedCredsOnly);
        java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo> creds = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getCredentialService().searchNamedCredentials("TARGETS", "", a1, a1, java.util.Collections.singletonList(a0), null);
        if (ownedCredsOnly) creds.removeIf(info -> !oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getEMUser().equals(info.getCredOwner()));
        return creds;
    }
    public static boolean isUpgradedPool(java.lang.String tname, java.sql.Connection conn) { return false; }
}
