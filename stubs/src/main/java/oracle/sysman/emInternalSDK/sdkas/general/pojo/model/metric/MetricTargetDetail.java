// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the target name and type it is made with.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric;

public class MetricTargetDetail {
    private java.lang.String targetName;
    private java.lang.String targetType;
    public MetricTargetDetail() {}
    public MetricTargetDetail(java.lang.String targetName, java.lang.String targetType) { this.targetName = targetName; this.targetType = targetType; }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
}
