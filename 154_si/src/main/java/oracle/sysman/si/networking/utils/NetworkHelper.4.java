package oracle.sysman.si.networking.utils;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import javax.persistence.NoResultException;
import oracle.sysman.emInternalSDK.si.target.metrics.FabricLinkConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.exception.TargetNotReadyException;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.common.jobs.utils.TargetUtils;
import oracle.sysman.si.core.utils.agent.pojo.network.CIDR;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;

public class NetworkHelper {

  private static boolean s_tmClientLoaded = false;

  protected SiEventProcessContext ctx        = null;
  protected ManageableEntity      me         = null;
  protected Collection<ArpCacheInfo> arpCache    = null;
  private Map<String, TargetComponentInfo> ifcTCMap      = null;

  // set when InfiniBand counter indexing cannot be relied upon
  protected boolean ibGuidProblem = false;
  protected DlIfcStructInfo dlIfcInfo = null;

  static class DlIfc {
    public final Collection<NetworkDataLinkTgtComp> dlCol;
    public final NetworkInterfaceTgtComp            ifc;

    DlIfc(NetworkDataLinkTgtComp dl, NetworkInterfaceTgtComp ifc) {
      // Insertion order is kept so the first data link added is the one later used for VLAN id and
      // pkey.
      this.dlCol = new LinkedHashSet<>();
      this.dlCol.add(dl);
      this.ifc = ifc;
    }

    DlIfc(Collection<NetworkDataLinkTgtComp> dl, NetworkInterfaceTgtComp ifc) {
      this.dlCol = new LinkedHashSet<>(dl);
      this.ifc = ifc;
    }
  }

  static class ArpCacheInfo {
    public final String entityType;
    public final String entityName;
    public final String entityGuid;
    public final String ifcName;
    public final String ipAddr;
    public final String physAddr;
    public final String flags;

    ArpCacheInfo(String type, String name, String guid, String ifcName, String ipAddr,
        String physAddr, String flags) {
      this.entityType = type;
      this.entityName = name;
      this.entityGuid = guid;
      this.ifcName = ifcName;
      this.ipAddr = ipAddr;
      this.physAddr = physAddr;
      this.flags = flags;
    }
  }

  static class NetworkConfig extends oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig {
    private String guid;
    private String name;

    NetworkConfig(String guid, String name, String networkId, String ipv4Address, String ipv6Address,
        String gateway, String declaredVlanId, String declaredPKey, String status, String friendlyName,
        String description) {
      super(networkId, ipv4Address, ipv6Address, gateway, declaredVlanId,
          NetworkUtils.InfiniBand.normalizePKey(declaredPKey), status, friendlyName, description);
      this.guid = guid;
      this.name = name;
    }
  }

  static class NetworkPhysAddrMembershipExtended extends NetworkPhysAddrMembership {
    private String guid;
    NetworkPhysAddrMembershipExtended(String guid, String networkId, String ipAddress,
        String physicalAddress, String entityType, String entityName) {
      super(networkId, ipAddress, physicalAddress, entityType, entityName);
      this.guid = guid;
    }
  }

  static class NetworkInfo extends ArpCacheInfo {
    final String netId;

    NetworkInfo(String guid, String type, String name, String netAddr, String netId) {
      super(type, name, guid, null, netAddr, null, null);
      this.netId = netId;
    }
  }

  static class DlIfcStructInfo {
    Map<DlIfc, CIDR> dlIfcMap;
    Map<DlIfc, String> i6DlIfcMap;
    Collection<DlIfc> ibDlIfcs;

    private DlIfcStructInfo (Map<DlIfc, CIDR> dlIfcMap, Map<DlIfc, String> i6DlIfcMap,
        Collection<DlIfc> ibDlIfcs) {
      this.dlIfcMap = dlIfcMap;
      this.i6DlIfcMap = i6DlIfcMap;
      this.ibDlIfcs = ibDlIfcs;
    }
  }

