/*
 * Holds the state behind a page that lists the hosts of one patching group. init loads hosts from
 * the data store by host name and group name, then drops hosts that do not match the selected
 * compliance code. The compliance codes are 0 non-compliant, 1 compliant and 2 unknown, and -1
 * means no filter. getPatchingChartData turns the current list into pie slices and fills m_colors
 * in step with them, so the colors should be read after the chart data is built.
 */
package oracle.sysman.vt.olmconsole.ui.patching.view;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.patching.applicationModule.VtLinuxPatchingDataStore;
import oracle.sysman.vt.olmconsole.ui.patching.model.VtLinuxPatchingHosts;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiConstants;

public class VtLinuxPatchingGroupDetailsBean extends EMObject
{
	private List<VtLinuxPatchingHosts> m_lpHosts = null;
	private String m_searchType = "1";	// "1" for simple search  -- "2" for advance search
	private String m_linuxPatchingHostName = null;
	private String m_linuxPatchingGroupName = null;
	/**
	 * Filled by getPatchingChartData in slice order, so entry i colors slice i; entries past the
	 * current slice count keep values from earlier calls.
	 */
	private Color[] m_colors = new Color[VtOlmconsoleUiConstants.COLOR_MAPPING.length];
	
	// Use to print log messages
	private static final Logger m_logger = Logger.getLogger(VtLinuxPatchingGroupDetailsBean.class);

	public VtLinuxPatchingGroupDetailsBean()
	{
		init();
	}

	/**
	 * Reads m_linuxPatchingHostName and m_linuxPatchingGroupName as they stand, then filters. If
	 * the fetch throws, m_lpHosts keeps its previous value and the error is only logged.
	 */
	public void init()
	{
		try
		{
			m_lpHosts = VtLinuxPatchingDataStore.getLinuxPatchingHosts(m_linuxPatchingHostName, m_linuxPatchingGroupName);
			
			// Apply results of advance search filter (if Compliant==ALL Option, it means remove this filter from the compliant filter)
			filterPatchingHostsList();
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

	public String getLinuxPatchingHostName()
	{
		return m_linuxPatchingHostName;
	}

	public void setLinuxPatchingHostName(String linuxPatchingHostName)
	{
		this.m_linuxPatchingHostName = linuxPatchingHostName;
	}

	public String getLinuxPatchingGroupName()
	{
		return m_linuxPatchingGroupName;
	}

	/**
	 * resetBean runs first so the host name and compliance filter are cleared before the new group
	 * is loaded; resetBean does not touch the group name, so it is assigned after.
	 */
	public void setLinuxPatchingGroupName(String linuxPatchingGroupName)
	{
		this.resetBean();
		this.m_linuxPatchingGroupName = linuxPatchingGroupName;
		this.init();
	}

	public List<VtLinuxPatchingHosts> getLinuxPatchingHosts()
	{
		return m_lpHosts;
	}

	public void setLinuxPatchingHosts(List<VtLinuxPatchingHosts> lpHosts)
	{
		this.m_lpHosts = lpHosts;
	}
	
	public int getTotalHosts()
	{
		return m_lpHosts.size();
	}
	
	/**
	 * Counts hosts per compliance code, ignoring any code other than 0, 1 or 2, and adds a slice
	 * only for a nonzero count. Each slice is an empty string, a label with the count, and the
	 * count. Slices always come in the order compliant, non-compliant, unknown. With 3 compliant,
	 * 0 non-compliant and 2 unknown, the result is "Compliant (3)" with color 0, then "Compliance
	 * Unknown (2)" with color 2 at index 1.
	 */
	public List<Object[]> getPatchingChartData()
	{
		List<Object[]> result = new ArrayList<Object[]>();
		Object[] slice = null;
		int	index = 0;
		
		int compliantHosts = 0, nonCompliantHosts = 0, complianceUnknownHosts = 0;
		
		for(VtLinuxPatchingHosts host : m_lpHosts)
		{
			switch(host.getHostCompliant())
			{
				case 0: nonCompliantHosts++;
				   	break;
				case 1: compliantHosts++;
					break;
				case 2: complianceUnknownHosts++;
					break;
			}
		}

		if(compliantHosts > 0)
		{
			slice = new Object[]{"", "Compliant (" + compliantHosts + ")", new Integer(compliantHosts)};
			m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[0];
			result.add(slice);
		}

		if(nonCompliantHosts > 0)
		{
			slice = new Object[]{"", "Non-Compliant (" + nonCompliantHosts + ")", new Integer(nonCompliantHosts)};
			m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[1];		
			result.add(slice);
		}

		if(complianceUnknownHosts > 0)
		{
			slice = new Object[]{"", "Compliance Unknown (" + complianceUnknownHosts + ")", new Integer(complianceUnknownHosts)};
			m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[2];
			result.add(slice);
		}

		return result;
	}
	
	public Color[] getColors()
	{
		return m_colors;
	}
	
	/**
	 * Reloads with the current filters and clears none of them.
	 */
	public void reset()
	{
		this.init();
	}

	/**
	 * Keeps the group name, so a following init shows the whole group; the host name is cleared
	 * here and again in resetASF.
	 */
	public void resetBean()
	{
		m_lpHosts = null;
		m_searchType = "1";
		m_linuxPatchingHostName = null;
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
	
	/**
	 * Built once and cached; the option values are the same codes that filterPatchingHostsList
	 * compares against.
	 */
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
	
	public void setCompliant(Integer compliant)
	{
		this.m_compliant = compliant;
	}

	public void resetASF()
	{
		m_linuxPatchingHostName = null;
		m_isCompliantASFVisible = false;
		m_compliant = -1;
	}
	
	/**
	 * Iterates over a copy so that removing from m_lpHosts does not disturb the loop. With
	 * m_compliant 1 and hosts coded [1, 0, 2], only the host coded 1 remains.
	 */
	public void filterPatchingHostsList()
	{
		// Apply compliant filter (if Compliant==ALL Option, it means remove this filter from the compliant filter)
		if(m_compliant > -1)
		{
			List<VtLinuxPatchingHosts> patchingHosts = new ArrayList<VtLinuxPatchingHosts>(m_lpHosts);
			
			for(VtLinuxPatchingHosts patchingHost : patchingHosts)
			{
				if(m_compliant != patchingHost.getHostCompliant())
				{
					m_lpHosts.remove(patchingHost);
				}
			}
		}
	}

}
