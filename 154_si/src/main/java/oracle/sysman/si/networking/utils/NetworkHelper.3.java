package oracle.sysman.si.networking.utils;

import java.net.Inet6Address;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import oracle.sysman.emInternalSDK.si.target.metrics.FabricInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceIPv6AddrsConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.exception.TargetNotReadyException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;

/**
 * This class assists in the management of business logic pertaining to discovery
 * of network targets
 */
public class NetworkHelper
{
  
    private void preProcessIpv6Interfaces (Map<String, List<NetworkInterfaceTgtComp>> ifcMap,
                                           Map<String, List<NetworkInterfaceTgtComp>> ipmpMap,
                                           Map<String, NetworkDataLinkTgtComp>        dlMap,
                                           Map<String, List<NetworkDataLinkTgtComp>>  devMap,
                                           Map<DlIfc, String>                         i6DlIfcMap)
      throws InvalidEntityException, Exception
  {
      // Builds one candidate per global IPv6 address that can be tied to a datalink, and records
      // it in i6DlIfcMap keyed by datalink/interface pair with the address as value. Each pair
      // object is new, so every address found adds its own entry.
      Map<String, List<NetworkInterfaceIPv6AddrsConfig>> i6Map = getNetworkIPv6Interfaces();
      
      for (Map.Entry<String, List<NetworkInterfaceIPv6AddrsConfig>> e : i6Map.entrySet())
    {
        String                                        name    = e.getKey();
          List<NetworkInterfaceIPv6AddrsConfig> i6List = e.getValue();
          for (NetworkInterfaceIPv6AddrsConfig i6 : i6List)
        {
            String i6Name = i6.getInterfaceName();
              String ipAddr = i6.getIPv6Address();
              // Addresses that are not valid global IPv6 addresses are skipped here, so link-local
              // and malformed entries never reach i6DlIfcMap.
              if (!NetworkUtils.isValidGlobalIPv6Address(ipAddr)) continue;
              Inet6Address netAddr = NetworkUtils.getInet6Address(ipAddr);        
              // IPv4-compatible IPv6 addresses are dropped as well; only true IPv6 addresses are
              // kept.
              if (netAddr.isIPv4CompatibleAddress()) continue;
              // getHostAddress() gives the normalised form without any prefix length, so the
              // "/len" suffix from the raw string is appended again below. For example
              // "2001:db8::1/64" keeps its "/64".
              String netAddrStr = netAddr.getHostAddress();
              int    slash      = ipAddr.indexOf('/');
              if (-1 != slash) netAddrStr = netAddrStr + ipAddr.substring(slash);
            //See if we have this interface name
            //in available ipv4 interfaces
              List<NetworkInterfaceTgtComp> netIfcs = ifcMap.get(i6Name);
              Number isIPMP = null;
              String zoneName = null;
              String state = null;
              String ipmpGroup = null;
              if (null != netIfcs)
              {
                  // Only the first IPv4 entry for the same interface name is consulted; its IPMP
                  // flag, zone, state and IPMP group are copied onto the IPv6 interface. When no
                  // IPv4 entry exists these stay null.
                  NetworkInterfaceTgtComp nitc = netIfcs.iterator().next();
                  isIPMP = nitc.getIsIPMPLink();
               zoneName = nitc.getZoneName();
               state = nitc.getState();
               ipmpGroup = nitc.getIPMPGroup();
            }          
              String flags = i6.getFlags();
              // Each flag is 1 when the keyword appears anywhere in the flags string, and 0
              // otherwise or when flags is null. The match is a plain substring test, so any flag
              // text containing the keyword also counts.
              Number isDHCP = (null != flags && flags.indexOf("DHCP") != -1 ? Integer.valueOf(1) : Integer.valueOf(0));
              Number isFailover = (null != flags && flags.indexOf("FAILOVER") != -1 ? Integer.valueOf(1) : Integer.valueOf(0));
              Number isStandby = (null != flags && flags.indexOf("STANDBY") != -1 ? Integer.valueOf(1) : Integer.valueOf(0));
              Number isDeprecated = (null != flags && flags.indexOf("DEPRECATED") != -1 ? Integer.valueOf(1) : Integer.valueOf(0));

              /*
               * The part of the name before a ':' logical interface suffix
               * is used as the underlying interface name.
               */
               String logIfc = null;
               int colon = name.indexOf(':');                   
               if (-1 != colon)
               {                                              
              logIfc = name.substring(0, colon);
            }
              
               // The built interface has a null subnet mask, uses the full name as its logical
               // interface id, and gets a persist-across-reboot value of 1. The raw ipAddr, prefix
               // included, is stored on it.
               NetworkInterfaceTgtComp ifc = new NetworkInterfaceTgtComp(name, i6.getFlags(), ipAddr, 
                                                                      null, isDHCP, isIPMP,
                                                                      zoneName,
                                                                      state,
                                                                      isFailover, isStandby, isDeprecated,
                                                                      name, 
                                                                      logIfc, ipmpGroup,
                                                                      1);
              //Check if this interface is an ipmp group master
            if (isIpmpGroupMaster(name, ifc, ipmpMap))
              {                             
              // For an IPMP group master the datalinks come from its member interfaces, not from
              // the master's own name.
              List<NetworkInterfaceTgtComp> mems = ipmpMap.get(name);
              
              if (null != mems)           
                  {
                  List<NetworkDataLinkTgtComp> dlList = new ArrayList<NetworkDataLinkTgtComp>();
                  for (NetworkInterfaceTgtComp mem : mems)
                  {
                      String memName = mem.getInterfaceName(); 
                      // A member name like "net0:1" is cut back to "net0" before the datalink
                      // lookup.
                      colon = memName.indexOf(':');                   
                      if (-1 != colon)
                      {                                              
                          memName = memName.substring(0, colon);
                      }
                      
                      // A member matching a datalink name contributes that one datalink; otherwise
                      // every datalink listed for a device of that name is added. Members matching
                      // neither are ignored.
                      NetworkDataLinkTgtComp dlInfo = dlMap.get(memName);
                      if (null != dlInfo)
                      {
                          dlList.add(dlInfo);
                      }
                      else
                      {
                          List<NetworkDataLinkTgtComp> dlist = devMap.get(memName);
                          if (null != dlist)
                          {
                              for (NetworkDataLinkTgtComp dl : dlist) dlList.add(dl);
                          }
                      }
              }                  
                  // A group master whose members resolve to no datalinks is not recorded at all.
                  if (!dlList.isEmpty())
                  {
                i6DlIfcMap.put(new DlIfc(dlList, ifc), netAddrStr);
              }
              }
          }
          else
          {
              //If we find this interface among available datalinks, then we can add the
                  //datalink and interface object, mapped to netAddrStr, to eventually create
                  //an entity for it.
              NetworkDataLinkTgtComp dlInfo = dlMap.get(name);
              // A direct datalink match takes precedence; the device lookup is only tried when
              // there is none.
              if (null != dlInfo)
              {
                  i6DlIfcMap.put(new DlIfc(dlInfo, ifc), netAddrStr);
              }
              else
              {
                  //If we have no match for the dl, maybe the interface is over a device.
                  //Let's add the interface, on top of any datalinks which are associated with 
                  //this device.
                  List<NetworkDataLinkTgtComp> dlist = devMap.get(name);
                  if (null != dlist)
                  {
                      // One pair per datalink on the device is recorded, each mapped to the same
                      // address.
                      for (NetworkDataLinkTgtComp dl : dlist) i6DlIfcMap.put(new DlIfc(dl, ifc), netAddrStr);
                      
                  }
              }
          }
        }
    }
}

