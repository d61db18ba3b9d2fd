/*
 * Holds one package row of a host's non-compliant list and maps its flags to status and reboot
 * icons and labels. Status depends only on the out-of-date flag. Every package not marked
 * out-of-date is therefore shown as Rogue, whatever m_isRogue holds.
 */
package oracle.sysman.vt.olmconsole.ui.patching.model;

/**
 * Define the patching Non-Compliant Packages bean that returned from Application Model <br>
 */
public class VtLinuxPatchingNonCompliantPkgs
{
  private String m_pkgName;
  private String m_pkgVersion;
  private Boolean m_isRogue;
  /**
   * getStatusImg and getStatusDesc unbox this flag and throw NullPointerException while it is
   * null, so setIsOOD must be called with a value first.
   */
  private Boolean m_isOOD;
  /**
   * Reboot code: 0 means not required, 1 means required, and any other value means unknown. Only
   * the two reboot methods read it; it has no getter.
   */
  private int m_rebootReq;

  public VtLinuxPatchingNonCompliantPkgs()
  {
  }
  
  public void setPkgName(String pkgName)
  {
    m_pkgName = pkgName;
  }

  public String getPkgName()
  {
    return m_pkgName;
  }
  
  public void setPkgVersion(String pkgVersion)
  {
    m_pkgVersion = pkgVersion;
  }

  public String getPkgVersion()
  {
    return m_pkgVersion;
  }
  
  public void setIsRogue(Boolean isRogue)
  {
    m_isRogue = isRogue;
  }

  public Boolean getIsRogue()
  {
    return m_isRogue;
  }
  
  public void setIsOOD(Boolean isOOD)
  {
    m_isOOD = isOOD;
  }

  public Boolean getIsOOD()
  {
    return m_isOOD;
  }
  
  public String getStatusImg() 
  {
    String retStr;
    if(m_isOOD)
    {
      retStr = "images/outofdate_status.gif";
    }
    else 
      retStr = "images/unavailableind_status.gif";
    return retStr;
  }
  
  public String getStatusDesc()
  {
    String retStr;
    if(m_isOOD)
    {
      retStr = "Out-Of-Date";
    }
    else
    {
      retStr = "Rogue";
    }  
    return retStr;
  }
  
  public void setRebootReq(int rebootReq)
  {
    m_rebootReq = rebootReq;
  }
    
  public String getRebootReqImg()
  {
    String retStr = null;
    if(m_rebootReq == 0)
    {
      retStr = "images/no.gif";
    }
    else if(m_rebootReq == 1)
    {
      retStr = "images/processCheck.gif";
    }
    else 
    {
      retStr = "images/unknown13.gif";
    }
    return retStr;
  }
  
  public String getRebootReqDesc()
  {
    String retStr = null;
    if(m_rebootReq == 0)
    {
      retStr = "Not Required";
    }
    else if(m_rebootReq == 1)
    {
      retStr = "Required";
    }
    else
    {
      retStr = "Unknown";
    }
    return retStr;
  }
}