  /**
   * Returns the fabric link rows for the entity; empty on null entity, missing implementer or a
   * target that is not ready. Rows that fail to parse are dropped individually.
   */
  public List<FabricLinkConfig> refreshFabricLinkConfig(ManageableEntity me) throws Exception {
    if (null == me) {
      return Collections.emptyList();
    }
    String tgtName = me.getName();
    String tgtType = me.getType();
    try {
      ManageableEntity implMe = me;
      // Non-host targets resolve the collection implementer first; note that the metric is still
      // refreshed on the original entity and the resolved name and type are unused.
      if (!"host".equals(tgtType)) {
        TargetModelClient tmc = ctx.getTargetModelClient();
        implMe = tmc.getCollectionBestImplementer(
            me, "oracle_si_fabric_info_config");
        if (null == implMe) {
          ctx.getLogger().log(Level.INFO, "failed to find best implementor for " +
              "fabric snapshot for " + TargetUtils.toString(me));
          return Collections.emptyList();
        }
        tgtName = implMe.getName();
        tgtType = implMe.getType();
      }
    } catch (Exception e) {
      ctx.getLogger().log(Level.INFO, "Exception while finding best implementor for " +
          "fabric snapshot for " + TargetUtils.toString(me), e);
    }

    try {
      // 120 is passed as the refresh wait for the FabricLinkConfig metric.
      TMCollectionResult tmResult = refreshMetric(me, "FabricLinkConfig", 120);
      if (tmResult == null) {
        // A null result raises NoResultException, which is not caught here and reaches the caller.
        throw new NoResultException("No result obtained for fabric link refresh");
      }
      List<FabricLinkConfig> fabLinkList = new ArrayList<>();
      Iterator<CollectionRow> i = tmResult.getRowIterator();
      while (i.hasNext()) {
        CollectionRow row = i.next();
        try {
          String fabricName   = getColumnStringValue(tmResult, row, "FabricName");
          String name         = getColumnStringValue(tmResult, row, "Name");
          Number index        = NetworkUtils.parseIntValue(getColumnStringValue(tmResult, row, "Index"));
          String descr        = getColumnStringValue(tmResult, row, "Descr");
          Number id           = NetworkUtils.parseIntValue(getColumnStringValue(tmResult, row, "Id"));
          Number present      = NetworkUtils.parseIntValue(getColumnStringValue(tmResult, row, "Present"));
          String operStatus   = getColumnStringValue(tmResult, row, "OperStatus");
          String type         = getColumnStringValue(tmResult, row, "Type");
          String networkType  = getColumnStringValue(tmResult, row, "NetworkType");
          String end1Type     = getColumnStringValue(tmResult, row, "End1Type");
          String end1ElemID   = getColumnStringValue(tmResult, row, "End1ElemID");
          Number end1Port     = NetworkUtils.parseIntValue(getColumnStringValue(tmResult, row, "End1Port"));
          String end1Addr     = getColumnStringValue(tmResult, row, "End1Addr");
          String end2Type     = getColumnStringValue(tmResult, row, "End2Type");
          String end2ElemID   = getColumnStringValue(tmResult, row, "End2ElemID");
          Number end2Port     = NetworkUtils.parseIntValue(getColumnStringValue(tmResult, row, "End2Port"));
          String end2Addr     = getColumnStringValue(tmResult, row, "End2Addr");

          FabricLinkConfig ifc = new FabricLinkConfig(fabricName, name, index, descr, id, present,
              operStatus, type, networkType, end1Type, end1ElemID, end1Port, end1Addr, end2Type,
              end2ElemID, end2Port, end2Addr);
          fabLinkList.add(ifc);
        } catch (Exception e) {
          ctx.getLogger().log(Level.FINE, "invalid String value for fabric link refresh");
        }
      }
      return fabLinkList;
    } catch (TargetNotReadyException e) {
      return Collections.emptyList();
    }
  }

  /**
   * Loads the remote client implementation at most once per class; the flag is read and set under
   * the class lock so concurrent callers do not load it twice.
   */
  protected static TMClient getTMClient(TargetID targetID) throws Exception {
    synchronized (NetworkHelper.class) {
      if (!s_tmClientLoaded) {
        TMClientFactory.loadImplementation(TMClientFactory.Implementation.REMOTE_CLIENT);
        s_tmClientLoaded = true;
      }
    }

    TMClientFactory tmClientFactory = TMClientFactory.getDefaultTMClientFactory();
    return tmClientFactory.createTMClient(targetID);
  }

