/*
 * Turns a cloud target's request summary into a five-row status chart and handles clicks on it.
 * regionPreTask stores the target name and type, and initializeProps loads the summary from
 * CloudadminHomeDataStore. buildGraphData then fills the chart rows and a tooltip map keyed by
 * localized row title, which getTabularData, altToolTip and getColor serve to the chart. A click
 * maps the bar's label back to request-status filters and puts them into the inter-page message
 * bean. The state order in-progress, failed, partial success, success, scheduled is used by index
 * in ROW_COLOR, getPercentages, getRowTitle and buildGraphData, so all four must change together.
 */
package oracle.sysman.ssa.cloud.ui.admin.region;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emInternalSDK.cloud.request.RequestStatus;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminHomeDataStore;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminRequestSummary;
import oracle.sysman.ssa.cloud.model.admin.request.search.SsaXaasRequestFilter;
import oracle.sysman.ssa.cloud.model.admin.request.search.SsaXaasRequestSearchOperator;
import oracle.sysman.ssa.cloud.model.admin.request.search.SsaXaasRequestSearchProperty;
import oracle.sysman.ssa.cloud.ui.admin.util.SSACloudModelUtil;

/**
 * View model bean for the Request status graph.
 *
 */
public class CloudadminRequestSummaryViewModel
{

  //  -- Inputs -- //
  private String m_targetName = null;
  private String m_targetType = null;

  //  -- State variables -- //
  private CloudadminRequestSummary m_requestSummary = null;
  /**
   * Percent of all requests per state, in the shared index order; set only when the total count is
   * positive.
   */
  private double[] m_percentData = null;
  /**
   * One row per state, shaped {"", localized title, percent}; left empty when no summary loads or
   * the total is zero.
   */
  private List<Object[]> m_graphData = null;

  private static final Logger     LOGGER            = Logger
                                                        .getLogger(CloudadminRequestSummaryViewModel.class);

  /**
   * Sizes the percent, title and color arrays, one slot per request state.
   */
  private static final int NO_OF_STATES = 5;
  /**
   * Maps a localized row title to its tooltip text; buildGraphData replaces the entry for a title
   * on each rebuild.
   */
  private Map<String, String> m_toolTipMap = new TreeMap();
  
  /**
   * Chart colors by state index, so entry i colors the row that buildGraphData adds at index i.
   */
  private static final Color [] ROW_COLOR = new Color[NO_OF_STATES];
  static {
      //IN_PROGRESS
      ROW_COLOR[0] = new Color(44, 148, 149);
      //FAILED
      ROW_COLOR[1] = new Color(135, 3, 43);
      //PARTIAL_SUCCESS
      ROW_COLOR[2] = new Color(203, 142, 51);
      //SUCCESS
      ROW_COLOR[3] = new Color(153, 204, 51);
      //SCHEDULED 
      ROW_COLOR[4] = new Color(102, 102, 154);
  }
  
  public CloudadminRequestSummaryViewModel()
  {
  }
  
  /**
   * Null arguments keep the previously stored name or type; the summary is reloaded on every call
   * before the "init_model" outcome is returned.
   */
  public String regionPreTask(Object targetName, Object targetType)
  {
      if (targetName != null)
          m_targetName = targetName.toString();
      if (targetType != null)
          m_targetType = targetType.toString();
      initializeProps();
      return "init_model";
  }

  public void initializeProps()
  {
    try
    {
        CloudadminHomeDataStore vtDataStore = new CloudadminHomeDataStore();
        m_requestSummary = vtDataStore.getRequestSummary(m_targetName, m_targetType);

    }
    catch (Exception e)
    {
        // The summary is nulled on failure so the zero-count branch below runs instead of building
        // rows from a partial result.
        LOGGER.severe("Initialize propreties error.", e);
        m_requestSummary = null;
    }
    
    if (m_requestSummary == null) {
        // We don't have any request, so return back a 0 count summary
        m_requestSummary = new CloudadminRequestSummary();
        m_graphData = new ArrayList();
        return;
    }
    buildGraphData();
  }
  