  /**
   * Pairs one interface with the datalinks it sits on. The datalinks are kept in a LinkedHashSet,
   * so duplicates are dropped and the order they were added in is kept.
   */
  static class DlIfc
  {
    DlIfc (NetworkDataLinkTgtComp dl, NetworkInterfaceTgtComp ifc)
      {
      this.dlCol = new LinkedHashSet<NetworkDataLinkTgtComp>();
      this.dlCol.add(dl);
      this.ifc = ifc;
    }
    DlIfc (Collection<NetworkDataLinkTgtComp> dl, NetworkInterfaceTgtComp ifc)
    {
        // The given collection is copied, so later changes to it do not reach dlCol.
        this.dlCol = new LinkedHashSet<NetworkDataLinkTgtComp>(dl);
        this.ifc = ifc;
    }
    public final Collection<NetworkDataLinkTgtComp> dlCol;
    public final NetworkInterfaceTgtComp ifc;  
  }
  
  protected SiEventProcessContext                    ctx;
  protected ManageableEntity                         me;
  protected Map<String, NetworkDataLinkTgtComp>      dlMap  = null;
  protected Map<String, List<NetworkInterfaceTgtComp>> ifcMap = null;
  private Map<String, List<NetworkInterfaceTgtComp>> ipmpMap = null;
  private Map<String, List<NetworkDataLinkTgtComp>>  devMap = null;
  

  
  /**
   * Returns the targets whose interfaces are deployed on the given network
   * 
   * @param netMe the network entity
   */
  private Collection<ManageableEntity> getTargetsForInterfacesConnectedToNetwork (ManageableEntity netMe)
  {      
      final String   relName  = "deployed_on";      

      // Looks up sources of "deployed_on" associations with netMe as the destination.
      return getSourceAssociates(netMe, relName);
  }
  public Collection<ManageableEntity> getSourceAssociates (ManageableEntity destMe, String assocName)
  {
      List<TargetComponentInfo> tcl = NetworkDBHelper.getSourceAssociates(ctx.getConnection(), destMe, assocName);

      return buildTargetManageableEntities(tcl);
  }
  
