// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.dp;

public class DeplTargetList {
    public DeplTargetList() {}
    public DeplTargetList(java.lang.String sTargetListName) {}
    public void addTarget(oracle.sysman.emInternalSDK.core.provcommon.dp.DeplTarget target) {}
    public java.lang.Object getTargetListName() { return null; }
}