  public void buildGraphData()
  {
      m_graphData = new ArrayList();
      // With no requests, the graph list stays empty rather than showing five zero-percent rows.
      if (m_requestSummary.getTotalRequestsCount() > 0) {
          m_percentData = getPercentages(m_requestSummary);
          String [] rowTitle = getRowTitle();
          for (int i=0; i<m_percentData.length; i++) {
              String tooltips = null;
              int requestnum = 0;
              // Example: with 10 requests of which 2 failed, index 1 adds {"", failed title,
              // 20.0}.
              m_graphData.add(new Object[]{"", rowTitle[i], m_percentData[i]});
              if (i == 0) {
                  requestnum = m_requestSummary.getInProgressRequest();
              } else if (i == 1) {
                  requestnum = m_requestSummary.getFailedRequest();
              } else if (i == 2) {
                  requestnum = m_requestSummary.getPartiallySucRequest();
              } else if (i == 3) {
                  requestnum = m_requestSummary.getSuccessfulRequest();
              } else if (i == 4) {
                  requestnum = m_requestSummary.getScheduledRequest();
              }
              
              // The tooltip shows the absolute count, while the row carries the percentage.
              Object [] params = new Object [] { rowTitle[i], requestnum};
              tooltips = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_REQUEST_STATUS_TOOLTIP", params);
              m_toolTipMap.put(rowTitle[i], tooltips);
          }
      }
  }
  
  private double [] getPercentages(CloudadminRequestSummary reqSummary)
  {
      double [] percentData = new double[NO_OF_STATES];
      int totalReq = 0;
      // The total is assigned inside the condition, so division happens only when it is positive;
      // otherwise all five slots stay 0.0.
      if (reqSummary != null && (totalReq = reqSummary.getTotalRequestsCount()) > 0) {
          // Multiplying by 1.0 forces floating-point division: 3 in progress of 12 gives 3 / 12.0
          // * 100 = 25.0, where integer division would give 0.
          percentData[0] = (reqSummary.getInProgressRequest() / (totalReq * 1.0)) * 100;
          percentData[1] = (reqSummary.getFailedRequest() / (totalReq * 1.0))* 100;
          percentData[2] = (reqSummary.getPartiallySucRequest() / (totalReq * 1.0))* 100;
          percentData[3] = (reqSummary.getSuccessfulRequest() / (totalReq * 1.0))* 100;
          percentData[4] = (reqSummary.getScheduledRequest() / (totalReq * 1.0))* 100;
      }
      return percentData;
  }
  
  /**
   * These titles are both the chart labels and the keys that altToolTip and clickActionListener
   * match a bar's label against.
   */
  private String [] getRowTitle() {
      String [] title = new String[NO_OF_STATES];
      title[0] = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_IN_PROGRESS_REQ");
      title[1] = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_FAILED_REQ");
      title[2] = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_PARTIALLYSUC_REQ");
      title[3] = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_SUCCESSFUL_REQ");
      title[4] = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_SCHEDULED_REQ");
      return title;
  }
  
  public List<Object[]> getTabularData()
  {
    return m_graphData;

  }

  /**
   * Returns null when the handle is not a data handle or reading its attributes throws; otherwise
   * returns the stored tooltip for the bar's label.
   */
  public String altToolTip(ComponentHandle handle)
  {
    String tipstr = null;
    String rowtitle = "";
    
    if (handle instanceof DataComponentHandle) {
      
      try {

          DataComponentHandle dhandle = (DataComponentHandle) handle;

          Attributes [] seriesInfo = dhandle.getSeriesAttributes();
          if (seriesInfo != null) {
              for (Attributes attrs : seriesInfo) {
                  if (attrs != null) {
                      // When several series attributes are present, the label of the last non-null
                      // one wins.
                      rowtitle = (String) attrs.getValue("label");
                  }
              }
          }

          if ( m_toolTipMap.get(rowtitle) != null) {
              tipstr = m_toolTipMap.get(rowtitle);
          } else {
              // A label with no stored tooltip, such as one seen before any data loaded, gets the
              // same tooltip text with a count of 0.
              Object [] params = new Object [] { rowtitle, 0};
              tipstr = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_REQUEST_STATUS_TOOLTIP", params);
          }
         
      } catch (Exception e) {
          LOGGER.fine("Error tooltips for TargetFluxViewModel", e);
      }
    }
    
    return tipstr;
  }
  
