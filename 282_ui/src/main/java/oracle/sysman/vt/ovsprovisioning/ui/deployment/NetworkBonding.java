/*
 * Holds the bonding settings for one network interface as a page edits them: the bonding mode, the
 * slave devices, a primary slave and the ARP and MII timing values. The mode is kept twice, as a
 * BondingMode and as its string value, and setBondingModeStr is the setter that updates both. The
 * list of modes offered for selection is filled only by the copy constructor. An instance made
 * with the no-argument constructor starts with an empty list unless setBondingModeList supplies
 * one.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.BondingMode;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.NetworkInterface;

public class NetworkBonding
{

  private BondingMode bondingMode = BondingMode.ONE;
  /**
   * Taken from the default mode, so the string and the enum agree from the start.
   */
  private String bondingModeStr = bondingMode.getValue();
  private List<SelectItem> bondingModeList = new ArrayList<SelectItem>();
  private List<NetworkInterface> slaveDevices = new ArrayList<NetworkInterface>();
  private List<NetworkInterface> previouslySelectedSlaveDevices = new ArrayList<NetworkInterface>();
  /**
   * The copy constructor copies this reference, so both bondings point at the same device object.
   */
  private NetworkInterface primarySlaveDevice;
  private int arpInterval;
  private String arpIPTarget;
  private int miiFrequency;
  private int miiDownDelay;
  private int miiUpDelay;
  
  public NetworkBonding()
  {
  }

 /**
  * Shares the slave device list with the source instead of copying it, so changes through either
  * object show in both. The previously selected devices are not copied.
  */
 public NetworkBonding(NetworkBonding nb) {
	  this.bondingMode = nb.bondingMode;
	  this.bondingModeStr = nb.bondingModeStr;
	  this.slaveDevices = nb.slaveDevices;
           this.primarySlaveDevice = nb.primarySlaveDevice;
           this.arpInterval = nb.arpInterval;
           this.arpIPTarget = nb.arpIPTarget;
           this.miiFrequency = nb.miiFrequency;
           this.miiDownDelay = nb.miiDownDelay;
           this.miiUpDelay = nb.miiUpDelay;
           // Builds a fresh mode list for the copy rather than sharing the source's. It has one
           // entry per BondingMode in declaration order, with the string value as both value and
           // label.
           List<BondingMode> bondingList = Arrays.asList( BondingMode.values() );
           Iterator<BondingMode> it = bondingList.iterator();
           while (it.hasNext()) {
                  BondingMode bm = it.next();
                  bondingModeList.add(new SelectItem(bm.getValue(),bm.getValue()));
           }
  }

  /**
   * Changes only the enum and leaves bondingModeStr as it was, so use setBondingModeStr when both
   * forms must match.
   */
  public void setBondingMode(BondingMode bondingMode)
  {
    this.bondingMode = bondingMode;
  }

  public BondingMode getBondingMode()
  {
    return bondingMode;
  }

  public void setSlaveDevices(List<NetworkInterface> slaveDevices)
  {
    this.slaveDevices = slaveDevices;
  }

  public List<NetworkInterface> getSlaveDevices()
  {
    return slaveDevices;
  }

  public void setPrimarySlaveDevice(NetworkInterface primarySlaveDevice)
  {
    this.primarySlaveDevice = primarySlaveDevice;
  }

  public NetworkInterface getPrimarySlaveDevice()
  {
    return primarySlaveDevice;
  }

  public void setArpInterval(int arpInterval)
  {
    this.arpInterval = arpInterval;
  }

  public int getArpInterval()
  {
    return arpInterval;
  }

  public void setArpIPTarget(String arpIPTarget)
  {
    this.arpIPTarget = arpIPTarget;
  }

  public String getArpIPTarget()
  {
    return arpIPTarget;
  }

  public void setMiiFrequency(int miiFrequency)
  {
    this.miiFrequency = miiFrequency;
  }

  public int getMiiFrequency()
  {
    return miiFrequency;
  }

  public void setMiiDownDelay(int miiDownDelay)
  {
    this.miiDownDelay = miiDownDelay;
  }

  public int getMiiDownDelay()
  {
    return miiDownDelay;
  }

  public void setMiiUpDelay(int miiUpDelay)
  {
    this.miiUpDelay = miiUpDelay;
  }

  public int getMiiUpDelay()
  {
    return miiUpDelay;
  }

  public void setPreviouslySelectedSlaveDevices(List<NetworkInterface> previouslySelectedSlaveDevices)
  {
    this.previouslySelectedSlaveDevices = previouslySelectedSlaveDevices;
  }

  public List<NetworkInterface> getPreviouslySelectedSlaveDevices()
  {
    return previouslySelectedSlaveDevices;
  }

public void setBondingModeList(List<SelectItem> bondingModeList)
  {
    this.bondingModeList = bondingModeList;
  }

  public List<SelectItem> getBondingModeList()
  {
  	return bondingModeList;
  }

  public void setBondingModeStr(String bondingModeStr)
  {
    this.bondingModeStr = bondingModeStr;
    // Parses the string back into the enum so both forms hold the same mode; whatever
    // getFromString returns for unknown text is the enum then stored.
    setBondingMode(BondingMode.getFromString(bondingModeStr));
  }

  public String getBondingModeStr()
  {
  	return this.bondingModeStr;
  }

}
