// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses; addSSLInfoIntoPropertyFile and setDBProtocalValue hand back what they are given; isDirEmpty tests the directory; the rest does no real work.
package oracle.sysman.install.oneclick;

public class EMGCUtil {
    public EMGCUtil() {}
    public static void AddRequiredValuestoHashMap() {}
    public static void addResumabilityFileToMap() {}
    public static java.util.Properties addSSLInfoIntoPropertyFile(java.util.Properties info) { return info; }
    public static int checkPDBJobQueue() { return 0; }
    public static int compareVersions(java.lang.String curVersion, java.lang.String compatibleVersion) { return 0; }
    public static void copyDirectoryJavaNIO(java.nio.file.Path trustStoreFilePath, java.nio.file.Path sslTrustFileDir) throws java.io.IOException {}
    public static void copyRepoLogstoInventory(java.lang.String a0) {}
    public static void createPermLogProperties(java.lang.String a0) {}
    public static java.lang.String extractVersion(java.lang.String fileContent) { return null; }
    public static java.lang.Object getBasePath() { return null; }
    public static java.lang.String getConnectDescFromWallet(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.lang.String getCurrentEdition() { return null; }
    public static java.lang.Object getDBconnectionError() { return null; }
    public static java.lang.String getDirNameFromFileChooser(javax.swing.JPanel m_mainPanel, java.lang.String a1) { return null; }
    public static java.lang.String getEditionNameforGrants() { return null; }
    public static java.lang.String getFileNameFromFileChooser(javax.swing.JPanel m_mainPanel, java.lang.String a1) { return null; }
    public static java.lang.String getInventoryLocation() { return null; }
    public static java.lang.String getJarFilePath() { return null; }
    public static java.lang.String getJavaPath() { return null; }
    public static java.lang.String getLCMOperationName(java.lang.String value) { return null; }
    public static java.util.HashMap<java.lang.String, java.lang.String> getMapFromRefRspFile(java.lang.String refRspFilePath) { return new java.util.HashMap<>(); }
    public static java.lang.String getPropertyValue(java.lang.String a0, java.lang.String a1) { return null; }
    public static oracle.sysman.core.sec.config.omr.SecureOMRConfig getSecureOmrConfigObj() { return new oracle.sysman.core.sec.config.omr.SecureOMRConfig(); }
    public static int getShiphomeARUId(java.lang.Object a0) { return 0; }
    public static void increaseFontsize(javax.swing.JLabel languageSelctionHeading) {}
    public static int isActualizationRequired(java.lang.String a0) { return 0; }
    /** Whether the directory has no entries (one not made yet has none; a file is not empty). */
    public static boolean isDirEmpty(java.lang.String instancehome) {
        java.lang.String[] entries = new java.io.File(instancehome).list();
        return entries == null ? !new java.io.File(instancehome).exists() : entries.length == 0;
    }
    public static int isSynonymsPresentInDB() { return 0; }
    public static boolean isUpgradedLCMUserVerExist() { return false; }
    public static void prepareForChainInstall() {}
    public static void printMap(java.lang.Object a0) {}
    public static void printMapinLogs(java.util.HashMap<java.lang.String, oracle.sysman.install.oneclick.util.EMGCPluginModel> upgradePluginsSelectionsModel) {}
    public static void printPropertyFile(java.util.Properties info) {}
    public static void processAndAddtoHashMap(java.lang.String currentLine, java.util.HashMap map, java.lang.String a2) {}
    public static java.lang.String readFile(java.lang.String verFileLoc) { return null; }
    public static void readFromRspFile(java.lang.Object currentRspFile, java.lang.Object a1) {}
    public static int runTimeExec(java.lang.String opatch_command) { return 0; }
    public static void setBoldFont(java.awt.Component m_lblConnStr) {}
    public static java.lang.String setDBProtocalValue(java.lang.String connstring) { return connstring; }
    public static void setFinishButtontext() {}
    public static void setNextBillBoardPanel() {}
    public static void setPlainFont(javax.swing.JLabel label) {}
    public static void setSSLValuesFromWallet(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
    public static void unzip(java.lang.Object unziplocation, java.lang.String released_plugins_zip, java.lang.String a2) {}
    public static void unzipOracleHome(java.lang.Object unziplocation, java.lang.String agentziplocation, java.lang.String tmpomshomelocationtounzip) {}
    public static void useOracleLookAndFeel() {}
    public static boolean validateATPSInput(java.lang.Object a0, oracle.sysman.install.oneclick.util.EMGCReturnType returnVal) { return false; }
    public static boolean validatePassword(java.lang.String a0, oracle.sysman.install.oneclick.util.EMGCReturnType returnVal) { return false; }
}
