// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.siha.ui.beans;

public class SihaSrcTgtSelBean {
    public boolean renderGroupDetails;
    public SihaSrcTgtSelBean() {}
    public SihaSrcTgtSelBean(javax.servlet.http.HttpServletRequest request) {}
    public java.lang.String getListenerPort() { return null; }
    public java.lang.String getOsasmGroupName() { return null; }
    public java.lang.String getOsdbaGroupName() { return null; }
    public java.lang.String getOsoperGroupName() { return null; }
    public oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean getSchSegBean() { return new oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean(); }
    public oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam getSrcSelParamBean() { return null; }
    public java.lang.String getStarterAsmSelVal() { return null; }
    public oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam getTgtSelParamBean() { return null; }
    public boolean isNextIgnoreWarning() { return false; }
    public java.lang.Object isStarterAsmSelected() { return null; }
    public void setListenerPort(java.lang.String value) {}
    public void setNextIgnoreWarning(boolean a0) {}
    public void setOsasmGroupName(java.lang.String a0) {}
    public void setOsdbaGroupName(java.lang.String a0) {}
    public void setOsoperGroupName(java.lang.String a0) {}
    public void setRenderCreateAsm(java.lang.String a0) {}
    public void setSchSegBean(oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean a0) {}
    public void setSrcSelParamBean(oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam srcSelParamBean) {}
    public void setStarterAsmSelVal(java.lang.String a0) {}
    public void setTgtSelParamBean(oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam tgtSelParamBean) {}
    public void setWarnMsgSet(boolean a0) {}
}