  private List<NetworkConfig> getNetworksMatchingCIDR (CIDR cidr) throws Exception {
    return NetworkDBHelper.getMatchingNetworkConfigs (ctx.getConnection(), cidr.getNetworkCidr());
  }

  private List<NetworkConfig> getNetworksMatchingInet6(String i6NetAddr) throws SQLException,
          Exception {
    return NetworkDBHelper.getMatchingNetworkConfigs(ctx.getConnection(), i6NetAddr);
  }

  /**
   * Returns null when the interface has no IP address or, unless grouping by CIDR only, when the
   * ARP cache is empty after the lazy load. The VLAN id and pkey come from the first data link in
   * insertion order.
   */
  private NetworkConfig createIPv4NetworkConfig(String netCidr, DlIfc dlIfc, boolean groupByCIDROnly)
  throws SQLException {
    NetworkConfig net;
    String ipAddr = dlIfc.ifc.getIPAddress();
    if ( null == ipAddr ) {
      return null;
    }

    if (!groupByCIDROnly) {
      populateArpCacheLazily();

      if ((null == arpCache) || arpCache.isEmpty()) {
        return null;
      }
    }

    NetworkDataLinkTgtComp dlInfo = dlIfc.dlCol.iterator().next();
    net = createNetworkConfig(null, netCidr, ipAddr, null, null, dlInfo.getVLANId(),
            dlInfo.getPKey());
    return net;
  }

  /**
   * Same as the IPv4 case but with no ARP cache requirement; the address goes in the IPv6 slot.
   */
  private NetworkConfig createIPv6NetworkConfig(String i6Addr, DlIfc dlIfc) {
    NetworkConfig net;
    String ipAddr = dlIfc.ifc.getIPAddress();
    if ( null == ipAddr ) {
      return null;
    }

    NetworkDataLinkTgtComp dlInfo = dlIfc.dlCol.iterator().next();
    net = createNetworkConfig(null, i6Addr, null, ipAddr, null, dlInfo.getVLANId(),
            dlInfo.getPKey());
    return net;
  }

  /**
   * Method for creating/raising an association instance
   * 
   * @param assocType Type of Association between source and destination
   * @param srcEnt source manageable entity
   * @param dstEnt destination manageable entity
   * @throws AssociationException
   * @throws SQLException
   */
  public void createAssocInstance(String assocType, ManageableEntity srcEnt,
      ManageableEntity dstEnt) throws Exception {
    Connection conn = ctx.getConnection();
    try {
      AssocInstance association = new AssocInstance();
      association.setAssocType(assocType);
      association.setSource(srcEnt);
      association.setDestination(dstEnt);    
      AssociationManager mgr = AssociationManager.instance();
      mgr.saveAssocInstance(conn, association, false);
    } catch (SQLException e) {
      if (!NetworkDBHelper.associationExists(ctx, assocType, srcEnt, dstEnt) && 
          !(e instanceof SQLIntegrityConstraintViolationException)) {
        Throwable t = e.getCause();
        if (null == t || !(t instanceof SQLIntegrityConstraintViolationException)) {
          ctx.getLogger().log(Level.WARNING, "failed to create association " + assocType +
              " between " + srcEnt.getName() + '@' + srcEnt.getType() + " and " +
              dstEnt.getName() + '@' + dstEnt.getType());
          throw e;
        }
      }
    } catch (AssociationException e) {
      throw e;
    }
  }

