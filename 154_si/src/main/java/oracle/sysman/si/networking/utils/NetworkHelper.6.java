package oracle.sysman.si.networking.utils;

import java.net.Inet6Address;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.sysman.emInternalSDK.si.target.host.entity.Host;
import oracle.sysman.emInternalSDK.si.target.metrics.FabricInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emInternalSDK.si.target.netswitch.entity.Netswitch;
import oracle.sysman.emInternalSDK.si.target.network.entity.Network;
import oracle.sysman.emInternalSDK.si.target.pdu.entity.Pdu;
import oracle.sysman.emInternalSDK.si.target.server.entity.Server;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity.ZfssaStorageServer;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.TimedOutException;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.utils.JobLogger;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.common.jobs.utils.TargetUtils;
import oracle.sysman.si.core.utils.agent.pojo.network.CIDR;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;

public class NetworkHelper
{

  /**
   * 5 * 60 * 1000 ms is 300000 ms, the wait passed to waitForPromote.
   */
  protected static int WAIT_FOR_PROMOTE_TIMEOUT = 5 * 60 * 1000; // 5 minutes

  protected SiEventProcessContext ctx;

  protected ManageableEntity me;

  private Map<String, List<NetworkInterfaceTgtComp>> ipmpMap = null;

  protected Collection<NetworkHelper.ArpCacheInfo> arpCache = null;

  protected Map<FabricInfoConfig, Collection<String>> fabAddrMap = null;

  protected boolean ibGuidProblem = false;

  static class DlIfc
  {
    public final Collection<NetworkDataLinkTgtComp> dlCol;

    public final NetworkInterfaceTgtComp ifc;

    DlIfc(NetworkDataLinkTgtComp dl, NetworkInterfaceTgtComp ifc)
    {
      dlCol = new LinkedHashSet<>();
      dlCol.add(dl);
      this.ifc = ifc;
    }

    DlIfc(Collection<NetworkDataLinkTgtComp> dl, NetworkInterfaceTgtComp ifc)
    {
      dlCol = new LinkedHashSet<>(dl);
      this.ifc = ifc;
    }
  }

  static class NetworkConfig extends oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig
  {
    private String guid;
    private String name;

    NetworkConfig(String guid, String name, String networkId, String ipv4Address, String ipv6Address, String gateway, String declaredVlanId, String declaredPKey, String status,
        String friendlyName, String description)
    {
      //@formatter:off
      super(networkId, ipv4Address, ipv6Address, gateway,
          declaredVlanId, NetworkUtils.InfiniBand.normalizePKey(declaredPKey),
          status, friendlyName, description);
      //@formatter:on
      this.guid = guid;
      this.name = name;
    }
  }

  private Map<String, List<NetworkInterfaceTgtComp>> buildIPMPMap(Map<String, List<NetworkInterfaceTgtComp>> ifcs)
  {
    // LinkedHashMap keeps groups in the order interfaces were first seen; interfaces with no IPMP
    // group are left out.
    Map<String, List<NetworkInterfaceTgtComp>> map = new LinkedHashMap<>();
    for (Map.Entry<String, List<NetworkInterfaceTgtComp>> e : ifcs.entrySet())
    {
      for (NetworkInterfaceTgtComp ifc : e.getValue())
      {
        String ipmpGroup = ifc.getIPMPGroup();
        if (null != ipmpGroup)
        {
          List<NetworkInterfaceTgtComp> grpList = map.get(ipmpGroup);
          if (null == grpList)
          {
            grpList = new ArrayList<>();
            map.put(ipmpGroup, grpList);
          }
          grpList.add(ifc);
        }
      }
    }
    return map;
  }

