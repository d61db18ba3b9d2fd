/*
 * Backs a dashboard region that shows a pie chart of Linux patching compliance plus totals of
 * hosts and patching groups. regionPreTask loads the summary and reseeds patchingMap.
 * getPatchingChartData builds one slice per positive count and records each slice position's
 * status code and color. The click listeners store the clicked position in m_seriesIndex.
 * handlePatchingStatusGraphSubmit turns that position into a compliance filter on the
 * page-flow-scoped groups bean and returns the outcome for the groups page;
 * handleTotalGroupsSubmit reuses it with the position forced to -1.
 */
package oracle.sysman.vt.olmconsole.ui.region.view;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.patching.applicationModule.VtLinuxPatchingDataStore;
import oracle.sysman.vt.olmconsole.ui.patching.model.VtLinuxPatchingSummary;
import oracle.sysman.vt.olmconsole.ui.patching.view.VtLinuxPatchingGroupsBean;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiConstants;

/**
 * Implements view data model that provides access to the queries
 */

public class VtOlmconsolePatchingStatusViewModel
{
    //	Member Variables
    private static final Logger     	m_logger                            = Logger.getLogger(VtOlmconsolePatchingStatusViewModel.class);
    /**
     * Compliance counts. This stays null until a fetch succeeds, and getPatchingSummary then
     * substitutes an empty summary.
     */
    private VtLinuxPatchingSummary  	m_patchingSummary               	= null;
	/**
	 * Maps a chart position to its status code: 1 compliant, 0 non-compliant, 2 unknown. It is
	 * needed because zero-count slices are skipped and the positions of later slices shift.
	 */
	private Map<Integer, Integer>		patchingMap							= null;
	VtLinuxPatchingGroupsBean 			vtLinuxPatchingGroupsBean 			= null;
	/**
	 * Position last clicked in the chart, -1 when no click has been recorded.
	 */
	private int 						m_seriesIndex						= -1;
	/**
	 * Per-position slice colors, with COLOR_MAPPING.length slots, filled by getPatchingChartData.
	 */
	private Color[] 					m_colors							= new Color[VtOlmconsoleUiConstants.COLOR_MAPPING.length];	
	
	public VtOlmconsolePatchingStatusViewModel()
    {
        super();
    }

	/**
	 * Keeps the bean only when non-null, then reloads the summary and the map and returns the
	 * init_model outcome.
	 */
	public String regionPreTask(final Object groupsBean)
    {
        if (groupsBean != null)
            vtLinuxPatchingGroupsBean = (VtLinuxPatchingGroupsBean) groupsBean;

        initializeProps();
        return "init_model";
    }

    /**
     * The map is rebuilt after each fetch, with key -1 mapped to -1 before
     * getPatchingChartData fills in the real positions.
     */
    private String initializeProps()
    {
        try
        {
	        // If this throws, the error is logged and the previous summary stays in place.
	        m_patchingSummary = VtLinuxPatchingDataStore.getLinuxPatchingSummary();
        }
        catch (Exception e)
        {
            m_logger.severe("Initialize properties error.", e);
        }

		patchingMap = new HashMap<Integer, Integer>();
		patchingMap.put(-1, -1);

		return "goto_view";
    }

    /**
     * Lazily supplies an empty summary so the totals and chart counts always read from an object.
     */
    public VtLinuxPatchingSummary getPatchingSummary()
    {
    	if (m_patchingSummary == null)
    		m_patchingSummary = new VtLinuxPatchingSummary();
        return m_patchingSummary;
    }

    public int getTotalHosts()
    {
        return getPatchingSummary().getTotalHosts();
    }

    public int getTotalPatchingGroups()
    {
        return getPatchingSummary().getTotalPatchingGroups();
    }
    
