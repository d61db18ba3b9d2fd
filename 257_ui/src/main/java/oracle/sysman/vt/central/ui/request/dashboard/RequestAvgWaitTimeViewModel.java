/*
 * Feeds a chart of average request wait time per zone and day and keeps a tooltip text for each
 * plotted point. regionPreTask stores the zone filter, VM-zone flag and date range, and
 * initializeProps loads a zone to date to average map from RequestDataStore, which buildGraphData
 * converts into rows for getTabularData and entries in toolTipMap. onMouseOver reads the hovered
 * point's zone and date labels back and returns the matching text, so it finds nothing until a
 * load has succeeded.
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
 * View Model for Average Wait Time Chart.
 * 
 */

public class RequestAvgWaitTimeViewModel
{  
  private int    m_noOfDays        = 7;
  /**
   * Time-type argument for getRequestAvgTime; the process-time model sends "Process" with
   * otherwise the same call.
   */
  private String m_timeType        = "Wait";
  private Boolean m_isVMZones    = true;
 
  private static final Logger LOGGER = Logger.getLogger(RequestStatusSummaryViewModel.class);

  /**
   * Keyed by zone name, then by the same Date objects used in the chart rows. A build replaces
   * only the zones present in its result; a failed load empties it.
   */
  Map<String, Map<Date, String>> toolTipMap = new TreeMap<String, Map<Date, String>>();
  
  private List<String> selectedZoneNames = new ArrayList<String>();
  private Date startDate;
  private Date endDate;

/**
 * The casts need a Boolean, a List of String and Dates, or ClassCastException is thrown. Null zone
 * names or dates leave the held values in place; the chart is then reloaded and "init_model"
 * returned.
 */
@SuppressWarnings("unchecked")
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
  public void initializeProps()
  {

    // If the data store call or the build throws, the error is logged and the graph data and
    // tooltips are cleared so no stale or partial rows are shown.
    Map<String, Map<Date, Integer>> map = new TreeMap<String, Map<Date, Integer>>();
    try
    {
      RequestDataStore reqDataStore = new RequestDataStore();

      map = reqDataStore.getRequestAvgTime(startDate, endDate, selectedZoneNames, m_timeType, m_isVMZones);

      buildGraphData(map);
      
    }
    catch (Exception e)
    {      
      LOGGER.severe("Error when initializeProps in RequestStatusSummaryViewModel",e);
      m_graphData = new ArrayList<Object[]>();
      toolTipMap.clear();
    }    
  }

	/**
	 * Produces one chart row and one tooltip per zone and date pair. For {"Z2": {d1: 12}} it adds
	 * the row [d1, "Z2", 12] and maps "Z2" to {d1: text from ("Z2", d1 in MEDIUM style, 12)}. Rows
	 * come out in the iteration order of the returned maps.
	 */
	private void buildGraphData(Map<String, Map<Date, Integer>> map) {
		// Starting from an empty list keeps a reload from appending to the previous rows.
		m_graphData = new ArrayList<Object[]>();
		Set<Entry<String, Map<Date, Integer>>> keys = map.entrySet();
		Map<Date, Integer> map1 = new TreeMap<Date, Integer>();
		// MEDIUM date style in the execution context's locale, used only inside the tooltip
		// message.
		DateFormat dateFormat=DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext.getExecutionContext().getLocale());
		Object params[]=null;
		int avgWaitSec = 0;
		String date =null;
		Date dateForGraph=null;
		Map<Date, String> maptooltip=null;
		
		
		for (Entry<String, Map<Date, Integer>> m : keys) {
			maptooltip = new TreeMap<Date, String>();
			String zonename = m.getKey();
			map1 = m.getValue();
			Set<Entry<Date, Integer>> keys1 = map1.entrySet();
			for (Entry<Date, Integer> m1 : keys1) {
				String tooltips=null;
		        date = dateFormat.format(m1.getKey()).toString();
				dateForGraph = m1.getKey();
				// A null average fails here on unboxing with NullPointerException, handled by the
				// catch in initializeProps.
				avgWaitSec = m1.getValue();
				m_graphData.add(new Object[] { dateForGraph, zonename, avgWaitSec });
				params=new Object[]{zonename,date,avgWaitSec};
				tooltips = VtCentralUiUtil.getVtCentralUIMsg("ZONE_REQUEST_WAITTIME_TOOLTIPS",params);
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
   * Looks up the text for the point under the mouse: the zone comes from the last series label,
   * the date from the last group label, which must equal a stored Date key. Null is returned for a
   * handle that is not a DataComponentHandle, for a zone or date without text, and when an
   * exception is caught and logged at fine level.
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
			} catch (Exception e){
				LOGGER.fine("Error tooltips for RequestAvgWaitTimeViewModel",e);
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
