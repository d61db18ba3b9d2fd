/*
 * Builds the placement data for one database pool and the self service zone that holds it:
 * configured limits, per-target capacity, current usage, and resources reserved by in-progress
 * requests. The constructor loads each oracle home target's host memory once, and that cached map
 * feeds both the memory capacity in fetchPoolCapacity and the conversion of memory percentages
 * into amounts. Callers usually take the capacity map from fetchPoolCapacity and pass a usage map
 * through the fetch*Usage and fetchDbInstancesForPool methods, which fill it in place, keyed by
 * oracle home target name. In-progress reservations are written by addTgtToInProgress, read back
 * per host by getInProgressData and removed by request id in delTgtFromInProgress. Resolving
 * storage paths that contain ORACLE_BASE or ORACLE_HOME placeholders uses the QueryEngine given to
 * setQueryEngine.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.placement;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNodeData;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;

public class PlacementModel {


  private static final String PAAS_ZONE_TYPE = "self_service_zone";
  private static final String DBAAS_POOL_TYPE = "oracle_cloud_zone";
  private static final String OH_TARGET_TYPE = "oracle_home";
  /**
   * Used as the CPU capacity of every node in fetchPoolCapacity, whatever the host's size, so CPU
   * limits and usage compare as percentages.
   */
  private static final double CPU_MAX_LIMIT = 100.0;
  private String m_zoneName = null;
  private String m_poolName = null;
  /**
   * Filled once by the constructor and not changed afterwards; keyed by oracle home target name,
   * each entry holds only a MEMORY value, and it is null when the database call returns no cursor.
   */
  private Map<String,TargetNodeData> m_memoryOfHosts = null;
  private ResourceProvider m_resourceProvider;
  private ResourceProvider m_parentResourceProvider;	
  /**
   * Set only through setQueryEngine; the storage lookups call it to turn the {ORACLE_BASE} and
   * {ORACLE_HOME} placeholders of a data file location into host paths.
   */
  private QueryEngine m_queryEngine;

  private static final Logger s_logger = Logger.getLogger(PlacementModel.class);
  /**
   * The calls written as "? = call" return a function result at parameter 1, which every method
   * here reads back as a ResultSet; the plain "call" strings are procedures with no return value.
   */
  private static final String FETCH_RESOURCE_USAGE_IN_POOL = "{? = call ssa_dbaas.fetchResourceUsedInPool(?, ?, ?, ?)}";
  private static final String FETCH_MEMORY_USAGE_BY_HOST_IN_POOL = "{? = call ssa_dbaas.fetchMemoryUsedInPoolByHost(?, ?)}";
  private static final String FETCH_MEMORY_USAGE_BY_DB_IN_POOL = "{? = call ssa_dbaas.fetchMemoryUsedInPoolByDb(?, ?)}";
  private static final String FETCH_NUMBER_OF_INSTANCE_IN_POOL = "{? = call ssa_dbaas.fetchDbInstanceCountForPool(?, ?)}";
  private static final String FETCH_INPROG_RSC_USED_BY_POOL = "{? = call ssa_dbaas_request.fetch_in_progress_by_host(?,?,?)}";
  private static final String FETCH_MEMORY_HOST_TGTS_IN_POOL = "{? = call ssa_dbaas.fetchMemoryOfHostsInPool(?,?)}";
  private static final String FETCH_CLUSTER_OH_TGTS_IN_POOL = "{? = call ssa_dbaas.fetchClusterHomeTgtsFromPool(?,?)}";
  private static final String ADD_TARGET_TO_IN_PROGRESS = "{call ssa_dbaas_request.add_in_progress(?,?, ?, ?,?)}";
  private static final String DEL_TARGET_FROM_IN_PROGRESS = "{call ssa_dbaas_request.del_in_progress_req(?)}";
  private static final String FETCH_SID_INPROG_RSC_BY_HOST  = "{? = call ssa_dbaas_request.fetch_in_progress_sid_by_host(?)}";
  private static final String FETCH_SID_EXISTING_BY_HOST = "{? = call ssa_dbaas_request.fetch_existing_sid_by_host(?)}";

  /**
   * The zone and pool names must be assigned before getMemoryOfHostsInPool runs, because that
   * query binds m_poolName; the two resource providers are looked up by name together with the
   * pool type or the zone type.
   */
  public PlacementModel(String zoneName, String poolName, Connection conn) throws SQLException {
    m_zoneName = zoneName;
    m_poolName = poolName;
    m_memoryOfHosts = getMemoryOfHostsInPool(conn);
    m_resourceProvider = SsaCommonUtil.getResourceProvider(poolName,DBAAS_POOL_TYPE);
    m_parentResourceProvider = SsaCommonUtil.getResourceProvider(zoneName,PAAS_ZONE_TYPE);

  }

  /**
   * Fetches the resource constraint set by the user for a pool.
   * This does not return any resource constraint value for hosts 
   * 
   * @param conn
   * @return Map<ResourceConstraint, Object> Map containing configured resource constraints for the pool and zone
   * where the pool is created
   * @throws SQLException
   */
  public Map<ResourceConstraint, Object> fetchPoolConstraintValues(Connection conn) throws SQLException {

    Map<ResourceConstraint, Object> resourceDetails = null;
    resourceDetails = new HashMap<ResourceConstraint, Object>();
    // Only the pool's MAX_INSTANCES constraint is read here, matched without regard to case; other
    // pool constraints are ignored, and a key is left out of the result when its constraint is not
    // configured.
    List<PlacementConstraint> constraintList = m_resourceProvider.getPlacementConstraints();
    for (PlacementConstraint constraint : constraintList) {

      String constraintName = constraint.getValueHolder().getValueDescriptor().getName();
      // The value is cast to String and then parsed by getValue, so a value such as "abc" makes
      // the whole method fail with an SQLException.
      String constraintValue = (String)constraint.getValueHolder().getValue();

      if(constraintName.equalsIgnoreCase("MAX_INSTANCES")){
        resourceDetails.put(ResourceConstraint.NUMBER_OF_DATABASES, getValue(constraintValue));
        s_logger.fine("Number of permissible databases for pool is: " + resourceDetails.get(ResourceConstraint.NUMBER_OF_DATABASES ));
      }

    }
	// CPU and memory limits come from the zone's provider, not the pool's; the continue skips the
	// memory test after a CPU name has matched.
	constraintList = m_parentResourceProvider.getPlacementConstraints();
    for (PlacementConstraint constraint : constraintList) {
		String constraintName = constraint.getValueHolder().getValueDescriptor().getName();
		String constraintValue = (String)constraint.getValueHolder().getValue();
		if(constraintName.equalsIgnoreCase("MAX_CPU_UTILIZATION")) {
			resourceDetails.put(ResourceConstraint.CPU, getValue(constraintValue));
            s_logger.fine("Max cpu utilization from zone is: " + resourceDetails.get(ResourceConstraint.CPU));
			continue;
		}

		if(constraintName.equalsIgnoreCase("MAX_MEMORY_ALLOCATION")){
			resourceDetails.put(ResourceConstraint.MEMORY, getValue(constraintValue));
            s_logger.fine("Max Memory utilization from zone is: " + resourceDetails.get(ResourceConstraint.MEMORY));
		}

    }

    return resourceDetails;
  }
  
    /**
   * This method fetches the CPU and Memory resource availabe on the hosts inside the pool.
   * 
   * @param conn
   * @param maxInstances Number of instances configured for the pool
   * @return Map<String, TargetNodeData> Map of host name and its resource availability
   * @throws SQLException, EntityException,TargetException
   */
  public Map<String, TargetNodeData> fetchPoolCapacity(Connection conn, double maxInstances) throws SQLException, EntityException,TargetException {
	return fetchPoolCapacity(conn, maxInstances, null, null, null);
  }

  
  /**
   * This method fetches the CPU, Memory and Storage resource availabe on the hosts inside the pool.
   * 
   * @param conn
   * @param maxInstances Number of instances configured for the pool
   * @return Map<String, TargetNodeData> Map of host name and its resource availability
   * @throws SQLException, EntityException,TargetException
   */
  public Map<String, TargetNodeData> fetchPoolCapacity(Connection conn, double maxInstances, String dbDataFileLoc, String dbStorageType, String workloadName) throws SQLException, EntityException, TargetException {
  	String dataFileLoc = dbDataFileLoc;
	Map<String, TargetNodeData> nodeDataMap = new HashMap<String, TargetNodeData>();
	ManageableEntity me = new ManageableEntity(DBAAS_POOL_TYPE, m_poolName);
	// Pool members are found through the app_composite_contains association; when there are none
	// the method returns an empty map.
	List<AssocInstance> assocs = EntityManager.instance().getAssociations(conn, me, "app_composite_contains");
	if (assocs != null && assocs.size() > 0) {
	    for (AssocInstance assoc : assocs) {
		     Map<ResourceConstraint, Object> rsc = new HashMap<ResourceConstraint, Object>();
		     // Each member starts with a CPU capacity of 100 and a database capacity equal to
		     // maxInstances, so every node gets the same instance limit.
		     rsc.put(ResourceConstraint.CPU, CPU_MAX_LIMIT );
		     rsc.put(ResourceConstraint.NUMBER_OF_DATABASES, maxInstances );
		     ManageableEntity dest = assoc.getDestination();
		   // Memory capacity is taken from the cached host memory map only when that target has an
		   // entry with resource details, for example 16384 for a host with that much recorded
		   // memory; otherwise the node has no MEMORY key.
		   if(m_memoryOfHosts.get(dest.getName()) != null && m_memoryOfHosts.get(dest.getName()).getResourceDetails() != null) {
			    double value = (Double)m_memoryOfHosts.get(dest.getName()).getResourceDetails().get(ResourceConstraint.MEMORY);
			    rsc.put(ResourceConstraint.MEMORY, value );
		    }else {
			    rsc.remove(ResourceConstraint.MEMORY);
		    }
		    TargetNodeData nodeData = new TargetNodeData(dest.getName(), dest.getType(), rsc);
		    // The host of the target instance becomes the node's host name, and the storage and
		    // placeholder lookups below use it.
		    TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(dest.getName(), dest.getType());
		    nodeData.setHostName(tgtInst.getHost());
		    nodeDataMap.put(nodeData.getTargetName(), nodeData);
		  // Storage capacity is gathered only when a workload name is given; any failure inside
		  // the try is logged and skipped, and the node stays in the map without a STORAGE value.
		  if(workloadName != null) {
			try{
				 if("ASM".equalsIgnoreCase(dbStorageType)) {
					// The ASM total is divided by 1024 and rounded, so 51712 gives 50.5, which
					// rounds to 51.
					Double totalSize = SsaCommonUtil.getASMDiskSpace(conn, tgtInst.getHost(), dbDataFileLoc, "Total");
					
					if(totalSize != null) {
						totalSize = totalSize/1024;
						rsc.put(ResourceConstraint.STORAGE, (double)Math.round(totalSize));
					}
				}
				else {	
					EMCredentialReference credRef = null;
					// Host file system queries run with the credential configured on the zone.
					credRef = SsaCommonUtil.getCredentialReferenceFromZone(m_zoneName);
					// Each host resolves the placeholders of the configured location on its own
					dataFileLoc = dbDataFileLoc;
					// The test is greater than zero because the placeholder is written inside
					// braces: "{ORACLE_BASE}/oradata" has the name at index 1, but a path that
					// begins with the bare name at index 0 is not resolved.
					if(dbDataFileLoc != null && dbDataFileLoc.indexOf("ORACLE_BASE") > 0) {
						String dbBaseLoc = m_queryEngine.getOracleHomeBaseLocation(nodeData.getHostName());

						if(dbBaseLoc != null){	
							// replaceAll takes a regular expression, so the braces are escaped; if
							// the lookup returns null the placeholder stays in the path.
							dataFileLoc = dataFileLoc.replaceAll("\\{ORACLE_BASE\\}", dbBaseLoc);
						}
					}
							
					if(dbDataFileLoc != null && dbDataFileLoc.indexOf("ORACLE_HOME") > 0) {
						String dbHomeLoc = m_queryEngine.getOracleHomeLocation(nodeData.getHostName());
								
						if(dbHomeLoc != null) {	
							dataFileLoc = dataFileLoc.replaceAll("\\{ORACLE_HOME\\}", dbHomeLoc);
						}
					}
					
					// The total file system space at the resolved path is parsed as a double,
					// divided by 1024 and rounded, the same way as the ASM branch.
					String totalSpace = SsaCommonUtil.getHostFileSystemInfo(conn, credRef, nodeData.getHostName(),  dataFileLoc, "Total");		
					if(totalSpace != null) {
						rsc.put(ResourceConstraint.STORAGE, (double)Math.round(Double.valueOf(totalSpace)/1024));
						 
					}
				}
			}catch(Exception e) {
				//We skip over the storage capacity calculation in case of exception.
                                String errorMsg = "Exception happened while getting storage info(TotalSpace). skipping.";
				s_logger.fine(errorMsg);
			}
		  }
		}
	    }
		return nodeDataMap;
  }

  /**
   * Turns a constraint string into a Double: "80" gives 80.0, while "80%" raises
   * NumberFormatException, which is rethrown as SQLException.
   */
  private Double getValue(String rscValue) throws SQLException{
    Double value = null;
    try{
      value = Double.parseDouble(rscValue);
      return value;
    }catch (java.lang.NumberFormatException nfe) {
      throw new SQLException("The constraint value specified is not a numeric data type. ");	
    }
  }
  /**
   * Gets the resource usage stats for a metric for all the hosts inside a pool.
   * 
   * @param metricGroupName  name of the metric group
   * @param metricColName  name of the metric column
   * @param constraint   resource constraint that needs to be updated in the nodeDataMap
   * @param nodeDataMap  Map of host name and their resource data for the pool
   * @param conn
   * @throws SQLException
   */
  public void fetchHostMetricUsage( Connection conn, final String metricGroupName, final String metricColName,final ResourceConstraint constraint, final Map<String, TargetNodeData> nodeDataMap ) throws SQLException {

    CallableStatement cStmt = null;
    ResultSet rs = null;
    try{
      // The cursor returns one row per oracle home target in the pool, holding the average value
      // of the given metric group and column.
      cStmt = conn.prepareCall(FETCH_RESOURCE_USAGE_IN_POOL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, -10);
      cStmt.setString(2, m_poolName);
      cStmt.setString(3, DBAAS_POOL_TYPE);
      cStmt.setString(4, metricGroupName);
      cStmt.setString(5, metricColName);
      cStmt.execute();
      rs = (ResultSet)cStmt.getObject(1);
      while(rs.next()){
        String tgtName = rs.getString("oracle_home_tgt");
        TargetNodeData nodeData = nodeDataMap.get(tgtName);        
        // A target missing from the caller's map gets a new node of type oracle_home, so the map
        // can gain entries that fetchPoolCapacity did not create.
        if (nodeData == null) {
          nodeData = new TargetNodeData(tgtName, OH_TARGET_TYPE);
          nodeData.setHostName(rs.getString("HOST_COL_NAME"));
        } 
		// Used disk size is divided by 1024 and then floored, so 2560 gives 2.5 and then 2; every
		// other metric is only floored, so 37.9 gives 37.
		if(QueryEngine.EmMetricGroup.DISK.toString().equals(metricGroupName) && QueryEngine.EmMetricColumn.USED_DSK_SIZE.toString().equals(metricColName)) {

			double spaceinGb = rs.getDouble("AVG_COL_NAME")/1024;
			nodeData.addResource(constraint, Math.floor(spaceinGb));
		}else {		
			nodeData.addResource(constraint, Math.floor(rs.getDouble("AVG_COL_NAME")));
		}
        // Putting the node back is what adds newly created nodes to the caller's map; for existing
        // entries it stores the same object again.
        nodeDataMap.put(nodeData.getTargetName(), nodeData);
      }      
    }finally{
      JDBCUtil.close(cStmt, rs);
    }   
  }


  /**
   * Works like fetchHostMetricUsage, but for the disk used-size metric it ignores the cursor
   * average and reads the live ASM or file system figure of kind spaceType at the configured path.
   */
  public void fetchDiskUsage( Connection conn, final String metricGroupName, final String metricColName,final ResourceConstraint constraint, final Map<String, TargetNodeData> nodeDataMap , String path, String storageType, String spaceType) throws SQLException {

    CallableStatement cStmt = null;
    String dataFileLoc = path;
    ResultSet rs = null;
    try{
      cStmt = conn.prepareCall(FETCH_RESOURCE_USAGE_IN_POOL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, -10);
      cStmt.setString(2, m_poolName);
      cStmt.setString(3, DBAAS_POOL_TYPE);
      cStmt.setString(4, metricGroupName);
      cStmt.setString(5, metricColName);
      cStmt.execute();
      rs = (ResultSet)cStmt.getObject(1);
      while(rs.next()){
        String tgtName = rs.getString("oracle_home_tgt");
        TargetNodeData nodeData = nodeDataMap.get(tgtName);        
        if (nodeData == null) {
          nodeData = new TargetNodeData(tgtName, OH_TARGET_TYPE);
          nodeData.setHostName(rs.getString("HOST_COL_NAME"));
        } 
		if(QueryEngine.EmMetricGroup.DISK.toString().equals(metricGroupName) && QueryEngine.EmMetricColumn.USED_DSK_SIZE.toString().equals(metricColName)) {
			
		    // The ASM lookup is outside the inner try, so unlike the file system branch its
		    // failures are not caught and logged here.
		    if("ASM".equalsIgnoreCase(storageType)) {
				Double fetchedSpace = SsaCommonUtil.getASMDiskSpace(conn, nodeData.getHostName(), dataFileLoc, spaceType);
				if(fetchedSpace != null) {
					fetchedSpace = fetchedSpace/1024;
					nodeData.addResource(constraint, (double)Math.round(fetchedSpace));
				}
			}
			else {
				try{		
					EMCredentialReference credRef = null;
					credRef = SsaCommonUtil.getCredentialReferenceFromZone(m_zoneName);
					// Each host resolves the placeholders of the configured location on its own
					dataFileLoc = path;
					if(path != null && path.indexOf("ORACLE_BASE") > 0) {
						String dbBaseLoc = m_queryEngine.getOracleHomeBaseLocation(nodeData.getHostName());
							
						if(dbBaseLoc != null) {	
							dataFileLoc = dataFileLoc.replaceAll("\\{ORACLE_BASE\\}", dbBaseLoc);
						}
					}
					if(path != null && path.indexOf("ORACLE_HOME") > 0) {
							
						String dbHomeLoc = m_queryEngine.getOracleHomeLocation(nodeData.getHostName());
								
						if(dbHomeLoc != null) {	
							dataFileLoc = dataFileLoc.replaceAll("\\{ORACLE_HOME\\}", dbHomeLoc);
						}
					}	
					// The returned string is parsed, divided by 1024 and rounded, so "20992" gives
					// 20.5 and then 21; when the lookup returns null no STORAGE value is added,
					// though the node is still put in the map.
					String fetchedSpace = SsaCommonUtil.getHostFileSystemInfo(conn, credRef, nodeData.getHostName(), dataFileLoc, spaceType);	
					if(fetchedSpace != null) {	
						nodeData.addResource(constraint, (double)Math.round(Double.valueOf(fetchedSpace)/1024));
					}
				}catch(Exception e) {
					String errorMsg = "Exception happened while getting storage info(" + spaceType + "). skipping.";
					s_logger.fine(errorMsg);
				}
			}
		
		}else {		
			// Non-disk metrics use the cursor average, floored as in fetchHostMetricUsage.
			nodeData.addResource(constraint, Math.floor(rs.getDouble("AVG_COL_NAME")));
		}
        nodeDataMap.put(nodeData.getTargetName(), nodeData);
      }      
    }finally{
      JDBCUtil.close(cStmt, rs);
    }   
  }

  /**
   * Calculates the memory usage stats on the basis of the host memory usage for all the hosts in pool
   * 
   * @param nodeDataMap  Map of host name and their resource usage data for the pool
   * @param conn
   * @throws SQLException
   */
  public void fetchMemoryUsageFromHost(Connection conn, Map<String, TargetNodeData> nodeDataMap) throws SQLException {

    CallableStatement cStmt = null;
    ResultSet rs = null;
    try{
      // The cursor gives, per oracle home target, the host's memory use as a percentage, which is
      // turned into an amount with the cached host memory.
      cStmt = conn.prepareCall(FETCH_MEMORY_USAGE_BY_HOST_IN_POOL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, -10);
      cStmt.setString(2, m_poolName);
      cStmt.setString(3, DBAAS_POOL_TYPE);
      cStmt.execute();
      rs = (ResultSet)cStmt.getObject(1);

      while(rs.next()){
        String tgtName = rs.getString("oracle_home_tgt");
        TargetNodeData nodeData = nodeDataMap.get(tgtName);        
        if (nodeData == null) {
          nodeData = new TargetNodeData(tgtName, OH_TARGET_TYPE);
          nodeData.setHostName(rs.getString("HOST_COL_NAME"));
        }
        // The percentage is floored before use, then scaled by host memory and floored again: 37.8
        // becomes 37, and 37/100 of 16384 is 6062.08, stored as 6062.
        Double attrValue = Math.floor(rs.getDouble("AVG_COL_NAME"));	
        // Only targets in the cached memory map are updated and put; a node created above for an
        // unknown target is dropped, so the caller's map gains no entry for it.
        if(m_memoryOfHosts != null && (m_memoryOfHosts.get(nodeData.getTargetName()) != null)) {
          Double hostMemory = (Double)m_memoryOfHosts.get(nodeData.getTargetName()).getResourceDetails().get(ResourceConstraint.MEMORY);
          double value = ((double)attrValue/100)*hostMemory;
          value = Math.floor(value);
          s_logger.fine("The allocated memory for target " + nodeData.getTargetName() + " is " + attrValue + " and its percentage is: " +  value);
          nodeData.addResource(ResourceConstraint.MEMORY,  value);
          nodeDataMap.put(nodeData.getTargetName(), nodeData);
        }
      }
    }finally{
      JDBCUtil.close(cStmt, rs);
    }

  }
  /**
   * Calculates the memory usage stats on the basis of the database memory usage for all the hosts in pool
   * 
   * @param nodeDataMap  Map of host name and their resource usage data for the pool
   * @param conn
   * @throws SQLException
   */
  public void fetchMemoryUsageFromDb(Connection conn, Map<String, TargetNodeData> nodeDataMap) throws SQLException {

    CallableStatement cStmt = null;
    ResultSet rs = null;
    try{
      // Same arithmetic as fetchMemoryUsageFromHost, but the percentage comes from the databases'
      // memory use and the columns are pct_used and host_name.
      cStmt = conn.prepareCall(FETCH_MEMORY_USAGE_BY_DB_IN_POOL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, -10);
      cStmt.setString(2, m_poolName);
      cStmt.setString(3, DBAAS_POOL_TYPE);
      cStmt.execute();
      rs = (ResultSet)cStmt.getObject(1);

      while(rs.next()){
        String tgtName = rs.getString("oracle_home_tgt");
        TargetNodeData nodeData = nodeDataMap.get(tgtName);        
        if (nodeData == null) {
          nodeData = new TargetNodeData(tgtName, OH_TARGET_TYPE);
          nodeData.setHostName(rs.getString("host_name"));
        }
        Double attrValue = Math.floor(rs.getDouble("pct_used"));	
        if(m_memoryOfHosts != null && (m_memoryOfHosts.get(nodeData.getTargetName()) != null)) {
          Double hostMemory = (Double)m_memoryOfHosts.get(nodeData.getTargetName()).getResourceDetails().get(ResourceConstraint.MEMORY);
          double value = ((double)attrValue/100)*hostMemory;
          value = Math.floor(value);
          s_logger.fine("The allocated memory for target " + nodeData.getTargetName() + " is " + attrValue + " and its percentage is: " +  value);
          nodeData.addResource(ResourceConstraint.MEMORY,  value);
          nodeDataMap.put(nodeData.getTargetName(), nodeData);
        }
      }
    }finally{
      JDBCUtil.close(cStmt, rs);
    }

  }

  /**
   * Gets the number of databases running in the pool
   * 
   * @param nodeDataMap  Map of host name and their resource usage data for the pool
   * @param conn
   * @throws SQLException
   */
  public void fetchDbInstancesForPool(Connection conn, Map<String, TargetNodeData> nodeDataMap) throws SQLException {

    CallableStatement cStmt = null;
    ResultSet rs = null;
    try{
      // The cursor gives the number of database instances on each oracle home target in the pool.
      cStmt = conn.prepareCall(FETCH_NUMBER_OF_INSTANCE_IN_POOL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, -10);
      cStmt.setString(2, m_poolName);
      cStmt.setString(3, DBAAS_POOL_TYPE);
      cStmt.execute();
      rs = (ResultSet)cStmt.getObject(1);

      while(rs.next()){
        String tgtName = rs.getString("oracle_home_tgt");
        TargetNodeData nodeData = nodeDataMap.get(tgtName);        
        if (nodeData == null) {
          nodeData = new TargetNodeData(tgtName, OH_TARGET_TYPE);
          nodeData.setHostName(rs.getString("host_name"));
        }		
        // The count is floored and stored as NUMBER_OF_DATABASES, replacing any capacity value in
        // the same node only when the caller passes the capacity map here.
        nodeData.addResource(ResourceConstraint.NUMBER_OF_DATABASES, Math.floor(rs.getDouble("node_count")));
        nodeDataMap.put(nodeData.getTargetName(), nodeData);
      }
    }finally{
      JDBCUtil.close(cStmt, rs);
    }
  }



  /**
   * Reads the placement-check metadata of the DBAAS application for one fixed plugin version; a
   * missing metadata entry or an SQL failure is logged at fine level and gives null.
   */
  public ProvAppVersionProperties getVersionMetadata(Connection conn) {

	final String PLUGIN_VERSION = "12.1.0.5.0";
	final String DBAAS_AAP_TYPE = "DBAAS";
	final String PLACEMENT_SUBTYPE = "PLACEMENT_CHECKS";

	  ProvAppVersionProperties versionProperties = null;
	  try {
	
	      ProvAppMetadataHandlerManager metadataMgr = ProvAppAdapterFactory.instance(conn).getMetadataManager();
	      ProvAppMetadataDetails metadata = metadataMgr.getApplicationMetadata(DBAAS_AAP_TYPE, PLACEMENT_SUBTYPE);
	      // A version is looked up only when the metadata exists and lists at least one version;
	      // otherwise null is returned.
	      if (metadata != null && 
	          metadata.getVersions() != null &&
	          metadata.getVersions().size() > 0)
	          versionProperties = metadata.getVersion(PLUGIN_VERSION);
	} catch (SQLException sqlEx) {
		s_logger.fine("Unable to fetch the metadata for placement checks :" + sqlEx.getMessage(), sqlEx);
	} catch (ProvAppMetadataNotFoundException pmEx) {
		s_logger.fine("Unable to fetch the metadata for placement checks :" + pmEx.getMessage(), pmEx);
	}

	return versionProperties;
  }

  /**
   * Gets the in progress resource usage stats for each host within pool.
   * 
   * @param conn
   * @throws SQLException
   */
  public Map<String, TargetNodeData> getInProgressData(Connection conn) throws SQLException {

    CallableStatement cStmt = null;
    ResultSet rs = null;
    int index = 1;
    Map<String,TargetNodeData> targetNodeMap = null; 
    TargetNodeData node = null;
    try{
      // Reads the resources held by in-progress DBAAS requests on the pool's hosts, as stored by
      // addTgtToInProgress.
      cStmt = conn.prepareCall(FETCH_INPROG_RSC_USED_BY_POOL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(index++, -10);
      cStmt.setString(index++, "DBAAS");
      cStmt.setString(index++, m_poolName);
      cStmt.setString(index++, DBAAS_POOL_TYPE);

      cStmt.execute();	
      rs = (ResultSet)cStmt.getObject(1);
      // A null cursor gives a null result rather than an empty map.
      if(rs != null) {
        targetNodeMap = new HashMap<String, TargetNodeData>();
        while(rs.next()){
          String attrName = rs.getString("ATTRIBUTE_NAME");
          Double attrValue = null;
          // Nodes here are keyed by HOST_NAME with type host, unlike the usage maps, which are
          // keyed by oracle home target name.
          String targetName =  rs.getString("HOST_NAME");
          String targetType = "host";
          String key = targetName;

          node = targetNodeMap.get(key);
          if (node == null) {
            node = new TargetNodeData(targetName, targetType);	
            targetNodeMap.put(key, node);
          }
          // The node is already in the map before the attribute name is checked, so a host whose
          // rows have only unknown attribute names still appears, without resource values.
          ResourceConstraint rscConstraint =  getResourceConstraintForInternalID(attrName);
          if(rscConstraint != null) {
            // ATTR_SCALAR_VALUE must parse as a number; otherwise NumberFormatException reaches
            // the caller.
            attrValue = Double.parseDouble(rs.getString("ATTR_SCALAR_VALUE"));
            Map<ResourceConstraint, Object> inprogrsc = node.getResourceDetails();
            if(inprogrsc != null && inprogrsc.get(rscConstraint) != null) {
              // Repeated attributes for one host are added up: CPU rows of 10 and then 5 give 15;
              // for a constraint whose units are "list" the first value is kept and later ones are
              // ignored.
              if(!rscConstraint.getUnits().equals("list")) {
                node.addResource(getResourceConstraintForInternalID(attrName), (Double)inprogrsc.get(rscConstraint) + attrValue);
              }
            }else {
              node.addResource(rscConstraint, attrValue);
            } 
            targetNodeMap.put(key, node);
          }
        }
      }
    }finally{
      JDBCUtil.close(cStmt, rs);
    }
    return targetNodeMap;
  }

  /**
   * Gets the memory of each Oracle home host in the pool
   * 
   * @param conn
   * @throws SQLException
   */
  private Map<String, TargetNodeData> getMemoryOfHostsInPool(Connection conn) throws SQLException{

    // Called only from the constructor; it maps each oracle home target in the pool to its host
    // name and the host's memory figure.
    CallableStatement cStmt = null;
    ResultSet rs = null;
    Map<String, TargetNodeData> nodeMap = null;
    TargetNodeData nodedata = null;
    int index = 1;
    try{
      cStmt = conn.prepareCall(FETCH_MEMORY_HOST_TGTS_IN_POOL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(index++, -10);
      cStmt.setString(index++, m_poolName);
      cStmt.setString(index++, DBAAS_POOL_TYPE);
      cStmt.execute();
      rs = (ResultSet)cStmt.getObject(1);
      if(rs != null) {
        nodeMap = new HashMap<String, TargetNodeData>();
        while(rs.next()){
          nodedata = new TargetNodeData(rs.getString("oracle_home_tgt"), OH_TARGET_TYPE);
          nodedata.setHostName(rs.getString("host_name"));
          // getDouble turns an SQL NULL memory value into 0.0, so such hosts get zero memory
          // rather than no entry.
          nodedata.addResource(ResourceConstraint.MEMORY, rs.getDouble("mem"));
          nodeMap.put(nodedata.getTargetName(), nodedata);
        }
      }
    }finally{
      JDBCUtil.close(cStmt,rs);
    }

    return nodeMap;
  }

  /**
   * Maps attribute names from the in-progress table to constraints: "CPU" and "Memory" are
   * literal, the other two match the constraint's own name, matching is case-sensitive, and any
   * other name gives null.
   */
  private ResourceConstraint getResourceConstraintForInternalID(String rscId) {
    ResourceConstraint rscConstraint = null;
    if(rscId.equals("CPU")) {
      rscConstraint = ResourceConstraint.CPU;
    } else if(rscId.equals("Memory")) {
      rscConstraint = ResourceConstraint.MEMORY;
    } else if(rscId.equals(ResourceConstraint.NUMBER_OF_DATABASES.getName())) {
      rscConstraint = ResourceConstraint.NUMBER_OF_DATABASES;
    } else if(rscId.equals(ResourceConstraint.STORAGE.getName())) {
      rscConstraint = ResourceConstraint.STORAGE;
    }
	
    return rscConstraint;
  }
  
  /**
   * Groups the pool's oracle home targets by cluster name, keeping rows in cursor order in each
   * list; a null cursor gives null.
   */
  public Map<String, List<TargetNodeData>> getClusterHomesFromPool(Connection conn) throws SQLException {
    CallableStatement cStmt = null;
    ResultSet rs = null;
	Map<String, List<TargetNodeData>> clusterDetailsMap = null;
	List<TargetNodeData> nodeList = null;
    TargetNodeData nodedata = null;
    int index = 1;
    try{
      cStmt = conn.prepareCall(FETCH_CLUSTER_OH_TGTS_IN_POOL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(index++, -10);
      cStmt.setString(index++, m_poolName);
      cStmt.setString(index++, DBAAS_POOL_TYPE);
      cStmt.execute();
      rs = (ResultSet)cStmt.getObject(1);
      if(rs != null) {
        clusterDetailsMap = new HashMap<String, List<TargetNodeData>>();
        while(rs.next()){
			String clusterName = rs.getString("cluster_name");
			// A list is created only for the first row of a cluster; later rows append to the same
			// list, and putting it again keeps the map entry current.
			nodeList = clusterDetailsMap.get(clusterName);
			if(nodeList == null) {
				nodeList = new ArrayList<TargetNodeData>();
			}
			nodedata = new TargetNodeData(rs.getString("ohtgt_name"), OH_TARGET_TYPE);
			nodedata.setHostName(rs.getString("host_name"));
			nodeList.add(nodedata);
			clusterDetailsMap.put(clusterName, nodeList);
        }
      }
    }finally{
      JDBCUtil.close(cStmt,rs);
    }

    return clusterDetailsMap;
  }
  
 /**
 * Returns the target nodes from tgtNodesMap that match the provided node data list
 * @param tgtNodesMap contains all the node objects from which we take the required target node 
 * @param targetNodeDataList contains the list of node data selected
 * @return
 */
public List<TargetNode> getTargetNodesWithResource(Map<String, TargetNode> tgtNodesMap, List<TargetNodeData> targetNodeDataList) {
	// Returns nodes from tgtNodesMap in the order of targetNodeDataList; names missing from the
	// map are skipped, and a null list gives null rather than an empty list.
	List<TargetNode> tgtNodeList = null;
	if(targetNodeDataList == null) {
		return tgtNodeList;
	}
	tgtNodeList = new ArrayList<TargetNode>();
	for (TargetNodeData nodeData : targetNodeDataList) {
	  if(tgtNodesMap.containsKey(nodeData.getTargetName())) {
		tgtNodeList.add(tgtNodesMap.get(nodeData.getTargetName()));
	  }
	 }
	 return tgtNodeList;
 } 

  /**
   * Records the resources a request reserves on a target so that getInProgressData can count them
   * until delTgtFromInProgress removes them.
   */
  public void addTgtToInProgress(Connection conn, String targetGuid, long requestId, Map<ResourceConstraint, String> resourceValues) throws SQLException{

    CallableStatement cstmt = null;
    int index = 1;
    List<String> rscKey = new ArrayList<String>();
    List<String> rscValue = new ArrayList<String>();

    try{
      cstmt = conn.prepareCall(ADD_TARGET_TO_IN_PROGRESS);
      cstmt.clearParameters();
      // Keys and values go into two parallel arrays, so the key at position i belongs with the
      // value at position i; their order follows the map's iteration order.
      for (Map.Entry<ResourceConstraint, String> entrySet : resourceValues.entrySet()) {
        rscKey.add(entrySet.getKey().getName());
        rscValue.add(entrySet.getValue());
      }  

      cstmt.setString(index++, targetGuid);
      cstmt.setLong(index++, requestId);
      cstmt.setString(index++, "DBAAS");
      // Both lists are passed as database arrays of type MGMT_MEDIUM_STRING_ARRAY, matching the
      // last two parameters of the procedure.
      cstmt.setArray(index++, JDBCUtil.getArray(conn, "MGMT_MEDIUM_STRING_ARRAY", rscKey.toArray()));
      cstmt.setArray(index++, JDBCUtil.getArray(conn, "MGMT_MEDIUM_STRING_ARRAY", rscValue.toArray()));
      cstmt.execute();
    }finally{
      JDBCUtil.close(cstmt);
    }

  }

  /**
   * Same as the other overload, but it appends the extra string-keyed pairs after the constraint
   * pairs, in the same two parallel arrays.
   */
  public void addTgtToInProgress(Connection conn, String targetGuid, long requestId, Map<ResourceConstraint, String> resourceValues, Map<String, String> additionalResourceValues) throws SQLException{

    CallableStatement cstmt = null;
    int index = 1;
    List<String> rscKey = new ArrayList<String>();
    List<String> rscValue = new ArrayList<String>();

    try{
      cstmt = conn.prepareCall(ADD_TARGET_TO_IN_PROGRESS);
      cstmt.clearParameters();
      for (Map.Entry<ResourceConstraint, String> entrySet : resourceValues.entrySet()) {
        rscKey.add(entrySet.getKey().getName());
        rscValue.add(entrySet.getValue());
      }
      for (Map.Entry<String, String> entrySet : additionalResourceValues.entrySet()) {
        rscKey.add(entrySet.getKey());
        rscValue.add(entrySet.getValue().toString());
      }

      cstmt.setString(index++, targetGuid);
      cstmt.setLong(index++, requestId);
      cstmt.setString(index++, "DBAAS");
      cstmt.setArray(index++, JDBCUtil.getArray(conn, "MGMT_MEDIUM_STRING_ARRAY", rscKey.toArray()));
      cstmt.setArray(index++, JDBCUtil.getArray(conn, "MGMT_MEDIUM_STRING_ARRAY", rscValue.toArray()));
      cstmt.execute();
    }finally{
      JDBCUtil.close(cstmt);
    }

  }

  /**
   * Removes every in-progress row recorded under the given request id.
   */
  public void delTgtFromInProgress(Connection conn, long requestId) throws SQLException {

    CallableStatement cstmt = null;
    int index = 1;

    try{
      cstmt = conn.prepareCall(DEL_TARGET_FROM_IN_PROGRESS);
      cstmt.clearParameters();
      cstmt.setLong(index++, requestId);
      cstmt.execute();
    }finally{
      JDBCUtil.close(cstmt);
    }

  }


  /**
   * Returns the map cached at construction itself, so changes made by a caller affect later
   * capacity and memory calculations.
   */
  public Map<String,TargetNodeData> getMemoryOfHosts() {
    return m_memoryOfHosts;
  }


  /**
   * Groups SIDs of in-progress requests that match sidPrefix by host name; a SID repeated on one
   * host is kept once because each host holds a set.
   */
  public Map<String, Set<String>> getListofInProgressSidForHost(Connection conn, String sidPrefix) throws SQLException {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    Map<String, Set<String>> hostSIDMap = new HashMap<String, Set<String>>();
  
    try {
        cStmt = conn.prepareCall(FETCH_SID_INPROG_RSC_BY_HOST);
        cStmt.clearParameters();
        cStmt.registerOutParameter(1, -10);
        cStmt.setString(2, sidPrefix);
        cStmt.execute();
        rs =(ResultSet) cStmt.getObject(1);
        while (rs.next()) {
          String hostName = rs.getString("host_name");
          String sidName = rs.getString("sid_name");
          Set<String> sidListForHost = hostSIDMap.get(hostName);
          // A new set is made when the host has none yet; an existing empty set is also replaced,
          // which gives the same result.
          if (sidListForHost == null || sidListForHost.isEmpty()) {
            sidListForHost = new HashSet<String>();
          }
          sidListForHost.add(sidName);
          hostSIDMap.put(hostName, sidListForHost); 
        }
    }
    finally {
       JDBCUtil.close(cStmt, rs);
    }

    return hostSIDMap;

  }

  /**
   * Same grouping as getListofInProgressSidForHost, but over the SIDs of existing databases on
   * each host.
   */
  public Map<String, Set<String>> getListofExistingSidForHost(Connection conn, String sidPrefix) throws SQLException {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    Map<String, Set<String>> hostSIDMap = new HashMap<String, Set<String>>();
  
    try {
        cStmt = conn.prepareCall(FETCH_SID_EXISTING_BY_HOST);
        cStmt.clearParameters();
        cStmt.registerOutParameter(1, -10);
        cStmt.setString(2, sidPrefix);
        cStmt.execute();
        rs =(ResultSet) cStmt.getObject(1);
        while (rs.next()) {
          String hostName = rs.getString("host_name");
          String sidName = rs.getString("sid_name");
          Set<String> sidListForHost = hostSIDMap.get(hostName);
          if (sidListForHost == null || sidListForHost.isEmpty()) {
            sidListForHost = new HashSet<String>();
          }
          sidListForHost.add(sidName);
          hostSIDMap.put(hostName, sidListForHost); 
        }
    }
    finally {
       JDBCUtil.close(cStmt, rs);
    }

    return hostSIDMap;

  }

    
  /**
   * Must be called before storage lookups whose paths contain ORACLE_BASE or ORACLE_HOME
   * placeholders, since those calls use this engine.
   */
  public void setQueryEngine(QueryEngine qe) {
	m_queryEngine = qe;
  }	
  
  public QueryEngine getQueryEngine() {
	return m_queryEngine;
  }	
  
}