  private void processIPv4Interfaces(Map<DlIfc, List<NetworkConfig>> ifcNets, Map<DlIfc, CIDR> dlIfcMap, List<DlIfc> unmatchedIfc, List<NetworkConfig> nets,
      Map<DlIfc, ManageableEntity> existingNets, Map<DlIfc, NetworkConfig> createdNets, Collection<DlIfc> deferredIfcs) throws Exception
  {
    for (Map.Entry<DlIfc, CIDR> ent : dlIfcMap.entrySet())
    {
      DlIfc dlIfc = ent.getKey();
      CIDR cidr = ent.getValue();
      try
      {
        List<NetworkConfig> _nets = getNetworksMatchingCIDR(cidr);
        if (null != _nets && !_nets.isEmpty())
          ifcNets.put(dlIfc, _nets);
        else
          unmatchedIfc.add(dlIfc);

      }
      catch (Exception e)
      {
        ctx.getLogger().log(Level.WARNING, "failed to obtain the networks matching CIDR " + cidr);
      }
    }

    // groupByCIDROnly is always true here, so the media-type and fabric checks below and the VLAN
    // and partition-key test in the matching loop never run; every unmatched CIDR creates a
    // network and existing networks are matched only by whether their entity resolves.
    boolean groupByCIDROnly = true;
    Map<String, NetworkConfig> crNetMap = new HashMap<>();
    for (DlIfc dlIfc : unmatchedIfc)
    {
      CIDR cidr = dlIfcMap.get(dlIfc);
      String netCidr = cidr.getNetworkCidr();
      NetworkConfig nc = crNetMap.get(netCidr);
      if (null == nc)
      {
        boolean doCreateNetwork = false;
        if (!groupByCIDROnly)
        {
          String mediaType = null;
          for (NetworkDataLinkTgtComp dl : dlIfc.dlCol)
          {
            mediaType = dl.getMediaType();
            if (null != mediaType)
              break;
          }
          if (ibGuidProblem && NetworkConstants.MediaType.INFINIBAND.getValue().equals(mediaType))
          {
            // only create the network when a data link address belongs to a known InfiniBand fabric
            if (null != fabAddrMap)
              for (Map.Entry<FabricInfoConfig, Collection<String>> e : fabAddrMap.entrySet())
              {
                FabricInfoConfig fic = e.getKey();
                if (NetworkConstants.MediaType.INFINIBAND.getValue().equals(fic.getFabricType()))
                {
                  for (NetworkDataLinkTgtComp dl : dlIfc.dlCol)
                  {
                    // doCreateNetwork is overwritten for each fabric, so a match in an earlier
                    // fabric can be reset to false by a later InfiniBand fabric unless the break
                    // is reached within that fabric.
                    doCreateNetwork = e.getValue().contains(dl.getPhysicalAddress());
                    if (doCreateNetwork)
                      break;
                  }
                }
              }
          }
          else
          {
            doCreateNetwork = true;
          }
        }
        else
        {
          doCreateNetwork = true;
        }

        if (doCreateNetwork)
        {
          nc = createIPv4NetworkConfig(netCidr, dlIfc, groupByCIDROnly);
          if (null != nc)
          {
            nets.add(nc);
            crNetMap.put(netCidr, nc);
          }
        }
        // An interface is deferred only when no network could be built for its CIDR; once a
        // network exists for a CIDR, later interfaces on it are recorded in createdNets without
        // being deferred again.
        if (null == nc)
          deferredIfcs.add(dlIfc);
      }
      if (null != nc)
        createdNets.put(dlIfc, nc);
    }

    for (Map.Entry<DlIfc, List<NetworkConfig>> e : ifcNets.entrySet())
    {
      DlIfc dlIfc = e.getKey();
      // Interfaces whose current CIDR cannot be derived are left out of matching and also never
      // get a network created in this pass.
      CIDR currCidr = getCIDRForValidInterface(dlIfc.ifc);
      if (null == currCidr)
        continue;

      // Only the first data link of the set supplies the VLAN id and partition key; the
      // LinkedHashSet keeps insertion order, so this is the link given first to the constructor.
      NetworkDataLinkTgtComp dlInfo = dlIfc.dlCol.iterator().next();
      String vlanId = dlInfo.getVLANId();
      String pKey = NetworkUtils.InfiniBand.normalizePKey(dlInfo.getPKey());

      List<NetworkConfig> _nets = e.getValue();
      boolean foundNetworkMatch = false;
      for (NetworkConfig net : _nets)
      {
        boolean performArp = false;
        if (!groupByCIDROnly)
        {
          // only run the ARP test when the VLAN id and partition key agree
          // with the ones declared on the network
          String declVlanId = net.getDeclaredVlanId();
          String declPKey = net.getDeclaredPKey();
          if (vlanId != null && vlanId.equals(declVlanId))
          {
            performArp = true;
          }
          else if (vlanId == null && null == declVlanId && ((pKey == null && null == declPKey) || (pKey != null && pKey.equals(declPKey))))
          {
            performArp = true;
          }
        }
        else
        {
          ManageableEntity me = getNetworkManageableEntity(net);
          if (null != me)
          {
            // The first existing network whose entity resolves is taken, and fillInIfcs also
            // assigns it to every other interface in the same subnet.
            fillInIfcs(dlIfc, ifcNets, existingNets, currCidr, me);
            foundNetworkMatch = true;
            break;
          }
        }

        if (!performArp)
          continue;

        // The ARP cache is filled only when a network actually needs the ARP test, so lookups that
        // end without one avoid collecting it.
        populateArpCacheLazily();
        ManageableEntity me = interfaceMatchesNetwork(net, dlIfc, arpCache);
        if (me != null)
        {
          fillInIfcs(dlIfc, ifcNets, existingNets, currCidr, me);
          foundNetworkMatch = true;
          break;
        }
      }
      if (!foundNetworkMatch)
      { // creating a new network identified by search CIDR
        CIDR cidr = dlIfcMap.get(dlIfc);
        NetworkConfig nc = createIPv4NetworkConfig(cidr.getNetworkCidr(), dlIfc, groupByCIDROnly);
        if (null != nc)
        {
          nets.add(nc);
          createdNets.put(dlIfc, nc);
        }
      }
    }
  }