  public Collection<ManageableEntity> getEntitySourceAssociates (ManageableEntity destMe, String assocName)
  {
      List<TargetComponentInfo> tcl = NetworkDBHelper.getSourceAssociates(ctx.getConnection(), destMe, assocName);

      return buildEntityManageableEntities(tcl);
  }
  
  /**
   * If the target is a network in itself, returns the ManageableEntity for it.
   * Otherwise disconnects the network addresses of the target and returns an empty array.
   * 
   * @return the networks which need to be removed
   * @throws Exception
   */
  public ManageableEntity[] removeNetworkEntities ()
    throws Exception
  {
      // Only the oracle_si_network type is returned for removal; any other target has its network
      // addresses disconnected and yields an empty array, never null.
      if (!"oracle_si_network".equals(me.getType()))
      {
          disconnectNetworkAddresses();
          return new ManageableEntity[0];
      }
      else
      {
          return new ManageableEntity[] { me };
      }
  }
  
  public static String performArpCheck (ManageableEntity me, String ipAddr, TargetModelClient tmc)
      throws Exception
  {
      // Defaults testAccess to true, so communication failures return null instead of being
      // thrown.
      return performArpCheck(me, ipAddr, tmc, true);
  }
  
  /**
   * Returns the physical address found for ipAddr by the ArpCheck metric,
   * or null if there is none or the target can't be reached.
   */
  public static String performArpCheck (ManageableEntity me, String ipAddr, TargetModelClient tmc, boolean testAccess)
      throws Exception
  {
      // A null entity or address returns null without querying the agent.
      if (null != me && null != ipAddr)
      {
          TMMetricInput mi = new TMMetricInput();
          mi.setUserProperty("IP_ADDR", ipAddr);
          try
          {
              // The ArpCheck metric is refreshed for just this address with a 60 second timeout.
              TMCollectionResult tmResult = tmc.refreshMetric(me, "ArpCheck", mi, 60, testAccess);
              
              if (tmResult == null)
              {
                  throw new NoResultException("No result obtained for arpCheck of " + ipAddr);
              }
              // Exactly one row is expected; zero rows or several rows raise
              // NonUniqueResultException, and that is not caught here.
              if (tmResult.getRowSize() != 1)
              {
                  throw new NonUniqueResultException("Expected only one address for arpCheck of " + ipAddr);
              }
              CollectionRow row = tmResult.getRow(0);
              String physAddr = row.getCollectionValueIdx(0).collectionStringValue();
              // An empty physical address is reported as null, so callers see the same value for
              // "no entry" as for an unreachable target.
              if ("".equals(physAddr)) physAddr = null;
              return physAddr;
          }
          catch (TargetNotReadyException e)
          {
              // A target that is not ready is treated as having no answer, whatever testAccess is.
              return null;
          }
          catch (TMCommException e)
          {
              // Communication errors are swallowed only when testAccess is set; otherwise the
              // caller gets them.
              if (testAccess) return null;
              throw e;
          }
      }
      return null;
  }
  
  
  /**
   * One ARP cache row, tagged with the type, name and GUID of the entity it was read from.
   */
  static class ArpCacheInfo
  {
      ArpCacheInfo (String type, String name, String guid,                               
                    String ifcName, String ipAddr,
                    String physAddr, String flags)
      {
          entityType = type;
          entityName = name;
          entityGuid = guid;
          this.ifcName = ifcName;
          this.ipAddr = ipAddr;
          this.physAddr = physAddr;
          this.flags = flags;                        
      }
      public final String entityType;
      public final String entityName;
      public final String entityGuid;      
      public final String ifcName;
      public final String ipAddr;
      public final String physAddr;
      public final String flags;      
  }
  
