/*
 * Holds one host's group and its counts of out-of-date, rogue and reboot-needing packages, and
 * turns them into compliance and reboot values for display. Compliance is decided only from the
 * out-of-date and rogue counts. The reboot methods return a value only for a host with at least
 * one of those counts above zero; otherwise they return null.
 */
package oracle.sysman.vt.olmconsole.ui.patching.model;

/**
 * Define the patching hosts bean that returned from Application Model <br>
 */
public class VtLinuxPatchingHosts
{
  private String m_hostName;
  private String m_patchingGroup;
  private int m_needRebootPkgs;
  private int m_oodPkgs;
  private int m_roguePkgs;

  public VtLinuxPatchingHosts()
  {
  }
  
  public void setHostName(String hostName)
  {
    m_hostName = hostName;
  }

  public String getHostName()
  {
    return m_hostName;
  }
  
  public void setPatchingGroup(String patchingGroup)
  {
    m_patchingGroup = patchingGroup;
  }

  public String getPatchingGroup()
  {
    return m_patchingGroup;
  }
  
  public void setNeedRebootPkgs(int needRebootPkgs)
  {
    m_needRebootPkgs = needRebootPkgs;
  }

  public int getNeedRebootPkgs()
  {
    return m_needRebootPkgs;
  }
  
  public void setOodPkgs(int oodPkgs)
  {
    m_oodPkgs = oodPkgs;
  }

  public int getOodPkgs()
  {
    return m_oodPkgs;
  }
  
  public void setRoguePkgs(int roguePkgs)
  {
    m_roguePkgs = roguePkgs;
  }

  public int getRoguePkgs()
  {
    return m_roguePkgs;
  }
  
  /**
   * Returns 1 when both counts are 0 and 0 when either is positive. It returns 2 when neither is
   * positive but one is negative, for example oodPkgs -1 and roguePkgs 0.
   */
  public int getHostCompliant()
  {
    int ret = 0;
    if(m_oodPkgs == 0 && m_roguePkgs == 0)
    {
      ret = 1;
    }
    else if(m_oodPkgs <= 0 && m_roguePkgs <= 0)
    {
      ret = 2;
    }
    else
    {
      ret = 0;
    }
    return ret;
  }
  
  /**
   * Picks the icon for the same three cases as getHostCompliant, tested in the same order.
   */
  public String getHostCompliantImg()
  {
    String retStr = null;
    if(m_oodPkgs == 0 && m_roguePkgs == 0)
    {
      retStr = "images/ok.gif";
    }
    else if(m_oodPkgs <= 0 && m_roguePkgs <= 0)
    {
      retStr = "images/unknown.gif"; 
    }
    else
    {
      retStr = "images/criticalind_status.gif";
    }
    return retStr;
  }
  
  public String getHostCompliantDesc()
  {
    String retStr = null;
    if(m_oodPkgs == 0 && m_roguePkgs == 0)
    {
      retStr = "Compliant";
    }
    else if(m_oodPkgs <= 0 && m_roguePkgs <= 0)
    {
      retStr = "Compliance Unknown";
    }
    else
    {
      retStr = "Non-Compliant";
    }
    return retStr;
  }
  
  /**
   * Gives No only for a non-compliant host with needRebootPkgs 0; every other case returns null.
   */
  public String getRebootReqOp()
  {
    String retStr = null; 
    if((m_oodPkgs > 0 || m_roguePkgs > 0) && m_needRebootPkgs == 0)
    {
      retStr = "No";
    }
    return retStr;
  }
  
  /**
   * For a non-compliant host, 1 gives the check icon and any value above 1 gives the unknown icon.
   * A value of 0 or below gives null, as does a compliant host.
   */
  public String getRebootReqImg()
  {
    String retStr = null;
    if((m_oodPkgs > 0 || m_roguePkgs > 0))
    {
      if(m_needRebootPkgs == 1)
      {
        retStr = "images/processCheck.gif";
      }
      else if(m_needRebootPkgs > 0){
        retStr = "images/unknown13.gif";
      }
    }
    return retStr;
  }
  
  /**
   * Unlike the image method, this treats any value other than 0 or 1, including negatives, as
   * Unknown.
   */
  public String getRebootReqDesc()
  {
    String retStr = null;
    if((m_oodPkgs > 0 || m_roguePkgs > 0))
    {
      if(m_needRebootPkgs == 0)
      {
        retStr = "Not Required";
      }
      else if(m_needRebootPkgs == 1)
      {
        retStr = "Required";
      }
      else
      {
        retStr = "Unknown";
      }
    }
    return retStr;
  }
}
