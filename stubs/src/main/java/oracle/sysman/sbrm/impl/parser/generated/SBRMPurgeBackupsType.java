// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class SBRMPurgeBackupsType {
    public SBRMPurgeBackupsType() {}
    public void setAnnotation(java.lang.String a0) {}
    public void setDBBackupsToPurge(oracle.sysman.sbrm.impl.parser.generated.DBBackupsToPurge purgeBackups) {}
    public void setExecutionGuid(java.lang.String a0) {}
    public void setStopOnError(boolean a0) {}
    public void setSubmissionGuid(java.lang.String a0) {}
}
