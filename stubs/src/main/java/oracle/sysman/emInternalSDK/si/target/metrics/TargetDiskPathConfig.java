// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class TargetDiskPathConfig {
    private java.lang.Object initiatorIdentifier;
    private java.lang.String lunIdentifier;
    private java.lang.String targetIdentifier;
    public TargetDiskPathConfig() {}
    public java.lang.Object getInitiatorIdentifier() { return initiatorIdentifier; }
    public java.lang.String getLunIdentifier() { return lunIdentifier; }
    public java.lang.String getTargetIdentifier() { return targetIdentifier; }
    public void setInitiatorIdentifier(java.lang.Object initiatorIdentifier) { this.initiatorIdentifier = initiatorIdentifier; }
    public void setLunIdentifier(java.lang.String lunIdentifier) { this.lunIdentifier = lunIdentifier; }
    public void setTargetIdentifier(java.lang.String targetIdentifier) { this.targetIdentifier = targetIdentifier; }
}
