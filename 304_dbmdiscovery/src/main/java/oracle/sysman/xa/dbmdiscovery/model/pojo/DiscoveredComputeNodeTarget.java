/*
 * Models one discovered compute node server and the steps needed to register it. It gathers ILOM,
 * ILOM REST, SNMP and admin credentials, either from UI credential beans or as direct credentials,
 * and turns them into monitoring credential maps, a masked display string in m_credsStrRep and
 * saved named credentials. Static helpers query the repository for cluster membership and for
 * existing ILOM access points, OS access points and remote host targets. Promotion drops the ILOM
 * REST access point unless it is enabled, defers to the superclass, then sets the SNMP credential.
 * setupSubscription separately registers SNMP alert subscriptions and records status messages.
 */
package oracle.sysman.xa.dbmdiscovery.model.pojo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

/**
 * m_accessPointTargets, messages, m_credsStrRep, the agent URLs and the
 * constructSuccess/constructFailed helpers are not declared here, so they come from the superclass
 * chain. This class only reads and extends them.
 */
public class DiscoveredComputeNodeTarget extends DiscoveredMAPTarget
{
  private static final Logger      m_log                                       =  Logger.getLogger(DiscoveredComputeNodeTarget.class);
  /**
   * Only stored and read through setIsSupportSNMPV3 and isIsSupportSNMPV3; no logic in this class
   * branches on it.
   */
  private boolean                  m_isSupportSNMPV3                           =  false;
  /**
   * Each ILOM, ILOM REST and admin credential can arrive as a UI segment bean or as a direct
   * EMCredential. Readers such as createMonitoringCreds, createAdditionalOSAP and
   * setupSubscription take the bean's referenced credential first and fall back to the direct
   * field only when the bean or its reference is null.
   */
  private EMCredsSegmentBean       m_serverIlomAPMonCredsSegmentBean           =  null;
  private EMCredsSegmentBean       m_serverIlomRestAPMonCredsSegmentBean       =  null;
  private EMMonitoringCredsRegionBean   m_computeNodeSnmpMonCredsBean          =  null;
  private EMCredsSegmentBean       m_computeNodeAdminCredsBean                 =  null;
  private EMCredential             m_serverIlomAPMonCreds                      =  null;
  private EMCredential             m_computeNodeSnmpMonCred                    =  null;
  private EMCredential             m_computeNodeAdminCreds                     =  null;
  private EMCredential             m_serverIlomRestAPMonCreds                  = null;
  /**
   * Cached by getIlomTarget after the first lookup of a master ILOM access point, so later calls
   * reuse the same object instead of building a new one.
   */
  private DiscoveredIlomSiTarget   ilomTarget                                  =  null;
  /**
   * The initial capacity of 0 only sizes the default empty set. setHostNames stores the caller's
   * set itself, so later changes the caller makes are seen here.
   */
  private Set<String>              hostNames                                   =  new HashSet<String>(0);
  private boolean                  isExistsIlomAP                              =  false;
  private String                   existingParentDBM                           =  null;
  /**
   * When non-null, this name is used both as the host name counted by checkOSAPExists and as the
   * remote host target name in createAdditionalOSAP. When it stays null, createManageableEntity
   * never creates the backup OS access point.
   */
  private String                   svrNameByExaman;
  /**
   * Chooses the "/server_os_remote" suffix over "/server_os_backup" for the OS access point name.
   * Together with the expansion rack flag, it decides whether the ssh dispatch URL is built from
   * the client IP.
   */
  private boolean                  monitoredByRemoteAgent                      =  false;
  /**
   * Controls three things: whether the two-argument ILOM setter keeps the REST bean, whether
   * promote keeps the "oracle_si_server_http" access points, and, through
   * setSetupIlomRestAP(false), clearing the stored REST bean.
   */
  private boolean                  m_setupIlomRestAP                            =  false;
  /**
   * Set to true only by a successful setupSubscription call, or directly through setSnmpSubSuc;
   * nothing in this class resets it to false.
   */
  private boolean                  m_snmpSubSuc                                =  false;
  /**
   * When true, the OS access point dispatch URL uses the target name even for a node monitored by
   * a remote agent, so no ClientIP property is needed.
   */
  private boolean                  m_individualExpansionRackDiscoveryContext   =  false;
  // API for the promotion flow to know the custom scenario
 public void setMonitoredByRemoteAgent(boolean monitoredByRemoteAgent)
  {
      this.monitoredByRemoteAgent = monitoredByRemoteAgent;
  }
  public boolean isMonitoredByRemoteAgent()
  {
      return monitoredByRemoteAgent;
  }
  //RVI target
  private DiscoveredTarget 	viPlatformTarget								= null;
  private boolean			targetNameChanged								= false;

  /**
   * Binds the named parameter :list once to a comma separated host string, which the SQL uses
   * three times. The hosts CTE splits it into one row per name, with the row count equal to the
   * number of commas plus one. cls picks each cluster that contains any listed host, and the final
   * select returns every member of those clusters. The result can therefore include hosts that
   * were not in the input list.
   */
  private static final String GET_CLUSTER_HOSTS
     =
      "with hosts as (" +
        "SELECT regexp_substr(:list, '[^,]+', 1, LEVEL) hostname " +
        " FROM dual " +
        " CONNECT BY LEVEL <= LENGTH(:list) - LENGTH(REPLACE(:list, " +
        "',', " +
        "'')) + 1 " +
        "), cls as ( " +
        "select distinct source_target_name clsname, source_target_type as clstype " +
        "from mgmt$target_associations a, hosts h " +
        "where a.source_target_type = 'cluster' " +
        " and a.assoc_def_name = 'cluster_contains' " +
        " and a.assoc_target_name = h.hostname " +
        " and a.assoc_target_type = 'host' " +
        ") " +
        "select clsname, clstype, assoc.assoc_target_name, assoc.assoc_target_type " +
        "from mgmt$target_associations assoc, cls " +
        "where assoc.source_target_name = cls.clsname " +
        "and assoc.source_target_type = cls.clstype " +
        "and assoc.assoc_def_name = 'cluster_contains'";

  /**
   * Yields a row for each ILOM access point whose parent is the server map target with the given
   * name. Callers only test whether a first row exists.
   */
  private static final String ILOM_AP_EXISTS_SQL   = "SELECT ap.target_name, ap.target_type FROM mgmt_targets m, gc_access_points ap" +
                                                    " WHERE m.target_guid=ap.parent_target_guid " +
                                                    " and ap.target_type='oracle_si_server_ilom' " +
                                                    " and m.target_type = 'oracle_si_server_map' " +
                                                    " and m.target_name = ? ";

  /**
   * Counts the OS access points recorded for one host name. checkOSAPExists turns this count into
   * a boolean.
   */
  private static final String OS_AP_COUNT_SQL   = "SELECT COUNT(*) FROM GC_ACCESS_POINTS" +
                                                    " WHERE TARGET_TYPE = 'oracle_si_server_os'" +
                                                    " AND HOST_NAME = ? ";

  /**
   * rh1 finds remote hosts deployed on the given server target, and rh2 finds a remote host named
   * like the virtual platform. The union gives a row if either exists, and duplicate names
   * collapse.
   */
  private static final String GET_REMOTE_HOST_SQL = "with rh1 as (select source_target_name from mgmt$target_associations " +
  		"where source_target_type='oracle_si_host_remote' and assoc_def_name='deployed_on' " +
  		"and assoc_target_type=? and assoc_target_name=?)," +
  		"rh2 as (select target_name from mgmt_targets " +
  		"where target_type='oracle_si_host_remote'   and target_name=?) " +
  		"select * from rh1 union select * from rh2 ";

  /**
   * Maps an access point target type to the suffix returned by getSuffixMap. The double-brace form
   * builds an anonymous HashMap subclass held in one static, shared, mutable instance, so a change
   * made through any caller is seen by every instance.
   */
  private static Map<String, String> serverAPSuffix = new HashMap<String, String>()
  {
  {
    put("oracle_si_server_ilom",              "ILOM");
    put("oracle_si_server_http",              "https");
  };
};