  private void fillInIfcs(DlIfc dlIfc, Map<DlIfc, List<NetworkConfig>> ifcNets, Map<NetworkHelper.DlIfc, ManageableEntity> existingNets, CIDR currCidr, ManageableEntity me)
  {
    existingNets.put(dlIfc, me);
    for (DlIfc _dlIfc : ifcNets.keySet())
    {
      NetworkInterfaceTgtComp _ifcInfo = _dlIfc.ifc;
      String _ipAddr = _ifcInfo.getIPAddress();
      // A sibling interface joins the matched network only when both its netmask and its address
      // fit the current CIDR; interfaces already assigned keep their first network.
      if (currCidr.getNetmaskAddr().equals(_ifcInfo.getSubnetMask()) && currCidr.contains(_ipAddr) && !existingNets.containsKey(_dlIfc))
        existingNets.put(_dlIfc, me);
    }
  }

  private void processIPv6Interfaces(Map<DlIfc, List<NetworkConfig>> ifcNets, Map<DlIfc, String> i6DlIfcMap, List<DlIfc> unmatchedIfc, List<NetworkConfig> nets,
      Map<DlIfc, ManageableEntity> existingNets, Map<DlIfc, NetworkConfig> createdNets) throws Exception
  {
    for (Map.Entry<DlIfc, String> ent : i6DlIfcMap.entrySet())
    {
      // for each interface get the IPv6 subnet prefix;
      // lookup the networks matching that subnet prefix
      DlIfc dlIfc = ent.getKey();
      String i6NetAddr = ent.getValue();
      try
      {
        Inet6Address iAddr = NetworkUtils.getInet6Address(i6NetAddr);
        // Loopback, link-local and multicast addresses are never used to look up or create
        // networks, since they do not identify a routed subnet.
        if (iAddr.isLoopbackAddress() || iAddr.isLinkLocalAddress() || iAddr.isMCLinkLocal() || iAddr.isMCNodeLocal() || iAddr.isMulticastAddress())
        {
          continue;
        }
      }
      catch (Exception e)
      { // skip if IPv6 address invalid in any way
        continue;
      }

      try
      {
        List<NetworkConfig> _nets = getNetworksMatchingInet6(i6NetAddr);
        if (null != _nets && !_nets.isEmpty())
          ifcNets.put(dlIfc, _nets);
        else
          unmatchedIfc.add(dlIfc);

      }
      catch (Exception e)
      {
        ctx.getLogger().log(Level.WARNING, "failed to obtain the Networks matching IPv6 net " + i6NetAddr);
      }
    }

    // Unlike IPv4, each unmatched IPv6 interface gets its own NetworkConfig; there is no sharing
    // by prefix here.
    for (DlIfc dlIfc : unmatchedIfc)
    {
      String i6Addr = i6DlIfcMap.get(dlIfc);
      if (null != i6Addr)
      {
        NetworkConfig nc = createIPv6NetworkConfig(i6Addr, dlIfc);
        if (null != nc)
        {
          nets.add(nc);
          createdNets.put(dlIfc, nc);
        }
      }
    }

    for (Map.Entry<DlIfc, List<NetworkConfig>> e : ifcNets.entrySet())
    {
      DlIfc dlIfc = e.getKey();

      // only perform this on IPv6 addresses
      NetworkInterfaceTgtComp ifcInfo = dlIfc.ifc;
      String ipAddr = ifcInfo.getIPAddress();

      // ifcNets is shared with the IPv4 pass, so entries with an IPv4 address are skipped here to
      // avoid matching them twice.
      if (NetworkUtils.isIPv4Address(ipAddr))
        continue;

      try
      {
        Inet6Address iAddr = NetworkUtils.getInet6Address(ipAddr);
        if (iAddr.isLoopbackAddress() || iAddr.isLinkLocalAddress() || iAddr.isMCLinkLocal() || iAddr.isMCNodeLocal() || iAddr.isMulticastAddress())
        {
          continue;
        }
      }
      catch (Exception f)
      { // skip if IPv6 address invalid in any way
        continue;
      }

      String flags = ifcInfo.getFlags();
      // An interface counts as up when its flags contain "UP" or its state is "up" in any case; &&
      // binds tighter than ||, so a null flags value still falls through to the state check.
      boolean ifcUp = (null != flags && flags.indexOf("UP") != -1 || "up".equalsIgnoreCase(ifcInfo.getState()));
      if (!ifcUp)
        continue;

      NetworkDataLinkTgtComp dlInfo = dlIfc.dlCol.iterator().next();
      String vlanId = dlInfo.getVLANId();
      String pKey = NetworkUtils.InfiniBand.normalizePKey(dlInfo.getPKey());

      List<NetworkConfig> _nets = e.getValue();
      boolean foundNetworkMatch = false;
      for (NetworkConfig net : _nets)
      {
        boolean performArp = false;
        // only test the network when the VLAN id and partition key agree
        // with the ones declared on the network
        String declVlanId = net.getDeclaredVlanId();
        String declPKey = net.getDeclaredPKey();
        // A declared VLAN id must equal the link's VLAN id; with no VLAN on either side, the
        // normalized partition keys must both be absent or be equal.
        if (vlanId != null && vlanId.equals(declVlanId))
        {
          performArp = true;
        }
        else if (vlanId == null && null == declVlanId && ((pKey == null && null == declPKey) || (pKey != null && pKey.equals(declPKey))))
        {
          performArp = true;
        }
        if (!performArp)
          continue;

        // IPv6 matching is done without the ARP cache
        ManageableEntity me = interfaceMatchesNetwork(net, dlIfc, null);
        if (me != null)
        {
          existingNets.put(dlIfc, me);
          foundNetworkMatch = true;
          break;
        }
      }
      if (!foundNetworkMatch)
      {
        // creating a new network identified by search IPv6Address
        String i6Addr = i6DlIfcMap.get(dlIfc);
        NetworkConfig nc = createIPv6NetworkConfig(i6Addr, dlIfc);
        if (null != nc)
        {
          nets.add(nc);
          createdNets.put(dlIfc, nc);
        }
      }
    }
  }

