// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class SsaTarget {
    private java.lang.Object targetName;
    private java.lang.Object targetType;
    private java.lang.String targetGuid;
    public SsaTarget() {}
    public SsaTarget(oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget seldTarget) { this.targetName = seldTarget.getTargetName(); this.targetType = seldTarget.getTargetType(); this.targetGuid = seldTarget.getTargetGUID(); }
    public SsaTarget(java.lang.Object targetName, java.lang.Object targetType) { this.targetName = targetName; this.targetType = targetType; }
    public SsaTarget(java.lang.String hostName, java.lang.String targetType, java.lang.String paasZoneName, java.lang.String a3, java.lang.String status) { this.targetName = hostName; this.targetType = targetType; }
    public java.lang.String getTargetGuid() { return targetGuid; }
    public java.lang.String getTargetName() { return (java.lang.String) targetName; }
    public java.lang.String getTargetType() { return (java.lang.String) targetType; }
    public void setTargetGuid(java.lang.String targetGuid) { this.targetGuid = targetGuid; }
}
