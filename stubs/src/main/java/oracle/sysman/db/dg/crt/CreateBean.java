// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (the destination host chosen through setSelectedHostOH and its home directory through setHostOH, as 057 FarSyncDetailsView sets them), and does no other work.
package oracle.sysman.db.dg.crt;

public class CreateBean {
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_winSvcHostCredRef = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_asmCredsRef = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    private java.lang.String databaseArea;
    private java.lang.String destHomeVersion;
    private java.lang.String destHostName;
    private java.lang.String destOracleHome;
    private java.lang.String destSid;
    private java.lang.String destSize;
    private java.lang.String diskGroupForDF;
    private java.lang.String diskGroupForRF;
    private java.lang.String listenerName;
    private java.lang.String listenerPort;
    private java.lang.String listenerProtocol;
    private java.lang.String recoveryArea;
    private oracle.sysman.emSDK.core.util.jdbc.EMConnection repConnection;
    private java.lang.String spName;
    private java.lang.String stbyTargetName;
    private boolean usingBroker;
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_destHostCredRef;
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_srcHostCredRef;
    public CreateBean() {}
    public void _setSrcDbName(java.lang.String m_srcDBTargetName) {}
    public oracle.jdbc.OracleConnection getASMConnection(java.util.Hashtable errors, java.util.Locale a1) { return null; }
    public oracle.sysman.db.dg.crt.CreateConfigBean getAddBean() { return new oracle.sysman.db.dg.crt.CreateConfigBean(); }
    public oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean getAsmCredsBean() { return new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean(); }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getAsmCredsRef() { return m_asmCredsRef; }
    public java.lang.String getAsmInstance() { return null; }
    public java.lang.Object getCloneBundle() { return null; }
    public java.lang.String getDatabaseArea() { return databaseArea; }
    public java.lang.Object getDestHomeVersion() { return destHomeVersion; }
    public oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean getDestHostCredsBean() { return new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean(); }
    public java.lang.String getDestHostName() { return destHostName; }
    public java.lang.String getDestOracleHome() { return destOracleHome; }
    public java.lang.String getDestSid() { return destSid; }
    public java.lang.String getDestSize() { return destSize; }
    public java.lang.String getDiskGroupForDF() { return diskGroupForDF; }
    public java.lang.String getDiskGroupForRF() { return diskGroupForRF; }
    public java.lang.String getListenerName() { return listenerName; }
    public java.lang.String getListenerPort() { return listenerPort; }
    public java.lang.String getListenerProtocol() { return listenerProtocol; }
    public java.lang.Object getOMFDatabaseArea() { return null; }
    public java.lang.String getOracleBase() { return null; }
    public oracle.sysman.db.dg.crt.PrmySess getPrmySess() { return new oracle.sysman.db.dg.crt.PrmySess(); }
    public java.lang.String getRecoveryArea() { return recoveryArea; }
    public oracle.jdbc.OracleConnection getRepConnection() { return (oracle.jdbc.OracleConnection) repConnection; }
    public java.lang.String getSpName() { return spName; }
    public java.lang.Object getSrcDbName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean getSrcHostCredsBean() { return new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean(); }
    public java.lang.String getSrcHostName() { return null; }
    public java.lang.String getSrcOracleHome() { return null; }
    public java.lang.String getSrcSID() { return null; }
    public java.lang.String getStbyTargetName() { return stbyTargetName; }
    public boolean getUsingBroker() { return usingBroker; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getWinSvcHostCredRef() { return m_winSvcHostCredRef; }
    public oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean getWinSvcHostCredsBean() { return new oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean(); }
    public void initAddBean() {}
    public void initAsmCreds() {}
    public void initDestHostCredsBean() {}
    public void initOmfLocations(java.util.Hashtable errors) {}
    public void initSrcHostCredsBean(java.lang.String a0, java.lang.String a1) {}
    public void initWinSvcHostCredsBean() {}
    public boolean isNT() { return false; }
    public java.lang.Object isRAC(java.lang.Object a0) { return null; }
    public void setAllDir(java.lang.String a0) {}
    public void setAsmConnected(boolean a0) {}
    public void setAsmCredsRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference asmCredRef) { this.m_asmCredsRef = asmCredRef; }
    public void setBeanLocale(java.util.Locale a0) {}
    public void setBeanPrmyCreds(java.lang.String[] creds) {}
    public void setConnectionService(oracle.sysman.emSDK.svc.conn.ConnectionService connSrv) {}
    public void setContextTarget(java.lang.String m_srcDBTargetName, java.lang.String m_srcDBTargetType) {}
    public void setDatabaseArea(java.lang.String loc) { this.databaseArea = loc; }
    public void setDefaultBeanProperties(java.util.Hashtable errors, java.io.Serializable a1) {}
    public void setDefaultDatafileLocationsForCustomization() {}
    public void setDefaultDiskGroupsForLovs(java.util.Hashtable errors) {}
    public void setDestGlobalDbName(java.lang.Object a0) {}
    public void setDestHomeVersion(java.lang.String destHomeVersion) { this.destHomeVersion = destHomeVersion; }
    public void setDestHostCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference destHostCredRef) {}
    public void setDestSid(java.lang.String destSid) { this.destSid = destSid; }
    public void setDestSize(java.lang.String size) { this.destSize = size; }
    public void setDiskGroupForDF(java.lang.String loc) { this.diskGroupForDF = loc; }
    public void setDiskGroupForRF(java.lang.String name) { this.diskGroupForRF = name; }
    public void setEMConnection(oracle.sysman.emSDK.core.util.jdbc.EMConnection a0) {}
    public void setHostOH(java.lang.String m_destOracleHome) { this.destOracleHome = m_destOracleHome; }
    public void setIs11gOrHigher(boolean isTarget11g) {}
    public void setIsASMInstanceExist(boolean a0) {}
    public void setIsDatafilesCustomized(boolean a0) {}
    public void setIsRac(boolean isRAC) {}
    public void setListenerName(java.lang.String existingLsnrName) { this.listenerName = existingLsnrName; }
    public void setListenerPort(java.lang.String existingLsnrPort) { this.listenerPort = existingLsnrPort; }
    public void setListenerProtocol(java.lang.String existingLsnrProtocol) { this.listenerProtocol = existingLsnrProtocol; }
    public void setMoreDefaultBeanProperties(java.util.Hashtable errors) {}
    public void setPerlLocationOnOMS(java.lang.String a0) {}
    public void setPrmyTarget(java.lang.String m_srcDBTargetName, java.lang.String m_srcDBTargetType, boolean a2) {}
    public void setRecoveryArea(java.lang.String loc) { this.recoveryArea = loc; }
    public void setRepConnection(oracle.sysman.emSDK.core.util.jdbc.EMConnection repConnection) { this.repConnection = repConnection; }
    public void setSelectedHostOH(java.lang.String destHostName) { this.destHostName = destHostName; }
    public void setSpName(java.lang.String spName) { this.spName = spName; }
    public void setSrcHostCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference srcHostCredRef) {}
    public void setStbyTargetName(java.lang.String stbyTargetName) { this.stbyTargetName = stbyTargetName; }
    public void setTargetDbName(java.lang.String a0) {}
    public void setUniqueSequence(java.util.Hashtable errors) {}
    public void setUsingBroker(boolean isDGBrokerConfigExisting) { this.usingBroker = isDGBrokerConfigExisting; }
    public void setWinSvcHostCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference winSvcHostCredRef) { this.m_winSvcHostCredRef = winSvcHostCredRef; }
}