  /**
   * Networks that already exist are looked up again by entity and the returned map holds the GUIDs
   * of both created and existing networks; an existing network whose entity no longer resolves
   * would fail at getEntityGuid.
   */
  private Map<NetworkConfig, String> getNetworkTargetsGUIDMap(Collection<NetworkConfig> createdNets, Collection<NetworkConfig> existingNets) throws Exception
  {
    Map<NetworkConfig, String> retMap = createNetworkTargets(createdNets);
    for (NetworkConfig eNc : existingNets)
    {
      ManageableEntity me = getNetworkManageableEntity(eNc);
      retMap.put(eNc, me.getEntityGuid());
    }
    return retMap;
  }

  /**
   * Returns GUIDs only for networks whose entity was built and whose GUID, or parent's GUID, is
   * known after creation; the rest are absent from the map.
   */
  private Map<NetworkConfig, String> createNetworkTargets(Collection<NetworkConfig> nets) throws Exception
  {
    Map<NetworkConfig, String> outputGUIDs = new LinkedHashMap<>();
    JobLogger logger = ctx.getLogger();
    if (null == nets)
    {
      logger.log(Level.INFO, "Null NetworkConfig passed");
    }
    else if (nets.size() == 0)
    {
      logger.log(Level.INFO, "No Networks to create, proceeding ...");
    }
    else
    {
      TargetModelClient tmc = ctx.getTargetModelClient();
      Map<NetworkConfig, ManageableEntity> toCreate = new LinkedHashMap<>();

      logger.log(Level.INFO, "Retrieving definition for " + nets.size() + " network targets");

      Map<ManageableEntity, NetworkConfig> revMap = new LinkedHashMap<>();
      for (NetworkConfig nc : nets)
      {
        ManageableEntity e = getNetworkManageableEntity(nc);
        if (null != e)
        {
          toCreate.put(nc, e);
          revMap.put(e, nc);
        }
      }

      List<ManageableEntity> toCreateNets = new ArrayList<>(toCreate.values());

      logger.log(Level.INFO, "Creating targets: " + toCreateNets);
      // Entities are created in one batch; the GUID checks below then cover entities that already
      // existed and came back without a GUID.
      tmc.createEntities(toCreateNets);

      for (ManageableEntity e : toCreateNets)
      {
        // Management status 3 is set on every created entity, and promote status below 3 is then
        // logged as not promoted.
        e.setManageStatus(3);
        if (e.getEntityGuid() == null)
        {
          tmc.updateEntityGuid(e);
          logger.log(Level.INFO, "Entity already created: " + TargetUtils.toString(e));
        }
        if ((e.getParentEntity() != null) && (e.getParentEntity().getEntityGuid() == null))
        {
          tmc.updateEntityGuid(e);
          logger.log(Level.INFO, "GUID not set in parent entity ? " + TargetUtils.toString(e));
        }
      }

      logger.log(Level.INFO, "Waiting for promote: " + toCreateNets);

      try
      {
        // A timeout waiting for promotion is only logged; GUIDs are still collected for whichever
        // entities have them.
        tmc.waitForPromote(toCreateNets, WAIT_FOR_PROMOTE_TIMEOUT);
      }
      catch (TimedOutException e)
      {
        logger.log(Level.WARNING, "Timeout while waiting target promote: " + e.getMessage());
      }

      for (ManageableEntity e : toCreateNets)
      {
        int status = tmc.getPromoteStatus(e);
        if (status < 3)
          logger.log(Level.INFO, "Entity not promoted: " + TargetUtils.toString(e));

        if (!tmc.getDynamicPropertyStatus(e))
          logger.log(Level.INFO, "Failed to collect dynamic properties: " + TargetUtils.toString(e));
        NetworkConfig nc = revMap.get(e);
        String tgtGuid = null;
        // When the entity has a parent, the parent's GUID is reported for the network and also
        // stored on the NetworkConfig.
        if (e.getParentEntity() != null)
          tgtGuid = e.getParentEntity().getEntityGuid();
        else
          tgtGuid = e.getEntityGuid();
        if (null != tgtGuid)
        {
          outputGUIDs.put(nc, tgtGuid);
          nc.guid = tgtGuid;
        }
      }
      logger.log(Level.INFO, "Output GUIDs: " + outputGUIDs.values());
    }
    return outputGUIDs;
  }

