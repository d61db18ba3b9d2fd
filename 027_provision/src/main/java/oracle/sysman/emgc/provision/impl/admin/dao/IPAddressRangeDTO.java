/*
 * Holds the nine values that describe one IP address range: guid, last-modified time, first and
 * last address, address count, range pattern, starting value, state and owning network
 * configuration guid. The constructor stores every value as given with no checks. Setters exist
 * for every field except the guid and the network configuration guid, so those two are fixed once
 * the object is built.
 */
package oracle.sysman.emgc.provision.impl.admin.dao;

public class IPAddressRangeDTO
{

  private String _guid;
  private java.util.Date _lastModifiedTime;
  private String _firstAddr;
  private String _lastAddr;
  private long _addrCount;
  /**
   * Exposed through getNamePattern but written through setRangePattern; both refer to this one
   * field.
   */
  private String _rangePattern;
  private long _startVal;
  private String _state;
  private String _netConfigGuid;

  public IPAddressRangeDTO(
      String guid, java.util.Date lastModifiedTime, String firstAddr,
      String lastAddr, long addrCount, String rangePattern, long startVal,
      String state, String netConfigGuid)
  {
    this._guid = guid;
    // The Date reference is stored as passed, so a caller that later changes that Date object also
    // changes the value this DTO returns.
    this._lastModifiedTime = lastModifiedTime;
    this._firstAddr = firstAddr;
    this._lastAddr = lastAddr;
    this._addrCount = addrCount;
    this._rangePattern = rangePattern;
    this._startVal = startVal;
    this._state = state;
    this._netConfigGuid = netConfigGuid;
  }

  public String getGuid()
  {
    return _guid;
  }

  public java.util.Date getLastModifiedTime()
  {
    return _lastModifiedTime;
  }

  public String getFirstAddress()
  {
    return _firstAddr;
  }

  public String getLastAddress()
  {
    return _lastAddr;
  }

  public long getAddressCount()
  {
    return _addrCount;
  }

  public String getNetConfigGuid()
  {
    return _netConfigGuid;
  }

  public String getNamePattern()
  {
    return _rangePattern;
  }

  public long getStartingValue()
  {
    return _startVal;
  }

  public String getState()
  {
    return _state;
  }

  public void setLastModifiedTime(java.util.Date lastModifiedTime)
  {
    this._lastModifiedTime = lastModifiedTime;
  }

  public void setFirstAddress(String firstAddr)
  {
    this._firstAddr = firstAddr;
  }

  public void setLastAddress(String lastAddr)
  {
    this._lastAddr = lastAddr;
  }

  public void setAddressCount(long addrCount)
  {
    this._addrCount = addrCount;
  }

  public void setRangePattern(String rangePattern)
  {
    this._rangePattern = rangePattern;
  }

  public void setStartingValue(long startVal)
  {
    this._startVal = startVal;
  }

  public void setState(String state)
  {
    this._state = state;
  }

}
