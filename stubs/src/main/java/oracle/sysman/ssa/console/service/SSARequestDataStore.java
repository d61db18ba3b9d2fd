// Stand-in for a class of the project's own console part 211 that is not in this source tree: it holds only the members this code uses and does no real work, except getSSASetupTopLevelSwlibFolderURNString, which runs the query of 212's SSASwlibManager (the copy kept out of the build) on the execution context's connection, getParentOvmTargetNameGUID, which hands a zone on to 291's RequestDAO, getTimestamp, which hands on to 211's SSAModelUtil, and the current user's zones, networks and the IaaS request policy, read as 116's QueryEngine, RequestSubmissionUtil and 200's SsaSetupUtilDao read them.
package oracle.sysman.ssa.console.service;

public class SSARequestDataStore {
    public SSARequestDataStore() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig getAgentPushConfiguration(java.lang.String a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.EMAgentConfig(); }
    public static java.util.List<oracle.sysman.ssa.console.util.SSAVmSizeObject> getAllInstanceTypesFromVTSDK() { return new java.util.ArrayList<>(); }
    /** The zone's networks mapped to the current user's roles (names only, as kept in the role's network map). */
    public static java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> getLocalRestrictedNetworksForSsaUser(java.lang.String zoneName) { return getNetworksForSsaUser(zoneName, true, true); }
    /** The zone's networks, only those mapped to the current user's roles where networks are restricted. */
    public static java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> getNetworksForSsaUser(java.lang.String zoneName, boolean networkRestricted) { return getNetworksForSsaUser(zoneName, networkRestricted, false); }
    private static java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> getNetworksForSsaUser(java.lang.String zoneName, boolean networkRestricted, boolean local) {
        try {
            oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao dao = new oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao(oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection());
            java.util.List<java.lang.String> zones = java.util.Collections.singletonList(zoneName);
            if (!networkRestricted) return dao.fetchNetworksForGivenZones(zones);
            java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> nets = new java.util.ArrayList<>();
            for (java.lang.String role : getRolesOfCurrentUser()) nets.addAll(dao.fetchNetworksForGivenZonesAndRole(zones, role, local));
            return nets;
        } catch (java.lang.Exception ex) {
            throw new oracle.sysman.emSDK.app.exception.EMSystemException(oracle.sysman.emSDK.app.exception.MessageType.ERROR, null, null, ex);
        }
    }
    /** The current user's direct roles, as 116's QueryEngine reads a user's direct role. */
    private static java.util.List<java.lang.String> getRolesOfCurrentUser() throws java.sql.SQLException {
        java.util.List<java.lang.String> roles = new java.util.ArrayList<>();
        java.sql.PreparedStatement pstmt = null;
        java.sql.ResultSet rs = null;
        try {
            oracle.sysman.emSDK.app.EMExecutionContext ctx = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext();
            pstmt = ctx.getConnection().prepareStatement("select role_name from GC_USER_ROLES where user_name  = ? and is_direct_grant ='1' ");
            pstmt.setString(1, ctx.getEMUser());
            rs = pstmt.executeQuery();
            while (rs.next()) roles.add(rs.getString(1));
            return roles;
        } finally {
            oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.close(pstmt, rs);
        }
    }
    public static java.util.List<oracle.sysman.ssa.console.model.pojo.SsaNetworkBean> getNetworksForSsaUserForPool(java.lang.String poolName, java.lang.String a1, boolean a2) { return new java.util.ArrayList<>(); }
    /** The zone's manager (name, GUID), or null when it has none, as 291's RequestDAO reads it for a zone on the virtualization context's connection. */
    public static java.lang.String[] getParentOvmTargetNameGUID(java.lang.String tgtGUID) {
        try {
            return oracle.sysman.vt.service.request.impl.RequestDAO.getParentOvmTargetNameGUID(tgtGUID, oracle.sysman.vt.service.target.entity.TargetConstants.ORACLE_VM_ZONE);
        } catch (java.lang.Exception ex) {
            throw new oracle.sysman.emSDK.app.exception.EMSystemException(oracle.sysman.emSDK.app.exception.MessageType.ERROR, null, null, ex);
        }
    }
    public static java.lang.String getPoolNameFromGuestGuid(java.lang.String gvmTargetGuid) { return null; }
    public static java.lang.Object getSSAMyprefTgtSelecotrSql() { return null; }
    /** The IaaS request policy, as 116's RequestSubmissionUtil reads a request type's policy (agent push and clean-up off where "0", as 206's AssemblyRequest reads them), with 200's SsaSetupUtilDao's network restriction. */
    public static oracle.sysman.ssa.console.service.SSASetupRequestConfiguration getSSASetupRequestConfiguration() {
        oracle.sysman.ssa.console.service.SSASetupRequestConfiguration config = new oracle.sysman.ssa.console.service.SSASetupRequestConfiguration();
        java.sql.PreparedStatement pstmt = null;
        java.sql.ResultSet rs = null;
        try {
            java.sql.Connection conn = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
            pstmt = conn.prepareStatement(oracle.sysman.ssa.dbaas.model.dbprov.util.RequestSubmissionUtil.REQUEST_SETTINGS_QUERY_BY_TYPE);
            pstmt.setString(1, "IAAS");
            rs = pstmt.executeQuery();
            if (rs.next()) {
                config.setFutureReservationLength(rs.getString("FUTURE_RESERVATION_LENGTH"));
                config.setFutureReservationLengthUOM(rs.getString("FUTURE_RESERVATION_UOM"));
                config.setDefaultRetirementPeriod(rs.getString("DEFAULT_RETIREMENT_PERIOD"));
                config.setDefaultRetirementPeriodUOM(rs.getString("DEFAULT_RETIREMENT_UOM"));
                config.setSwlibTopLevelFolderURN(rs.getString("TOP_LEVEL_SWLIB_FOLDER_URN"));
                config.setInstallEMAgent(!"0".equals(rs.getString("ENABLE_AGENT_PUSH")));
                config.setDisableCleanUp(!"0".equals(rs.getString("DISABLE_CLEAN_UP")));
            }
            config.setNetworkRestriction(new oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao(conn).isNetworkRestriction());
            return config;
        } catch (java.lang.Exception ex) {
            throw new oracle.sysman.emSDK.app.exception.EMSystemException(oracle.sysman.emSDK.app.exception.MessageType.ERROR, null, null, ex);
        } finally {
            oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.close(pstmt, rs);
        }
    }
    /** The IaaS request policy, the same for every user. */
    public static oracle.sysman.ssa.console.service.SSASetupRequestConfiguration getSSASetupRequestConfigurationByUserName(java.lang.String a0) { return getSSASetupRequestConfiguration(); }
    /** The IaaS request policy's top-level software library folder URN ("" when none is set), as 212's SSASwlibManager reads it. */
    public static java.lang.String getSSASetupTopLevelSwlibFolderURNString() {
        java.sql.PreparedStatement pstmt = null;
        java.sql.ResultSet rs = null;
        try {
            java.sql.Connection conn = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
            pstmt = conn.prepareStatement("select TOP_LEVEL_SWLIB_FOLDER_URN from SSA_REQUEST_POLICY a, SSA_REQUEST_TYPES b where a.REQUEST_TYPE_ID=b.REQUEST_TYPE_ID and b.REQUEST_TYPE_NAME='IAAS'");
            rs = pstmt.executeQuery();
            return rs.next() ? rs.getString("TOP_LEVEL_SWLIB_FOLDER_URN") : "";
        } catch (java.lang.Exception ex) {
            throw new oracle.sysman.emSDK.app.exception.EMSystemException(oracle.sysman.emSDK.app.exception.MessageType.ERROR, null, null, ex);
        } finally {
            oracle.sysman.emSDK.core.util.jdbc.JDBCUtil.close(pstmt, rs);
        }
    }
    public static java.lang.String[] getTargetDetails(java.lang.String clonedServerTargetGuid) { return new java.lang.String[0]; }
    /** The start time moved on by that number of days, weeks, months or years, as 211's SSAModelUtil reckons it. */
    public static java.sql.Timestamp getTimestamp(java.sql.Timestamp startTime, int timeNumber, int timeUom) { return oracle.sysman.ssa.console.ui.util.SSAModelUtil.getTimestamp(startTime, timeNumber, timeUom); }
    public static oracle.sysman.ssa.console.service.SSAUserZone getZoneDetailsFromGuestGuid(java.lang.String gvmTargetGuid) { return null; }
    public static oracle.sysman.ssa.console.service.SSAUserZone getZoneDetailsFromGuid(java.lang.String a0) { return null; }
    /** The zones of the current user's direct roles, each once (by GUID), as 200's SsaSetupUtilDao reads a role's zones. */
    public static java.util.List<oracle.sysman.ssa.console.service.SSAUserZone> getZonesForSSAUser() {
        try {
            oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao dao = new oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao(oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection());
            java.util.Set<oracle.sysman.ssa.console.service.SSAUserZone> zones = new java.util.LinkedHashSet<>();
            for (java.lang.String role : getRolesOfCurrentUser()) zones.addAll(dao.fetchSSAZoneTargetsFromZoneNames(role));
            return new java.util.ArrayList<>(zones);
        } catch (java.lang.Exception ex) {
            throw new oracle.sysman.emSDK.app.exception.EMSystemException(oracle.sysman.emSDK.app.exception.MessageType.ERROR, null, null, ex);
        }
    }
    public static void insertUserQuotaUsage(java.lang.String userName, oracle.sysman.ssa.console.service.SSAUserQuota userQuota) {}
    public static boolean isSsaAdmin(java.lang.String currentUserName) { return false; }
    public static boolean quotaUsageExistsForUser(java.lang.String userName) { return false; }
    public static void updateUserQuotaUsage(java.lang.String userName, oracle.sysman.ssa.console.service.SSAUserQuota userQuota) {}
}
