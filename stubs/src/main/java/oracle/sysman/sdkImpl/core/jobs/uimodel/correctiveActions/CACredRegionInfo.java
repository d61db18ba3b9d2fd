// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.jobs.uimodel.correctiveActions;

public class CACredRegionInfo {
    public CACredRegionInfo() {}
    public java.lang.Object getCredUsageSegmentMap() { return null; }
    public java.lang.Object getCredUsagesMap() { return null; }
}
