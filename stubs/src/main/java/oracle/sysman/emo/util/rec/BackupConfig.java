// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rec;

public class BackupConfig {
    public BackupConfig() {}
    public BackupConfig(oracle.sysman.emo.util.EMLogger a0) {}
    public java.lang.String getAvailMachineTarget() { return null; }
    public java.lang.String getMMVParameter(java.sql.Connection a0) { return null; }
    public java.lang.String getPreferredAvMRCConnectStr() { return null; }
    public java.lang.Boolean getSendRedo() { return null; }
    public java.lang.String getTapeBackupType() { return null; }
    public java.lang.String getTapeParallelism() { return null; }
    public java.lang.String getTapeParms() { return null; }
    public static final java.lang.String COMPRESSION_ALGORITHM_LOW = "COMPRESSION_ALGORITHM_LOW";
    public void setDiskBackupType(java.lang.String a0) {}
    public void setDefaultCompressionAlgorithm(java.lang.String a0) {}
}
