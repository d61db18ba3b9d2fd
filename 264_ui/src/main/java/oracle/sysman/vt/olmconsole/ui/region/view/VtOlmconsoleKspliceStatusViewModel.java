/*
 * Backs a dashboard region that shows Ksplice kernel and user-space compliance as two pie charts,
 * plus a list of hosts that have Ksplice disabled. regionPreTask loads both summaries and the
 * disabled-host list from the data store and reseeds the two position-to-status maps. The
 * chart-data getters then build one slice per nonzero count and record each displayed position's
 * status code and color. Legend and slice click listeners store the clicked position. The matching
 * submit handler translates that position through its map into a filter on the page-flow-scoped
 * patching-hosts bean and returns the outcome for that page. Each chart has its own map, color
 * array and stored index.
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
import oracle.sysman.vt.olmconsole.ui.ksplice.applicationModule.VtLinuxKspliceDataStore;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKspliceHosts;
import oracle.sysman.vt.olmconsole.ui.ksplice.model.VtLinuxKspliceSummary;
import oracle.sysman.vt.olmconsole.ui.ksplice.view.VtLinuxKsplicePatchingHostsBean;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiConstants;

/**
 * Implements view data model that provides access to the queries
 */

public class VtOlmconsoleKspliceStatusViewModel
{
    //	Member Variables
    private static final Logger     m_logger                            = Logger.getLogger(VtOlmconsoleKspliceStatusViewModel.class);
    /**
     * Kernel-status counts. This stays null until a fetch succeeds, and getKernelStatusSummary
     * then substitutes an empty summary.
     */
    private VtLinuxKspliceSummary   m_kernelStatusSummary               = null;
    private VtLinuxKspliceSummary   m_userSpaceStatusSummary            = null;
    /**
     * Hosts with Ksplice disabled, as returned by the data store with a null argument. It is
     * replaced by an empty list on first read if still null.
     */
    private List<VtLinuxKspliceHosts>   m_kspliceDisabledHosts          = null;
    private VtLinuxKsplicePatchingHostsBean vtLinuxKsplicePatchingHostsBean  = null;
	/**
	 * Maps a slice position in the kernel chart to its status code: 1 compliant, 0 non-compliant,
	 * 2 unknown. Zero-count slices are skipped, so positions shift and only this map tells which
	 * status a position holds.
	 */
	private Map<Integer, Integer>	kernelStatusMap						= null;
	private Map<Integer, Integer> 	userSpaceStatusMap					= null;
	/**
	 * Position last clicked in the kernel chart, -1 until a click listener sets it. The kernel
	 * submit handler reads it.
	 */
	private int 					m_seriesIndexForKernelStatus		= -1;
	private int 					m_seriesIndexForUserSpaceStatus		= -1;
	/**
	 * One color per displayed slice, written in slice order, so each status keeps its own
	 * COLOR_MAPPING entry whatever position it lands at.
	 */
	private Color[] 				m_colorsForKernelStatus				= new Color[VtOlmconsoleUiConstants.COLOR_MAPPING.length];
	private Color[] 				m_colorsForUserSpaceStatus			= new Color[VtOlmconsoleUiConstants.COLOR_MAPPING.length];	
	/**
	 * Keys passed to the data store to choose which summary it returns.
	 */
	private static final String		KERNEL_STATUS						= "KERNEL_STATUS";
	private static final String     USER_SPACE_STATUS                   = "USER_SPACE_STATUS";
	
	
	public VtOlmconsoleKspliceStatusViewModel()
    {
        super();
    }

	/**
	 * Called when the region loads. It keeps the passed bean only when it is non-null, so a null
	 * argument leaves an earlier bean in place. It then reloads the data and returns the
	 * init_model outcome.
	 */
	public String regionPreTask(final Object bean)
    {
        if (bean != null)
            vtLinuxKsplicePatchingHostsBean = (VtLinuxKsplicePatchingHostsBean) bean;

        initializeProps();
        return "init_model";
    }