  public List<ArpCacheInfo> refreshArpCache (ManageableEntity me)
      throws Exception
  {
      // Each refresh method returns an empty list for a null entity or a target that is not ready,
      // but throws NoResultException when the agent returns no result at all.
      if (null == me) return Collections.emptyList();

      try
      {
          // The ARP cache metric uses a 90 second timeout.
          TMCollectionResult tmResult = refreshMetric(me, "NetworkArpCache", 90);
          
          if (tmResult == null)
          {
              throw new NoResultException("No result obtained for arp cache refresh");
          }
          String tgtName = me.getName();
          String tgtType = me.getType();
          String tgtGuid = me.getEntityGuid();
          List<ArpCacheInfo> acList = new ArrayList<ArpCacheInfo>();
          for (Iterator<CollectionRow> i = tmResult.getRowIterator(); i.hasNext(); )
          {        
              CollectionRow row = i.next();
              try
              {
                  String ifcName = getColumnStringValue(tmResult, row, "InterfaceName");
                  String ipAddr   = getColumnStringValue(tmResult, row, "IPAddress");
                  String physAdd  = getColumnStringValue(tmResult, row, "PhysicalAddress");
                  String flags    = getColumnStringValue(tmResult, row, "Flags");
                  ArpCacheInfo nac = new ArpCacheInfo(tgtType, tgtName, tgtGuid, 
                                                      ifcName, ipAddr, physAdd, flags);
                  acList.add(nac);
              }
              catch (Exception e) 
              {
                  ctx.getLogger().log(Level.FINE, "invalid String value for arp cache refresh");
              }
          }      
          return acList;
      }
      catch (TargetNotReadyException e)
      {
          return Collections.emptyList();
      }
  }

