// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class ArchivedLogRetentionType {
    public ArchivedLogRetentionType() {}
    public void setDeleteImmediatelyAfterBackup(java.lang.Object a0) {}
    public void setForever(java.lang.Object a0) {}
    public void setRetentionTimeInDays(java.math.BigInteger a0) {}
    private java.lang.Object deleteImmediatelyAfterBackup;
    private java.lang.Object forever;
    private java.math.BigInteger retentionTimeInDays;
    public java.lang.Object getDeleteImmediatelyAfterBackup() { return deleteImmediatelyAfterBackup; }
    public java.lang.Object getForever() { return forever; }
    public java.math.BigInteger getRetentionTimeInDays() { return retentionTimeInDays; }
}
