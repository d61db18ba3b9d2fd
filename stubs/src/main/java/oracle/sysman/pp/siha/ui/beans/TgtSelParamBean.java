// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.siha.ui.beans;

public class TgtSelParamBean {
    public TgtSelParamBean() {}
    public oracle.sysman.pp.common.ui.targetselection.api.TargetSelInput getTargetSelInput() { return null; }
    public oracle.sysman.pp.common.ui.targetselection.api.TargetSelOutput getTargetSelOutput() { return null; }
}