  public List<NetworkDataLinkTgtComp> refreshNetworkDataLinks (ManageableEntity me)
      throws Exception
  {
      if (null == me) return Collections.emptyList();
      
      try
      {
          TMCollectionResult tmResult = refreshMetric(me, "NetworkDataLinkTgtComp", 90);
          
          if (tmResult == null)
          {
              throw new NoResultException("No result obtained for datalink refresh");
          }
          
          List<NetworkDataLinkTgtComp> dlList = new ArrayList<NetworkDataLinkTgtComp>();
          for (Iterator<CollectionRow> i = tmResult.getRowIterator(); i.hasNext(); )
          {
              CollectionRow row = i.next();
              try
              {
                  String  datalinkName      = getColumnStringValue(tmResult, row, "DatalinkName");
                  String  description        = getColumnStringValue(tmResult, row, "Description");
                  String  physicalAddress    = getColumnStringValue(tmResult, row, "PhysicalAddress");
                  String  deviceName          = getColumnStringValue(tmResult, row, "DeviceName");
                  String  devicePath          = getColumnStringValue(tmResult, row, "DevicePath");
                  String  over                = getColumnStringValue(tmResult, row, "Over");
                  String  status              = getColumnStringValue(tmResult, row, "Status");
                  
                  String strValue = getColumnStringValue(tmResult, row, "MTU");
                  // Numeric columns arrive as strings and are converted with parseIntValue; MTU,
                  // persistence, GLDv3, aggregation-master and speed are handled this way.
                  Number mtu    = NetworkUtils.parseIntValue(strValue);
                  
                  String  dataLinkClass      = getColumnStringValue(tmResult, row, "DataLinkClass");
                  String  mediaType          = getColumnStringValue(tmResult, row, "MediaType");
              String  vlanId= getColumnStringValue(tmResult, row, "VLANId");
              String  pKey= getColumnStringValue(tmResult, row, "PKey");
              strValue = getColumnStringValue(tmResult, row, "PersistAcrossReboot");

              Number persistAcrossReboot = NetworkUtils.parseIntValue(strValue);
              
              strValue = getColumnStringValue(tmResult, row, "IsGLDv3Compliant");
              Number isGLDv3Compliant = NetworkUtils.parseIntValue(strValue);
              
              strValue = getColumnStringValue(tmResult, row, "IsAggrMaster");
              Number isAggrMaster = NetworkUtils.parseIntValue(strValue);
              
              String  aggrName        = getColumnStringValue(tmResult, row, "AggrName");
              String  zoneName        = getColumnStringValue(tmResult, row, "ZoneName");
              String  duplex          = getColumnStringValue(tmResult, row, "Duplex");
              strValue = getColumnStringValue(tmResult, row, "Speed");
              Number speed = NetworkUtils.parseIntValue(strValue);              
              String  speedUnits      = getColumnStringValue(tmResult, row, "SpeedUnits");
              
              
              NetworkDataLinkTgtComp dl = new NetworkDataLinkTgtComp(datalinkName, description, physicalAddress,
                                                                     deviceName, devicePath, over, status, mtu,
                                                                     dataLinkClass, mediaType, vlanId, pKey,
                                                                     persistAcrossReboot,
                                                                     isGLDv3Compliant, isAggrMaster, aggrName,
                                                                     zoneName, duplex, speed, speedUnits);
                  dlList.add(dl);
              }
              catch (Exception e)
              {
                  ctx.getLogger().log(Level.FINE, "invalid String value for datalink refresh");
              }
          }    
          return dlList;
      }
      catch (TargetNotReadyException e)
      {
          return Collections.emptyList();
      }
  }
  
  public List<NetworkInterfaceTgtComp> refreshNetworkInterfaces (ManageableEntity me)
      throws Exception
  {
      if (null == me) return Collections.emptyList();

      try
      {
          // Interface collection gets a 120 second timeout, longer than the 90 seconds used for
          // datalinks and the ARP cache.
          TMCollectionResult tmResult = refreshMetric(me, "NetworkInterfaceTgtComp", 120);
          
          if (tmResult == null)
          {
              throw new NoResultException("No result obtained for interface refresh");
          }
          List<NetworkInterfaceTgtComp> ifcList = new ArrayList<NetworkInterfaceTgtComp>();
          for (Iterator<CollectionRow> i = tmResult.getRowIterator(); i.hasNext(); )
          {
              CollectionRow row = i.next();
              try
              {                  
          
              String  interfaceName = getColumnStringValue(tmResult, row, "InterfaceName");
              String  flags                     = getColumnStringValue(tmResult, row, "Flags");
              String  ipAddress = getColumnStringValue(tmResult, row, "IPAddress");
              String  subnetMask                = getColumnStringValue(tmResult, row, "SubnetMask");              
              String strValue = getColumnStringValue(tmResult, row, "IsDHCP");
              Number isDHCP = NetworkUtils.parseIntValue(strValue);
              
              strValue = getColumnStringValue(tmResult, row, "IsIPMPLink");
              Number isIPMPLink = NetworkUtils.parseIntValue(strValue);
              
              String zoneName               = getColumnStringValue(tmResult, row, "ZoneName");
              String state                  = getColumnStringValue(tmResult, row, "State");
              
              strValue = getColumnStringValue(tmResult, row, "IsFailover");
              Number isFailover = NetworkUtils.parseIntValue(strValue);              

              strValue = getColumnStringValue(tmResult, row, "IsStandby");
              Number isStandby = NetworkUtils.parseIntValue(strValue);              

              strValue = getColumnStringValue(tmResult, row, "IsDeprecated");
              Number isDeprecated = NetworkUtils.parseIntValue(strValue);              
              
              String logicalInterfaceID     = getColumnStringValue(tmResult, row, "LogicalInterfaceID");

              String  over                      = getColumnStringValue(tmResult, row, "Over");
              String  IPMPGroup                 = getColumnStringValue(tmResult, row, "IPMPGroup");
              strValue = getColumnStringValue(tmResult, row, "PersistAcrossReboot");
              Number persistAcrossReboot = NetworkUtils.parseIntValue(strValue);

              NetworkInterfaceTgtComp ifc = new NetworkInterfaceTgtComp(interfaceName, flags, ipAddress, subnetMask,
                                              isDHCP, isIPMPLink, zoneName, state, isFailover, isStandby, isDeprecated,
                                              logicalInterfaceID, over, IPMPGroup, persistAcrossReboot);
              ifcList.add(ifc);
              }
              catch (Exception e)
              {
                  ctx.getLogger().log(Level.FINE, "invalid String value for interface refresh");
              }
          } 
          return ifcList;
      }
      catch (TargetNotReadyException e)
      {
          return Collections.emptyList();
      }
  }
  
