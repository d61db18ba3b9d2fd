/*
 * Backing bean for the OLV Manager home page's charge trend region, supplying the task flow to
 * load and the region's inline style.
 */
package oracle.sysman.vt.olvcentral.ui.target.olvmanager;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.vt.olvcentral.ui.util.VtOlvCentralUiUtil;

public class OlvManagerHomeView
{
  private String taskFlowId = "/WEB-INF/sdkInternal/cat/regions/charge/overall-charge-trend-task-flow.xml#overall-charge-trend-task-flow";
  private String catRegionInlineStyle = "width:100%; height:100%";
   
  public OlvManagerHomeView()
  {
  }
  
  public Object getChargeTrendTaskFlowId()
  {
    if(!isCatAddOnInstalled()){
      // With the CAT add-on absent this returns an empty string instead of a TaskFlowId, which is
      // why the return type is Object.
      return "";
    }
    return TaskFlowId.parse (taskFlowId );
  }

  public boolean isCatAddOnInstalled(){
    return VtOlvCentralUiUtil.isCATAddOnInstalled();
  }
  public String getCatRegionInlineStyle()
  {
    return catRegionInlineStyle;
  }
}
