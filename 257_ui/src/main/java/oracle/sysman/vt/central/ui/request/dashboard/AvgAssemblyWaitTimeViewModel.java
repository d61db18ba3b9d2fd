/*
 * Loads per-day average request times from RequestDataStore and turns them into graph rows plus a
 * tooltip lookup for a dashboard chart. regionPreTask stores the request type, selected items and
 * date range, then calls initializeProps, which picks the label and one of two queries and passes
 * the result to a builder. buildGraphData fills m_graphData and toolTipMap together, and
 * onMouseOver later reads toolTipMap using the series and group labels of the hovered chart
 * element. So regionPreTask or initializeProps must run before getTabularData or onMouseOver
 * return anything useful.
 */
package oracle.sysman.vt.central.ui.request.dashboard;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.request.applicationModule.RequestDataStore;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class AvgAssemblyWaitTimeViewModel
{

  /**
   * In the per-assembly path each row is {Date, assembly name, Integer seconds}; in the
   * across-assembly path the first element is a formatted date String instead.
   */
  private List<Object[]> m_graphData = new ArrayList();
  /**
   * Read only by the across-assembly query; the per-assembly query uses startDate and endDate
   * instead.
   */
  private int m_noOfDays = 7;
  private String m_timeType = "Wait";
  /**
   * While false, initializeProps runs the per-assembly query and builds tooltips.
   */
  private Boolean m_acrossAssembly = false;

  private static final Logger LOGGER = Logger
      .getLogger(RequestStatusSummaryViewModel.class);

  /**
   * Outer key is the assembly name (the chart series) and inner key the day; each build replaces
   * the inner map for every name it sees.
   */
  Map<String, Map<Date, String>> toolTipMap = new TreeMap<String, Map<Date, String>>();

  private String m_waitReqType = null;
  private String shortDesc = null;

  private List<String> selectedItems = new ArrayList();

  private Date startDate;
  private Date endDate;

  public AvgAssemblyWaitTimeViewModel()
  {
  }

  /**
   * Null arguments keep the current selected items and dates, but a null waitReqType falls back to
   * assembly deployment. The casts sit outside the try in initializeProps, so wrong argument types
   * throw to the caller.
   */
  public String regionPreTask(Object waitReqType, Object selectedItems,
      Object startDate, Object endDate) {
    m_waitReqType = (waitReqType != null) ? waitReqType.toString() : RequestType.ASSEMBLY_DEPLOYMENT
        .toString();
    if (selectedItems!=null) {
      this.selectedItems = (List)selectedItems;
    }
    if(startDate!=null){
      setStartDate((Date)startDate);
    }
    if(endDate!=null){
      setEndDate((Date)endDate);
    }
    initializeProps();
    return "init_model";
  }

  /**
   * Errors from the data store are logged, and the graph data and tooltips are cleared.
   */
  public void initializeProps() {
    try {
      RequestDataStore reqDataStore = new RequestDataStore();

      // Any other request type leaves shortDesc at its previous value.
      if (RequestType.ASSEMBLY_DEPLOYMENT.toString().equals(m_waitReqType)) {
        shortDesc = VtCentralUiUtil
            .getVtCentralUIMsg("VT_CLOUD_ASSEMBLY_REQUEST_AVERAGE_WAIT_TIME");
      }
      else
        if (RequestType.TEMPLATE_DEPLOYMENT.toString().equals(m_waitReqType)) {
          shortDesc = VtCentralUiUtil
              .getVtCentralUIMsg("VT_CLOUD_TEMPLATE_REQUEST_AVERAGE_WAIT_TIME");
        }

      if (m_acrossAssembly == false) {
        Map<String/* assembly name */, Map<Date, Integer>/*
                                                     * average time per day
                                                     */> map = new TreeMap();
        map = reqDataStore.getAssemblyReqAvgTime(startDate,endDate,selectedItems, m_timeType,
            m_waitReqType);
        buildGraphData(map);
      }
      else {
        Map<Date, Integer> map = new TreeMap();
        map = reqDataStore.getAcrossAssemblyReqAvgTime(m_noOfDays, m_timeType,
            m_waitReqType);
        buildAcrossAssemblyGraph(map);
      }
    }
    catch (Exception e) {
      LOGGER.severe("Error when initializeProps in AvgAssemblyWaitTimeViewModel",
          e);
      // Resetting the list keeps getTabularData from returning rows built partly before the
      // failure.
      m_graphData = new ArrayList<Object[]>();
      toolTipMap.clear();
    }
  }

  /**
   * For example, {"A" -> {d1 -> 30}} adds the row {d1, "A", 30} and stores toolTipMap["A"][d1] as
   * the message formatted with ("A", d1 in MEDIUM locale format, 30).
   */
  private void buildGraphData(Map<String, Map<Date, Integer>> map) {
    m_graphData = new ArrayList<Object[]>();
    Set<Entry<String, Map<Date, Integer>>> keys = map.entrySet();
    Map<Date, Integer> map1 = new TreeMap<Date, Integer>();
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext
            .getExecutionContext().getLocale());
    int avgWaitSec = 0;
    String date = null;
    Date dateForGraph = null;
    Map<Date, String> maptooltip = null;

    for (Entry<String, Map<Date, Integer>> m : keys) {
      maptooltip = new TreeMap<Date, String>();
      String assemblyname = m.getKey();
      map1 = m.getValue();
      Set<Entry<Date, Integer>> keys1 = map1.entrySet();
      for (Entry<Date, Integer> m1 : keys1) {
        String tooltips = null;
        date = dateFormat.format(m1.getKey()).toString();
        dateForGraph = m1.getKey();
        // Unboxing a null day value throws here, and initializeProps catches it.
        avgWaitSec = m1.getValue();
        // The raw Date is kept so the chart group label stays a Date, which onMouseOver casts back
        // and uses as the tooltip key.
        m_graphData.add(new Object[] { dateForGraph, assemblyname,
            avgWaitSec });

        Object[] params = new Object[] { assemblyname, date, avgWaitSec};        
        tooltips = VtCentralUiUtil.getVtCentralUIMsg("ASSEMBLY_REQUEST_WAITTIME_TOOLTIPS",params);
        maptooltip.put(dateForGraph, tooltips);
      }
      toolTipMap.put(assemblyname, maptooltip);
    }
  }

  /**
   * Adds to the current m_graphData rather than to a new list, puts every day under one series
   * name, and adds no tooltips.
   */
  private void buildAcrossAssemblyGraph(Map<Date, Integer> map) {
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext
            .getExecutionContext().getLocale());
    String date = null;
    int avgAcrossAssemblyTime = 0;
    String showname = VtCentralUiUtil
        .getVtCentralUIMsg("VT_CLOUD_ACROSS_ASSEMBLY_WAIT_TIME");
    for (Entry<Date, Integer> m1 : map.entrySet()) {
      date = dateFormat.format(m1.getKey()).toString();
      avgAcrossAssemblyTime = m1.getValue();
      m_graphData.add(new Object[] { date, showname, avgAcrossAssemblyTime });
    }
  }

  public List<Object[]> getTabularData() {
    return m_graphData;
  }

  /**
   * Returns null when the handle is not a DataComponentHandle, when no tooltip matches, or when a
   * cast fails, which is logged at fine level.
   */
  public String onMouseOver(ComponentHandle handle) {
    String zoneName = null;
    java.util.Date date = null;
    String tipstr = null;

    if (handle instanceof DataComponentHandle) {
      try {
        DataComponentHandle dhandle = (DataComponentHandle) handle;
        Attributes[] seriesInfo = dhandle.getSeriesAttributes();
        if (seriesInfo != null) {
          for (Attributes attrs : seriesInfo) {
            // When there are several series attributes, only the last label is kept.
            zoneName = (String) attrs.getValue("label");
          }
        }

        Attributes[] groupInfo = (Attributes[]) dhandle.getGroupAttributes();
        if (groupInfo != null) {
          for (Attributes attrs : groupInfo) {
            date = (java.util.Date) attrs.getValue("label");
          }
        }       
        // The match needs the group label to equal a Date key from buildGraphData, so in the
        // across-assembly path, whose labels are strings, no tooltip is found.
        if ((toolTipMap.get(zoneName) != null) && (toolTipMap.get(zoneName).get(date) != null)) {
          tipstr = toolTipMap.get(zoneName).get(date);
        }
      }
      catch (Exception e) {
        LOGGER.fine("Error tooltips for AvgAssemblyWaitTimeViewModel", e);
      }
    }
    System.out.println(tipstr);
    return tipstr;
  }

  public String getWaitReqType() {
    return m_waitReqType;
  }

  public String getShortDesc() {
    return shortDesc;
  }

  public void setSelectedItems(List<String> selectedItems) {
    this.selectedItems = selectedItems;
  }

  public List<String> getSelectedItems() {
    return selectedItems;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  public Date getStartDate() {
    return startDate;
  }

  public void setEndDate(Date endDate) {
    this.endDate = endDate;
  }

  public Date getEndDate() {
    return endDate;
  }

}
