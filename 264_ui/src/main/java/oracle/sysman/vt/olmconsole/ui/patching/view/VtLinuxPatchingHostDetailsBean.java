/*
 * Holds the state behind a page for one host. init loads the host's non-compliant packages
 * filtered by package ID and name, the host's total package count, and the first matching host
 * record. That record drives getNeedsReboot and the pie chart, where a count of -1 is treated as
 * unknown. Setting the host name clears the other state and reloads, and the advanced filter's
 * status value becomes the package ID used by the next load.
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
import oracle.sysman.vt.olmconsole.ui.patching.model.VtLinuxPatchingNonCompliantPkgs;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiConstants;

public class VtLinuxPatchingHostDetailsBean extends EMObject
{
	private String m_searchType = "1";	// "1" for simple search  -- "2" for advance search
	private String m_nonCompliantHostName = null;
	/**
	 * Set through setPkgStatus from the options in getPkgStatusTypes, and passed to the data store
	 * on each init.
	 */
	private int m_nonCompliantPkgID = 0;
	private String m_nonCompliantPkgName = null;

	private List<VtLinuxPatchingNonCompliantPkgs> m_nonCompliantPkgs = null;
	private int m_totalPkgsOnHost = 0;
	/**
	 * Assigned only when the host lookup returns at least one entry, so an empty result leaves the
	 * earlier value unless resetBean cleared it.
	 */
	private VtLinuxPatchingHosts m_hostPkgDetails = null;
	private Color[] m_colors = new Color[VtOlmconsoleUiConstants.COLOR_MAPPING.length];
	
	// Use to print log messages
	private static final Logger m_logger = Logger.getLogger(VtLinuxPatchingHostDetailsBean.class);

	public VtLinuxPatchingHostDetailsBean()
	{
		init();
	}

	/**
	 * The three fetches run in order; if one throws, the later fields keep their previous values
	 * and the error is only logged.
	 */
	public void init()
	{
		try
		{
			m_nonCompliantPkgs = VtLinuxPatchingDataStore.getListOfNonCompliantPkgs(m_nonCompliantHostName, m_nonCompliantPkgID, m_nonCompliantPkgName);
			
			m_totalPkgsOnHost = VtLinuxPatchingDataStore.getNumOfPkgsOnHost(m_nonCompliantHostName);
			
			List<VtLinuxPatchingHosts> lpHosts = VtLinuxPatchingDataStore.getLinuxPatchingHosts(m_nonCompliantHostName, null);
			if((lpHosts != null) && (lpHosts.size()>0))
			{
				m_hostPkgDetails = lpHosts.get(0);
			}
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
	public String getNonCompliantHostName()
	{
		return m_nonCompliantHostName;
	}

	/**
	 * Clears the package filters and previous results before the new host is set and loaded.
	 */
	public void setNonCompliantHostName(String nonCompliantHostName)
	{
		this.resetBean();
		this.m_nonCompliantHostName = nonCompliantHostName;
		this.init();
	}

	public int getNonCompliantPkgID()
	{
		return m_nonCompliantPkgID;
	}

	public void setNonCompliantPkgID(int nonCompliantPkgID)
	{
		this.m_nonCompliantPkgID = nonCompliantPkgID;
	}

	public String getNonCompliantPkgName()
	{
		return m_nonCompliantPkgName;
	}

	public void setNonCompliantPkgName(String nonCompliantPkgName)
	{	
		this.m_nonCompliantPkgName = nonCompliantPkgName;
	}
	
	public List<VtLinuxPatchingNonCompliantPkgs> getNonCompliantPkgs()
	{
		return m_nonCompliantPkgs;
	}

	public void setNonCompliantPkgs(List<VtLinuxPatchingNonCompliantPkgs> nonCompliantPkgs)
	{
		this.m_nonCompliantPkgs = nonCompliantPkgs;
	}
	
	public int getTotalPkgsOnHost()
	{
		return m_totalPkgsOnHost;
	}
	
	public void setTotalPkgsOnHost(int totalPkgsOnHost) 
	{
		this.m_totalPkgsOnHost = totalPkgsOnHost;
	}

	/**
	 * Returns null when the count is -1, taken as unknown, or when no host details were
	 * loaded.
	 */
	public String getNeedsReboot()
	{
		String retStr = null;
		
		if(m_hostPkgDetails == null)
		{
			return retStr;
		}
		// Any count other than 0 and -1 gives "Yes"; for example 3 gives "Yes".
		if(m_hostPkgDetails.getNeedRebootPkgs() == 0)
		{
			retStr = "No";
		}
		else if(m_hostPkgDetails.getNeedRebootPkgs() != -1)
		{
			retStr = "Yes";
		}
		return retStr;
	}
	
	public void reset()
	{
		this.init();
	}

	/**
	 * Leaves the host name in place; m_pkgStatus returns to -1 while m_nonCompliantPkgID returns
	 * to 0.
	 */
	public void resetBean()
	{
		m_searchType = "1";
		m_nonCompliantPkgID = 0;
		m_nonCompliantPkgName = null;
		m_nonCompliantPkgs = null;
		m_totalPkgsOnHost = 0;
		m_hostPkgDetails = null;
		this.resetASF();	
	}
	
	public List<Object[]> getPatchingChartData()
	{
		List<Object[]> result = new ArrayList<Object[]>();
		Object[] slice = null;
		int	index = 0;
		
		// With no host details loaded, both counts become -1, which leads to a single "Unknown"
		// slice.
		int oodPkg = (m_hostPkgDetails != null) ? m_hostPkgDetails.getOodPkgs() : -1;
		int roguePkg = (m_hostPkgDetails != null) ? m_hostPkgDetails.getRoguePkgs() : -1;
		
		int uptoDatePkg = 0;
		// An up-to-date count is computed when either count is known. When only one is -1, only the
		// known count is subtracted: with a total of 100, out-of-date 10 and rogue -1, the result is 90.
		if((oodPkg != -1) || (roguePkg != -1))
		{
			uptoDatePkg = m_totalPkgsOnHost - ((oodPkg == -1 ? 0 : oodPkg) + (roguePkg == -1 ? 0 : roguePkg));
		}
		
		// Slices use colors 0, 1 and 3 for up-to-date, out-of-date and rogue. With a total of 100,
		// out-of-date 10 and rogue 5, the slices are 85, 10 and 5; an up-to-date count of zero or
		// less adds no slice.
		if(uptoDatePkg > 0)
		{
			slice = new Object[]{"", "Up-to-Date (" + uptoDatePkg + ")", new Integer(uptoDatePkg)};
			m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[0];
			result.add(slice);
		}

		if(oodPkg > 0)
		{
			slice = new Object[]{"", "Out-of-Date (" + oodPkg + ")", new Integer(oodPkg)};
			m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[1];		
			result.add(slice);
		}

		if(roguePkg > 0)
		{
			slice = new Object[]{"", "Rogue (" + roguePkg + ")", new Integer(roguePkg)};
			m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[3];
			result.add(slice);
		}

		// Only when both counts are unknown; that slice carries the whole total with color 2 and
		// is added even when the total is 0.
		if((oodPkg == -1) && (roguePkg == -1))
		{
			slice = new Object[]{"", "Unknown (" + m_totalPkgsOnHost + ")", new Integer(m_totalPkgsOnHost)};
			m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[2];
			result.add(slice);
		}

		return result;
	}
	
	public Color[] getColors()
	{
		return m_colors;
	}

	// For Advance Filters Bean Properties
	private Boolean m_isPkgStatusASFVisible = false;
	private List<SelectItem> m_pkgStatusTypes;
	private Integer m_pkgStatus = -1;

	public Boolean getIsPkgStatusASFVisible()
	{
		return m_isPkgStatusASFVisible;
	}

	public void setIsPkgStatusASFVisible(Boolean isPkgStatusASFVisible)
	{
		this.m_isPkgStatusASFVisible = isPkgStatusASFVisible;
	}
	
	/**
	 * Built once and cached; its values feed setPkgStatus.
	 */
	public List<SelectItem> getPkgStatusTypes()
	{
		if(m_pkgStatusTypes == null)
		{
			m_pkgStatusTypes = new ArrayList<SelectItem>();
			m_pkgStatusTypes.add(new SelectItem(0, "ALL"));
			m_pkgStatusTypes.add(new SelectItem(1, "Rogue"));
			m_pkgStatusTypes.add(new SelectItem(2, "Out-of-Date"));
		}
		return m_pkgStatusTypes;
	}
	
	public Integer getPkgStatus()
	{
		return m_pkgStatus;
	}
	
	/**
	 * Copies the status into the package ID used by the next init but does not reload.
	 */
	public void setPkgStatus(Integer pkgStatus)
	{
		this.m_pkgStatus = pkgStatus;
		this.setNonCompliantPkgID(pkgStatus);
	}

	public void resetASF()
	{
		m_nonCompliantPkgName = null;
		m_isPkgStatusASFVisible = false;
		m_pkgStatus = -1;
	}
}