    private String initializeProps()
    {
        try
        {
	        // The three fetches share one try block. If a later fetch throws, the values assigned
	        // by earlier fetches are kept and the remaining fields keep their previous values.
	        m_kernelStatusSummary = VtLinuxKspliceDataStore.getKspliceSummary(KERNEL_STATUS);
	        m_userSpaceStatusSummary = VtLinuxKspliceDataStore.getKspliceSummary(USER_SPACE_STATUS);
	        m_kspliceDisabledHosts = VtLinuxKspliceDataStore.getKspliceDisabledHosts(null);
        }
        catch (Exception e)
        {
            m_logger.severe("Initialize properties error.", e);
        }

		// Both maps are rebuilt on every load, seeded with the currently stored clicked index
		// mapped to -1. Before any click that index is -1, so a submit with no click looks up -1
		// and passes -1 on.
		kernelStatusMap = new HashMap<Integer, Integer>();
		kernelStatusMap.put(m_seriesIndexForKernelStatus, -1);
		
		userSpaceStatusMap = new HashMap<Integer, Integer>();
		userSpaceStatusMap.put(m_seriesIndexForUserSpaceStatus, -1);
		
		return "goto_view";
    }

    /**
     * Lazily supplies an empty summary so the counts read by the chart and totals always have an
     * object to come from.
     */
    public VtLinuxKspliceSummary getKernelStatusSummary()
    {
    	if (m_kernelStatusSummary == null)
    		m_kernelStatusSummary = new VtLinuxKspliceSummary();
        return m_kernelStatusSummary;
    }

    public VtLinuxKspliceSummary getUserSpaceStatusSummary()
    {
    	if (m_userSpaceStatusSummary == null)
    		m_userSpaceStatusSummary = new VtLinuxKspliceSummary();
        return m_userSpaceStatusSummary;
    }

    public void setKspliceDisabledHosts(List<VtLinuxKspliceHosts> kspliceDisabledHosts)
    {
        this.m_kspliceDisabledHosts = kspliceDisabledHosts;
    }

    public List<VtLinuxKspliceHosts> getKspliceDisabledHosts()
    {
        if (m_kspliceDisabledHosts == null)
            m_kspliceDisabledHosts = new ArrayList<VtLinuxKspliceHosts>();
        return m_kspliceDisabledHosts;
    }

    /**
     * Goes through the getter, so it returns 0 rather than failing when the list was never loaded.
     */
    public int getKspliceDisabledHostsCount()
    {
        return getKspliceDisabledHosts().size();
    }

    /**
     * The total comes from the kernel summary only.
     */
    public int getTotalHosts()
    {
        return getKernelStatusSummary().getTotalHosts();
    }

    /**
     * Always returns -1.
     */
    public int getPatchingCompliantAllCode()
    {
        return -1;
    }
    
