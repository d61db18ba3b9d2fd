package oracle.sysman.ssa.cloud.ui.admin.request;

import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestServiceType;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

/**
 * This is the view class for the Self Service Application Request Dashboard page.
 */
public class SsaXaasRequestDashboardView
{
  private final static Logger LOGGER = Logger.getLogger(SsaXaasRequestDashboardView.class);

  /**
   * Get the data bean for the page.
   * @return data bean
   */
  public SsaXaasRequestDashboardData getDataBean()
  {
    // A fresh lookup each time, so state lives in the view-scoped data bean, not in this class.
    return (SsaXaasRequestDashboardData) AdfUtil.resolveVariable("viewScope.ssa_xaas_request_dashboard_data");
  }
  
  public String getInvokingService()
  {
    // This call also refreshes the data bean's cached invoking service, which
    // getSelectedServiceType then returns.
    return getDataBean().getInvokingService();
  }
  
  public String getRequestStatus()
  {
    return getDataBean().getRequestStatus();
  }

  public void setRequestStatus(String requestStatus)
  {
    getDataBean().setRequestStatus(requestStatus);
  }
  
  public String getStatusTitleReq()
  {
    return getDataBean().getStatusTitleReq();
  }
  
  public void reqStatusChangeListener(ValueChangeEvent ve)
  {
    // The new value is cast to String, so the component must submit string values.
    getDataBean().reqStatusChangeListener((String)ve.getNewValue());
  }

  public String getTopTitleReq()
  {
    return getDataBean().getTopTitleReq();
  }
  
  public String getTopReq()
  {
    return getDataBean().getTopReq();
  }

  public void setTopReq(String topReq)
  {
    getDataBean().setTopReq(topReq);
  }
  
  public void latestReqChangeListener(ValueChangeEvent ve)
  {
    getDataBean().latestReqChangeListener((String)ve.getNewValue());
  }

  /**
   * Return the list of distinct service types 
   * @return list of service types if available, otherwise null
   */
  public List<SsaXaasRequestServiceType> getServiceTypes()
  {
    return getDataBean().getServiceTypes();
  }

  /**
   * Return the action outcome for the request dashboard page
   * @return  String
   */
  public String getRequestDashboardActionOutcome()
  {
    // Outcome used to navigate back to this same page.
    return "goto_ssa-xaas-request-dashboard";
  }

  /** 
   * Handle the service type change in the drop down list
   * @param vce
   */
  public void serviceTypeChangeListener(ValueChangeEvent vce)
  {
    String newServiceType = (String)vce.getNewValue();
    // Stored as the page input parameter; navigating again reloads the dashboard for the new
    // service type.
    SsaCloudUiUtil.setIpmBeanParam("invokingService", newServiceType);
    SsaCloudUiUtil.navigateFromPage(getRequestDashboardActionOutcome());
  }

  /**
   * Sets the value of selected service type in the drop down list of all the available distinct service types
   * @param selectedServiceType
   */
  public void setSelectedServiceType(String selectedServiceType)
  {
    getDataBean().setSelectedServiceType(selectedServiceType);
  }

  /**
   * Gets the value of selected service type in the drop down list of all the available distinct service types, which is the current invoking service
   * @return selectedServiceType 
   */
  public String getSelectedServiceType()
  {
    return getDataBean().getSelectedServiceType();
  }
}
