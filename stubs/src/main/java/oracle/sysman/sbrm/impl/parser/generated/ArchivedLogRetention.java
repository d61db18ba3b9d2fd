// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class ArchivedLogRetention {
    public ArchivedLogRetention() {}
    public java.lang.Object getDeleteImmediatelyAfterBackup() { return null; }
    public java.lang.Object getForever() { return null; }
    public java.math.BigInteger getRetentionTimeInDays() { return null; }
    public void setDeleteImmediatelyAfterBackup(java.lang.Object a0) {}
    public void setForever(java.lang.Object a0) {}
    public void setRetentionTimeInDays(java.math.BigInteger a0) {}
}