  public DiscoveredComputeNodeTarget(String targetName, String targetType, Locale locale)
  {
    super(targetName, targetType, locale);
  }

  /**
   * Builds the target from an agent-reported TargetInstance and its agent URL instead of from a
   * bare name and type, leaving the superclass to read the instance.
   */
  public DiscoveredComputeNodeTarget(String emdUrl, TargetInstance tgtInst, Locale locale)
  {
    super(emdUrl, tgtInst, locale);
  }


  /**
   * Returns the cached ILOM target after copying the current agent URLs and credentials onto it.
   * Otherwise it builds one from the first master "oracle_si_server_ilom" access point and returns
   * null if none is a master. Creation returns before the copy step, so a newly built target gets
   * the URLs and credentials only on the next call.
   */
  public DiscoveredIlomSiTarget getIlomTarget()
  {
    if (ilomTarget != null)
    {
      // Copied on every call, so changes made to this node's agents or credentials after the first
      // lookup still reach the cached ILOM target.
      ilomTarget.setMonitoringAgentUrl(getMonitoringAgentUrl());
      ilomTarget.setBackupAgentUrl(getBackupAgentUrl());
	  // The segment bean takes precedence. The direct credential is copied only when no bean is
	  // set, and when both are null the ILOM target keeps whatever it already had.
	  if (getServerIlomAPMonCredsSegmentBean() != null)
      { 
		  ilomTarget.setServerIlomAPMonCredsSegmentBean(m_serverIlomAPMonCredsSegmentBean);
      }
      else if (getServerIlomAPMonCreds() != null)
      {
        ilomTarget.setServerIlomAPMonCreds(m_serverIlomAPMonCreds);
      }
      return ilomTarget;
    }
    // If Ilom Target not already linked 
    // Check whether Ilom Access point exists in list, which will contain all Ilom access points
    Set<DiscoveredAccessPoint> aps = getAccessPointTargets().get("oracle_si_server_ilom");

    for (DiscoveredAccessPoint ap : aps)
    {
      // If Master Ilom Access Point, get parent target
      if (ap.isMaster())
      {
        // Back-links the new ILOM target to this compute node so it can reach its parent. The loop
        // returns at the first master, and any later master in the set is ignored.
        ilomTarget = new DiscoveredIlomSiTarget(ap);
        ilomTarget.setParentComputeNodeTgt(this);
        return ilomTarget;
      }
    }

    return null;
  }

  /**
   * Expands a host list to all members of every cluster that contains one of those hosts. A null
   * connection is logged and rejected with IllegalArgumentException. A null list gives an empty
   * set without touching the database. An SQLException is logged and the hosts read so far are
   * returned, so callers cannot tell a failure from a partial or empty result.
   */
  public static Set<String> getClusterHosts(Connection repConn, List<String> hostList)
          throws Exception
  {
    Set<String> clusterHosts = new HashSet<String>();
    if (repConn == null)
    {
      m_log.severe("getClusterHosts - arguments repConn is null", new Object[0]);
      throw new IllegalArgumentException();
    }
    OraclePreparedStatement stmt = null;
    ResultSet rs = null;
    if (hostList == null)
      return clusterHosts;
    // Each host is followed by a comma, so ["h1","h2"] becomes "h1,h2,". The SQL counts two commas
    // and produces levels 1 to 3. The third level yields a null hostname, which never equals an
    // association row and so adds nothing.
    StringBuilder strBuilder = new StringBuilder();
    for (String str: hostList)
    {
      strBuilder.append(str);
      strBuilder.append(",");
    }
    try 
    {
      String sql           = GET_CLUSTER_HOSTS;
      stmt = (OraclePreparedStatement)repConn.prepareStatement(sql);
      // The JDBC driver's named binding fills every :list occurrence with one call, which plain
      // positional setString could not do here.
      stmt.setStringAtName("list", strBuilder.toString());
      rs   = stmt.executeQuery();
      while(rs.next())
      {
        // Column 3 is assoc_target_name, the member host of the cluster. Duplicates from several
        // clusters or rows collapse in the set.
        String hostName = rs.getString(3);
        clusterHosts.add(hostName);
      }
    }
    catch(SQLException e)
    {
      m_log.severe("Exception while getting the cluster hosts " + e.getMessage(), new Object[0]);
      return clusterHosts;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return clusterHosts;
  }

  
  /**
   * Looks up an existing compute node target in three ways: by the discovered name, then by the
   * ILOMName property if the first lookup failed, then by a non-empty ClientHostname. A name match
   * wins over a client host match. For example, if the name lookup gives null, the ILOM lookup
   * gives "s1" and the client lookup gives "s2", the result is "s1". Null means no match.
   */
  public static String getExistingTargetName(Connection repConn, TargetInstance ti, String targetType)
          throws SQLException
  {
    String existingTargetName = null;
    String clientHostName = ti.getProperty("ClientHostname");
    m_log.fine("Client Host name " + clientHostName);
    String mgmtTargetName = DiscoveryUtil.getExistingComputeNodeTarget((EMConnection)repConn, ti.getName(), targetType);
    m_log.fine("Mgmt Target Name attempt 1" + mgmtTargetName);
    String ilomName =  ti.getProperty("ILOMName");
    if (ilomName != null && mgmtTargetName == null)
    {
      mgmtTargetName = DiscoveryUtil.getExistingComputeNodeTarget((EMConnection)repConn, ilomName, targetType);
      m_log.fine("Mgmt Target Name attempt 2" + mgmtTargetName);
    }
    
    String clientTargetName = null;
    // The client host lookup runs whenever the property is non-empty, even if an earlier lookup
    // already matched. Its result is used only as the last fallback.
    if (clientHostName != null && !clientHostName.equals(""))
    {
      clientTargetName = DiscoveryUtil.getExistingComputeNodeTarget((EMConnection)repConn, clientHostName, targetType);
    }
    
    if (mgmtTargetName != null || clientTargetName != null)
      existingTargetName = (mgmtTargetName != null) ? mgmtTargetName : clientTargetName;
    return existingTargetName;
  }

  /**
   * Public entry point that exposes the protected credential map builder for the individual
   * compute node flow.
   */
  public Map<String, EMCredential> addIndividualComputeNodeCreateMonitoringCreds()
  {
	  return createMonitoringCreds();
  }
  /**
   * Builds a fresh map keyed by credential set name: "ilom_creds_set", "ServerHttpCredentialSet"
   * and "snmp_v1v2_v3", each present only when a source is set. The map is created before any
   * credential is read, so an EMCredentialException logs and returns the entries added so far. The
   * result is therefore never null.
   */
  protected Map<String, EMCredential> createMonitoringCreds()
  {
	  Map<String, EMCredential> credMap = null;
	  try
	  {
		  credMap = new HashMap<String, EMCredential>();
		  // The bean is used only when its credential reference is non-null. A bean without a
		  // reference falls through to the direct ILOM credential.
		  if (m_serverIlomAPMonCredsSegmentBean != null && m_serverIlomAPMonCredsSegmentBean.getCredentialReference() != null)
		  {
			  credMap.put("ilom_creds_set", m_serverIlomAPMonCredsSegmentBean.getCredentialReference().getCredential());
	      }
	      else if (m_serverIlomAPMonCreds != null)
	      {
	        credMap.put("ilom_creds_set", m_serverIlomAPMonCreds);
	      }
                 
           // The REST credential follows the same bean-before-direct rule. It is added regardless
           // of m_setupIlomRestAP, so that flag only affects this map through which bean the
           // setters and setSetupIlomRestAP leave in place.
           if (m_serverIlomRestAPMonCredsSegmentBean != null && m_serverIlomRestAPMonCredsSegmentBean.getCredentialReference() != null)
		  {
			  credMap.put("ServerHttpCredentialSet", m_serverIlomRestAPMonCredsSegmentBean.getCredentialReference().getCredential());
          }
          else if (m_serverIlomRestAPMonCreds != null)
          {
	        credMap.put("ServerHttpCredentialSet", m_serverIlomRestAPMonCreds);
          }
                 
	      // Only the direct SNMP credential is read here. setComputeNodeSnmpMonCredsBean copies
	      // the bean's credential into this field, so both paths end up here.
	      if (m_computeNodeSnmpMonCred != null)
	      {
	        credMap.put("snmp_v1v2_v3", m_computeNodeSnmpMonCred);
	      }
	
	     
	  }
	  catch (EMCredentialException credExc) {
	      m_log.severe(credExc.getMessage(), credExc);
	  }
	  return credMap;
  }
  
  public void setServerIlomAPMonCredsSegmentBean(EMCredsSegmentBean m_serverIlomAPMonCredsSegmentBean)
  {
    // Reset first, so a null bean or a missing reference leaves the display string empty rather
    // than stale.
    m_credsStrRep = "";
    this.m_serverIlomAPMonCredsSegmentBean = m_serverIlomAPMonCredsSegmentBean;
    if (m_serverIlomAPMonCredsSegmentBean != null)
    {
      try
      {
        if (m_serverIlomAPMonCredsSegmentBean.getCredentialReference() != null)
        {
        EMCredential rootCred = m_serverIlomAPMonCredsSegmentBean.getCredentialReference().getCredential();
        m_credsStrRep =  rootCred.getTargetUsername() + "/******";
        }
      }
      catch (EMCredentialException exc)
      {
        m_log.severe("Exception occurred while accessing EMCredential", exc);
      }
    }
  }
  
  /**
   * Same as the one-argument form, but the REST bean is stored only when m_setupIlomRestAP is
   * already true. Call setSetupIlomRestAP(true) before this method, or the REST bean is silently
   * dropped. When it is kept, its masked user name is appended after a comma.
   */
  public void setServerIlomAPMonCredsSegmentBean(EMCredsSegmentBean m_serverIlomAPMonCredsSegmentBean, EMCredsSegmentBean m_serverIlomRestAPMonCredsSegmentBean)
  {
    m_credsStrRep = "";
    this.m_serverIlomAPMonCredsSegmentBean = m_serverIlomAPMonCredsSegmentBean;
    if (m_serverIlomAPMonCredsSegmentBean != null)
    {
      try
      {
        if (m_serverIlomAPMonCredsSegmentBean.getCredentialReference() != null)
        {
        EMCredential rootCred = m_serverIlomAPMonCredsSegmentBean.getCredentialReference().getCredential();
        m_credsStrRep =  rootCred.getTargetUsername() + "/******";
        }
      }
      catch (EMCredentialException exc)
      {
        m_log.severe("Exception occurred while accessing EMCredential", exc);
      }
    }
    // With the flag false, the stored REST bean field is left as it was, not replaced by the
    // argument, and the display string is not extended.
    if (m_setupIlomRestAP)
    {
        this.m_serverIlomRestAPMonCredsSegmentBean = m_serverIlomRestAPMonCredsSegmentBean;
        if (m_serverIlomRestAPMonCredsSegmentBean != null)
        {
          try
          {
            if (m_serverIlomRestAPMonCredsSegmentBean.getCredentialReference() != null)
            {
            EMCredential ilomRestAPCreds = m_serverIlomRestAPMonCredsSegmentBean.getCredentialReference().getCredential();
            m_credsStrRep =  m_credsStrRep + "," + ilomRestAPCreds.getTargetUsername() + "/*****" ;
            }
          }
          catch (EMCredentialException exc)
          {
            m_log.severe("Exception occurred while accessing ILOM REST EMCredential", exc);
          }
        }
    }
  }
  
  public EMCredsSegmentBean getServerIlomAPMonCredsSegmentBean()
  {
    return m_serverIlomAPMonCredsSegmentBean;
  }
  
  /**
   * Returns true when the query yields at least one ILOM access point under the named server map
   * target. An SQLException is logged and reported as false.
   */
  public static boolean checkIlomAPExists(Connection repConn, String serverTgtName)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    boolean isExists = false;
    try
    {
      String sql           = DiscoveredComputeNodeTarget.ILOM_AP_EXISTS_SQL;
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, serverTgtName);
      rs   = stmt.executeQuery();
      isExists = rs.next();
    }
    catch(SQLException e)
    {
      m_log.severe("Exception while checking for ILOM AP existence " + e.getMessage(), new Object[0]);
      return isExists;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return isExists;
  }

