/*
 * Backs a form for one network interface's addressing: whether it is bonded, and whether it is set
 * by DHCP, by static values or by a network profile. Setting the interface type or the config
 * type, by enum or by constant name, also sets the show flags that tell the page which field
 * groups to display. The drop-down choices come from two lists filled on first read: a class-wide
 * list of config types and a per-instance list of interface types. The defaults, DHCP and
 * non-bonding, match the all-false show flags.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.core.provbmp.common.api.ConfigTypes;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.InterfaceTypes;

public class NetworkConfiguration
{
  private String networkProfile = "";
  private InterfaceTypes interfaceType = InterfaceTypes.NON_BONDING;
  private ConfigTypes configType = ConfigTypes.DHCP;
  private String ipAddress = "";
  private String hostName = "";
  private String netMask = "";
  private String gateway = "";
  private String dnsServer = "";
  /**
   * Static, so every instance shares one list and setConfigurationType replaces it for all of
   * them.
   */
  private static List<SelectItem> configurationType = new ArrayList<SelectItem>();
  private List<SelectItem> interfacetypes = new ArrayList<SelectItem>();
  
  private boolean showStatic;
  private boolean showNetworkProfile;
  private boolean showBonding;
  
  public NetworkConfiguration()
  {
  }
  public NetworkConfiguration(NetworkConfiguration nc) {
    this.networkProfile = nc.networkProfile;
    this.interfaceType =  nc.interfaceType;
    this.configType = nc.configType;
    this.ipAddress=nc.ipAddress;
    this.hostName=nc.hostName;
    this.netMask=nc.netMask;
    this.gateway=nc.gateway;
    this.dnsServer=nc.dnsServer;
    this.configurationType = NetworkConfiguration.configurationType;
    // Shares the source's interface type list, so whichever object fills it first fills it for
    // both.
    this.interfacetypes = nc.interfacetypes;
    this.showStatic = nc.showStatic;
    this.showNetworkProfile = nc.showNetworkProfile;
    this.showBonding = nc.showBonding;
  }
  public void setNetworkProfile(String networkProfile)
  {
    this.networkProfile = networkProfile;
  }

  public String getNetworkProfile()
  {
    return networkProfile;
  }
  public void setInterfaceTypeStr(String interfaceTypeStr)
  {
    // valueOf matches the enum constant name exactly. It throws IllegalArgumentException for any
    // other text and NullPointerException for null.
    setInterfaceType(InterfaceTypes.valueOf(interfaceTypeStr));
  }

  public void setInterfaceType(InterfaceTypes interfaceType)
  {
   this.interfaceType = interfaceType;
   // compareTo returns 0 only for the same constant, so showBonding is true only for
   // BONDING_MASTER. A null type throws NullPointerException here, after the field has already
   // been set.
   if (InterfaceTypes.BONDING_MASTER.compareTo(interfaceType)==0)
   {
     setShowBonding(true);
   }
   else
   {
     setShowBonding(false);
   }
  }
  public String getInterfaceTypeStr()
  {
    return interfaceType.getValue();
  }
  public InterfaceTypes getInterfaceType()
  {
    return interfaceType;
  }
  public void setConfigTypeStr(String configTypeStr)
  {
    setConfigType(ConfigTypes.valueOf(configTypeStr));
  }

  public void setConfigType(ConfigTypes configType)
  {
    this.configType = configType;
    // Each known type leaves one group visible or none: STATIC shows the static fields,
    // NETWORK_PROFILE the profile chooser, DHCP neither. A type matching none of the three leaves
    // both flags unchanged.
    if (ConfigTypes.STATIC.compareTo(configType)==0)
    {
      setShowStatic(true);
      setShowNetworkProfile(false);
    }
    else if (ConfigTypes.NETWORK_PROFILE.compareTo(configType)==0)
    {
      setShowStatic(false);
      setShowNetworkProfile(true);
    }
    else if (ConfigTypes.DHCP.compareTo(configType)==0)
    {
      setShowStatic(false);
      setShowNetworkProfile(false);
    }
  }

  public String getConfigTypeStr()
  {
    return configType.getValue();
  }

  public ConfigTypes getConfigType()
  {
    return configType;
  }

  public void setIpAddress(String ipAddress)
  {
    this.ipAddress = ipAddress;
  }

  public String getIpAddress()
  {
    return ipAddress;
  }

  public void setHostName(String hostName)
  {
    this.hostName = hostName;
  }

  public String getHostName()
  {
    return hostName;
  }

  public void setNetMask(String netMask)
  {
    this.netMask = netMask;
  }

  public String getNetMask()
  {
    return netMask;
  }

  public void setGateway(String gateway)
  {
    this.gateway = gateway;
  }

  public String getGateway()
  {
    return gateway;
  }

  public void setDnsServer(String dnsServer)
  {
    this.dnsServer = dnsServer;
  }

  public String getDnsServer()
  {
    return dnsServer;
  }
  public void setConfigurationType(List<SelectItem> configurationType)
  {
    this.configurationType = configurationType;
  }

  public List<SelectItem> getConfigurationType()
  {
    // Built lazily on first read. The check and fill are synchronized on the class, so the shared
    // list is filled only once.
    synchronized (NetworkConfiguration.class)
    {
    // An empty list is the signal to fill, so a list set empty through setConfigurationType is
    // filled on the next read.
    if (configurationType.size()==0)
    {
      List<ConfigTypes> cTypes = Arrays.asList(ConfigTypes.values() );
      Iterator<ConfigTypes> ci = cTypes.iterator();
      while(ci.hasNext())
      {
        ConfigTypes ct = ci.next();
        configurationType.add(new SelectItem(ct.getValue(),ct.getValue()));
      }
    }
    }
    return configurationType;
  }

  public void setShowStatic(boolean showStatic)
  {
    this.showStatic = showStatic;
  }

  public boolean isShowStatic()
  {
    return showStatic;
  }

  public void setShowNetworkProfile(boolean showNetworkProfile)
  {
    this.showNetworkProfile = showNetworkProfile;
  }

  public boolean isShowNetworkProfile()
  {
    return showNetworkProfile;
  }

  public void setShowBonding(boolean showBonding)
  {
    this.showBonding = showBonding;
  }

  public boolean isShowBonding()
  {
    return showBonding;
  }

  public void setInterfacetypes(List<SelectItem> interfacetypes)
  {
    this.interfacetypes = interfacetypes;
  }

  public List<SelectItem> getInterfacetypes()
  {
    // Unlike the config type list, this one belongs to the instance and is filled without
    // synchronization. Each entry uses the type's string value as both value and label.
    if (interfacetypes.size()==0)
    { 
       List<InterfaceTypes> ifTypes = Arrays.asList(InterfaceTypes.values() );
      Iterator<InterfaceTypes> ci = ifTypes.iterator();
      while(ci.hasNext())
      {
        InterfaceTypes ift = ci.next();
        interfacetypes.add(new SelectItem(ift.getValue(),ift.getValue()));
      }
    }
    return interfacetypes;
  }
}
