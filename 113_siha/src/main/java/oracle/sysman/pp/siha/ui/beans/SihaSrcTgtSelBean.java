package oracle.sysman.pp.siha.ui.beans;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;

/**
 * Values of the source and target selection page; the page controllers fill them through the
 * setters.
 */
public class SihaSrcTgtSelBean {
  public boolean renderGroupDetails;
  private String osdbaGroupName;
  private String osoperGroupName;
  private String osasmGroupName;
  private String listenerPort;
  private String starterAsmSelVal;
  private String renderCreateAsm;
  private boolean nextIgnoreWarning;
  private boolean warnMsgSet;
  private ProvCommonScheduleSegBean schSegBean;
  private SrcSelParam srcSelParamBean;
  private TargetSelParam tgtSelParamBean;

  public SihaSrcTgtSelBean(HttpServletRequest request) {
  }

  public String getOsdbaGroupName() {
    return osdbaGroupName;
  }

  public void setOsdbaGroupName(String osdbaGroupName) {
    this.osdbaGroupName = osdbaGroupName;
  }

  public String getOsoperGroupName() {
    return osoperGroupName;
  }

  public void setOsoperGroupName(String osoperGroupName) {
    this.osoperGroupName = osoperGroupName;
  }

  public String getOsasmGroupName() {
    return osasmGroupName;
  }

  public void setOsasmGroupName(String osasmGroupName) {
    this.osasmGroupName = osasmGroupName;
  }

  public String getListenerPort() {
    return listenerPort;
  }

  public void setListenerPort(String listenerPort) {
    this.listenerPort = listenerPort;
  }

  public String getStarterAsmSelVal() {
    return starterAsmSelVal;
  }

  public void setStarterAsmSelVal(String starterAsmSelVal) {
    this.starterAsmSelVal = starterAsmSelVal;
  }

  /**
   * "on" is the value of the checked create-ASM box.
   */
  public boolean isStarterAsmSelected() {
    return "on".equalsIgnoreCase(starterAsmSelVal);
  }

  public void setRenderCreateAsm(String renderCreateAsm) {
    this.renderCreateAsm = renderCreateAsm;
  }

  public boolean isNextIgnoreWarning() {
    return nextIgnoreWarning;
  }

  public void setNextIgnoreWarning(boolean nextIgnoreWarning) {
    this.nextIgnoreWarning = nextIgnoreWarning;
  }

  public void setWarnMsgSet(boolean warnMsgSet) {
    this.warnMsgSet = warnMsgSet;
  }

  public ProvCommonScheduleSegBean getSchSegBean() {
    return schSegBean;
  }

  public void setSchSegBean(ProvCommonScheduleSegBean schSegBean) {
    this.schSegBean = schSegBean;
  }

  public SrcSelParam getSrcSelParamBean() {
    return srcSelParamBean;
  }

  public void setSrcSelParamBean(SrcSelParam srcSelParamBean) {
    this.srcSelParamBean = srcSelParamBean;
  }

  public TargetSelParam getTgtSelParamBean() {
    return tgtSelParamBean;
  }

  public void setTgtSelParamBean(TargetSelParam tgtSelParamBean) {
    this.tgtSelParamBean = tgtSelParamBean;
  }
}