    /**
     * Returns true only when the host has two or more OS access points. A count of 0 or 1 gives
     * false, and so does an SQLException, which is logged.
     */
    public static boolean checkOSAPExists(Connection repConn, String host)
    {
     PreparedStatement stmt = null;
     ResultSet rs = null;
    boolean isExists = false;
    try
     {
      String sql           = DiscoveredComputeNodeTarget.OS_AP_COUNT_SQL;
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, host);
      rs   = stmt.executeQuery();
       if (rs.next())
       {
         // COUNT(*) always yields one row, so rs.next() is true whenever the query ran. The
         // comparison is against 1, so for example a count of 2 gives true.
         isExists = rs.getInt(1) > 1;
       }
     }
     catch(SQLException e)
    {
      m_log.severe("Exception while checking for os ap target existence of host " + host + e.getMessage(), new Object[0]);
      return isExists;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return isExists;
  }
    
    /**
     * Reports whether a remote host target already exists, either deployed on the server map
     * target or named after the virtual platform. Errors are logged and reported as false.
     */
    public static boolean checkRemoteHostTargetExists(Connection repConn, String serverTarget, String virtPlatform)
    {
     PreparedStatement stmt = null;
     ResultSet rs = null;
    boolean isExists = false;
    try
     {
      String sql           = DiscoveredComputeNodeTarget.GET_REMOTE_HOST_SQL;
      stmt = repConn.prepareStatement(sql);
      // The three placeholders are the association target type, the server target name and the
      // virtual platform name, in the order the SQL uses them in rh1 and rh2.
      stmt.setString(1, "oracle_si_server_map");
      stmt.setString(2, serverTarget);
      stmt.setString(3, virtPlatform);
      rs   = stmt.executeQuery();
       isExists = rs.next();
     }
     catch(SQLException e)
    {
      m_log.severe("Exception while checking for remote host target existence " + e.getMessage(), new Object[0]);
      return isExists;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return isExists;
  }


  /**
   * The access point type argument is ignored. Every caller gets the same shared static suffix
   * map.
   */
  public Map<String, String> getSuffixMap(String accessPointType)
  {
    return getSuffixMap();
  }

  public Map<String, String> getSuffixMap()
  {
    return serverAPSuffix;
  }

  /**
   * Saves an "app_composite_contains" association from the source to this node, and saves a second
   * one from the source to the existing virtual platform target. Both saves happen only when the
   * source is an "oracle_dbmachine" target, so any other source type saves nothing.
   */
  public void createAssoc(EMConnection repConn, DiscoveredTarget sourceTarget)
  {
    AssocInstance assoc     = new AssocInstance();
    assoc.setDestination(this.getManageableEntity());
    assoc.setSource(sourceTarget.getManageableEntity());
    //app_composite_contains
    if ("oracle_dbmachine".equals(sourceTarget.getTargetType()))
    {
      assoc.setAssocType("app_composite_contains");
      saveAssoc(repConn, assoc);
    }

    //Association from the DBMachine to the RVI target
    if (getViPlatformTarget() != null && getViPlatformTarget().isExistingTarget())
    {
      // The same AssocInstance is reused. The destination is switched only after the first save,
      // so the first association still points at this node.
      assoc.setDestination(this.getViPlatformTarget().getManageableEntity());
      assoc.setSource(sourceTarget.getManageableEntity());
      if ("oracle_dbmachine".equals(sourceTarget.getTargetType()))
      {
         assoc.setAssocType("app_composite_contains");
         saveAssoc(repConn, assoc);
      }
    }
    
  }

  /**
   * Promotion is needed only when no ILOM access point exists yet
   */
  @Override
  public boolean toBePromoted()
  {
    Set<DiscoveredAccessPoint> aps = m_accessPointTargets.get("oracle_si_server_ilom");

    for (DiscoveredAccessPoint ap : aps)
    {
      if (ap.isExistingTarget())
        return false;
    }

    return true;
  }

  /**
   * Removes the ILOM REST access points before the superclass promotes, so they are not created
   * unless m_setupIlomRestAP is true. After promotion the SNMP credential is stored through the
   * credential service. Any failure there is only logged, so promotion itself is not undone.
   */
  @Override
  public void promote(EMConnection repConn)
  {
    //if there is no Ilom REST api required, then remove that access point
    if (! m_setupIlomRestAP && m_accessPointTargets.containsKey("oracle_si_server_http"))
    	m_accessPointTargets.remove("oracle_si_server_http");
    // The SNMP credential is set after this call, because it is stored against this target's name
    // and type.
    super.promote(repConn);
    // Set the SNMP monitoring credential through the credential service after promotion
    EMSecurityContext.getSecurityContext();
    try
    {
      Connection conn = EMSecurityContext.getConnection();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      // No SNMP credential means nothing is stored, and no message records that it was skipped.
      if (m_computeNodeSnmpMonCred != null)
      {
        cs.setMonitoringCredential(conn, getTargetName(), getTargetType(), "snmp_v1v2_v3", m_computeNodeSnmpMonCred);
      }
    }
    catch(EMCredentialException e)
    {
            m_log.severe("Encounter Credential Error error when setting SNMP V3 credentails after target promotion: "+" "+getTargetName() + " of type "+ getTargetType() + " : " + e.getLocalizedMessage(), new Object[0]) ;
    }
    catch (Exception e)
    {
             m_log.severe("Encounter error when setting SNMP V3 credentails after target promotion: "+" "+getTargetName() + " of type "+ getTargetType() + " : " + e.getLocalizedMessage(), new Object[0]) ;
    }

  
  }

  /**
   * Lets the superclass create the entity first, then adds the extras. A remote host target is
   * created under an existing virtual platform if none exists yet. Otherwise the backup OS access
   * point may be created. Finally each ILOM access point gets the monitoring credential map. The
   * return value is always the superclass result, whatever happens to these extra steps.
   */
  @Override
  protected boolean createManageableEntity(EMConnection conn)
  {
    boolean isCreated = super.createManageableEntity(conn);
    // Both conditions must hold: the virtual platform is an existing target, and
    // checkRemoteHostTargetExists finds nothing. Because that check reports false on SQL errors, a
    // query failure also leads to creation.
    if (getViPlatformTarget() != null && getViPlatformTarget().isExistingTarget()
        && !checkRemoteHostTargetExists(conn, getTargetName(), getViPlatformTarget().getTargetName()))
    {
      createSiRemoteHostTarget(conn);
    }
    try
     {
    	// Create the OS AP for the backup agent only when none exists yet
    	// and no existing virtual platform target is linked
    if (svrNameByExaman != null && !checkOSAPExists(conn, svrNameByExaman)
           && (getViPlatformTarget() == null || !getViPlatformTarget().isExistingTarget()))
    {
      createAdditionalOSAP(conn);
    }
    // Each access point gets its own map from a separate createMonitoringCreds call, so they share
    // the credential objects but not the map instance.
    Set<DiscoveredAccessPoint> aps = m_accessPointTargets.get("oracle_si_server_ilom");

    for (DiscoveredAccessPoint ap : aps)
    {
      m_log.info("setting monitoring credentails for access point in createManageableEntity" + ap.getTargetName(), new Object[0]);
      ap.setMonitoringCreds(createMonitoringCreds());
    }
   }
   catch (Exception e)
   {
	   // Any exception skips the remaining steps in this block, including the ILOM credential
	   // assignment, and is only logged as a warning.
	   m_log.warning("Create OS AP for backup agent skipped due to " + e.getLocalizedMessage(), new Object[0]);
   }
    
    
    return isCreated;
  } 

    // Creates an additional OS AP for the backup agent in the post create section
    public void createAdditionalOSAP(EMConnection conn)
    {
      // Builds an SSH access point under an "oracle_si_host_remote" target named after
      // svrNameByExaman. It picks an agent, turns the node's admin credential into SSH monitoring
      // credentials and sets a dispatch URL. It returns early with only a log entry when no agent
      // URL, admin credential or required client IP is available. Credential and creation errors
      // are recorded under "OSAP_SETUP_STATUS".
      String targetName = svrNameByExaman;
      String monAgentUrl = getMonitoringAgentUrl();
      // When the monitoring agent runs on this compute node itself, use the backup agent instead
      if (DbMachineUtil.getEmdHostName(monAgentUrl).equals(targetName))
      {
        // An OS access point is not placed on an agent running on the same host. For example, with
        // a monitoring agent on "cn01" and svrNameByExaman "cn01", the backup agent URL is used
        // instead.
        monAgentUrl = getBackupAgentUrl();
      }
      m_log.info("backup agent url is "+ monAgentUrl, new Object[0]);
      // Also catches the case where the backup agent was chosen above but none is configured.
      if(TextUtil.isNullOrEmpty(monAgentUrl))
      {
        m_log.info("No backup agent specificed for compute node " + targetName +",creation of OS AP for backup agent skipped.", new Object[0]);
        return;
      }

      // First cheap check before any credential is read. The later adminCred null check also
      // covers a bean whose reference is null while no direct credential is set.
      if (m_computeNodeAdminCredsBean==null && m_computeNodeAdminCreds==null)
      {
        m_log.warning("No admin credential specificed for compute node " + targetName +",creation of OS AP for backup agent skipped.", new Object[0]);
        return;
      }
	  HashMap<String, EMCredential> credsMap = new HashMap<String, EMCredential>();
 
    String APName = null;
	try{
      EMCredential monitoringCreds = null;
      ArrayList<EMCredentialAttribute> credentialAttrributes = new ArrayList<EMCredentialAttribute>();
	  EMCredential adminCred = null;
 	  if(m_computeNodeAdminCredsBean != null && m_computeNodeAdminCredsBean.getCredentialReference() != null)
	  {
	  	adminCred = m_computeNodeAdminCredsBean.getCredentialReference().getCredential();
	  }
	  else if (m_computeNodeAdminCreds != null)
	  {
	    adminCred = m_computeNodeAdminCreds;
	  }
	  if (adminCred == null)
	  {
	    m_log.warning("No admin credential specificed for compute node " + targetName +",creation of OS AP for backup agent skipped.", new Object[0]);
	    return;
	  }
	  // adminCred is non-null here: a missing admin credential returns above.
	  String username = adminCred.getTargetUsername();
      // Maps the host credential type to an SSH credential type. "HostCreds" becomes "ssh_creds"
      // with username and userpass, and "HostSSHCreds" becomes "ssh_private_key_auth_creds" with
      // username and the private key.
      if ("HostCreds".equals(adminCred.getCredTypeName())){
        String password = new String(adminCred.getAttributeValue("HostPassword"));
      
        credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("username", username.toCharArray()));
        credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("userpass", password.toCharArray()));
        monitoringCreds = EMCredentialObjectFactory.createCredential("oracle_si_host_remote_ssh", "ssh_creds", credentialAttrributes);
      }else if("HostSSHCreds".equals(adminCred.getCredTypeName())){
        // setup ssh privateKey credentials
        credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("username", username.toCharArray()));
        // Each newline in the key becomes the "<EM_NEW_LINE>" tag, so a three-line key is stored
        // as one line with two tags.
        String privKey = new String(adminCred.getAttributeValue("SSH_PVT_KEY"));
        // puts the entire private key on a single line; replaces each newline with the <EM_NEW_LINE> tag
        privKey = privKey.replaceAll("\\n", "<EM_NEW_LINE>");
        credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("privatekey", privKey.toCharArray()));

