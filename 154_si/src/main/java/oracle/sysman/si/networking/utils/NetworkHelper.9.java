package oracle.sysman.si.networking.utils;

import java.io.StringReader;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.json.Json;
import javax.json.JsonException;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.json.JsonReader;
import javax.json.JsonValue;
import oracle.sysman.emInternalSDK.si.target.metrics.FabricInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkDataLinkTgtComp;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkInterfaceTgtComp;
import oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkPhysAddrMembership;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.utils.JobLogger;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.common.jobs.utils.TargetUtils;
import oracle.sysman.si.core.utils.agent.pojo.network.CIDR;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;

public class NetworkHelper
{
  /**
   * Each state points to the state after it: DEFERRED, REQUESTED, REFRESHED, STARTED, COMPLETED;
   * COMPLETED and UNKNOWN have no next state and return null.
   */
  public enum NetProcessState
  {
    UNKNOWN(null),
    COMPLETED(null),
    STARTED(COMPLETED),
    REFRESHED(STARTED),
    REQUESTED(REFRESHED),
    DEFERRED(REQUESTED);
    
    private final NetProcessState next;
    NetProcessState(NetProcessState nextState)
    {
      next = nextState;
    }
    
    public NetProcessState getNextState()
    {
      return next;
    }
  }
  
  /***** ------------- tgt utils part ------------- *****/
  protected SiEventProcessContext ctx;
  protected ManageableEntity me;
  
  protected Collection<NetworkDataLinkTgtComp> dlCol = null;
  
