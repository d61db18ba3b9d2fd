// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.siha.ui.beans;

public class SrcSelParamBean {
    public SrcSelParamBean() {}
    public oracle.sysman.pp.siha.ui.beans.SrcSelInputParam getSrcSelInputParam() { return new oracle.sysman.pp.siha.ui.beans.SrcSelInputParam(); }
    public oracle.sysman.pp.common.ui.sourceselection.api.SrcSelOutput getSrcSelOutputParam() { return null; }
}
