// Stand-in for a class of the project's own package pp.siha.ui.beans (part 113) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.siha.ui.beans;

public class SihaPropertyBean {
    public SihaPropertyBean() {}
    public SihaPropertyBean(javax.servlet.http.HttpServletRequest request) {}
    public boolean showLibStepsPage(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { return false; }
}
