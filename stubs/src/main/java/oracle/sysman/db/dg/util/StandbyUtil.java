// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except: checkEmpty tests its string (null or empty), getTargetGUID hands on to 060's DblraUtil.getTargetGuid, stringEqualsAny tells whether its string equals one of the given ones, case ignored (the callers go on with equalsIgnoreCase, and an action let through in another case reaches their switch as an unknown one), mapEach answers its function applied to each element of a list (none for no list) and mapEach2 to each pair of same-place elements of two lists, and isSoftwareLibraryConfigured asks the software library for writeable storage, as 070 HaGdsUtil does; getMessage formats the bundle's text for the key with the arguments given.
package oracle.sysman.db.dg.util;

public class StandbyUtil {
    public static final oracle.sysman.emSDK.util.logging.Logger logger = new oracle.sysman.emSDK.util.logging.Logger();
    public StandbyUtil() {}
    public static java.lang.String addDblraToDGConfig(java.lang.String a0, java.lang.String walletAlias, int a2) { return null; }
    public static boolean checkEmpty(java.lang.String m_destOracleHome) { return m_destOracleHome == null || m_destOracleHome.isEmpty(); }
    public static java.lang.String[] executeQuery(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0, java.lang.String a1) throws java.sql.SQLException { return new java.lang.String[0]; }
    public static java.lang.String createASMDirectoryForCtrlFile(java.lang.String controlFile, oracle.jdbc.OracleConnection a1) { return null; }
    public static java.sql.Connection createTargetConnFromMonCreds(java.lang.String m_targetName, java.lang.String m_targetType, oracle.sysman.emSDK.core.util.jdbc.EMConnection repConn) { return null; }
    public static java.lang.String enableDblraInDGConfig(java.lang.String a0) { return null; }
    public static java.util.List<java.lang.String> getAvailabilityForDBTargets(java.sql.Connection repConn, java.util.List<java.lang.String> targetNames, java.util.List<java.lang.String> targetTypes) { return new java.util.ArrayList<>(); }
    public static java.util.HashMap<java.lang.String, java.lang.String> getBasicDBTargetInfo(oracle.jdbc.OracleConnection a0, java.lang.String primName, java.lang.String primType) { return new java.util.HashMap<>(); }
    public static java.lang.String getDBLRA(java.lang.String dbUniqName) { return null; }
    public static java.lang.String getDBOpenMode(oracle.sysman.emSDK.core.util.jdbc.EMConnection targetEMConnection) { return null; }
    public static java.lang.String getDatabaseRole(java.sql.Connection repConn, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String getDatabaseVersion(java.sql.Connection repConn, java.lang.String databaseId) { return null; }
    public static java.lang.String getDatabaseVersion(java.lang.String targetName, java.lang.String targetType, oracle.sysman.emSDK.core.util.jdbc.EMConnection m_repoConn) { return null; }
    public static int getDestID(oracle.sysman.emSDK.core.util.jdbc.EMConnection conn, java.lang.String dbUniqueName, boolean isDestExactMatch) { return 0; }
    public static boolean getEMCTLEnableAltObsProp() { return false; }
    public static java.util.List<java.lang.String> getExistingObservers(java.lang.String primName, java.lang.String primType, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a2, java.util.ResourceBundle rb) { return new java.util.ArrayList<>(); }
    public static java.lang.String getHostForRACInstance(java.lang.String masterInstTargetName, java.lang.String a1, oracle.jdbc.OracleConnection a2) { return null; }
    public static java.lang.Object getMessage(java.lang.String key, java.lang.Object[] arguments, java.util.ResourceBundle m_dgBundle) { return java.text.MessageFormat.format(m_dgBundle.getString(key), arguments); }
    public static java.lang.String getPasswdFilePath(java.lang.String passwordFileDir, java.lang.String sid) { return null; }
    public static java.lang.String getPrimaryDBUniqueNameFromBroker(java.sql.Connection a0) { return null; }
    public static java.lang.String[] getTargetDetails(java.lang.String prmyDbUniqueName, oracle.sysman.emSDK.core.util.jdbc.EMConnection m_repoConn) { return new java.lang.String[0]; }
    /** 060 DblraUtil.getTargetGuid: the target's GUID as the entity manager knows it. */
    public static java.lang.String getTargetGUID(java.lang.String targetName, java.lang.String targetType, java.sql.Connection asmConnection) throws java.sql.SQLException { return oracle.sysman.ha.dblra.model.DblraUtil.getTargetGuid(asmConnection, targetName, targetType); }
    public static java.lang.String getTargetNameFromBrokerName(oracle.sysman.emSDK.core.util.jdbc.EMConnection m_repoConn, java.lang.String prmyDbUniqueName) { return null; }
    public static boolean isAsmTargetOnHost(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0, java.lang.String a1) { return false; }
    public static void isDestSidOk(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String destOracleBaseConfig, boolean a4, oracle.sysman.emSDK.core.util.jdbc.EMConnection a5, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a6, java.lang.Object a7, java.lang.String a8, java.util.Locale a9, java.util.ResourceBundle a10) {}
    public static boolean isFSFOEnabled(java.lang.String primName, java.lang.String primType, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a2, java.sql.Connection repConn) { return false; }
    public static boolean isRollingUpgradeRunning(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.util.jdbc.EMConnection a2) { return false; }
    public static boolean isSoftwareLibraryConfigured() throws Exception { return oracle.sysman.ha.gds.ui.util.HaGdsUtil.isSoftwareLibraryConfigured(); }
    public static void logConnectDescriptor(java.lang.String a0, java.lang.String a1, java.lang.String m_tnsConnectDesc, java.lang.String a3, java.lang.String a4) {}
    public static <T, R> java.util.List<R> mapEach(java.util.List<T> stdbyTargets, java.util.function.Function<? super T, ? extends R> mapper) { return stdbyTargets == null ? new java.util.ArrayList<>() : stdbyTargets.stream().map(mapper).collect(java.util.stream.Collectors.toList()); }
    public static <A, B, R> java.util.List<R> mapEach2(java.util.List<A> m_standbyTargetNames, java.util.List<B> m_standbyTargetTypes, java.util.function.BiFunction<? super A, ? super B, ? extends R> a2) { return java.util.stream.IntStream.range(0, m_standbyTargetNames.size()).mapToObj(i -> a2.apply(m_standbyTargetNames.get(i), m_standbyTargetTypes.get(i))).collect(java.util.stream.Collectors.toList()); }
    public static oracle.sysman.db.dg.ConfigBean prepareConfigBean(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a2, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a3, javax.servlet.ServletContext a4, oracle.jdbc.OracleConnection a5, java.util.ResourceBundle dgBundle) { return new oracle.sysman.db.dg.ConfigBean(); }
    public static boolean stringEqualsAny(java.lang.String stopAllObs, java.lang.String[] a1) {
        if (stopAllObs == null || a1 == null) return false;
        for (java.lang.String s : a1) {
            if (stopAllObs.equalsIgnoreCase(s)) return true;
        }
        return false;
    }
    public static void validateAsmStorage(java.lang.String a0, java.lang.String a1, java.lang.String a2, oracle.jdbc.OracleConnection a3, java.util.ResourceBundle a4) {}
    public static void validateFileSystemStorage(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, boolean a7, oracle.sysman.emSDK.core.util.jdbc.EMConnection a8, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a9, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a10, java.util.ResourceBundle a11, java.util.Locale a12) {}
    public static java.lang.String[] validateOracleHomes(java.lang.Object a0, oracle.sysman.emSDK.core.util.jdbc.EMConnection a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a6, java.lang.String a7, java.lang.String a8, java.lang.String a9, java.lang.String a10, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a11, java.util.ResourceBundle a12) { return new java.lang.String[0]; }
    public static void validateSpName(java.lang.String a0, java.util.ResourceBundle a1) {}
    public static void waitForBlackoutForState(java.sql.Connection repConn, java.lang.String blackoutGuid, java.lang.String targetName, java.lang.String targetType, java.lang.String a4) {}
}
