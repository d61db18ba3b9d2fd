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

/**
 * This is a data bean class for Virtual Test lINUX Patching page.
 */
public class VtLinuxPatchingHostsBean extends EMObject
{
  /** List of Linux Patching Hosts */
  private List<VtLinuxPatchingHosts> m_lpHosts    = null;

  /** Search Type */
  private String m_searchType  = "1";

  /** HostName */
  private String m_linuxPatchingHostName = null;

  // Colors
  private Color[] m_colors = new Color[VtOlmconsoleUiConstants.COLOR_MAPPING.length];

  // Logger
  private static final Logger m_logger = Logger.getLogger(VtLinuxPatchingHostsBean.class);

  /**
   * Default constructor
   */
  public VtLinuxPatchingHostsBean()
  {
    // Loads the host list as soon as the bean is created, so the getters have data before any
    // search is run.
    init();
  }

  public void init()
  {
    try
    {
      // Host name null means the unfiltered query; the compliance filter is then applied in memory
      // to the returned list.
      m_lpHosts = VtLinuxPatchingDataStore.getLinuxPatchingHosts(m_linuxPatchingHostName, null);
      // The data store logs a failed query and returns null; the list is then emptied as well.
      if(m_lpHosts == null)
      {
        m_lpHosts = new ArrayList<VtLinuxPatchingHosts>();
      }

      filterPatchingHostsList();
    }
    catch(Exception e)
    {
      // On failure the list is emptied, so getTotalHosts and getPatchingChartData report no
      // hosts.
      m_lpHosts = new ArrayList<VtLinuxPatchingHosts>();
      m_logger.severe("Initialize properties error.", e);
    }
  }

  /**
   * @param searchType the m_searchType to set
   */
  public void setSearchType(String searchType)
  {
    this.m_searchType = searchType;
  }

  /**
   * @return the searchType
   */
  public String getSearchType()
  {
    return m_searchType;
  }

  /**
   * @return m_linuxPatchingHostName
   */
  public String getLinuxPatchingHostName()
  {
    return m_linuxPatchingHostName;
  }

  /**
   * @param linuxPatchingHostName
   */
  public void setLinuxPatchingHostName(String linuxPatchingHostName)
  {
    m_linuxPatchingHostName = linuxPatchingHostName;
  }

  /**
   * Returns the list of patching hosts.
   *
   */
  public List<VtLinuxPatchingHosts> getLinuxPatchingHosts()
  {
    return m_lpHosts;
  }

  /**
   * Sets the patching hosts into the bean.
   */
  public void setLinuxPatchingHosts(List<VtLinuxPatchingHosts> lpHosts)
  {
    this.m_lpHosts = lpHosts;
  }

  /**
   * Return total number of patching hosts
   */
  public int getTotalHosts()
  {
    // Counts only the hosts left after the compliance filter, not every host the store returned.
    return m_lpHosts.size();
  }

  /**
   * Returns the chart data
   */
  public List<Object []> getPatchingChartData()
  {
    List<Object []> result = new ArrayList<Object []>();
    Object []slice = null;

    // Position of the next free slot in m_colors; it moves forward only for non-empty slices, so
    // colors stay lined up with the slices returned.
    int index = 0;
    int compliantHosts     = 0;
    int nonCompliantHosts  = 0;
    int complianceUnknownHosts = 0;

    // 0 = non-compliant, 1 = compliant, 2 = compliance unknown
    for(VtLinuxPatchingHosts host : m_lpHosts)
    {
        // Any compliance value other than 0, 1 or 2 is left out of every slice.
        switch(host.getHostCompliant())
        {
            case 0:
                nonCompliantHosts++;
                break;
            case 1:
                compliantHosts++;
                break;
            case 2:
                complianceUnknownHosts++;
                break;
        }
    }

    // Empty categories get no slice, so with 2 compliant and 0 non-compliant hosts the result
    // holds only "Compliant (2)", colored COLOR_MAPPING[0].
    if (compliantHosts > 0)
    {
      slice = new Object[] {"", "Compliant" + " " +
          "(" + compliantHosts + ")", new Integer(compliantHosts)};
      // Each category keeps its own fixed color whatever its position, and slots left over from an
      // earlier call with more slices are not cleared.
      m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[0];
      result.add(slice);
    }

    if (nonCompliantHosts > 0)
    {
      slice = new Object[] {"", "Non-Compliant" + " " +
          "(" + nonCompliantHosts + ")", new Integer(nonCompliantHosts)};
      m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[1];
      result.add(slice);
    }

    if (complianceUnknownHosts > 0)
    {
      slice = new Object[] {"", "Compliance Unknown" + " " +
          "(" + complianceUnknownHosts + ")", new Integer(complianceUnknownHosts)};
      m_colors[index++] = VtOlmconsoleUiConstants.COLOR_MAPPING[2];
      result.add(slice);
    }

    return result;
  }

