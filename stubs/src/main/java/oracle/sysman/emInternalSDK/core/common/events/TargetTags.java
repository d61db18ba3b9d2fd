// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the tags it is made with and answers whether it holds a tag from them, and does no other work.
package oracle.sysman.emInternalSDK.core.common.events;

public class TargetTags {
    private java.util.List<oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider.RelatedTargetTag> tags;
    public TargetTags(java.util.List<oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider.RelatedTargetTag> tags) { this.tags = tags; }
    public boolean contains(oracle.sysman.emInternalSDK.core.common.events.RelatedTargetsProvider.RelatedTargetTag tag) { return tags != null && tags.contains(tag); }
}
