// Stand-in for a class of the project's own package vi.service.util (part 251) that is not in this source tree: it holds only the members this code uses; isEmptyString tests its argument, checkHasPrivilege hands on to the PrivilegeManager's hasActionPrivEx for the context's site (a PrivilegeException where the repository says the security context's user (getEMUser) lacks the action's privilege), validateViContext refuses a context that is not set, executeQueryAndFetchList runs its query with the IN list bound in blocks (259's SqlHelper) and answers the first column's values, logAndHandleBackendError hands the back-end error on as a ViServiceException with its code and message, the error's own message filling the message's last ("Cause") placeholder, initNimbulaResourceManager makes 251's NimbulaResourceManager for the context's site and credential, and the add/edit/get/list/delete/discover members hand on to it (a failure as a ViServiceException, code 10001 as 251's managers give a back-end call's), checkSwlibConfigured asks the software library for writeable storage (as 209's SsaSwlibManager), validateAndGetNimbulaBasicCreds answers the context's own site credential or else the site's, getPreferredCredentialInfo the credential preferred for the site in the credential store, getCredentialsFromGuid the credential kept under a GUID, getCredentialsFromTargetConnectionPool the site's preferred Nimbula admin credential (null for none; 250's ViNimbulatenancymanagementUtil look-ups) and validateNimbulaCredentials whether there is one, getTargetProperty and getSiteTargetNameByChild (getSiteByMemberTarget) hand on to SdkViTargetUtil, getNimbulaOMSContext makes 243's OMS integration context for the context's site and the credential given, and isCloudAdmin and isTenantAdmin answer from the user's role the site gives (251's UserManager.getUser, as 250's CreateUserModelBean asks it).
package oracle.sysman.vi.service.util;

