// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emo.util.rec;

public class BackupObject {
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredRef = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    private java.lang.String rmanScript;
    public BackupObject() {}
    public void generateRmanScript() {}
    public java.lang.String getAlMode() { return null; }
    public boolean getArchivelogSupport() { return false; }
    public oracle.sysman.emo.util.rec.BackupConfig getBackupConfiguration() { return new oracle.sysman.emo.util.rec.BackupConfig(); }
    public oracle.sysman.emo.util.rec.BackupOptions getBackupOptions() { return new oracle.sysman.emo.util.rec.BackupOptions(); }
    public boolean getConfiguredForAM() { return false; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getHostCredRef() { return hostCredRef; }
    public java.lang.String getRcUsername() { return null; }
    public java.lang.String getRmanScript() { return rmanScript; }
    public void initialize(oracle.sysman.emSDK.core.util.jdbc.EMConnection targetConn, oracle.sysman.emSDK.core.util.jdbc.EMConnection a1, java.lang.String targetName, java.lang.String targetType) {}
    public boolean isCompatible11OrHigher() { return false; }
    public boolean isDB11orHigher() { return false; }
    public void setALFilesPerSet(java.lang.String a0) {}
    public void setBackupAL(boolean a0) {}
    public void setBackupStrategy(java.lang.String a0) {}
    public void setBackupType(java.lang.String a0) {}
    public void setDBCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference dbCredsRef) {}
    public void setDBCredsSegmentBean(java.lang.Object a0) {}
    public void setDeleteAL(boolean a0) {}
    public void setDeviceType(java.lang.String a0) {}
    public void setEMCredsSegmentBean(java.lang.Object a0) {}
    public void setEMUserName(java.lang.String emUser) {}
    public void setFilesPerSet(java.lang.String a0) {}
    public void setHostCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference hostCredsRef) { this.hostCredRef = hostCredsRef; }
    public void setHostCredsSegmentBean(java.lang.Object a0) {}
    public void setInc1Cum(boolean a0) {}
    public void setJobDescription(java.lang.Object a0) {}
    public void setJobName(java.lang.String a0) {}
    public void setOMSPerlPath(java.lang.String omsPerlPath) {}
    public void setRmanScript(java.lang.String rmanScript) { this.rmanScript = rmanScript; }
    public void setSchedule(oracle.sysman.emSDK.sch.Schedule schedule) {}
    public void setSectionSize(java.lang.String a0) {}
    public void setSectionSizeUnit(java.lang.String a0) {}
    public java.lang.String submitJob() { return null; }
    public boolean isDatabaseRolePhysicalStandby() { return false; }
    public java.lang.String getPrimaryAvMName() { return null; }
    public java.lang.String getPrimaryVPCUser() { return null; }
    private oracle.sysman.emo.util.rec.BackupObject.RmanEncryption rmanEncryption = new oracle.sysman.emo.util.rec.BackupObject.RmanEncryption();
    public oracle.sysman.emo.util.rec.BackupObject.RmanEncryption getRmanEncryption() { return rmanEncryption; }
    public static class RmanEncryption { public RmanEncryption() {} public java.lang.String[] getEncryptionAlgorithms() { return new java.lang.String[0]; } private java.lang.String m_defaultEncryptionAlgorithm; public java.lang.String getDefaultEncryptionAlgorithm() { return m_defaultEncryptionAlgorithm; } public void setTransparentEncryptionMode(boolean a0) {} public void setDefaultEncryptionAlgorithm(java.lang.String defaultEncryptionAlgorithm) { this.m_defaultEncryptionAlgorithm = defaultEncryptionAlgorithm; } public void setSbtEncryptBackupToRa(boolean a0) {} }
}
