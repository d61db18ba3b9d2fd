// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tgt.home;

public class RelatedLinks {
    public RelatedLinks() {}
    public void addToServletRequest(oracle.sysman.emSDK.svlt.PageInfo pinfo) {}
    public void getRelatedLinks() {}
}