  /**
   *  Simply calls targetModel refresh metric. Returns the TMCollectionResult object;
   *  access is tested only for hosts.
   */
  protected TMCollectionResult refreshMetric(ManageableEntity me, String metricName, int timeout) throws Exception
  {
    // Access is tested only for targets of type "host"; remote hosts and switches skip the test.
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
    // A null entity asks for interfaces of all targets, not one.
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
        
        // Only interfaces whose extra info is a CIDR are recorded; a parent whose unassociated
        // interfaces carry no CIDR is left out of the result.
        if (null != ifcTci.extraInfo && ifcTci.extraInfo instanceof CIDR)
        {
          DeferredInfo di = incompletes.get(ifcTci.parentInfo.guid);
          // Interfaces are grouped per parent guid, so one DeferredInfo and one entity are kept
          // per parent target; later interfaces of the same parent only add their CIDR.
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
          // The property is written before the target is tagged deferred; if either step throws,
          // the target is logged and left out of the returned collection.
          setSiTargetPropertyValue(me, "oracle_si.net.deferred.info", DeferredInfo.encode(di));
          this.tagNetworkProcessingDeferred(me);
          retCol.add(me);
        }
      }
      catch (Exception e)
      {
        // me still holds the last entity looked up, so the log names the target whose step failed.
        ctx.getLogger().log(Level.FINE, "failed to defer target network processing for " + TargetUtils.toString(me));
      }
    }

    return retCol;
  }
  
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
            // The first associate of type oracle_si_network wins; an interface with none maps to
            // null, which marks it as incomplete for the caller.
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
   * Returns the metric collection names to refresh for a host or network switch, or null when
   * nothing needs refreshing, the type does not match, or the entity is null.
   */
  public Set<String> refreshSnapshots(ManageableEntity me)
  {
    //me is of type host or network-switch
    String meType = null != me ? me.getType() : null;
    boolean isHost = "host".equals(meType) || "oracle_si_host_remote".equals(meType);
    if (isHost || "oracle_si_netswitch".equals(meType))
    {
      // Fabric info is only checked for Linux hosts, and remote hosts count as hosts here.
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
          
          // A null status means no fabric refresh has been requested yet, and also follows a
          // failed property read, so a read failure can lead to a repeated request.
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
                // Tagging the request keeps later calls from asking for the fabric refresh again
                // while the status is present.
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
    long startTime = System.currentTimeMillis();
    TargetModelClient tmc = ctx.getTargetModelClient();
    String lock = null;
    int lockRetries = 0;
    // Loops until a lock handle is returned or retryTimeInMs has passed; the limit is only checked
    // after a failed attempt, so at least one attempt is always made even with a zero or negative
    // limit.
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
          // lockRetries starts at 0, so the message is logged on retries 1, 6, 11 and so on.
          if ((lockRetries % 5) == 0) // log on the first and every fifth retry
          {
            ctx.getLogger().log(Level.INFO, "retrying to acquire exclusive lock for " + type + " " + name + "; retry no: " + (lockRetries + 1));
          }
          lockRetries++;
          // sleep for 6 sec
          try
          {
            ctx.getLogger().log(Level.INFO, "obtainLock: sleep for retry "+type+":"+name+", tgt: " + TargetUtils.toString(me));
            // Each failed attempt waits 6000 ms, so the real wait can overrun retryTimeInMs by up
            // to one sleep plus one lockResource call.
            Thread.sleep(1000 * 6);                      
          }
          catch (InterruptedException e)
          {
            // The interrupt is only logged and the thread's interrupt flag is not restored, so the
            // loop keeps retrying until the time limit.
            ctx.getLogger().log(Level.INFO, "interrupted while sleeping trying to lock " + type + " " + name);
          }
        }
      }
      catch (SQLException e)
      {
        // An SQLException does not sleep before the next attempt, so repeated SQL failures retry
        // at once until the time limit passes.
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
    
    // Null when the lock was not obtained in time; callers must check before using it, and
    // releaseLock accepts null.
    return lock;
  }
  
  protected void releaseLock(String lockHandle)
  {
    if (null == lockHandle)
      return; // nothing to do
    
    TargetModelClient tmc = ctx.getTargetModelClient();
    tmc.unlockResource(lockHandle);
  }
  
  /***** ------------- util classes / helpers part ------------- *****/
  
  static class SnapshotArgs
  {
    final protected String snapshotType;
    final protected String[][] preloadOut;
    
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
  
  static class DlIfc
  {
    public final Collection<NetworkDataLinkTgtComp> dlCol;
    public final NetworkInterfaceTgtComp ifc;
    
    /**
     * A LinkedHashSet is used so data links keep insertion order and duplicates collapse.
     */
    DlIfc(NetworkDataLinkTgtComp dl, NetworkInterfaceTgtComp ifc)
    {
      dlCol = new LinkedHashSet<NetworkDataLinkTgtComp>();
      dlCol.add(dl);
      this.ifc = ifc;
    }
    
    DlIfc(Collection<NetworkDataLinkTgtComp> dl, NetworkInterfaceTgtComp ifc)
    {
      // Copies the given collection so later changes to the caller's collection are not seen here.
      dlCol = new LinkedHashSet<NetworkDataLinkTgtComp>(dl);
      this.ifc = ifc;
    }
  }
  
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

      // With PRIME 37 the hash is ((37 + h(guid)) * 37 + h(type)) * 37 + h(name); null fields
      // count as 0.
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
    public final EntityInfo entInfo;
    public final EntityInfo parentInfo;

    public final int manageStatus;
    public final int promoteStatus;
    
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
     * Equality and hash use only the entity and parent; status fields and extra info are ignored,
     * so two rows differing only in those collide as one map key.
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
  
  static class ArpCacheInfo
  {
    public final String entityType;
    public final String entityName;
    public final String entityGuid;
    public final String ifcName;
    public final String ipAddr;
    public final String physAddr;
    public final String flags;
    
    ArpCacheInfo(String type, String name, String guid, String ifcName, String ipAddr, String physAddr, String flags)
    {
      this.entityType = type;
      this.entityName = name;
      this.entityGuid = guid;
      this.ifcName = ifcName;
      this.ipAddr = ipAddr;
      this.physAddr = physAddr;
      this.flags = flags;
    }
  }
  
  static class NetworkConfig extends oracle.sysman.emInternalSDK.si.target.network.metrics.NetworkConfig
  {
    private String guid, name;
    NetworkConfig(String guid, String name, String networkId, String ipv4Address, String ipv6Address,
                  String gateway, String declaredVlanId, String declaredPKey,
                  String status, String friendlyName, String description)
    {
      // The declared partition key is normalized before it is stored in the base class.
      super(networkId, ipv4Address, ipv6Address, gateway, declaredVlanId,
            NetworkUtils.InfiniBand.normalizePKey(declaredPKey),
            status, friendlyName, description);
      this.guid = guid;
      this.name = name;
    }
  }
  
  static class NetworkPhysAddrMembershipExtended extends NetworkPhysAddrMembership
  {
    private String guid;
    NetworkPhysAddrMembershipExtended(String guid, String networkId, String ipAddress, String physicalAddress,
                                     String entityType,  String entityName)
    {
      super(networkId, ipAddress, physicalAddress, entityType, entityName);
      this.guid = guid;
    }
  }
  
  public static class NetProcessStatus
  {
    public final static String STATUS = "status";
    public final static String SYSTIME = "systime"; 
    
    public NetProcessState state;
    Long sysTime;
    
    /**
     * A sysTime of zero or less is treated as absent, so the other constructor stamps the current
     * time instead; e.g. 0 becomes System.currentTimeMillis().
     */
    NetProcessStatus(NetProcessState nps, long sysTime)
    {
      this(nps, sysTime <= 0 ? null : Long.valueOf(sysTime));
    }
    
    NetProcessStatus(NetProcessState nps, Long sysTime)
    {
      this.state = nps;
      // sysTime is never null after construction: a missing value is replaced by the current time.
      this.sysTime = null == sysTime ? System.currentTimeMillis() : sysTime;
    }
    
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
           // A systime held as a string must hold a plain decimal long, or NumberFormatException
           // escapes; a boolean or null value makes getString throw ClassCastException.
           sysTime = Long.parseLong(jsonObject.getString(SYSTIME));
          }
        }
        
        // valueOf throws NullPointerException when the JSON has no "status" key and
        // IllegalArgumentException when the name matches no constant; neither is caught here, so
        // callers see more than JsonException.
        NetProcessState state = NetProcessState.valueOf(status);
          
        return new NetProcessStatus(state, sysTime);
      }
      
      return null;
    }
    
   public static String encode(NetProcessState state, long sysTime)
    {
      JsonObjectBuilder netProcObj = Json.createObjectBuilder();
      // With a null state the "status" key is left out, and decode of that text then fails in
      // valueOf.
      if (null != state)
        netProcObj.add(STATUS, state.name());
      // Zero or negative times are replaced by the current time, matching the long constructor, so
      // an encoded status always carries a positive systime.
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
  
  static class DeferredInfo
  {
    private final Set<CIDR> cidrSet;
    DeferredInfo(Set<CIDR> cidrMap, boolean clone)
    {
      // With clone false the caller's set is shared, and later adds change it as well.
      cidrSet = clone ? new LinkedHashSet<CIDR>(cidrMap) : cidrMap;
    }
    
    DeferredInfo(Set<CIDR> cidrMap)
    {
      this(cidrMap, true);
    }
    
    /**
     * Uses a LinkedHashSet so encode keeps the order in which CIDRs were added and drops
     * duplicates.
     */
    DeferredInfo()
    {
      cidrSet = new LinkedHashSet<CIDR>();
    }
    
    private void add(CIDR cidr)
    {
      cidrSet.add(cidr);
    }
    
    /**
     * Entries that fail to parse are logged and skipped; returns null for null or empty input or
     * when no entry parses, never an empty DeferredInfo.
     */
    public static DeferredInfo decode(String deferredStr, JobLogger logger)
    {
      if (null != deferredStr && !deferredStr.isEmpty())
      {
        // The stored format is a comma-separated list of CIDR strings, as written by encode, e.g.
        // two CIDRs give "a,b".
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
      
      // Returns null rather than an empty string when there are no CIDRs, so decode(encode(x))
      // yields null for an empty set.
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
  
  static class NetworkInfo extends ArpCacheInfo
  {
    final String netId;
    NetworkInfo(String guid, String type, String name, String netAddr, String netId)
    {
      // The network address is kept in the base class ipAddr field; interface name, physical
      // address and flags are left null.
      super(type, name, guid, null, netAddr, null, null);
      this.netId = netId;
    }
  }
  
  static class DlIfcStructInfo
  {
    Map<DlIfc, CIDR> dlIfcMap;
    Map<DlIfc, String> i6DlIfcMap;
    Collection<DlIfc> ibDlIfcs;
    
    private DlIfcStructInfo(Map<DlIfc, CIDR> dlIfcMap, Map<DlIfc, String> i6DlIfcMap, Collection<DlIfc> ibDlIfcs)
    {
      this.dlIfcMap = dlIfcMap;
      this.i6DlIfcMap = i6DlIfcMap;
      this.ibDlIfcs = ibDlIfcs;
    }
  }
  
  protected static class EntityLock
  {
    NetProcessStatus nps = null;
    Thread owner = null;
    long time = -1;
    
    protected EntityLock(NetProcessStatus nps, Thread owner, long time)
    {
      // A missing status becomes REQUESTED stamped with the lock time, and a missing owner becomes
      // the calling thread.
      this.nps = null == nps ? new NetProcessStatus(NetProcessState.REQUESTED, time) : nps;
      this.owner = null == owner ? Thread.currentThread() : owner;
      this.time = time;
    }
  }

}