	/**
	 * Builds rows of {empty label, legend text, count} in the fixed order compliant,
	 * non-compliant, unknown, skipping any count that is not positive. At each row's position it
	 * writes the status code and color. Example: counts 4, 0, 1 give 'Compliant (4)' at position 0
	 * and 'Compliance Unknown (1)' at position 1. The map then gets 0→1 and 1→2, and the colors at
	 * 0 and 1 become COLOR_MAPPING[0] and COLOR_MAPPING[2].
	 */
	public List<Object[]> getPatchingChartData() {		
		List<Object[]> 	result = new ArrayList<Object[]>();
		Object[] 		slice= null;	
		int				index = 0;
		
		if (getPatchingSummary().getNumOfCompliantHosts() > 0)
		{
			//	Compliant slice
			slice = new Object[3];
	        slice[0] = "";
	        slice[1] = "Compliant (" + getPatchingSummary().getNumOfCompliantHosts() + ")" ;
	        slice[2] = new Integer(getPatchingSummary().getNumOfCompliantHosts());
	        patchingMap.put(index, 1);
	        m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[0];
	        result.add(slice);
		}

		if (getPatchingSummary().getNumofNonComlinatHosts() > 0)
		{
			//	Non-Compliant slice
	        slice = new Object[3];
	        slice[0] = "";
	        slice[1] = "Non-Compliant (" + getPatchingSummary().getNumofNonComlinatHosts() +")";  
	        slice[2] = new Integer(getPatchingSummary().getNumofNonComlinatHosts());
	        patchingMap.put(index, 0);
	        m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[1];
	        result.add(slice);
		}

		if (getPatchingSummary().getNumOfComplianceUnknownHosts() > 0)
		{
			//	Compliance Unknown slice
	        slice = new Object[3];
	        slice[0] = "";
	        slice[1] = "Compliance Unknown (" + getPatchingSummary().getNumOfComplianceUnknownHosts() + ")";  
	        slice[2] = new Integer(getPatchingSummary().getNumOfComplianceUnknownHosts());
	        patchingMap.put(index, 2);
	        m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[2];
	        result.add(slice);
		}
		
        return result;
    }
	
	public Color[] getColors() {
		return m_colors;
	}

    /**
     * Treats an element as clickable only when the summary has a positive host total and the
     * handle is a data or series handle with a series index of 0 or more.
     */
    public boolean isClick(ComponentHandle handle)
    {
        //	Early exit if no data
        if (getPatchingSummary().getTotalHosts() <= 0)
        	return false;
        
        int seriesIndex = -1;
        
        if (handle instanceof DataComponentHandle)
            seriesIndex = ((DataComponentHandle) handle).getSeries();

        if (handle instanceof SeriesComponentHandle)
            seriesIndex = ((SeriesComponentHandle) handle).getSeries();

        if ((seriesIndex >= 0) && (getPatchingSummary().getTotalHosts() > 0))
            return true;
        else
            return false;
    }

    /**
     * Returns the style name LINKED_TEXT for elements that isClick accepts, and NONE otherwise.
     */
    public String legendTextStyle(ComponentHandle handle)
    {
        if (isClick(handle))
            return "LINKED_TEXT";
        else
            return "NONE";
    }

	/**
	 * Stores the legend entry's series index. A handle of any other type leaves the index
	 * unchanged.
	 */
	public void clickListenerPieLegend(ClickEvent event)
	{
		ComponentHandle component = event.getComponentHandle();

		if (component instanceof SeriesComponentHandle)
			m_seriesIndex = ((SeriesComponentHandle) component).getSeries();
	}

	/**
	 * For a slice click, the position is taken from the data component info's row. Info of any
	 * other type leaves the index unchanged.
	 */
	public void clickListenerPieSlice(ClickEvent event)
	{
		ComponentHandle component = event.getComponentHandle();
		ComponentInfo compInfo = component.getComponentInfo();

		if (compInfo instanceof DataComponentInfo)
			m_seriesIndex = ((DataComponentInfo) compInfo).getRow();
	}
	
	/**
	 * Resets the groups bean found in page-flow scope and sets its compliance filter to the status
	 * code mapped from the stored position. The outcome is returned even when no bean is found.
	 */
	public String handlePatchingStatusGraphSubmit()
	{
		VtLinuxPatchingGroupsBean bean = (VtLinuxPatchingGroupsBean)EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingGroups");

		if (bean != null)
		{
			bean.reset();
			bean.setCompliantIp(patchingMap.get(m_seriesIndex));
		}

		return "goto_vt-linux-patchingGroups";
	}
	
    /**
     * Forces the position to -1, so the submit passes the -1 value seeded in patchingMap as the
     * filter. The outcome string returned by the submit is discarded here. A null event is only
     * logged.
     */
    public void handleTotalGroupsSubmit(final ActionEvent ae)
    {
        if (ae != null)
        {
        	m_seriesIndex = -1;
        	handlePatchingStatusGraphSubmit();
        }
        else
        {
            m_logger.severe("Unexpected null ActionEvent!", new Exception());
        }
    }
}
