/*
 * Turns the details bean's request summary list into VM turnover rows, one row per summary in list
 * order, with the date and the added, removed and total counts. The row list is rebuilt in place
 * on every get. Binding the bar graph installs an IntegerTicks y-axis label callback.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.faces.bi.component.graph.UIGraph;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.RequestSummary;
import oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.ResourceProviderDetails;

public class VmTurnover
{
  private UIGraph barGraph; 
      
  private List<VMsAddRemTime> vmsChangedData = new ArrayList<VMsAddRemTime>();
  
  public VmTurnover()
  {
  }
  
  public void setVmsChangedData(List<VMsAddRemTime> vmsChangedData) {
    this.vmsChangedData = vmsChangedData;
  }
  
  public List<VMsAddRemTime> getVmsChangedData() {
 
    // Cleared and refilled in place, so earlier references show the new rows; an empty summary
    // list leaves an empty list.
    vmsChangedData.clear();

    List<RequestSummary> summaryList = getDetailsBean().getSummaryList();
    
    for (RequestSummary summary : summaryList) {
 
      VMsAddRemTime arTime = new VMsAddRemTime();
      arTime.setTime(summary.getDate());
      arTime.setAdd(summary.getAddCount());
      arTime.setRemoved(summary.getRemovedCount());
      arTime.setTotal(summary.getTotalCount());
     
      vmsChangedData.add(arTime);
    }
    
    return vmsChangedData;

  }
  
  private ResourceProviderDetails getDetailsBean() {
      // Resolved on every call, so each rebuild reads the bean currently in page flow scope.
      ResourceProviderDetails detailsBean = 
          (ResourceProviderDetails)AdfUtil.resolveVariable("pageFlowScope.vi_iaasconsoleui_provider_details");    
    return detailsBean;
  }

  public void setBarGraph(UIGraph barGraph) {
    this.barGraph = barGraph;
    // The callback is installed again each time the graph is bound.
    this.barGraph.setY1TickLabelCallback(new IntegerTicks());
  }

  public UIGraph getBarGraph() {
    return barGraph;
  }

}
