/*
 * Holds the state behind a page listing patching groups. init fetches groups by name and then
 * keeps only those matching one compliance code, 0 non-compliant, 1 compliant or 2 unknown. That
 * code comes from the advanced filter m_compliant when it is set, otherwise from m_compliantIp.
 * m_compliantIp also picks the page title, and setting either field reloads the list at once.
 */
package oracle.sysman.vt.olmconsole.ui.patching.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.patching.applicationModule.VtLinuxPatchingDataStore;
import oracle.sysman.vt.olmconsole.ui.patching.model.VtLinuxPatchingGroups;

public class VtLinuxPatchingGroupsBean extends EMObject
{
	private List<VtLinuxPatchingGroups> m_lpGroups = null;
	private String m_searchType = "1";	// "1" for simple search  -- "2" for advance search
	private String m_linuxPatchingGroupName = null;
	/**
	 * -1 means no filter; any other value also adds a suffix to the title.
	 */
	private Integer m_compliantIp = -1;

	// Use to print log messages
	private static final Logger m_logger = Logger.getLogger(VtLinuxPatchingGroupsBean.class);

	public VtLinuxPatchingGroupsBean()
	{
		init();
	}

	public void init()
	{
		try
		{
			m_lpGroups = VtLinuxPatchingDataStore.getLinuxPatchingGroups(m_linuxPatchingGroupName);
			
			// Apply results of advance search filter (if Compliant==ALL Option, it means remove this filter from the compliant filter)
			filterPatchingGroupsList();
		}
		catch(Exception e)
		{
			m_logger.severe("Initialize properties error.", e);
		}
	}

	public void setSearchType(String searchType)
	{
		this.m_searchType = searchType;
	}

	public String getSearchType()
	{
		return m_searchType;
	}

	public String getLinuxPatchingGroupName()
	{
		return m_linuxPatchingGroupName;
	}

	public void setLinuxPatchingGroupName(String linuxPatchingGroupName)
	{
		this.m_linuxPatchingGroupName = linuxPatchingGroupName;
	}

	public List<VtLinuxPatchingGroups> getLinuxPatchingGroups()
	{
		return m_lpGroups;
	}

	public void setLinuxPatchingGroups(List<VtLinuxPatchingGroups> lpGroups)
	{
		this.m_lpGroups = lpGroups;
	}
	
	public Integer getCompliantIp()
	{
		return m_compliantIp;
	}
	
	public void setCompliantIp(Integer compliantIp)
	{
		this.m_compliantIp = compliantIp;
		this.init();
	}

	/**
	 * With m_compliantIp at 2 the result is "Patchable Linux Groups: Compliance Unknown"; -1 or
	 * any other unlisted value leaves the base title.
	 */
	public String getPatchingGroupsTitle()
	{
		String retStr = "Patchable Linux Groups";
		switch(m_compliantIp)
		{
			case 0: retStr += ": Non-Compliant";
					break;
			case 1: retStr += ": Compliant";
					break;
			case 2: retStr += ": Compliance Unknown";
					break;
		}
		return retStr;
	}

	public void reset()
	{
		this.init();
	}

	/**
	 * Does not reload; resetASF also clears the group name, so the next init fetches without a
	 * name filter.
	 */
	public void resetBean()
	{
		m_searchType = "1";
		m_compliantIp = -1;
		this.resetASF();
	}


	// For Advance Filters Bean Properties
	private Boolean m_isCompliantASFVisible = false;
	private List<SelectItem> m_compliantTypes;
	private Integer m_compliant = -1;

	public Boolean getIsCompliantASFVisible()
	{
		return m_isCompliantASFVisible;
	}

	public void setIsCompliantASFVisible(Boolean isCompliantASFVisible)
	{
		this.m_isCompliantASFVisible = isCompliantASFVisible;
	}
	
	public List<SelectItem> getCompliantTypes()
	{
		if(m_compliantTypes == null)
		{
			m_compliantTypes = new ArrayList<SelectItem>();
			m_compliantTypes.add(new SelectItem(-1, "ALL"));
			m_compliantTypes.add(new SelectItem(1, "Compliant"));
			m_compliantTypes.add(new SelectItem(0, "Non-Compliant"));
			m_compliantTypes.add(new SelectItem(2, "Compliance Unknown"));
		}
		return m_compliantTypes;
	}
	
	public Integer getCompliant()
	{
		return m_compliant;
	}
	
	/**
	 * Reloads right away, so the table reflects the new code without a separate init.
	 */
	public void setCompliant(Integer compliant)
	{
		this.m_compliant = compliant;
		this.init();
	}

	public void resetASF()
	{
		m_linuxPatchingGroupName = null;
		m_isCompliantASFVisible = false;
		m_compliant = -1;
	}
	
	/**
	 * The advanced filter takes precedence. With m_compliant -1 and m_compliantIp 0, only groups
	 * coded 0 remain; with m_compliant 2, groups coded 2 remain whatever m_compliantIp is. The
	 * loop iterates over a copy so removals from m_lpGroups are allowed.
	 */
	public void filterPatchingGroupsList()
	{
		int complaintCode = -1;
		
		// Apply compliant filter (if Compliant==ALL Option, it means remove this filter from the compliant filter)
		if(m_compliant > -1)
		{
			complaintCode = m_compliant;
		}
		else if(m_compliantIp > -1)
		{
			complaintCode = m_compliantIp;
		}
		if(complaintCode > -1)
		{
			List<VtLinuxPatchingGroups> patchingGroups = new ArrayList<VtLinuxPatchingGroups>(m_lpGroups);
			
			for(VtLinuxPatchingGroups patchingGroup : patchingGroups)
			{
				if(complaintCode != patchingGroup.getCompliant())
				{
					m_lpGroups.remove(patchingGroup);
				}
			}
		}
	}
	
}
