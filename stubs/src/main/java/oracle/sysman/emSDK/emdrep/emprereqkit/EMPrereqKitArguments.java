// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class EMPrereqKitArguments {
    public EMPrereqKitArguments() {}
    public java.lang.String[] getCmdLineArgs() { return new java.lang.String[0]; }
    public java.lang.String getComponentVarsFromRespFile() { return null; }
    public java.lang.String getComponentVarsRaw() { return null; }
    public java.lang.String getConfigurationType() { return null; }
    public java.lang.String getConnectString() { return null; }
    public java.sql.Connection getConnection() { return null; }
    public java.lang.String getContext() { return null; }
    public java.lang.Object getCurrentState() { return null; }
    public java.lang.Object getDBHost() { return null; }
    public java.lang.String getDBPassword() { return null; }
    public java.lang.Object getDBPort() { return null; }
    public java.lang.String getDBRole() { return null; }
    public java.lang.Object getDBSid() { return null; }
    public java.lang.String getDBUser() { return null; }
    public java.lang.String getExecutionType() { return null; }
    public java.lang.String getExport() { return null; }
    public java.lang.String getListPrevResult() { return null; }
    public java.lang.String getLogLocation() { return null; }
    public java.lang.Object getLogger() { return null; }
    public java.lang.String getPrereqResultLoc() { return null; }
    public java.lang.String getPrerequisiteResourceLocs() { return null; }
    public java.lang.String getPrerequisiteXMLRootDir() { return null; }
    public java.lang.Object getReposPassword() { return null; }
    public java.lang.String getReposUser() { return null; }
    public java.lang.String getResourceDir() { return null; }
    public java.lang.String getResponseFileLoc() { return null; }
    public java.lang.String getRunOnlyFor() { return null; }
    public java.lang.String getSSLKeyStore() { return null; }
    public java.lang.String getSSLKeyStorePassword() { return null; }
    public java.lang.String getSSLKeyStoreType() { return null; }
    public java.lang.String getSSLTrustStore() { return null; }
    public java.lang.String getSSLTrustStorePassword() { return null; }
    public java.lang.String getSSLTrustStoreType() { return null; }
    public oracle.sysman.core.sec.config.omr.SecureOMRConfig getSecureOmrConfig() { return new oracle.sysman.core.sec.config.omr.SecureOMRConfig(); }
    public java.lang.String getTempPrerequisiteXMLLoc() { return null; }
    public java.lang.String getTimeStamp() { return null; }
    public java.lang.String getUpgradeVersion() { return null; }
    public boolean isCmdLineMode() { return false; }
    public boolean isDisableXmlValidationTrue() { return false; }
    public boolean isListTrue() { return false; }
    public boolean isLogInDB() { return false; }
    public boolean isOverwriteStateFileTrue() { return false; }
    public boolean isPurgeTrue() { return false; }
    public boolean isRunCorrectiveActionsTrue() { return false; }
    public boolean isRunPostCorrectiveActionsTrue() { return false; }
    public boolean isRunPrerequisitesTrue() { return false; }
    public boolean isShowCorrectiveActionsTrue() { return false; }
    public boolean isShowPostCorrectiveActionsTrue() { return false; }
    public boolean isShowPrereqsTrue() { return false; }
    public boolean isStopExecOnFirstErrorTrue() { return false; }
    public boolean isUseHistoryTrue() { return false; }
    public void setCmdLineArgs(java.lang.String[] args) {}
    public void setCmdLineMode(boolean a0) {}
    public void setComponentVarsFromRespFile(java.lang.String a0) {}
    public void setComponentVarsRaw(java.lang.String a0) {}
    public void setConfigurationType(java.lang.String a0) {}
    public void setConnectString(java.lang.String a0) {}
    public void setContext(java.lang.String a0) {}
    public void setCurrentState(java.lang.String initialState) {}
    public void setDBHost(java.lang.String a0) {}
    public void setDBPassword(java.lang.String a0) {}
    public void setDBPort(java.lang.String a0) {}
    public void setDBRole(java.lang.String a0) {}
    public void setDBSid(java.lang.String a0) {}
    public void setDBUser(java.lang.String a0) {}
    public void setDisableXmlValidation(boolean a0) {}
    public void setExecutionType(java.lang.String a0) {}
    public void setExport(java.lang.String a0) {}
    public void setList(boolean a0) {}
    public void setLogInDB(boolean a0) {}
    public void setLogLocation(java.lang.String logDirPath) {}
    public void setLogger(oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger logger) {}
    public void setLoggerConfigFile(java.lang.String a0) {}
    public void setOverwriteStateFile(boolean a0) {}
    public void setPrereqResultLoc(java.lang.String resultDir) {}
    public void setPrerequisiteResourceLocs(java.lang.String a0) {}
    public void setPrerequisiteXMLRootDir(java.lang.String a0) {}
    public void setPurge(boolean a0) {}
    public void setReposPassword(java.lang.String password) {}
    public void setReposUser(java.lang.String a0) {}
    public void setResourceDir(java.lang.String a0) {}
    public void setResponseFileLoc(java.lang.String a0) {}
    public void setRunCorrectiveActions(boolean a0) {}
    public void setRunOnlyFor(java.lang.String a0) {}
    public void setRunPostCorrectiveActions(boolean a0) {}
    public void setRunPrerequisites(boolean a0) {}
    public void setSSLKeyStore(java.lang.String a0) {}
    public void setSSLKeyStorePassword(java.lang.String password) {}
    public void setSSLKeyStoreType(java.lang.String a0) {}
    public void setSSLTrustStore(java.lang.String a0) {}
    public void setSSLTrustStorePassword(java.lang.String password) {}
    public void setSSLTrustStoreType(java.lang.String a0) {}
    public void setSecureOmrConfig(oracle.sysman.core.sec.config.omr.SecureOMRConfig secureOmrConfig) {}
    public void setShowCorrectiveActions(boolean a0) {}
    public void setShowPostCorrectiveActions(boolean a0) {}
    public void setShowPrereqs(boolean a0) {}
    public void setStopExecOnFirstError(boolean a0) {}
    public void setTempPrerequisiteXMLLoc(java.lang.String a0) {}
    public void setTimeStamp(java.lang.String timeStamp) {}
    public void setUpgradeVersion(java.lang.String a0) {}
    public void setUseHistory(boolean a0) {}
}
