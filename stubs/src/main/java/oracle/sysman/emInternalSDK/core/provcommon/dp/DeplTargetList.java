// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class DeplTargetList {
    private java.lang.String targetListName;
    public DeplTargetList() {}
    public DeplTargetList(java.lang.String sTargetListName) { this.targetListName = sTargetListName; }
    public void addTarget(oracle.sysman.emInternalSDK.core.provcommon.dp.DeplTarget target) {}
    public java.lang.Object getTargetListName() { return targetListName; }
}
