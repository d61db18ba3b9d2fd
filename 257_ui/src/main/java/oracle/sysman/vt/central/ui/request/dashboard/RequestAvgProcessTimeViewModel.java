/*
 * Supplies a chart of average request process time per zone and day, with one tooltip text per
 * point. regionPreTask records the VM-zone flag, zone names and date range, then initializeProps
 * asks RequestDataStore for a map of zone to date to average and buildGraphData turns it into
 * chart rows and tooltip entries. getTabularData hands the rows to the chart, and onMouseOver
 * later finds a point's text in toolTipMap by its series and group labels, so tooltips exist only
 * after a build has run.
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
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.model.request.applicationModule.RequestDataStore;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

/**
 * 
 * View Model for Average Process Time Chart.
 * 
 */

public class RequestAvgProcessTimeViewModel
{

  private int    m_noOfDays        = 7;
  /**
   * Passed as the time-type argument of getRequestAvgTime; the wait-time model passes "Wait" here
   * instead.
   */
  private String m_timeType        = "Process";
  private Boolean m_isVMZones    = true;
  

  private static final Logger LOGGER = Logger.getLogger(RequestStatusSummaryViewModel.class);
  
  /**
   * Zone name to (date to tooltip text). Each build puts a fresh inner map for every zone it
   * receives; the whole map is cleared only when loading fails.
   */
  Map<String, Map<Date, String>> toolTipMap = new TreeMap<String, Map<Date, String>>();
  
  private List<String> selectedZoneNames = new ArrayList<String>();
  private Date startDate;
  private Date endDate;

  /**
   * Arguments must be a Boolean, a List of String and Dates, or the casts throw
   * ClassCastException. A null zone list or date keeps the value already held, so a caller may
   * change only some filters; the data is then reloaded and "init_model" returned.
   */
  public String regionPreTask(Object isVMZones, Object zoneNames, Object startDate, Object endDate) {
    m_isVMZones = (Boolean)isVMZones;
    if(zoneNames != null){
      selectedZoneNames = (List<String>) zoneNames;
    }
    if(startDate != null){
      setStartDate((Date)startDate);
    }
    if(endDate != null){
      setEndDate((Date)endDate);
    }
    initializeProps();
    return "init_model";
  }

  /**
   * Intialize the model
   */
  private void initializeProps()
  {

    // The empty map is replaced by the data store result; if the fetch or build throws, the error is
    // logged and the graph data and tooltips are cleared so no stale or partial rows are shown.
    Map<String, Map<Date, Integer>> map = new TreeMap<String, Map<Date, Integer>>();
    try
    {
      RequestDataStore reqDataStore = new RequestDataStore();

      map = reqDataStore.getRequestAvgTime(startDate, endDate, selectedZoneNames, m_timeType, m_isVMZones);

      buildGraphData(map);
    }
    catch (Exception e)
    {
      LOGGER.severe("Error when initializeProps in RequestAvgProcessTimeViewModel",e);
      m_graphData = new ArrayList<Object[]>();
      toolTipMap.clear();
    }    
  }

/**
 * Flattens the nested map into one row and one tooltip per zone and date. Example: {"Z1": {d1: 30,
 * d2: 45}} gives rows [d1, "Z1", 30] and [d2, "Z1", 45], and toolTipMap maps "Z1" to texts built
 * from ("Z1", formatted d1, 30) and ("Z1", formatted d2, 45). Row order follows the iteration
 * order of the maps the data store returns.
 */
private void buildGraphData(Map<String, Map<Date, Integer>> map) {
	// A new list, so rows from an earlier load never pile up with the new ones.
	m_graphData = new ArrayList<Object[]>();
	Set<Entry<String, Map<Date, Integer>>> keys = map.entrySet();
	Map<Date, Integer> map1 = new TreeMap<Date, Integer>();
	// The formatted date goes only into tooltip text; rows and tooltip keys keep the Date itself.
	DateFormat dateFormat=DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext.getExecutionContext().getLocale());
	Object params[]=null;
	int avgWaitSec = 0;
	String date =null;
	Date dateForGraph=null;
	Map<Date, String> maptooltip=null;
	
	
	for (Entry<String, Map<Date, Integer>> m : keys) {
		maptooltip = new TreeMap<Date, String>();
		String tooltips=null;
		String zonename = m.getKey();
		map1 = m.getValue();
		Set<Entry<Date, Integer>> keys1 = map1.entrySet();
		for (Entry<Date, Integer> m1 : keys1) {

	        date = dateFormat.format(m1.getKey()).toString();
			dateForGraph = m1.getKey();

			// Unboxing a null average throws NullPointerException, which reaches the catch in
			// initializeProps.
			avgWaitSec = m1.getValue();
			m_graphData.add(new Object[] { dateForGraph, zonename, avgWaitSec });
			params=new Object[]{zonename,date,avgWaitSec};
			tooltips = VtCentralUiUtil.getVtCentralUIMsg("ZONE_REQUEST_PROCESSTIME_TOOLTIPS",params);
			maptooltip.put(dateForGraph, tooltips);
		}
		toolTipMap.put(zonename, maptooltip);

	
	}
}
  
  
  private List<Object[]> m_graphData        = new ArrayList<Object[]>();
  public List<Object[]> getTabularData()
  {
    
    return m_graphData;
  }
  
  /**
   * Returns the stored text for the hovered point, or null when the handle is not a data handle,
   * no text exists for that zone and date, or the lookup throws (logged at fine level). Only the
   * last series and last group label count, and the group label must equal the Date key
   * buildGraphData stored.
   */
  public String onMouseOver(ComponentHandle handle)
	{	  
	  String zoneName = null;
	  Date date = null;
	  String tipstr = null;
	  
	  if (handle instanceof DataComponentHandle) {
			try{
				DataComponentHandle dhandle = (DataComponentHandle) handle;
				Attributes[] seriesInfo = dhandle.getSeriesAttributes();
				if (seriesInfo != null) {
					for (Attributes attrs : seriesInfo) {
				    zoneName = (String) attrs.getValue("label");
					}
				}
				Attributes[] groupInfo = dhandle.getGroupAttributes();
				if (groupInfo != null) {
					for (Attributes attrs : groupInfo) {
				    date = (Date) attrs.getValue("label");
					}
				}
				if ((toolTipMap.get(zoneName)!= null) && toolTipMap.get(zoneName).get(date)!=null){
					  tipstr=toolTipMap.get(zoneName).get(date);
				}
				
			}catch (Exception e){
				LOGGER.fine("Error tooltips for RequestAvgProcessTimeViewModel",e);
			}
		}
	  		System.out.println(tipstr);
			return tipstr;
	}
  
  public void setSelectedZoneNames(List<String> selectedZoneNames) {
		this.selectedZoneNames = selectedZoneNames;
	  }

	  public List<String> getSelectedZoneNames() {
		return selectedZoneNames;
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
