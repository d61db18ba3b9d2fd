// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class RetentionPolicy {
    private java.lang.Object defaultToTarget;
    private java.lang.Object forever;
    private java.math.BigInteger retentionTimeInDays;
    public RetentionPolicy() {}
    public java.lang.Object getDefaultToTarget() { return defaultToTarget; }
    public java.lang.Object getForever() { return forever; }
    public java.lang.Object getRetentionTimeInDays() { return retentionTimeInDays; }
    public void setDefaultToTarget(java.lang.Object defaultToTarget) { this.defaultToTarget = defaultToTarget; }
    public void setForever(java.lang.Object forever) { this.forever = forever; }
    public void setRetentionTimeInDays(java.math.BigInteger retentionTimeInDays) { this.retentionTimeInDays = retentionTimeInDays; }
}