  private boolean isIpmpGroupMaster(String name, NetworkInterfaceTgtComp ifc, Map<String, List<NetworkInterfaceTgtComp>> ipmpMap)
  {
    // An interface counts as group master when its name equals its IPMP group, or when all
    // interfaces of that group share exactly one valid global address.
    if (name.equals(ifc.getIPMPGroup()))
    {
      return true;
    }
    else
    {
      List<NetworkInterfaceTgtComp> ifcs = ipmpMap.get(ifc.getIPMPGroup());
      if (null != ifcs)
      {
        Set<String> addrs = new LinkedHashSet<>();
        for (NetworkInterfaceTgtComp i : ifcs)
        {
          String ipAddr = i.getIPAddress();
          if (NetworkUtils.isValidGlobalIpAddress(ipAddr))
            addrs.add(ipAddr);
        }
        if (addrs.size() == 1)
          return true;
      }
    }
    return false;
  }

  protected List<ManageableEntity> getAssociates(ManageableEntity me, String assocType)
  {
    TargetModelClient tmc = ctx.getTargetModelClient();
    try
    {
      return tmc.getAssociates(me, assocType);
    }
    catch (Exception e)
    {
      ctx.getLogger().log(Level.FINEST, "Failed to find associated of type " + assocType + " for " + TargetUtils.toString(me) + ". Ex: " + e.getMessage());
    }
    // Lookup failures are logged at FINEST and turn into an empty list, so callers cannot tell a
    // failure from having no associates.
    return Collections.emptyList();
  }

