/*
 * Holds one patching group's name and host counts, and derives a compliance state, icon path and
 * label from them. getComplianceUnknownHosts recomputes the unknown count on each call as hosts
 * minus compliant minus non-compliant hosts. getCompliant, getCompliantImg and getCompliantDesc
 * all branch on that result in the same order. So the hosts, compliant and non-compliant counts
 * must be set before any of these derived values are read.
 */
package oracle.sysman.vt.olmconsole.ui.patching.model;

/**
 * Define the patching groups bean that returned from Application Model <br>
 */
public class VtLinuxPatchingGroups
{
  private String m_groupName;
  /**
   * Holds the last state produced by getCompliant or given to setCompliant: 1 compliant, 0
   * non-compliant, 2 unknown.
   */
  private int    m_compliant;
  private int    m_hosts;
  private int    m_oodHosts;
  private int    m_rogueHosts;
  private int    m_compliantHosts;
  private int    m_nonCompliantHosts;
  /**
   * Overwritten by every call to getComplianceUnknownHosts, so a value set through the setter does
   * not survive a read.
   */
  private int    m_complianceUnknownHosts;

  public VtLinuxPatchingGroups()
  {
  }

  public void setGroupName(String groupName)
  {
    m_groupName = groupName;
  }

  public String getGroupName()
  {
    return m_groupName;
  }

  public void setCompliant(int compliant)
  {
    m_compliant = compliant;
  }

  /**
   * Checks in order: no non-compliant and no unknown hosts gives 1, any non-compliant host gives
   * 0, and only unknown hosts gives 2. A mix of compliant and unknown hosts matches no branch, so
   * the stored value is returned. Example: hosts 5, compliant 3, non-compliant 0 gives unknown 2
   * and no branch.
   */
  public int getCompliant()
  {
    // A group whose counts are all 0 falls here and is reported compliant.
    if (m_nonCompliantHosts == 0 && getComplianceUnknownHosts() == 0)
    {
    	m_compliant = 1;
    }
    else if (m_nonCompliantHosts > 0)
    {
    	m_compliant = 0;
    }
    else if (getComplianceUnknownHosts() > 0 && m_compliantHosts == 0 && m_nonCompliantHosts == 0)
    {
    	m_compliant = 2;
    }
    return m_compliant;
  }
  
  /**
   * Uses the same branches as getCompliant, but the mix of compliant and unknown hosts returns
   * null instead of an image path.
   */
  public String getCompliantImg()
  {
    String retStr = null;
    if (m_nonCompliantHosts == 0 && getComplianceUnknownHosts() == 0)
    {
      retStr="images/ok.gif";
    }
    else if (m_nonCompliantHosts > 0)
    {
      retStr="images/criticalind_status.gif";
    }
    else if (getComplianceUnknownHosts() > 0 && m_compliantHosts == 0 && m_nonCompliantHosts == 0)
    {
      retStr="images/unknown.gif";
    }
    return retStr;
  }
  
  public String getCompliantDesc()
  {
    String retStr = null;
    if (m_nonCompliantHosts == 0 && getComplianceUnknownHosts() == 0)
    {
      retStr="Compliant Group";
    }
    else if (m_nonCompliantHosts > 0)
    {
      retStr="Non-Compliant Group";
    }
    else if (getComplianceUnknownHosts() > 0 && m_compliantHosts == 0 && m_nonCompliantHosts == 0)
    {
      retStr="Compliance Unknown Group";
    }
    return retStr;
  }

  public void setHosts(int hosts)
  {
    m_hosts = hosts;
  }

  public int getHosts()
  {
    return m_hosts;
  }

  public void setOodHosts(int oodHosts)
  {
    m_oodHosts = oodHosts;
  }

  public int getOodHosts()
  {
    return m_oodHosts;
  }

  public void setRogueHosts(int rogueHosts)
  {
    m_rogueHosts = rogueHosts;
  }

  public int getRogueHosts()
  {
    return m_rogueHosts;
  }
  
  public void setCompliantHosts(int compliantHosts)
  {
    m_compliantHosts = compliantHosts;
  }

  public int getCompliantHosts()
  {
    return m_compliantHosts;
  }
  
  public void setNonCompliantHosts(int nonCompliantHosts)
  {
    m_nonCompliantHosts = nonCompliantHosts;
  }

  public int getNonCompliantHosts()
  {
    return m_nonCompliantHosts;
  }
  
  public void setComplianceUnknownHosts(int complianceUnknownHosts)
  {
    m_complianceUnknownHosts = complianceUnknownHosts;
  }

  public int getComplianceUnknownHosts()
  {
	// Example: 10 hosts with 6 compliant and 3 non-compliant gives 1 unknown. If compliant plus
	// non-compliant exceeds hosts, the result is negative.
	m_complianceUnknownHosts = m_hosts - (m_compliantHosts + m_nonCompliantHosts);
	
    return m_complianceUnknownHosts;
  }
}
