package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.admin.IPAddressRangeState;

/**
 * A simple DataObject to represent a table row of data
 * in the Range details view.  
 */
public class SingleIPAddress implements DataObject
{
  /**
   * These keys are the names the rendering layer asks for; selectValue returns null for any other
   * key.
   */
  private static final String IP_ADDR_KEY    = "address";
  private static final String HOST_NAME_KEY  = "name";  
  private static final String CURRENT_STATE_KEY = "selectedState";
  private static final String ALLOW_STATE_MODIFY_KEY = "allowStateMod";
  
  private String _ipAddr;
  private String _hostname;
  private IPAddressRangeUseState _currState;
  private boolean _allowStateMod;
  private IPAddressRangeState _rangeState;
  
  /**
   * Constructs an empty IP address entry with the default state
   */
  public SingleIPAddress()
  {
    _ipAddr = null;
    _hostname = null;
    _allowStateMod = true;
    // A new entry starts in the default use state and may be edited, so state-dependent rows
    // render without a null check.
    _currState = IPAddressRangeUseState.getDefaultState();
    _rangeState = null;
  }
  
  /**
   * Constructs an IP address with hostname and state information.
   * @param ipAddr IP address in dot-notation form
   * @param hostname Hostname who possibly owns
   * @param currState Current state of IP address
   * @param rangeState State of the owning IP address range
   */
  public SingleIPAddress(String ipAddr,
			             String hostname,
			             IPAddressRangeUseState currState,
			             IPAddressRangeState rangeState)
  {
    _ipAddr = ipAddr;
    _hostname = hostname;
    _currState = currState;
    // Only an in-use address is locked; every other state, including a null currState, leaves the
    // state editable.
    if( IPAddressRangeUseState.IN_USE_STATE.equals(currState) )
    {
      _allowStateMod = false;
    }
    else
    {
      _allowStateMod = true;
    }
    // rangeState is kept only for getRangeState and is never read by selectValue.
    _rangeState = rangeState;    
  }
  
  /**
   * Returns the hostname which owns the IP address, if appropriate.
   * @return null if empty, else not-null
   */
  public String getHostname()
  { return _hostname; }
  
  /**
   * Returns the IP address (in dot-notation format)
   * @return the IP address, or null if not set
   */
  public String getIPAddress()
  { return _ipAddr; }
  
  /**
   * Returns the usage state of the IP address that corresponds
   * to the constants found in IPAddressRangeUseState
   * @return one of the IPAddressUseState.* constants
   */
  public IPAddressRangeUseState getState()
  { return _currState; }
  
  /**
   * Determines if the owning object should present
   * the state GUI element for modification.
   * @return TRUE if so, FALSE otherwise
   */
  public boolean getAllowMod()
  { return _allowStateMod; }
  

  /**
   * Gets the ip address range state of this IP address
   * @return IP address range state
   */
  public IPAddressRangeState getRangeState()
  {
	  return _rangeState;
  }
  
  /**
   * Sets the hostname with the hostname that owns the IP address, if appropriate.
   * @param hostname host name
   */
  public void setHostname(String hostname)
  { _hostname = hostname; }
  
  /**
   * Sets the IP address (in dot-notation format)
   * @param ipAddr IP address
   */
  public void setIPAddress(String ipAddr)
  { _ipAddr = ipAddr; }
  
  /**
   * Sets the usage state of the IP address that corresponds
   * to the constants found in IPAddressRangeUseState
   * @param currState the state to set
   */
  public void setState(IPAddressRangeUseState currState)
  { _currState = currState; }
  
  /**
   * Allows/disallows the modification of the IP address range state.
   * @param allowStateMod TRUE to allow, FALSE disallow
   */
  public void setAllowMod(boolean allowStateMod)
  { _allowStateMod = allowStateMod; }
    
  /* (non-Javadoc)
   * @see oracle.cabo.ui.data.DataObject#selectValue(oracle.cabo.ui.RenderingContext, java.lang.Object)
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    // The locale is read before the try, so a context without a locale context fails here rather
    // than being logged.
    Locale locale = rc.getLocaleContext().getLocale();

    try
    {
      // Missing address and hostname render as empty strings, never null, so the table cell shows
      // blank.
      if( IP_ADDR_KEY.equals(key) )
      { result = (null == _ipAddr) ? "" : _ipAddr; }
      else if( HOST_NAME_KEY.equals(key) )
      { result = (null == _hostname) ? "" : _hostname; }
      else if( CURRENT_STATE_KEY.equals(key) )
      {
        // A null state throws here; the catch logs it and the cell gets null.
        result = _currState.toString(locale);
      }
      else if( ALLOW_STATE_MODIFY_KEY.equals(key) )
      {
        // Rendered as a fixed token rather than a boolean, so the view can compare it as text.
        result = (_allowStateMod) ? "allow" : "disallow";
      }
      
    }
    catch(Exception err)
    {
      // Errors are logged and swallowed, so one bad cell does not break rendering of the table.
      rc.getErrorLog().logError(err);
    }

      return result;
  }


}
