/*
 * Turns the details bean's request summary list into success and failure chart rows.
 * getSuccessTimeData rebuilds the rows on every call, while getCachedSuccessTimeData returns the
 * last ones built without fetching again.
 */
package oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.RscProviderDetails;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.RequestSummary;
import oracle.sysman.vi.iaasconsole.ui.target.resourceprovider.ResourceProviderDetails;

public class ReqSuccessRate {
 
  private List<SuccessTime> successTimeData = new ArrayList<SuccessTime>();;
  
  public ReqSuccessRate()
  {
  }
  
  public void setSuccessTimeData(List<SuccessTime> successTimeData) {
    this.successTimeData = successTimeData;
  }
  
  public List<SuccessTime> getSuccessTimeData() {
    // The same list object is cleared and refilled, so a reference obtained earlier shows the
    // rebuilt rows rather than a snapshot.
    successTimeData.clear();

    List<RequestSummary> summaryList = getDetailsBean().getSummaryList();
    
    int count = 0;

    for (RequestSummary summary : summaryList) {
      SuccessTime stime = new SuccessTime();
      
      // The counter is incremented before use, so time values are 1-based: the first summary gets
      // 1 and the third gets 3, in list order.
      count++;
      stime.setTime(count);      
      stime.setTimeString(summary.getDate());
      stime.setSuccess(summary.getSuccessCount());
      stime.setFailure(summary.getFailCount());
     
      successTimeData.add(stime);
    }
    
    return successTimeData;
  }
  
  private ResourceProviderDetails getDetailsBean() {
      ResourceProviderDetails detailsBean = 
          (ResourceProviderDetails)AdfUtil.resolveVariable("pageFlowScope.vi_iaasconsoleui_provider_details");    
    return detailsBean;
  }

  
  /**
   * Returns whatever the last rebuild left; before any rebuild this is the empty list created with
   * the field.
   */
  public List<SuccessTime> getCachedSuccessTimeData() {
    return successTimeData;
  }
  
}
