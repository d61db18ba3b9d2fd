/*
 * Backs a region that lists patchable Linux groups or hosts, one kind at a time, optionally
 * filtered by a search name. m_patchingMode picks the kind: 0 loads groups and any other value
 * loads hosts. A name search or a mode change clears both lists, reloads only the active one and
 * requests a partial refresh of the region. The mode choices come from a select list built on
 * first use.
 */
package oracle.sysman.vt.olmconsole.ui.region.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.patching.applicationModule.VtLinuxPatchingDataStore;
import oracle.sysman.vt.olmconsole.ui.patching.model.VtLinuxPatchingGroups;
import oracle.sysman.vt.olmconsole.ui.patching.model.VtLinuxPatchingHosts;
import oracle.sysman.vt.olmconsole.ui.patching.view.VtLinuxPatchingGroupDetailsBean;
import oracle.sysman.vt.olmconsole.ui.patching.view.VtLinuxPatchingHostDetailsBean;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

/**
 * Implements view data model that provides access to the queries
 */

public class VtOlmconsolePatchingReportViewModel
{
    //	Member Variables
    private static final Logger     m_logger                            = Logger.getLogger(VtOlmconsolePatchingReportViewModel.class);
    /**
     * Search text passed as the filter to whichever fetch runs. A mode change sets it to null.
     */
    private String 					m_linuxPatchingGroupOrHostName		= null;
    private List<VtLinuxPatchingGroups>  m_lpGroups       				= null;
    private List<VtLinuxPatchingHosts>   m_lpHosts             			= null;
    /**
     * 0 selects groups and 1 selects hosts, matching the values offered by getPatchingModeTypes.
     */
    private int       				m_patchingMode	       				= 0;
    private List<SelectItem>		m_patchingModeTypes					= null;
    private VtLinuxPatchingGroupDetailsBean vtLinuxPatchingGroupDetailsBean  = null;
    private VtLinuxPatchingHostDetailsBean 	vtLinuxPatchingHostDetailsBean	 = null;

    public VtOlmconsolePatchingReportViewModel()
    {
        super();
    }

	/**
	 * Keeps each bean only when its argument is non-null, then loads the list for the current
	 * mode.
	 */
	public String regionPreTask(final Object groupDetailsBean, final Object hostDetailsBean)
    {
        if (groupDetailsBean != null)
            vtLinuxPatchingGroupDetailsBean = (VtLinuxPatchingGroupDetailsBean) groupDetailsBean;
        
        if (hostDetailsBean != null)
            vtLinuxPatchingHostDetailsBean = (VtLinuxPatchingHostDetailsBean) hostDetailsBean;

        initializeProps();
        return "init_model";
    }

    /**
     * Only the list for the current mode is fetched, and the other keeps its value. If the fetch
     * throws, the error is logged and the active list keeps its prior value, which is null after
     * resetLists.
     */
    private String initializeProps()
    {
        try
        {
        	if (m_patchingMode == 0)
        		m_lpGroups = VtLinuxPatchingDataStore.getLinuxPatchingGroups(m_linuxPatchingGroupOrHostName);
        	else 
        		m_lpHosts = VtLinuxPatchingDataStore.getLinuxPatchingHosts(m_linuxPatchingGroupOrHostName, null);
        }
        catch (Exception e)
        {
            m_logger.severe("Initialize properties error.", e);
        }

		return "goto_view";
    }

    public String getLinuxPatchingGroupOrHostName()
	{
		return m_linuxPatchingGroupOrHostName;
	}

	public void setLinuxPatchingGroupOrHostName(String linuxPatchingGroupOrHostName)
	{
		this.m_linuxPatchingGroupOrHostName = linuxPatchingGroupOrHostName;
	}
	
	/**
	 * Returns null while the mode is hosts after a reset, or when the group fetch failed.
	 */
	public List<VtLinuxPatchingGroups> getLinuxPatchingGroups()
    {
        return m_lpGroups;
    }

    public void setLinuxPatchingGroups(List<VtLinuxPatchingGroups> lpGroups)
    {
        this.m_lpGroups = lpGroups;
    }
    
    public List<VtLinuxPatchingHosts> getLinuxPatchingHosts()
    {
        return m_lpHosts;
    }

    public void setLinuxPatchingHosts(List<VtLinuxPatchingHosts> lpHosts)
    {
        this.m_lpHosts = lpHosts;
    }    

	public int getPatchingMode()
	{
		return m_patchingMode;
	}

	public void setPatchingMode(int patchingMode)
	{
		this.m_patchingMode = patchingMode;
	}

	/**
	 * Built on the first call and reused after that. Its Integer values 0 and 1 are what
	 * handlePatchingModeSubmit later unboxes into m_patchingMode.
	 */
	public List<SelectItem> getPatchingModeTypes()
	{
		if (m_patchingModeTypes == null)
		{
			m_patchingModeTypes = new ArrayList<SelectItem>();
			m_patchingModeTypes.add(new SelectItem(Integer.valueOf(0), "Patchable Linux Groups"));
			m_patchingModeTypes.add(new SelectItem(Integer.valueOf(1), "Patchable Linux Hosts"));
		}

		return m_patchingModeTypes;
	}
	
	public void resetLists()
    {
		m_lpGroups = null;
		m_lpHosts = null;
    }
	
	/**
	 * Reloads using the current search text. Both lists are cleared first so the inactive kind
	 * holds no old rows. The list is then fetched and a partial refresh is triggered for the
	 * component id emT:rLPR.
	 */
	public void handleGroupNameSubmit(final ActionEvent ae)
    {
        if (ae != null)
        {
        	resetLists();
            initializeProps();
            VtOlmconsoleUiUtils.doPartialTrigger("emT:rLPR");
        }
        else
        {
            m_logger.severe("Unexpected null ActionEvent!", new Exception());
        }
    }

    /**
     * The new value must be an Integer. The search text is set to null before the reload, so the
     * fetch for the new kind receives a null name.
     */
    public void handlePatchingModeSubmit(final ValueChangeEvent ve)
    {
        if (ve != null)
        {
        	m_patchingMode = (Integer) ve.getNewValue();
        	m_linuxPatchingGroupOrHostName = null; //clear Search box

        	resetLists();
            initializeProps();
            VtOlmconsoleUiUtils.doPartialTrigger("emT:rLPR");
        }
        else
        {
            m_logger.severe("Unexpected null ValueChangeEvent!", new Exception());
        }
    }

    /**
     * Only resets the group details bean found in page-flow scope and loads nothing itself. When
     * no bean is found, nothing happens.
     */
    public void handleGroupDetailsSubmit(final ActionEvent ae)
    {
        if (ae != null)
        {
            VtLinuxPatchingGroupDetailsBean bean = (VtLinuxPatchingGroupDetailsBean)EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingGroupDetails");

            if (bean != null)
            {
            	bean.resetBean();
            }
        }
        else
        {
            m_logger.severe("Unexpected null ActionEvent!", new Exception());
        }
    }
}
