// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the retention choice set on it (delete immediately, forever, or a number of days) and gives it back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class ArchivedLogRetentionType {
    public ArchivedLogRetentionType() {}
    public void setDeleteImmediatelyAfterBackup(java.lang.Object deleteImmediatelyAfterBackup) { this.deleteImmediatelyAfterBackup = deleteImmediatelyAfterBackup; }
    public void setForever(java.lang.Object forever) { this.forever = forever; }
    public void setRetentionTimeInDays(java.math.BigInteger retentionTimeInDays) { this.retentionTimeInDays = retentionTimeInDays; }
    private java.lang.Object deleteImmediatelyAfterBackup;
    private java.lang.Object forever;
    private java.math.BigInteger retentionTimeInDays;
    public java.lang.Object getDeleteImmediatelyAfterBackup() { return deleteImmediatelyAfterBackup; }
    public java.lang.Object getForever() { return forever; }
    public java.math.BigInteger getRetentionTimeInDays() { return retentionTimeInDays; }
}
