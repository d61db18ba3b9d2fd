package oracle.sysman.si.networking.utils;

import java.net.Inet6Address;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import oracle.sysman.emInternalSDK.si.target.metrics.FabricInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.FabricLinkConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.FabricPortConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortsTargetComponent;
import oracle.sysman.emInternalSDK.si.target.network.entity.Network;
import oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.common.jobs.utils.TargetUtils;
import oracle.sysman.si.core.utils.agent.pojo.network.CIDR;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkConstants;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;
import oracle.sysman.si.networking.jobs.NetworkEventProcessor;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceIPv6AddrsConfig;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.exception.TargetNotReadyException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import java.sql.SQLIntegrityConstraintViolationException;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import java.util.Date;
import java.util.HashSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.emInternalSDK.si.target.host.entity.Host;
import oracle.sysman.emInternalSDK.si.target.netswitch.entity.Netswitch;
import oracle.sysman.emInternalSDK.si.target.pdu.entity.Pdu;
import oracle.sysman.emInternalSDK.si.target.server.entity.Server;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity.ZfssaStorageServer;
import oracle.sysman.emSDK.core.target.TimedOutException;
import oracle.sysman.si.common.jobs.utils.JobLogger;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.Statement;
import javax.json.JsonException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import java.io.StringReader;
import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.json.JsonReader;
import javax.json.JsonValue;

/**
 * The NetworkHelper class is responsible for discovering networks and
 * associating assets with networks. Assets may be associated with one or more networks
 * if the asset has multiple network interfaces.
 *
 * This class assists in the management of business logic pertaining to discovery
 * of network targets
 */
public class NetworkHelper {

    /**
     * Names of configuration collections. refreshSnapshots asks for the data-link, interface and
     * fabric-info ones (written there as equal literal strings) when the matching stored metrics
     * are empty, and populateDlsAndIBFabricPorts passes FABRIC_INFO_SNAPSHOT to the capability
     * check that decides whether fabric data is loaded for a non-host entity.
     */
    public static final String NETWORK_SWITCH_CONFIG_SNAPSHOT = "oracle_si_switch_config";
    public static final String NETWORK_PORTS_SNAPSHOT = "oracle_si_net_port_config";
    public static final String NETWORK_DATALINKS_SNAPSHOT = "oracle_si_net_dl_config";
    public static final String NETWORK_IFCS_SNAPSHOT = "oracle_si_net_ifc_config";
    public static final String FABRIC_INFO_SNAPSHOT = "oracle_si_fabric_info_config";

    /**
     * Component type patterns ending in '%'; init hands the data-link and interface patterns to
     * NetworkDBHelper.getTargetComponentInfo to load this entity's components of those kinds,
     * keyed by component name.
     */
    public static final String NETWORK_PORT_TC_TYPE = "oracle_si_network_port_%";
    public static final String NETWORK_DATALINK_TC_TYPE = "oracle_si_network_data_link_%";
    public static final String NETWORK_IFC_TC_TYPE = "oracle_si_network_interface_%";

    /**
     * Snapshot type under which persistFullNetworkInfo writes a network's config row and its
     * address membership rows; the same string is the collection name sent to both repository
     * callbacks for that snapshot.
     */
    public static final String NETWORK_SNAPSHOT = "oracle_si_network_config";

    private static final String FULL_DATA_COLLECTION_TYPE = "FULL_COLLECTION";
    /**
     * Callable statements that open and close a snapshot: collectionPreLoad runs the preload
     * callback and reads back pairs whose first entry carries the snapshot id, and
     * collectionPostLoad runs the postload callback with the list of tables written plus that same
     * preload output. Both exchange arrays of the SMP_EMD_NVPAIR_ARRAY type.
     */
    private static final String EXECUTE_POSTLOAD_PROC = "BEGIN ECM_REPOSCOLL.POSTLOAD_CALLBACK(?, ?); END;";
    private static final String EXECUTE_PRELOAD_PROC = "BEGIN ECM_REPOSCOLL.PRELOAD_CALLBACK(?, ?); END;";
    /**
     * Names of the name/value pairs sent to both callbacks; collectionPreLoad and
     * collectionPostLoad write the same names as string literals, so renaming one of these means
     * changing it there as well.
     */
    private static final String VERSION_ATTR = "VERSION";
    private static final String EMDURL_ATTR = "EMD_URL";
    private static final String TARGET_GUID_ATTR = "TARGET_GUID";
    private static final String COLL_TS_ATTR  = "COLLECTION_TIMESTAMP";
    private static final String COLL_NAME_ATTR = "COLLECTION_NAME";
    private static final String CONF_METADT_VER_ATTR = "CONFIG_METADATA_VERSION";
    private static final String ECM_SNAPSHOT_ID_ATTR = "ECM_SNAPSHOT_ID";
    private static final String SMP_EMD_NVPAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";
    private static final String ECM_TABLE_NAME = "ECM_TABLE_NAME";
    private static final String DATA_COLLECTION_TYPE = "DATA_COLLECTION_TYPE";
    /**
     * Values sent as the VERSION and CONFIG_METADATA_VERSION pairs in both callbacks, also
     * repeated there as literals.
     */
    private static final String VERSION = "13.01";
    private static final String CONFIG_METADATA_VERSION = "1";
    /**
     * Target property holding the comma-separated CIDRs this entity's interfaces could not yet be
     * placed in, in the form produced by DeferredInfo.encode; it is removed once no interface is
     * deferred.
     */
    public static final String DEFERRED_NET_PROP = "oracle_si.net.deferred.info";
    /**
     * Target property holding the JSON-encoded NetProcessStatus of network processing for an
     * entity; the tag methods write it and getEntityNetProcessStatus reads it.
     */
    public static final String PROCESS_NET_PROP = "oracle_si.net.processing";
    /**
     * Target property that refreshSnapshots sets to REQUESTED after asking a Linux host for fabric
     * info; while it decodes to a status, no new fabric request is made.
     */
    public static final String PROCESS_NET_FAB_REFRESH_PROP = "oracle_si.net.fabric_refresh.requested";

    /**
     * Stages of network processing for an entity or network. Following each constant's next state
     * gives DEFERRED, REQUESTED, REFRESHED, STARTED, COMPLETED; COMPLETED and UNKNOWN have no
     * successor. Constructors can only refer to constants declared above them, which is why the
     * chain is declared from its end.
     */
    public static enum NetProcessState {

        UNKNOWN(null),
        COMPLETED(null),
        STARTED(COMPLETED),
        REFRESHED(STARTED),
        REQUESTED(REFRESHED),
        DEFERRED(REQUESTED);

        private final NetProcessState next;

        NetProcessState(NetProcessState nextState) {
            this.next = nextState;
        }

        public NetProcessState getNextState() {
            return this.next;
        }
    }

    /**
     * Pairs one interface row with the data link or links it runs over; an IPMP group master
     * carries the links of all its members. No equals or hashCode is defined, so two DlIfc built
     * from the same objects are distinct keys in the maps and sets that use them.
     */
    static class DlIfc {

        public final Collection<NetworkDataLinkTgtComp> dlCol;
        public final NetworkInterfaceTgtComp ifc;

        DlIfc(NetworkDataLinkTgtComp dl, NetworkInterfaceTgtComp ifc) {
            // Insertion-ordered, so dlCol.iterator().next(), which callers use to read the VLAN id
            // and PKey, yields the first link added.
            this.dlCol = new LinkedHashSet<NetworkDataLinkTgtComp>();
            this.dlCol.add(dl);
            this.ifc = ifc;
        }

        DlIfc(Collection<NetworkDataLinkTgtComp> dl, NetworkInterfaceTgtComp ifc) {
            // Copies the given links into an insertion-ordered set, dropping any that compare
            // equal.
            this.dlCol = new LinkedHashSet<NetworkDataLinkTgtComp>(dl);
            this.ifc = ifc;
        }
    }

    /**
     * Result of preProcessIpv4Interfaces: IPv4 pairs with their CIDR, IPv6 pairs with their
     * 'address/prefix' string, and a set of the IPv4 pairs that exists only when ibGuidProblem was
     * set (null otherwise).
     */
    static class DlIfcStructInfo {

        Map<DlIfc, CIDR> dlIfcMap;
        Map<DlIfc, String> i6DlIfcMap;
        Collection<DlIfc> ibDlIfcs;

        private DlIfcStructInfo(Map<DlIfc, CIDR> dlIfcMap, Map<DlIfc, String> i6DlIfcMap, Collection<DlIfc> ibDlIfcs) {
            this.dlIfcMap = dlIfcMap;
            this.i6DlIfcMap = i6DlIfcMap;
            this.ibDlIfcs = ibDlIfcs;
        }

    };

    /**
     * One ARP table row as seen from an entity: the observing entity's type, name and guid, the
     * interface the entry was seen on, and the IP/physical address pair with its flags.
     * populateArpCache adds the host's own addresses with flags 'SPLA', and addArpCacheToMembers
     * attributes entries carrying that value to the current entity.
     */
    static class ArpCacheInfo {

        public final String entityType;
        public final String entityName;
        public final String entityGuid;
        public final String ifcName;
        public final String ipAddr;
        public final String physAddr;
        public final String flags;

        ArpCacheInfo(String type, String name, String guid, String ifcName, String ipAddr, String physAddr, String flags) {
            this.entityType = type;
            this.entityName = name;
            this.entityGuid = guid;
            this.ifcName = ifcName;
            this.ipAddr = ipAddr;
            this.physAddr = physAddr;
            this.flags = flags;
        }
    }

    /**
     * Adds the repository guid and name to the metric class. Configs built by createNetworkConfig
     * start with a null guid, which createNetworkTargets fills in once the target exists; the PKey
     * is normalized on construction, so later comparisons with a data link's PKey also normalize
     * that side.
     */
    static class NetworkConfig extends oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig {

        private String guid;
        private String name;

        NetworkConfig(String guid, String name, String networkId, String ipv4Address, String ipv6Address, String gateway, String declaredVlanId, String declaredPKey, String status, String friendlyName, String description) {
            super(networkId, ipv4Address, ipv6Address, gateway, declaredVlanId, NetworkUtils.InfiniBand.normalizePKey(declaredPKey), status, friendlyName, description);
            this.guid = guid;
            this.name = name;
        }

    }

    /**
     * In-JVM record of who is processing an entity or network: its status, owning thread and the
     * time of the last state change. Instances live in NETWORK_LOCK_MAP or ME_LOCK_MAP and also
     * serve as monitors; a null status becomes REQUESTED and a null owner becomes the constructing
     * thread.
     */
    protected static class EntityLock {

        NetProcessStatus nps = null;
        Thread owner = null;
        long time = -1l;

        protected EntityLock(NetProcessStatus nps, Thread owner, long time) {
            this.nps = (null == nps ? new NetProcessStatus(NetProcessState.REQUESTED, time) : nps);
            this.owner = (null == owner ? Thread.currentThread() : owner);
            this.time = time;
        }

    }

  /**
   * Membership row that also carries the guid of its network, so interfaceMatchesNetwork can go
   * from a matching membership to the network entity.
   */
  static class NetworkPhysAddrMembershipExtended extends NetworkPhysAddrMembership {
    private String guid;
    NetworkPhysAddrMembershipExtended(String guid, String networkId, String ipAddress,
        String physicalAddress, String entityType, String entityName) {
      super(networkId, ipAddress, physicalAddress, entityType, entityName);
      this.guid = guid;
    }
  }

  /**
   * A network found by NetworkDBHelper.getNetworkMatchingCommonFabricAddrs;
   * interfaceMatchesNetwork builds the network entity from its type, name and guid, and ipAddr
   * holds the network address, with no interface, physical address or flags.
   */
  static class NetworkInfo extends ArpCacheInfo
  {
    final String netId;
    NetworkInfo(String guid, String type, String name, String netAddr, String netId)
    {
      super(type, name, guid, null, netAddr, null, null);
      this.netId = netId;
    }
  }

	/**
	 * Values produced by buildSnapshotArgs and consumed by postPersist: the snapshot type, the
	 * preload callback's output pairs (passed back unchanged to the postload call), the snapshot
	 * id taken from the first of them, and the database timestamp used for both calls.
	 */
	static class SnapshotArgs 
	{
		protected final String snapshotType;
		protected final String[][] preloadOut;

		protected String snapshotId = null;
		protected Date ts = null;

		protected SnapshotArgs(String snapshotType, String[][] preloadOut, String snapshotId, Date ts)
		{
			this.snapshotType = snapshotType;
			this.preloadOut = preloadOut;
			this.snapshotId = snapshotId;
			this.ts = ts;
		}

	}
  
  /**
   * Guid, type and name triple with value equality over all three fields, any of which may be
   * null; used inside TargetComponentInfo so that map lookups compare by content.
   */
  static class EntityInfo // guid type name
  {
    public final String guid;
    public final String type;
    public final String name;

    protected EntityInfo(String guid, String type, String name)
    {
      this.guid = guid;
      this.type = type;
      this.name = name;
    }

    @Override
    public String toString()
    {
      return "guid:" + guid + ", type:" + type + ", name:" + name;
    }
    
    @Override
    public boolean equals(Object object)
    {
      if (this == object)
        return true;
      if (!(object instanceof EntityInfo))
        return false;
      EntityInfo other = (EntityInfo) object;
      if (guid == null ? other.guid != null : !guid.equals(other.guid))
        return false;
      if (type == null ? other.type != null : !type.equals(other.type))
        return false;
      if (name == null ? other.name != null : !name.equals(other.name))
        return false;
      return true;
    }

    @Override
    public int hashCode()
    {
      final int PRIME = 37;
      int result = 1;

      result = PRIME * result + (guid == null ? 0 : guid.hashCode());
      result = PRIME * result + (type == null ? 0 : type.hashCode());
      result = PRIME * result + (name == null ? 0 : name.hashCode());

      return result;
    }
  }
  
  /** 
   * An entity and its parent entity, with optional extra info.
   */
  static class TargetComponentInfo
  {
    /**
     * Either EntityInfo may hold only nulls; buildManageableEntity checks the parent's type and
     * name before treating it as a parent.
     */
    public final EntityInfo entInfo;
    public final EntityInfo parentInfo;

    public final int manageStatus;
    public final int promoteStatus;
    
    /**
     * Optional payload; getNetworkIncompleteTargets reads it as the interface's CIDR when it is a
     * CIDR instance.
     */
    private Object extraInfo;
    
    TargetComponentInfo(String guid, String type, String name, String pGuid, String pType, String pName,
                        int manageStatus, int promoteStatus)
    {
      this(new EntityInfo(guid, type, name), new EntityInfo(pGuid, pType, pName), manageStatus, promoteStatus);
    }
    
    TargetComponentInfo(EntityInfo entInfo, EntityInfo pEntInfo, int manageStatus, int promoteStatus)
    {
      this.entInfo = entInfo;
      this.parentInfo = pEntInfo;
      
      this.manageStatus = manageStatus;
      this.promoteStatus = promoteStatus;
      
      this.extraInfo = null;
    }
    
    public String toString()
    {
      return "ent:" + entInfo.toString() + "\n  pEnt:" + parentInfo.toString();
    }
    
    void setExtra(Object extra)
    {
      extraInfo = extra;
    }
    
    /**
     * Equality and hashing use only the entity and parent infos, so two infos differing only in
     * manage status, promote status or extra info collide as map keys and the first inserted is
     * kept.
     */
    @Override
    public boolean equals(Object object)
    {
      if (this == object)
        return true;
      if (!(object instanceof TargetComponentInfo))
        return false;
      TargetComponentInfo other = (TargetComponentInfo) object;
      if (entInfo == null ? other.entInfo != null : !entInfo.equals(other.entInfo))
        return false;
      if (parentInfo == null ? other.parentInfo != null : !parentInfo.equals(other.parentInfo))
        return false;
      return true;
    }

    @Override
    public int hashCode()
    {
      final int PRIME = 37;
      int result = 1;

      result = PRIME * result + (entInfo == null ? 0 : entInfo.hashCode());
      result = PRIME * result + (parentInfo == null ? 0 : parentInfo.hashCode());
      
      return result;
    }
  }
  
  /**
   * Processing state plus the time it was set, stored in target properties as JSON such as
   * {"status":"COMPLETED","systime":1234}.
   */
  public static class NetProcessStatus
  {
    public final static String STATUS = "status";
    public final static String SYSTIME = "systime"; 
    
    public NetProcessState state;
    Long sysTime;
    
    NetProcessStatus(NetProcessState nps, long sysTime)
    {
      // Zero or negative times become null and then the current time, so passing 0 or -1 means
      // 'now'.
      this(nps, sysTime <= 0 ? null : Long.valueOf(sysTime));
    }
    
    NetProcessStatus(NetProcessState nps, Long sysTime)
    {
      this.state = nps;
      // A null time is replaced by the current time, so sysTime is set after construction.
      this.sysTime = null == sysTime ? System.currentTimeMillis() : sysTime;
    }
    
    /**
     * Returns null for a null or empty string. A missing status key passes null to valueOf, which
     * throws NullPointerException, and an unknown name throws IllegalArgumentException; neither is
     * a JsonException.
     */
    public static NetProcessStatus decode(String netProcString) throws JsonException
    {
      if (null != netProcString && !netProcString.isEmpty())
      {
        JsonReader reader = Json.createReader(new StringReader(netProcString));
        JsonObject jsonObject = reader.readObject();
        reader.close();
        String status = jsonObject.containsKey(STATUS) ? jsonObject.getString(STATUS) : null;
        Long sysTime = null;
        if (jsonObject.containsKey(SYSTIME))
        {
          // systime can be JsonNumber or string
          if (jsonObject.get(SYSTIME).getValueType() == JsonValue.ValueType.NUMBER)
          {
            sysTime = new Long(jsonObject.getJsonNumber(SYSTIME).longValue());
          }
          else
          {
           // A string systime must parse as a long, otherwise NumberFormatException is thrown.
           sysTime = Long.parseLong(jsonObject.getString(SYSTIME));
          }
        }
        
        NetProcessState state = NetProcessState.valueOf(status);
          
        return new NetProcessStatus(state, sysTime);
      }
      
      return null;
    }
    
   /**
    * Builds the JSON written to the status properties; a null state omits the status key and a
    * non-positive time is replaced by the current time, which is how the tag methods stamp 'now'
    * by passing -1.
    */
   public static String encode(NetProcessState state, long sysTime)
    {
      JsonObjectBuilder netProcObj = Json.createObjectBuilder();
      if (null != state)
        netProcObj.add(STATUS, state.name());
      if (sysTime <= 0)
        sysTime = System.currentTimeMillis();
      netProcObj.add(SYSTIME, Long.valueOf(sysTime));
      return netProcObj.build().toString();
    }
   
   /**
    * @return the state
    */
   public NetProcessState getNetProcessState() 
   {
     return state;
   }

   /**
    * @return the sysTime
    */
   public Long getSysTime() 
   {
     return sysTime;
   }
    
  }
  
  /**
   * Set of IPv4 CIDRs that an entity's interfaces could not be placed in, stored as a
   * comma-separated list of CIDR.toString values. Equality compares the sets, which lets
   * handleDeferrals skip rewriting an unchanged deferral and handleNetworks detect that one
   * changed.
   */
  static class DeferredInfo
  {
    private final Set<CIDR> cidrSet;
    DeferredInfo(Set<CIDR> cidrMap, boolean clone)
    {
      // With clone false the caller's set is shared, so later additions or removals are visible
      // through both.
      cidrSet = clone ? new LinkedHashSet<CIDR>(cidrMap) : cidrMap;
    }
    
    DeferredInfo(Set<CIDR> cidrMap)
    {
      this(cidrMap, true);
    }
    
    DeferredInfo()
    {
      cidrSet = new LinkedHashSet<CIDR>();
    }
    
    private void add(CIDR cidr)
    {
      cidrSet.add(cidr);
    }
    
    /**
     * Splits on commas and parses each piece; a piece that CIDR rejects is logged at FINE and
     * skipped, so the result holds only the parseable ones. Returns null for null or empty input
     * and when nothing parsed.
     */
    public static DeferredInfo decode(String deferredStr, JobLogger logger)
    {
      if (null != deferredStr && !deferredStr.isEmpty())
      {
        String[] arr = deferredStr.split(",");
        
        DeferredInfo di = new DeferredInfo();
        for (int i=0; i<arr.length; i++)
        {
          try
          {
            di.add(new CIDR(arr[i]));
          }
          catch (Exception e)
          {
            logger.log(Level.FINE, "failed to parse CIDR: " + arr[i], e);
          }
        }
        
        if (!di.cidrSet.isEmpty())
          return di;
      }
      
      return null;
    }
    
    /**
     * Inverse of decode; a null DeferredInfo or an empty set gives null rather than an empty
     * string.
     */
    public static String encode(DeferredInfo defInfo)
    {
      StringBuilder sb = new StringBuilder();
      if (null != defInfo)
      {
        for (CIDR c : defInfo.cidrSet)
        {
          if (sb.length() > 0)
            sb.append(',');
          sb.append(c.toString());
        }
      }
      
      return sb.length() > 0 ? sb.toString() : null;
    }

