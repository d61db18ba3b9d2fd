// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.common.events;

public interface RelatedTargetsProvider {
    default java.util.List<oracle.sysman.emInternalSDK.core.common.events.TargetDetail> getRelatedTargets(java.lang.String entityGuid) { return new java.util.ArrayList<>(); }
    public static class RelatedTargetTag {
        public static final oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider.RelatedTargetTag HARDWARE_TARGET = new oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider.RelatedTargetTag();
        public RelatedTargetTag() {}
    }
}
