/*
 * Holds a DHCP server's host name and configuration directory as a rendering data object. Its
 * selectValue answers the "hostname" and "dir" keys from those two fields and returns null for any
 * other key. The copy constructor and clone give an independent holder with the same two values.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class DhcpServerData implements DataObject, Cloneable
{
  // ----------------------------------------------------------
  //	Class Data
  // ----------------------------------------------------------
  private static final String HOST_NAME_KEY = "hostname";
  /**
   * These key strings match the "hostname" and "dir" EL keys answered by DhcpServerContext.
   */
  private static final String DHCP_DIR_KEY = "dir";

  // ----------------------------------------------------------
  //	Instance Data
  // ----------------------------------------------------------

  private String _hostName;
  private String _dhcpDir;

  // ----------------------------------------------------------
  //	Constructors
  // ----------------------------------------------------------
  public DhcpServerData()
  {
    _hostName = null;
    // Both fields start null, so selectValue returns null for either key until a setter is called.
    _dhcpDir = null;
  }

  public DhcpServerData(String hostName, String dhcpDir)
  {
    _hostName = hostName;
    _dhcpDir = dhcpDir ;
  }

  public DhcpServerData(DhcpServerData other)
  {
    // Copies through the getters; since both fields are immutable Strings, the copy's later setter
    // calls do not affect the original.
    _hostName = other.getHostName();
    _dhcpDir = other.getDhcpDir();
  }

  public Object clone()
  {
    return (new DhcpServerData(this));
  }

  // ----------------------------------------------------------
  //	Setters
  // ----------------------------------------------------------
  public void setHostName(String hostName)
  {
    _hostName = hostName;
  }

  public void  setDhcpDir(String dhcpDir)
  {
    _dhcpDir = dhcpDir;
  }

  // ----------------------------------------------------------
  //	Getters
  // ----------------------------------------------------------
  public String getHostName()
  {
    return _hostName;
  }

  public String getDhcpDir()
  {
    return _dhcpDir;
  }

  // ----------------------------------------------------------
  //	Overrides of DataObject
  // ----------------------------------------------------------
  public Object selectValue(
    final RenderingContext  rc,
    final Object            key)
  {
    Object result    = null;
    rc.getLocaleContext().getLocale();
    try
    {
      // Keys other than "hostname" and "dir" leave the result null.
      if( HOST_NAME_KEY.equals(key) )
        result = getHostName();
      else if( DHCP_DIR_KEY.equals(key) )
        result = getDhcpDir();

    }
    catch(Exception err)
    {
      // Any exception is logged to the rendering context's error log, and null is returned instead
      // of being thrown.
      rc.getErrorLog().logError(err);
    }

    return result;
  }
}
