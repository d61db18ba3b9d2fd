/*
 * Builds the data and tooltips for a graph of average request time by deployment type.
 * regionPreTask stores the region inputs and then calls initializeProps. initializeProps loads
 * averages from RequestDataStore and fills m_graphData with rows of date, series name and value.
 * In per-item mode it also fills toolTipMap, keyed by series name and then by date. onMouseOver
 * reads toolTipMap using the series and group labels of the hovered graph element.
 */
package oracle.sysman.vt.central.ui.request.dashboard;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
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

public class AvgAssemblyProcessTimeViewModel
{
	/**
	 * Each row is {date, series name, Integer average}. The date is a Date in per-item mode and a
	 * formatted String in across mode.
	 */
	private List<Object[]> m_graphData = new ArrayList<Object[]>();
	private int m_noOfDays = 7;
	private String m_timeType = "Process";
	private Boolean m_acrossAssembly = false;
	private static final Logger LOGGER = Logger.getLogger(RequestStatusSummaryViewModel.class);
	/**
	 * Series name to (date to localized tooltip text). It is filled only by buildGraphData.
	 */
	Map<String, Map<Date, String>> toolTipMap = new TreeMap<String, Map<Date, String>>();
	
	private String m_processReqType = null;
	private String shortDesc = null;
	private List<String> selectedItems = new ArrayList<String>();
	private Date startDate;
	private Date endDate;
	

	/**
	 * Sets the region input values and loads the graph data
	 */
	public String regionPreTask(Object processReqType, Object selectedItems, Object startDate, Object endDate)
	{
		// A missing request type falls back to ASSEMBLY_DEPLOYMENT, so initializeProps always has
		// a type to query.
		if (processReqType != null)
		{
			this.m_processReqType = processReqType.toString();
		}
		else
		{
			this.m_processReqType = RequestType.ASSEMBLY_DEPLOYMENT.toString();
		}

		// A null argument keeps the value already held rather than clearing it.
		if (selectedItems != null)
			this.selectedItems = (List<String>) selectedItems;

		if (startDate != null)
			setStartDate((Date) startDate);

		if (endDate != null)
			setEndDate((Date) endDate);

		initializeProps(); // populate data

		// The fixed outcome string is returned on every call.
		return "init_model";
	}
	
	public void initializeProps()
	{
		try
		{
			RequestDataStore reqDataStore = new RequestDataStore();
			// if ASSEMBLY_DEPLOYMENT or TEMPLATE_DEPLOYMENT
			if (RequestType.ASSEMBLY_DEPLOYMENT.toString().equals(this.m_processReqType))
			{
				shortDesc = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_ASSEMBLY_REQUEST_AVERAGE_PROCESS_TIME");
			}
			else if (RequestType.TEMPLATE_DEPLOYMENT.toString().equals(this.m_processReqType)) {
				shortDesc = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_TEMPLATE_REQUEST_AVERAGE_PROCESS_TIME");
			}
			// Per-item mode queries by the start/end dates and the selected items. Across mode
			// uses only m_noOfDays (7 unless changed).
			if (!this.m_acrossAssembly){
				Map<String, Map<Date, Integer>> map = new TreeMap<String, Map<Date, Integer>>();
				map = reqDataStore.getAssemblyReqAvgTime(this.startDate, endDate, selectedItems, m_timeType,
						this.m_processReqType);
				buildGraphData(map);
			}
			else {
				Map<Date, Integer> map = new TreeMap<Date, Integer>();
				map = reqDataStore.getAcrossAssemblyReqAvgTime(m_noOfDays,m_timeType,this.m_processReqType);
				buildAcrossAssemblyGraph(map);
			}
			
		}
		catch (Exception e)
		{
			LOGGER.severe("Error when initializeProps in AvgAssemblyProcessTimeViewModel", e);
			// After a failure the graph shows no rows and no tooltips, instead of data from an
			// earlier load.
			m_graphData = new ArrayList<Object[]>();
			toolTipMap.clear();
		}

	}
	
	private void buildGraphData(Map<String, Map<Date, Integer>> map)
	{
		// Each per-item load replaces the rows. Tooltips are replaced per series name, by the put
		// on each name.
		m_graphData = new ArrayList<Object[]>();
		Set<Map.Entry<String, Map<Date, Integer>>> keys = map.entrySet();
		Map<Date, Integer> map1 = new TreeMap<Date, Integer>();
		// Tooltip dates use the user's locale in MEDIUM style. The graph row keeps the raw Date,
		// which onMouseOver later matches against.
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, (EMExecutionContext.getExecutionContext()
				.getLocale()));

