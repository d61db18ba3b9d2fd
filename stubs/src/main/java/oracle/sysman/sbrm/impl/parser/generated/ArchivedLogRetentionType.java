// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the retention choice set on it (delete immediately, forever, or a number of days) and gives it back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class ArchivedLogRetentionType {
    public ArchivedLogRetentionType() {}
    public void setDeleteImmediatelyAfterBackup(java.lang.Object a0) { this.deleteImmediatelyAfterBackup = a0; }
    public void setForever(java.lang.Object a0) { this.forever = a0; }
    public void setRetentionTimeInDays(java.math.BigInteger a0) { this.retentionTimeInDays = a0; }
    private java.lang.Object deleteImmediatelyAfterBackup;
    private java.lang.Object forever;
    private java.math.BigInteger retentionTimeInDays;
    public java.lang.Object getDeleteImmediatelyAfterBackup() { return deleteImmediatelyAfterBackup; }
    public java.lang.Object getForever() { return forever; }
    public java.math.BigInteger getRetentionTimeInDays() { return retentionTimeInDays; }
}