  private ManageableEntity interfaceMatchesNetwork(NetworkConfig net, DlIfc dlIfc,
      Collection<ArpCacheInfo> arpCache) throws Exception {
    String   ipAddr = dlIfc.ifc.getIPAddress();
    String  ipMask = dlIfc.ifc.getSubnetMask();
    String   ipv6Addr = null;
    String   ipv4Addr = null;

    if (NetworkUtils.isIPv6Address(ipAddr)) {
      String netAddr = net.getIpv6Address();
      if (null == netAddr) {
        return null;
      }

      // The host part is re-rendered through Inet6Address so textual variants of the same address
      // compare equal, then the original prefix length (from '/') is appended back.
      Inet6Address i6Addr = NetworkUtils.getInet6Address(ipAddr); 
      ipv6Addr = i6Addr.getHostAddress();
      int slash = ipAddr.indexOf('/');
      if (-1 != slash) {
        ipv6Addr += ipAddr.substring(slash);
      }

      return (isIPv6AddressContained(ctx.getLogger(), netAddr, ipv6Addr))?
          getNetworkManageableEntity(net): null;
    } else if (null != ipAddr) {
      Inet4Address addr = NetworkUtils.getInet4Address(NetworkUtils.getInetAddress(ipAddr));
      CIDR cidr = new CIDR(addr, NetworkUtils.getIPv4BitMaskValue(ipMask));
      ipv4Addr = cidr.getNetworkCidr();

      String netAddr = net.getIpv4Address();
      if (null == netAddr) {
        return null;
      }

      // Set only when ibGuidProblem is on and at least one data link with a physical address
      // reports InfiniBand media; it enables the fabric-address fallback below.
      boolean ibGuidSpecialHandling = false;
      Collection<String> dlPhysAddrs = new LinkedHashSet<>();
      for(NetworkDataLinkTgtComp dl: dlIfc.dlCol) {
        String physAddr = dl.getPhysicalAddress();
        if (null != physAddr) {
          dlPhysAddrs.add(physAddr);

          // check to see if there's a match in NETWORK_PHYS_ADDR_MEMBERSHIP table first.
          List<NetworkPhysAddrMembershipExtended> mems = NetworkDBHelper.getMatchingNetworkConnections(
              this, ipAddr, physAddr);
          // The first membership row whose network guid resolves to an entity wins, before any
          // explicit association or ARP probing is tried.
          if ((null != mems) && !mems.isEmpty()) {
            for(NetworkPhysAddrMembershipExtended m: mems) {
              String netGuid = m.guid;
              ManageableEntity netMe = NetworkDBHelper.getNetworkManageableEntity(ctx, netGuid);
              if (null != netMe) {
                return netMe;
              }
            }
          }

          // InfiniBand data links need special handling when counter indexing is unreliable
          if (ibGuidProblem) {
            String mediaType = dl.getMediaType();
            if (NetworkConstants.MediaType.INFINIBAND.getValue().equals(mediaType)) {
              ibGuidSpecialHandling = true;
            }
          }
        }
      }

      // now check for explicit association
      String ifcName = dlIfc.ifc.getInterfaceName();
      ManageableEntity ifcMe = new ManageableEntity(me.getType(), me.getName(),
              "oracle_si_network_interface", ifcName);
      // Without a cached component the interface entity has no guid, so the association lookup
      // works from type and name alone.
      TargetComponentInfo ifcTci = ifcTCMap.get(ifcName);
      if (null != ifcTci) {
        ifcMe.setEntityGuid(ifcTci.entInfo.guid);
      }

      Collection<ManageableEntity> depMes = getNetworkAssociates(ifcMe);

      if (null != depMes && !depMes.isEmpty()) {
        for (ManageableEntity ent: depMes) {
          // now check for netconfig match
          try {
            oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig netCfg =
                getNetworkConfig(ent);

            // Any associated network that carries an IPv4 address is accepted; the address itself
            // is not compared with the interface CIDR.
            if ((null != ipv4Addr) && (null != netCfg.getIpv4Address())) {
              return ent;
            } else if ((null != ipv6Addr) && (null != netCfg.getIpv6Address())) {
              return ent;
            }
          } catch (Exception e) {
            ctx.getLogger().log(Level.INFO, "failed to obtain NetworkConfig for " +
                TargetUtils.toString(ent), e);
          }
        }
      }

      // now try to talk directly to other hosts with same subnetmask
      TargetModelClient tmc = ctx.getTargetModelClient();
      ManageableEntity netMe = getNetworkManageableEntity(net);
      Collection<ManageableEntity> tgts = getTargetsForInterfacesConnectedToNetwork(netMe);
      List<NetworkPhysAddrMembership> addrMembers = null;
      // Members are fetched here for InfiniBand so the fabric fallback has them; a non-null list
      // also skips the local ARP probe below.
      if (ibGuidSpecialHandling) {
        addrMembers = new ArrayList<>(getNetworkAddrMembers(net.guid));
      }
      String currMeType = me.getType();
      // Only these target types can run an ARP check; the same list, with the switch left out for
      // the deployment test, is repeated in the loop and must stay in sync.
      final boolean currentCanArp =
          ("oracle_si_host_remote".equals(currMeType) || ("host".equals(currMeType))
          || "oracle_si_server_map".equals(currMeType) || "oracle_si_netswitch".equals(currMeType)
          || ("oracle_si_zfssa_storage_server".equals(currMeType)));
      ManageableEntity currentBestImpl = null;
      if (null == addrMembers && currentCanArp) {
        currentBestImpl = me;
        if (!"host".equals(currMeType)) {
          currentBestImpl = tmc.getCollectionBestImplementer(me, "ArpCheck");
        }

        // A host is probed only when reachable; other types are probed through their best
        // implementer without that check.
        if ((!"host".equals(currMeType)) || (tmc.isTargetManageableEntityReachable(currentBestImpl))) {
          addrMembers = new ArrayList<>(getNetworkAddrMembers(net.guid));
          for (NetworkPhysAddrMembership npam: addrMembers) {
            try {
              // Each known member is probed from the current target; a matching physical address
              // proves this interface reaches the network. Probe failures are skipped on purpose.
              String physAddr = performArpCheck(currentBestImpl, npam.getIpAddress(), tmc, false);
              if ( (null != physAddr) && (physAddr.equals(npam.getPhysicalAddress())) ) {
                return netMe;
              }
            } catch (Exception e) {
              // ignore and try the next member
            }
          }
        }
      }

      // Lazily created; stays null when no candidate target needed a second pass, which skips the
      // retest block.
      Collection<ManageableEntity> tgtsToRetest = null;
      // Network CIDR used both for ARP-cache matching and for picking which interfaces of other
      // targets to probe in the retest pass.
      CIDR netCidr = new CIDR(net.getIpv4Address());
      for (ManageableEntity t: tgts) {
        String type = t.getType();
        if ("oracle_si_host_remote".equals(type) || ("host".equals(type)) ||
            "oracle_si_server_map".equals(type) || "oracle_si_netswitch".equals(type)
            || ("oracle_si_zfssa_storage_server".equals(type))) {
          if (("oracle_si_host_remote".equals(type) || ("host".equals(type)) ||
              "oracle_si_server_map".equals(type) || "oracle_si_zfssa_storage_server".equals(type))
              && hostDeployedOnServer(t, me)) {
            return netMe;
          }

          ManageableEntity bestImpl = null;
          try {
            //Get the best implementer for NetworkArpCache
            bestImpl = tmc.getCollectionBestImplementer(t, "NetworkArpCache");
          } catch (EntityException e) {
            bestImpl = null;
          }

          if (matchArpCacheInfo(netCidr, bestImpl, ipAddr, dlIfc.dlCol)) {
            return netMe;
          }
          // InfiniBand: match through known members or common fabric addresses
          else if (ibGuidSpecialHandling && (null != addrMembers)) {
            // Checks each local physical address against every known member; an exact match
            // returns this network, otherwise the first network sharing a common fabric address is
            // returned instead of netMe.
            for(String physAddr: dlPhysAddrs){
              for(NetworkPhysAddrMembership addrm: addrMembers) {
                String existPhysAddr = addrm.getPhysicalAddress();
                if (physAddr.equals(existPhysAddr)) {
                  return netMe;
                }

                Collection<NetworkInfo> nInfos =
                    NetworkDBHelper.getNetworkMatchingCommonFabricAddrs(ctx.getConnection(), physAddr,
                        existPhysAddr);
                if (!nInfos.isEmpty()) {
                  NetworkInfo ni = nInfos.iterator().next();
                  ManageableEntity _netMe = new ManageableEntity(ni.entityType, ni.entityName);
                  _netMe.setEntityGuid(ni.entityGuid);
                  return _netMe;
                }
              }
            }
          }

          if (arpCacheContainsIfc(net, t, arpCache)) {
            return netMe;
          } else do {
            try {
              ManageableEntity implMe = t;
              if (!"host".equals(type)) {
                implMe = tmc.getCollectionBestImplementer(t, "ArpCheck");
              }
              // Probes this interface's own IP from the remote target; physical addresses are
              // compared case-insensitively.
              String physAddr = performArpCheck(implMe, ipAddr, ctx.getTargetModelClient());
              if (null != physAddr) {
                for (NetworkDataLinkTgtComp dl: dlIfc.dlCol) {
                  if (physAddr.equalsIgnoreCase(dl.getPhysicalAddress())) {
                    return netMe;
                  }
                }
              }
            } catch (Exception e) {
              ctx.getLogger().log(Level.FINE, "Could not execute arp check of ipAddr: " +
                  ipAddr + " through entity: " + type + " name: " + t.getName() + "; e: " + e.getMessage(), e);
            }
          } while (false);

          // Targets that did not match are kept for a reverse probe from the current target, which
          // only makes sense when the current target can ARP.
          if (currentCanArp) {
            // will retest these again
            if (null == tgtsToRetest) {
              tgtsToRetest = new LinkedHashSet<>();
            }

            tgtsToRetest.add(t);
          }
        }
      }

      if (currentCanArp && (null != tgtsToRetest)) {
        // The best implementer may already be known from the member probe above; it is only
        // resolved here if that branch did not run.
        if (null == currentBestImpl) {
          currentBestImpl = me;
          if (!"host".equals(currMeType)) {
            currentBestImpl = tmc.getCollectionBestImplementer(me, "ArpCheck");
          }
        }

        if ((!"host".equals(currMeType)) || (tmc.isTargetManageableEntityReachable(currentBestImpl))) {
          for(ManageableEntity t: tgtsToRetest) {
            Map<String, List<NetworkInterfaceTgtComp>> tIfcMap = buildInterfaceMap(t);
            Map<String, NetworkDataLinkTgtComp> tDlMap = getNetworkDataLinksMap(t);
            Map<String, List<NetworkInterfaceTgtComp>> tIpmpMap = buildIPMPMap(tIfcMap);
            Map<String, List<NetworkDataLinkTgtComp>> tDevMap = buildDataLinkDeviceMap(tDlMap);
            // Rebuilds the remote target's data-link/interface structure so each of its IPv4
            // interfaces is paired with its CIDR; the local field dlIfcInfo is shadowed, not
            // updated.
            DlIfcStructInfo dlIfcInfo = preProcessIpv4Interfaces(tIfcMap, tIpmpMap, tDlMap, tDevMap);
            Map<DlIfc, CIDR> dlIfcMap = dlIfcInfo.dlIfcMap;

            for(Map.Entry<DlIfc, CIDR> e: dlIfcMap.entrySet()) {
              DlIfc tDlIfc = e.getKey();
              String tIpAddr = tDlIfc.ifc.getIPAddress();
              // Only remote interfaces on the same CIDR as the network are probed; the if-try form
              // attaches the try block to that condition.
              if (netCidr.equals(e.getValue())) try {
                String physAddr = performArpCheck(currentBestImpl, tIpAddr,
                    ctx.getTargetModelClient(), false);
                if (null != physAddr) {
                  for (NetworkDataLinkTgtComp dl: tDlIfc.dlCol) {
                    if (physAddr.equalsIgnoreCase(dl.getPhysicalAddress())) {
                      return netMe;
                    }
                  }
                }
              } catch (Exception f) {
                ctx.getLogger().log(Level.FINE,
                    "Could not execute arp check of ipAddr: " + tIpAddr + " through entity: " +
                        me.getType() + " name: " + me.getName() + "; f: " + f.getMessage(), f);
              }
            }
          }
        }
      }

      // No membership, association, deployment or ARP evidence tied the interface to this network.
      return null;
    } else {
      return null;
    }
  }

}
