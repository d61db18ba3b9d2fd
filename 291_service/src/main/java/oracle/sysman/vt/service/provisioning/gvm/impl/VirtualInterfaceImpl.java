/*
 * Exposes one EMVirtualInterface through the VirtualInterface interface; every property getter and
 * setter goes through getEmvif to that bean, which holds all state.
 */
package oracle.sysman.vt.service.provisioning.gvm.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMVirtualInterface;

public class VirtualInterfaceImpl implements VirtualInterface
{
  /**
   * Shared rather than copied when passed in, so a wrapper from GuestVMImpl.getVirtualInterfaces
   * writes through to the guest VM's interface.
   */
  private EMVirtualInterface emvif;

  public VirtualInterfaceImpl()
  {
    this.emvif = new EMVirtualInterface();
  }

  public VirtualInterfaceImpl(EMVirtualInterface emvif)
  {
    this.emvif = emvif;
  }

  public void setInterfaceName(String intname)
  {
    getEmvif().setInterfaceName(intname);
  }

  public String getInterfaceName()
  {
    return getEmvif().getInterfaceName();
  }

  public void setDescription(String description)
  {
    getEmvif().setDescription(description);
  }

  public String getDescription()
  {
    return getEmvif().getDescription();
  }

  public void setMac(String mac)
  {
    getEmvif().setMac(mac);
  }

  public String getMac()
  {
    return getEmvif().getMac();
  }

  public void setIp(String ip)
  {
    getEmvif().setIp(ip);
  }

  public String getIp()
  {
    return getEmvif().getIp();
  }

  public void setNetwork(String network)
  {
    getEmvif().setNetwork(network);
  }

  public String getNetwork()
  {
    return getEmvif().getNetwork();
  }

  public void setNetworkType(String networkType)
  {
    getEmvif().setNetworkType(networkType);
  }

  public String getNetworkType()
  {
    return getEmvif().getNetworkType();
  }

  public void setNetworkUuid(String networkUuid)
  {
    getEmvif().setNetworkUuid(networkUuid);
  }

  public String getNetworkUuid()
  {
    return getEmvif().getNetworkUuid();
  }

  /**
   * Each delegating method fetches the bean through getEmvif, so a bean set here is used by every
   * later call.
   */
  public void setEmvif(EMVirtualInterface emvif)
  {
    this.emvif = emvif;
  }

  public EMVirtualInterface getEmvif()
  {
    return emvif;
  }
}