		int avgWaitSec = 0;
		String date = null;
		Date dateForGraph = null;
		Map<Date, String> maptooltip = null;

		for (Map.Entry<String, Map<Date, Integer>> m : keys)
		{
			maptooltip = new TreeMap<Date, String>();
			String assemblyname = m.getKey();
			map1 = m.getValue();
			Set<Map.Entry<Date, Integer>> keys1 = map1.entrySet();
			for (Map.Entry<Date, Integer> m1 : keys1)
			{
				String tooltips = null;
				date = dateFormat.format(m1.getKey()).toString();
				dateForGraph = m1.getKey();
				avgWaitSec = m1.getValue();
				// Example: series "A" with date d and average 30 gives row {d, "A", 30}, plus a
				// tooltip for d built from ("A", formatted d, 30).
				m_graphData.add(new Object[] { dateForGraph, assemblyname, avgWaitSec });

				Object[] params = { assemblyname, date, avgWaitSec };
				tooltips = VtCentralUiUtil.getVtCentralUIMsg("ASSEMBLY_REQUEST_PROCESSTIME_TOOLTIPS", params);
				maptooltip.put(dateForGraph, tooltips);
			}

			toolTipMap.put(assemblyname, maptooltip);

		}
	}
	
	private void buildAcrossAssemblyGraph(Map<Date, Integer> map)
	{
		// Across mode formats dates with the fixed pattern "dd-MMM-yy", and every row uses one
		// localized series name. No tooltips are built here, and rows are appended to m_graphData.
		DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy");
		String date = null;
		int avgAcrossAssemblyTime = 0;
		String showname = VtCentralUiUtil.getVtCentralUIMsg("VT_CLOUD_ACROSS_ASSEMBLY_PROCESS_TIME");
		for (Map.Entry<Date, Integer> m1 : map.entrySet())
		{
			date = dateFormat.format(m1.getKey()).toString();
			avgAcrossAssemblyTime = m1.getValue();
			m_graphData.add(new Object[] { date, showname, avgAcrossAssemblyTime });
		}
	}
	
	public List<Object[]> getTabularData()
	{
		
		return this.m_graphData;
	}
	
	/**
	 * Takes the last series label and the last group label from the handle and looks up the
	 * tooltip. Returns null for a non-data handle, a failed cast or a missing entry. A cast
	 * failure is logged at fine level.
	 */
	public String onMouseOver(ComponentHandle handle) 
	{
		String zoneName = null;
		Date date = null;
		String tipstr = null;
		
		if (handle instanceof DataComponentHandle)
		{
			try
			{
				DataComponentHandle dhandle = (DataComponentHandle)handle;
				Attributes[] seriesInfo = dhandle.getSeriesAttributes();
				if (seriesInfo != null)
				{
					for (Attributes attrs : seriesInfo)
					{
						zoneName = (String)attrs.getValue("label");
					}
				}
					
				Attributes[] groupInfo = dhandle.getGroupAttributes();
				
				if (groupInfo != null)
				{
					for (Attributes	attrs : groupInfo)
					{
						date = (Date)attrs.getValue("label");
					}
				} 
				
				if (toolTipMap.get(zoneName) != null && toolTipMap.get(zoneName).get(date) != null)
				{
					tipstr = toolTipMap.get(zoneName).get(date);
				}
				
			}
			catch (Exception e) 
			{
			  LOGGER.fine("Error tooltips for AvgAssemblyProcessTimeViewModel", e);
	        }
		}
		
		 System.out.println(tipstr);
		return tipstr;
	}
	
	public String getShortDesc()
	{
		return this.shortDesc;
	}
	
	public String getProcessReqType()
	{
		return this.m_processReqType;
	}
	
	public void setSelectedItems(List<String> selectedItems)
	{
		this.selectedItems = selectedItems;
	}

	public List<String> getSelectedItems()
	{
		return selectedItems;
	}
	
	public void setStartDate(Date startDate)
	{
		this.startDate = startDate;
	}
	
	public Date getStartDate()
	{
		return this.startDate;
	}
	
	public void setEndDate(Date endDate)
	{
		this.endDate = endDate;
	}
	
	public Date getEndDate()
	{
		return this.endDate;
	}
}