	/**
	 * Builds rows of {empty label, legend text, count} in the fixed order compliant,
	 * non-compliant, unknown, skipping any count that is not positive. At each row's position it
	 * writes the matching map entry and color. Example: counts 0, 3, 2 give 'Non-Compliant (3)' at
	 * position 0 and 'Compliance Unknown (2)' at position 1. The map then gets 0→0 and 1→2, and
	 * the colors at 0 and 1 become COLOR_MAPPING[1] and COLOR_MAPPING[2]. Map keys are overwritten
	 * in place; the map itself is only rebuilt in initializeProps.
	 */
	public List<Object[]> getKernelStatusChartData() {		
		List<Object[]> 	result = new ArrayList<Object[]>();
		Object[] 		slice= null;	
		int				index = 0;
		
		if (getKernelStatusSummary().getNumOfCompliantHosts() > 0)
		{
			//	Compliant slice
			slice = new Object[3];
	        slice[0] = "";
	        slice[1] = "Compliant (" + getKernelStatusSummary().getNumOfCompliantHosts() + ")" ;
	        slice[2] = new Integer(getKernelStatusSummary().getNumOfCompliantHosts());
	        kernelStatusMap.put(index, 1);
	        m_colorsForKernelStatus[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[0];
	        result.add(slice);
		}

		if (getKernelStatusSummary().getNumofNonComlinatHosts() > 0)
		{
	        //	Non-Compliant slice
	        slice = new Object[3];
	        slice[0] = "";
	        slice[1] = "Non-Compliant (" + getKernelStatusSummary().getNumofNonComlinatHosts() +")";  
	        slice[2] = new Integer(getKernelStatusSummary().getNumofNonComlinatHosts());
	        kernelStatusMap.put(index, 0);
	        m_colorsForKernelStatus[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[1];
	        result.add(slice);
		}

		if (getKernelStatusSummary().getNumOfComplianceUnknownHosts() > 0)
		{
	        //	Compliance Unknown slice
	        slice = new Object[3];
	        slice[0] = "";
	        slice[1] = "Compliance Unknown (" + getKernelStatusSummary().getNumOfComplianceUnknownHosts() + ")";  
	        slice[2] = new Integer(getKernelStatusSummary().getNumOfComplianceUnknownHosts());
	        kernelStatusMap.put(index, 2);
	        m_colorsForKernelStatus[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[2];
	        result.add(slice);
		}
		
        return result;
    }
	
	/**
	 * Same construction as the kernel chart, but it reads the user-space summary and writes into
	 * userSpaceStatusMap and m_colorsForUserSpaceStatus.
	 */
	public List<Object[]> getUserSpaceStatusChartData() {		
		List<Object[]> 	result = new ArrayList<Object[]>();
		Object[] 		slice= null;	
		int				index = 0;
		
		if (getUserSpaceStatusSummary().getNumOfCompliantHosts() > 0)
		{
			//	Compliant Hosts
			slice = new Object[3];
	        slice[0] = "";
	        slice[1] = "Compliant (" + getUserSpaceStatusSummary().getNumOfCompliantHosts() + ")";  
	        slice[2] = new Integer(getUserSpaceStatusSummary().getNumOfCompliantHosts());
	        userSpaceStatusMap.put(index, 1);
	        m_colorsForUserSpaceStatus[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[0];
	        result.add(slice);
		}
		
		if (getUserSpaceStatusSummary().getNumofNonComlinatHosts() > 0)
		{
	        //	Non-Compliant slice
	        slice = new Object[3];
	        slice[0] = "";
	        slice[1] = "Non-Compliant (" + getUserSpaceStatusSummary().getNumofNonComlinatHosts() +")";  
	        slice[2] = new Integer(getUserSpaceStatusSummary().getNumofNonComlinatHosts());
	        userSpaceStatusMap.put(index, 0);
	        m_colorsForUserSpaceStatus[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[1];
	        result.add(slice);
		}

		if (getUserSpaceStatusSummary().getNumOfComplianceUnknownHosts() > 0)
		{
	        //	Compliance Unknown slice
	        slice = new Object[3];
	        slice[0] = "";
	        slice[1] = "Compliance Unknown (" + getUserSpaceStatusSummary().getNumOfComplianceUnknownHosts() + ")";  
	        slice[2] = new Integer(getUserSpaceStatusSummary().getNumOfComplianceUnknownHosts());
	        userSpaceStatusMap.put(index, 2);
	        m_colorsForUserSpaceStatus[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[2];
	        result.add(slice);
		}

        return result;
    }	
	
	/**
	 * The array always has COLOR_MAPPING.length slots. Slots beyond the slices built so far hold
	 * null or a color from an earlier build.
	 */
	public Color[] getColorsForKernelStatus() {
		return m_colorsForKernelStatus;
	}
	
	public Color[] getColorsForUserSpaceStatus() {
		return m_colorsForUserSpaceStatus;
	}

    /**
     * Treats a chart element as clickable when two conditions hold. The kernel summary's total
     * host count must be positive, and the handle must be a data or series handle reporting a
     * series index of 0 or more. Any other handle leaves the index at -1 and yields false.
     */
    public boolean isClick(ComponentHandle handle)
    {
        //	Early exit if no data
        if (getKernelStatusSummary().getTotalHosts() <= 0)
        	return false;
        
        int seriesIndex = -1;
        
        if (handle instanceof DataComponentHandle)
            seriesIndex = ((DataComponentHandle) handle).getSeries();

        if (handle instanceof SeriesComponentHandle)
            seriesIndex = ((SeriesComponentHandle) handle).getSeries();

        if ((seriesIndex >= 0) && (getKernelStatusSummary().getTotalHosts() > 0))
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
	 * Stores the legend entry's series index. A handle of any other type leaves the stored index
	 * unchanged.
	 */
	public void clickListenerPieLegendForKernelStatus(ClickEvent event)
	{
		ComponentHandle component = event.getComponentHandle();

		if (component instanceof SeriesComponentHandle)
			m_seriesIndexForKernelStatus = ((SeriesComponentHandle) component).getSeries();
	}

	/**
	 * For a slice click, the position is taken from the row of the data component info, not from a
	 * series. Info of any other type leaves the stored index unchanged.
	 */
	public void clickListenerPieSliceForKernelStatus(ClickEvent event)
	{
		ComponentHandle component = event.getComponentHandle();
		ComponentInfo compInfo = component.getComponentInfo();

		if (compInfo instanceof DataComponentInfo)
			m_seriesIndexForKernelStatus = ((DataComponentInfo) compInfo).getRow();
	}	
	
	/**
	 * Finds the patching-hosts bean in page-flow scope, resets it and sets mode 1. The kernel
	 * status filter is the stored position translated through kernelStatusMap. The navigation
	 * outcome is returned even when no bean is found, in which case nothing is set.
	 */
	public String handleKspliceStatusGraphSubmitForKernelStatus()
	{
		VtLinuxKsplicePatchingHostsBean bean = (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHosts");

		if (bean != null)
		{
			bean.resetBean();
			bean.setKspliceMode(1);
			bean.setKernelStatusIp(kernelStatusMap.get(m_seriesIndexForKernelStatus));
		}

		return "goto_vt-linux-ksplicePatchingHosts";
	}
	
	/**
	 * Same as the kernel legend listener, but it stores into the user-space index.
	 */
	public void clickListenerPieLegendForUserSpaceStatus(ClickEvent event)
	{
		ComponentHandle component = event.getComponentHandle();

		if (component instanceof SeriesComponentHandle)
			m_seriesIndexForUserSpaceStatus = ((SeriesComponentHandle) component).getSeries();
	}

	public void clickListenerPieSliceForUserSpaceStatus(ClickEvent event)
	{
		ComponentHandle component = event.getComponentHandle();
		ComponentInfo compInfo = component.getComponentInfo();

		if (compInfo instanceof DataComponentInfo)
			m_seriesIndexForUserSpaceStatus = ((DataComponentInfo) compInfo).getRow();
	}	
	
	/**
	 * User-space counterpart of the kernel submit. It sets mode 0 and a user-space status filter
	 * taken from userSpaceStatusMap.
	 */
	public String handleKspliceStatusGraphSubmitForUserSpaceStatus()
	{
		VtLinuxKsplicePatchingHostsBean bean = (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHosts");

		if (bean != null)
		{
			bean.resetBean();
			bean.setKspliceMode(0);
			bean.setUserSpaceStatusIp(userSpaceStatusMap.get(m_seriesIndexForUserSpaceStatus));
		}

		return "goto_vt-linux-ksplicePatchingHosts";
	}

    /**
     * For the enabled-hosts link: resets the bean, then sets mode -1 and kernel status -1. A null
     * event is only logged with a stack trace, and the bean is left untouched.
     */
    public void handleKspliceEnabledHostsPageSubmit(final ActionEvent ae)
    {
        if (ae != null)
        {
            VtLinuxKsplicePatchingHostsBean bean = (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHosts");

            if (bean != null)
            {
                bean.resetBean();
                bean.setKspliceMode(-1);
                bean.setKernelStatusIp(-1);
            }
        }
        else
        {
            m_logger.severe("Unexpected null ActionEvent!", new Exception());
        }
    }


    /**
     * Same as the enabled-hosts handler, except that the mode is -2.
     */
    public void handleKspliceDisabledHostsPageSubmit(final ActionEvent ae)
    {
        if (ae != null)
        {
            VtLinuxKsplicePatchingHostsBean bean = (VtLinuxKsplicePatchingHostsBean)EMObjectUtil.getEMObject("pageFlowScope.vt_linux_ksplicePatchingHosts");

            if (bean != null)
            {
                bean.resetBean();
                bean.setKspliceMode(-2);
                bean.setKernelStatusIp(-1);
            }
        }
        else
        {
            m_logger.severe("Unexpected null ActionEvent!", new Exception());
        }
    }
}
