/*
 * Holds one IP address range row for a UI table: first and last address, a start value, a host
 * name pattern, a use state and the backing IPAddressRangeState. selectValue maps string keys to
 * display values. It substitutes "" for null addresses and patterns and renders the state through
 * its localized text. Whether the state may be edited is derived once in the full constructor,
 * false for IN_USE, and afterwards changes only through setAllowMod.
 */
package oracle.sysman.emgc.provision.ui.model.admin;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.admin.IPAddressRangeState;

public class IPAddrRange implements DataObject
{
  private static final String FIRST_ADDR_KEY = "firstAddr";
  private static final String LAST_ADDR_KEY = "lastAddr";
  private static final String RANGE_KEY = "ipRange";
  private static final String START_VALUE_KEY = "startValue";
  private static final String RANGE_PATTERN_KEY = "rangeHostPattern";
  private static final String CURRENT_STATE_KEY = "selectedState";
  private static final String ALLOW_STATE_MODIFY_KEY = "allowStateMod";
  
  private String _firstAddr;
  private String _lastAddr;
  /**
   * setStartValue and setStartValueStr each update only their own field, and selectValue reads
   * only the string. A change made through setStartValue alone is therefore not displayed.
   */
  private long  _startValue;
  private String _rangeHostPattern;
  private IPAddressRangeUseState _currState;
  private boolean        _allowStateMod;
  private IPAddressRangeState _rangeState;
  private String _startValueStr;

  public IPAddrRange()
  {
    _firstAddr = null;
    _lastAddr  = null;
    // The default row starts with -1 and a null string, so the start value key renders as null.
    _startValue = -1L;
    _rangeHostPattern = null;
    _startValueStr = null;

    // A new row starts editable, in the default INACTIVE state.
    _allowStateMod = true;
    
    _currState = IPAddressRangeUseState.getDefaultState();
    _rangeState = null;
  }

  public IPAddrRange(String firstAddr, String lastAddr, long startValue, String rangeHostPattern,
    IPAddressRangeUseState currState, IPAddressRangeState rangeState)
  {
    _firstAddr = firstAddr;
    _lastAddr = lastAddr;
    _startValue = startValue;
    _rangeHostPattern = rangeHostPattern;
    _currState = currState;
    // For example, 100 becomes "100" and -1 becomes "-1".
    _startValueStr = "" + startValue;
    // Only IN_USE locks the state; INACTIVE, READY or a null state all leave it modifiable.
    if(IPAddressRangeUseState.IN_USE_STATE.equals(currState))
      _allowStateMod = false;
    else
      _allowStateMod = true;
    _rangeState = rangeState;
  }

  public void setStartValueStr(String str)
  {
    _startValueStr = str;
  }

  public void setStartValue(long val)
  {
    _startValue = val;
  }

  public String getHostPattern()
  {
    return _rangeHostPattern;
  }

  public String getFirstAddr()
  {
    return _firstAddr;
  }

  public String getLastAddr()
  {
    return _lastAddr;
  }

  public long getStartValue()
  {
    return _startValue;
  }

  public IPAddressRangeUseState getState()
  {
    return _currState;
  }
  
  public boolean getAllowMod()
  {
    return _allowStateMod;
  }
  
  public IPAddressRangeState getRangeState()
  {
    return _rangeState;
  }

  public void setHostPattern(String rangeHostPattern)
  {
    _rangeHostPattern = rangeHostPattern;
  }

  public void setFirstAddr(String firstAddr)
  {
    _firstAddr = firstAddr;
  }

  public void setLastAddr(String lastAddr)
  {
    _lastAddr = lastAddr;
  }

  public void setState(IPAddressRangeUseState currState)
  {
    _currState = currState;
  }
  
  public void setAllowMod(boolean allowStateMod)
  {
    _allowStateMod = allowStateMod;
  }

  
  /* (non-Javadoc)
   * @see oracle.cabo.ui.data.DataObject#selectValue(oracle.cabo.ui.RenderingContext, java.lang.Object)
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    Object result = null;
    Locale locale = rc.getLocaleContext().getLocale();

    try
    {
      if (FIRST_ADDR_KEY.equals(key))
      {
        result = (null==_firstAddr?"":_firstAddr);
      }
      else if (LAST_ADDR_KEY.equals(key))
      {
        result = (null==_lastAddr?"":_lastAddr);
      }
      else if(RANGE_KEY.equals(key))
      {
        result = _firstAddr + "-" + _lastAddr;
      }
      else if(START_VALUE_KEY.equals(key))
      {
        result = _startValueStr;
      }
      else if(RANGE_PATTERN_KEY.equals(key))
      {
        result = (null==_rangeHostPattern?"":_rangeHostPattern);
      }
      else if(CURRENT_STATE_KEY.equals(key))
      {
        // A null state throws here; the catch below logs it and the key yields null.
        result = _currState.toString(locale);
      }
      else if(ALLOW_STATE_MODIFY_KEY.equals(key))
      {
        // The flag is rendered as the marker strings "allow" or "disallow" rather than as a
        // Boolean.
        if(_allowStateMod)
          result = "allow";
        else
          result = "disallow";
      }
    }
    catch (Exception err)
    {
      // Log an error and allow the renderer to handle null values gracefully
      rc.getErrorLog().logError(err);
    }
    return result;
  }
}
