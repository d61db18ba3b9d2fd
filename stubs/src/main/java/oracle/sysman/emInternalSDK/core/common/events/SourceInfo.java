// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.common.events;

public class SourceInfo {
    public SourceInfo() {}
    public java.lang.String getObjName() { return null; }
    public oracle.sysman.emInternalSDK.core.common.events.TargetInfo getRelatedTargetInfo() { return new oracle.sysman.emInternalSDK.core.common.events.TargetInfo(); }
    public java.lang.String getSourceObjType() { return null; }
}