  public Color [] getColor() {
      return ROW_COLOR;
  }
  
  public String clickAction()
  {
      // Navigation outcome for a bar click; it leads to the all-requests page, which the listener
      // below supplies with filters.
      return "goto_ssa-cloud-admin-request-all";
  }

  /**
   * Each series label is compared case-insensitively with the same localized titles used to build
   * the rows, and mapped to a filter on the request status.
   */
  public void clickActionListener(ClickEvent clickEvent) {
      ComponentHandle handle = clickEvent.getComponentHandle();
      String reqstatusStr = null;

      if (handle instanceof DataComponentHandle) {
          DataComponentHandle dhandle = (DataComponentHandle) handle;
          Attributes [] seriesInfo = dhandle.getSeriesAttributes();
          if (seriesInfo != null) {
              List<SsaXaasRequestFilter> searchFiltersList = new ArrayList<SsaXaasRequestFilter>();
              SsaXaasRequestFilter filter = null;
              for (Attributes attrs : seriesInfo) {
                  reqstatusStr = (String) attrs.getValue("label");
                  if (reqstatusStr.equalsIgnoreCase(SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_SUCCESSFUL_REQ"))) {
                      filter = SsaXaasRequestSearchProperty.REQ_REQUEST_STATUS.getFilter(SsaXaasRequestSearchOperator.EQUALS, RequestStatus.SUCCESS);
                  } else if (reqstatusStr.equalsIgnoreCase(SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_FAILED_REQ"))) {
                      // The single failed bar covers four error statuses, so it uses an IN filter
                      // rather than EQUALS.
                      List<String> failedStatusList = new ArrayList<String>();
                      failedStatusList.add(RequestStatus.ERROR_SCHEDULING.toString());
                      failedStatusList.add(RequestStatus.NO_QUOTA_ERROR.toString());
                      failedStatusList.add(RequestStatus.NO_RESOURCE_ERROR.toString());
                      failedStatusList.add(RequestStatus.EXECUTION_ERROR.toString());
                      filter = SsaXaasRequestSearchProperty.REQ_REQUEST_STATUS.getFilter(SsaXaasRequestSearchOperator.IN, failedStatusList);
                  } else if (reqstatusStr.equalsIgnoreCase(SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_PARTIALLYSUC_REQ"))) {
                      filter = SsaXaasRequestSearchProperty.REQ_REQUEST_STATUS.getFilter(SsaXaasRequestSearchOperator.EQUALS, RequestStatus.PARTIAL_SUCCEEDED);
                  } else if (reqstatusStr.equalsIgnoreCase(SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_IN_PROGRESS_REQ"))) {
                      filter = SsaXaasRequestSearchProperty.REQ_REQUEST_STATUS.getFilter(SsaXaasRequestSearchOperator.EQUALS, RequestStatus.IN_PROGRESS);
                  } else if (reqstatusStr.equalsIgnoreCase(SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_SCHEDULED_REQ"))) {
                      filter = SsaXaasRequestSearchProperty.REQ_REQUEST_STATUS.getFilter(SsaXaasRequestSearchOperator.EQUALS, RequestStatus.SCHEDULED);
                  }
                  
                 // A label matching none of the titles adds whatever filter is currently held,
                 // which is null on the first pass.
                 searchFiltersList.add(filter);
              } 
              
              InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
              // The filter list is handed to the next page under the "filterParams" key of the
              // current inter-page message bean.
              ipmBean.getParams().put("filterParams", searchFiltersList);
          }
          
      }
  }

}