    @Override
    public boolean equals(Object object)
    {
      if (this == object)
        return true;
      if (!(object instanceof DeferredInfo))
        return false;
      DeferredInfo other = (DeferredInfo) object;
      if (cidrSet == null ? other.cidrSet != null : !cidrSet.equals(other.cidrSet))
        return false;
      return true;
    }

    @Override
    public int hashCode()
    {
      final int PRIME = 37;
      int result = 1;

      result = PRIME * result + (cidrSet == null ? 0 : cidrSet.hashCode());

      return result;
    }
    
  }

    /**
     * SimpleDateFormat is not thread-safe, so formatting on this shared instance is synchronized.
     */
    private static final DateFormat SNAPSHOT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") {
        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }
    };

    /**
     * Process-wide EntityLock tables: NETWORK_LOCK_MAP is keyed by network guid or by 'NETWORK-'
     * plus address, ME_LOCK_MAP by entity guid. getLock synchronizes on the map to create or take
     * over entries; nothing in this class removes an entry.
     */
    private static final Map<String, EntityLock> NETWORK_LOCK_MAP = new HashMap<String, EntityLock>();
    private static final Map<String, EntityLock> ME_LOCK_MAP = new HashMap<String, EntityLock>();
    /**
     * Guards the one-time TMClientFactory.loadImplementation call in getTMClient; it is read and
     * written only under the class monitor.
     */
    private static boolean s_tmClientLoaded = false;
    /**
     * Milliseconds createNetworkTargets waits for new network targets to be promoted; 300000 ms is
     * five minutes.
     */
    protected static int WAIT_FOR_PROMOTE_TIMEOUT = 300000;

    protected SiEventProcessContext ctx;
    protected ManageableEntity me;
    /**
     * Entity's data links by name; filled by init or handed over from a previous helper, and kept
     * by init when already non-empty.
     */
    protected Map<String, NetworkDataLinkTgtComp> dlMap = null;
    /**
     * Entity's interface rows grouped by interface name, since several addresses can share one
     * name.
     */
    protected Map<String, List<NetworkInterfaceTgtComp>> ifcMap = null;
    /**
     * Interface rows grouped by IPMP group name, built from ifcMap in init.
     */
    private Map<String, List<NetworkInterfaceTgtComp>> ipmpMap = null;
    /**
     * Data links listed under their device name and under the name they are 'over', so an
     * interface named after a device or an underlying link can reach the links above it.
     */
    private Map<String, List<NetworkDataLinkTgtComp>> devMap = null;
    /**
     * Set once populateArpCacheLazily has run, even if the cache came back empty, so the
     * collection is not attempted again by this helper.
     */
    protected boolean arpCachePopulated = false;
    protected Collection<ArpCacheInfo> arpCache = null;

    /**
     * Component info for this entity's data links and interfaces, keyed by component name and read
     * in init; ifcTCMap supplies the interface component guids used for deployed_on associations.
     */
    private Map<String, TargetComponentInfo> dlTCMap = null;
    private Map<String, TargetComponentInfo> ifcTCMap = null;
    /**
     * Each physical data link as a port component, keyed by link name; rebuilt by
     * populateDlsAndIBFabricPorts.
     */
    protected Map<String, NetworkPortsTargetComponent> portsMap = null;
    /**
     * Fabric infos of the entity; init resets them to an empty list, and they are loaded only when
     * the entity has InfiniBand data links.
     */
    protected List<FabricInfoConfig> fabInfos = null;
    protected List<FabricPortConfig> fabPorts = null;
    /**
     * For each fabric, the plain port GUIDs found at either end of its links;
     * processIPv4Interfaces consults it for InfiniBand links when deciding whether to create a
     * network.
     */
    protected Map<FabricInfoConfig, Collection<String>> fabAddrMap = null;
    protected Collection<NetworkDataLinkTgtComp> dlCol = null;
    /**
     * Physical addresses of the entity's InfiniBand data links; it stays null when there are none,
     * which skips the fabric step.
     */
    protected Set<String> ibGuidSet = null;
    protected List<FabricLinkConfig> linkList = null;
    // set when InfiniBand counter indexing cannot be relied upon
    protected boolean ibGuidProblem = false;

    /**
     * The IPv4 pairs recorded by preProcessIpv4Interfaces when ibGuidProblem is set.
     */
    protected Collection<DlIfc> ibIfcCol = null;
    /**
     * Last result of preProcessIpv4Interfaces for this entity; populateArpCache reuses it to add
     * the host's own addresses and builds it only when it is still null.
     */
    protected DlIfcStructInfo dlIfcInfo = null;

    /**
     * Stores the context and entity only; metrics, maps and caches are loaded by the processing
     * methods when first needed.
     */
    public NetworkHelper(SiEventProcessContext ctx, ManageableEntity me) {
        this.ctx = ctx;
        this.me = me;
    }

    /**
     * Seeds the ARP cache, fabric infos and the data-link and interface maps from a previous
     * helper; init keeps a handed-over non-empty dlMap but rebuilds ifcMap.
     */
    public NetworkHelper(SiEventProcessContext ctx, ManageableEntity me, NetworkHelper prevNh) {
        this(ctx, me);
        if (null != prevNh) {
            this.arpCache = prevNh.arpCache;
            this.fabInfos = prevNh.fabInfos;
            this.dlMap = prevNh.dlMap;
            this.ifcMap = prevNh.ifcMap;
        }
    }

    public List<NetworkConfig> processInterface(String ipAddr, String ipMask, String physAddr, String gateway, String vlanId, String pKey) throws SQLException, Exception {

        List<NetworkConfig> netCfgs = null;
        if (NetworkUtils.isValidGlobalIpAddress(ipAddr)) {
            String netAddr = null;
            String ipv4Addr = null;
            String ipv6Addr = null;
            if (NetworkUtils.isIPv6Address(ipAddr)) {
                Inet6Address i6Addr = NetworkUtils.getInet6Address(ipAddr);
                netAddr = i6Addr.getHostAddress();
                int slash = ipAddr.indexOf('/');
                if (-1 != slash) {
                    netAddr += ipAddr.substring(slash);
                }
                ipv6Addr = netAddr;
            }
            else {
                CIDR cidr = new CIDR(ipAddr, NetworkUtils.getIPv4BitMaskValue(ipMask));
                netAddr = cidr.getNetworkCidr();
                ipv4Addr = netAddr;
            }
            // Exactly one of ipv4Addr and ipv6Addr is non-null here, according to the branch taken
            // above.
            netCfgs = NetworkDBHelper.getMatchingNetworkConfigs(this.ctx.getConnection(), ipv4Addr, ipv6Addr, physAddr);
            if (null == netCfgs || netCfgs.isEmpty()) {
                NetworkConfig nc = createNetworkConfig(null, netAddr, ipv4Addr, ipv6Addr, gateway, vlanId, pKey);
                netCfgs = new ArrayList<NetworkConfig>();
                netCfgs.add(nc);
            }
        }
        else {
            netCfgs = Collections.emptyList();
        }
        return netCfgs;
    }

    /**
     * Builds an unsaved config whose network id is the given id or a new random UUID and whose
     * friendly name is the network address. The address goes into the IPv4 or IPv6 field depending
     * on which of ipv4Addr and ipv6Addr is non-null; only their nullness is used and the value
     * stored is netAddr. Guid and name stay null until createNetworkTargets sets the guid.
     */
    private NetworkConfig createNetworkConfig(String uuid, String netAddr, String ipv4Addr, String ipv6Addr, String gateway, String vlanId, String pKey) {
        if (null == uuid || uuid.isEmpty()) {
            UUID _uuid = UUID.randomUUID();
            uuid = _uuid.toString();
        }

        String _ipv4Addr = (null == ipv4Addr ? null : netAddr);
        String _ipv6Addr = (null == ipv6Addr ? null : netAddr);
        NetworkConfig nc = new NetworkConfig(null, null, uuid,
                _ipv4Addr, _ipv6Addr,
                gateway, vlanId, pKey,
                null,
                netAddr,
                null);
        return nc;
    }

    /**
     * Looks the entity up by its guid; K is an unchecked cast, so a mismatch with cls surfaces as
     * ClassCastException in the caller.
     */
    protected <K> K getEntityObject(ManageableEntity me, Class cls) throws InvalidEntityException {
        return getEntityObject(me.getEntityGuid(), cls);
    }

    /**
     * Finds by primary key through the JPA entity manager; a missing row becomes
     * InvalidEntityException instead of null.
     */
    protected <K> K getEntityObject(String guid, Class cls) throws InvalidEntityException {

        TargetModelClient tmc = this.ctx.getTargetModelClient();
        K k = (K) tmc.getJpaEntityManager().find(cls, guid);
        if (k == null) {
            throw new InvalidEntityException("Cannot find Entity associated with GUID " + guid);
        }
        return k;
    }

    /**
     * Returns the list held by the Network entity itself; the callers in this class that change
     * members copy it first.
     */
    private List<NetworkPhysAddrMembership> getNetworkAddrMembers(String netGuid) throws InvalidEntityException {
        Network net = getEntityObject(netGuid, Network.class);
        return net.getNetworkPhysAddrMembershipList();
    }

    /**
     * Returns the membership whose IP, physical address, entity type and entity name all equal the
     * arguments, or null when none does or any argument is null.
     */
    private NetworkPhysAddrMembership findNetworkPhysAddrMembership(String netGuid, String ipAddr, String physAddr, final String emType, final String emName) throws InvalidEntityException {
        if (null != netGuid && null != ipAddr && null != physAddr && null != emType && null != emName) {
            List<NetworkPhysAddrMembership> addrs = getNetworkAddrMembers(netGuid);
            for (NetworkPhysAddrMembership a : addrs) {
                if (ipAddr.equals(a.getIpAddress()) &&
                        physAddr.equals(a.getPhysicalAddress()) &&
                        emType.equals(a.getEntityType()) &&
                        emName.equals(a.getEntityName())) {
                    return a;
                }
            }

            return null;
        }
        else {
            return null;
        }
    }

    /**
     * Reuses the network's stored membership for this entity's address pair if present, otherwise
     * builds a new unsaved one; either way a membership is returned.
     */
    private NetworkPhysAddrMembership connectNetworkAddress(NetworkConfig nc, ManageableEntity me, String ipAddr, String physAddr) throws Exception {
        NetworkPhysAddrMembership netAddr = findNetworkPhysAddrMembership(nc.guid, ipAddr, physAddr, me.getType(), me.getName());
        if (null == netAddr) {
            netAddr = new NetworkPhysAddrMembership(nc.guid, ipAddr, physAddr, me.getType(), me.getName());
        }
        return netAddr;
    }

    /**
     * Detaches this entity from every network it has memberships in. Each membership naming this
     * entity's type and name is replaced by one with null type and name that keeps the IP and
     * physical address, and a network is written back only when one of its rows changed.
     */
    private void disconnectNetworkAddresses() throws SQLException, InvalidEntityException, Exception {
        Map<String, Collection<NetworkPhysAddrMembership>> mems = NetworkDBHelper.getPhysAddrMembers(this.ctx.getConnection(), this.me);
        if (!mems.isEmpty()) {
            String meType = this.me.getType();
            String meName = this.me.getName();
            for (Map.Entry<String, Collection<NetworkPhysAddrMembership>> e : mems.entrySet()) {
                Collection<NetworkPhysAddrMembership> addrCol = e.getValue();
                boolean changed = false;
                if (!addrCol.isEmpty()) {
                    String netGuid = e.getKey();
                    List<NetworkPhysAddrMembership> addrsForNet = new ArrayList<NetworkPhysAddrMembership>(getNetworkAddrMembers(netGuid));
                    if (!addrsForNet.isEmpty()) {
                        addrsForNet = new ArrayList<NetworkPhysAddrMembership>(addrsForNet);
                        for (int i = 0; i < addrsForNet.size(); i++) {
                            NetworkPhysAddrMembership na = addrsForNet.get(i);
                            // Membership rows are matched by entity type and name, not guid, so a
                            // renamed entity's older rows are not found here.
                            if (meType.equals(na.getEntityType()) &&
                                    meName.equals(na.getEntityName())) {
                                addrsForNet.set(i, new NetworkPhysAddrMembership(na.getNetworkId(), na.getIpAddress(), na.getPhysicalAddress(), null, null));
                                changed = true;
                            }
                        }
                    }
                    if (changed) {
                        // A null config means only the membership tables are written, and a null
                        // database lock makes persistFullNetworkInfo obtain one itself.
                        persistFullNetworkInfo(netGuid, null, null, addrsForNet);
                    }
                }
            }
        }
    }

    /**
     * Loads what a processing run needs, in this order: data links (required), the InfiniBand
     * flag, ports and fabric data, interfaces (required), the IPMP and device indexes, and the
     * component info from the repository. Missing data links or interfaces raise
     * TypeNotPresentException, which createOrUpdateNetworks treats as data not ready and answers
     * with no networks.
     */
    private void init() throws InvalidEntityException, TypeNotPresentException {

        if (null == this.dlMap || this.dlMap.isEmpty()) {
            this.dlMap = getNetworkDataLinksMap();
        }
        if (null == this.dlMap || this.dlMap.isEmpty()) {
            throw new TypeNotPresentException("NetworkDataLinkTgtComp", new InstantiationException("datalinks not populated yet"));
        }

        String meType = this.me.getType();
        // Only host-like entities running Linux with at least one InfiniBand data link set
        // ibGuidProblem; it switches those links to the fabric- and membership-based handling
        // elsewhere.
        if (("host".equals(meType) ||
                "oracle_si_host_remote".equals(meType) ||
                "oracle_si_server_map".equals(meType)) &&
                this.isOsLinux(this.ctx.getTargetModelClient(), this.me)) {
            for (NetworkDataLinkTgtComp dl : this.dlMap.values()) {
                if (NetworkConstants.MediaType.INFINIBAND.getValue().equals(dl.getMediaType())) {
                    this.ibGuidProblem = true;
                    break;
                }
            }
        }

        // Cleared before every fabric load, so fabric infos handed over from a previous helper are
        // not reused by init.
        this.fabInfos = Collections.emptyList();
        this.fabPorts = Collections.emptyList();
        populateDlsAndIBFabricPorts();
        // Interfaces are loaded after the fabric step, so a missing fabric config stops init
        // before interfaces are read.
        this.ifcMap = buildInterfaceMap();
        if (null == this.ifcMap || this.ifcMap.isEmpty()) {
            throw new TypeNotPresentException("NetworkInterfaceTgtComp", new InstantiationException("interfaces not populated yet"));
        }
        // Both indexes are derived from the maps just loaded and must be rebuilt whenever those
        // maps change.
        this.ipmpMap = buildIPMPMap(this.ifcMap);
        this.devMap = buildDataLinkDeviceMap(this.dlMap);

        Connection conn = this.ctx.getConnection();
        // Component lookups use the database connection directly rather than the JPA cache.
        this.dlTCMap = NetworkDBHelper.getTargetComponentInfo(conn, this.me, NETWORK_DATALINK_TC_TYPE);
        this.ifcTCMap = NetworkDBHelper.getTargetComponentInfo(conn, this.me, NETWORK_IFC_TC_TYPE);
    }

    /**
     * Takes the value of the first property named os.name, OS or orcl_gtp_os and compares it with
     * 'Linux' ignoring case; a failed property lookup is logged and counts as not Linux, as does a
     * missing property.
     */
    protected boolean isOsLinux(TargetModelClient tmc, ManageableEntity me) {
        String osName = null;
        try {
            TargetProperty[] props = tmc.getTargetProperties(me);
            for (TargetProperty tp : props) {
                String tpName = tp.getName();
                if ("os.name".equals(tpName) ||
                        "OS".equals(tpName) ||
                        "orcl_gtp_os".equals(tpName)) {
                    osName = tp.getValue();
                    break;
                }
            }
        }
        catch (Exception e) {
            this.ctx.getLogger().log(Level.INFO, "failed to find os.name property for " + TargetUtils.toString(me), e);
        }

        return "Linux".equalsIgnoreCase(osName);
    }

    /**
     * Turns each physical data link into a port component and collects InfiniBand physical
     * addresses. Only when such addresses exist and the entity is a host or reports the fabric
     * info capability are fabric infos loaded and, per fabric, the port GUIDs at its link ends
     * recorded in fabAddrMap. An empty fabric list raises TypeNotPresentException, which is
     * rethrown, while any other failure in the fabric step is only logged.
     */
    protected void populateDlsAndIBFabricPorts() throws InvalidEntityException {
        String meType = this.me.getType();
        if (this.dlMap == null || this.dlMap.isEmpty()) {
            this.dlMap = getNetworkDataLinksMap();
        }

        if (null == this.dlMap || this.dlMap.isEmpty()) {
            throw new TypeNotPresentException("NetworkDataLinkTgtComp", new InstantiationException("datalinks not populated yet"));
        }

        this.dlCol = this.dlMap.values();
        if (null != this.dlCol && !this.dlCol.isEmpty()) {
            this.portsMap = new LinkedHashMap<String, NetworkPortsTargetComponent>();
            for (NetworkDataLinkTgtComp dl : this.dlCol) {
                if (NetworkConstants.MediaType.INFINIBAND.getValue().equals(dl.getMediaType())) {
                    String physAddr = dl.getPhysicalAddress();
                    if (null == this.ibGuidSet) {
                        this.ibGuidSet = new LinkedHashSet<String>();
                    }
                    this.ibGuidSet.add(physAddr);
                }

                // Only PHYS data links become ports; VLAN, aggregate or other link classes are not
                // turned into ports.
                if (NetworkConstants.DataLinkClass.PHYS.getValue().equals(dl.getDataLinkClass())) {
                    String physAddr = dl.getPhysicalAddress();
                    NetworkPortsTargetComponent p = new NetworkPortsTargetComponent(dl.getDatalinkName(), physAddr, physAddr, null, null, null, null, null, dl.getDescription(), null, null, null, dl.getMediaType(), NetworkConstants.PortType.PHYSICAL.name(), 0, null, null, dl.getPhysicalAddress());
                    this.portsMap.put(dl.getDatalinkName(), p);
                }
            }
        }

        try {
            if (null != this.ibGuidSet &&
                    ("host".equals(meType) ||
                    null != NetworkEventProcessor.getCapability(this.ctx, this.me, FABRIC_INFO_SNAPSHOT))) {

                // get Fabric Info
                if (null == this.fabInfos || this.fabInfos.isEmpty()) {
                    this.fabInfos = getFabricInfos();
                }

                if (null == this.fabInfos || this.fabInfos.isEmpty()) {
                    // The JPA cache is cleared before throwing, so a later attempt reads the
                    // fabric metric again instead of a cached empty result.
                    this.ctx.getTargetModelClient().getJpaEntityManager().clear();

                    throw new TypeNotPresentException("FabricInfoConfig", new InstantiationException("Fabric Info Config not populated yet"));
                }
                // get Fabric Ports
                if (null == this.fabAddrMap) {
                    this.fabAddrMap = (Map<FabricInfoConfig, Collection<String>>) new LinkedHashMap<FabricInfoConfig, Collection<String>>();
                }
                // fabAddrMap is created once and then refilled per fabric; an entry for a fabric
                // that is no longer listed stays in the map.
                for (FabricInfoConfig fic : this.fabInfos) {
                    Collection<String> addrCol = getFabricPortAddrs(fic, null);
                    this.fabAddrMap.put(fic, addrCol);
                }

                // Clears the entities loaded while walking fabric links so later reads are not
                // served from this cache.
                this.ctx.getTargetModelClient().getJpaEntityManager().clear();
            }
        }
        catch (TypeNotPresentException e) {
            throw e;
        }
        catch (Exception e) {
            // Any non-TypeNotPresent failure of the capability check or fabric walk is logged at
            // INFO and leaves the ports already built in place.
            this.ctx.getLogger().log(Level.INFO, "failed to evaluate whether FabricInfos is supported on " + TargetUtils.toString(this.me), e);
        }
    }

    protected List<FabricInfoConfig> getFabricInfos() throws InvalidEntityException {
        return getFabricInfos(this.me);
    }

    /**
     * Clears the JPA cache first so the metric list is read fresh; an empty list on a host
     * triggers a live agent refresh, whose failure is logged and leaves the list empty.
     */
    protected List<FabricInfoConfig> getFabricInfos(ManageableEntity me) throws InvalidEntityException {
        this.ctx.getTargetModelClient().getJpaEntityManager().clear();
        List<FabricInfoConfig> retList = getMetric("FabricInfoConfigList", me);
        if (retList.isEmpty() && "host".equals(me.getType())) {
            try {
                retList = refreshFabricInfoConfig(me);
            }
            catch (Exception e) {
                this.ctx.getLogger().log(Level.FINE, "failed to refresh the fabric info for " + TargetUtils.toString(me), e);
            }
        }

        return retList;
    }

    /**
     * Collects the port addresses at both ends of one fabric's links. Without a link list the
     * links stored under the fabric are used; if those are empty, links are refreshed from the
     * agent and filtered by fabric name. External-element ends are converted from bracketed to
     * plain GUID form, other ends kept as given, and null ends skipped.
     */
    protected Collection<String> getFabricPortAddrs(final FabricInfoConfig fic, List<FabricLinkConfig> linkList) {
        Set<String> addrSet = new LinkedHashSet<String>();

        List<FabricLinkConfig> fabLinks = null;
        if (null == linkList) {
            fabLinks = fic.getChildMetricFabricLinkConfigList();
        }
        // A failed refresh leaves linkList null and fabLinks empty, so the fabric contributes no
        // addresses.
        if (null == linkList && (null == fabLinks || fabLinks.isEmpty())) {
            try {
                linkList = refreshFabricLinkConfig(this.me);
            }
            catch (Exception e) {
                this.ctx.getLogger().log(Level.INFO, "failed to obtain fabric links", e);
            }
        }
        // A given or refreshed list is filtered to this fabric by name, e.g. links of fabrics 'A'
        // and 'B' leave only 'A' links for fabric 'A'.
        if (null != linkList) {
            fabLinks = new ArrayList<FabricLinkConfig>();
            String fabName = fic.getFabricName();
            for (FabricLinkConfig l : linkList) {
                if (fabName.equals(l.getFabricName())) {
                    fabLinks.add(l);
                }
            }
        }
        if (null == fabLinks) {
            fabLinks = Collections.emptyList();
        }
        for (FabricLinkConfig l : fabLinks) {
            String e1Addr = getPortIBGuid(l.getEnd1Type(), l.getEnd1Addr());
            if (null != e1Addr) {
                addrSet.add(e1Addr);
            }
            String e2Addr = getPortIBGuid(l.getEnd2Type(), l.getEnd2Addr());
            if (null != e2Addr) {
                addrSet.add(e2Addr);
            }
        }
        return addrSet;
    }

    /**
     * Only EXTERNAL_ELEMENT ends are converted; every other end type passes through unchanged,
     * including null.
     */
    private static String getPortIBGuid(String type, String addr) {
        if (FabricHelper.FabricElemType.EXTERNAL_ELEMENT.getValue().equals(type)) {
            addr = NetworkUtils.InfiniBand.portGUIDBracketToPlain(addr);
        }
        return addr;
    }

    private boolean isStorage() {
        return NetworkEventProcessor.isStorage(this.ctx, this.me);
    }

    /**
     * Main entry for one entity: returns the network entities its interfaces were placed in,
     * existing and newly created. It loads the metrics, claims the per-entity lock and tags
     * processing STARTED, classifies IPv4 and IPv6 pairs as existing, created or deferred, tags
     * COMPLETED in a finally block, and then persists memberships, associations and deferrals. An
     * empty array means the data was not ready or another run holds the entity.
     */
    public ManageableEntity[] createOrUpdateNetworks() throws Exception {
        try {
            init();
        } catch (TypeNotPresentException e) {
            // Data not loaded yet means no networks; the finally block still clears the JPA cache.
            return new ManageableEntity [] {};
        } finally {
            ctx.getTargetModelClient().getJpaEntityManager().clear();
        }

        String guid = me.getEntityGuid();
        // One EntityLock per entity guid, shared by all helpers in this JVM and used as the
        // monitor below, so the claim and the status update happen atomically against other
        // threads.
        EntityLock emLock = getLock(guid, ME_LOCK_MAP);
        Map<DlIfc, ManageableEntity> existingNets = new LinkedHashMap<DlIfc, ManageableEntity>();
        Map<DlIfc, NetworkConfig>    createdNets  = new LinkedHashMap<DlIfc, NetworkConfig>();
        Collection<DlIfc> deferredIfcs = new LinkedHashSet<DlIfc>();
        List<DlIfc> unmatchedIfc = new ArrayList<DlIfc>();

        synchronized(emLock) {
            if ("host".equals(me.getType())) {
                // A host goes ahead only when it has no status or its status is REFRESHED; a
                // status of STARTED, COMPLETED, REQUESTED, DEFERRED or UNKNOWN ends the run with
                // no networks.
                NetProcessStatus nps = getEntityNetProcessStatus();

                if ((null != nps) && !(null == nps || NetProcessState.REFRESHED.equals(nps.state))) {
                    return new ManageableEntity [] {};
                }

                /* update the in-process flag on the host */
                tagNetworkProcessingStarted(me);
                emLock.time  = System.currentTimeMillis();
                emLock.nps   = new NetProcessStatus(NetProcessState.STARTED, emLock.time);
            }
            else { /* asset */
                // An asset goes ahead only when getLock gave this thread ownership: a new lock, an
                // unowned one, a DEFERRED one, one completed more than a minute earlier, or one
                // this thread already held.
                Thread currThr = Thread.currentThread();

                if (!currThr.equals(emLock.owner)) {
                /* host obtained the lock; give up the asset and
                   hope it will be picked up (again) later!
                */
                    return new ManageableEntity [] {};
                }

                /* update the in-process flag on the asset */
                tagNetworkProcessingStarted(me);
                emLock.time  = System.currentTimeMillis();
                emLock.nps   = new NetProcessStatus(NetProcessState.STARTED, emLock.time);
            }
        }

        try {
            // Pairs interfaces with data links; addresses found on interface rows are split into
            // IPv4 pairs with CIDRs and IPv6 pairs with prefix strings.
            dlIfcInfo = preProcessIpv4Interfaces(ifcMap, ipmpMap, dlMap, devMap); // infiniband MacAddr vs GUID

            Map<DlIfc, CIDR>   dlIfcMap   = dlIfcInfo.dlIfcMap;
            Map<DlIfc, String> i6DlIfcMap = dlIfcInfo.i6DlIfcMap;

            if (null != dlIfcInfo.ibDlIfcs) {
                this.ibIfcCol = dlIfcInfo.ibDlIfcs;
            }

            // Adds pairs from the separate IPv6 address metric to the same i6DlIfcMap.
            preProcessIpv6Interfaces(ifcMap, ipmpMap, dlMap, devMap, i6DlIfcMap);

            Map<DlIfc, List<NetworkConfig>> ifcNets = new LinkedHashMap<DlIfc, List<NetworkConfig>>();
            List<NetworkConfig> nets = new ArrayList<NetworkConfig>();

            // The IPv4 pass runs first and alone can defer pairs; both passes share unmatchedIfc
            // and ifcNets, and the IPv6 pass skips the IPv4 entries it finds there.
            processIPv4Interfaces(ifcNets, dlIfcMap, unmatchedIfc, nets, existingNets, createdNets, deferredIfcs);
            processIPv6Interfaces(ifcNets, i6DlIfcMap, unmatchedIfc, nets, existingNets, createdNets);
        }
        finally {
            // Runs even when classification throws, so a failed run still tags the entity
            // COMPLETED and clears the lock owner for the next caller.
            tagNetworkProcessingCompleted(me);

            synchronized(emLock) {
                emLock.time  = System.currentTimeMillis();
                emLock.owner = null;
                emLock.nps   = new NetProcessStatus(NetProcessState.COMPLETED, emLock.time);
            }
        }

        TargetModelClient tmc = ctx.getTargetModelClient();
        // Checked after the lock is released; with nothing deferred in this run a leftover
        // deferral property is removed here, and handleDeferrals checks again later.
        String deferredStr = tmc.getSiTargetProperty(me, "oracle_si.net.deferred.info");

        if (null != deferredStr && deferredIfcs.isEmpty()) {
            tmc.removeSiTargetProperty(me, "oracle_si.net.deferred.info");
        }

        // Resolves the matched network entities to their stored configs through the DB helper,
        // keyed by the same pairs.
        Map<DlIfc, NetworkConfig> existMap = NetworkDBHelper.buildExistingIfcNetMap(ctx.getConnection(), existingNets);

        processNetworksAndAsset(createdNets, existMap, deferredIfcs);

        Collection<ManageableEntity> nets = new ArrayList<ManageableEntity>();

        // Existing networks are deduplicated by entity name and created ones by IPv4 or else IPv6
        // address, because many pairs can map to the same network.
        if (!existingNets.isEmpty()) {
            Set<String> netNames = new LinkedHashSet<String>();
            for (ManageableEntity netMe : existingNets.values()) {
                if (!netNames.contains(netMe.getName())) {
                    netNames.add(netMe.getName());
                    nets.add(netMe);
                }
            }
        }

        if (!createdNets.isEmpty()) {
            Set<String> netCidrs = new LinkedHashSet<String>();
            Collection<ManageableEntity> creNets = new ArrayList<ManageableEntity>();
            for (NetworkConfig cfg : createdNets.values()) {
                String  ipAddr = cfg.getIpv4Address();
                if (null == ipAddr) {
                    ipAddr = cfg.getIpv6Address();
                }
                if (null != ipAddr && !netCidrs.contains(ipAddr)) {
                    netCidrs.add(ipAddr);
                    creNets.add(getNetworkManageableEntity(cfg));
                }
            }
            if (!creNets.isEmpty()) {
                nets.addAll(creNets);
            }
        }

        return nets.toArray(new ManageableEntity [nets.size()]);
    }

    /**
     * processDeferred reprocesses deferred entities: all of them when no entity
     * is set, or those whose deferred CIDRs lie within the current network entity.
     */
    public void processDeferred() throws SQLException, InvalidEntityException {
        Collection<ManageableEntity> defMes = new LinkedHashSet<ManageableEntity>();

        // With no entity, every deferred entity is reprocessed; an entity that is not a network
        // leaves the set empty, and the static method then returns at once.
        if (null == me) {
            Map<ManageableEntity, String> deferredMes = getDeferredMes(ctx.getConnection());
            if (!deferredMes.isEmpty()) {
                defMes = deferredMes.keySet();
            }
        }
        else if ("oracle_si_network".equals(me.getType())) {
            oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig nc = getNetworkConfig(me);

            boolean isIpv4  = true;
            String  ipAddr  = nc.getIpv4Address();
            if (null == ipAddr) {
                ipAddr = nc.getIpv6Address();
                isIpv4 = false;
            }

            // Only IPv4 networks are considered; an IPv6 network returns without reprocessing
            // anything.
            CIDR netCIDR = (isIpv4)? new CIDR(ipAddr) : null;

            if (null == netCIDR) {
                return;
            }

            String netMask = netCIDR.getNetmaskAddr();

            Map<ManageableEntity, String> deferredMes = getDeferredMes(ctx.getConnection());
            for (Map.Entry<ManageableEntity, String> e : deferredMes.entrySet()) {
                DeferredInfo di = DeferredInfo.decode(e.getValue(), ctx.getLogger());
                if (null != di) {
                    for (CIDR c : di.cidrSet) {
                        if (netMask.equals(c.getNetmaskAddr()) && netCIDR.contains(c)) {
                            defMes.add(e.getKey());
                        }
                    }
                }
            }
        }

        NetworkHelper.processDeferred(ctx, defMes, null);
    }

    /**
     * processDeferred
     * @param defMes the deferred entities to refresh/recalculate networks for.
     *        Nothing is done if it is empty and netMes is null.
     * @param netMes network entities; if not null, the deferred entities whose
     *        deferred CIDRs match the IPv4 addresses of these networks replace
     *        defMes when any are found.
     */
    public static void processDeferred(SiEventProcessContext ctx, Collection<ManageableEntity> defMes, ManageableEntity[] netMes) {
        // Nothing to do when no entities were given and no networks either.
        if (defMes.isEmpty() && null == netMes) {
            return;
        }

        if (null != netMes) {
            // A helper without an entity is enough here, because getNetworkConfig uses only the
            // entity passed to it.
            NetworkHelper nh = new NetworkHelper(ctx, null);

            // Collects the IPv4 CIDRs of the given networks; IPv6 networks and networks whose
            // config cannot be read contribute nothing.
            Set<CIDR> cidrs = new LinkedHashSet<CIDR>();
            for (ManageableEntity me : netMes) {
                try {
                   oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig cfg = nh.getNetworkConfig(me);
                   String ipAddr = cfg.getIpv4Address();
                   if (null != ipAddr) {
                       cidrs.add(new CIDR(ipAddr));
                   }
                }
                catch (InvalidEntityException e) {
                    ctx.getLogger().log(Level.INFO, "failed to access the ip address. " + e.getMessage());
                }
            }

            Collection<ManageableEntity> deferredMes = new LinkedHashSet<ManageableEntity>();
            try {
                Map<ManageableEntity, String> defMap = NetworkHelper.getDeferredMes(ctx.getConnection());
                for (Map.Entry<ManageableEntity, String> ent : defMap.entrySet()) {
                    DeferredInfo dInfo = DeferredInfo.decode(ent.getValue(), ctx.getLogger());
                    if (null == dInfo) {
                        continue;
                    }
                    Set<CIDR> cidrSet  = dInfo.cidrSet;
                    for (CIDR c : cidrSet) {
                        // Uses set membership, so a deferred CIDR must equal a network's CIDR
                        // exactly, unlike the netmask-and-containment test of the instance method.
                        if (cidrs.contains(c)) {
                            deferredMes.add(ent.getKey());
                        }
                    }
                }

                // If no deferred entity matches, the entities passed by the caller are processed
                // instead.
                if (!deferredMes.isEmpty()) {
                    defMes = deferredMes;
                }
            } catch (SQLException e) {
                ctx.getLogger().log(Level.INFO, "++++> DEFERRED PROCESSING - failed to obtain deferred list; " + e.getMessage());
            }
        }

        long startTime = System.currentTimeMillis();
        ctx.getLogger().log(Level.INFO, "++++> DEFERRED PROCESSING - BEGIN - START (ms): " + startTime);

        int numSuccess = 0;
        int numFail    = 0;

        // Each entity gets a fresh helper and is processed in turn; a failure is logged and
        // counted and does not stop the rest.
        for (ManageableEntity defMe : defMes) {
            long startProcTime = System.currentTimeMillis();
            String tgtName = defMe.getType() + ':' + defMe.getName();
            ctx.getLogger().log(Level.INFO, "----> DEFERRED PROCESSING - BEGIN: " + startProcTime + "; tgt: " + tgtName);

            NetworkHelper nh = new NetworkHelper(ctx, defMe);
            try {
                nh.createOrUpdateNetworks();
                numSuccess++;
                long endProcTime = System.currentTimeMillis();
                ctx.getLogger().log(Level.INFO, "----> DEFERRED PROCESSING - SUCCESS: ; elapsed: " + (endProcTime - startProcTime) + "; tgt: " + tgtName);
            }
            catch (Exception f) {
                long endProcTime = System.currentTimeMillis();
                numFail++;
                ctx.getLogger().log(Level.INFO, "----> DEFERRED PROCESSING - FAILURE: ; elapsed: " + (endProcTime - startProcTime) + "; tgt: " + tgtName + "; Exception: " + f.getMessage());
                ctx.getLogger().log(Level.FINE, "failed to reprocess deferred entity " + defMe);
            }
        }

        long endTime = System.currentTimeMillis();
        ctx.getLogger().log(Level.INFO, "++++> DEFERRED PROCESSING - COMPLETION: ; elapsed: " + (endTime - startTime) + "; n_succ: " + numSuccess + "; n_fail: " + numFail);
    }

    /**
     * preProcessIpv4Interfaces performs the processing necessary to correlate DataLink components with Interface components
     * @param ifcMap maps interface name to NetworkInterfaceTgtComp
     * @param ipmpMap maps group name to NetworkInterfaceTgtComp list
     * @param dlMap maps data link name to NetworkDataLinkTgtComp
     * @param devMap maps unqualified interface name to NetworkDataLinkTgtComp
     * @return a DlIfcStructInfo holding the DlIfc to IPv4 CIDR map, the DlIfc to IPv6 address map
     *         and, when ibGuidProblem is set, the collected IPv4 DlIfcs
     */

    private DlIfcStructInfo preProcessIpv4Interfaces(
        Map<String, List<NetworkInterfaceTgtComp>> ifcMap,
        Map<String, List<NetworkInterfaceTgtComp>> ipmpMap,
        Map<String, NetworkDataLinkTgtComp> dlMap,
        Map<String, List<NetworkDataLinkTgtComp>> devMap
    ) throws UnknownHostException, Exception {

        // Results are keyed by DlIfc, which has identity equality, so each call produces new keys
        // even for the same interfaces.
        Map<DlIfc, CIDR> dlIfcMap = new LinkedHashMap<DlIfc, CIDR>();
        Map<DlIfc, String> i6DlIfcMap = new LinkedHashMap<DlIfc, String>();

        Set<DlIfc> ibIfcSet = null;
        // The extra set is created only when ibGuidProblem is set; otherwise
        // DlIfcStructInfo.ibDlIfcs stays null.
        if (ibGuidProblem) {
            ibIfcSet = new LinkedHashSet<DlIfc>();
        }

        DlIfcStructInfo retVal = new DlIfcStructInfo(dlIfcMap, i6DlIfcMap, ibIfcSet);

        // Every interface row is considered once; rows without a valid global address are skipped.
        for (List<NetworkInterfaceTgtComp> ifcs : ifcMap.values()) {
            for (NetworkInterfaceTgtComp ifc : ifcs) {
                String ipAddr = ifc.getIPAddress();
                if (!NetworkUtils.isValidGlobalIpAddress(ipAddr)) {
                    continue;
                }

                // The name is cut at ':' so a logical interface such as net0:1 looks up net0 in
                // the data-link and device maps.
                String name = ifc.getInterfaceName();
                int colon = name.indexOf(':');
                if (-1 != colon) {
                    name = name.substring(0, colon);
                }

                if (NetworkUtils.isIPv6Address(ipAddr)) {
                    try {
                        Inet6Address i6Addr = NetworkUtils.getInet6Address(ipAddr);
                        // Rewrites an IPv4-compatible IPv6 address to the text InetAddress gives
                        // for it; a failure is only logged and the original text is kept.
                        if (i6Addr.isIPv4CompatibleAddress()) {
                            InetAddress iAdd = InetAddress.getByName(ipAddr);
                            ipAddr = iAdd.getHostAddress();
                        }
                    }
                    catch (Exception e) {
                        ctx.getLogger().log(Level.FINE, "caught exception while evaluating Inet6Address " + e.getMessage());
                    }
                }

                if (NetworkUtils.isIPv4Address(ipAddr)) {
                    // An IPv4 row without a subnet mask is skipped, since no CIDR can be formed.
                    if (null == ifc.getSubnetMask()) {
                        ctx.getLogger().log(Level.FINE, "null netMask; skipping interface " + ifc.getInterfaceName());
                        continue;
                    }
                    Inet4Address addr = NetworkUtils.getInet4Address(NetworkUtils.getInetAddress(ipAddr));
                    CIDR cidr = new CIDR(addr, NetworkUtils.getIPv4BitMaskValue(ifc.getSubnetMask()));

                    // For an IPMP group master the pair collects the data links of all group
                    // members, looked up by member name or, failing that, through the device map;
                    // a plain interface uses the link named like it or every link listed under
                    // that name in the device map.
                    if (isIpmpGroupMaster(name, ifc, ipmpMap)) {
                        boolean isIBIfc = false;

                        /*
                         * this is a Group Master; use the mapping list
                         * to map group member to parent.
                         */
                        List<NetworkDataLinkTgtComp> dlList = new ArrayList<NetworkDataLinkTgtComp>();

                        // Members are looked up by the interface's IPMP group, as in the IPv6
                        // branch below.
                        List<NetworkInterfaceTgtComp> mems = ipmpMap.get(ifc.getIPMPGroup());

                        if (null != mems) {
                            for (NetworkInterfaceTgtComp mem : mems) {
                                String memName = mem.getInterfaceName();

                                 /* compensate for Linux virtual IP interface */
                                 colon = memName.indexOf(':');
                                 if (-1 != colon) {
                                    memName = memName.substring(0, colon);
                                 }

                                 NetworkDataLinkTgtComp dlInfo = dlMap.get(memName);
                                 if (null != dlInfo) {
                                     dlList.add(dlInfo);
                                     if (ibGuidProblem) {
                                         isIBIfc = NetworkConstants.MediaType.INFINIBAND.getValue().equals(dlInfo.getMediaType());
                                     }
                                 }
                                 else {
                                     List<NetworkDataLinkTgtComp> dlist = devMap.get(memName);
                                     if (null != dlist) {
                                         for (NetworkDataLinkTgtComp dl : dlist) {
                                             dlList.add(dl);
                                             if (ibGuidProblem && !isIBIfc) {
                                                 isIBIfc = NetworkConstants.MediaType.INFINIBAND.getValue().equals(dl.getMediaType());
                                             }
                                         }
                                     }
                                 }
                            }
                        }

                        // A master whose members resolve to no data link produces no pair.
                        if (!dlList.isEmpty()) {
                            DlIfc dlIfc = new DlIfc(dlList, ifc);
                            dlIfcMap.put(dlIfc, cidr);
                            // When ibIfcSet exists it receives every IPv4 pair created here,
                            // InfiniBand or not.
                            if (null != ibIfcSet) {
                                ibIfcSet.add(dlIfc);
                            }
                        }
                    }
                    else {
                        NetworkDataLinkTgtComp dlInfo = dlMap.get(name);

                        if (null != dlInfo) {
                            DlIfc dlIfc = new DlIfc(dlInfo, ifc);
                            dlIfcMap.put(dlIfc, cidr);
                            if (null != ibIfcSet) {
                                ibIfcSet.add(dlIfc);
                            }
                        }
                        else {
                            // An interface named after a device gets one pair per data link on
                            // that device, all sharing the same CIDR.
                            List<NetworkDataLinkTgtComp> dlist = devMap.get(name);
                            if (null != dlist) {
                                for (NetworkDataLinkTgtComp dl : dlist) {
                                    DlIfc dlIfc = new DlIfc(dl, ifc);
                                    dlIfcMap.put(dlIfc, cidr);
                                    if (null != ibIfcSet) {
                                        ibIfcSet.add(dlIfc);
                                    }
                                }
                            }
                        }
                    }
                }
                else if (NetworkUtils.isIPv6Address(ipAddr)) {
                    // The key is the normalized host address followed by the '/prefix' part of the
                    // original text, so a '/64' suffix in the input ends up as '/64' after the
                    // normalized address.
                    Inet6Address netAddr = NetworkUtils.getInet6Address(ipAddr);
                    String netAddrStr = netAddr.getHostAddress();

                    int slash = ipAddr.indexOf('/');
                    if (-1 != slash) {
                        netAddrStr = netAddrStr + ipAddr.substring(slash);
                    }

                    // The IPMP and device lookups mirror the IPv4 branch, without InfiniBand
                    // tracking.
                    if (isIpmpGroupMaster(name, ifc, ipmpMap)) {
                        /* ipmp parent is not present in data link map - need to handle mapping for group name */
                        List<NetworkDataLinkTgtComp> dlList = new ArrayList<NetworkDataLinkTgtComp>();

                        List<NetworkInterfaceTgtComp> mems = ipmpMap.get(ifc.getIPMPGroup());
                        for (NetworkInterfaceTgtComp mem : mems) {
                            String memName = mem.getInterfaceName();

                            /* compensate for virtual IP interface */
                            colon = memName.indexOf(':');
                            if (-1 != colon) {
                                memName = memName.substring(0, colon);
                            }

                            NetworkDataLinkTgtComp dlInfo = dlMap.get(memName);

                            if (null != dlInfo) {
                                dlList.add(dlInfo);
                            }
                            else {
                                List<NetworkDataLinkTgtComp> dlist = devMap.get(memName);
                                if (null != dlist) {
                                    for (NetworkDataLinkTgtComp dl : dlist) {
                                        dlList.add(dl);
                                    }
                                }
                            }
                        }

                        if (!dlList.isEmpty()) {
                            i6DlIfcMap.put(new DlIfc(dlList, ifc), netAddrStr);
                        }
                    }
                    else {
                        NetworkDataLinkTgtComp dlInfo = dlMap.get(name);

                        if (null != dlInfo) {
                            i6DlIfcMap.put(new DlIfc(dlInfo, ifc), netAddrStr);
                        }
                        else {
                            List<NetworkDataLinkTgtComp> dlist = devMap.get(name);

                            if (null != dlist) {
                                for (NetworkDataLinkTgtComp dl : dlist) {
                                    i6DlIfcMap.put(new DlIfc(dl, ifc), netAddrStr);
                                }
                            }
                        }
                    }
                }
            }
        }

        return retVal;
    }
  
    /**
     * Adds pairs for the addresses of the separate IPv6 address metric, grouped by interface name.
     * Each valid global, non-IPv4-compatible address gets a new interface object built from the
     * address row, borrowing the IPMP flag, zone, state and group from the first IPv4 row of the
     * same name when one exists. That object is paired with data links as in the IPv4 case and put
     * in i6DlIfcMap with its 'address/prefix' key.
     */
    private void preProcessIpv6Interfaces (Map<String, List<NetworkInterfaceTgtComp>> ifcMap,
                                           Map<String, List<NetworkInterfaceTgtComp>> ipmpMap,
                                           Map<String, NetworkDataLinkTgtComp>        dlMap,
                                           Map<String, List<NetworkDataLinkTgtComp>>  devMap,
                                           Map<DlIfc, String>                         i6DlIfcMap)
      throws InvalidEntityException, Exception
  {
      Map<String, List<NetworkInterfaceIPv6AddrsConfig>> i6Map = getNetworkIPv6Interfaces();
      
      for (Map.Entry<String, List<NetworkInterfaceIPv6AddrsConfig>> e : i6Map.entrySet())
    {
        String                                        name    = e.getKey();
          List<NetworkInterfaceIPv6AddrsConfig> i6List = e.getValue();
          for (NetworkInterfaceIPv6AddrsConfig i6 : i6List)
        {
            String i6Name = i6.getInterfaceName();
              String ipAddr = i6.getIPv6Address();
              // Link-local and other non-global addresses are skipped, as are IPv4-compatible
              // ones.
              if (!NetworkUtils.isValidGlobalIPv6Address(ipAddr)) continue;
              Inet6Address netAddr = NetworkUtils.getInet6Address(ipAddr);        
              if (netAddr.isIPv4CompatibleAddress()) continue;
              String netAddrStr = netAddr.getHostAddress();
              int    slash      = ipAddr.indexOf('/');
              if (-1 != slash) netAddrStr = netAddrStr + ipAddr.substring(slash);
            //See if we have this interface name
            //in available ipv4 interfaces
              List<NetworkInterfaceTgtComp> netIfcs = ifcMap.get(i6Name);
              // These stay null when the name has no IPv4 rows, so the new interface then has no
              // IPMP group and cannot be a group master by group membership.
              Number isIPMP = null;
              String zoneName = null;
              String state = null;
              String ipmpGroup = null;
              if (null != netIfcs)
              {
                  NetworkInterfaceTgtComp nitc = netIfcs.iterator().next();
                  isIPMP = nitc.getIsIPMPLink();
               zoneName = nitc.getZoneName();
               state = nitc.getState();
               ipmpGroup = nitc.getIPMPGroup();
            }          
              String flags = i6.getFlags();
              // Flag text is searched for substrings, so a flag text 'UP,DHCP' gives isDHCP 1 and
              // isFailover 0; null flags give 0 for all four.
              Number isDHCP = (null != flags && flags.indexOf("DHCP") != -1 ? Integer.valueOf(1) : Integer.valueOf(0));
              Number isFailover = (null != flags && flags.indexOf("FAILOVER") != -1 ? Integer.valueOf(1) : Integer.valueOf(0));
              Number isStandby = (null != flags && flags.indexOf("STANDBY") != -1 ? Integer.valueOf(1) : Integer.valueOf(0));
              Number isDeprecated = (null != flags && flags.indexOf("DEPRECATED") != -1 ? Integer.valueOf(1) : Integer.valueOf(0));

              /*
               * The part of the name before a ':' logical interface suffix
               * is used as the underlying interface name.
               */
               String logIfc = null;
               // The part before ':' is passed as the interface's 'over' value; the data-link
               // lookups below use the full name.
               int colon = name.indexOf(':');                   
               if (-1 != colon)
               {                                              
              logIfc = name.substring(0, colon);
            }
              
               // The subnet mask is null and the persist-across-reboot value is fixed at 1; the
               // full name doubles as the logical interface id.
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
              List<NetworkInterfaceTgtComp> mems = ipmpMap.get(ifc.getIPMPGroup());
              
              if (null != mems)           
                  {
                  List<NetworkDataLinkTgtComp> dlList = new ArrayList<NetworkDataLinkTgtComp>();
                  for (NetworkInterfaceTgtComp mem : mems)
                  {
                      String memName = mem.getInterfaceName(); 
                      colon = memName.indexOf(':');                   
                      if (-1 != colon)
                      {                                              
                          memName = memName.substring(0, colon);
                      }
                      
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
                      for (NetworkDataLinkTgtComp dl : dlist) i6DlIfcMap.put(new DlIfc(dl, ifc), netAddrStr);
                      
                  }
              }
          }
        }
    }
}
  

  
  /**
   * Returns the targets whose interfaces are deployed on the given network
   * 
   * @param netMe the network entity
   */
  private Collection<ManageableEntity> getTargetsForInterfacesConnectedToNetwork (ManageableEntity netMe)
  {      
      // Source entities of 'deployed_on' associations into the network, collapsed to their parent
      // targets by buildTargetManageableEntities.
      final String   relName  = "deployed_on";      

      return getSourceAssociates(netMe, relName);
  }
  /**
   * Returns one top-level entity per distinct parent of the association sources.
   */
  public Collection<ManageableEntity> getSourceAssociates (ManageableEntity destMe, String assocName)
  {
      List<TargetComponentInfo> tcl = NetworkDBHelper.getSourceAssociates(ctx.getConnection(), destMe, assocName);

      return buildTargetManageableEntities(tcl);
  }
  
  /**
   * Returns the source components themselves, as children of their parents when known,
   * deduplicated by a parent-type$name@type$name key.
   */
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
      // Only a network removes itself; for any other entity its memberships are detached, and no
      // network is removed.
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
  
  /**
   * Access testing is enabled, so a communication failure returns null instead of throwing.
   */
  public static String performArpCheck (ManageableEntity me, String ipAddr, TargetModelClient tmc)
      throws Exception
  {
      return performArpCheck(me, ipAddr, tmc, true);
  }
  
  /**
   * Returns the physical address found for ipAddr by the ArpCheck metric,
   * or null if there is none or the target can't be reached.
   */
  public static String performArpCheck (ManageableEntity me, String ipAddr, TargetModelClient tmc, boolean testAccess)
      throws Exception
  {
      // Runs the ArpCheck metric with IP_ADDR set and a timeout value of 60. Exactly one row is
      // expected, and an empty first column means no address. A not-ready target gives null, and a
      // communication error gives null only when testAccess is set; otherwise it propagates.
      if (null != me && null != ipAddr)
      {
          TMMetricInput mi = new TMMetricInput();
          mi.setUserProperty("IP_ADDR", ipAddr);
          try
          {
              TMCollectionResult tmResult = tmc.refreshMetric(me, "ArpCheck", mi, 60, testAccess);
              
              if (tmResult == null)
              {
                  throw new NoResultException("No result obtained for arpCheck of " + ipAddr);
              }
              // A missing or multi-row result throws the JPA NoResult or NonUniqueResult
              // exception, which callers such as interfaceMatchesNetwork catch and log.
              if (tmResult.getRowSize() != 1)
              {
                  throw new NonUniqueResultException("Expected only one address for arpCheck of " + ipAddr);
              }
              CollectionRow row = tmResult.getRow(0);
              String physAddr = row.getCollectionValueIdx(0).collectionStringValue();
              if ("".equals(physAddr)) physAddr = null;
              return physAddr;
          }
          catch (TargetNotReadyException e)
          {
              return null;
          }
          catch (TMCommException e)
          {
              // Without access testing the communication error reaches the caller, which lets the
              // ARP probes in interfaceMatchesNetwork move on to the next member.
              if (testAccess) return null;
              throw e;
          }
      }
      return null;
  }
  
  /**
   * Runs NetworkArpCache live on the entity and tags each row with that entity's type, name and
   * guid. A row whose columns cannot be read is logged and dropped, a not-ready target yields an
   * empty list, and a null result throws NoResultException.
   */
  public List<ArpCacheInfo> refreshArpCache (ManageableEntity me)
      throws Exception
  {
      if (null == me) return Collections.emptyList();

      try
      {
          TMCollectionResult tmResult = refreshMetric(me, "NetworkArpCache", 90);
          
          if (tmResult == null)
          {
              throw new NoResultException("No result obtained for arp cache refresh");
          }
          String tgtName = me.getName();
          String tgtType = me.getType();
          String tgtGuid = me.getEntityGuid();
          List<ArpCacheInfo> acList = new ArrayList<ArpCacheInfo>();
          // Rows are read in agent order; duplicates are kept.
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

  /**
   * Runs NetworkDataLinkTgtComp live and maps each row column by column into a data-link object;
   * numeric columns go through NetworkUtils.parseIntValue. Unreadable rows are logged and skipped,
   * and a not-ready target gives an empty list.
   */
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
                  // The numeric columns MTU, PersistAcrossReboot, IsGLDv3Compliant, IsAggrMaster
                  // and Speed are parsed the same way.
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
  
  /**
   * Runs NetworkInterfaceTgtComp live with a timeout value of 120 and builds interface rows in the
   * same column order as the metric class constructor; flag-like columns are parsed as integers.
   */
  public List<NetworkInterfaceTgtComp> refreshNetworkInterfaces (ManageableEntity me)
      throws Exception
  {
      if (null == me) return Collections.emptyList();

      try
      {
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
  
  /**
   * Runs NetworkInterfaceIPv6AddrsConfig live and returns one row per interface address with its
   * flags and scope; a not-ready target gives an empty list.
   */
  public List<NetworkInterfaceIPv6AddrsConfig> refreshNetworkIPv6Config (ManageableEntity me)
      throws Exception
  {
      if (null == me) return Collections.emptyList();
      try
      {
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

  /**
   * Runs FabricInfoConfig live and returns one fabric per row with its name, description, type and
   * topology; unreadable rows are skipped.
   */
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

  /**
   * Refreshes fabric links from the host itself or, for other types, from the entity that best
   * implements the fabric info collection. No implementer gives an empty list, while a lookup
   * error leaves implMe as the entity itself and refreshes there.
   */
  public List<FabricLinkConfig> refreshFabricLinkConfig(ManageableEntity me) throws Exception {
    if (null == me) {
      return Collections.emptyList();
    }
    String tgtName = me.getName();
    String tgtType = me.getType();
    ManageableEntity implMe = me;
    try {
      // Non-host targets resolve the collection implementer first, and the metric is refreshed on
      // it; the resolved name and type are unused.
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
      // Each row becomes a link with both end types, element ids, port numbers and addresses;
      // getFabricPortAddrs later reads only the end types and addresses.
      TMCollectionResult tmResult = refreshMetric(implMe, "FabricLinkConfig", 120);
      if (tmResult == null) {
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
   * Loads the remote client implementation once per JVM under the class monitor, then asks the
   * default factory for a client bound to the given target.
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

  /**
   * Networks stored under the interface's network CIDR text.
   */
  private List<NetworkConfig> getNetworksMatchingCIDR (CIDR cidr) throws Exception {
    return NetworkDBHelper.getMatchingNetworkConfigs (ctx.getConnection(), cidr.getNetworkCidr());
  }

  /**
   * Networks stored under the IPv6 'address/prefix' key built in the preprocessing steps.
   */
  private List<NetworkConfig> getNetworksMatchingInet6(String i6NetAddr) throws SQLException,
          Exception {
    return NetworkDBHelper.getMatchingNetworkConfigs(ctx.getConnection(), i6NetAddr);
  }

  /**
   * Proposes a new IPv4 network for a pair: the network CIDR as its address and the VLAN id and
   * PKey of the pair's first data link. Returns null for an interface without address and, when
   * not grouping by CIDR only, when the ARP cache is missing or empty.
   */
  private NetworkConfig createIPv4NetworkConfig(String netCidr, DlIfc dlIfc, boolean groupByCIDROnly)
  throws SQLException {
    NetworkConfig net;
    String ipAddr = dlIfc.ifc.getIPAddress();
    if ( null == ipAddr ) {
      return null;
    }

    // Loads the ARP cache only in the non-grouped mode; grouping by CIDR alone needs no neighbor
    // data.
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
   * Proposes a new IPv6 network keyed by the given 'address/prefix' text, with the VLAN id and
   * PKey of the pair's first data link; null only when the interface has no address.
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
    // The association is saved on the context's connection; it is not committed here.
    Connection conn = ctx.getConnection();
    try {
      AssocInstance association = new AssocInstance();
      association.setAssocType(assocType);
      association.setSource(srcEnt);
      association.setDestination(dstEnt);    
      AssociationManager mgr = AssociationManager.instance();
      mgr.saveAssocInstance(conn, association, false);
    } catch (SQLException e) {
      // A failure is swallowed when the association already exists or the error, or its cause, is
      // a constraint violation, so a duplicate insert counts as success; other SQL errors are
      // logged and rethrown.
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

  /**
   * Decides whether a pair belongs to a candidate network and returns a network entity, or null.
   * IPv6 compares network values of prefix and address. IPv4 tries in order: a stored membership
   * for the IP and a link address; an existing deployed_on association; ARP probes from this
   * entity against the network's members; then, per host-like target on the network, host/server
   * identity, its ARP table, InfiniBand membership or fabric matches, the local cache and a live
   * ArpCheck; finally reverse probes from this entity.
   */
  private ManageableEntity interfaceMatchesNetwork(NetworkConfig net, DlIfc dlIfc,
      Collection<ArpCacheInfo> arpCache) throws Exception {
    String   ipAddr = dlIfc.ifc.getIPAddress();
    String  ipMask = dlIfc.ifc.getSubnetMask();
    String   ipv6Addr = null;
    String   ipv4Addr = null;

    // For IPv6 the network's stored IPv6 text and the interface's 'address/prefix' must reduce to
    // the same network value in isIPv6AddressContained.
    if (NetworkUtils.isIPv6Address(ipAddr)) {
      String netAddr = net.getIpv6Address();
      if (null == netAddr) {
        return null;
      }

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
      // ipv4Addr serves below only as a non-null marker for the association test.
      ipv4Addr = cidr.getNetworkCidr();

      String netAddr = net.getIpv4Address();
      if (null == netAddr) {
        return null;
      }

      boolean ibGuidSpecialHandling = false;
      Collection<String> dlPhysAddrs = new LinkedHashSet<>();
      for(NetworkDataLinkTgtComp dl: dlIfc.dlCol) {
        String physAddr = dl.getPhysicalAddress();
        if (null != physAddr) {
          dlPhysAddrs.add(physAddr);

          // check to see if there's a match in NETWORK_PHYS_ADDR_MEMBERSHIP table first.
          List<NetworkPhysAddrMembershipExtended> mems = NetworkDBHelper.getMatchingNetworkConnections(
              this, ipAddr, physAddr);
          // The first membership whose network still resolves to an entity is returned, even when
          // it is not the candidate network passed in.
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
      // Builds the interface component entity under this entity to read its deployed_on
      // associations; the guid comes from ifcTCMap when the component is known.
      ManageableEntity ifcMe = new ManageableEntity(me.getType(), me.getName(),
              "oracle_si_network_interface", ifcName);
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

            // Any associated network with an IPv4 address is accepted for an IPv4 interface,
            // whether or not it is the candidate.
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
      // For InfiniBand links the network's members are loaded first; that non-null list also skips
      // the ARP probe from this entity just below.
      if (ibGuidSpecialHandling) {
        addrMembers = new ArrayList<>(getNetworkAddrMembers(net.guid));
      }
      String currMeType = me.getType();
      // Only these entity types can run ArpCheck; the same list, checked below, decides which
      // deployed targets are examined.
      final boolean currentCanArp =
          ("oracle_si_host_remote".equals(currMeType) || ("host".equals(currMeType))
          || "oracle_si_server_map".equals(currMeType) || "oracle_si_netswitch".equals(currMeType)
          || ("oracle_si_zfssa_storage_server".equals(currMeType)));
      ManageableEntity currentBestImpl = null;
      if (null == addrMembers && currentCanArp) {
        currentBestImpl = me;
        // A non-host entity probes through its best ArpCheck implementer without a reachability
        // check; a host probes itself only when reachable.
        if (!"host".equals(currMeType)) {
          currentBestImpl = tmc.getCollectionBestImplementer(me, "ArpCheck");
        }

        if ((!"host".equals(currMeType)) || (tmc.isTargetManageableEntityReachable(currentBestImpl))) {
          addrMembers = new ArrayList<>(getNetworkAddrMembers(net.guid));
          // Each stored member's IP is probed, and a physical address equal to the stored one
          // confirms the candidate network; probe errors move on to the next member.
          for (NetworkPhysAddrMembership npam: addrMembers) {
            try {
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

      Collection<ManageableEntity> tgtsToRetest = null;
      // The candidate's CIDR, used to filter ARP entries and, in the reverse probes, to select the
      // other targets' interfaces in this network.
      CIDR netCidr = new CIDR(net.getIpv4Address());
      for (ManageableEntity t: tgts) {
        String type = t.getType();
        if ("oracle_si_host_remote".equals(type) || ("host".equals(type)) ||
            "oracle_si_server_map".equals(type) || "oracle_si_netswitch".equals(type)
            || ("oracle_si_zfssa_storage_server".equals(type))) {
          // When the target and this entity are a host and the server map it is deployed on, the
          // candidate is accepted without probing.
          if (("oracle_si_host_remote".equals(type) || ("host".equals(type)) ||
              "oracle_si_server_map".equals(type) || "oracle_si_zfssa_storage_server".equals(type))
              && hostDeployedOnServer(t, me)) {
            return netMe;
          }

          ManageableEntity bestImpl = null;
          // A failing implementer lookup leaves bestImpl null, for which matchArpCacheInfo returns
          // false.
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
            // Accepts when a link address is already a member of the network, or when the DB
            // helper finds a network sharing a fabric between a link address and a member's
            // address; that network may differ from the candidate.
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

          // Otherwise, in a block run once, this interface's IP is probed from the target or its
          // ArpCheck implementer, and an answer equal to a link's physical address, ignoring case,
          // confirms the network; errors are logged at FINE.
          if (arpCacheContainsIfc(net, t, arpCache)) {
            return netMe;
          } else do {
            try {
              ManageableEntity implMe = t;
              if (!"host".equals(type)) {
                implMe = tmc.getCollectionBestImplementer(t, "ArpCheck");
              }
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

          // Targets not confirmed are kept for the reverse check when this entity can run ArpCheck
          // itself.
          if (currentCanArp) {
            // will retest these again
            if (null == tgtsToRetest) {
              tgtsToRetest = new LinkedHashSet<>();
            }

            tgtsToRetest.add(t);
          }
        }
      }

      // Reverse check: each kept target's interfaces are loaded and paired, and every pair whose
      // CIDR equals the network's is probed from this entity; a returned physical address equal to
      // one of the target's link addresses confirms.
      if (currentCanArp && (null != tgtsToRetest)) {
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
            DlIfcStructInfo dlIfcInfo = preProcessIpv4Interfaces(tIfcMap, tIpmpMap, tDlMap, tDevMap);
            Map<DlIfc, CIDR> dlIfcMap = dlIfcInfo.dlIfcMap;

            for(Map.Entry<DlIfc, CIDR> e: dlIfcMap.entrySet()) {
              DlIfc tDlIfc = e.getKey();
              String tIpAddr = tDlIfc.ifc.getIPAddress();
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

      return null;
    } else {
      // An interface without address matches nothing.
      return null;
    }
  }

    /** Looks for the manageable entity of a network.
     * 
     * @param netGuid network guid
     * @return network manageable entity
     * @throws SQLException
     */
    public ManageableEntity getNetworkManageableEntity(String netGuid) throws SQLException {
        if (null == netGuid) {
            return null;
        }
        return NetworkDBHelper.getNetworkManageableEntity(this.ctx, netGuid);
    }

    /** Looks for the manageable entity of a fabric.
     * 
     * @param fabGuid fabric guid
     * @return fabric manageable entity
     * @throws SQLException
     */
    public ManageableEntity getFabricManageableEntity(String fabGuid) throws SQLException {
        if (null == fabGuid) {
            return null;
        }
        return FabricDBHelper.getFabricManageableEntity(this.ctx, fabGuid);
    }

    private ManageableEntity getNetworkManageableEntity(NetworkConfig net) {
        String netAddr = net.getIpv4Address();
        if (null == netAddr) {
            netAddr = net.getIpv6Address();
        }
        if (null == netAddr) {
            return null;
        }
        ManageableEntity me = null;
        try {
            me = NetworkDBHelper.getNetworkManageableEntity(this.ctx, net.guid);
        } catch (SQLException e) {
            me = new ManageableEntity("oracle_si_network", "Subnet-" + netAddr);
            me.setEntityGuid(net.guid);
        }
        if (null == me) {
            me = new ManageableEntity("oracle_si_network", "Subnet-" + netAddr);
            me.setEntityGuid(net.guid);
        }
        return me;
    }

    /** Looks for an ip address, physical address pair in the arpcache of the entity.
     * 
     * @param cidr network range to match against the global arp cache, may be null
     * @param m manageable entity
     * @param ipAddr ip address
     * @param dlCol data links whose physical addresses are matched
     * @return true if the pair is found, else false
     * @throws InvalidEntityException
     */
    protected boolean matchArpCacheInfo(CIDR cidr, ManageableEntity m, String ipAddr, Collection<NetworkDataLinkTgtComp> dlCol)
            throws InvalidEntityException {
        // Physical addresses of all the pair's data links, any of which may match an ARP entry.
        Set<String> addrs = new LinkedHashSet<String>();
        for (NetworkDataLinkTgtComp dl : dlCol) {
            addrs.add(dl.getPhysicalAddress());
        }

        Map<String, String> ac = new HashMap<String, String>();
        Collection<ArpCacheInfo> acCol = Collections.emptyList();

        try {
            acCol = refreshArpCache(m);
        } catch (Exception e) {
            this.ctx.getLogger().log(Level.INFO, "Failed to refresh arp cache for " + TargetUtils.toString(m));
        }
        // Direct hit: the entity's ARP table maps this exact IP to one of the link addresses.
        // Along the way, entries whose IP lies in cidr are kept by IP for the second test.
        for (ArpCacheInfo c : acCol) {
            if (ipAddr.equals(c.ipAddr) && addrs.contains(c.physAddr)) {
                return true;
            }
            if (null != cidr && cidr.contains(c.ipAddr)) {
                ac.put(c.ipAddr, c.physAddr);
            }
        }

        // Second test: some entry of this helper's own ARP cache has the same IP and physical
        // address as one of the other entity's in-network entries, i.e. both caches agree on a
        // neighbor in this network.
        if (null != cidr) {
            populateArpCacheLazily();
            Collection<ArpCacheInfo> matchAc = new LinkedHashSet<ArpCacheInfo>();
            for (ArpCacheInfo c : this.arpCache) {
                String physAddr = ac.get(c.ipAddr);
                if (c.physAddr.equals(physAddr)) {
                    matchAc.add(c);
                }
            }
            if (matchAc.size() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Opens a snapshot: sends seven pairs (target guid, collection name, formatted timestamp, null
     * EMD_URL, version, metadata version, full collection type) to the preload callback and
     * returns its output pairs with names trimmed and upper-cased. extractSnapshotGuid expects the
     * first of them to be ECM_SNAPSHOT_ID.
     */
    public String[][] collectionPreLoad(String targetGuid, String collectionName, Date collectionDate) throws Exception {
        Connection conn = this.ctx.getConnection();
        OracleCallableStatement cStmt = null;

        String[][] nvPairArrayPreLoadOut = null;

        try {
            ArrayDescriptor nvArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);

            // Sized for exactly the seven pairs written below; adding a pair means growing this
            // array.
            String[][] nvPairArray = new String[7][2];
            int j = 0;

            nvPairArray[j][0] = "TARGET_GUID";
            nvPairArray[j++][1] = targetGuid;

            nvPairArray[j][0] = "COLLECTION_NAME";
            nvPairArray[j++][1] = collectionName;

            nvPairArray[j][0] = "COLLECTION_TIMESTAMP";
            nvPairArray[j++][1] = SNAPSHOT_DATE_FORMAT.format(collectionDate);

            nvPairArray[j][0] = "EMD_URL";
            nvPairArray[j++][1] = null;

            nvPairArray[j][0] = "VERSION";
            nvPairArray[j++][1] = "13.01";

            nvPairArray[j][0] = "CONFIG_METADATA_VERSION";
            nvPairArray[j++][1] = "1";

            nvPairArray[j][0] = "DATA_COLLECTION_TYPE";
            nvPairArray[j++][1] = "FULL_COLLECTION";

            ARRAY nvArrayObj = new ARRAY(nvArrayDesc, conn, nvPairArray);

            // call the procedure
            cStmt = (OracleCallableStatement) conn.prepareCall("BEGIN ECM_REPOSCOLL.PRELOAD_CALLBACK(?, ?); END;");
            cStmt.setARRAY(1, nvArrayObj);
            // The output parameter uses the same array type; each returned element is a STRUCT
            // with the name in attribute 0 and the value in attribute 1.
            cStmt.registerOutParameter(2, 2003, "SMP_EMD_NVPAIR_ARRAY");
            // Execute and fetch the returned array
            cStmt.execute();

            ARRAY nvArrayObjOut = cStmt.getARRAY(2);

            // The output array is copied out before the statement is closed in the finally block.
            Datum[] structArray = nvArrayObjOut.getOracleArray();
            nvPairArrayPreLoadOut = new String[structArray.length][];
            for (j = 0; j < nvPairArrayPreLoadOut.length; ++j) {
                nvPairArrayPreLoadOut[j] = new String[2];

                Object[] objArray = (((STRUCT) structArray[j]).getAttributes());
                //Returned list of name value pairs

                nvPairArrayPreLoadOut[j][0] = ((String) objArray[0]).trim().toUpperCase(); // arry[0] stores name
                nvPairArrayPreLoadOut[j][1] = (String) objArray[1]; // arry[1] stores value
            }
        } catch (SQLException e) {
            throw e;
        } finally {
            // close the statement
            if (cStmt != null) {
                try {
                    cStmt.close();
                } catch (Exception e) {
                    this.ctx.getLogger().log(Level.FINEST, "exception while closing statement.", e);
                }
            }
        }
        return nvPairArrayPreLoadOut;
    }

    /**
     * Closes the snapshot opened by collectionPreLoad: sends the same seven pairs plus
     * ECM_TABLE_NAME0, ECM_TABLE_NAME1 and so on for each table written, together with the
     * unchanged preload output, then commits. The JPA cache is cleared afterwards whether or not
     * the call succeeded.
     */
    public void collectionPostLoad(String targetGuid, String collectionName, Date collectionDate, List<String> tableNames,
            String[][] nvPairArrayPreLoadOut) throws Exception {
        Connection conn = this.ctx.getConnection();
        HashMap<String, String> supData = new HashMap<String, String>();
        supData.put("DATA_COLLECTION_TYPE", "FULL_COLLECTION");

        OracleCallableStatement cStmt = null;
        int k;

        try {
            ArrayDescriptor nvArrayDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);

            String[][] nvPairArray = new String[7 + supData.size() + tableNames.size()][2];
            int j = 0;

            nvPairArray[j][0] = "TARGET_GUID";
            nvPairArray[j++][1] = targetGuid;

            nvPairArray[j][0] = "COLLECTION_NAME";
            nvPairArray[j++][1] = collectionName;

            nvPairArray[j][0] = "COLLECTION_TIMESTAMP";
            nvPairArray[j++][1] = SNAPSHOT_DATE_FORMAT.format(collectionDate);

            nvPairArray[j][0] = "EMD_URL";
            nvPairArray[j++][1] = null;

            nvPairArray[j][0] = "VERSION";
            nvPairArray[j++][1] = "13.01";

            nvPairArray[j][0] = "CONFIG_METADATA_VERSION";
            nvPairArray[j++][1] = "1";

            nvPairArray[j][0] = "DATA_COLLECTION_TYPE";
            nvPairArray[j++][1] = "FULL_COLLECTION";

            // Table names are numbered from 0 in list order, e.g. two tables give ECM_TABLE_NAME0
            // and ECM_TABLE_NAME1.
            for (k = 0; k < tableNames.size(); k++) {
                nvPairArray[j][0] = "ECM_TABLE_NAME" + k;
                nvPairArray[j++][1] = tableNames.get(k);
            }

            ARRAY nvArrayObj = new ARRAY(nvArrayDesc, conn, nvPairArray);

            //Now pass preLoadOut as input to post load call
            ARRAY nvArrayObjPreLoadOut = new ARRAY(nvArrayDesc, conn, nvPairArrayPreLoadOut);

            // call the procedure
            cStmt = (OracleCallableStatement) conn.prepareCall("BEGIN ECM_REPOSCOLL.POSTLOAD_CALLBACK(?, ?); END;");
            cStmt.setARRAY(1, nvArrayObj);
            cStmt.setARRAY(2, nvArrayObjPreLoadOut);
            cStmt.execute();
            // Closed and nulled before the commit, so the finally block does not close it a second
            // time.
            cStmt.close();
            cStmt = null;
            // Commits only on success; a failure rethrows without committing.
            conn.commit();

        } catch (SQLException e) {
            throw e;
        } finally {
            // close the statement
            if (cStmt != null) {
                try {
                    cStmt.close();
                } catch (Exception e) {
                    this.ctx.getLogger().log(Level.FINEST, "exception while closing statement.", e);
                }
            }

            // drop cached JPA entities
            this.ctx.getTargetModelClient().getJpaEntityManager().clear();
        }
    }

    /**
     * Requires the preload output to start with the ECM_SNAPSHOT_ID pair and returns its value;
     * anything else is reported as a failed snapshot with IllegalStateException.
     */
    protected static String extractSnapshotGuid(String[][] preloadOut) {
        if (preloadOut == null || preloadOut.length <= 0 || !"ECM_SNAPSHOT_ID".equals(preloadOut[0][0])) {
            throw new IllegalStateException("Unable to create snapshot for unknown reason.");
        }

        return preloadOut[0][1];
    }

    /**
     * Guids for all networks are resolved first, creating the new targets, so every config has a
     * guid before its memberships are written.
     */
    private void processNetworksAndAsset(Map<DlIfc, NetworkConfig> createdNets, Map<DlIfc, NetworkConfig> existingNets,
            Collection<DlIfc> deferredIfcs) throws Exception {
        //first map all the network configs to a target guid
        Map<NetworkConfig, String> ncToUUID = getNetworkTargetsGUIDMap(createdNets.values(), existingNets.values());

        // then process the networks
        processNetworksAndAsset(ncToUUID, createdNets, existingNets, deferredIfcs);
    }

    /**
     * Created networks are handled before existing ones, then the deferrals are recorded; both
     * passes use this entity's interface component map for the associations.
     */
    private void processNetworksAndAsset(Map<NetworkConfig, String> ncToUUID, Map<DlIfc, NetworkConfig> createdNets,
            Map<DlIfc, NetworkConfig> existingNets, Collection<DlIfc> deferredIfcs) throws Exception {

        //now connect the correct network addresses
        handleNetworks(ncToUUID, createdNets, true, this.ifcTCMap);

        handleNetworks(ncToUUID, existingNets, false, this.ifcTCMap);

        handleDeferrals(deferredIfcs);
    }

    /**
     * Inverts the pair-to-network map so each network is persisted once with all its pairs;
     * grouping relies on NetworkConfig equality, and pairs keep their insertion order.
     */
    private Map<NetworkConfig, Collection<DlIfc>> generateNetworkConfigIfcMap(Map<DlIfc, NetworkConfig> ifcNetMap) {
        Map<NetworkConfig, Collection<DlIfc>> revMap = new LinkedHashMap<NetworkConfig, Collection<DlIfc>>();
        for (Map.Entry<DlIfc, NetworkConfig> ent : ifcNetMap.entrySet()) {
            NetworkConfig nc = ent.getValue();
            DlIfc ifc = ent.getKey();
            Collection<DlIfc> ifcCol = revMap.get(nc);
            if (null == ifcCol) {
                ifcCol = new LinkedHashSet<DlIfc>();
                revMap.put(nc, ifcCol);
            }
            ifcCol.add(ifc);
        }
        return revMap;
    }

    /**
     * Persists one batch of networks with their member addresses. Per network it takes a database
     * lock, merges the stored members, the ARP entries inside the network and this entity's
     * addresses, drops a deferred CIDR the network covers, and writes one snapshot. For new
     * networks it first rechecks whether a matching network now exists and switches to it.
     * Afterwards an emptied deferral clears the property and tags COMPLETED, and a changed one is
     * written back.
     */
    private void handleNetworks(Map<NetworkConfig, String> ncToUUID, Map<DlIfc, NetworkConfig> ifcNetMap, boolean createNets,
            Map<String, TargetComponentInfo> ifcEntInfoMap) throws Exception {
        Set<NetworkConfig> processedNetworks = new HashSet<NetworkConfig>();
        Map<NetworkConfig, Collection<DlIfc>> revMap = generateNetworkConfigIfcMap(ifcNetMap);
        DeferredInfo di = null;
        DeferredInfo origDi = null;
        // Only the first deferral record is used; origDi keeps a copy so a change can be detected
        // after the loop.
        Collection<DeferredInfo> defCol = NetworkDBHelper.getDeferredInfos(this.ctx, this.me);
        if (!defCol.isEmpty()) {
            di = defCol.iterator().next();
            if (di.cidrSet.isEmpty()) {
                di = null;
            }
            origDi = (null == di) ? null : new DeferredInfo(di.cidrSet);
        }

        Map<NetworkConfig, Collection<ArpCacheInfo>> netCacheMap = getArpCacheForNetworks(ncToUUID.keySet());
        for (Map.Entry<NetworkConfig, Collection<DlIfc>> ent : revMap.entrySet()) {
            NetworkConfig c = ent.getKey();
            // A network whose target could not be created or resolved has no guid and is skipped
            // with a warning.
            String netGuid = ncToUUID.get(c);
            if (netGuid == null) {
                //we have to skip that network
                this.ctx.getLogger().log(Level.WARNING, "No network GUID for " + c);
                continue;
            }

            Collection<DlIfc> dlIfcCol = ent.getValue();
            String lock = null;
            String lockId = null;
            EntityLock networkLock;
            boolean netExists = false;
            if (createNets) {
                String netAddr = c.getIpv4Address();
                if (null == netAddr) {
                    netAddr = c.getIpv6Address();
                }
                lockId = "NETWORK-" + netAddr;
                networkLock = getNetworkLock(lockId);
                // double check if the network has been created
                lock = obtainLock("NETWORK", lockId, 60000L);

                for (DlIfc dlIfc : dlIfcCol) {
                    NetworkInterfaceTgtComp ifc = dlIfc.ifc;
                    String ipv4Addr = null;
                    String ipv6Addr = null;
                    // The interface's address is put in the family of the network being created,
                    // for the recheck below.
                    if (null == c.getIpv6Address()) {
                        ipv4Addr = ifc.getIPAddress();
                    } else {
                        ipv6Addr = ifc.getIPAddress();
                    }
                    Collection<NetworkDataLinkTgtComp> dlCol = dlIfc.dlCol;
                    for (NetworkDataLinkTgtComp dl : dlCol) {
                        String physAddr = dl.getPhysicalAddress();
                        if (null != physAddr) {
                            List<NetworkConfig> matchCfgs = NetworkDBHelper.getMatchingNetworkConfigs(this.ctx.getConnection(),
                                    ipv4Addr, ipv6Addr, physAddr);
                            // A stored config matching address and link replaces the new one: the
                            // address lock is swapped for one on the existing guid, and netExists
                            // stops the config from being rewritten.
                            if (null != matchCfgs && !matchCfgs.isEmpty()) {
                                netExists = true;
                                c = matchCfgs.get(0);
                                netGuid = c.guid;

                                releaseLock(lock);

                                networkLock = getNetworkLock(netGuid);
                                lock = obtainLock("NETWORK", netGuid, 60000L);

                                break;
                            }
                        }
                    }
                }
            } else {
                networkLock = getNetworkLock(netGuid);
                lock = obtainLock("NETWORK", netGuid, 60000L);
            }

            // ARP entries grouped for this config; a network swapped in by the recheck is a
            // different object and may have no entry here.
            Collection<ArpCacheInfo> netCache = netCacheMap.get(c);
            if (null != lock) {
                try {
                    if (createNets && !processedNetworks.contains(c)) {
                        processedNetworks.add(c);
                    }

                    // figure out the other associations
                    List<NetworkPhysAddrMembership> addrMembers = new ArrayList<NetworkPhysAddrMembership>(
                            getNetworkAddrMembers(netGuid));

                    // process the arpcache
                    addrMembers = addArpCacheToMembers(c, addrMembers, netCache);

                    for (DlIfc dlIfc : ent.getValue()) {
                        // process the interfaces and their associations
                        Collection<NetworkPhysAddrMembership> procAddrs = processNetworkAssetInterfaces(c, dlIfc, ifcEntInfoMap);

                        for (NetworkPhysAddrMembership p : procAddrs) {
                            String ipAddr = p.getIpAddress();
                            String physAddr = p.getPhysicalAddress();

                            int idx = 0;
                            boolean unknownMe = true;
                            NetworkPhysAddrMembership foundAddr = null;
                            Iterator<NetworkPhysAddrMembership> i = addrMembers.iterator();
                            while (i.hasNext()) {
                                NetworkPhysAddrMembership ap = i.next();
                                if (null != ap.getIpAddress() && ap.getIpAddress().equals(ipAddr) && null != ap.getPhysicalAddress()
                                        && ap.getPhysicalAddress().equals(physAddr)) {
                                    unknownMe = null == ap.getEntityType() || null == ap.getEntityName();
                                    foundAddr = ap;
                                    break;
                                }
                                idx++;
                            }
                            if (null != foundAddr) {
                                if (unknownMe) {
                                    addrMembers.set(idx, p);
                                }
                            } else {
                                addrMembers.add(p);
                            }
                        }
                    }

                    // drop the deferred CIDR covered by this network
                    String netAddr = c.getIpv4Address();
                    // A deferred CIDR with the same netmask inside this IPv4 network is resolved
                    // now and removed; at most one is removed per network.
                    if (NetworkUtils.isIPv4Address(netAddr) && null != di && !addrMembers.isEmpty()) {
                        CIDR matchCidr = null;
                        CIDR cidr = new CIDR(netAddr);
                        String netMask = cidr.getNetmaskAddr();
                        for (CIDR diCidr : di.cidrSet) {
                            if (netMask.equals(diCidr.getNetmaskAddr()) && cidr.contains(diCidr)) {
                                matchCidr = diCidr;
                                break;
                            }
                        }

                        if (null != matchCidr) {
                            di.cidrSet.remove(matchCidr);
                        }
                    }

                    // finally persist the data
                    persistFullNetworkInfo(netGuid, netExists ? null : c, lock, addrMembers);
                    releaseLock(lock);
                    lock = null;
                    // The in-JVM network lock is marked COMPLETED and unowned, so getLock can hand
                    // it out again after a minute.
                    long now = System.currentTimeMillis();
                    synchronized (NETWORK_LOCK_MAP) {
                        networkLock.nps = new NetProcessStatus(NetProcessState.COMPLETED, now);
                        networkLock.owner = null;
                        networkLock.time = now;
                    }
                } finally {
                    // Reached with a lock only when an exception skipped the normal release above.
                    if (null != lock) {
                        releaseLock(lock);
                    }
                }
            }
        }

        if (null != di) {
            if (di.cidrSet.isEmpty()) {
                //we are done
                TargetModelClient tmc = this.ctx.getTargetModelClient();
                tmc.removeSiTargetProperty(this.me, "oracle_si.net.deferred.info");
                tagNetworkProcessingCompleted(this.me);
            } else if (origDi != null && !origDi.equals(di)) {
                //update the properties
                setSiTargetPropertyValue(this.me, "oracle_si.net.deferred.info", DeferredInfo.encode(di));
            }
        }
    }

    /**
     * Produces this entity's membership for each data link of the pair (interface IP with the
     * link's physical address) and creates a deployed_on association from the interface component
     * to the network at most once per interface. Association failures that are not constraint
     * violations are logged; either way the interface counts as handled.
     */
    private Collection<NetworkPhysAddrMembership> processNetworkAssetInterfaces(NetworkConfig c, DlIfc dlIfc,
            Map<String, TargetComponentInfo> ifcEntInfoMap) throws Exception {
        if (dlIfc.dlCol.isEmpty()) {
            return Collections.emptyList();
        }

        ManageableEntity netMe = getNetworkManageableEntity(c);
        Set<NetworkInterfaceTgtComp> handledIfcs = new HashSet<NetworkInterfaceTgtComp>();
        Collection<NetworkPhysAddrMembership> retCol = new ArrayList<NetworkPhysAddrMembership>();
        for (NetworkDataLinkTgtComp dl : dlIfc.dlCol) {
            NetworkPhysAddrMembership netAddr = connectNetworkAddress(c, this.me, dlIfc.ifc.getIPAddress(), dl.getPhysicalAddress());
            if (null != netAddr) {
                retCol.add(netAddr);
            }
            String ifcName = dlIfc.ifc.getInterfaceName();
            TargetComponentInfo tci = ifcEntInfoMap.get(ifcName);
            if (null != tci && !handledIfcs.contains(dlIfc.ifc)) {
                // create the appropriate association between the server and the network
                ManageableEntity tcMe = buildManageableEntity(tci);
                try {
                    createAssocInstance("deployed_on", tcMe, netMe);
                    handledIfcs.add(dlIfc.ifc);
                } catch (Exception f) {
                    if (!(f instanceof SQLIntegrityConstraintViolationException)) {
                        Throwable t = f.getCause();
                        if (!(t instanceof SQLIntegrityConstraintViolationException)) {
                            this.ctx.getLogger().log(Level.WARNING,
                                    "failed to associate asset interface " + ifcName + " with network " + c, f);
                            this.ctx.getLogger().log(Level.WARNING, "  ... interface " + ifcName + " with network " + c, t);
                        }
                    }
                    handledIfcs.add(dlIfc.ifc);
                }
            }
        }

        return retCol;
    }

  /**
   * Groups interface rows by IPMP group name; rows without a group are left out, and a row is
   * added once per occurrence.
   */
  private Map<String, List<NetworkInterfaceTgtComp>> buildIPMPMap(Map<String, List<NetworkInterfaceTgtComp>> ifcs)
  {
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

  /**
   * Places each IPv4 pair. Pairs with stored candidates for their CIDR go to ifcNets, the rest to
   * unmatchedIfc. Unmatched pairs get one new config per network CIDR, shared by all pairs in it;
   * pairs for which none can be built are deferred. Matched pairs are assigned the first candidate
   * that resolves to an entity, and fillInIfcs extends that choice to the other matched pairs in
   * the same subnet.
   */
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
        // A lookup failure only logs; the pair lands in neither list and stays unplaced in this
        // run.
        ctx.getLogger().log(Level.WARNING, "failed to obtain the networks matching CIDR " + cidr);
      }
    }

    // With grouping by CIDR only, creation needs no ARP data and matching below takes the first
    // resolvable candidate without probing.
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
        // Deferred only when no config could be built; in the CIDR-only mode that happens for an
        // interface without address.
        if (null == nc)
          deferredIfcs.add(dlIfc);
      }
      if (null != nc)
        createdNets.put(dlIfc, nc);
    }

    for (Map.Entry<DlIfc, List<NetworkConfig>> e : ifcNets.entrySet())
    {
      DlIfc dlIfc = e.getKey();
      // getCIDRForValidInterface returns null for addresses that are not valid global IPv4, which
      // skips the pair.
      CIDR currCidr = getCIDRForValidInterface(dlIfc.ifc);
      if (null == currCidr)
        continue;

      NetworkDataLinkTgtComp dlInfo = dlIfc.dlCol.iterator().next();
      String vlanId = dlInfo.getVLANId();
      // VLAN id and normalized PKey of the first data link, compared with the network's declared
      // values when probing.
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
            fillInIfcs(dlIfc, ifcNets, existingNets, currCidr, me);
            foundNetworkMatch = true;
            break;
          }
        }

        if (!performArp)
          continue;

        populateArpCacheLazily();
        ManageableEntity me = interfaceMatchesNetwork(net, dlIfc, arpCache);
        if (me != null)
        {
          fillInIfcs(dlIfc, ifcNets, existingNets, currCidr, me);
          foundNetworkMatch = true;
          break;
        }
      }
      // No candidate resolved: a new config is proposed for this pair's CIDR, not shared through
      // crNetMap.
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
      if (currCidr.getNetmaskAddr().equals(_ifcInfo.getSubnetMask()) && currCidr.contains(_ipAddr) && !existingNets.containsKey(_dlIfc))
        existingNets.put(_dlIfc, me);
    }
  }

  /**
   * Places IPv6 pairs: loopback, link-local and multicast keys are skipped; keys with stored
   * networks go to ifcNets, the rest get a new config each. A matched pair that is up is tested
   * against candidates whose declared VLAN and PKey agree, taking the first with the same prefix,
   * and gets a new config when none does; a pair that is down is left unplaced.
   */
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
        // An address that fails to parse is skipped as well, by the catch below.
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

    // unmatchedIfc also holds IPv4 pairs from the earlier pass; they have no IPv6 key and are
    // skipped.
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
      // Up means 'UP' anywhere in the flag text or a state equal to 'up' in any case, e.g. flags
      // 'UP,DHCP' or state 'Up'.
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
   * Guids for created configs come from createNetworkTargets; existing configs are resolved to
   * their entities' guids.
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
   * Creates a network target per config, named by getNetworkManageableEntity, fills in missing
   * guids, waits up to WAIT_FOR_PROMOTE_TIMEOUT for promotion, and maps each config to the guid of
   * the entity's parent when it has one, otherwise its own. The guid is also written into the
   * config. A promote timeout is only logged, so configs can receive guids of targets not yet
   * promoted.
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

      // revMap maps each entity back to its config for the guid assignment at the end.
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
      tmc.createEntities(toCreateNets);

      for (ManageableEntity e : toCreateNets)
      {
        e.setManageStatus(3);
        if (e.getEntityGuid() == null)
        {
          // A null guid after creation means the target already existed, so its guid is read back
          // from the target model.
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

        // Missing dynamic properties are logged but do not stop the config from getting its guid.
        if (!tmc.getDynamicPropertyStatus(e))
          logger.log(Level.INFO, "Failed to collect dynamic properties: " + TargetUtils.toString(e));
        NetworkConfig nc = revMap.get(e);
        String tgtGuid = null;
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

  /**
   * An interface counts as its IPMP group's master when its base name equals the group name, or
   * when all rows of its group together carry exactly one distinct valid global address. An
   * interface without a group finds no group list and is not a master.
   */
  private boolean isIpmpGroupMaster(String name, NetworkInterfaceTgtComp ifc, Map<String, List<NetworkInterfaceTgtComp>> ipmpMap)
  {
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

  /**
   * Failures are logged at FINEST and give an empty list.
   */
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
    return Collections.emptyList();
  }

  /**
   * Maps an entity type to the JPA class whose getters expose its metrics; unknown types give
   * null, which getMetric reports as an invalid entity.
   */
  public Class getManageableEntityClass(ManageableEntity me)
  {
    Class clazz = null;
    String sourceType = me.getType();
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

  /**
   * Stored metric list first; only a host with an empty list gets a live refresh, whose failure
   * leaves the list empty.
   */
  public List<NetworkInterfaceTgtComp> getNetworkInterfaces(ManageableEntity me) throws InvalidEntityException
  {
    List<NetworkInterfaceTgtComp> ifcList = getMetric("NetworkInterfaceTgtCompList", me);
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

  /**
   * Reads the network's single NetworkConfig metric through getMetric.
   */
  public oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig getNetworkConfig(ManageableEntity me) throws InvalidEntityException
  {
    return getMetric("NetworkConfig", me);
  }

  protected Map<String, List<NetworkInterfaceTgtComp>> buildInterfaceMap() throws InvalidEntityException
  {
    return buildInterfaceMap(me);
  }

  /**
   * Groups interface rows by name, dropping rows equal to one already kept, and clears the JPA
   * cache afterwards even on failure.
   */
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
        if (!addrList.contains(i4Ifc))
        {
          addrList.add(i4Ifc);
        }
      }
      return retMap;
    }
    finally
    {
      ctx.getTargetModelClient().getJpaEntityManager().clear();
    }
  }

	/**
	 * Same grouping for the IPv6 address rows of this helper's entity; a host with none gets a
	 * live refresh.
	 */
	public Map<String, List<NetworkInterfaceIPv6AddrsConfig>> getNetworkIPv6Interfaces()
			throws InvalidEntityException {
		try {
			List<NetworkInterfaceIPv6AddrsConfig> i6Addrs = getMetric("NetworkInterfaceIPv6AddrsConfigList", me);
			if (i6Addrs.isEmpty() && "host".equals(this.me.getType())) {
				try {
					i6Addrs = this.refreshNetworkIPv6Config(this.me);
				} catch (Exception e) {
					ctx.getLogger().log(Level.FINE, "failed to refresh the IPv6 Addresses for " + TargetUtils.toString(this.me), e);
				}
			}
			Map<String, List<NetworkInterfaceIPv6AddrsConfig>> retMap = new LinkedHashMap<String, List<NetworkInterfaceIPv6AddrsConfig>>();
			for(NetworkInterfaceIPv6AddrsConfig i6Add: i6Addrs) {
				String ifcName = i6Add.getInterfaceName();
				List<NetworkInterfaceIPv6AddrsConfig> addrList = retMap.get(ifcName);
				if (null == addrList) {
					addrList = new ArrayList<NetworkInterfaceIPv6AddrsConfig>();
					retMap.put(ifcName, addrList);
				}
				if (!addrList.contains(i6Add))
					addrList.add(i6Add);
			}
			return retMap;
		} finally {
			this.ctx.getTargetModelClient().getJpaEntityManager().clear();
		}

	}

	protected Map<String, NetworkDataLinkTgtComp> getNetworkDataLinksMap() throws InvalidEntityException {
		return this.getNetworkDataLinksMap(this.me);
	}
	
	/**
	 * Keys data links by name; a later link with the same name replaces an earlier one.
	 */
	private Map<String, NetworkDataLinkTgtComp> getNetworkDataLinksMap(ManageableEntity me) throws InvalidEntityException {
		
		try {
			List<NetworkDataLinkTgtComp> ndl = getNetworkDataLinks(me);
			Map<String, NetworkDataLinkTgtComp> retMap = new LinkedHashMap<String, NetworkDataLinkTgtComp>();
			for(NetworkDataLinkTgtComp dl: ndl)
				retMap.put(dl.getDatalinkName(), dl);
			return retMap;
		} finally {
			this.ctx.getTargetModelClient().getJpaEntityManager().clear();
		}
	}

	public List<NetworkDataLinkTgtComp> getNetworkDataLinks() throws InvalidEntityException {
		return this.getNetworkDataLinks(this.me);
	}
	
	public List<NetworkDataLinkTgtComp> getNetworkDataLinks(ManageableEntity me) throws InvalidEntityException {
		List<NetworkDataLinkTgtComp> dlList = getMetric("NetworkDataLinkTgtCompList", me);
		
		// attempt to populate empty lists of hosts
		if (dlList.isEmpty() && "host".equals(me.getType())) {
			try {
				dlList = refreshNetworkDataLinks(me);
			} catch (Exception e) {
				ctx.getLogger().log(Level.FINE, "failed to refresh the datalinks for " + TargetUtils.toString(me), e);
			}
		}
		return dlList;
	}

	/**
	 * Finds the entity's JPA object by guid and reflectively calls its no-argument getter 'get'
	 * plus metricName, e.g. 'NetworkConfig' calls getNetworkConfig(). Unsupported types, missing
	 * rows and reflection failures all become InvalidEntityException, and the result is cast
	 * unchecked to the caller's type.
	 */
	@SuppressWarnings("unchecked")
	protected <K> K getMetric(String metricName, ManageableEntity me) throws InvalidEntityException {
		Class clazz = getManageableEntityClass(me);
		if (null == clazz) {
			throw new InvalidEntityException("Cannot find entity with GUID " + me.getEntityGuid());
		}
		TargetModelClient tmc = this.ctx.getTargetModelClient();
		Object obj = tmc.getJpaEntityManager().find(clazz, me.getEntityGuid());
		if (obj == null) {
			throw new InvalidEntityException("Cannot find entity with GUID " + me.getEntityGuid());
		}
		try {
			Method meth = clazz.getMethod("get" + metricName, (Class[]) null);
			return (K) meth.invoke(obj, (Object[]) null);
		} catch (NoSuchMethodException e) {
			throw new InvalidEntityException("Failed to obtain " + metricName + " " + me.getEntityGuid() + " "
					+ e.getMessage());
		} catch (InvocationTargetException e) {
			throw new InvalidEntityException("Failed to obtain " + metricName + " " + me.getEntityGuid() + " "
					+ e.getMessage());
		} catch (IllegalAccessException e) {
			throw new InvalidEntityException("Failed to obtain  " + metricName + " " + me.getEntityGuid() + " "
					+ e.getMessage());
		}
	}
	
	/**
	 * One entity per component, built by buildManageableEntity, in input order.
	 */
	static Collection<ManageableEntity> buildManageableEntities(Collection<TargetComponentInfo> tcl) {
		List<ManageableEntity> retList = new ArrayList<ManageableEntity>();
		for(TargetComponentInfo tci: tcl)
			retList.add(buildManageableEntity(tci));
		return retList;
	}
	
	/**
	 * A component with a known parent type and name becomes a child entity under that parent,
	 * otherwise a top-level entity; either way the guid is the component's own.
	 */
	static ManageableEntity buildManageableEntity(TargetComponentInfo tci) {
		ManageableEntity _me;
		if (null != tci.parentInfo.type && null != tci.parentInfo.name) {
			_me = new ManageableEntity(
					tci.parentInfo.type, tci.parentInfo.name, tci.entInfo.type, tci.entInfo.name);
		} else {
			_me = new ManageableEntity(tci.entInfo.type, tci.entInfo.name);
		}
		_me.setEntityGuid(tci.entInfo.guid);
		return _me;
	}
	
	/**
	 * Only the parent of each component is returned, as a top-level entity carrying the parent's
	 * guid.
	 */
	static Collection<ManageableEntity> buildTargetManageableEntities(List<TargetComponentInfo> tcl) {
		Set<ManageableEntity> meSet = new LinkedHashSet<ManageableEntity>();
		for(TargetComponentInfo tci: tcl) {
			ManageableEntity _pe = new ManageableEntity(tci.parentInfo.type, tci.parentInfo.name);
			_pe.setEntityGuid(tci.parentInfo.guid);
			if (!meSet.contains(_pe))
				meSet.add(_pe);
		}
		return meSet;
	}
	
	/**
	 * The key for a component net0 of type T under host h1 is 'host$h1@T$net0'; the first
	 * component with a key is kept.
	 */
	static Collection<ManageableEntity> buildEntityManageableEntities(List<TargetComponentInfo> tcl) {
		Set<String> nameSet = new LinkedHashSet<String>();
		Set<ManageableEntity> meSet = new LinkedHashSet<ManageableEntity>();
		for (TargetComponentInfo tci: tcl) {
			String key = tci.parentInfo.type + '$' + tci.parentInfo.name + '@' + tci.entInfo.type + '$' + tci.entInfo.name;
			ManageableEntity _me = buildManageableEntity(tci);
			_me.setEntityGuid(tci.entInfo.guid);
			if (!nameSet.contains(key)) {
				nameSet.add(key);
				meSet.add(_me);
			}
		}
		return meSet;
	}
	
	/**
	 * Checks whether any interface of target t in the network is known to the given ARP cache: an
	 * interface with a valid global address inside the network's CIDR and the same mask text has
	 * its link addresses resolved, and an entry with that IP and one of those addresses is a hit.
	 * An IPv6 or empty network address gives false.
	 */
	private boolean arpCacheContainsIfc(NetworkConfig net, ManageableEntity t, Collection<ArpCacheInfo> arpCache) throws InvalidEntityException {
		String netIpAddr = net.getIpv4Address();
		if (null == netIpAddr || netIpAddr.isEmpty())
			return false;
		CIDR cidr = new CIDR(netIpAddr);
		Map<String, List<NetworkInterfaceTgtComp>> ifcMap = buildInterfaceMap(t);
		Map<String, List<NetworkInterfaceTgtComp>> ipmpMap = buildIPMPMap(ifcMap);
		Map<String, NetworkDataLinkTgtComp> dlMap = null;
		try {
			dlMap = getNetworkDataLinksMap(t);
		} catch (Exception e) {
			// fall back to the DB
			dlMap = NetworkDBHelper.getDataLinkInfo(this.ctx.getConnection(), t);
		}
		Map<String, List<NetworkDataLinkTgtComp>> devMap = buildDataLinkDeviceMap(dlMap);
		// validate netmask
		String netMask = cidr.getNetmaskAddr();
		for(Map.Entry<String, List<NetworkInterfaceTgtComp>> e: ifcMap.entrySet()) {
			for(NetworkInterfaceTgtComp i: e.getValue()) {
				String ipAddr = i.getIPAddress();
				if (!NetworkUtils.isValidGlobalIpAddress(ipAddr))
					continue;
				if (cidr.contains(ipAddr) && netMask.equals(i.getSubnetMask())) {
					Set<String> physAddrs = getAssociatedPhysAddrs(i, ipmpMap, dlMap, devMap);
					ArpCacheInfo matchArp = findArpMatch(ipAddr, physAddrs, arpCache);
					if (null != matchArp)
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * Physical addresses behind an interface: for an IPMP master those of all members' links,
	 * otherwise those of the link with its name or, failing that, of the links listed under that
	 * name in the device map. The ':' suffix is removed first.
	 */
	private Set<String> getAssociatedPhysAddrs(NetworkInterfaceTgtComp ifc, Map<String, List<NetworkInterfaceTgtComp>> ipmpMap, Map<String, NetworkDataLinkTgtComp> dlMap, Map<String, List<NetworkDataLinkTgtComp>> devMap) {
		String name = ifc.getInterfaceName();
		int colon = name.indexOf(':');
		if (-1 != colon)
			name = name.substring(0, colon);
		Set<String> addrSet = new LinkedHashSet<String>();
		if (this.isIpmpGroupMaster(name, ifc, ipmpMap)) {
			List<NetworkInterfaceTgtComp> mems = ipmpMap.get(ifc.getIPMPGroup());
			if (null != mems) {
				for(NetworkInterfaceTgtComp mem: mems) {
					String memName = mem.getInterfaceName();
					colon = memName.indexOf(':');
					if (-1 != colon)
						memName = memName.substring(0, colon);
					NetworkDataLinkTgtComp dlInfo = dlMap.get(memName);
					if (null != dlInfo) // datalink of a member interface
						addrSet.add(dlInfo.getPhysicalAddress());
					else { // device name
						List<NetworkDataLinkTgtComp> dlDevs = devMap.get(memName);
						if (null != dlDevs)
							for(NetworkDataLinkTgtComp dl: dlDevs)
								addrSet.add(dl.getPhysicalAddress());
					}
				}
			}
		} else {
			NetworkDataLinkTgtComp dlInfo = dlMap.get(name);
			if (null != dlInfo) // datalink name
				addrSet.add(dlInfo.getPhysicalAddress());
			else {
				List<NetworkDataLinkTgtComp> dlDevs = devMap.get(name);
				if (null != dlDevs)
					for(NetworkDataLinkTgtComp dl: dlDevs)
						addrSet.add(dl.getPhysicalAddress());
			}
		}
		return addrSet;
	}

	/**
	 * A null cache gives no match; the IP must be equal and the physical address one of the set.
	 */
	private ArpCacheInfo findArpMatch(String ipAddr, Set<String> physAddrs, Collection<ArpCacheInfo> arpCache) {
		if (null == arpCache)
			return null;
		for(ArpCacheInfo aci: arpCache) {
			if (physAddrs.contains(aci.physAddr) && ipAddr.equals(aci.ipAddr))
				return aci;
		}
		return null;
	}
	
	/**
	 * Lists each link under its device name and under the name it is 'over', so one link can
	 * appear in two lists; a link vlan1 over net0 is found under 'net0'.
	 */
	private static Map<String, List<NetworkDataLinkTgtComp>> buildDataLinkDeviceMap(Map<String, NetworkDataLinkTgtComp> dlMap) {
		Map<String, List<NetworkDataLinkTgtComp>> devMap = new LinkedHashMap<String, List<NetworkDataLinkTgtComp>>();
		for(Map.Entry<String, NetworkDataLinkTgtComp> e: dlMap.entrySet()) {
			NetworkDataLinkTgtComp dl = e.getValue();
			String devName = dl.getDeviceName();
			if (null != devName) {
				List<NetworkDataLinkTgtComp> devList = devMap.get(devName);
				if (null == devList) {
					devList = new ArrayList<NetworkDataLinkTgtComp>();
					devMap.put(devName, devList);
				}
				if (!devList.contains(dl))
					devList.add(dl);
			}
			String over = dl.getOver();
			if (null != over) {
				List<NetworkDataLinkTgtComp> devList = devMap.get(over);
				if (null == devList) {
					devList = new ArrayList<NetworkDataLinkTgtComp>();
					devMap.put(over, devList);
				}
				if (!devList.contains(dl))
					devList.add(dl);
			}
		}
		return devMap;
	}

	/**
	 * True when one argument is a host and the other a server map with a server OS access point,
	 * and either a deployed_on association links them or their data links and interfaces are
	 * identical. In the reverse order only a remote host qualifies; access point lookup errors
	 * count as no access point. The server map itself is used for the checks.
	 */
	boolean hostDeployedOnServer(ManageableEntity me1, ManageableEntity me2) {
		String t1 = me1.getType();
		String t2 = me2.getType();
		ManageableEntity hostMe = null, srvOsMe = null;
		TargetModelClient tmc = this.ctx.getTargetModelClient();
		ManageableEntity serverOS = null;
		if (("oracle_si_host_remote".equals(t1) || "host".equals(t1)) && "oracle_si_server_map".equals(t2)) {
			try {
				serverOS = tmc.getAccessPoint(me2, "oracle_si_server_os");
			} catch (Exception e) {
			}

			if (serverOS != null) {
				srvOsMe = me2;
			}
			hostMe = me1;
		} else if ("oracle_si_host_remote".equals(t2) && "oracle_si_server_map".equals(t1)) {
			try {
				serverOS = tmc.getAccessPoint(me1, "oracle_si_server_os");
			} catch (Exception e) {
			}

			if (serverOS != null) {
				srvOsMe = me1;
			}
			hostMe = me2;
		}
		if (null != srvOsMe && null != hostMe) {
			if (NetworkDBHelper.associationExists(this.ctx, "deployed_on", hostMe, srvOsMe))
				return true;
			if (sameInterfaces(srvOsMe, hostMe))
				return true;
		}
		return false;
	}

	/**
	 * Compares the two entities' data links by name and physical address and their interfaces by
	 * name and IP; sizes must match, and every host interface needs a same-name counterpart with
	 * an equal IP or both null. A metric read failure counts as different.
	 */
	private boolean sameInterfaces(ManageableEntity srvOsMe, ManageableEntity hostMe) {
		try {
			Map<String, NetworkDataLinkTgtComp> hDlMap = getNetworkDataLinksMap(hostMe);
			Map<String, NetworkDataLinkTgtComp> sDlMap = getNetworkDataLinksMap(srvOsMe);
			if (hDlMap.size() != sDlMap.size())
				return false;
			for(Map.Entry<String, NetworkDataLinkTgtComp> e: hDlMap.entrySet()) {
				String dlName = e.getKey();
				NetworkDataLinkTgtComp hDl = e.getValue();
				NetworkDataLinkTgtComp sDl = sDlMap.get(dlName);
				if (null == sDl)
					return false;
				String hAddr = hDl.getPhysicalAddress();
				String sAddr = sDl.getPhysicalAddress();
				if ((null == hAddr && null != sAddr))
					return false;
				if ((null == sAddr && null != sAddr))
					return false;
				if (null == hAddr)
					continue;
				if (!hAddr.equals(sAddr))
					return false;
			}
			List<NetworkInterfaceTgtComp> hIfcs = getNetworkInterfaces(hostMe);
			List<NetworkInterfaceTgtComp> sIfcs = getNetworkInterfaces(srvOsMe);
			if (hIfcs.size() != sIfcs.size())
				return false;
			for(NetworkInterfaceTgtComp hifc: hIfcs) {
				boolean ifcMatched = false;
				String hName = hifc.getInterfaceName();
				for(NetworkInterfaceTgtComp sifc: sIfcs) {
					String sName = sifc.getInterfaceName();
					if (!hName.equals(sName))
						continue;
					String hIpAddr = hifc.getIPAddress();
					String sIpAddr = sifc.getIPAddress();
					if ((null == hIpAddr && null == sIpAddr))
						ifcMatched = true;
					else if (null != hIpAddr && hIpAddr.equals(sIpAddr))
						ifcMatched = true;
					if (ifcMatched)
						break;
				}
				if (!ifcMatched)
					return false;
			}
			return true;
		} catch (InvalidEntityException e) {
			this.ctx.getLogger().log(Level.INFO, "failed to obtain interfaces");
			return false;
		}
	}
	
	/**
	 * Builds the ARP cache used for matching. Non-host entities other than PDUs and storage read
	 * it from their best NetworkArpCache implementer; a local host reads none from the agent here.
	 * For local and remote hosts the entity's own IPv4 addresses are then added, one entry per
	 * link with its physical address and flags 'SPLA', unless the cache already has that IP.
	 */
	protected Collection<ArpCacheInfo> populateArpCache() {
		ManageableEntity bestImpl = null;
		String meType = this.me.getType();
		if (!"host".equals(meType) && !"oracle_si_pdu".equals(meType) && !isStorage()) {
			try {
				TargetModelClient tmc = this.ctx.getTargetModelClient();
				bestImpl = tmc.getCollectionBestImplementer(this.me, "NetworkArpCache");
			} catch (EntityException e) {
				bestImpl = null;
			}
		}
		Collection<ArpCacheInfo> acCol = Collections.emptyList();
		if (null != bestImpl && !"oracle_si_pdu".equals(meType) && !isStorage()) {
			try {
				acCol = refreshArpCache(bestImpl);
			} catch (Exception e) {
				this.ctx.getLogger().log(Level.FINE, "failed to refresh the arp cache for " + TargetUtils.toString(bestImpl), e);
			}
		}
		if ("host".equals(meType) || "oracle_si_host_remote".equals(meType)) {
			// Built once per helper; a failure here is logged and leaves dlIfcInfo null, so a
			// later call retries the build.
			if (null == this.dlIfcInfo) { // built once per helper
				try {
					Map<String, List<NetworkInterfaceTgtComp>> tIfcMap = buildInterfaceMap(this.me);
					Map<String, NetworkDataLinkTgtComp> tDlMap = getNetworkDataLinksMap(this.me);
					Map<String, List<NetworkInterfaceTgtComp>> tIpmpMap = buildIPMPMap(tIfcMap);
					Map<String, List<NetworkDataLinkTgtComp>> tDevMap = buildDataLinkDeviceMap(tDlMap);
					this.dlIfcInfo = preProcessIpv4Interfaces(tIfcMap, tIpmpMap, tDlMap, tDevMap); 
				} catch (Exception e) {
					this.ctx.getLogger().log(Level.FINE, "failed to build the interface structure for " + TargetUtils.toString(this.me), e);
				}
			}
			if (null != this.dlIfcInfo && null != this.dlIfcInfo.dlIfcMap) {
				Map<String, ArpCacheInfo> arpMap = new LinkedHashMap<String, ArpCacheInfo>();
				// An empty result is the immutable empty list, so a mutable set replaces it before
				// entries are added.
				if (acCol.isEmpty())
					acCol = new LinkedHashSet<ArpCacheInfo>();
				else {
					for(ArpCacheInfo aci: acCol)
						arpMap.put(aci.ipAddr, aci);
				}
				// add the host's own IPv4 addresses not yet in the cache
				for(DlIfc dlIfc: this.dlIfcInfo.dlIfcMap.keySet()) {
					String ipAddr = dlIfc.ifc.getIPAddress();
					if (NetworkUtils.isIPv4Address(ipAddr) && !arpMap.containsKey(ipAddr)) {
						String ifcName = dlIfc.ifc.getInterfaceName();
						Collection<NetworkDataLinkTgtComp> dlCol = dlIfc.dlCol;
						for(NetworkDataLinkTgtComp dl: dlCol) {
							ArpCacheInfo aci = new ArpCacheInfo(me.getType(), this.me.getName(), this.me.getEntityGuid(), ifcName, ipAddr, dl.getPhysicalAddress(), "SPLA");
							// An IPMP master with several links adds one entry per link for the
							// same IP.
							arpMap.put(ipAddr, aci);
							acCol.add(aci);
						}
					}
				}
			}
		} 
		if (acCol.isEmpty() && !"oracle_si_pdu".equals(meType) && !isStorage() && null != bestImpl)
			this.ctx.getLogger().log(Level.FINE, "arp cache not populated for " + TargetUtils.toString(bestImpl));
		return acCol;
	}
	
	/**
	 * Assigns each cache entry to the first IPv4 network, in config order, whose CIDR contains its
	 * IP. IPv6 configs get nothing, and an empty cache or network list gives an immutable empty
	 * map.
	 */
	private Map<NetworkConfig, Collection<ArpCacheInfo>> getArpCacheForNetworks(Collection<NetworkConfig> nets) {
		this.populateArpCacheLazily();
		if (null == nets || nets.isEmpty() || null == this.arpCache || this.arpCache.isEmpty())
			return Collections.emptyMap();
		Map<CIDR, NetworkConfig> cidrMap = new LinkedHashMap<CIDR, NetworkConfig>();
		for(NetworkConfig nc: nets) {
			String netCidr = nc.getIpv4Address();
			if (null != netCidr) {
				CIDR cidr = new CIDR(netCidr);
				cidrMap.put(cidr, nc);
			}
		}
		Map<NetworkConfig, Collection<ArpCacheInfo>> retMap = new LinkedHashMap<NetworkConfig, Collection<ArpCacheInfo>>();
		for(ArpCacheInfo aci: this.arpCache) {
			for(CIDR cidr: cidrMap.keySet()) {
				if (cidr.contains(aci.ipAddr)) {
					NetworkConfig nc = cidrMap.get(cidr);
					Collection<ArpCacheInfo> aciCol = retMap.get(nc);
					if (null == aciCol) {
						aciCol = new LinkedHashSet<ArpCacheInfo>();
						retMap.put(nc, aciCol);
					}
					aciCol.add(aci);
					break;
				}
			}
		}
		return retMap;
	}



	/**
	 * Runs populateArpCache at most once per helper; later calls reuse the result even when it was
	 * empty.
	 */
	protected void populateArpCacheLazily()
	{
		if (!arpCachePopulated) 
		{
			arpCache = populateArpCache();
			arpCachePopulated = true;
		}
	}

	/**
	 * Appends ARP entries that are not yet members (same IP and physical address) as new members
	 * of nc; entries flagged 'SPLA' are attributed to this entity, others get null type and name.
	 * With ibGuidProblem set, entries seen on an InfiniBand link are not added. The passed list is
	 * changed in place and returned.
	 */
	private List<NetworkPhysAddrMembership> addArpCacheToMembers(NetworkConfig nc, List<NetworkPhysAddrMembership> addrMembers, Collection<ArpCacheInfo> netCache)
	{
		if (null == netCache || netCache.isEmpty())
			return addrMembers;
		if (null == addrMembers)
			addrMembers = new ArrayList<>();
		Collection<NetworkPhysAddrMembership> newMembers = new ArrayList<>();
		for (ArpCacheInfo aci : netCache) 
		{
			NetworkPhysAddrMembership match = null;
			boolean isIBEntry = false;
			if (ibGuidProblem)
			{
				NetworkDataLinkTgtComp dl = dlMap.get(aci.ifcName);
				if (null != dl && NetworkConstants.MediaType.INFINIBAND.getValue().equals(dl.getMediaType()))
					isIBEntry = true;
			}
			for (NetworkPhysAddrMembership mem : addrMembers)
			{
				if (aci.ipAddr != null && aci.physAddr != null && aci.ipAddr.equals(mem.getIpAddress()) && aci.physAddr.equals(mem.getPhysicalAddress())) 
				{
					match = mem;
					break;
				}
			}
			if (null == match && 
					(!ibGuidProblem || !isIBEntry)) 
			{
				String type = null;
				String name = null;
				if ("SPLA".equals(aci.flags))
				{
					type = me.getType();
					name = me.getName();
				}
				NetworkPhysAddrMembership npam = new NetworkPhysAddrMembership(nc.getNetworkId(), aci.ipAddr, aci.physAddr, type, name);
				newMembers.add(npam);
			}
		}
		if (!newMembers.isEmpty()) 
		{
			addrMembers.addAll(newMembers);
		}
		return addrMembers;
	}

	/**
	 * Network locks are keyed by guid, or by 'NETWORK-' plus address before a network exists.
	 */
	private EntityLock getNetworkLock(String netGuid)
	{
		return getLock(netGuid, NETWORK_LOCK_MAP);
	}

	/**
	 * Returns the map's lock for the key, creating one owned by this thread with time 0. An
	 * existing lock is taken over as REFRESHED when it has no owner, is DEFERRED, or was completed
	 * more than 60 seconds ago; e.g. completed at t, a call at t+61 s takes it over, one at t+30 s
	 * does not. Otherwise it is returned unchanged and callers compare its owner with the current
	 * thread.
	 */
	protected static EntityLock getLock(String guid, Map<String,EntityLock> lockMap)
	{
		EntityLock lock;
		synchronized(lockMap)
		{
			EntityLock _lock = lockMap.get(guid);
			if (null == _lock) 
			{
				_lock = new EntityLock(null, Thread.currentThread(), 0);
				lockMap.put(guid, _lock);
			} else if (null != _lock.nps)
			{
				final long now = System.currentTimeMillis();
				long timeSinceCompleted = now - _lock.time;
				if (null == _lock.owner || (NetProcessState.COMPLETED.equals(_lock.nps.state) && timeSinceCompleted > 60*1000) || NetProcessState.DEFERRED.equals(_lock.nps.state))
				{
					_lock.nps = new NetProcessStatus(NetProcessState.REFRESHED,now);
					_lock.owner = Thread.currentThread();
					_lock.time = now;
				}
			}
			lock = _lock;
		}
		return lock;
	}

	/**
	 * Writes a network's config and/or members in one snapshot; with neither there is nothing to
	 * do. Without a caller's lock it takes the database lock itself. A SQL error while opening the
	 * snapshot is retried once after a second and rethrown the second time; a lock that cannot be
	 * obtained repeats the attempt, since the loop ends only once snapshot arguments exist.
	 */
	private void persistFullNetworkInfo(String netGuid, NetworkConfig c, String dbLock, Collection<NetworkPhysAddrMembership> addrMembers) throws Exception
	{
		if (null == c && addrMembers.isEmpty())
			return;
		List<String> updatedTables = new ArrayList<>();
		SnapshotArgs snapArgs = null;
		EntityLock networkLock = getNetworkLock(netGuid);
		for (int i = 0; snapArgs == null; ) 
		{
			String lock = (null != dbLock ? dbLock : obtainLock("NETWORK",netGuid,1*60*1000));
			if (null != lock)
			{
				try {
					try {
						snapArgs = buildSnapshotArgs(networkLock, netGuid, "oracle_si_network_config");
					} catch (SQLException e) {
						if (i == 0)
						{
							ctx.getLogger().log(Level.FINER, "Failed to create snapshot, retrying. " + e.getMessage());
							Thread.sleep(1000);
							i++;
							continue;
						} else {
							ctx.getLogger().log(Level.FINER, "Failed to create snapshot, skipping. " + e.getMessage());
							throw e;
						}
					}

					if (null != c)
					{
						// Table names listed here go to the postload callback and correspond to
						// the tables the DB helper writes.
						updatedTables.add("SI_NETWORKS");
						NetworkDBHelper.persistNetworkConfig(ctx.getConnection(),c,snapArgs.snapshotId);
					}
					if (!addrMembers.isEmpty())
					{
						updatedTables.add("SI_NET_PHYS_ADDR_MEMBERS");
						updatedTables.add("SI_NET_USED_IPS");
						NetworkDBHelper.persistNetworkPhysAddrConfig(ctx.getConnection(),addrMembers,snapArgs.snapshotId);
					}
					postPersist(netGuid, "oracle_si_network_config", updatedTables, snapArgs);
					if (null == dbLock)
					{
						releaseLock(lock);
						lock = null;
					}
					final long now = System.currentTimeMillis();
					networkLock.nps = new NetProcessStatus(NetProcessState.COMPLETED,now);
					networkLock.owner = null;
					networkLock.time = now;
				} finally {
					if (null == dbLock) 
					{
						releaseLock(lock);
					}
				}
			}
		}
	}


	/**
	 * Opens a snapshot stamped with the database's current date. It sleeps a second when the
	 * lock's last snapshot was less than a second ago, e.g. a delta of 500 ms sleeps the full 1000
	 * ms, then runs the preload callback and takes the snapshot id from its output. The lock's
	 * time is then reset.
	 */
	protected SnapshotArgs buildSnapshotArgs(EntityLock lock, String guid, String snapshotType) throws Exception
	{
		//keep consecutive snapshots for the same lock at least a second apart
		long now = System.currentTimeMillis();
		long delta = now-lock.time;
		if (delta < 1000)
		{
			Thread.sleep(1000);
		}
		Date ts = null;
		ResultSet rs = null;
		Statement stmt = null;
		try {
			stmt = ctx.getConnection().createStatement();
			// Database time, not local time, is used for the collection timestamp; no row throws.
			rs = stmt.executeQuery("SELECT SYSDATE FROM DUAL");
			if (rs != null && rs.next())
			{
				ts = rs.getDate(1);
			}
			if (ts == null)
				throw new Exception("Failed to get timestamp");
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		String[][] preloadOut = collectionPreLoad(guid, snapshotType, ts);
		String snapshotId = extractSnapshotGuid(preloadOut);
		//make sure to refresh the time to ensure that the NetworkHelper doesn't unnecessarily sleep when handling
		//multiple collections in a row.
		lock.time = System.currentTimeMillis();
		lock.nps.sysTime = lock.time;
		return new SnapshotArgs(snapshotType,preloadOut,snapshotId,ts);
	}

	/**
	 * Calls the postload callback only when tables were written and preload output exists.
	 */
	protected void postPersist(String guid, String snapshotType, List<String> updatedTables, SnapshotArgs snapArgs) throws Exception
	{
		if (null != updatedTables && !updatedTables.isEmpty()) 
		{
			if (null != snapArgs.preloadOut) 
			{
				collectionPostLoad(guid,snapshotType,snapArgs.ts, 
						updatedTables,snapArgs.preloadOut);
			} else {
				ctx.getLogger().log(Level.FINE, "null preloadOut");
			}
		}
	}


	/**
	 * Networks the interface component is deployed_on, looked up by the component's guid.
	 */
	private Collection<ManageableEntity> getNetworkAssociates(ManageableEntity ifcMe)
	{
		Collection<TargetComponentInfo> tciCol = NetworkDBHelper.getDestAssociatesByGuid(ctx.getConnection(), ifcMe, "deployed_on", "oracle_si_network");
		return buildManageableEntities(tciCol);
	}

	/**
	 * Records or clears the deferred CIDRs. With nothing deferred, existing deferral records tag
	 * the entity COMPLETED and the property is removed. Otherwise the valid IPv4 CIDRs of the
	 * deferred pairs are stored, unless an equal DeferredInfo is already recorded.
	 */
	private void handleDeferrals(Collection<DlIfc> deferredIfcs) throws InvalidEntityException, SQLException, EntityException
	{
		Collection<DeferredInfo> defInfos = NetworkDBHelper.getDeferredInfos(ctx, me);
		if (deferredIfcs.isEmpty()) 
		{
			if (null != defInfos && !defInfos.isEmpty()) 
			{
				tagNetworkProcessingCompleted(me);
			}
			TargetModelClient tmc = ctx.getTargetModelClient();
			String defStr = tmc.getSiTargetProperty(me, "oracle_si.net.deferred.info");
			if (null != defStr) 
			{
				tmc.removeSiTargetProperty(me, "oracle_si.net.deferred.info");
			}
		} else {
			DeferredInfo di = new DeferredInfo();
			Set<CIDR> cidrSet = new HashSet<>();
			for (DlIfc dlIfc : deferredIfcs) 
			{
				CIDR cidr = getCIDRForValidInterface(dlIfc.ifc);
				if (null != cidr && !cidrSet.contains(cidr))
				{
					cidrSet.add(cidr);
					di.add(cidr);
				}
			}
			if (!cidrSet.isEmpty()) 
			{
				//skip update if the current deferral has already been recorded
				if (null != defInfos && !defInfos.isEmpty() && defInfos.contains(di))
				{
					return;
				}
				String diStr = DeferredInfo.encode(di);
				TargetModelClient tmc = ctx.getTargetModelClient();
				tmc.putSiTargetProperty(me, "oracle_si.net.deferred.info", diStr);
			}
		}
	}




	CIDR getCIDRForValidInterface(NetworkInterfaceTgtComp ifc)
	{
		return getCIDRForValidInterface(ifc.getIPAddress(), ifc.getSubnetMask(), ifc.getFlags(), ifc.getState());
	}

	/**
	 * CIDR of a valid global IPv4 address with its mask bit count; other addresses, and masks that
	 * CIDR rejects with UnknownHostException, give null.
	 */
	CIDR getCIDRForValidInterface(String ipAddr, String ipMask, String flags, String state)
	{
		if (NetworkUtils.isValidGlobalIPv4Address(ipAddr))
		{
			try {
				return new CIDR(ipAddr, NetworkUtils.getIPv4BitMaskValue(ipMask));
			} catch (UnknownHostException e) {
				ctx.getLogger().log(Level.FINE, "invalid CIDR",e);
				return null;
			}
		}
		return null;
	}


	/**
	 * Hosts that have a processing status property, each with its raw JSON value.
	 */
	public static Map<ManageableEntity, String> getNetworkProcessedHosts(Connection conn) throws SQLException
	{
		Map<ManageableEntity,String> map = NetworkDBHelper.getMePropValue(conn, "oracle_si.net.processing", new String[] {"host"});
		return map;
	}

	/**
	 * Every entity with a deferral property, of any type, mapped to its comma-separated CIDR text.
	 */
	public static Map<ManageableEntity, String> getDeferredMes(Connection conn) throws SQLException
	{
		return NetworkDBHelper.getMePropValue(conn, "oracle_si.net.deferred.info", null);
	}

	/**
	 * CIDRs of this entity's first deferral record; a missing entity, no record or a SQL failure
	 * gives an empty set.
	 */
	public Collection<CIDR> getDeferredCidrs()
	{
		if (null != me) 
		{
			try {
				Collection<DeferredInfo> defCol = NetworkDBHelper.getDeferredInfos(ctx,me);
				if (defCol.size() > 0) 
				{
					DeferredInfo di = defCol.iterator().next();
					if (null != di)	return di.cidrSet;
				}
			} catch (SQLException f) {
				ctx.getLogger().log(Level.FINE, "failed to obtain deferred infos for " + me.getType() + ' ' + me.getName());
			}
		}
		return Collections.emptySet();
	}

	/**
	 * Status of every host; hosts whose status throws are left out, and a null status is stored as
	 * null.
	 */
	public Map<ManageableEntity, NetProcessStatus> getHostNetMap()
	{
		try {
			Collection<ManageableEntity> meCol = NetworkDBHelper.getManageableEntitiesForType(ctx.getConnection(),new String[] { "host" });
			Map<ManageableEntity, NetProcessStatus> retMap = new LinkedHashMap<>();
			for (ManageableEntity me : meCol) 
			{
				try {
					NetProcessStatus nps = getEntityNetProcessStatus(me);
					retMap.put(me,nps);
				} catch (Exception e) {
					ctx.getLogger().log(Level.FINE, "failed to obtain ManageableEntity net process status");
				}
			}
			return retMap;
		} catch (SQLException e) {
			ctx.getLogger().log(Level.FINE, "failed to obtain host ManageableEntities");
		}
		
		return Collections.emptyMap();
	}

	/**
	 * A DEFERRED status is returned as is; any other status becomes null when one of the entity's
	 * interfaces has no network.
	 */
	public NetProcessStatus getEntityNetProcessStatus() throws SQLException, InvalidEntityException, EntityException
	{
		NetProcessStatus nps = getEntityNetProcessStatus(me);
		if (null == nps || NetProcessState.DEFERRED.equals(nps.state))
			return nps;
		Map<TargetComponentInfo,ManageableEntity> ifcNetMap = getInterfaceAssociatedNetworks(me);
		if (!ifcNetMap.isEmpty()) 
		{
			for (Map.Entry<TargetComponentInfo,ManageableEntity> e : ifcNetMap.entrySet())
			{
				if (null == e.getValue())
				{
					return null;
				}
			}
		}
		return nps;
	}

	public NetProcessStatus getEntityNetProcessStatus(ManageableEntity me) throws SQLException, InvalidEntityException, EntityException
	{
		return getEntityNetProcessStatus(me,"oracle_si.net.processing");
	}

	/**
	 * A missing property gives null. Otherwise null when an interface lacks a network, UNKNOWN
	 * stamped now when the DB helper lists no interfaces, else the decoded status; malformed JSON
	 * becomes EntityException.
	 */
	public NetProcessStatus getEntityNetProcessStatus(ManageableEntity me, String propName) throws SQLException, InvalidEntityException, EntityException
	{
		String value = ctx.getTargetModelClient().getSiTargetProperty(me, propName);
		if (null != value)
		{
			try {
				Map<TargetComponentInfo,ManageableEntity> ifcMap = getInterfaceAssociatedNetworks(me);
				for (Map.Entry<TargetComponentInfo, ManageableEntity> e : ifcMap.entrySet()) 
				{
					if (null == e.getValue()) 
					{
						//an interface without an associated network means processing isn't settled
						return null;
					}
				}
				if (ifcMap.isEmpty()) 
				{
					return new NetProcessStatus(NetProcessState.UNKNOWN, System.currentTimeMillis());
				}
				return NetProcessStatus.decode(value);
			} catch (JsonException e) {
				throw new EntityException("failed to parse network processing status");
			}
		} else {
			return null;
		}
	}


	protected String getTargetPropertyValue(String propName) throws SQLException, InvalidEntityException, EntityException
	{
		return getTargetPropertyValue(propName, me);
	}

	/**
	 * Linear search of the target's properties by exact name; a null name or no match gives null.
	 */
	protected String getTargetPropertyValue(String propName, ManageableEntity me) throws SQLException, InvalidEntityException, EntityException
	{
		if (null == propName)
			return null;
		TargetModelClient tmc = ctx.getTargetModelClient();
		TargetProperty[] props = tmc.getTargetProperties(me);
		for (TargetProperty tp : props)
		{
			String tpName = tp.getName();
			if (propName.equals(tpName))
			{
				return tp.getValue();
			}
		}
		return null;
	}

	/**
	 * Each tag writes a fresh JSON status stamped with the current time, -1 meaning now.
	 */
	public void tagNetworkProcessingStarted(ManageableEntity me, String propName) throws InvalidEntityException, SQLException, EntityException
	{
		setSiTargetPropertyValue(me, propName, NetProcessStatus.encode(NetProcessState.STARTED, -1l));
	}
	public void tagNetworkProcessingRequested(ManageableEntity me, String propName) throws InvalidEntityException, SQLException, EntityException
	{
		setSiTargetPropertyValue(me, propName, NetProcessStatus.encode(NetProcessState.REQUESTED, -1l));
	}
	public void tagNetworkProcessingRefreshed(ManageableEntity me, String propName) throws InvalidEntityException, SQLException, EntityException
	{
		setSiTargetPropertyValue(me, propName, NetProcessStatus.encode(NetProcessState.REFRESHED, -1l));
	}
	public void tagNetworkProcessingCompleted(ManageableEntity me, String propName) throws InvalidEntityException, SQLException, EntityException
	{
		setSiTargetPropertyValue(me, propName, NetProcessStatus.encode(NetProcessState.COMPLETED, -1l));
	}

	private void tagNetworkProcessingDeferred(ManageableEntity me, String propName) throws InvalidEntityException, SQLException, EntityException
	{
		setSiTargetPropertyValue(me, propName, NetProcessStatus.encode(NetProcessState.DEFERRED, -1l));
	}

	public void tagNetworkProcessingStarted(ManageableEntity me) throws InvalidEntityException, SQLException, EntityException
	{
		tagNetworkProcessingStarted(me,"oracle_si.net.processing");
	}
	public void tagNetworkProcessingRequested(ManageableEntity me) throws InvalidEntityException, SQLException, EntityException
	{
		tagNetworkProcessingRequested(me,"oracle_si.net.processing");
	}
	public void tagNetworkProcessingRefreshed(ManageableEntity me) throws InvalidEntityException, SQLException, EntityException
	{
		tagNetworkProcessingRefreshed(me,"oracle_si.net.processing");
	}
	public void tagNetworkProcessingCompleted(ManageableEntity me) throws InvalidEntityException, SQLException, EntityException
	{
		tagNetworkProcessingCompleted(me,"oracle_si.net.processing");
	}

	private void tagNetworkProcessingDeferred(ManageableEntity me) throws InvalidEntityException, SQLException, EntityException
	{
		tagNetworkProcessingDeferred(me,"oracle_si.net.processing");
	}

	/**
	 * Stores the already encoded value through the target model client.
	 */
	private void setSiTargetPropertyValue(ManageableEntity me, String propName, String value) throws InvalidEntityException, SQLException, EntityException
	{
		TargetModelClient tmc = ctx.getTargetModelClient();
		tmc.putSiTargetProperty(me,propName,value);
	}



	private static String getColumnStringValue(TMCollectionResult tmResult,
			CollectionRow row,
			String colName) throws Exception
	{
		return TargetModelClient.getColumnStringValue(tmResult, row, colName);
	}

	/**
	 * Helper to see if an address lies in the same network as another address,
	 * by comparing the network parts of both.
	 * @param logger logger for calculation failures
	 * @param netAddr network address with prefix length
	 * @param i6Addr IPv6 address with prefix length
	 * @return true if both network parts could be calculated and are equal
	 */
	private static boolean isIPv6AddressContained(JobLogger logger, String netAddr, String i6Addr)
	{
		// Prefix lengths are not compared on their own, only the reduced values: 2001:db8::5/64
		// and 2001:db8::/64 both reduce to 2001:db8:: and match. A calculation failure on either
		// side gives false.
		BigInteger netMaskFromNet = calculateNetMask(logger, netAddr);
		BigInteger netMaskFromAddr = calculateNetMask(logger, i6Addr);
		if (null != netMaskFromAddr && null != netMaskFromNet)
		{
			return netMaskFromNet.equals(netMaskFromAddr);
		} 
		return false;
	}

	/**
	 * Calculate the network part of an address
	 * @param logger logger for calculation failures
	 * @param iAddr an address followed by '/' and its prefix length
	 * @return a BigInteger network value else null
	 */
	private static BigInteger calculateNetMask(JobLogger logger, String iAddr)
	{
		// Text without '/' makes lastIndexOf return -1 and substring fail, which is caught, logged
		// and returned as null.
		if (null == iAddr || iAddr.isEmpty())
			return null;
		try {
			int slash = iAddr.lastIndexOf("/");
			String addr = iAddr.substring(0, slash);
			String mask = iAddr.substring(slash+1);
			int iMask = Integer.parseInt(mask);
			InetAddress inetAddr = InetAddress.getByName(addr);
			byte[] addrBytes = inetAddr.getAddress();
			// The signed value of the address bytes; shifting right then left by the host bit
			// count zeroes the host part, e.g. for a /64 IPv6 address 128 - 64 = 64 low bits are
			// cleared.
			BigInteger bi1 = new BigInteger(addrBytes);
			//clear the host bits, i.e. all bits after the prefix
			int hostBits = addrBytes.length * 8 - iMask;
			return bi1.shiftRight(hostBits).shiftLeft(hostBits);
		} catch (Exception ex) {
			logger.log(Level.INFO,"failed to calculate netMask for " + iAddr,ex);
			return null;
		}
	}
  
  /**
   *  Simply calls targetModel refresh metric. Returns the TMCollectionResult object;
   *  access is tested only for hosts.
   */
  protected TMCollectionResult refreshMetric(ManageableEntity me, String metricName, int timeout) throws Exception
  {
    // Only hosts have their access tested, so a communication failure for a host is reported by
    // the client and not raised here.
    boolean testAccess =  "host".equals(me.getType());
    return ctx.getTargetModelClient().refreshMetric(me, metricName, timeout, testAccess);
  }

  /***** ------------- db utils part ------------- *****/
  
  /** 
   * Targets owning interfaces that have no associated network. Each such target
   * gets the interfaces' CIDRs stored as deferred info and is tagged as deferred.
   */
  public Collection<ManageableEntity> getNetworkIncompleteTargets() throws SQLException
  {
    // Interface components mapped to their network, or null when they have none.
    Map<TargetComponentInfo,ManageableEntity> ifcNetMap = getInterfaceAssociatedNetworks(null);
    
    Map<String, ManageableEntity> guidMap = new LinkedHashMap<String, ManageableEntity>();
    Map<String, DeferredInfo> incompletes = new LinkedHashMap<String, DeferredInfo>();
    
    for (Map.Entry<TargetComponentInfo, ManageableEntity> e : ifcNetMap.entrySet())
    {
      if (null == e.getValue())
      {
        // interface has no associated network,
        // keep its CIDR so it can be verified later against the parent target.
        TargetComponentInfo ifcTci = e.getKey();
        ManageableEntity tgtMe = new ManageableEntity(ifcTci.parentInfo.type, ifcTci.parentInfo.name);
        tgtMe.setEntityGuid(ifcTci.parentInfo.guid);
        
        // Only interfaces whose extra info is a CIDR contribute; a parent with none is not
        // deferred.
        if (null != ifcTci.extraInfo && ifcTci.extraInfo instanceof CIDR)
        {
          DeferredInfo di = incompletes.get(ifcTci.parentInfo.guid);
          if (null == di)
          {
            di = new DeferredInfo();
            incompletes.put(ifcTci.parentInfo.guid, di);
            guidMap.put(ifcTci.parentInfo.guid, tgtMe);
          }
          di.add((CIDR) ifcTci.extraInfo);
          
        }
      }
    }

    Collection<ManageableEntity> retCol = new LinkedHashSet<ManageableEntity>();
    ManageableEntity me = null;
    for (String tgtGuid : incompletes.keySet())
    {
      DeferredInfo di = incompletes.get(tgtGuid);
      try
      {
        me = guidMap.get(tgtGuid);
        if (null != me)
        {
          // Writes the collected CIDRs and tags DEFERRED; a failure for one target is logged and
          // leaves it out of the result.
          setSiTargetPropertyValue(me, "oracle_si.net.deferred.info", DeferredInfo.encode(di));
          this.tagNetworkProcessingDeferred(me);
          retCol.add(me);
        }
      }
      catch (Exception e)
      {
        ctx.getLogger().log(Level.FINE, "failed to defer target network processing for " + TargetUtils.toString(me));
      }
    }

    return retCol;
  }
  
  /**
   * Maps each interface component the DB helper lists to the first oracle_si_network it is
   * deployed_on, or to null when it has none.
   */
  private Map<TargetComponentInfo, ManageableEntity> getInterfaceAssociatedNetworks(ManageableEntity me) throws SQLException
  {
    Map<TargetComponentInfo,ManageableEntity> retMap = new LinkedHashMap<TargetComponentInfo, ManageableEntity>();
    Collection<TargetComponentInfo> ifcCol = NetworkDBHelper.getNetworkInterfacesAndCidr(this, me);
    if (!ifcCol.isEmpty())
    {
      for (TargetComponentInfo tci : ifcCol)
      {
        ManageableEntity ifcMe = buildManageableEntity(tci);
        ManageableEntity netMe = null;
        Collection<ManageableEntity> depMes = getNetworkAssociates(ifcMe);
        if (null != depMes && !depMes.isEmpty())
        {
          for (ManageableEntity ent : depMes)
          {
            if ("oracle_si_network".equals(ent.getType()))
            {
              netMe = ent;
              break;
            }
          }
        }
        retMap.put(tci, netMe);
      }
    }

    return retMap;
  }
  
  /**
   * Returns the collection names a host or switch still needs: data-link and interface configs
   * when their metrics are empty, and for Linux hosts fabric info when none is stored and no
   * fabric request is recorded yet, in which case one is recorded. Returns null when nothing is
   * needed, for other types, or when the metrics cannot be read.
   */
  public Set<String> refreshSnapshots(ManageableEntity me)
  {
    //me is of type host or network-switch
    String meType = null != me ? me.getType() : null;
    boolean isHost = "host".equals(meType) || "oracle_si_host_remote".equals(meType);
    if (isHost || "oracle_si_netswitch".equals(meType))
    {
      boolean isLinux = isHost && isOsLinux(ctx.getTargetModelClient(), me);
      try
      {
        Set<String> clsSet = new LinkedHashSet<String>();
        List<NetworkDataLinkTgtComp> dls = getNetworkDataLinks(me);
        // no data links known, request their refresh
        if (dls.isEmpty())
        {
          clsSet.add("oracle_si_net_dl_config");
        }
        
        List<NetworkInterfaceTgtComp> ifs = getNetworkInterfaces(me);
        // no interfaces known, request their refresh
        if (ifs.isEmpty())
        {
          clsSet.add("oracle_si_net_ifc_config");
        }
        
        if (isLinux)
        {
          // Fabric info
          NetworkHelper.NetProcessStatus fabProcStatus = null;
          try
          {
            fabProcStatus = getEntityNetProcessStatus(me, "oracle_si.net.fabric_refresh.requested");
          }
          catch (Exception e)
          {
            ctx.getLogger().log(Level.INFO, "failed to obtain si target prop oracle_si.net.fabric_refresh.requested");
          }
          
          if (null == fabProcStatus) // fabric info obtain NOT REQUESTED
          {
            List<FabricInfoConfig> fics = getFabricInfos(me);
            if (fics.isEmpty())
            {
              clsSet.add("oracle_si_fabric_info_config");
              
              // set request for fabric info refresh
              // to be run only for linux hosts
              try
              {
                tagNetworkProcessingRequested(me, "oracle_si.net.fabric_refresh.requested");
              }
              catch (Exception e)
              {
                ctx.getLogger().log(Level.INFO, "failed to set request for oracle_si.net.fabric_refresh.requested");
              }
            }
          }
        }
        
        if (!clsSet.isEmpty())
        {
          return clsSet;
        }
      }
      catch (InvalidEntityException e)
      {
        ctx.getLogger().log(Level.INFO, "unable to obtain network metric for " + TargetUtils.toString(me), e);
      }
    }
    
    return null;
  }
  
  /***** ------------- lock utils part ------------- *****/
  
  protected String obtainLock(String type, String name, long retryTimeInMs)
  {
    // Polls the resource lock every 6 seconds until it is granted or retryTimeInMs has passed,
    // returning the handle or null; SQL errors are retried at once without sleeping. With a 60000
    // ms limit, attempts about 6 s apart continue until a failed attempt finds more than 60 s
    // elapsed.
    long startTime = System.currentTimeMillis();
    TargetModelClient tmc = ctx.getTargetModelClient();
    String lock = null;
    int lockRetries = 0;
    while (null == lock)
    {
      try
      {
        ctx.getLogger().log(Level.INFO, "obtainLock for "+type+":"+name+", tgt: " + TargetUtils.toString(me));
        lock = tmc.lockResource(type, name);
        if (null == lock)
        {
          ctx.getLogger().log(Level.INFO, "could not obtainLock for "+type+":"+name+", tgt: " + TargetUtils.toString(me));
          
          // no lock
          long now = System.currentTimeMillis();
          if (now - startTime > retryTimeInMs) // exceeded retry time
          {
            ctx.getLogger().log(Level.WARNING, "failed to acquire exclusive lock for " + type + " " + name + " within " + retryTimeInMs + " ms.");
            break; // give up
          }
          if ((lockRetries % 5) == 0) // log on the first and every fifth retry
          {
            ctx.getLogger().log(Level.INFO, "retrying to acquire exclusive lock for " + type + " " + name + "; retry no: " + (lockRetries + 1));
          }
          lockRetries++;
          // sleep for 6 sec
          try
          {
            ctx.getLogger().log(Level.INFO, "obtainLock: sleep for retry "+type+":"+name+", tgt: " + TargetUtils.toString(me));
            Thread.sleep(1000 * 6);                      
          }
          catch (InterruptedException e)
          {
            ctx.getLogger().log(Level.INFO, "interrupted while sleeping trying to lock " + type + " " + name);
          }
        }
      }
      catch (SQLException e)
      {
        ctx.getLogger().log(Level.WARNING, "SQL Exception interrupted while trying to lock " + type + " " + name + " - " + e.getMessage());
        // no lock
        long now = System.currentTimeMillis();
        if (now - startTime > retryTimeInMs) // exceeded retry time
        {
          ctx.getLogger().log(Level.WARNING, "failed to acquire exclusive lock for " + type + " " + name + " within " + retryTimeInMs + " ms.");
          break; // give up
        }
      }
    }
    
    return lock;
  }
  
  /**
   * Null handles are ignored, so callers can release unconditionally.
   */
  protected void releaseLock(String lockHandle)
  {
    if (null == lockHandle)
      return; // nothing to do
    
    TargetModelClient tmc = ctx.getTargetModelClient();
    tmc.unlockResource(lockHandle);
  }

}
