// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.tgt.home;

public class HomePageModel {
    public HomePageModel() {}
    private oracle.sysman.emSDK.svlt.PageInfo pageInfo;
    public HomePageModel(oracle.sysman.emSDK.svlt.PageInfo info) { this.pageInfo = info; }
    public oracle.sysman.emSDK.svlt.PageInfo getPageInfo() { return pageInfo; }
    public oracle.sysman.emSDK.tgt.home.RelatedLinks getRelatedLinks(oracle.sysman.emSDK.svlt.PageInfo pinfo) { return new oracle.sysman.emSDK.tgt.home.RelatedLinks(); }
    public oracle.sysman.emSDK.tgt.home.SubTabs getSubTabs(oracle.sysman.emSDK.svlt.PageInfo pinfo) { return new oracle.sysman.emSDK.tgt.home.SubTabs(); }
    public void prepareHeaderData(oracle.sysman.emSDK.svlt.PageInfo pinfo, oracle.jdbc.OracleConnection a1, int a2) {}
    public void prepareSingleTargetData(oracle.sysman.emSDK.svlt.PageInfo pinfo, oracle.jdbc.OracleConnection a1, int a2) {}
}
