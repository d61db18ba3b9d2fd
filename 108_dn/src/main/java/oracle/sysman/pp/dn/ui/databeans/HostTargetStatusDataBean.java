/*
 * Tracks the status of one host as plain status strings: one for CRS, one for ASM, and one per RAC
 * keyed by RAC name. getStatusIcon maps any of these strings to an image path for display.
 */
package oracle.sysman.pp.dn.ui.databeans;

import java.util.HashMap;
import java.util.Map;

public class HostTargetStatusDataBean 
{
  
  /**
   * STATUS_UNKNOWN is the default status until a status is set.
   */
  public static final String STATUS_UP = "STATUS_UP";
  /**
   * Each *_ICON constant is the image path paired with the status constant just above it.
   */
  public static final String STATUS_UP_ICON = "/em/images/up.gif";
  public static final String STATUS_DOWN = "STATUS_DOWN";
  public static final String STATUS_DOWN_ICON = "/em/images/down.gif";
  public static final String STATUS_UNKNOWN = "STATUS_UNKNOWN";
  public static final String STATUS_UNKNOWN_ICON = "/em/images/unavailableind_status.gif";
    
  private String hostname;
  /**
   * CRS and ASM start as STATUS_UNKNOWN, so a bean whose statuses were never set still gets an
   * icon.
   */
  private String crsStatus = STATUS_UNKNOWN;
  private String asmStatus = STATUS_UNKNOWN;
  /**
   * Keyed by RAC name. A name never added gives null from getRacStatus, and getStatusIcon also
   * turns that null into null.
   */
  private Map racStatuses = new HashMap();
    
  public String getHostname()
  {
    return this.hostname;
  }
  
  public void setHostname(String hostname)
  {
    this.hostname = hostname;
  }
  
  public String getCrsStatus()
  {
    return this.crsStatus;
  }
  
  public void setCrsStatus(String crsStatus)
  {
    this.crsStatus = crsStatus;
  }

  public String getAsmStatus()
  {
    return this.asmStatus;
  }
  
  public void setAsmStatus(String asmStatus)
  {
    this.asmStatus = asmStatus;
  }
  
  public Map getRacStatuses()
  {
    // Returns the live map, so changes made by callers alter this bean.
    return this.racStatuses;    
  }
  
  public void addRacStatus(String racName, String status)
  {
    this.racStatuses.put(racName, status);
  }
  
  public String getRacStatus(String racName)
  {
    return (String) this.racStatuses.get(racName);
  }
  
  /**
   * Only UP, DOWN and UNKNOWN have an icon here; any other value returns null.
   */
  public String getStatusIcon(String status)
  {
    // The constant is on the left of equals, so a null status falls through to null instead of
    // throwing.
    if (STATUS_UP.equals(status))
    {
      return STATUS_UP_ICON;
    }
    else if (STATUS_DOWN.equals(status))
    {
      return STATUS_DOWN_ICON;
    }
    else if (STATUS_UNKNOWN.equals(status))
    {
      return STATUS_UNKNOWN_ICON;
    }
    
    return null;
  }
  
}
