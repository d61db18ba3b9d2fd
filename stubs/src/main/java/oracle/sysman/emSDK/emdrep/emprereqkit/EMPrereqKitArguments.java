// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// It keeps the values it is given (the kit's command-line arguments and settings) and answers them back.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class EMPrereqKitArguments {
    private java.lang.String[] cmdLineArgs = new java.lang.String[0];
    private boolean cmdLineMode;
    private java.lang.String componentVarsFromRespFile;
    private java.lang.String componentVarsRaw;
    private java.lang.String configurationType;
    private java.lang.String connectString;
    private java.lang.String context;
    private java.lang.String currentState;
    private java.lang.String dbHost;
    private java.lang.String dbPassword;
    private java.lang.String dbPort;
    private java.lang.String dbRole;
    private java.lang.String dbSid;
    private java.lang.String dbUser;
    private boolean disableXmlValidation;
    private java.lang.String executionType;
    private java.lang.String export;
    private boolean list;
    private boolean logInDB;
    private java.lang.String logLocation;
    private oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger logger;
    private java.lang.String loggerConfigFile;
    private boolean overwriteStateFile;
    private java.lang.String prereqResultLoc;
    private java.lang.String prerequisiteResourceLocs;
    private java.lang.String prerequisiteXMLRootDir;
    private boolean purge;
    private java.lang.String reposPassword;
    private java.lang.String reposUser;
    private java.lang.String resourceDir;
    private java.lang.String responseFileLoc;
    private boolean runCorrectiveActions;
    private java.lang.String runOnlyFor;
    private boolean runPostCorrectiveActions;
    private boolean runPrerequisites;
    private java.lang.String sslKeyStore;
    private java.lang.String sslKeyStorePassword;
    private java.lang.String sslKeyStoreType;
    private java.lang.String sslTrustStore;
    private java.lang.String sslTrustStorePassword;
    private java.lang.String sslTrustStoreType;
    private oracle.sysman.core.sec.config.omr.SecureOMRConfig secureOmrConfig;
    private boolean showCorrectiveActions;
    private boolean showPostCorrectiveActions;
    private boolean showPrereqs;
    private boolean stopExecOnFirstError;
    private java.lang.String tempPrerequisiteXMLLoc;
    private java.lang.String timeStamp;
    private java.lang.String upgradeVersion;
    private boolean useHistory;

    public EMPrereqKitArguments() {}

    // The kit's callers read the result and log locations back as directories that end in a separator
    // (they add "log", "LATEST/" and file names straight after them), so they are kept that way.
    private static java.lang.String asDirectory(java.lang.String dir) {
        return dir == null || dir.endsWith(java.io.File.separator) ? dir : dir + java.io.File.separator;
    }
    // nothing in the tree sets these two: no earlier run is asked for, no connection is handed in
    public java.lang.String getListPrevResult() { return null; }
    public java.sql.Connection getConnection() { return null; }
    public void setCmdLineArgs(java.lang.String[] cmdLineArgs) { this.cmdLineArgs = cmdLineArgs; }
    public java.lang.String[] getCmdLineArgs() { return cmdLineArgs; }
    public void setCmdLineMode(boolean cmdLineMode) { this.cmdLineMode = cmdLineMode; }
    public boolean isCmdLineMode() { return cmdLineMode; }
    public void setComponentVarsFromRespFile(java.lang.String componentVarsFromRespFile) { this.componentVarsFromRespFile = componentVarsFromRespFile; }
    public java.lang.String getComponentVarsFromRespFile() { return componentVarsFromRespFile; }
    public void setComponentVarsRaw(java.lang.String componentVarsRaw) { this.componentVarsRaw = componentVarsRaw; }
    public java.lang.String getComponentVarsRaw() { return componentVarsRaw; }
    public void setConfigurationType(java.lang.String configurationType) { this.configurationType = configurationType; }
    public java.lang.String getConfigurationType() { return configurationType; }
    public void setConnectString(java.lang.String connectString) { this.connectString = connectString; }
    public java.lang.String getConnectString() { return connectString; }
    public void setContext(java.lang.String context) { this.context = context; }
    public java.lang.String getContext() { return context; }
    public void setCurrentState(java.lang.String currentState) { this.currentState = currentState; }
    public java.lang.Object getCurrentState() { return currentState; }
    public void setDBHost(java.lang.String dbHost) { this.dbHost = dbHost; }
    public java.lang.Object getDBHost() { return dbHost; }
    public void setDBPassword(java.lang.String dbPassword) { this.dbPassword = dbPassword; }
    public java.lang.String getDBPassword() { return dbPassword; }
    public void setDBPort(java.lang.String dbPort) { this.dbPort = dbPort; }
    public java.lang.Object getDBPort() { return dbPort; }
    public void setDBRole(java.lang.String dbRole) { this.dbRole = dbRole; }
    public java.lang.String getDBRole() { return dbRole; }
    public void setDBSid(java.lang.String dbSid) { this.dbSid = dbSid; }
    public java.lang.Object getDBSid() { return dbSid; }
    public void setDBUser(java.lang.String dbUser) { this.dbUser = dbUser; }
    public java.lang.String getDBUser() { return dbUser; }
    public void setDisableXmlValidation(boolean disableXmlValidation) { this.disableXmlValidation = disableXmlValidation; }
    public boolean isDisableXmlValidationTrue() { return disableXmlValidation; }
    public void setExecutionType(java.lang.String executionType) { this.executionType = executionType; }
    public java.lang.String getExecutionType() { return executionType; }
    public void setExport(java.lang.String export) { this.export = export; }
    public java.lang.String getExport() { return export; }
    public void setList(boolean list) { this.list = list; }
    public boolean isListTrue() { return list; }
    public void setLogInDB(boolean logInDB) { this.logInDB = logInDB; }
    public boolean isLogInDB() { return logInDB; }
    public void setLogLocation(java.lang.String logLocation) { this.logLocation = asDirectory(logLocation); }
    public java.lang.String getLogLocation() { return logLocation; }
    public void setLogger(oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger logger) { this.logger = logger; }
    public java.lang.Object getLogger() { return logger; }
    public void setLoggerConfigFile(java.lang.String loggerConfigFile) { this.loggerConfigFile = loggerConfigFile; }
    public void setOverwriteStateFile(boolean overwriteStateFile) { this.overwriteStateFile = overwriteStateFile; }
    public boolean isOverwriteStateFileTrue() { return overwriteStateFile; }
    public void setPrereqResultLoc(java.lang.String prereqResultLoc) { this.prereqResultLoc = asDirectory(prereqResultLoc); }
    public java.lang.String getPrereqResultLoc() { return prereqResultLoc; }
    public void setPrerequisiteResourceLocs(java.lang.String prerequisiteResourceLocs) { this.prerequisiteResourceLocs = prerequisiteResourceLocs; }
    public java.lang.String getPrerequisiteResourceLocs() { return prerequisiteResourceLocs; }
    public void setPrerequisiteXMLRootDir(java.lang.String prerequisiteXMLRootDir) { this.prerequisiteXMLRootDir = prerequisiteXMLRootDir; }
    public java.lang.String getPrerequisiteXMLRootDir() { return prerequisiteXMLRootDir; }
    public void setPurge(boolean purge) { this.purge = purge; }
    public boolean isPurgeTrue() { return purge; }
    public void setReposPassword(java.lang.String reposPassword) { this.reposPassword = reposPassword; }
    public java.lang.Object getReposPassword() { return reposPassword; }
    public void setReposUser(java.lang.String reposUser) { this.reposUser = reposUser; }
    public java.lang.String getReposUser() { return reposUser; }
    public void setResourceDir(java.lang.String resourceDir) { this.resourceDir = resourceDir; }
    public java.lang.String getResourceDir() { return resourceDir; }
    public void setResponseFileLoc(java.lang.String responseFileLoc) { this.responseFileLoc = responseFileLoc; }
    public java.lang.String getResponseFileLoc() { return responseFileLoc; }
    public void setRunCorrectiveActions(boolean runCorrectiveActions) { this.runCorrectiveActions = runCorrectiveActions; }
    public boolean isRunCorrectiveActionsTrue() { return runCorrectiveActions; }
    public void setRunOnlyFor(java.lang.String runOnlyFor) { this.runOnlyFor = runOnlyFor; }
    public java.lang.String getRunOnlyFor() { return runOnlyFor; }
    public void setRunPostCorrectiveActions(boolean runPostCorrectiveActions) { this.runPostCorrectiveActions = runPostCorrectiveActions; }
    public boolean isRunPostCorrectiveActionsTrue() { return runPostCorrectiveActions; }
    public void setRunPrerequisites(boolean runPrerequisites) { this.runPrerequisites = runPrerequisites; }
    public boolean isRunPrerequisitesTrue() { return runPrerequisites; }
    public void setSSLKeyStore(java.lang.String sslKeyStore) { this.sslKeyStore = sslKeyStore; }
    public java.lang.String getSSLKeyStore() { return sslKeyStore; }
    public void setSSLKeyStorePassword(java.lang.String sslKeyStorePassword) { this.sslKeyStorePassword = sslKeyStorePassword; }
    public java.lang.String getSSLKeyStorePassword() { return sslKeyStorePassword; }
    public void setSSLKeyStoreType(java.lang.String sslKeyStoreType) { this.sslKeyStoreType = sslKeyStoreType; }
    public java.lang.String getSSLKeyStoreType() { return sslKeyStoreType; }
    public void setSSLTrustStore(java.lang.String sslTrustStore) { this.sslTrustStore = sslTrustStore; }
    public java.lang.String getSSLTrustStore() { return sslTrustStore; }
    public void setSSLTrustStorePassword(java.lang.String sslTrustStorePassword) { this.sslTrustStorePassword = sslTrustStorePassword; }
    public java.lang.String getSSLTrustStorePassword() { return sslTrustStorePassword; }
    public void setSSLTrustStoreType(java.lang.String sslTrustStoreType) { this.sslTrustStoreType = sslTrustStoreType; }
    public java.lang.String getSSLTrustStoreType() { return sslTrustStoreType; }
    public void setSecureOmrConfig(oracle.sysman.core.sec.config.omr.SecureOMRConfig secureOmrConfig) { this.secureOmrConfig = secureOmrConfig; }
    public oracle.sysman.core.sec.config.omr.SecureOMRConfig getSecureOmrConfig() { return secureOmrConfig; }
    public void setShowCorrectiveActions(boolean showCorrectiveActions) { this.showCorrectiveActions = showCorrectiveActions; }
    public boolean isShowCorrectiveActionsTrue() { return showCorrectiveActions; }
    public void setShowPostCorrectiveActions(boolean showPostCorrectiveActions) { this.showPostCorrectiveActions = showPostCorrectiveActions; }
    public boolean isShowPostCorrectiveActionsTrue() { return showPostCorrectiveActions; }
    public void setShowPrereqs(boolean showPrereqs) { this.showPrereqs = showPrereqs; }
    public boolean isShowPrereqsTrue() { return showPrereqs; }
    public void setStopExecOnFirstError(boolean stopExecOnFirstError) { this.stopExecOnFirstError = stopExecOnFirstError; }
    public boolean isStopExecOnFirstErrorTrue() { return stopExecOnFirstError; }
    public void setTempPrerequisiteXMLLoc(java.lang.String tempPrerequisiteXMLLoc) { this.tempPrerequisiteXMLLoc = tempPrerequisiteXMLLoc; }
    public java.lang.String getTempPrerequisiteXMLLoc() { return tempPrerequisiteXMLLoc; }
    public void setTimeStamp(java.lang.String timeStamp) { this.timeStamp = timeStamp; }
    public java.lang.String getTimeStamp() { return timeStamp; }
    public void setUpgradeVersion(java.lang.String upgradeVersion) { this.upgradeVersion = upgradeVersion; }
    public java.lang.String getUpgradeVersion() { return upgradeVersion; }
    public void setUseHistory(boolean useHistory) { this.useHistory = useHistory; }
    public boolean isUseHistoryTrue() { return useHistory; }
}
