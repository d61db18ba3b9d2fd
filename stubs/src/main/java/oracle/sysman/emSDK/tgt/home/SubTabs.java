// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tgt.home;

public class SubTabs {
    public SubTabs() {}
    public SubTabs(java.lang.Object a0) {}
    public void addSubTab(java.lang.String a0, java.lang.String a1) {}
    public void addToServletRequest(oracle.sysman.emSDK.svlt.PageInfo pageInfo, int a1) {}
}