        monitoringCreds = EMCredentialObjectFactory.createCredential("oracle_si_host_remote_ssh", "ssh_private_key_auth_creds", credentialAttrributes);
      }
      credsMap.put("ssh_creds_set", monitoringCreds);
	} catch(EMCredentialException emce){
      // A credential read failure is recorded as an error status message, and creation stops
      // before any entity is built.
      constructFailed("OSAP_SETUP_STATUS", emce, DbmDiscoveryMessage.MessageType.ERROR, "");
      m_log.severe("Error when getting admin credential of compute node " + targetName +",creation of OS AP for backup agent skipped.", new Object[0]);
      m_log.severe(emce.getMessage(), emce);
      return ;
    }
    
    try
    {
      // The name suffix records whether the node is watched by a remote agent, for example
      // "cn01/server_os_remote" or "cn01/server_os_backup".
      if (monitoredByRemoteAgent)
      {
            APName = targetName + "/server_os_remote";
      }
      else
      {
         APName = targetName + "/server_os_backup";
      }
	  // The parent entity gets the same agent and credentials, but only APEntity is passed to
	  // createEntities. The parent is reached through setParentEntity.
	  ManageableEntity siRemoteHostEntity = new ManageableEntity("oracle_si_host_remote", targetName);
      ManageableEntity APEntity = new ManageableEntity("oracle_si_host_remote_ssh", APName);
	  APEntity.setParentEntity(siRemoteHostEntity);
	  APEntity.setAgent(monAgentUrl);
      siRemoteHostEntity.setAgent(monAgentUrl);
	  siRemoteHostEntity.setMonitoringCredentials(credsMap);
	  APEntity.setMonitoringCredentials(credsMap);
	  
	  ArrayList<TargetProperty> siRemoteHostSshAPTargetProps = new ArrayList<TargetProperty>();
	  // The dispatch URL tells the SSH access point where to connect on port 22. A remote agent
	  // outside the expansion rack context uses the client IP, and every other case uses the
	  // target name.
	  String dispatchURLTargetPropVal = "";
      // If it is monitored by remote agent, dispatch should use the IP of the incoming client request
      // for individual expansion rack discovery context, dispatch is constructed using compute node name
      if (monitoredByRemoteAgent && !m_individualExpansionRackDiscoveryContext){
        // ClientIP is read from the discovered TargetInstance. A null or empty value aborts
        // creation with only a warning and records no status message.
        String clientIP = getTargetInst().getProperty("ClientIP");
        if(clientIP == null || clientIP.isEmpty()){
          m_log.warning("No ClientIP specificed for compute node " + targetName +",creation of OS AP for backup agent skipped.", new Object[0]);
          return ;
        }
        
        //Check whether the incoming clientIP  is IPV4 or IPV6 format
        if(DbMachineUtil.isValidIPV6Address(clientIP))
                dispatchURLTargetPropVal = "ssh://[" + clientIP + "]:22";
        else
               dispatchURLTargetPropVal = "ssh://" + clientIP + ":22";

      }else{
        dispatchURLTargetPropVal = "ssh://" + targetName + ":22";
      }
      m_log.fine("dispatch url is " + dispatchURLTargetPropVal);
      TargetProperty dispatchURLTargetProp = new TargetProperty("dispatch.url", dispatchURLTargetPropVal, "INSTANCE");
     siRemoteHostSshAPTargetProps.add(dispatchURLTargetProp);
     APEntity.setProperties(siRemoteHostSshAPTargetProps.toArray(new TargetProperty[siRemoteHostSshAPTargetProps.size()]));
      
      EntityManager entityMgr = EntityManager.instance();
      ManageableEntity[] mes = {APEntity};
      // Correlation attributes are set before creation, so the entity manager can match the access
      // point against existing entities.
      entityMgr.setCorrelationAttributes(conn, mes);
      entityMgr.createEntities(conn, mes, true);
      
      // On success the status message records the access point name and the agent URL used.
      constructSuccess("OSAP_SETUP_STATUS", DbmDiscoveryMessage.MessageType.INFO, "OS AP " + APName + " with monitoring agent "  + monAgentUrl + " has been created.");

    } catch (Exception e)
    {
      // Creation failures are recorded under the same "OSAP_SETUP_STATUS" key as credential
      // failures, so the status shows one outcome per attempt.
      constructFailed("OSAP_SETUP_STATUS", e, DbmDiscoveryMessage.MessageType.ERROR, "");
      m_log.severe("Exception ocurred while creating remote OS AP  for " + targetName, new Object[0]);
      m_log.severe(e.getMessage(), e);
    }
  }

  /**
   * Creates an "oracle_si_host_remote" target named after the virtual platform, with one SSH
   * access point per agent. The access points are named platform + "/ssh/" + the agent's target
   * name. Credentials come from the platform's "DMOvsCredsMonitoring" monitoring credential. Every
   * exception, including a missing credential, is only logged.
   */
  private void createSiRemoteHostTarget(EMConnection conn)
  {
    String siRemoteHostMap = getViPlatformTarget().getTargetName();
    String monAgentUrl = getMonitoringAgentUrl();
    String backupAgentUrl = getBackupAgentUrl();

    String siRemoteHostSshAP1Name = null;
    String siRemoteHostSshAP2Name = null;

    try
    {
      // A null monitoring agent URL leaves the first access point name null, yet that entity is
      // still built and submitted.
      if (monAgentUrl != null)
        siRemoteHostSshAP1Name = siRemoteHostMap + "/ssh/" + DbMachineUtil.getEmdTargetName(monAgentUrl);

      if (backupAgentUrl != null)
        siRemoteHostSshAP2Name = siRemoteHostMap + "/ssh/" + DbMachineUtil.getEmdTargetName(backupAgentUrl);

      ManageableEntity siRemoteHostEntity = new ManageableEntity("oracle_si_host_remote", siRemoteHostMap);

      ManageableEntity siRemoteHostSshAP1Entity = new ManageableEntity("oracle_si_host_remote_ssh", siRemoteHostSshAP1Name);
      siRemoteHostSshAP1Entity.setParentEntity(siRemoteHostEntity);
      siRemoteHostSshAP1Entity.setAgent(monAgentUrl);
      siRemoteHostEntity.setAgent(monAgentUrl);

      ManageableEntity siRemoteHostSshAP2Entity = null;
      // A second access point exists only when a backup agent URL is set. Its agent then also
      // replaces the monitoring agent on the parent entity.
      if (!TextUtil.isNullOrEmpty(siRemoteHostSshAP2Name))
      {
        siRemoteHostSshAP2Entity = new ManageableEntity("oracle_si_host_remote_ssh", siRemoteHostSshAP2Name);
        siRemoteHostSshAP2Entity.setParentEntity(siRemoteHostEntity);
        siRemoteHostSshAP2Entity.setAgent(backupAgentUrl);
        siRemoteHostEntity.setAgent(backupAgentUrl);
      }
      EMCredentialService emCredSvc = EMSecurityContext.getCredentialService();

      // Reuses the virtual platform's monitoring credential instead of asking for new input, so
      // the remote host connects with the same account.
      EMCredential credential = emCredSvc.getMonitoringCredential(conn, siRemoteHostMap, "oracle_si_virtual_platform", "DMOvsCredsMonitoring");

      String credentialType = credential.getCredTypeName();
      String userName = new String(credential.getAttributeValue("OVSUsername"));
      String passwd = null;
      String privateKeyPassphrase = null;
      String privateKey = null;
      // "DMOvsBasicCreds" supplies a password. "DMOvsSshKeyCreds" supplies a private key and
      // passphrase. Any other type leaves all three null.
      if (credentialType.equals("DMOvsBasicCreds"))
      {
        passwd = new String(credential.getAttributeValue("OVSPassword"));
      }
      else if (credentialType.equals("DMOvsSshKeyCreds"))
      {
        privateKey = new String(credential.getAttributeValue("SshPrivateKey"));
        privateKeyPassphrase = new String(credential.getAttributeValue("PassPhrase"));
      }
      // One map instance is shared by both access points and the parent, so all three get the same
      // credential object.
      HashMap<String, EMCredential> credsMap = createSIRemoteHostMonitoringCreds(credentialType, userName, passwd, privateKey, privateKeyPassphrase);

      siRemoteHostSshAP1Entity.setMonitoringCredentials(credsMap);
      if (siRemoteHostSshAP2Entity != null)
        siRemoteHostSshAP2Entity.setMonitoringCredentials(credsMap);
      siRemoteHostEntity.setMonitoringCredentials(credsMap);

      String runPrivilege = new String(credential.getAttributeValue("PrivilegeType"));
      ArrayList<TargetProperty> siRemoteHostSshAPTargetProps = new ArrayList<TargetProperty>();
      String dispatchURLTargetPropVal = "ssh://" + siRemoteHostMap + ":22";

      if (runPrivilege.equalsIgnoreCase("sudo"))
      {
        dispatchURLTargetPropVal = "sudo-" + dispatchURLTargetPropVal;
      }

      TargetProperty dispatchURLTargetProp = new TargetProperty("dispatch.url", dispatchURLTargetPropVal, "INSTANCE");
      siRemoteHostSshAPTargetProps.add(dispatchURLTargetProp);
      // The dispatch URL property is set only on the first access point. The second is created
      // without properties.
      siRemoteHostSshAP1Entity.setProperties(siRemoteHostSshAPTargetProps.toArray(new TargetProperty[siRemoteHostSshAPTargetProps.size()]));

      EntityManager entityMgr = EntityManager.instance();
      ManageableEntity[] mes = {siRemoteHostSshAP1Entity};
      entityMgr.setCorrelationAttributes(conn, mes);
      entityMgr.createEntities(conn, mes, true);

      // The second access point is created only after the first creation has given the parent an
      // identifier. It is also skipped when both agent URLs are equal, so one agent never gets two
      // access points.
      if (siRemoteHostEntity.getIdentifier() != null)
      {
        if ((monAgentUrl == null || !monAgentUrl.equals(backupAgentUrl)) && siRemoteHostSshAP2Entity != null)
        {
          mes = new ManageableEntity[]{siRemoteHostSshAP2Entity};
          entityMgr.createEntities(conn, mes, true);
        }
      }
    } 
    catch (Exception e)
    {
      m_log.severe("Exception ocurred while created remote host target for " + siRemoteHostMap, new Object[0]);
      m_log.severe(e.getMessage(), e);
    }
  }


  /**
   * Turns a platform credential into an "oracle_si_host_remote_ssh" credential map keyed
   * "ssh_creds_set". The type names are matched case-insensitively. Any exception is logged and
   * the method returns null instead of a map.
   */
  private HashMap<String, EMCredential> createSIRemoteHostMonitoringCreds(String credentialType, String username, String password, String sshPrivateKey, String privateKeyPassphrase)
  {
    HashMap<String, EMCredential> credentialMap = null;
    try
    {
      ArrayList<EMCredentialAttribute> credentialAttrributes = new ArrayList<EMCredentialAttribute>();
      credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("username", username.toCharArray()));
      String credType = null;
      // Basic credentials become "ssh_creds" with userpass. Key credentials become
      // "ssh_key_auth_creds" with privatekeyfile, and privatekeypassphrase is added only when a
      // passphrase exists.
      if (credentialType.equalsIgnoreCase("DMOvsBasicCreds"))
      {
        credType = "ssh_creds";
        credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("userpass", password.toCharArray()));
      }
      else if (credentialType.equalsIgnoreCase("DMOvsSshKeyCreds"))
      {
        credType = "ssh_key_auth_creds";
        credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("privatekeyfile", sshPrivateKey.toCharArray()));
        // if key doesnot have password, privateKeyPassphrase will be null
        if (privateKeyPassphrase != null)
          credentialAttrributes.add(EMCredentialObjectFactory.createCredentialAttribute("privatekeypassphrase", privateKeyPassphrase.toCharArray()));
      }
      EMCredential monitoringCreds = EMCredentialObjectFactory.createCredential("oracle_si_host_remote_ssh", credType, credentialAttrributes);
      credentialMap = new HashMap<String, EMCredential>();
      credentialMap.put("ssh_creds_set", monitoringCreds);
    } catch (Exception e)
    {
      m_log.severe(e.getMessage(), e);
    }

    return credentialMap;
  }
  
