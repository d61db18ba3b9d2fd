/*
 * Backs a request-status chart: it loads request counts for a target or a list of zones, turns
 * them into a percentage per status, and turns chart clicks into search filters for the request
 * list. regionPreTask records the target name and type and calls initializeProps, which fetches a
 * RequestSummary and calls buildGraphData. Tooltips and colors are looked up by the same five
 * status positions, so the index order in getRowTitle, getPercentages, buildGraphData and
 * ROW_COLOR must stay in step. clickActionListener leaves the filters in the inter-page message
 * bean under filterParams, and clickAction returns the navigation outcome for the request list.
 */
package oracle.sysman.vt.central.ui.region.view;

import java.awt.Color;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.model.home.view.RequestSummary;
import oracle.sysman.vt.central.model.search.Filter;
import oracle.sysman.vt.central.model.search.SearchOperator;
import oracle.sysman.vt.central.model.search.SearchProperty;
import oracle.sysman.vt.central.model.util.VTCentralUtil;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class RequestSummaryViewModel {
  private String m_targetName = null;
  private String m_targetType = null;
  private RequestSummary m_requestSummary = null;
  private double[] m_percentData = null;
  private List<Object[]> m_graphData = null;
  private static final Logger LOGGER = Logger.getLogger(RequestSummaryViewModel.class);
  /**
   * Number of request statuses charted; it sizes the percent, title and color arrays.
   */
  private static final int NO_OF_STATES = 5;
  /**
   * Tooltip text keyed by the localized row title, which is also the series label the chart passes
   * back to altToolTip.
   */
  private Map<String, String> m_toolTipMap = new TreeMap<String, String>();
  /**
   * Index i colors the row at index i of getRowTitle, so reordering either array means reordering
   * both.
   */
  private static final Color[] ROW_COLOR = new Color[NO_OF_STATES];
  static {
    List<Color> colorPalette = GraphConstants.COLOR_PALETTE;
    ROW_COLOR[0] = colorPalette.get(1); //In Progress
    ROW_COLOR[1] = colorPalette.get(3); //Failed (Scheduling+Execution)
    ROW_COLOR[2] = colorPalette.get(2); //Partially Successful
    ROW_COLOR[3] = colorPalette.get(4); //Succeeded
    ROW_COLOR[4] = colorPalette.get(0); //Scheduled
  }

  /**
   * tn, tp and list come from region parameters. A null name or type keeps the previous value.
   * Always returns init_model.
   */
  public String regionPreTask(Object tn, Object tp, Object list) {
    if (tn != null) {
      m_targetName = tn.toString();
    }
    if (tp != null) {
      m_targetType = tp.toString();
    }
    
    initializeProps(list);
    return "init_model";
  }

  /**
   * A non-empty zone-name list takes precedence: the summary is then queried across those zones
   * with type oracle_vm_zone, ignoring the stored target. An empty or null list falls back to the
   * stored target name and type. Any failure is logged and treated as no data, leaving an empty
   * RequestSummary and an empty graph list so bindings never see null.
   */
  public void initializeProps(Object list){
    try {
      VTHomeDataStore vtDataStore = new VTHomeDataStore();
      if(list != null){
        List<String> zoneNameList = (List<String>)list;
        if(zoneNameList.size() > 0){
          m_requestSummary = vtDataStore.getRequestSummaryByZone(zoneNameList, "oracle_vm_zone",null);
        }else{
          m_requestSummary = vtDataStore.getRequestSummary(m_targetName, m_targetType, null);      
        }
      }else{
        m_requestSummary = vtDataStore.getRequestSummary(m_targetName, m_targetType, null);
      }      
    } catch (Exception e) {
      LOGGER.severe("Initialize propreties error.", e);
      m_requestSummary = null;
    }
    if (m_requestSummary == null) {
      m_requestSummary = new RequestSummary();
      m_graphData = new ArrayList<Object[]> ();
    } else {
      //Construct graph data here
      buildGraphData();
    }

  }

  /**
   * Each row is an empty group label, the status title and the percent. Tooltips show the raw
   * count, formatted with REQUEST_STATUS_TOOLTIPS. When there are no requests at all, the
   * percentages are null and the graph stays empty.
   */
  public void buildGraphData(){
    m_graphData = new ArrayList<Object[]>();
    m_percentData = getPercentages(m_requestSummary);
    String[] rowTitle = getRowTitle();
    if (m_percentData == null || m_percentData.length == 0 ) {
     return;
    }
    for(int i=0; i< m_percentData.length; ++i) {
      String tooltips = null;
      int requestnum = 0;
      m_graphData.add(new Object[] {"", rowTitle[i], Double.valueOf(m_percentData[i])});
      // Position i selects the same status count that getPercentages used for percentData[i].
      if(i == 0){
        requestnum = m_requestSummary.getInProgressRequest();
      }
      else if(i == 1){
        requestnum = m_requestSummary.getFailedRequest();
      
      }
      else if(i == 2){
        requestnum = m_requestSummary.getPartiallySucRequest();
      }
      else if(i == 3){
        requestnum = m_requestSummary.getSuccessfulRequest();
      }
      else if(i == 4){
        requestnum = m_requestSummary.getScheduledRequest();
      }
      Object[] params = { rowTitle[i], requestnum };
      tooltips = VtCentralUiUtil.getVtCentralUIMsg("REQUEST_STATUS_TOOLTIPS", params);
      m_toolTipMap.put(rowTitle[i], tooltips);
    }
  }

  /**
   * Returns null when the summary is null or all five counts are zero, which avoids dividing by
   * zero. Example: 2 in progress, 1 failed, 0 partial, 1 succeeded and 0 scheduled give a total of
   * 4 and percentages of 50, 25, 0, 25 and 0.
   */
  private double[] getPercentages(RequestSummary reqSummary) {
    double[] percentData = null;
    int totalReq = 0;
    if (reqSummary == null) {
      return percentData;
    }

    int failedReqNum = reqSummary.getFailedRequest();
    int partialSucReqNum = reqSummary.getPartiallySucRequest();
    int inProgressReqNum = reqSummary.getInProgressRequest();
    int sucReqNum = reqSummary.getSuccessfulRequest();
    int scheduledReqNum = reqSummary.getScheduledRequest();
    totalReq += (failedReqNum + partialSucReqNum + inProgressReqNum + sucReqNum + scheduledReqNum);

    if (totalReq != 0) {
      percentData = new double[NO_OF_STATES];
      // Multiplying by 1.0 forces floating-point division; integer division would give 0 for every
      // status below the total.
      percentData[0] = (reqSummary.getInProgressRequest() / (totalReq * 1.0)) * 100.0;             //InProgress
      percentData[1] = (reqSummary.getFailedRequest() / (totalReq * 1.0)) * 100.0;                  //Failed
      percentData[2] = (reqSummary.getPartiallySucRequest() / (totalReq * 1.0)) * 100.0;            //Partially Suc
      percentData[3] = (reqSummary.getSuccessfulRequest() / (totalReq * 1.0)) * 100.0;              //Successful
      percentData[4] = (reqSummary.getScheduledRequest() / (totalReq * 1.0)) * 100.0;               //scheduled
    }
    return percentData;
  }

  private String[] getRowTitle() {
    String[] title = new String[NO_OF_STATES];
    title[0] = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_IN_PROGRESS_REQ");
    title[1] = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_FAILED_REQ");
    title[2] = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_PARTIALLYSUC_REQ");
    title[3] = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_SUCCESSFUL_REQ");
    title[4] = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_SCHEDULED_REQ");
    return title;
  }

  public List<Object[]> getTabularData() {
    return m_graphData;
  }

  /**
   * Uses the label of the last non-null series attribute as the row title. A title with no stored
   * tooltip gets one showing a count of 0. Non-data handles and lookup errors give null, and such
   * errors are only logged at fine level.
   */
  public String altToolTip(ComponentHandle handle) {
    String tipstr = null;
    String rowtitle = "";
    if (handle instanceof DataComponentHandle) {
      try {
        DataComponentHandle dhandle = (DataComponentHandle) handle;
        Attributes[] seriesInfo = dhandle.getSeriesAttributes();
        if (seriesInfo != null) {
          for (Attributes attrs : seriesInfo) {
            if (attrs != null) {
              rowtitle = (String) attrs.getValue("label");
            }
          }
        }

        if (m_toolTipMap.get(rowtitle) != null) {
          tipstr = m_toolTipMap.get(rowtitle);
        } else {
          Object[] params = { rowtitle, 0 };
          tipstr = VtCentralUiUtil.getVtCentralUIMsg("REQUEST_STATUS_TOOLTIPS", params);
        }
      } catch (Exception e) {
        LOGGER.fine("Error tooltips for TargetFluxViewModel", e);
      }
    }
    return tipstr;
  }

  public Color[] getColor() {
    return ROW_COLOR;
  }

  public String clickAction(){
    return "goto_view-all-request";
  }

  /**
   * Maps each clicked series label back to a request status by comparing it, ignoring case, with
   * the same localized titles used for the rows. Failed expands to both ERROR_SCHEDULING and
   * EXECUTION_ERROR through an IN filter. A zone target adds a filter on aggregate destination
   * target GUID. A manager target adds a filter on the manager GUID, looked up over the execution
   * context connection. If building either extra filter fails, the error is logged and only the
   * status filter is kept.
   */
  public void clickActionListener(ClickEvent clickEvent){
    ComponentHandle handle = clickEvent.getComponentHandle();
    String reqstatusStr = null;
    if (handle instanceof DataComponentHandle) {
      DataComponentHandle dhandle = (DataComponentHandle) handle;
      Attributes[] seriesInfo = dhandle.getSeriesAttributes();
      if (seriesInfo != null) {
        List<Filter> searchFiltersList = new ArrayList<Filter>();
        Filter filter = null;
        for (Attributes attrs : seriesInfo) {
          reqstatusStr = (String) (attrs.getValue("label"));
          if(reqstatusStr.equalsIgnoreCase(VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_SUCCESSFUL_REQ"))){
            filter = SearchProperty.REQ_REQUEST_STATUS.
              getFilter(SearchOperator.EQUALS, Request.RequestStatus.SUCCESS);
          }
          else if(reqstatusStr.equalsIgnoreCase(VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_FAILED_REQ"))){
            List<String> failedStatusList = new ArrayList<String>();
            failedStatusList.add(Request.RequestStatus.ERROR_SCHEDULING.name());
            failedStatusList.add(Request.RequestStatus.EXECUTION_ERROR.name());
            filter = SearchProperty.REQ_REQUEST_STATUS.
              getFilter(SearchOperator.IN, failedStatusList);
          }
          else if(reqstatusStr.equalsIgnoreCase(VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_PARTIALLYSUC_REQ"))){
            filter = SearchProperty.REQ_REQUEST_STATUS.
               getFilter(SearchOperator.EQUALS, Request.RequestStatus.PARTIAL_SUCCEEDED);
          }
          else if(reqstatusStr.equalsIgnoreCase(VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_IN_PROGRESS_REQ"))){
            filter = SearchProperty.REQ_REQUEST_STATUS.
               getFilter(SearchOperator.EQUALS, Request.RequestStatus.EXECUTING);
          }
          else if(reqstatusStr.equalsIgnoreCase(VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_SCHEDULED_REQ"))){
              filter = SearchProperty.REQ_REQUEST_STATUS.
                getFilter(SearchOperator.EQUALS, Request.RequestStatus.SCHEDULED);
          }
          searchFiltersList.add(filter);
          
          if("oracle_vm_zone".equals(m_targetType)) {
            try {
                List<String> zoneObj = new ArrayList<String>();
                zoneObj.add(m_targetName);
                zoneObj.add(m_targetType);
                Filter filter2 = SearchProperty.REQ_AGGREGATE_DEST_TARGET_GUID.getFilter(SearchOperator.AGGREGATE_IN, zoneObj);
                searchFiltersList.add(filter2);
            } catch(Exception e) {
                LOGGER.severe("An error occurred while getting setting the filter for zone", e);
            }
          } else if("oracle_vm_manager".equals(m_targetType)) {
            try {
                Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                String ovmGuid = VTCentralUtil.getTargetGuid(m_targetName, m_targetType, conn);
                Filter filter2 = SearchProperty.REQ_OVM_MANAGER_GUID.getFilter(SearchOperator.EQUALS, ovmGuid);
                searchFiltersList.add(filter2);
            } catch(Exception e) {
                LOGGER.severe("An error occurred while getting parent ovm manager target guid and setting the filter", e);
            }
          }
        }
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        ipmBean.getParams().put("filterParams", searchFiltersList);
      }
    }
  }
}
