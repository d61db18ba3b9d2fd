/*
 * Loads per-day counts of new and deleted targets for a period of days, either for a list of zones
 * or for one target, and turns them into chart rows and tooltip text. regionPreTask stores the
 * parameters and calls initializeProps, which fetches the records and then calls buildGraphData.
 * getTabularData, getColor and altToolTip only read the state built there. Each record yields one
 * row per series, shaped as [date, series title, count]. Tooltips are kept per series title and
 * then per formatted date, and altToolTip finds them using the labels the chart reports.
 */
package oracle.sysman.vt.central.ui.region.view;

import java.awt.Color;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.model.home.view.TargetFluxInfo;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class TargetFluxViewModel {

	private String                     m_targetName      = null;
	private String                     m_targetType      = null;
	private String                     m_tfTargetType    = null;
	private int                        m_noOfDays        = 30;
	private TargetFluxInfo[]           m_targetFluxInfos = null;
	private List<Object[]>             m_graphData       = null;
	/**
	 * Outer key is a series title from getRowTitle, inner key a MEDIUM date in the request locale.
	 * It is never cleared: each build replaces the two series entries with put.
	 */
	private Map<String, Map<String, String>>     m_toolTipMap = new TreeMap<>() ;
	
	/**
	 * The number of states (in this case two - new and deleted).
	 */
	private static final int NO_OF_STATES = 2;
	
	/**
	 * An array of two colors which represents the row style colors.
	 */
	private static final Color[] ROW_COLORS = new Color[NO_OF_STATES];

	static {
		ROW_COLORS[0] = GraphConstants.COLOR_PALETTE.get(0);
		ROW_COLORS[1] = GraphConstants.COLOR_PALETTE.get(1);
	}
    
	private static final Logger LOGGER = Logger.getLogger(TargetFluxViewModel.class);
	
	public TargetFluxViewModel() {}

	/**
	 * A null argument leaves the field's current value, so an earlier call's target or period can
	 * carry over.
	 */
	public String regionPreTask(Object tn, Object tp, Object tftp, Object noOfDays, Object list) {
		
		if(tn != null) {
			m_targetName = tn.toString();
		}
		
		if(tp != null) {
			m_targetType =  tp.toString();
		}
		
		if(tftp != null) {
			m_tfTargetType =  tftp.toString();
		}
		
		if(noOfDays != null) {
			try {
			    // A non-numeric period such as "abc" falls back to 30 days, while a null period
			    // keeps the current value.
			    m_noOfDays = Integer.parseInt(noOfDays.toString());
			} catch (Exception e) {
			    m_noOfDays = 30; // fall back to the default period
			}
		}
		
		initializeProps(list);
		return "init_model";
    }


	public void initializeProps(Object list) {
		try {
		    VTHomeDataStore vtDataStore = new VTHomeDataStore();
		    if(list != null) {
		    	List<String> zoneNameList = (List<String>)list;
		    	// An empty zone list is handled like a null list, through the single-target query.
		    	// Only the zone query receives the fixed zone type.
		    	if(zoneNameList.size() > 0) {
		    		m_targetFluxInfos = vtDataStore.getTargetFluxInfoByZone(zoneNameList, "oracle_vm_zone", m_tfTargetType, m_noOfDays);
		    	}else {
		    		m_targetFluxInfos = vtDataStore.getTargetFluxInfo(m_targetName, m_targetType, m_tfTargetType, m_noOfDays);
		    	}
		    }else {
		    	m_targetFluxInfos = vtDataStore.getTargetFluxInfo(m_targetName, m_targetType, m_tfTargetType, m_noOfDays);
		    }
		} catch (Exception e) {
		    // On failure m_targetFluxInfos keeps its previous value, which may be null. The graph
		    // is still rebuilt below from whatever it holds.
		    LOGGER.severe("Initialize properties error.", e);
		}
		
		buildGraphData();
	}

	public void buildGraphData() {
		
		// The row list is replaced on every build. With no records it stays empty and the tooltip
		// map is left as it was.
		m_graphData = new ArrayList<>();
		Map<String,String> mapNewtooltip = null;
		Map<String,String> mapDeletedtooltip = null;
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext.getExecutionContext().getLocale()); 
		if(m_targetFluxInfos != null) {
			String[] rowTitle = getRowTitle();
			TargetFluxInfo targetFluxInfo = null;
			int noOfDeleted = 0;
			int noOfNew = 0;
			mapNewtooltip = new TreeMap<>() ;
			mapDeletedtooltip = new TreeMap<>() ;
			
			for(int i = 0; i < m_targetFluxInfos.length; i++) {
				String date = null;
				String newTipstr = null;
				String deleteTipstr = null;
				
				targetFluxInfo = m_targetFluxInfos[i];
				if(targetFluxInfo != null) {
					noOfDeleted = targetFluxInfo.getNoOfDeletedTargets();
					noOfNew = targetFluxInfo.getNoOfNewTargets();
					// A record with 3 new and 1 deleted target gives [date, newTitle, 3] and
					// [date, retiredTitle, 1]. Null records add no rows.
					m_graphData.add(new Object[]{targetFluxInfo.getDate(), rowTitle[0], noOfNew});
					m_graphData.add(new Object[]{targetFluxInfo.getDate(), rowTitle[1], noOfDeleted});
					
					date = dateFormat.format( targetFluxInfo.getDate()).toString();
					
					
					Object[] newparams = {date, noOfNew};
					newTipstr = VtCentralUiUtil.getVtCentralUIMsg("TARGET_FLUX_TOOLTIP_NEW", newparams);
					
					
					Object[] deletedparams = {date,noOfDeleted};
					deleteTipstr = VtCentralUiUtil.getVtCentralUIMsg("TARGET_FLUX_TOOLTIP_DELETED", deletedparams);
					
					// Two records with the same formatted date both add rows, but only the later
					// one's tooltip remains.
					mapNewtooltip.put(date, newTipstr);
					mapDeletedtooltip.put(date, deleteTipstr);
				}
			}
			
			m_toolTipMap.put(rowTitle[0], mapNewtooltip);
			m_toolTipMap.put(rowTitle[1], mapDeletedtooltip);
		}
		
	}

	public List<Object[]> getTabularData() {
		
		return m_graphData;
	}
	
	/**
	 * Index 0 is the new-target series and index 1 the retired one. These texts must match the
	 * series labels the chart reports, or altToolTip finds no entry.
	 */
	private String[] getRowTitle() {
 		String[] rowTitle = new String[2];
		rowTitle[0] = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_NEW_TARGET_FLUX");
		rowTitle[1] = VtCentralUiUtil.getVtCentralUIMsg("VT_TARGET_HOME_RETIRED_TARGET_FLUX");
		   
		return rowTitle;
	}
	
	/**
	 * Returns the colors for each row style.
	 * 
	 * @return Color array. Not null.
	 */
	public Color[] getColor() {
		return ROW_COLORS;
	}
	
	/**
	 * Uses the last non-null series label and the last non-null group label. A group label that
	 * cannot be formatted as a date throws, is logged at fine level, and yields "". An unknown
	 * series title also yields "".
	 */
	public String altToolTip(final ComponentHandle handle){              //tooltips
	
		 String tipstr = "";
		 String rowtitle="";
		 String date = null;
		 DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, EMExecutionContext.getExecutionContext().getLocale()); 
		
		 if(handle instanceof DataComponentHandle){ 
			 try {
				DataComponentHandle dhandle = (DataComponentHandle) handle;
				
				 Attributes[] seriesInfo = dhandle.getSeriesAttributes(); 
				 if (seriesInfo != null) 
				 {
				  for (Attributes attrs:seriesInfo) 
				  {
				   if (attrs != null) { 
				    rowtitle = (String)attrs.getValue("label");
				   } 
				  }
				 }
				 Attributes[] groupInfo = dhandle.getGroupAttributes(); 
				 if (groupInfo != null) 
				 { 
				  for (Attributes attrs:groupInfo)
				  { 
				   if (attrs != null) { 
					date = dateFormat.format(attrs.getValue("label")).toString();
				   } 
				  } 
				 }
				 
				 if(m_toolTipMap.get(rowtitle)!= null )
				  {
					 if(m_toolTipMap.get(rowtitle).get(date)!= null)
					 {
						 tipstr =  m_toolTipMap.get(rowtitle).get(date); 							
					 }
					 else
					 {
						 
						 // The chart shows a point with no stored tooltip, so a zero-count message
						 // is built for the matching series.
						 String[] rowTitle = getRowTitle();
						 Object[] params = {date, 0};
						 
						 
						if (rowtitle.equals(rowTitle[0])) {
							tipstr = VtCentralUiUtil.getVtCentralUIMsg("TARGET_FLUX_TOOLTIP_NEW", params);
							
						} else if (rowtitle.equals(rowTitle[1])){
							tipstr = VtCentralUiUtil.getVtCentralUIMsg("TARGET_FLUX_TOOLTIP_DELETED", params);
							
						} 
						
					 }
				
				  }
			} catch (Exception e) {
				LOGGER.fine("Error tooltips for TargetFluxViewModel", e);
			}
			}
		 return tipstr;
		}
	
	
}
