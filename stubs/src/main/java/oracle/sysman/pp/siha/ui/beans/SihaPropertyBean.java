// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.siha.ui.beans;

public class SihaPropertyBean {
    public SihaPropertyBean() {}
    public SihaPropertyBean(javax.servlet.http.HttpServletRequest request) {}
    public boolean showLibStepsPage(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return false; }
}
