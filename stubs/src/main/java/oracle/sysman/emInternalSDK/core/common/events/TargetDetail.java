// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the target GUID, target component id and tags it is made with and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.common.events;

public class TargetDetail {
    private java.lang.String targetGuid;
    private java.lang.String targetComponentGuid;
    private java.util.List<oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider.RelatedTargetTag> targetTags;
    public TargetDetail() {}
    public TargetDetail(java.lang.String targetGUID, java.util.List<oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider.RelatedTargetTag> targetTags) { this.targetGuid = targetGUID; this.targetTags = targetTags; }
    public TargetDetail(java.lang.String targetGUID, java.lang.String tcID, java.util.List<oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider.RelatedTargetTag> targetTags) { this.targetGuid = targetGUID; this.targetComponentGuid = tcID; this.targetTags = targetTags; }
    public java.lang.String getTargetComponentGuid() { return targetComponentGuid; }
    public java.lang.String getTargetGuid() { return targetGuid; }
    public oracle.sysman.emInternalSDK.core.common.events.TargetTags getTargetTags() { return new oracle.sysman.emInternalSDK.core.common.events.TargetTags(targetTags); }
}