public class ViServiceUtil {
    public ViServiceUtil() {}
    /** Creates the resource the payload describes through the site's resource manager; a back-end failure is handed on as a ViServiceException. */
    public static <T> T addNimbulaResource(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String model, java.lang.String a2, java.lang.Class a3) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return backendCall(model, () -> (T) initNimbulaResourceManager(context).createResource(null, null, null, a3, a2)); }
    public static java.util.Map<java.lang.String, java.lang.String> buildImpersonationHeaderMap(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext viContext, java.lang.String vName) throws oracle.sysman.vi.service.ResourceHandlingException { return new java.util.HashMap<>(); }
    public static java.lang.String buildImpersonationUserName(java.lang.String name) { return null; }
    /** Refuses (PrivilegeException) where the security context's user (getEMUser) lacks the action's privilege on the context's site: the check 246's image command and 251's ViInfrastructureUtil run (PrivilegeManager.hasActionPrivEx). */
    public static void checkHasPrivilege(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction action) {
        oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManagerFactory.getInstance().getPrivilegeManager().hasActionPrivEx(action, context.getNimbulaSiteTarget().getName(),
            context.getNimbulaSiteTarget().getType(), oracle.sysman.emSDK.sec.authz.EMSecurityContext.getSecurityContext().getEMUser(), context.getConnection());
    }
    /** True when the software library has writeable storage (the check 209's SsaSwlibManager makes); false on any failure. */
    public static boolean checkSwlibConfigured() {
        try {
            oracle.sysman.emSDK.swlib.storage.StorageManager sm = oracle.sysman.emSDK.swlib.storage.StorageManagerFactory.getInstance().getStorageManager();
            return sm != null && sm.isWriteableStorageConfigured();
        } catch (java.lang.Exception e) {
            return false;
        }
    }
    public static void deleteNimbulaResource(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String model, java.lang.String imagelistName) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { backendCall(model, () -> { initNimbulaResourceManager(context).deleteResource(null, new java.net.URI(imagelistName), null, model); return null; }); }
    public static java.util.List<java.lang.String> discoverNimbulaResource(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String model, java.lang.String container) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return backendCall(model, () -> initNimbulaResourceManager(context).discoverResources(model, null, container == null ? null : new java.net.URI(container), null)); }
    public static <T> T editNimbulaResource(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String model, java.lang.String a2, java.lang.Class a3) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return backendCall(model, () -> (T) initNimbulaResourceManager(context).updateResource(null, null, null, a3, a2)); }
    public static java.util.Set<java.lang.String> executeQueryAndFetchList(java.sql.Connection conn, java.lang.String sql, java.util.List<java.lang.String> otherParamsList, java.util.List<java.lang.String> imagelists, int blockSize) throws java.lang.Exception {
        // the query with its IN list bound in blocks, as 259's SqlHelper runs it; the first column of each row
        java.util.Set<java.lang.String> values = new java.util.HashSet<>();
        java.sql.ResultSet rs = oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync.SqlHelper.splitAndExecuteQuery(conn, sql, otherParamsList, imagelists, blockSize);
        try (java.sql.Statement st = rs.getStatement(); java.sql.ResultSet r = rs) {
            while (r.next()) values.add(r.getString(1));
        }
        return values;
    }
    public static java.util.List getAllNimbulaResourcesForUser(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String a1, java.lang.Class a2) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> getAllTenantNames(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext viContext) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> getAllTenantNames(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext viContext, boolean eoib) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential getCredential(java.lang.String siteTargetName, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    /** The user name and password of the credential the store keeps under that GUID, for the site, as 250's ViNimbulatenancymanagementUtil reads them; null where it keeps none. */
    public static oracle.sysman.emInternalSDK.vi.service.common.ViCredential getCredentialsFromGuid(java.lang.Object siteTargetName, java.lang.String targetType, java.lang.String emCredentialGuid) throws java.sql.SQLException {
        try {
            return oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil.getCredentialsFromGuid(siteTargetName == null ? null : siteTargetName.toString(), targetType, emCredentialGuid);
        } catch (java.lang.Exception e) {
            return null;
        }
    }
    /** The site's credential kept in the credential store (see siteCredential); null where it keeps none. */
    public static oracle.sysman.emInternalSDK.vi.service.common.ViCredential getCredentialsFromTargetConnectionPool(java.lang.Object targetName, java.lang.Object targetType) {
        try {
            return siteCredential(targetName == null ? null : targetName.toString(), targetType == null ? null : targetType.toString());
        } catch (java.lang.Exception e) {
            return null;
        }
    }
    /** The user name and password of the named credential preferred for the site in its Nimbula admin credential set, as 250's ViNimbulatenancymanagementUtil reads them from the credential store; fails as that look-up does where the store keeps none. */
    private static oracle.sysman.emInternalSDK.vi.service.common.ViCredential siteCredential(java.lang.String siteName, java.lang.String siteType) throws java.lang.Exception {
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info = getPreferredCredentialInfo(siteName, siteType, oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type.Nimbula);
        if (info == null) throw new java.lang.Exception("No Preferred credential was found");
        return oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil.getCredentialsFromGuid(siteName, siteType, info.getCredentialGuid());
    }
    public static java.lang.String getErrorMessageFromException(java.lang.Exception e) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential getMonitoringCredential(java.sql.Connection a0, oracle.sysman.emSDK.core.target.ManageableEntity ilomME, java.lang.String a2) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredential(); }
    /** 243's OMS integration context for the context's site, its Nimbula web service and the credential given. */
    public static oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext getNimbulaOMSContext(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, oracle.sysman.emInternalSDK.vi.service.common.ViCredential credential) { return getNimbulaOMSContext(context, credential, 0, false); }
    /** The same, for that job step and command channel. */
    public static oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext getNimbulaOMSContext(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, oracle.sysman.emInternalSDK.vi.service.common.ViCredential credential, long jobStepId, boolean commandChannel) {
        oracle.sysman.emInternalSDK.vi.service.NimbulaSiteTarget site = context.getNimbulaSiteTarget();
        return oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext.createOMSIntegrationContext(site.getName(), site.getType(),
            oracle.sysman.vi.nimbulaintegration.pojo.NimbulaEndpointType.NIMBULA_WEB_SERVICE, credential.getUserName(),
            credential.getPassword() == null ? null : credential.getPassword().toCharArray(), jobStepId, commandChannel);
    }
    public static <T> T getNimbulaResource(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String model, java.lang.String imagelistName, java.lang.Class a3) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException { return backendCall(model, () -> (T) initNimbulaResourceManager(context).getResource(null, new java.net.URI(imagelistName), null, a3)); }
    public static java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission> getNimbulaResources(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String model, java.lang.String a2, java.util.Map<java.lang.String, java.lang.String> queryParams, java.lang.Class<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission> a4) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException {
        java.util.List<oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission> resources = new java.util.ArrayList<>();
        backendCall(model, () -> { initNimbulaResourceManager(context).listResources(null, a2 == null ? null : new java.net.URI(a2), queryParams, a4, resources, true); return null; });
        return resources;
    }
    /** The named credential preferred for the site in its admin credential set of that resource type (OVABDCredsAdmin for Ovabd, else NimbulaCredsAdmin), as 250's ViNimbulatenancymanagementUtil looks it up; null where the store keeps none. */
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo getPreferredCredentialInfo(java.lang.Object siteTargetName, java.lang.String a1, oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type a2) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo info = oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil.getPreferredCredentialInfo(siteTargetName == null ? null : siteTargetName.toString(),
            a2 == oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager.Type.Ovabd ? oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil.OVABD_ADMIN_CRED_SET_NAME : oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil.NIMBULA_ADMIN_CRED_SET_NAME);
        return info == null || info.getCredentialGuid() == null ? null : info;
    }
    public static java.util.List getServersBySite(java.lang.String targetName) { return new java.util.ArrayList<>(); }
    /** The site the member target belongs to, as SdkViTargetUtil.getSiteByMemberTarget finds it. */
    public static java.lang.String getSiteTargetNameByChild(java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException { return oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil.getSiteByMemberTarget(targetName, targetType); }
    /** The value of that property of the target of that name and type, as SdkViTargetUtil reads it. */
    public static java.lang.String getTargetProperty(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.sql.Connection conn) throws java.sql.SQLException { return oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil.getTargetProperty(a0, a1, a2, conn); }
    /** A resource manager for the context's site, signed in with the context's site credential where it has one (as 235's snapshot delete makes one). */
    public static oracle.sysman.vi.service.NimbulaResourceManager initNimbulaResourceManager(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext m_ctx) {
        oracle.sysman.emInternalSDK.vi.service.NimbulaSiteTarget site = m_ctx.getNimbulaSiteTarget();
        oracle.sysman.emInternalSDK.vi.service.common.ViCredential credential = m_ctx.getNimbulaSiteCredential();
        return new oracle.sysman.vi.service.NimbulaResourceManager(new oracle.sysman.emSDK.core.target.ManageableEntity(site.getType(), site.getName()),
            credential == null ? null : credential.getUserName(), credential == null ? null : credential.getPassword());
    }
    /** The same for the user of the context's site credential (the user 251's ViInfrastructureUtil asks about). */
    public static boolean isCloudAdmin(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context) { return isCloudAdmin(context, context.getNimbulaSiteCredential() == null ? null : context.getNimbulaSiteCredential().getUserName()); }
    /** Whether the site answers the user's role as the cloud administrator's (User.UserRoleType.CLOUD_ADMINISTRATOR). */
    public static boolean isCloudAdmin(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext viContext, java.lang.String userName) {
        return oracle.sysman.emInternalSDK.vi.service.tenancy.api.User.UserRoleType.CLOUD_ADMINISTRATOR.getName().equals(siteRole(viContext, userName));
    }
    /** The user's role as the site answers it: the live look-up 250's CreateUserModelBean makes (the UserManager's getUser); none where the site fails, as that bean then takes the user for no admin. */
    private static java.lang.String siteRole(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext viContext, java.lang.String userName) {
        try {
            return oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory.getInstance().getUserManager().getUser(viContext, userName).getRole();
        } catch (oracle.sysman.emInternalSDK.vi.service.ViServiceException e) {
            return null;
        }
    }
    public static boolean isCloudMonitor(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext viContext, java.lang.String a1) { return false; }
    public static boolean isCloudTenantUser(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext viContext, java.lang.String userName) { return false; }
    /** True for null or a string without characters. */
    public static boolean isEmptyString(java.lang.String value) { return value == null || value.isEmpty(); }
    /** Whether the site answers the user's role as a tenant's admin role ("/<tenant>/admin", as 251's UserManagerImpl names it). */
    public static boolean isTenantAdmin(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext viContext, java.lang.String userName) {
        java.lang.String role = siteRole(viContext, userName);
        return role != null && role.endsWith("/admin");
    }
    public static java.util.List listNimbulaResource(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, java.lang.String model, java.lang.String container, java.lang.Class a3) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException {
        java.util.List resources = new java.util.ArrayList<>();
        backendCall(model, () -> { initNimbulaResourceManager(context).listResources(null, container == null ? null : new java.net.URI(container), null, a3, resources, true); return null; });
        return resources;
    }
    /** The message's parameters with the error's own message after them: the callers' messages end in a "Cause" placeholder one past the parameters they give. */
    private static java.lang.Object[] withCause(java.lang.Object[] a3, java.lang.Exception e) {
        java.lang.Object[] params = java.util.Arrays.copyOf(a3 == null ? new java.lang.Object[0] : a3, a3 == null ? 1 : a3.length + 1);
        params[params.length - 1] = e.getMessage();
        return params;
    }
    public static void logAndHandleBackendError(java.lang.Exception e, int errorCode, java.lang.String a2, java.lang.Object[] a3) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException {
        throw e instanceof oracle.sysman.emInternalSDK.vi.service.ViServiceException ? (oracle.sysman.emInternalSDK.vi.service.ViServiceException) e
            : new oracle.sysman.emInternalSDK.vi.service.ViServiceException(errorCode, a2, withCause(a3, e), e);
    }
    /** Runs a call to the site's resource manager; a failure is handed on as a ViServiceException (code 10001, as 251's managers give a back-end call's). */
    private static <T> T backendCall(java.lang.String model, java.util.concurrent.Callable<T> call) throws oracle.sysman.emInternalSDK.vi.service.ViServiceException {
        try {
            return call.call();
        } catch (java.lang.Exception e) {
            logAndHandleBackendError(e, 10001, "Error while making integration layer call: {0}.", new java.lang.Object[] { model });
            return null;
        }
    }
    public static void setSwLibContext() {}
    /** The context's own site credential where it has a user name and password, else the site's credential kept in the credential store; a ViServiceException where there is neither. */
    public static oracle.sysman.emInternalSDK.vi.service.common.ViCredential validateAndGetNimbulaBasicCreds(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, oracle.sysman.emSDK.util.logging.Logger a1) {
        oracle.sysman.emInternalSDK.vi.service.common.ViCredential own = context.getNimbulaSiteCredential();
        if (own != null && !isEmptyString(own.getUserName()) && !isEmptyString(own.getPassword())) return own;
        try {
            return siteCredential(context.getNimbulaSiteTarget().getName(), context.getNimbulaSiteTarget().getType());
        } catch (java.lang.Exception e) {
            throw new oracle.sysman.emInternalSDK.vi.service.ViServiceException(0, e.getMessage(), null, e);
        }
    }
    /** True where the credential store keeps a credential for the site (getCredentialsFromTargetConnectionPool). */
    public static boolean validateNimbulaCredentials(java.lang.String targetName, java.lang.String targetType) { return getCredentialsFromTargetConnectionPool(targetName, targetType) != null; }
    /** Refuses a context that is not set, as 251's ImageListDeploymentManagerImpl does (EXCEPTION_CONTEXT_NOT_SET). */
    public static void validateViContext(oracle.sysman.emInternalSDK.vi.service.VirtualizationContext context, oracle.sysman.emSDK.util.logging.Logger a1) { if (context == null) throw oracle.sysman.emInternalSDK.vi.service.ViServiceException.EXCEPTION_CONTEXT_NOT_SET; }
}