    /**
   * Returns the colors used to render the graph.
   *
   * @return Color[]
   */
  public Color[] getColors()
  {
      return m_colors;
  }

  @Override
  public void reset()
  {
      init();
  }

  /**
   * reset properties/bean
   */
  public void resetBean()
  {
      //Data
    m_lpHosts      = null;
    // The list is set to null here, so getTotalHosts fails until init runs again.
    m_searchType    = "1";
    m_linuxPatchingHostName = null;

    // Advance Search Filter
    resetASF();
  }
  //Advance Search Panel Properties

  /**
   * is Advance Search Panel Visible?
   */
  private Boolean m_isCompliantASFVisible = false;

    /**
   * List of compliant status
   */
  private List <SelectItem> m_compliantTypes;

    /**
   * patching host Status
   */
  private Integer m_compliant = -1;


  /**
   * Returns True if the (Advance Search Panel) drill-down UI is visible.
   *
   */
  public Boolean getIsCompliantASFVisible()
  {
    return m_isCompliantASFVisible;
  }

  /**
   * Sets the boolean value on whether advance search panel show be visible
   * or not
   *
   *
   * @param isCompliantASFVisible boolean
   */
  public void setIsCompliantASFVisible(Boolean isCompliantASFVisible)
  {
    this.m_isCompliantASFVisible = isCompliantASFVisible;
  }

  /**
   * Returns the list compliant types
   */
  public List <SelectItem> getCompliantTypes()
  {
    if(m_compliantTypes == null)
    {
        m_compliantTypes = new ArrayList <SelectItem> ();

        // -1 means no compliance filter; the other values are the host compliance codes used by
        // filterPatchingHostsList.
        m_compliantTypes.add(new SelectItem(Integer.valueOf(-1), "ALL"));

        m_compliantTypes.add(new SelectItem(Integer.valueOf(1), "Compliant"));

        m_compliantTypes.add(new SelectItem(Integer.valueOf(0), "Non-Compliant"));

        m_compliantTypes.add(new SelectItem(Integer.valueOf(2), "Compliance Unknown"));
    }

    return m_compliantTypes;
  }

 /**
   * Returns patching host compliant status
   */
  public Integer getCompliant()
  {
    return m_compliant;
  }

  /**
   * Sets the patching host compliant status
   */
  public void setCompliant(Integer compliant)
  {
    this.m_compliant = compliant;
  }

  /**
   * Reset advance search panel properties
   */
  public void resetASF()
  {
    //Advance Search Filter
    m_linuxPatchingHostName      = "";
    // resetASF sets the host name to an empty string, while resetBean sets it to null just before
    // calling resetASF, so after resetBean the name ends up as an empty string.
    m_isCompliantASFVisible = false;

    m_compliant         = -1;
  }

    /**
   * Filter patching hosts list
   */
  public void filterPatchingHostsList()
  {
    // Advance Search Filter - Compliant status
    if(m_compliant > -1)
    {
        // Iterates over a copy so that removing entries from m_lpHosts does not break the loop;
        // the list must be modifiable and not null.
        List <VtLinuxPatchingHosts> patchingHosts = new ArrayList <VtLinuxPatchingHosts> (m_lpHosts);

        for(VtLinuxPatchingHosts patchingHost : patchingHosts)
        {
            // Integer is compared with an int, so m_compliant is unboxed and compared by value.
            if ( m_compliant != patchingHost.getHostCompliant())
            {
                m_lpHosts.remove(patchingHost);
            }
        }
    }
  }
}
