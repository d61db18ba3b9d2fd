package oracle.sysman.xa.dbmdiscovery.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredAccessPoint;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredDbMachineTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredExadataGridTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredKvmTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredMAPTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

/**
 * This class is the factory class for DiscoveredTargets.
 * In order to avoid duplicate instances of the same target, the instances
 * created by this class needs to be newed. New discovered instances must
 * be asked from this factory.
 */

public class DiscoveredTargetFactory
{
  /**
   * This map holds every target created by this factory, keyed by "name:type". It is what keeps
   * repeated requests from producing duplicate instances.
   */
  private Map<String, DiscoveredTarget> discoveredTgtList;

  private Set<String> apTypes;
  private Set<String> mapTypes;
  private Map<String, String> apTypeToParentType;
  private boolean isInitialized = false;
  private boolean isConversionContext = false;
  private boolean isVirtualExadata = false;

  private Map<String,String> computeNodeParentDBM =null;
  private String addNewCompsDBMName =null;
  
  /**
   * These are double-brace initialised anonymous subclasses of ArrayList. The order of
   * knownMemberTypes followed by knownSysTypes must match the bind order in loadTargetsFromRepos.
   */
  private List<String> knownSysTypes = new ArrayList<String>(){{
	  add("oracle_dbmachine");
	  add("oracle_exadata_dbsys");
	  add("oracle_exadata_grid");
	  add("oracle_si_rack");
  }};
  private List<String> knownMemberTypes = new ArrayList<String>(){{
	  add("oracle_si_netswitch");
	  add("oracle_si_pdu");
	  add("oracle_si_server_map");
	  add("oracle_exadata");
	  add("oracle_exa_kvm");
  }};
  
  /**
   * This is a snapshot of existing repository targets and access points, keyed by "name:type",
   * taken once during init.
   */
  private Set<String> allExistingEMTgts = new HashSet<String>();
  private Map<String, Set<String>> accessPointsMap = new HashMap<String, Set<String>>();

  private static final String GET_HOST_NAME_SQL = "select source_target_name from " +
  "mgmt$target_associations where source_target_type='host' and assoc_def_name='deployed_on' " +
  "and assoc_target_type=? and assoc_target_name=?";
  private static final String GET_VIRTUAL_PLATFORM_SQL = "select source_target_name from " +
  "mgmt$target_associations where source_target_type='oracle_si_virtual_platform' and assoc_def_name='deployed_on' " +
  "and assoc_target_type=? and assoc_target_name=?";
  private static final String GET_SERVER_MAP_FOR_ILOM_SQL = "with members as ( " +
  		"select svr.target_guid, svr.target_name, svr.target_type  " +
  		"from mgmt_targets dbm, gc_assoc_instances a, mgmt_targets svr  " +
  		"where a.source_me_guid = dbm.target_guid   " +
  		" and dbm.target_type = 'oracle_dbmachine'   " +
  		" and dbm.target_name = ?   " +
  		" and a.dest_me_guid = svr.target_guid   " +
  		" and a.assoc_type = 'app_composite_contains'   " +
  		" and svr.target_type = 'oracle_si_server_map' " +
  		") " +
  		"select s.target_name from members s, gc_access_points ap, mgmt_target_properties p " +
  		"where s.target_guid=ap.parent_target_guid  " +
  		" and s.target_type='oracle_si_server_map'  " +
  		" and p.property_name='dispatch.url'  " +
  		" and p.property_value=?  " +
  		" and ap.target_type=?  " +
  		" and ap.target_guid=p.target_guid";
  private static final String ALL_EXISTING_TARGETS_SQL_1 = "with targets as ( " +
  		"SELECT m.target_name as target_name, m.target_type as target_type, " +
  		"ap.target_name as ap_name, ap.target_type as ap_type " +
  		"FROM mgmt_targets m, gc_access_points ap " +
  		"WHERE m.target_guid=ap.parent_target_guid(+) " +
  		"and m.target_type in ";
  private static final String ALL_EXISTING_TARGETS_SQL_2 = "SELECT t.target_name, t.target_type, t.ap_name, t.ap_type, " +
  		"a.source_target_name as dbm " +
  		"from targets t LEFT OUTER JOIN mgmt$target_associations a ON " +
  		"a.source_target_type='oracle_dbmachine' AND a.association_type='app_composite_contains' AND " +
  		"t.target_type = a.assoc_target_type AND a.assoc_target_name = t.target_name AND a.assoc_target_type = t.target_type";
  
