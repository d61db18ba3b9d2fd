/*
 * Holds the state of the request dashboard page: the status filter, the top-requests filter,
 * localized region titles, the invoking service and the list of service types. Each change
 * listener stores the new filter value, picks the title resource that matches it, and marks one
 * fixed component id for partial refresh so only that region is drawn again. getInvokingService
 * reads the page parameter again on every call and falls back to "All". getSelectedServiceType
 * copies whatever value that call last stored, so it returns null until getInvokingService has
 * run. Service types are loaded lazily from SsaXaasRequestDataStore.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

import java.util.List;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestDataStore;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestServiceType;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

/**
 * This is the data bean class for the Self Service Application Request Dashboard page.
 */
public class SsaXaasRequestDashboardData
{
  private final static Logger LOGGER = Logger.getLogger(SsaXaasRequestDashboardData.class);
  private static final String INPUT_PARAM_INVOKING_SERVICE = "invokingService";

  //Request Status Title Region: Default as 'COMPLETED' 
  private String m_requestStatus = "COMPLETED";
  
  //Top Requests Listing : Default 
  private String m_TopReq = "LATEST_FAILED";
  /**
   * The two initial titles match the default filters COMPLETED and LATEST_FAILED.
   */
  private String m_StatusTitleReq = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_COMPLETED_SUMMARY_BOX");
  private String m_TopTitleReq    = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_LATEST_FAILED_BOX");
  /**
   * The wait and process titles are set only here or through their setters; no listener changes
   * them.
   */
  private String m_WaitTypeTitleReq       = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_AVERAGE_WAIT_TIME");
  private String m_ProcessTypeTitleReq    = SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_AVERAGE_PROCESS_TIME");

  private String m_invokingService = null;
  
  //List of distinct service types 
  List <SsaXaasRequestServiceType> m_serviceTypesList = null;
  private String m_selectedServiceType = null;

  /**
   * Listener for when the request filter view changed in the request status title region.
   * @param newStatus
   */
  public void reqStatusChangeListener(String newStatus)
  {
    m_requestStatus = newStatus;
    // The match ignores case; a status that matches nothing is still stored and refreshed, but the
    // title stays as it was.
    if("COMPLETED".equalsIgnoreCase(m_requestStatus) )
    {
      m_StatusTitleReq =  SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_COMPLETED_SUMMARY_BOX");
    }
    else if("SUCCESS".equalsIgnoreCase(m_requestStatus))
    {
      m_StatusTitleReq =  SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_SUCCESS_SUMMARY_BOX");
    }
    else if( "FAILED".equalsIgnoreCase(m_requestStatus))
    {
      m_StatusTitleReq =  SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_FAILED_SUMMARY_BOX");
    }
    else if( "PARTIAL_SUCCESS".equalsIgnoreCase(m_requestStatus))
    {
      m_StatusTitleReq =  SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_PARTIALSUC_SUMMARY_BOX");
    }
    // Id of the status summary region, so only it is drawn again.
    AdfUtil.addPartialTarget("emT:sdf3");
  }

  /**
   * Listener for when the filter view changed in the top requests region.
   * @param newReq
   */
  public void latestReqChangeListener(String newReq)
  {
    m_TopReq = newReq;
    // Unlike the status listener, the match here is case-sensitive; an unknown value keeps the old
    // title.
    if("LATEST_FAILED".equals(m_TopReq))
    {
      m_TopTitleReq =  SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_LATEST_FAILED_BOX");
    }
    else if("OLDEST_RUNNING".equals(m_TopReq))
    {
      m_TopTitleReq =  SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_OLDEST_RUNNING_BOX");
    }
    else if( "LATEST_PENDING".equals(m_TopReq))
    {
      m_TopTitleReq =  SsaCloudUiUtil.getResourceString("SSA_ADMIN_REQUEST_LATEST_PENDING_BOX");
    }
    // Id of the top requests region to draw again.
    AdfUtil.addPartialTarget("emT:sdf5");
  }

  public String getInvokingService()
  {
    // Read again on every call, so the value follows the current page parameter.
    m_invokingService = SsaCloudUiUtil.getEmKeyAttribute(INPUT_PARAM_INVOKING_SERVICE);
    if (SsaCloudUiUtil.isEmpty(m_invokingService))
    {
      // An empty or missing parameter becomes "All".
      m_invokingService = "All";
    }
    return m_invokingService;
  }

  public void setRequestStatus(String requestStatus)
  {
    m_requestStatus = requestStatus;
  }

  public String getRequestStatus()
  {
    return m_requestStatus;
  }

  public void setTopReq(String TopReq)
  {
    m_TopReq = TopReq;
  }

  public String getTopReq()
  {
    return m_TopReq;
  }

  public void setStatusTitleReq(String StatusTitleReq)
  {
    m_StatusTitleReq = StatusTitleReq;
  }

  public String getStatusTitleReq()
  {
    return m_StatusTitleReq;
  }

  public void setTopTitleReq(String TopTitleReq)
  {
    m_TopTitleReq = TopTitleReq;
  }

  public String getTopTitleReq()
  {
    return m_TopTitleReq;
  }

  public void setWaitTypeTitleReq(String WaitTypeTitleReq)
  {
    m_WaitTypeTitleReq = WaitTypeTitleReq;
  }

  public String getWaitTypeTitleReq()
  {
    return m_WaitTypeTitleReq;
  }

  public void setProcessTypeTitleReq(String ProcessTypeTitleReq)
  {
    m_ProcessTypeTitleReq = ProcessTypeTitleReq;
  }

  public String getProcessTypeTitleReq()
  {
    return m_ProcessTypeTitleReq;
  }
  
  /*
   * Get service types, loading them if not loaded yet
   */
  public List<SsaXaasRequestServiceType> getServiceTypes()
  {
    // An empty result counts as not loaded, so each call queries the data store again until some
    // types come back.
    if (m_serviceTypesList == null || m_serviceTypesList.isEmpty())
    {
      loadServiceTypes();
    }
    return m_serviceTypesList;
  }

  /*
   * Load distinct service types from the request data store
   */
  private void loadServiceTypes()
  {
    SsaXaasRequestDataStore dataStore = new SsaXaasRequestDataStore();
    m_serviceTypesList = dataStore.getServiceTypesList();
  }

  public void setSelectedServiceType(String selectedServiceType)
  {
    // The stored value is overwritten the next time the getter runs.
    m_selectedServiceType = selectedServiceType;
  }

  public String getSelectedServiceType()
  {
    // The selected service type always follows m_invokingService
    m_selectedServiceType = m_invokingService;
    return m_selectedServiceType;
  }
}