public void setSNMPRelatedCredsBean(EMCredsSegmentBean adminCredsSegmentBean, EMMonitoringCredsRegionBean snmpMonCred)

{

   // A null admin bean is ignored, so a previously set admin bean is kept.
   if (adminCredsSegmentBean!=null)
    {
       setComputeNodeAdminCredsBean(adminCredsSegmentBean);
    }
  
    // The SNMP credential is only taken when it carries a community string (v1/v2)
    // or a user name (other types)
    if (snmpMonCred!=null)
    {
        try
        {
           EMCredential cred= snmpMonCred.getCredential();
            // A v1 credential is kept only when its COMMUNITY attribute is non-empty. Every other
            // type is kept only when its target user name is non-empty. A credential read failure
            // is logged at fine level and the SNMP bean is simply not set.
            if  ("SNMPV1Creds".equals(cred.getCredTypeName()))
            {
                if (!TextUtil.isNullOrEmpty(new String(cred.getAttributeValue("COMMUNITY"))))
                {
                    setComputeNodeSnmpMonCredsBean(snmpMonCred);
                }
            }
            else if (!TextUtil.isNullOrEmpty(snmpMonCred.getCredential().getTargetUsername()))
            setComputeNodeSnmpMonCredsBean(snmpMonCred);
        }
        catch (EMCredentialException emcc)
       {
                m_log.fine("ComputeNode SNMP Credentail not provided", emcc);
       }
      
    }
}                            


  /**
   * savedCredNames is shared across targets to stop a name being saved twice. The entry is stored
   * as name_targetType, and the check looks up the same form.
   */
  public void saveCreds(Connection con, EMCredentialService emcs, Set<String> savedCredNames)
  {
     if (m_serverIlomAPMonCredsSegmentBean != null && m_serverIlomAPMonCredsSegmentBean.isSaveCredSelected()
             && !TextUtil.isNullOrEmpty(m_serverIlomAPMonCredsSegmentBean.getNewcredname())
             && !savedCredNames.contains(m_serverIlomAPMonCredsSegmentBean.getNewcredname() + "_" + getTargetType()))
     {
      DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, m_serverIlomAPMonCredsSegmentBean, getTargetType());
      savedCredNames.add(m_serverIlomAPMonCredsSegmentBean.getNewcredname() + "_" + getTargetType());
     }

    // The REST bean is saved only if still present. setSetupIlomRestAP(false) nulls it, so a
    // disabled REST access point never saves its credential.
    if (m_serverIlomRestAPMonCredsSegmentBean != null && m_serverIlomRestAPMonCredsSegmentBean.isSaveCredSelected()
                && !TextUtil.isNullOrEmpty(m_serverIlomRestAPMonCredsSegmentBean.getNewcredname())
                && !savedCredNames.contains(m_serverIlomRestAPMonCredsSegmentBean.getNewcredname() + "_" + getTargetType()))
    {
      DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, m_serverIlomRestAPMonCredsSegmentBean, getTargetType());
      savedCredNames.add(m_serverIlomRestAPMonCredsSegmentBean.getNewcredname() + "_" + getTargetType());
    }

    // Each of the three beans is checked on its own. A name already saved by another target of the
    // same type is skipped, while the remaining beans are still saved.
    if (m_computeNodeAdminCredsBean != null && m_computeNodeAdminCredsBean.isSaveCredSelected()
            && !TextUtil.isNullOrEmpty(m_computeNodeAdminCredsBean.getNewcredname())
            && !savedCredNames.contains(m_computeNodeAdminCredsBean.getNewcredname() + "_" + getTargetType()))
     {
      DbmDiscoveryTargetsCredSegmentBean.saveCreds(con, emcs, m_computeNodeAdminCredsBean, getTargetType());
      savedCredNames.add(m_computeNodeAdminCredsBean.getNewcredname() + "_" + getTargetType());
     }
   }

  /**
   * Stores the caller's set directly. A null argument replaces the default empty set.
   */
  public void setHostNames(Set<String> hostNames)
  {
    this.hostNames = hostNames;
  }

  public Set<String> getHostNames()
  {
    return hostNames;
  }

  /**
   * Supplies the target that createAssoc, createManageableEntity and createSiRemoteHostTarget
   * check. It takes part only when isExistingTarget() is true.
   */
  public void setViPlatformTarget(DiscoveredTarget viPlatformTarget)
  {
    this.viPlatformTarget = viPlatformTarget;
  }

  public DiscoveredTarget getViPlatformTarget()
  {
    return viPlatformTarget;
  }


  /**
   * Only a stored flag. This class does not set it from checkIlomAPExists.
   */
  public void setIsExistsIlomAP(boolean isExistsIlomAP)
  {
    this.isExistsIlomAP = isExistsIlomAP;
  }

  public boolean isExistsIlomAP()
  {
    return isExistsIlomAP;
  }
  
  /**
   * Only a stored flag. Nothing in this class reads it besides getTargetNameChanged.
   */
  public void setTargetNameChanged(boolean isChanged)
  {
    targetNameChanged = isChanged;
  }
  
  public boolean getTargetNameChanged()
  {
    return targetNameChanged;
  }

  /**
   * Set this before createManageableEntity runs. A null value disables creation of the backup OS
   * access point.
   */
  public void setSvrNameByExaman(String svrName)
  {
    svrNameByExaman = svrName;
  }

  public String getSvrNameByExaman()
  {
    return svrNameByExaman;
  }
  
   /**
    * Holds a name supplied by the caller. This class only stores and returns it.
    */
   public void setExistingParentDBM(String existingParentDBM)
   {
     this.existingParentDBM = existingParentDBM;
   }
   
   public String getExistingParentDBM(){
     return existingParentDBM;
   }
   
   /**
    * Reports an error when the master or backup ILOM access point has one, or when this target has
    * any ERROR message. That includes messages from other steps, such as SNMP or OS access point
    * setup.
    */
   public boolean isIlomAccessPointError(){
    boolean isError = false;
    isError = isError || getMasterAP("oracle_si_server_ilom").isHasError() || getBackupAP("oracle_si_server_ilom").isHasError();
    // The size check treats an ERROR key with an empty list as no error.
    isError = isError || (messages.containsKey(DbmDiscoveryMessage.MessageType.ERROR) && messages.get(DbmDiscoveryMessage.MessageType.ERROR).size() > 0);
    return isError;
  }
    
    /**
     * Same rule as isIlomAccessPointError, applied to the "oracle_si_server_http" access points.
     * Target-level ERROR messages also make this true.
     */
    public boolean isIlomRestAccessPointError()
    {
        boolean isError = false;

        isError = isError || getMasterAP("oracle_si_server_http").isHasError() || getBackupAP("oracle_si_server_http").isHasError();
        isError = isError || (messages.containsKey(DbmDiscoveryMessage.MessageType.ERROR) && messages.get(DbmDiscoveryMessage.MessageType.ERROR).size() > 0);
        return isError;
    }
 
   /**
    * Registers SNMP alert subscriptions through the monitoring agent using the admin and SNMP
    * credentials. It returns a localized message and records "SNMP_SETUP_STATUS". A missing SNMP
    * credential or any exception gives a failure message. Otherwise the success message is
    * returned, even when the resolved subscription target name is empty and no subscription is
    * attempted.
    */
   public String setupSubscription(int subscriptionOp, HashMap<String, AgentInfo> agentCredentialMap, boolean isVirtual) {
      try {
        // Fails when the SNMP bean is absent or empty and no direct SNMP credential is set. Either
        // source on its own is enough to continue.
        if ((m_computeNodeSnmpMonCredsBean == null || m_computeNodeSnmpMonCredsBean.getCredential() == null) && m_computeNodeSnmpMonCred == null) {
          String errToDisplay = DiscoveryUtil.getModelMsg("NO_SNMP_CRED_PROVIDED");
          constructFailed("SNMP_SETUP_STATUS", errToDisplay, DbmDiscoveryMessage.MessageType.ERROR, "");
          return DiscoveryUtil.getModelMsg("NO_SNMP_CRED_PROVIDED");
        }
      }
      catch (EMCredentialException emce) {
        m_log.fine("setupSNMPSubscription: Monitoring credentials are null for target" + getTargetName());
        constructFailed("SNMP_SETUP_STATUS", emce, DbmDiscoveryMessage.MessageType.ERROR, "");
        return DiscoveryUtil.getModelMsg("NO_SNMP_CRED_PROVIDED");
      }

      String monAgEmdUrl = getMonitoringAgentUrl();
      String backupAgEmdUrl = getBackupAgentUrl();
      boolean success = false;
      try {
        // The agent credentials are looked up by the monitoring agent URL. Every failure from here
        // on, including a missing map entry, lands in the generic catch below.
        AgentInfo ai = agentCredentialMap.get(monAgEmdUrl);
        EMCredentialReference agentCredRef = ai.getCredsSegmentBean().getCredentialReference();
        TMAuthScheme authScheme = null;
        
        // A non-null reference resolves an auth scheme specific to the agent URL.
        if(agentCredRef != null)
            authScheme = agentCredRef.getTMAuthScheme(monAgEmdUrl);
        else
            authScheme = ai.getCredsSegmentBean().getCredentialReference().getTMAuthScheme();
        EMCredential adminCred = null;
        // The admin credential prefers the bean's reference over the direct credential, as in
        // createAdditionalOSAP. It may stay null and is passed on as is.
        if (m_computeNodeAdminCredsBean != null && m_computeNodeAdminCredsBean.getCredentialReference() != null){
          adminCred = m_computeNodeAdminCredsBean.getCredentialReference().getCredential();
        }
        else if (m_computeNodeAdminCreds != null) {
          adminCred = m_computeNodeAdminCreds;
        }
        // The name used for the subscription can depend on whether the node is virtual. An empty
        // name leaves success false without attempting anything.
        String tgtToSetupSubscription = DiscoveryUtil.getTargetNameForSNMPSub(this, isVirtual);
        if (!TextUtil.isNullOrEmpty(tgtToSetupSubscription)) {
          success = DbMachineUtil.setupSubscriptionOnTarget(tgtToSetupSubscription, monAgEmdUrl, backupAgEmdUrl, subscriptionOp, "DBMCLI", adminCred, 
            m_computeNodeSnmpMonCred, authScheme);
        }
      }
      catch (Exception e) {
        m_log.severe("Adding target " + getTargetName() + " alert subscription for failed", new Object[0]);
        m_log.severe(e.getMessage(), e);

        // Reduces a command error to the text from the first "<", then to the part starting at
        // "DBM-" up to the first "]", when it is still XML with a CDATA error description holding "DBM-".
        String failureReason = e.getMessage() != null ? e.getMessage() : e.toString();
        // Only messages containing "<" are treated as command output and trimmed. Plain messages
        // pass through unchanged.
        if (failureReason.indexOf("<") >= 0) {
          failureReason = failureReason.substring(failureReason.indexOf("<"));
          failureReason = DbMachineUtil.getCellCmdErrMsg(failureReason);
          // For example, if the text is still XML with an errorDescription CDATA holding
          // "DBM-00001: bad]]>", the result is "DBM-00001: bad", cut at the first "]".
          if (failureReason.indexOf("<") >= 0 && failureReason.indexOf("errorDescription") >= 0 && failureReason.indexOf("CDATA") >= 0 && failureReason.indexOf("DBM-") >= 0) {
            failureReason = failureReason.substring(failureReason.indexOf("DBM-"), failureReason.indexOf("]"));
          }
        }
        // The trimmed reason is wrapped in a new exception, so the status message shows it
        // together with both agent URLs.
        constructFailed("SNMP_SETUP_STATUS", new Exception(failureReason), DbmDiscoveryMessage.MessageType.ERROR, " ( Master agent:" + monAgEmdUrl + "; backupAgent: " + backupAgEmdUrl + ")");

        return DiscoveryUtil.getModelMsg("SNMP_SUBSCRIPTION_FAILURE", new String[] { failureReason });
      }

      // m_snmpSubSuc and the success status are set only when the call reported success. The
      // returned message does not reflect this.
      if (success) {
        constructSuccess("SNMP_SETUP_STATUS", DbmDiscoveryMessage.MessageType.INFO, " ( Master agent:" + monAgEmdUrl + "; backupAgent: " + backupAgEmdUrl + ")");
        m_snmpSubSuc = true;
      }
      return DiscoveryUtil.getModelMsg("SNMP_SUB_SUC");
    }
    
    public void setComputeNodeSnmpMonCredsBean(EMMonitoringCredsRegionBean m_computeNodeSnmpMonCredsBean)

    {
      if (m_computeNodeSnmpMonCredsBean == null)
      {
        return;
      }
      
      this.m_computeNodeSnmpMonCredsBean = m_computeNodeSnmpMonCredsBean;
      try
      {
         
          EMCredential cred = m_computeNodeSnmpMonCredsBean.getCredential();
          m_computeNodeSnmpMonCred =cred;
          // Adds the ", " separator only when earlier setters already wrote text, so the first
          // entry has no leading comma.
          if (!TextUtil.isNullOrEmpty(m_credsStrRep))
          {
              m_credsStrRep += ", ";
          }
          if ("SNMPV1Creds".equalsIgnoreCase(cred.getCredTypeName()))
          {
              m_credsStrRep += "******";
          }
          else
          {
              m_credsStrRep = m_credsStrRep + cred.getTargetUsername() + "/******";
          }
      }
      catch (EMCredentialException exc)
      {
          m_log.logp(Level.SEVERE, this.getClass().getName(),
                     "setcomputeNodeSnmpMonCredsBean", "Exeption occurred while fetching credential", exc);
      }    
      catch (Exception  e)
      {
          m_log.logp(Level.SEVERE, this.getClass().getName(),
                     "setcomputeNodeSnmpMonCredsBean", "Exeption occurred while fetching credential", e);

      }

    
    }
    
    public EMMonitoringCredsRegionBean getcomputeNodeSnmpMonCredsBean()

    {
        return m_computeNodeSnmpMonCredsBean;
    }
    
    public void setComputeNodeAdminCredsBean(EMCredsSegmentBean m_computeNodeAdminCredsBean)

    {
      this.m_computeNodeAdminCredsBean = m_computeNodeAdminCredsBean;
      if (m_computeNodeAdminCredsBean  != null)
      {
          try
          {
              if (m_computeNodeAdminCredsBean.getCredentialReference() != null)
              {
                  EMCredential cred = m_computeNodeAdminCredsBean.getCredentialReference().getCredential();
                  if (!TextUtil.isNullOrEmpty(m_credsStrRep))
                  {
                      m_credsStrRep += ", ";
                  }
                  m_credsStrRep = m_credsStrRep + cred.getTargetUsername() + "/******";
              }
          }
          catch (EMCredentialException exc)
          {
              m_log.severe("Exception occurred while accessing EMCredential", exc);
          }
        
      }
    
    }
    
    public EMCredsSegmentBean getComputeNodeAdminCredsBean()

    {
        return m_computeNodeAdminCredsBean;
    }
    public void setIsSupportSNMPV3(boolean m_isSupportSNMPV3)
    {
        this.m_isSupportSNMPV3 = m_isSupportSNMPV3;
    }


    public boolean isIsSupportSNMPV3()
    {
        return m_isSupportSNMPV3;
    }

    /**
     * Bypasses the bean and the display string. The credential goes straight to
     * createMonitoringCreds, promote and setupSubscription.
     */
    public void setComputeNodeSnmpMonCred(EMCredential m_computeNodeSnmpMonCred)
    {
        this.m_computeNodeSnmpMonCred = m_computeNodeSnmpMonCred;
    }

    public EMCredential getComputeNodeSnmpMonCred()
    {
        return m_computeNodeSnmpMonCred;
    }

    /**
     * Turning the REST access point off also clears the stored REST bean. The direct REST
     * credential is kept, so createMonitoringCreds can still include it.
     */
    public void setSetupIlomRestAP(boolean m_setupIlomRestAP)
    {
        this.m_setupIlomRestAP = m_setupIlomRestAP;
        if (!m_setupIlomRestAP)
        {
            m_serverIlomRestAPMonCredsSegmentBean = null;
        }
    }

    public boolean isSetupIlomRestAP()
    {
        return m_setupIlomRestAP;
    }

    /**
     * Unlike the two-argument ILOM setter, this stores the bean regardless of m_setupIlomRestAP
     * and does not update the display string.
     */
    public void setServerIlomRestAPMonCredsSegmentBean(EMCredsSegmentBean m_serverIlomRestAPMonCredsSegmentBean)
    {
        this.m_serverIlomRestAPMonCredsSegmentBean = m_serverIlomRestAPMonCredsSegmentBean;
    }

    public EMCredsSegmentBean getServerIlomRestAPMonCredsSegmentBean()
    {
        return m_serverIlomRestAPMonCredsSegmentBean;
    }



    /**
     * Used only when no admin bean with a reference is set, because the bean takes precedence
     * wherever the admin credential is read.
     */
    public void setComputeNodeAdminCreds(EMCredential m_computeNodeAdminCreds)
    {
        this.m_computeNodeAdminCreds = m_computeNodeAdminCreds;
    }

    public EMCredential getComputeNodeAdminCreds()
    {
        return m_computeNodeAdminCreds;
    }

    /**
     * Used only when the ILOM bean is null or has no reference. It does not change the display
     * string.
     */
    public void setServerIlomAPMonCreds(EMCredential m_serverIlomAPMonCreds)
    {
        this.m_serverIlomAPMonCreds = m_serverIlomAPMonCreds;
    }
    
    /**
     * Sets both direct credentials at once. Unlike the bean setter, the REST credential is stored
     * even when m_setupIlomRestAP is false.
     */
    public void setServerIlomAPMonCreds(EMCredential m_serverIlomAPMonCreds, EMCredential m_serverIlomRestAPMonCreds)
    {
        this.m_serverIlomAPMonCreds = m_serverIlomAPMonCreds;
        this.m_serverIlomRestAPMonCreds = m_serverIlomRestAPMonCreds;
    }

    public EMCredential getServerIlomAPMonCreds()
    {
        return m_serverIlomAPMonCreds;
    }

    /**
     * Read by createAdditionalOSAP. When true, the dispatch URL uses the target name instead of
     * the client IP.
     */
    public void setIndividualExpansionRackDiscoveryContext(boolean m_individualExpansionRackDiscoveryContext)
    {
        this.m_individualExpansionRackDiscoveryContext = m_individualExpansionRackDiscoveryContext;
    }

    public boolean isIndividualExpansionRackDiscoveryContext()
    {
        return m_individualExpansionRackDiscoveryContext;
    }

    public void setSnmpSubSuc(boolean m_snmpSubSuc)
    {
        this.m_snmpSubSuc = m_snmpSubSuc;
    }

    public boolean isSnmpSubSuc()
    {
        return m_snmpSubSuc;
    }

	/**
	 * Sets only the direct REST credential. The REST bean, when present, still takes precedence in
	 * createMonitoringCreds.
	 */
	public void setServerIlomRestAPMonCreds(EMCredential m_serverIlomRestAPMonCreds)
	{
		this.m_serverIlomRestAPMonCreds = m_serverIlomRestAPMonCreds;
	}

	public EMCredential getServerIlomRestAPMonCreds()
	{
		return m_serverIlomRestAPMonCreds;
	}
}