  private static final Logger logger = Logger.getLogger(DiscoveredTargetFactory.class);

  public DiscoveredTargetFactory()
  {
    this(false);
  }
  
  public DiscoveredTargetFactory(String addNewCompDBMName)
  {
    this(false);
    addNewCompsDBMName = addNewCompDBMName;
  }
  
  public DiscoveredTargetFactory(boolean isConversion)
  {
    isConversionContext = isConversion;
  }
  
  private String getKey(String targetName, String targetType)
  {
    return targetName+":"+targetType;
  }

  private String getAllTypes()
  {
    StringBuilder typesCSV = new StringBuilder();
    typesCSV.append("(");

    // This emits one placeholder per known type: with 5 member types and 4 system types, it writes
    // 8 "?," followed by a final "?", giving "(?,?,?,?,?,?,?,?,?)". If both lists were empty, the
    // loop would not run and the result would still be "(?)", leaving one unbound parameter.
    for (int i = 0; i < knownMemberTypes.size() + knownSysTypes.size() - 1; i++)
      typesCSV.append("?,");
    typesCSV.append("?");
    typesCSV.append(")");
    
    return typesCSV.toString();
  }
  
  private void initializeApTypes(Connection repConn)
  {
    apTypes = new HashSet<String>();
    mapTypes = new HashSet<String>();
    apTypeToParentType = new HashMap<String, String>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      String sql = "select target_type, parent_target_type from gc_all_target_types " +
                   "where parent_target_type is not null and monitored_by=5";
      stmt = repConn.prepareStatement(sql);
      rs = stmt.executeQuery();
      while(rs.next())
      {
        String apTargetType = rs.getString(1);
        String mapTargetType = rs.getString(2);
        apTypes.add(apTargetType);
        apTypeToParentType.put(apTargetType, mapTargetType);
        // A set ignores duplicates anyway, so this contains check does not change the result.
        if(!mapTypes.contains(mapTargetType))
          mapTypes.add(mapTargetType);
      }
    }
    catch(SQLException e)
    {
      logger.severe("Exception while querying for ap types and map types " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    } 
  }
  
  
  private void loadTargetsFromRepos(Connection repConn)
  {
    PreparedStatement stmt = null;
    ResultSet rs =null;
    try
    {
      // The IN list is closed with an extra ")" after getAllTypes. That extra parenthesis ends the
      // WITH targets ( ... ) subquery that SQL_1 opens.
      StringBuilder sql = new StringBuilder(ALL_EXISTING_TARGETS_SQL_1);
      sql.append(getAllTypes());
      sql.append(")");
      sql.append(ALL_EXISTING_TARGETS_SQL_2);
      logger.fine("Loading targets by exexting SQL " + sql.toString());
      stmt = repConn.prepareStatement(sql.toString());
      // Member types are bound first at positions 1..n, then system types at positions n+1..n+m.
      // This matches the placeholder count built by getAllTypes.
      for (int i = 0; i < knownMemberTypes.size(); i++)
        stmt.setString(i + 1, knownMemberTypes.get(i));

      for (int i = 0; i < knownSysTypes.size(); i++)
        stmt.setString(i + knownMemberTypes.size() + 1, knownSysTypes.get(i));

      rs = stmt.executeQuery();
      while(rs.next())
      {
        String targetName = rs.getString(1);
        String targetType = rs.getString(2);
        String apName = rs.getString(3);
        String apType = rs.getString(4);
        String parDbmName = rs.getString(5);
        
        allExistingEMTgts.add(getKey(targetName,targetType));
        if(apName!=null && apType!=null)
        {
          allExistingEMTgts.add(getKey(apName,apType));
          
          // Access point names are grouped under the key "name:type:apType". For example, a map
          // "srv1:oracle_si_server_map" with an access point type T is stored under
          // "srv1:oracle_si_server_map:T".
          Set<String> aps = accessPointsMap.get(getKey(targetName,targetType)+":"+apType);
          if(aps==null)
            aps = new HashSet<String>();
          aps.add(apName);
          accessPointsMap.put(getKey(targetName,targetType)+":"+apType, aps);
        }
        // This map only exists after init has created it. Calling loadTargetsFromRepos before init
        // would throw here.
        if (parDbmName != null)
          this.computeNodeParentDBM.put(targetName, parDbmName);

      }
    }
    catch(SQLException e)
    {
      logger.severe("Exception while loading existing targets " + e.getMessage());
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }
  
  private void init(Connection repConn)
  {
    discoveredTgtList = new HashMap<String, DiscoveredTarget>();
    apTypes = new HashSet<String>();
    mapTypes = new HashSet<String>();
    apTypeToParentType = new HashMap<String, String>();
    computeNodeParentDBM = new HashMap<String, String>();
    initializeApTypes(repConn);
    //Conversion contexts don't want to do this
    if(!isConversionContext)
      loadTargetsFromRepos(repConn);
  }
  
  /**
   * Get host names of a target.
   * @param targetName
   * @param targetType
   * @param repConn
   * @return Host names
   */
  public static Set<String> getHostNames(String targetName, String targetType, Connection repConn)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Set<String> hosts = new HashSet<String>();
    try
    {
      stmt = repConn.prepareStatement(GET_HOST_NAME_SQL);
      stmt.setString(1, targetType);
      stmt.setString(2, targetName);
      rs = stmt.executeQuery();
      while(rs.next())
        hosts.add(rs.getString(1));
    }
    catch(SQLException e)
    {
      logger.severe("Exception while getting the host name for " + targetName);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return hosts;
  }
  
  /**
   * Get the virtual platform for a compute node
   * @param targetName
   * @param targetType
   * @param repConn
   * @return Virtual platform name for a compute node
   */
  public static String getVirtualPlatform(String targetName, String targetType, Connection repConn)
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String hostName = null;
    try
    {
      stmt = repConn.prepareStatement(GET_VIRTUAL_PLATFORM_SQL);
      stmt.setString(1, targetType);
      stmt.setString(2, targetName);
      rs = stmt.executeQuery();
      if(rs.next())
        hostName = rs.getString(1);
    }
    catch(SQLException e)
    {
      logger.severe("Exception while getting the virtual platform target name for " + targetName);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return hostName;
  }
  
  /**
   * This method instantiates the access points from the ilom system and adds them to
   * the MapTarget passed in.
   * @param apName
   * @param apType
   * @param map
   * @param ti
   * @param emdUrl
   * @param locale
   */
  public void addAccessPointMember(String apName, String apType, DiscoveredTarget map,
                                   TargetInstance ti, String emdUrl, Locale locale)
  {
    
    //We should add both posible AP names along with any repository AP names (if there are any)
    //into the MAP. If AP name is found then create discovered AP
    //objects for all the APs.
    DiscoveredMAPTarget mapTgt = (DiscoveredMAPTarget)map;
    String ap1Name = apName + mapTgt.getAP1Suffix(apType);
    String ap2Name = apName + mapTgt.getAP2Suffix(apType);
    Set<String> aps = accessPointsMap.get(getKey(map.getTargetName(),map.getTargetType())+":"+apType);
    String repAp1Name = null;
    String repAp2Name = null;
    if(aps!=null)
    {
      // A HashSet has no defined order, so which repository name becomes master (ap1) and which
      // becomes ap2 is not fixed. Only the first two names are used; any further ones are ignored.
      List<String> lst = new ArrayList<String>(aps);
      if(lst.size()>0)
      {
        repAp1Name = lst.get(0);
        if(lst.size()>1)
          repAp2Name = lst.get(1);
      }
    }
    if(repAp1Name!=null)
    {
      // With a single repository name, it replaces ap1 unless it already equals the derived ap2
      // name. In that case both derived names are kept, so the same name is not used twice.
      if(repAp2Name==null)
      {
        if(!repAp1Name.equals(ap2Name))
          ap1Name = repAp1Name;
      }
      else
      {
        ap1Name = repAp1Name;
        ap2Name = repAp2Name;
      }
    }
    TargetInstance tiAp1 = null;
    TargetInstance tiAp2 = null;
    try
    {
      // Each access point gets its own clone, so that renaming one does not affect ti or the other
      // access point.
      tiAp1 = (TargetInstance)ti.clone();
      tiAp2 = (TargetInstance)ti.clone();
      tiAp1.setName(ap1Name);
      tiAp1.setDisplayName(ap1Name);
      tiAp2.setName(ap2Name);
      tiAp2.setDisplayName(ap2Name);
    }
    catch(CloneNotSupportedException e)
    {
      logger.info("Could not clone Target Instance for " + mapTgt.getTargetName() + " - " + e.getMessage());
      //It is okay to continue with fresh target inst.
      tiAp1 = new TargetInstance(apType, ap1Name);
      tiAp2 = new TargetInstance(apType, ap2Name);
    }
   
    DiscoveredTarget ap1 = null;
    // A target already created under the same name and type is reused instead of being recreated.
    // Its display name is then left unchanged.
    if(!discoveredTgtList.containsKey(getKey(ap1Name, apType)))
    {
      ap1 = createInstance(emdUrl, tiAp1, map.getTargetType(), map.getTargetName(),
                           locale); 
      // The first access point is always marked master and the second is not. This holds even when
      // the target was reused from an earlier call.
      ap1.setDisplayName(apName);      
    }
    else
    
      ap1 = discoveredTgtList.get(getKey(ap1Name, apType));
    ap1.setIsExistingTarget(allExistingEMTgts.contains(getKey(ap1Name,apType)));
    ((DiscoveredAccessPoint)ap1).setIsMaster(true);
    
    DiscoveredTarget ap2 = null;
    if(!discoveredTgtList.containsKey(getKey(ap2Name, apType)))
    {
      ap2 = createInstance(emdUrl, tiAp2, map.getTargetType(), map.getTargetName(),
                           locale);
      ap2.setDisplayName(apName);
    }
    else
      ap2 = discoveredTgtList.get(getKey(ap2Name,apType));
    ap2.setIsExistingTarget(allExistingEMTgts.contains(getKey(ap2Name,apType)));
    ((DiscoveredAccessPoint)ap2).setIsMaster(false);
    mapTgt.addAccessPoint((DiscoveredAccessPoint)ap1);
    mapTgt.addAccessPoint((DiscoveredAccessPoint)ap2);

    ((DiscoveredAccessPoint)ap1).setParentMAPTarget(mapTgt);
    ((DiscoveredAccessPoint)ap2).setParentMAPTarget(mapTgt);    
  }

  /**
   * This method takes special logic of setting different properties for a compute node.
   * Each compute node is comprised of a Map, Virtual Platform and access points.
   * Names found in the repository replace the names derived from examan data.
   * 
   * @param ti
   * @param targetType
   * @param emdUrl
   * @param locale
   * @param repConn
   * @return the constructed target object of type DiscoveredComputeNodeTarget.
   * 
   * @throws SQLException
   */
  private DiscoveredTarget handleDiscoveredComputeNode(TargetInstance ti, String targetType, String emdUrl,
      Locale locale, Connection repConn) throws SQLException
  {
    DiscoveredComputeNodeTarget compNodeTgt = null;
    DiscoveredTarget viPlatformTgt = null;
    String compNodeNameByExaman = null;

    // The examan name is captured before changeName can rename the target. It is later used for
    // renamed-node matching and for the host fallback.
    compNodeNameByExaman = ti.getName();

    // Default to name derived from examan data, in case match not found in repo
    String existingTargetName = DiscoveredComputeNodeTarget.getExistingTargetName(repConn, ti, targetType);
    
    // Because the call goes through createInstance, the node is registered under its examan name
    // and type. This happens before any rename to the repository name.
    compNodeTgt = (DiscoveredComputeNodeTarget) createInstance(emdUrl, ti, null, null, locale); // passing null parent explicitly so it is never created as an access point

    compNodeTgt.setSvrNameByExaman(compNodeNameByExaman);
      
    if (existingTargetName != null)
    {
      // Change target name of the comp node to the target name found in the repository
      DiscoveredTarget.changeName(compNodeTgt, existingTargetName);
      
      compNodeTgt.setIsExistingTarget(true);

      Set<String> hostNames = getHostNames(compNodeTgt.getTargetName(), compNodeTgt.getTargetType(), repConn);
      compNodeTgt.setHostNames(hostNames);
      
      // capture comp Node target name change
      if (!existingTargetName.equals(compNodeNameByExaman))
      {
        compNodeTgt.setTargetNameChanged(true);
      }
    }

    String existingVIPlatformName;
    
    // The virtual platform's candidate name is the compute node's examan name. The arguments here
    // follow the (name, type) order only by position in the constructor call.
    TargetInstance tInst = new TargetInstance("oracle_si_virtual_platform", ti.getName());
    { // obtain vi platform name by the deployed_on association query
      existingVIPlatformName = getVirtualPlatform(compNodeTgt.getTargetName(), compNodeTgt
          .getTargetType(), repConn);
    }
  
    // If the association query didn't find a match, then try using matching logic 
    if (existingVIPlatformName == null)
    {
      // The examan-name lookup is tried only when the repository name differs from the examan
      // name. Otherwise it would repeat the earlier query.
      if (existingTargetName != null //
          && !existingTargetName.equals(compNodeNameByExaman))
      {              
        /*
         * The compute node was renamed; match the vi platform against the
         * compute node name derived from examan data.
         */
        existingVIPlatformName = DiscoveryUtil.getExistingComputeNodeTarget((EMConnection) repConn, compNodeNameByExaman, "oracle_si_virtual_platform");
      }
      if (existingVIPlatformName==null )
      {
        /*
         * Use matching logic to obtain properly cased Vi Platform Name.
         */
        existingVIPlatformName = DiscoveredComputeNodeTarget.getExistingTargetName(repConn, tInst, "oracle_si_virtual_platform");
      }
    }

    
    viPlatformTgt = createInstance(emdUrl, tInst, null, null, locale);

    if (existingVIPlatformName != null)
    {
      DiscoveredTarget.changeName(viPlatformTgt, existingVIPlatformName);
      viPlatformTgt.setIsExistingTarget(true);
      // Membership is tested by renamed name and type against the snapshot of existing targets.
      // The snapshot is empty in a conversion context.
      viPlatformTgt.setIsMemberOfExistingDBM(allExistingEMTgts.contains(getKey(viPlatformTgt.getTargetName(), viPlatformTgt.getTargetType())));
    }
    
    compNodeTgt.setViPlatformTarget(viPlatformTgt);

    // Fall back to the examan server name when it is an existing host target
    if ((compNodeTgt.getHostNames() == null || compNodeTgt.getHostNames().size() == 0)
        && DiscoveryUtil.isExistingTarget(compNodeTgt.getSvrNameByExaman(), "host"))
      compNodeTgt.setHostNames(new HashSet<String>(Arrays.asList(new String[]
      { compNodeTgt.getSvrNameByExaman() })));
    
    // Set whether this computenode target is a member of an existing DBM target or not
    compNodeTgt.setIsMemberOfExistingDBM((computeNodeParentDBM.get(compNodeTgt.getTargetName()))!=null);
    compNodeTgt.setExistingParentDBM(computeNodeParentDBM.get(compNodeTgt.getTargetName()));
    compNodeTgt.setIsExistsIlomAP(DiscoveredComputeNodeTarget.checkIlomAPExists(repConn, compNodeTgt.getTargetName()));
    return compNodeTgt;
  }
  
  /**
   * Returns the MAP target name for a target. For a server ilom this is the ServerTargetName
   * property, or, when adding components to an existing DBM, the server map found in the
   * repository; otherwise the target's own name.
   * @param ti
   * @param repConn
   * @return mapTargetName.
   */
  
  String getMAPTargetName(TargetInstance ti, Connection repConn) {
    if (ti.getType().equals("oracle_si_server_ilom")) {
      String mapTargetName = null;
      mapTargetName = ti.getProperty("ServerTargetName");
        // An explicit ServerTargetName property always takes precedence over any repository
        // lookup.
        if(mapTargetName != null ) {
          return mapTargetName;
        }
        // Outside the add-components flow, with no property, the ILOM's own name is used as the
        // MAP name.
        if (mapTargetName==null && addNewCompsDBMName==null)
        {
          mapTargetName = ti.getName();
        }
        else
        {
          PreparedStatement st = null;
          ResultSet rs = null;
          String dispatchUrl = ti.getProperty("dispatch.url");
          try
          {
            if(repConn != null) {
              st = repConn.prepareStatement(GET_SERVER_MAP_FOR_ILOM_SQL);
              st.setString(1, addNewCompsDBMName);
              // A missing dispatch URL is bound as an empty string rather than as null.
              st.setString(2, (dispatchUrl==null) ? "" : dispatchUrl);
              st.setString(3,ti.getType());
              rs = st.executeQuery();
  
              if (rs.next())
              {
                mapTargetName = rs.getString(1);
              }
            }
          }
          catch (SQLException sqle)
          {
              logger.severe("Exception occured while retrieving map target for " + ti.getName() + ": " + sqle.getMessage(),sqle);
          }
          finally
          {
            JDBCUtil.close(st, rs);
          }
        }
        // If the lookup finds nothing, fails, or has no connection, this falls back to the ILOM
        // name.
        if (mapTargetName == null)
        {
          mapTargetName = ti.getName();
        }
        return mapTargetName;
    } else {
      return ti.getName();
    }
  }

  /**
   * Get or create a discoveredTarget. For access point types the parent MAP target is returned.
   * @param emdUrl
   * @param ti
   * @param locale
   * @param repConn
   * @return the discovered target
   * @throws SQLException
   */
  
  public DiscoveredTarget getDiscoveredTarget(String emdUrl,
                                              TargetInstance ti,
                                              Locale locale,
                                              Connection repConn) throws SQLException
  {
    
    String targetName = ti.getName();
    String targetType = ti.getType();
    
    DiscoveredTarget tgt = null;
    // Initialization is lazy and happens once, on the first call, using whatever connection that
    // call supplies. Later calls never reload the type sets or the existing-target snapshot, so
    // targets created in the repository afterwards are not seen by this factory.
    if(!isInitialized)
    {
      init(repConn);
      isInitialized = true;
    }
    // Access point types are checked before map types. A target of an access point type is never
    // stored under its own key here, and the caller receives the parent MAP target rather than the
    // access point.
    if(apTypes.contains(targetType))
    {
      String mapType = apTypeToParentType.get(targetType);
      String mapTargetName = getMAPTargetName(ti,repConn);
      
      DiscoveredTarget mapTarget = discoveredTgtList.get(getKey(mapTargetName, mapType));
      TargetInstance mapTargetInst = null;
      if(mapTarget == null)
      {
        //Create map
        try 
        {
          mapTargetInst = (TargetInstance)ti.clone();
          mapTargetInst.setName(mapTargetName);
          mapTargetInst.setType(mapType);          
        }
        catch(CloneNotSupportedException e)
        {
          logger.info("Exception occurred while cloning the target instance " +
                          ti.getName() + "," + ti.getType(), 
                          e.getMessage());
          //It is okay to continue with fresh target inst.
          mapTargetInst = new TargetInstance(mapType, mapTargetName);
        }
        // The MAP instance records the ILOM name it was derived from as an instance property. The
        // MAP is created from the first access point seen, so only that first ILOM name is
        // recorded.
        TargetProperty ilomNameProp = new TargetProperty("ILOMName", ti.getName(), "INSTANCE");
        mapTargetInst.addProperty(ilomNameProp);
        // This recursion terminates because mapType comes from the parent column of the same type
        // query. It is expected to fall into the map-types branch, not the access-point branch. If
        // a parent type were also an access point type, this call would recurse again.
        mapTarget = getDiscoveredTarget(emdUrl, mapTargetInst, 
                                        locale, repConn);        

      }
      addAccessPointMember(targetName, targetType, mapTarget, ti, emdUrl, locale);
      tgt = mapTarget;
    }
    else if(mapTypes.contains(targetType))
    {
      DiscoveredTarget mapTarget = discoveredTgtList.get(getKey(targetName,targetType));
      if(mapTarget == null)
      {
      	if("oracle_si_server_map".equals(targetType))
      	{
           mapTarget = handleDiscoveredComputeNode(ti, targetType, emdUrl, locale, repConn);    
      	}
      	else
      	{
           mapTarget = createInstance(emdUrl, ti, null, null, locale);
           mapTarget.setIsExistingTarget(allExistingEMTgts.contains(getKey(targetName,targetType)));
      	}
      }
      // For an existing MAP the target instance is replaced with the latest one passed in. For a
      // new compute node the instance given to createInstance is then reset to the same ti.
      mapTarget.setTargetInst(ti);
      tgt = mapTarget;
    }
    else if(knownSysTypes.contains(targetType))
    {
      tgt = discoveredTgtList.get(getKey(targetName,targetType));
      if(tgt==null)
        tgt = createInstance(emdUrl, ti, null, null, locale);
      tgt.setIsExistingTarget(allExistingEMTgts.contains(getKey(targetName,targetType)));
    }
    else
    {
      tgt = discoveredTgtList.get(getKey(targetName,targetType));
      if(tgt==null)
        tgt = createInstance(emdUrl, ti, null, null, locale);
      tgt.setIsExistingTarget(allExistingEMTgts.contains(getKey(targetName,targetType)));
    }
    logger.fine("Factory returning object " + tgt);
    return tgt;    
  }

  
  /**
   * Create DiscoveredTarget instance and store in the list.
   * @param emdUrl
   * @param ti
   * @param parType
   * @param parName
   * @param locale
   * @return the created target
   */
  private DiscoveredTarget createInstance(String emdUrl, 
                                          TargetInstance ti, String parType,
                                          String parName, Locale locale)
  {
    DiscoveredTarget tgt = null;
    String targetName = ti.getName();
    String targetType = ti.getType();

    if ("oracle_exadata".equals(ti.getType()))
    {
      tgt = new DiscoveredCellTarget(emdUrl, ti, locale);
    }
    else if ("oracle_exa_kvm".equals(ti.getType()))
    {
      tgt = new DiscoveredKvmTarget(emdUrl, ti, locale);
    }
    else if ("oracle_si_netswitch".equals(ti.getType()))
    {
      String url = ti.getProperty("dispatch.url");
      
      // A netswitch whose dispatch URL contains "ilom-ssh" is modelled as an InfiniBand switch.
      // Any other netswitch, or one with no URL, becomes an Ethernet switch.
      if (url != null && url.contains("ilom-ssh"))
        tgt = new DiscoveredIbSwitchSiTarget(emdUrl, ti, locale);
      else
        tgt = new DiscoveredEthernetSwitchSiTarget(emdUrl, ti, locale);
    }
    else if ("oracle_si_server_map".equals(ti.getType()))
    {
      tgt = new DiscoveredComputeNodeTarget(emdUrl, ti, locale);
    }
    else if ("oracle_si_pdu".equals(ti.getType()))
    {
      tgt = new DiscoveredPduSiTarget(emdUrl, ti, locale);
    }
    else if ("oracle_exadata_grid".equals(ti.getType()))
    {
      tgt = new DiscoveredExadataGridTarget(emdUrl, ti, locale);
    }
    else if ("oracle_dbmachine".equals(ti.getType()))
    {
      tgt = new DiscoveredDbMachineTarget(emdUrl, ti, locale);
    }
    else if ("oracle_si_rack".equals(ti.getType()))
    {
      tgt = new DiscoveredRackTarget(emdUrl, ti, locale);
    }
    // to handle all Ilom system stuff (parName & parType are not null, then it is an access point)
    else if (parName != null && parType != null)
        tgt = new DiscoveredAccessPoint(emdUrl, ti, parType, parName, locale);
    else
      tgt = new DiscoveredTarget(emdUrl, ti, locale);
      
    // Every instance created is registered under "name:type". A later call with the same key
    // overwrites the earlier entry.
    discoveredTgtList.put(getKey(targetName, targetType), tgt);
    return tgt;
  }

  public void setIsVirtualExadata(boolean isVirtualExadata)
  {
    this.isVirtualExadata = isVirtualExadata;
  }

  public boolean isIsVirtualExadata()
  {
    return isVirtualExadata;
  }
}