  public List<NetworkInterfaceIPv6AddrsConfig> refreshNetworkIPv6Config (ManageableEntity me)
      throws Exception
  {
      if (null == me) return Collections.emptyList();
      try
      {
          // IPv6 address rows are returned as read; filtering for global, non-IPv4-compatible
          // addresses happens later in preProcessIpv6Interfaces.
          TMCollectionResult tmResult = refreshMetric(me, "NetworkInterfaceIPv6AddrsConfig", 120);
          
          if (tmResult == null)
          {
              throw new NoResultException("No result obtained for ipv6 addresses refresh");
          }
          List<NetworkInterfaceIPv6AddrsConfig> i6AddrList = new ArrayList<NetworkInterfaceIPv6AddrsConfig>();
          for (Iterator<CollectionRow> i = tmResult.getRowIterator(); i.hasNext(); )
          {
              CollectionRow row = i.next();
              try
              {
                  String  interfaceName = getColumnStringValue(tmResult, row, "InterfaceName");
                  String  flags         = getColumnStringValue(tmResult, row, "Flags");
                  String  ipv6Address   = getColumnStringValue(tmResult, row, "IPv6Address");
                  String  scope         = getColumnStringValue(tmResult, row, "Scope");           
                  NetworkInterfaceIPv6AddrsConfig i6Addr = new NetworkInterfaceIPv6AddrsConfig(interfaceName, flags, ipv6Address, scope);
                  i6AddrList.add(i6Addr);
              }
              catch (Exception e)
              {
                  ctx.getLogger().log(Level.FINE, "invalid String value for IPv6 refresh");
              }
          }
          return i6AddrList;
      }
      catch (TargetNotReadyException e)
      {
          return Collections.emptyList();
      }
  }

  public List<FabricInfoConfig> refreshFabricInfoConfig (ManageableEntity me)
      throws Exception
  {
      if (null == me) return Collections.emptyList();
      try
      {
          TMCollectionResult tmResult = refreshMetric(me, "FabricInfoConfig", 120);
          
          if (tmResult == null)
          {
              throw new NoResultException("No result obtained for fabric information refresh");
          }
          List<FabricInfoConfig> fabList = new ArrayList<FabricInfoConfig>();
          for (Iterator<CollectionRow> i = tmResult.getRowIterator(); i.hasNext(); )
          {
              CollectionRow row = i.next();
              try
              {
                  String  fabricName =  getColumnStringValue(tmResult, row, "FabricName");
                  String  fabricDescr =  getColumnStringValue(tmResult, row, "FabricDescr");
                  String  fabricType =   getColumnStringValue(tmResult, row, "FabricType");
                  String  fabricTopology =   getColumnStringValue(tmResult, row, "FabricTopology");           
                  
                  FabricInfoConfig ifc = new FabricInfoConfig(fabricName, fabricDescr, fabricType, fabricTopology);
                  fabList.add(ifc);
              }
              catch (Exception e)
              {
                  ctx.getLogger().log(Level.FINE, "invalid String value for fabric refresh");
              }
          }
          return fabList;
      }
      catch (TargetNotReadyException e)
      {
          return Collections.emptyList();
      }
  }
}
