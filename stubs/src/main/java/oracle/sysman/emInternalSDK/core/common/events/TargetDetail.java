// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.common.events;

public class TargetDetail {
    public TargetDetail() {}
    public TargetDetail(java.lang.String targetGUID, java.util.List<oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider.RelatedTargetTag> targetTags) {}
    public TargetDetail(java.lang.String targetGUID, java.lang.String tcID, java.util.List<oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider.RelatedTargetTag> targetTags) {}
    public java.lang.String getTargetComponentGuid() { return null; }
    public java.lang.String getTargetGuid() { return null; }
    public oracle.sysman.emInternalSDK.core.common.events.TargetTags getTargetTags() { return new oracle.sysman.emInternalSDK.core.common.events.TargetTags(); }
}
