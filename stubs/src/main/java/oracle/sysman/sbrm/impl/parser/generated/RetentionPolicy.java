// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class RetentionPolicy {
    public RetentionPolicy() {}
    public java.lang.Object getDefaultToTarget() { return null; }
    public java.lang.Object getForever() { return null; }
    public java.lang.Object getRetentionTimeInDays() { return null; }
    public void setDefaultToTarget(java.lang.Object a0) {}
    public void setForever(java.lang.Object a0) {}
    public void setRetentionTimeInDays(java.math.BigInteger a0) {}
}