  public Class getManageableEntityClass(ManageableEntity me)
  {
    Class clazz = null;
    String sourceType = me.getType();
    // Types outside this list return null.
    if ("host".equals(sourceType) || "oracle_si_host_remote".equals(sourceType))
    {
      clazz = Host.class;
    }
    else if ("oracle_si_netswitch".equals(sourceType))
    {
      clazz = Netswitch.class;
    }
    else if ("oracle_si_server_map".equals(sourceType))
    {
      clazz = Server.class;
    }
    else if ("oracle_si_pdu".equals(sourceType))
    {
      clazz = Pdu.class;
    }
    else if ("oracle_si_network".equals(sourceType))
    {
      clazz = Network.class;
    }
    else if ("oracle_si_zfssa_storage_server".equals(sourceType))
    {
      clazz = ZfssaStorageServer.class;
    }
    return clazz;
  }

  public List<NetworkInterfaceTgtComp> getNetworkInterfaces() throws InvalidEntityException
  {
    return getNetworkInterfaces(me);
  }

  public List<NetworkInterfaceTgtComp> getNetworkInterfaces(ManageableEntity me) throws InvalidEntityException
  {
    List<NetworkInterfaceTgtComp> ifcList = getMetric("NetworkInterfaceTgtCompList", me);
    // Only host targets get a refresh when the metric is empty; a failed refresh is logged and the
    // empty list is returned.
    if (ifcList.isEmpty() && "host".equals(me.getType()))
    {
      try
      {
        ifcList = refreshNetworkInterfaces(me);
      }
      catch (Exception e)
      {
        ctx.getLogger().log(Level.FINE, "failed to refresh the interfaces for " + TargetUtils.toString(me), e);
      }
    }

    return ifcList;
  }

  public oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig getNetworkConfig(ManageableEntity me) throws InvalidEntityException
  {
    return getMetric("NetworkConfig", me);
  }

  protected Map<String, List<NetworkInterfaceTgtComp>> buildInterfaceMap() throws InvalidEntityException
  {
    return buildInterfaceMap(me);
  }

  private Map<String, List<NetworkInterfaceTgtComp>> buildInterfaceMap(ManageableEntity me) throws InvalidEntityException
  {
    try
    {
      List<NetworkInterfaceTgtComp> i4Ifcs = this.getNetworkInterfaces(me);

      Map<String, List<NetworkInterfaceTgtComp>> retMap = new LinkedHashMap<>();
      for (NetworkInterfaceTgtComp i4Ifc : i4Ifcs)
      {
        String ifcName = i4Ifc.getInterfaceName();
        List<NetworkInterfaceTgtComp> addrList = retMap.get(ifcName);
        if (null == addrList)
        {
          addrList = new ArrayList<>();
          retMap.put(ifcName, addrList);
        }
        // Duplicate entries for the same interface name are dropped, keeping the first occurrence
        // in metric order.
        if (!addrList.contains(i4Ifc))
        {
          addrList.add(i4Ifc);
        }
      }
      return retMap;
    }
    finally
    {
      // The JPA entity manager is cleared even on failure, so entities loaded here are detached
      // from the persistence context afterwards.
      ctx.getTargetModelClient().getJpaEntityManager().clear();
    }
  }

}
