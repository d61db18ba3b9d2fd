/*
 * Page-level bean for the all-requests page: it lists the service types for a selector and keeps
 * the chosen type in the EM key attribute "invokingService". When the user picks a new type it
 * stores the choice as an inter-page parameter and navigates to the all-requests outcome. The
 * request type id is looked up through a new data store on every call.
 */
package oracle.sysman.ssa.cloud.ui.admin.request;

import java.util.List;

import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestDataStore;
import oracle.sysman.ssa.cloud.model.admin.request.SsaXaasRequestServiceType;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

public class SsaXaasAllRequestsPageData
{
  private static Logger LOGGER = Logger.getLogger(SsaXaasAllRequestsPageData.class);
  List<SsaXaasRequestServiceType> m_serviceTypesList = null;
  private String m_selectedServiceType = null;

  public SsaXaasAllRequestsPageData()
  {

  }

  public String getAllRequestsActionOutcome()
  {
    return "goto_ssa-xaas-request-all-requests";
  }

  public void serviceTypeChangeListener(ValueChangeEvent vce)
  {
    String newServiceType = (String)vce.getNewValue();
    // Store the selected request type as an inter-page parameter before navigating
    SsaCloudUiUtil.setIpmBeanParam("invokingService", newServiceType);
    SsaCloudUiUtil.navigateFromPage(getAllRequestsActionOutcome());
  }

  /**
   * Loads lazily, and an empty list counts as not loaded, so a data store that returns no types is
   * queried again on every call.
   */
  public List<SsaXaasRequestServiceType> getServiceTypes()
  {
    if ((m_serviceTypesList == null) || (m_serviceTypesList.isEmpty())) // If not initialized
      loadServiceTypes();

    return m_serviceTypesList;
  }

  private void loadServiceTypes()
  {
    SsaXaasRequestDataStore dataStore = new SsaXaasRequestDataStore();
    m_serviceTypesList = dataStore.getServiceTypesList();
  }

  public void setSelectedServiceType(String selectedServiceType)
  {
    m_selectedServiceType = selectedServiceType;
  }

  /**
   * Ignores the value given to setSelectedServiceType: each call rereads the EM key attribute and,
   * when it is empty, stores "All" back so later reads see the default.
   */
  public String getSelectedServiceType()
  {
    m_selectedServiceType = SsaCloudUiUtil.getEmKeyAttribute("invokingService");
    if (SsaCloudUiUtil.isEmpty(m_selectedServiceType)) {
      m_selectedServiceType = "All"; // Default value
      SsaCloudUiUtil.setEmKeyAttribute("invokingService", m_selectedServiceType);
    }

    return m_selectedServiceType;
  }

  /**
   * Uses the value that getSelectedServiceType reads; any failure gives null.
   */
  public String getSelectedServiceTypeId()
  {
    String ret = null;

    try {
      SsaXaasRequestDataStore dataStore = new SsaXaasRequestDataStore();
      // getSelectedServiceType may write the "All" default as a side effect, and the log message
      // below reports the field it set.
      ret = dataStore.getRequestTypeIdFromInvokingService(getSelectedServiceType());
    } catch (Exception e) {
      LOGGER.error("Could not get the request type id for service type " + m_selectedServiceType, e);
    }

    return ret;
  }
}
