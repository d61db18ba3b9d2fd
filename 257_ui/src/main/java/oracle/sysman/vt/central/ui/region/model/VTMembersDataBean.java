/*
 * After construction, looks up a VTMemberReturnData stored as vtMemberReturnData in the current EM
 * page context's parameter map and keeps it. If the entry is absent the field stays null, and
 * setVtMemberReturnData can replace it later.
 */
package oracle.sysman.vt.central.ui.region.model;

import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;

public class VTMembersDataBean
{
  private VTMemberReturnData vtMemberReturnData;
  
    @PostConstruct
    void init() {
      /* Read the return data from the page context */
    EMContext emContext = EMContext.getCurrentEMContext();    
    ContextObject pageContext = emContext.getPageContext();
    Map<String, Object> ctxParamMap = pageContext.getParamMap();
    VTMemberReturnData vtMemberReturnData =
      (VTMemberReturnData)ctxParamMap.get("vtMemberReturnData");
    if (vtMemberReturnData != null) {
      setVtMemberReturnData(vtMemberReturnData);
    } 
  }

  public void setVtMemberReturnData(VTMemberReturnData vtMemberReturnData) {
    this.vtMemberReturnData = vtMemberReturnData;
  }

  public VTMemberReturnData getVtMemberReturnData() {
    return vtMemberReturnData;
  }

}
