/*
 * Holds the hardware-specific state of one hardware server on top of the shared target state: host
 * names, a serial number, an rfIdentifier value, and arrays of MAC addresses and interface names.
 * The setters store values as given, and the numbered getters read fixed array slots. computeScore
 * rates how closely a reported host name and MAC list match this record.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.hardware.HardwareException;

import org.apache.log4j.Category;

public class ProvisionHWStateDTO extends ProvisionTargetStateDTO
{
  /* The category used for all log and trace messages in this file. */
  protected static final Category s_log = Category.getInstance("em.linux_provision");

  private String _hostName = null;
  private String _newHostName = null;
  private String _serialNumber = null;
  private String _rfIdentifier = null;
  private String _macAddr[];
  private String _interfaceNames[];

  /**
   * Passes the GUID to the base class, which builds a hardware-server URN for this target type; a
   * URN failure reaches the caller as a HardwareException.
   */
  public ProvisionHWStateDTO(String hw_guid,
                             ProvisionTargetType tgt_type)
  throws HardwareException
  {
    super(hw_guid, tgt_type);
  }

  /**
   * With a null GUID the base class builds no URN, so getURN and getHwGuid both return null for
   * this object.
   */
  public ProvisionHWStateDTO(ProvisionTargetType tgt_type)
  throws HardwareException
  {
    // DTO is empty, we're just using String URNs through its setters.
    super(null, tgt_type);
  }

  public String getHwGuid()
  {
    return _tgtGuid;
  }

  /**
   * Adds one point for an exact host-name match and one for each equal pair of supplied and stored
   * MAC addresses. Only the first four supplied addresses are checked. For example, host name
   * equal, supplied {A,B,C,D,E} and stored {B,null,E} gives 2: one for the host, and one for B,
   * because E is never compared.
   */
  public int computeScore (String hostName, String[] macAddresses)
  {
    int count = 0;

    if (null != hostName && hostName.equals (_hostName))
    {
      ++count;
    }

    if (null != macAddresses)
    {
      int total_mac_address = macAddresses.length;
      int current_total_mac_add = (null != _macAddr) ? _macAddr.length : 0;
      int max_mac_matches_requried = 4;

      // Limit number of max_mac_matches_required to the smaller of
      // the number supplied by the caller, or 4 (which is the most we support)
      if (total_mac_address >= max_mac_matches_requried)
      {
        total_mac_address = max_mac_matches_requried;
      }

      for (int i=0; i<total_mac_address; ++i)
      {
        if (null != macAddresses[i])
        {
          // The inner loop stops at the first null stored entry, so stored addresses after a gap
          // are never compared; a stored address listed twice scores twice.
          for (int j=0; j<current_total_mac_add && null != _macAddr[j]; ++j)
          {
            if (macAddresses[i].equals (_macAddr[j]))
            {
              ++count;
            }
          }
        }
      }
    }

    return count;
  }

  public String getHostname()
  {
    return _hostName;
  }

  public String getNewHostname()
  {
    return _newHostName;
  }

  public String getRFIdentifier()
  {
    return _rfIdentifier;
  }

  public String getSerialNumber()
  {
    return _serialNumber;
  }

  /**
   * Each numbered getter returns index n-1, or null when the array is null or too short; a
   * two-element array gives null from getMacAddress3 and getMacAddress4.
   */
  public String getMacAddress1()
  {
    if (null != _macAddr && _macAddr.length > 0)
    {
      return _macAddr[0];
    }
    return null;
  }

  public String getMacAddress2()
  {
    if (null != _macAddr && _macAddr.length > 1)
    {
      return _macAddr[1];
    }
    return null;
  }

  public String getMacAddress3()
  {
    if (null != _macAddr && _macAddr.length > 2)
    {
      return _macAddr[2];
    }
    return null;
  }

  public String getMacAddress4()
  {
    if (null != _macAddr && _macAddr.length > 3)
    {
      return _macAddr[3];
    }
    return null;
  }

  public String[] getMacAddresses()
  {
    return _macAddr;
  }

  /**
   * Same slot rule as the MAC getters, applied to the interface-name array.
   */
  public String getInterfaceName1()
  {
    if (null != _interfaceNames && _interfaceNames.length > 0)
    {
      return _interfaceNames[0];
    }
    return null;
  }
  
  public String getInterfaceName2()
  {
    if (null != _interfaceNames && _interfaceNames.length > 1)
    {
      return _interfaceNames[1];
    }
    return null;
  }
  
  public String getInterfaceName3()
  {
    if (null != _interfaceNames && _interfaceNames.length > 2)
    {
      return _interfaceNames[2];
    }
    return null;
  }
  
  public String getInterfaceName4()
  {
    if (null != _interfaceNames && _interfaceNames.length > 3)
    {
      return _interfaceNames[3];
    }
    return null;
  }
  
  public String[] getInterfaceNames()
  {
    return _interfaceNames;
  }
  
  public void setHostname(String hostName)
  {
    _hostName = hostName;
  }

  public void setNewHostname(String  newHostName)
  {
    _newHostName = newHostName;
  }

  public void setRFIdentifier  (String rfIdentifier)
  {
    _rfIdentifier = rfIdentifier;
  }

  public void setSerialNumber  (String serialNumber)
  {
    _serialNumber = serialNumber;
  }

  /**
   * Keeps the caller's array reference itself, so later changes to that array show through
   * getMacAddresses and computeScore.
   */
  public void setMacAddresses (String[] macAddr)
  {
    _macAddr = macAddr;
  }
  
  public void setInterfaceNames (String[] interfaceNames)
  {
    _interfaceNames = interfaceNames;
  }

}
