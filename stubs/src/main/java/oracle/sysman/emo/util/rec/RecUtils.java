// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument; getTargetHostName reads the target's host with 067 HaFabrWizardUtil's GET_TARGET_HOST query and getTargetGuidFromMgmtTargets its GUID with 067 HaFabrBaseWizard's GET_TARGET_GUID query on the connection given; getTargetVersionAndPlatform answers the target's Version property (null for the platform) and getDBProps the OracleHome, DBName, SID and MachineName properties of each target asked, one list per property, through the platform's TargetUtils.getTargetProperties; retrieveNamedCreds answers the reference of the named credential the credential store keeps for that name and owner (else the EM user given), null for one it does not keep; the rest does no real work.
package oracle.sysman.emo.util.rec;

public class RecUtils {
    public RecUtils() {}
    public static void checkForKerberos(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0, java.lang.String primName, java.lang.String primType) {}
    public static boolean connectOraclePublicCloud(oracle.sysman.emo.util.rec.HaOPCData m_opcData, java.lang.Object a1) throws java.io.IOException { return false; }
    public static java.lang.Object createAmDbTargetList(oracle.sysman.emSDK.core.job.procedure.configuration.Target target, oracle.sysman.emo.util.rec.am.AMDatabaseData data, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference amdbCredRef) { return null; }
    public static void deleteRaConfigInfo(java.sql.Connection repConn, java.lang.String a1) {}
    public static oracle.sysman.emo.util.rec.HaOPCData fetchOPCBackupCredentials() throws java.sql.SQLException, javax.xml.bind.JAXBException { return new oracle.sysman.emo.util.rec.HaOPCData(); }
    public static java.lang.String fetchPfileLocationFromMMV(java.lang.String channel) { return null; }
    public static java.lang.String generateProcedureName(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { return null; }
    public static java.lang.String getAbsoluteWalletLocation(java.lang.String tnsAdmin, java.lang.String dbSid, java.lang.String dbName, java.lang.String ohome, java.lang.String obase) { return null; }
    public static java.lang.String getAgentDBPluginHome(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.lang.Object a1) { return null; }
    public static java.lang.String getCredName(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference dbCredRef, java.lang.String a1) { return null; }
    public static java.lang.String getDBID(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference dbCredRef, oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn) { return null; }
    /** One list per property (OracleHome, DBName, SID, MachineName), each holding that property of each target asked (null where the repository holds none), read through the platform's TargetUtils.getTargetProperties. */
    public static java.util.List<java.util.List<java.lang.String>> getDBProps(java.sql.Connection repConn, java.util.List<java.lang.String> targetNames, java.util.List<java.lang.String> targetTypes) throws java.sql.SQLException {
        java.lang.String[] names = {"OracleHome", "DBName", "SID", "MachineName"};
        java.util.List<java.util.List<java.lang.String>> props = new java.util.ArrayList<>();
        for (java.lang.String name : names) props.add(new java.util.ArrayList<>());
        for (int i = 0; i < targetNames.size(); i++) {
            java.util.Map<java.lang.String, java.lang.String> target = oracle.sysman.emInternalSDK.db.TargetUtils.getTargetProperties(repConn, targetNames.get(i), targetTypes.get(i), names);
            for (int j = 0; j < names.length; j++) props.get(j).add(target.get(names[j]));
        }
        return props;
    }
    public static java.lang.String getExecutionUrl(java.lang.String a0, javax.servlet.http.HttpServletRequest servletRequest) { return null; }
    public static boolean getIsStandbyRegistrationToRCSupported(java.lang.String a0) { return false; }
    public static java.lang.String getMMVParameter(java.sql.Connection targetConn) { return null; }
    public static java.lang.String getMMVParameter(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference dbCredsRef) { return null; }
    public static java.lang.String getMOSProxy() { return null; }
    public static int getNextID(java.sql.Connection conn, java.lang.String a1) { return 0; }
    public static java.lang.String getOracleBase(java.sql.Connection repConn, java.lang.String host, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredsRef, java.lang.String a3, java.lang.String ohome) { return null; }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getPreferredCredential(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public static java.lang.String getPrimaryTargetGuid(java.sql.Connection repConn, java.lang.String a1) { return null; }
    public static oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration getProcedureConfiguration(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0, oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory factory, java.lang.String a2, java.lang.Object a3) { return new oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration(); }
    public static java.io.InputStream getRemoteFileInputStream(javax.servlet.http.HttpServletRequest servletRequest, java.lang.String hostName, java.lang.String fileLocation, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredsRef) { return null; }
    public static java.lang.String getTargetGuid(oracle.sysman.emSDK.core.util.jdbc.EMConnection m_repoConn, java.lang.String a1, java.lang.String a2) { return null; }
    /** The target's GUID, read on the connection given with 067's HaFabrBaseWizard.GET_TARGET_GUID query (null for no such target). */
    public static java.lang.String getTargetGuidFromMgmtTargets(java.sql.Connection repConn, java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException {
        try (java.sql.PreparedStatement stmt = repConn.prepareStatement(oracle.sysman.ha.fabr.ui.HaFabrBaseWizard.GET_TARGET_GUID)) {
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            try (java.sql.ResultSet rs = stmt.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
    /** The host of the target, read on the connection given with 067's GET_TARGET_HOST query (null for no such target). */
    public static java.lang.String getTargetHostName(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException {
        try (java.sql.PreparedStatement stmt = conn.prepareStatement(oracle.sysman.ha.fabr.ui.HaFabrWizardUtil.GET_TARGET_HOST)) {
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            try (java.sql.ResultSet rs = stmt.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }
    public static <T> T getTargetNameTargetTypeFromMgmtTargets(java.sql.Connection repConn, java.lang.Object a1) { return null; }
    /** The target's Version property (as 060's DbruSQLList reads it) and, as no file shows where the platform is read, null for the platform. */
    public static java.lang.String[] getTargetVersionAndPlatform(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.lang.String targetName, java.lang.String targetType) throws java.sql.SQLException {
        return new java.lang.String[] {oracle.sysman.emInternalSDK.db.TargetUtils.getTargetProperties(repConn, targetName, targetType, new java.lang.String[] {"Version"}).get("Version"), null};
    }
    public static java.lang.String getWalletLocation(java.sql.Connection repConn, java.lang.String hostName, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredsRef, java.lang.Object a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, boolean a7) { return null; }
    public static boolean isDbRegisteredinRC(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn, java.lang.Object a1, java.lang.Object a2, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference amdbCredRef, java.lang.Object a4) { return false; }
    /** True for null, an empty string, collection, map or array. */
    public static boolean isNullOrEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
    public static boolean isRAConfigured(java.lang.String mmvParameter) { return false; }
    public static java.util.Map<java.lang.String, java.lang.String> isRAConfigured(java.sql.Connection repConn, java.lang.String a1, java.lang.String a2, java.lang.String emUser) { return new java.util.HashMap<>(); }
    public static boolean isRCSConfiguredForRA(oracle.sysman.emSDK.core.util.jdbc.EMConnection m_repoConn, java.lang.String targetGuid, java.lang.String a2) { return false; }
    public static boolean isTargetAvailable(oracle.sysman.emSDK.core.util.jdbc.EMConnection m_repoConn, java.lang.String a1, java.lang.String a2, boolean a3) { return false; }
    /** The reference of the named credential the credential store keeps for that name and owner, null for one it does not keep. */
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference retrieveNamedCreds(java.lang.String namedCredName, java.lang.Object namedCredOwner) {
        oracle.sysman.emSDK.core.sec.credstore.EMCredentialService cs = oracle.sysman.emSDK.sec.authz.EMSecurityContext.getCredentialService();
        java.lang.String guid = cs.getCredentialId((java.lang.String) namedCredOwner, namedCredName);
        return guid == null ? null : cs.getCredentialReference(guid);
    }
    /** The same for that name and owner, else the EM user given. */
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference retrieveNamedCreds(java.lang.String namedCredName, java.lang.Object namedCredOwner, java.lang.String emUser, java.lang.String targetName, java.lang.String targetType, java.lang.String authType) { return retrieveNamedCreds(namedCredName, namedCredOwner != null ? namedCredOwner : emUser); }
    public static void saveOPCBackupInformation(oracle.sysman.emo.util.rec.HaOPCData m_opcData) {}
    public static boolean verifyTargetPrivilegeForEMUser(java.sql.Connection repConn, java.lang.String a1, java.lang.String a2) { return false; }
    public static java.util.Map<java.lang.String, java.lang.String> getSrvctlEnv(java.sql.Connection a0, java.lang.String a1, java.lang.String a2, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a3, java.util.Locale a4, java.lang.String a5, java.lang.String a6, java.lang.String a7) { return new java.util.HashMap<>(); }
    public static boolean isZDLRAMgmtSysPackLicenseSubscribed(java.lang.String a0) { return false; }
    public static java.util.Map<java.lang.String, java.lang.Object> getRecoveryApplianceForDB(java.lang.String a0) { return new java.util.HashMap<>(); }
    public static java.lang.String getRaConfigProtocolProp(java.sql.Connection a0, java.lang.String a1) { return null; }
    public static java.lang.String getRaConfigRAOverrideConnectStrProp(java.sql.Connection a0, java.lang.String a1) { return null; }
    public static boolean isCredRoleSysdbaOrSysbackup(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) { return false; }
    public static java.lang.String getRecommendedWalletLocationDisplayText(java.sql.Connection a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, boolean a4) { return null; }
    public static java.lang.String getWalletLocation(java.sql.Connection a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return null; }
    public static java.lang.String getTargetDbName(java.sql.Connection a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String getRaConfigConfigTypeProp(java.sql.Connection a0, java.lang.String a1) { return null; }
    public static java.util.List<java.lang.String> getVpcUsersHavingAccessToDbRegisteredWithRA(java.sql.Connection a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, java.lang.String> getRACatalogVersion(java.sql.Connection a0, java.util.List<java.lang.String> a1) { return new java.util.HashMap<>(); }
    public static java.util.List<java.lang.String> listOfProtectedDbsAddedInRA(java.sql.Connection a0, java.util.List<java.lang.String> a1, java.lang.String a2, java.lang.String a3) { return new java.util.ArrayList<>(); }
    public static java.lang.String getProtocol(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
}
