/*
 * Collects a farm's composite group topology from the management repository and then rebuilds it
 * as farm, infra, grid and cluster targets with their associations. The populate methods run SQL
 * against the group and write name maps into the static supportingData object of
 * ExadataFarmMigrationPreProcessor. migrateV2FarmTopology later reads those maps and creates
 * targets and associations through the inherited create helpers and AssociationManager. Order
 * matters: populateClusterHostInfo must fill the cluster hosts map before any host-based query
 * runs, and populateLogicalClusterInfo must run before populateAllDBInfo. Query errors are logged
 * and swallowed, so a map may be left empty or partly filled.
 */
package oracle.sysman.xa.farmmgmt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.ResourceBundle;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.gef.SchedulingUtils;

/**
 * Holds only static helpers; the constructor keeps no state, and all shared data lives in
 * ExadataFarmMigrationPreProcessor.supportingData.
 */
public class ExadataFarmMigrationUtil extends ExadataFarmMgmtTargetModelUtil
{
	private static Logger mLogger = Logger.getLogger(ExadataFarmMigrationUtil.class);
	
	public ExadataFarmMigrationUtil()
	{
	}
	/**
	 * Fills the database machine map with each oracle_dbmachine member of the composite group,
	 * keyed by target name with its GUID as value.
	 */
	public static void populateDBMachineInfo(Connection conn, String groupName)
	{
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		
		populateGroupMemberInfo(conn, groupName, "oracle_dbmachine", supportingData.getDBMsMap());
	}
	
	/**
	 * Binds the group name, the fixed group type "composite" and the member type, then puts each
	 * row's name and GUID into membersMap. A name seen twice keeps the later GUID, and existing
	 * entries are kept, not cleared. A failed query is only logged, so the map may hold just the
	 * rows read before the error.
	 */
	public static void populateGroupMemberInfo(Connection conn, String groupName, String memberType, HashMap<String, String> membersMap)
	{
		mLogger.info("Entering populateGroupMemberInfo");
		String sql = "select target_name, target_guid from mgmt$group_members where group_name=? and group_type=? and target_type=?";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, groupName);
			stmt.setString(2, "composite");
			stmt.setString(3, memberType);
			rs = stmt.executeQuery();
			// An empty result leaves membersMap unchanged.
			while(rs.next())
			{
				membersMap.put(rs.getString(1), rs.getString(2));
				mLogger.info("populateGroupMemberInfo member  name:"+rs.getString(1)+", member  guid"+rs.getString(2));
			}
			
		} catch(Exception e)
		{
			mLogger.severe("populateGroupMemberInfo Exception:"+e.getMessage());
			
		} finally
		{
			// Closing errors are ignored, so a close failure never hides the result of the query.
			try
			{
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
				
			}
		}
	
	
	}
	
	/**
	 * Groups oracle_exadata members by the value of their "Storage Pool" property, giving a pool
	 * name to cell names map used later for one grid per pool.
	 */
	public static void populateStorageInfo(Connection conn, String farmGroupName)
	{
		mLogger.info("Entering populateStorageInfo");
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		populateTopologyInfo(conn, farmGroupName, "Storage Pool", "oracle_exadata", supportingData.getStorageMap());
	}
	
	/**
	 * Groups cluster members by their "Logical Cluster" property value; migrateV2FarmTopology and
	 * populateAllDBInfo walk this map to find every cluster.
	 */
	public static void populateLogicalClusterInfo(Connection conn, String farmGroupName)
	{
		mLogger.info("Entering populateLogicalClusterInfo");
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		populateTopologyInfo(conn, farmGroupName, "Logical Cluster", "cluster", supportingData.getLogicalClusterMap());
	}
	
	/**
	 * Records, per cluster, the value of its "SP1" property; associateFarmClusterWithStoragePool
	 * reads it back to find the grid to link.
	 */
	public static void populateClusterSP1Info(Connection conn, String farmGroupName)
	{
		mLogger.info("Entering populateClusterSP1Info");
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		populateClusterStoragePoolInfo(conn, farmGroupName, "SP1", "cluster", supportingData.getClusterSP1Map());
	}
	
	/**
	 * Same as the SP1 variant but for the "SP2" property and map.
	 */
	public static void populateClusterSP2Info(Connection conn, String farmGroupName)
	{
		mLogger.info("Entering populateClusterSP2Info");
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		populateClusterStoragePoolInfo(conn, farmGroupName, "SP2", "cluster", supportingData.getClusterSP2Map());
	}
	
	/**
	 * Same as the SP1 variant but for the "SP3" property and map.
	 */
	public static void populateClusterSP3Info(Connection conn, String farmGroupName)
	{
		mLogger.info("Entering populateClusterSP3Info");
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		populateClusterStoragePoolInfo(conn, farmGroupName, "SP3", "cluster", supportingData.getClusterSP3Map());
	}
	
	/**
	 * Joins group members to targets, their property values and property definitions, so the
	 * caller names the property by its display name instead of its internal name. Rows come sorted
	 * by property value, then target name. Each row adds the target name, as both key and value,
	 * under its property value. Example: rows (P1, cell1), (P1, cell2), (P2, cell3) give {P1:
	 * {cell1, cell2}, P2: {cell3}}. Existing entries in ds are merged into, not replaced.
	 */
	public static void populateTopologyInfo(Connection conn, String farmGroupName, String displayPropertyName, String targetType, HashMap<String, HashMap<String, String>> ds)
	{
		mLogger.info("Entering populateTopologyInfo");
		String sql = "select p.property_value,t.target_name,   t.target_guid "+
					 "from mgmt$group_members m inner join mgmt$target t on   t.target_guid=m.target_guid\n"+
					 "inner join  mgmt_target_properties p on t.target_guid=p.target_guid    "+
					 "inner join mgmt_all_target_props pd on p.property_name=pd.property_name  where \n"+
					 "m.group_type='composite' and m.group_name=?\n"+
					 "and pd.property_display_name=?\n"+
					 " and t.target_type=? order by 1,2";
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, farmGroupName);
			stmt.setString(1, farmGroupName);
			stmt.setString(2, displayPropertyName);
			stmt.setString(3,targetType);
			rs = stmt.executeQuery();
			HashMap<String, String> poolMap;
			while(rs.next())
			{
				String storagePoolName = rs.getString(1);
				// Targets with no value for the property are left out, so they never form a group
				// of their own.
				if (storagePoolName == null || storagePoolName.equals(""))
					continue;
				poolMap = ds.get(storagePoolName);
				// The inner map is created on the first row for a value and reused for later rows
				// with the same value.
				if (poolMap == null)
				{
					ds.put(storagePoolName, new HashMap<String, String>());
					poolMap = ds.get(storagePoolName);
				}
				String cellName = rs.getString(2);
				poolMap.put(cellName,cellName);
				mLogger.info("populateTopologyInfo name:"+storagePoolName+" , memberTargetName:"+cellName);
			}
			
		} catch(Exception e)
		{
			mLogger.severe("populateTopologyInfo Exception:"+e.getMessage());
			
		} finally
		{
			try
			{
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
				
			}
		}
	
	}
	
	/**
	 * Runs the same property query as populateTopologyInfo but builds a flat map from target name
	 * to property value. Unlike that method it does not skip rows with a null or empty value. If a
	 * target has several rows, the last row read decides its value.
	 */
	public static void populateClusterStoragePoolInfo(Connection conn, String farmGroupName, String displayPropertyName, String targetType, HashMap<String, String> ds)
	{
		mLogger.info("Entering populateClusterStoragePoolInfo");
		String sql = "select p.property_value,t.target_name,   t.target_guid "+
					 "from mgmt$group_members m inner join mgmt$target t on   t.target_guid=m.target_guid\n"+
					 "inner join  mgmt_target_properties p on t.target_guid=p.target_guid    "+
					 "inner join mgmt_all_target_props pd on p.property_name=pd.property_name  where \n"+
					 "m.group_type='composite' and m.group_name=?\n"+
					 "and pd.property_display_name=?\n"+
					 " and t.target_type=? order by 1,2";
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, farmGroupName);
			stmt.setString(1, farmGroupName);
			stmt.setString(2, displayPropertyName);
			stmt.setString(3,targetType);
			rs = stmt.executeQuery();
			while(rs.next())
			{
				String storagePoolName = rs.getString(1);
				String clusterName = rs.getString(2);
				ds.put(clusterName, storagePoolName);
				mLogger.info("populateClusterStoragePoolInfo clusterName:"+clusterName +" , storagePoolName:"+storagePoolName);
			}
			
		} catch(Exception e)
		{
			mLogger.severe("populateClusterStoragePoolInfo Exception:"+e.getMessage());
			
		} finally
		{
			try
			{
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
				
			}
		}
	
	}
	
	/**
	 * Takes the cluster members of the composite group and, through the flattened membership view,
	 * their host members. It builds cluster name to (host name to host GUID). A cluster with no
	 * host members gets no entry, and the host-based methods below then fail when they look it up.
	 */
	public static void populateClusterHostInfo(Connection conn, String farmGroupName, HashMap<String, HashMap<String, String>> ds)
	{
		mLogger.info("Entering populateClusterHostInfo");
		String sql = "SELECT   t.aggregate_target_name, t.member_target_name as target_name,t.member_target_guid as target_guid "+
					  "  FROM MGMT$target_flat_members t\n"+
					  "   where aggregate_target_name IN (\n"+
					  "select target_name  from mgmt$group_members where group_type='composite' and group_name=? and target_type='cluster'\n"+
					  ")\n"+
					  "and member_target_type='host' order by 1";
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			// Only the first placeholder exists in this query; it receives the farm group name.
			stmt.setString(1, farmGroupName);
			stmt.setString(1, farmGroupName);
			rs = stmt.executeQuery();
			HashMap<String, String> map;
			// Rows are sorted by cluster, but grouping relies on the map lookup, so the order is
			// not needed for correctness.
			while(rs.next())
			{
				String cluster = rs.getString(1);
				map = ds.get(cluster);
				if (map == null)
				{
					ds.put(cluster, new HashMap<String, String>());
					map = ds.get(cluster);
				}
				String hostName = rs.getString(2);
				String hostGuid = rs.getString(3);
				map.put(hostName, hostGuid);
				mLogger.info("populateClusterHostInfo cluster:"+cluster+" , hostName:"+hostName+ " , host guid:"+hostGuid);
			}
			
		} catch(Exception e)
		{
			mLogger.severe("populateClusterHostInfo Exception:"+e.getMessage());
			
		} finally
		{
			try
			{
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
				
			}
		}
	
	}
	
	/**
	 * Stores the result in the shared cluster hosts map that populateHostDBInfo, isPhysicalCluster
	 * and populateClusterSiServerInfo read.
	 */
	public static void populateClusterHostInfo(Connection conn, String farmGroupName)
	{
		mLogger.info("Entering populateClusterHostInfo");
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		populateClusterHostInfo(conn, farmGroupName, supportingData.getClusterHostsMap());
	}
	/**
	 * For every cluster named in the logical cluster map, loads its single-instance databases, RAC
	 * databases and si servers into the shared maps. Each of these calls looks up the cluster's
	 * hosts, so populateClusterHostInfo must already have run for the same group.
	 */
	public static void populateAllDBInfo(Connection conn, String farmGroupName)
	{
		mLogger.info("Entering populateHAllDBInfo");
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		HashMap<String, HashMap<String, String>> logicalClusterMap = supportingData.getLogicalClusterMap();
		HashMap<String, HashMap<String, String>> clusterSiServersMap = supportingData.getClusterSiServersMap();
		for(Entry<String, HashMap<String, String>> ent : logicalClusterMap.entrySet())
		{
			String logicalClusterName = ent.getKey();
			HashMap<String, String> clustersMap = ent.getValue();
			for(Entry<String, String> ent2 : clustersMap.entrySet())
			{
				String clusterName = ent2.getKey();
				mLogger.info("populateHAllDBInfo  logicalClusterName :"+logicalClusterName+", clusterName:"+clusterName);
				populateHostOracleDatabaseInfo(conn, farmGroupName, clusterName);
				populateHostRacDatabaseInfo(conn, farmGroupName, clusterName);
				populateClusterSiServerInfo(conn, farmGroupName, clusterName, clusterSiServersMap);
			}
		}
	}
	
	/**
	 * Collects oracle_database targets hosted on the cluster's hosts into the shared per-cluster
	 * single-instance map.
	 */
	public static void populateHostOracleDatabaseInfo(Connection conn, String farmGroupName, String clusterName)
	{
		mLogger.info("Entering populateHostOracleDatabaseInfo");
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		populateHostDBInfo(conn, farmGroupName, clusterName, "oracle_database", supportingData.getClusterOracleDatabasesMap());
	}
	
	/**
	 * Collects rac_database targets hosted on the cluster's hosts into the shared per-cluster RAC
	 * map.
	 */
	public static void populateHostRacDatabaseInfo(Connection conn, String farmGroupName, String clusterName)
	{
		mLogger.info("Entering populateHostRacDatabaseInfo");
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		populateHostDBInfo(conn, farmGroupName, clusterName, "rac_database", supportingData.getClusterRacDatabasesMap());
	}
	
	/**
	 * Gathers the GUIDs of the cluster's hosts and binds them as one Oracle collection of type
	 * MGMT_MEDIUM_STRING_ARRAY. The query unnests that collection with TABLE(CAST(...)) to match
	 * hosted_by associations whose destination is one of those hosts. Names of matching targets of
	 * the given type are stored under the cluster in ds.
	 */
	public static void populateHostDBInfo(Connection conn, String farmGroupName, String clusterName, String targetType, HashMap<String, HashMap<String, String>> ds)
	{
		mLogger.info("Entering populateHostDBInfo");
		ArrayList<String> hostsList = new ArrayList<String>();
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		// Returns null when the cluster has no entry in the hosts map; the loop below then throws
		// NullPointerException, and because it runs before the try block, the exception reaches
		// the caller.
		HashMap<String, String> clusterHostMap = supportingData.getClusterHostsMap().get(clusterName);
		for(Entry<String, String> ent : clusterHostMap.entrySet())
		{
			String hostName = ent.getKey();
			String hostGuid = ent.getValue();
			mLogger.info("Output  clusterHostMap hostName:"+hostName+", hostGiod:"+hostGuid);
			hostsList.add(hostGuid);
		}

		String sql = "SELECT src.target_name as target_name\n"+
		             "             FROM GC$assoc_instances a,\n"+
		             "                 MGMT$TARGET src\n"+
		             "            WHERE a.assoc_type='hosted_by'\n"+
		             "            AND a.source_me_guid = src.target_guid\n"+
		             "                   AND a.dest_me_guid  IN (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))\n"+
		             "              AND src.target_type =?";
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			// The descriptor links the Java array to the repository's collection type; it must be
			// built on the same connection the statement runs on.
			ArrayDescriptor aDesc = new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
			ARRAY strArray = new ARRAY(aDesc, conn, hostsList.toArray());
			stmt.setArray(1, strArray);
			stmt.setString(2, targetType);
			rs = stmt.executeQuery();
			HashMap<String, String> map;
			while(rs.next())
			{
				String dbName = rs.getString(1);
				// The cluster's inner map is created only when at least one database is found, so
				// clusters without databases have no entry; migrateV2FarmTopology checks for null
				// for that reason.
				map = ds.get(clusterName);
				if (map == null)
				{
					ds.put(clusterName, new HashMap<String, String>());
					map = ds.get(clusterName);
				}
				map.put(dbName, dbName);
				mLogger.info("populateHostDBInfo cluster:"+clusterName+" , dbName:"+dbName);
			}
			
		} catch(Exception e)
		{
			mLogger.severe("populateHostDBInfo Exception:"+e.getMessage());
			
		} finally
		{
			try
			{
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
				
			}
		}
	
	}
	
	/**
	 * Treats a cluster as physical when any target that one of its hosts is deployed_on has type
	 * oracle_si_server_map. It returns false when no such target exists or when the query fails.
	 * As with populateHostDBInfo, the cluster must already be in the hosts map.
	 */
	public static boolean isPhysicalCluster(Connection conn, String clusterName)
	{
		mLogger.info("Entering isPhysicalCluster");
		boolean isPhysicalCluster= false;
		ArrayList<String> hostsList = new ArrayList<String>();
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		HashMap<String, String> clusterHostMap = supportingData.getClusterHostsMap().get(clusterName);
		for(Entry<String, String> ent : clusterHostMap.entrySet())
		{
			String hostName = ent.getKey();
			String hostGuid = ent.getValue();
			mLogger.info("Output  clusterHostMap hostName:"+hostName+", hostGiod:"+hostGuid);
			hostsList.add(hostGuid);
		}

		String sql = "SELECT   dest.target_name as target_name,dest.target_type as target_type\n"+
		             "             FROM GC$assoc_instances a,\n"+
		             "                 MGMT$TARGET dest\n"+
		             "            WHERE a.assoc_type='deployed_on'\n"+
		             "            AND a.source_me_guid in (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY)))\n"+
		             "                   AND a.dest_me_guid = dest.target_guid";
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			ArrayDescriptor aDesc = new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
			ARRAY strArray = new ARRAY(aDesc, conn, hostsList.toArray());
			stmt.setArray(1, strArray);
			rs = stmt.executeQuery();
			// Keeps reading after a match only to log every destination type; the result does not
			// change once it is true.
			while(rs.next())
			{
				String value = rs.getString(2);
				if (value.equals("oracle_si_server_map"))
				{
					isPhysicalCluster = true;
				}
				mLogger.info("isPhysicalCluster cluster:"+clusterName+" , value:"+value);
			}
			
		} catch(Exception e)
		{
			mLogger.severe("isPhysicalCluster Exception:"+e.getMessage());
			
		} finally
		{
			try
			{
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
				
			}
		}
		mLogger.info("isPhysicalCluster returning value:"+isPhysicalCluster+" for cluster:"+clusterName);
		return isPhysicalCluster;
	}
	
	/**
	 * Finds every oracle_si_server_map aggregate that has one of the cluster's hosts as a
	 * flattened member. It stores them under the cluster as server name to GUID. A server that
	 * contains several of the hosts is returned in several rows but keeps one map entry.
	 */
	public static void populateClusterSiServerInfo(Connection conn, String farmGroupName, String clusterName, HashMap<String, HashMap<String, String>> ds)
	{
		mLogger.info("Entering populateClusterSiServerInfo");
		String hostGuidsStr = "";
		ArrayList<String> hostsList = new ArrayList<String>();
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		HashMap<String, String> clusterHostMap = supportingData.getClusterHostsMap().get(clusterName);
		for(Entry<String, String> ent : clusterHostMap.entrySet())
		{
			String hostName = ent.getKey();
			String hostGuid = ent.getValue();
			mLogger.info("populateClusterSiServerInfo  clusterHostMap hostName:"+hostName+", hostGiod:"+hostGuid);
			hostsList.add(hostGuid);
		}
			
		String sql = " select aggregate_target_name, aggregate_target_guid from mgmt$target_flat_members where member_target_guid \n"+
                     "                     in (SELECT column_value from TABLE(CAST(? AS MGMT_MEDIUM_STRING_ARRAY))) and aggregate_target_type=?";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			ArrayDescriptor aDesc = new ArrayDescriptor("MGMT_MEDIUM_STRING_ARRAY", conn);
			ARRAY strArray = new ARRAY(aDesc, conn, hostsList.toArray());
			stmt.setArray(1, strArray);
			stmt.setString(2, "oracle_si_server_map");
			rs = stmt.executeQuery();
			HashMap<String, String> map;
			while(rs.next())
			{
				String siServerName = rs.getString(1);
				String siServerGuid = rs.getString(2);
				map = ds.get(clusterName);
				if (map == null)
				{
					ds.put(clusterName, new HashMap<String, String>());
					map = ds.get(clusterName);
				}
				map.put(siServerName, siServerGuid);
				mLogger.info("populateClusterSiServerInfo cluster:"+clusterName+" , siServerName:"+siServerName);
			}
			
		} catch(Exception e)
		{
			mLogger.severe("populateClusterSiServerInfo Exception:"+e.getMessage());
			
		} finally
		{
			try
			{
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
				
			}
		}
	
	}

	/**
	 * Reports whether a composite target of that name can be loaded; any exception from the
	 * lookup, of whatever cause, counts as not found.
	 */
	public static boolean validateFarmGroupName(Connection conn, String farmGroupName)
	{
		try
		{
			TargetInstance tgt = TargetManager.getInstance().getTargetInstance(farmGroupName, "composite", conn);
			mLogger.info("validateFarmGroupName returning true");
			return true;
			
		} catch(Exception e)
		{
			mLogger.info("validateFarmGroupName returning false");
			return false;
		}
	
	}
	
	/**
	 * Existence check used before each create so that the counters in supportingData count only
	 * targets that did not exist yet; any lookup exception is read as absent.
	 */
	public static boolean isExistingTarget(Connection conn, String targetName, String targetType)
	{
		try
		{
			TargetInstance tgt = TargetManager.getInstance().getTargetInstance(targetName, targetType, conn);
			mLogger.info("isExistingTarget returning true");
			return true;
			
		} catch(Exception e)
		{
			mLogger.info("isExistingTarget returning false");
			return false;
		}
	
	}
	
	/**
	 * Returns true when at least one property definition has this display name, and false when
	 * none match or the query fails.
	 */
	public static boolean validateMandatorySystemProperty(Connection conn, String propertyDisplayName)
	{
		boolean retVal = false;
		
		mLogger.info("Entering validateMandatorySystemProperty");
		String sql = "select property_name from mgmt_all_target_props where property_display_name=?";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, propertyDisplayName);
			rs = stmt.executeQuery();
			if (rs.next())
			{
				retVal = true;
				mLogger.info("validateMandatorySystemProperty property_name"+rs.getString(1));
			}
			
		} catch(Exception e)
		{
			mLogger.severe("validateMandatorySystemProperty Exception:"+e.getMessage());
			
		} finally
		{
			try
			{
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException e)
			{
				
			}
		}
		
		return retVal;
	
	
	}
	
	
	/**
	 * The farm target takes the farm group's name unchanged; the connection is not used.
	 */
	public static String getFarmTargetName( Connection repoConn, String FarmGroupName)
	{
		return FarmGroupName;
	}

	/**
	 * The V2 farm infra target reuses the farm name, so in the V2 flow the farm and its infra
	 * share one name under different target types.
	 */
	public static String getV2FarmInfraTargetName( Connection repoConn, String FarmGroupName)
	{
			String targetName = FarmGroupName;
			return targetName;
	}
	
	/**
	 * The infra's grid also reuses the infra name, giving a third target of that name, of type
	 * oracle_exadata_grid.
	 */
	public static String getV2FarmInfraGridTargetName( Connection repoConn,String farmInfraName)
	{
			String targetName = farmInfraName;
			return targetName;
	}
	
	/**
	 * Joins with one space. In migrateV2FarmTopology the second argument is the logical cluster
	 * name, so every cluster of one logical cluster maps to the same farm cluster target; for
	 * example infra "F1" and logical cluster "LC1" give "F1 LC1".
	 */
	public static String getExadataClusterTargetName( Connection repoConn,String farmInfraName, String clusterName)
	{
			String targetName = farmInfraName+" "+clusterName;
			return targetName;
	}
	
	/**
	 * Pool grid names are the farm name, a space and the pool name, such as "F1 P1".
	 * associateFarmClusterWithStoragePool rebuilds the same name to find the grid, so both sides
	 * must keep this format.
	 */
	public static String getExadataClusterGridTargetName(String farmInfraName, String poolName)
	{
			String targetName = farmInfraName+" "+poolName;
			return targetName;
	}


	/**
	 * The V1 infra name adds the logical cluster to the farm group name, such as "G1 LC1".
	 */
	public static String getV1FarmInfraTargetName( Connection repoConn,String FarmGroupName,
			String logicalClusterName)
	{
			String targetName = FarmGroupName+" "+logicalClusterName;
			return targetName;
	}
	
	/**
	 * The V1 infra grid reuses the infra name unchanged.
	 */
	public static String getV1ExainfraGridTargetName(String farmInfraName)
	{			
			String targetName = farmInfraName;
			return targetName;
	}

	
	/**
	 * Adds the extra cluster name only when it is non-null and non-empty; "F1" with "C2" gives "F1
	 * C2", while "F1" with "" stays "F1".
	 */
	public static String getV1ExadataClusterTargetName(String farmInfraName, String additionalClusterName)
	{
			String targetName = farmInfraName;
			if (additionalClusterName != null && !additionalClusterName.equals(""))
			   targetName +=" "+additionalClusterName;
			return targetName;
	}
	
	/**
	 * Groups oracle_exadata cells by their "Logical Cluster" property, giving logical cluster to
	 * cell names for the V1 layout.
	 */
	public static void populateV1LogicalClusterStorageInfo(Connection conn, String farmGroupName)
	{
		mLogger.info("Entering populateV1LogicalClusterStorageInfo");
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		populateTopologyInfo(conn, farmGroupName, "Logical Cluster", "oracle_exadata", supportingData.getV1LogicalClusterStorageMap());
	}
	
	/**
	 * Builds the V2 topology from the maps filled beforehand, in this order: the farm target, its
	 * database machine associations, and one grid per storage pool. Then, once, the infra target,
	 * its grid and its si server links. Then, per cluster, a farm cluster target with links to the
	 * infra, the cluster, the pool grids and the databases. Lookup and save failures propagate as
	 * exceptions, and setCompleted is reached only when every step succeeds.
	 */
	public static void migrateV2FarmTopology(String farmGroupName, ExecutionContext execContext, Connection conn, ResourceBundle  resourceBundle)
		throws Exception
	{
		ManageableEntity xaInfraMe = null;
		// The OMS host agent URL is the final fallback for targets when no cell or si server agent
		// is found.
		TargetInstance omsHost = SchedulingUtils.getOmsHost();
		String emdUrl = omsHost.getEmdUrl();
		ManageableEntity farmMe = null;
		String cellEmdUrl = null;
		AssociationManager mgr = AssociationManager.instance();
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		
		String farmName = getFarmTargetName(conn,  farmGroupName);
		
		ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, "PROCESSING_CREATE_UPDATE", new String[] { farmName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_private_cloud")});
		boolean isNew = false;
		// Existence is checked before creation, since after createOrUpdateFarmTarget the target
		// always exists and a new farm could no longer be told apart.
		if (!isExistingTarget(conn, farmName,"exa_private_cloud"))
			isNew = true;
		farmMe = createOrUpdateFarmTarget(execContext, conn, resourceBundle, farmName, emdUrl);
		
		if (farmMe != null && isNew)
		{
			supportingData.incrementNewFarmCount();
		}
		
		mLogger.info("Start topology...");
		String gridName = null;
		String poolName = null;
		TargetInstance tgt;
		ArrayList<String> cells = null;
		ArrayList<String> allCells = new ArrayList<String>();
		
		//Now add db machine targets for this farm.
		HashMap<String, String> dbms = supportingData.getDBMsMap();
		mLogger.info("dbms:"+dbms.toString());
		// Links the farm to every database machine found in the group.
		for(Entry<String, String> ent2 : dbms.entrySet())
		{
			String dbmachineName  = ent2.getKey();
			addOrUpdateFarmToDbmachineAssoc(execContext, conn, resourceBundle, dbmachineName, farmMe, farmName);
			    
		}
		
		//Retrieve storage info
		HashMap<String,HashMap<String, String>> storageInfo = ExadataFarmMigrationPreProcessor.supportingData.getStorageMap();

		//iterate on each storage pool and create a grid for this farm.
		for(Entry<String, HashMap<String, String>> ent : storageInfo.entrySet())
		{
			poolName = ent.getKey();
			mLogger.info("PoolName:"+poolName);
			String cellName = null;
			// Reset per pool so that each pool grid uses one of its own cells' agents.
			cellEmdUrl = null;
			cells = new ArrayList<String>();
			HashMap<String, String> poolMap = ent.getValue();
			for(Entry<String, String> ent2 : poolMap.entrySet())
			{
				cellName  = ent2.getKey();
				mLogger.info("    cellName:"+cellName);
				// Throws, ending the migration, if a grouped cell cannot be loaded as an
				// oracle_exadata target.
				tgt = TargetManager.getInstance().getTargetInstance(cellName, "oracle_exadata", conn);
				if (cellEmdUrl == null)
				{
					cellEmdUrl = tgt.getEmdUrl();
					mLogger.info("Cell agent url:"+tgt.getEmdUrl());
				}

				cells.add(cellName);
				if (!allCells.contains(cellName))
					allCells.add(cellName);
			}
			
			//create grid for this storage pool of this farm if does not exists.
			gridName = getExadataClusterGridTargetName(farmName, poolName);
			// A pool with no cells falls back to the OMS agent. After the loop, cellEmdUrl still
			// holds the last pool's URL, or null if there were no pools, and later code uses it as
			// a fallback.
			if (cellEmdUrl == null)
				cellEmdUrl = emdUrl;
			ManageableEntity gridMe = createMigGridTargetIfDoesnotExist(execContext, conn, resourceBundle, gridName, cellEmdUrl);
			if (gridMe != null)
			{
				//Update grid->cell association.
				addOrUpdateMigGridCellAssocs(execContext, conn, resourceBundle, gridMe, gridName, cells,4);
			}
		}
		

		//now create the farm infra target and a farm cluster target for each cluster of this farm.
		//Retrieve cluster info
		HashMap<String, String> clusterMap;
		String logicalClusterName  = null;
		String cluster = null;
		// Ensures the infra target, its grid and its si server links are created only once, while
		// handling the first cluster, whichever logical cluster it belongs to.
		boolean xaInfraCreated = false;
		HashMap<String,HashMap<String, String>> logicalClusterInfo = supportingData.getLogicalClusterMap();
		
		for(Entry<String, HashMap<String, String>> ent : logicalClusterInfo.entrySet())
		{
			logicalClusterName = ent.getKey();
			mLogger.info("logicalClusterName:"+logicalClusterName);
			clusterMap = ent.getValue();
			for(Entry<String, String> ent2 : clusterMap.entrySet())
			{
				 cluster = ent2.getKey();
				 mLogger.info("    cluster:"+cluster);
				 String farmClusterType = "exa_vm_cluster_private_cloud";
				 // Chooses the physical or VM farm cluster type from the cluster's deployed_on
				 // associations.
				 boolean isPhysicalCluster = isPhysicalCluster(conn, cluster);
				 if (isPhysicalCluster)
				 {
					farmClusterType = "exa_phys_cluster_private_cloud";
				 }
				
				//Use the agent of the first si server in this cluster
				HashMap<String, String> clusterSiServers = supportingData.getClusterSiServersMap().get(cluster);
				String siServerAgentUrl = null;
				if (clusterSiServers != null)
				for(Entry<String, String> entSiServer : clusterSiServers.entrySet())
				{
					if (siServerAgentUrl != null)
						break;
					TargetInstance siServerTgt = TargetManager.getInstance().getTargetInstance(entSiServer.getKey(), "oracle_si_server_map", conn);
					siServerAgentUrl = siServerTgt.getEmdUrl();
					mLogger.info("Si server agent url:"+siServerTgt.getEmdUrl());
				}
				// Without si servers the cluster falls back to the last cell agent seen in the
				// pool loop; this can still be null when the group had no pools.
				if (siServerAgentUrl == null) siServerAgentUrl = cellEmdUrl;
					
				String farmInfraName = getV2FarmInfraTargetName(conn, farmName);
				ManageableEntity[] me = new ManageableEntity[1];
				
				if ( !xaInfraCreated)
				{
					 isNew = false;
					if (!isExistingTarget(conn, farmInfraName,"exa_infra_private_cloud"))
						isNew = true;
					// Indent level 2 places the infra creation message at the same depth as the
					// pool grid messages.
					me[0] = createTarget(execContext, conn, resourceBundle, farmInfraName, "exa_infra_private_cloud", siServerAgentUrl, 2);
					
					if (me[0] != null && isNew)
					{
						supportingData.incrementNewFarmInfraCount();
					}
					xaInfraMe = me[0];
					createFarmToFarmInfraAssoc(execContext, conn, resourceBundle, farmInfraName, farmMe, farmName);
					
					String farmInfraGridName = getV2FarmInfraGridTargetName(conn, farmInfraName);
					isNew = false;
					if (!isExistingTarget(conn, farmInfraGridName,"oracle_exadata_grid"))
						isNew = true;
					// Uses the inherited grid helper rather than
					// createMigGridTargetIfDoesnotExist, so the new-grid counter is incremented
					// here instead of there.
					ManageableEntity farmInfraGridMe = createGridTargetIfDoesnotExist(execContext, conn, resourceBundle, farmInfraGridName, cellEmdUrl);
					
					if (farmInfraGridMe != null && isNew)
					{
						supportingData.incrementNewGridCount();
					}
					
					if (farmInfraGridMe != null)
					{
						createFarmInfraToGridAssocIfDoesnotExist(execContext, conn, resourceBundle, farmInfraGridName, me[0], farmInfraName);
						
						// The infra grid contains every cell from every pool, deduplicated while
						// the pools were processed.
						addOrUpdateMigGridCellAssocs(execContext, conn, resourceBundle, farmInfraGridMe, farmInfraGridName, allCells,6);
					}
					
					//now create associations of si servers with xa-infra target of the farm.
					//Get list of all si servers for this farm.
					ArrayList<String> siServersList = new ArrayList<String>();
					HashMap<String, HashMap<String, String>> logicalClusterInfos = supportingData.getLogicalClusterMap();
					String logicalClusterName1 = null;
					String cluster1 = null;
					for(Entry<String, HashMap<String, String>> ent1 : logicalClusterInfos.entrySet())
					{
						logicalClusterName1 = ent1.getKey();
						mLogger.info("logicalClusterName1:"+logicalClusterName1);
						HashMap<String, String> clusterMap1 = ent1.getValue();
						for(Entry<String, String> ent22 : clusterMap1.entrySet())
						{
							cluster1 = ent22.getKey();
							HashMap<String, String> clusterSiServersMap = supportingData.getClusterSiServersMap().get(cluster1);
							if (clusterSiServersMap != null)
							for(Entry<String, String> siServers : clusterSiServersMap.entrySet())
							{
								siServersList.add(siServers.getKey());
							}
						}
					}
					migAddOrUpdateSiServerAssocs(execContext, conn, resourceBundle, farmInfraName, xaInfraMe, siServersList);
					
					xaInfraCreated = true;
				}
				
				//For the cluster in question, create farm cluster target and add associations to storage grids and databases.
				ManageableEntity farmClusterMe = null;
				// The name comes from the logical cluster rather than the physical cluster, so
				// sibling clusters reuse one farm cluster target and each adds its own links to
				// it.
				String FarmClusterName = getExadataClusterTargetName( conn,farmInfraName, logicalClusterName);
				
				 isNew = false;
				if (!isExistingTarget(conn, FarmClusterName,farmClusterType))
					isNew = true;
				
				farmClusterMe = createOrUpdateFarmClusterTarget( execContext, conn, resourceBundle, FarmClusterName, siServerAgentUrl, farmClusterType);
				if (farmClusterMe != null && isNew)
				{
					// Counts by cluster kind, but only when the target was newly created in this
					// pass.
					if (isPhysicalCluster)
						supportingData.incrementNewExaPhysicalClusterCount();
					else supportingData.incrementNewExaVirtualClusterCount();
				}
				
				//create association of xa infra target And xa infra cluster target of farm.
				ManageableEntity[] toAddDest = new ManageableEntity[1];
				toAddDest[0] = farmClusterMe;

				ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "ADDING_ASSOC_TO", new String[] { xaInfraMe.getName(), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("exa_infra_private_cloud")});
				
				// Links the infra to the farm cluster with app_composite_contains; repeating this
				// for sibling clusters saves the same pair again.
				mgr.saveAssocInstances(conn, "app_composite_contains", xaInfraMe, toAddDest, null);
				ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE", new String[0]);
				
				mLogger.info("Created farm infra to cluster associations between  farm infra target :"+farmInfraName+"amd clusters:"+farmClusterMe.getName());
				
				
				
				toAddDest = new ManageableEntity[1];
				// A cluster entity built from type and name, used as the destination of the farm
				// cluster's containment link.
				toAddDest[0]= new ManageableEntity("cluster", cluster);
				
				ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "ADDING_ASSOC_TO", new String[] { cluster, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("cluster")});
				mgr.saveAssocInstances(conn, "app_composite_contains", farmClusterMe, toAddDest, null);
				ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE", new String[0]);
				mLogger.info("Created exadata cluster to cluster associations between  target :"+FarmClusterName+"amd cluster:"+cluster);
				
				
				// Links the farm cluster to whichever pool grids SP1, SP2 and SP3 name for this
				// physical cluster; storage types with no value for the cluster are skipped.
				associateFarmClusterWithStoragePool(farmName, execContext, conn, resourceBundle, cluster,
						FarmClusterName, farmClusterType, farmClusterMe, "SP1");
				
				associateFarmClusterWithStoragePool(farmName, execContext, conn, resourceBundle, cluster,
						FarmClusterName, farmClusterType, farmClusterMe, "SP2");
				
				associateFarmClusterWithStoragePool(farmName, execContext, conn, resourceBundle, cluster,
						FarmClusterName, farmClusterType, farmClusterMe, "SP3");
				
				HashMap<String,String> clusterRacDatabasesMap = supportingData.getClusterRacDatabasesMap().get(cluster);
				if (clusterRacDatabasesMap != null)
				{
					// The delete map is empty because this pass only adds links; RAC databases are
					// linked with the deploys association.
					addFarmClusterAssocs( execContext,  conn, resourceBundle, mgr, clusterRacDatabasesMap,
							new HashMap<String,String>(), "rac_database",
							 "deploys",  farmClusterMe, 6);
				}
				
				//add the single instance databases that are not part of a RAC database.
				HashMap<String,String> clusterOracleDatabasesMap = supportingData.getClusterOracleDatabasesMap().get(cluster);
				if (clusterOracleDatabasesMap != null)
				{
					HashMap<String,String> filteredOracleDatabasesMap = new HashMap<String,String>();
					String dbTargetName = null;
					// Single-instance databases for which isPartOfRacDatabase reports RAC
					// membership are left out, because the RAC database linked above already
					// covers them.
					for(Entry<String, String> entOracleDb : clusterOracleDatabasesMap.entrySet())
					{
						dbTargetName = entOracleDb.getKey();
						if (!isPartOfRacDatabase(conn, dbTargetName,"oracle_database"))
						{
							filteredOracleDatabasesMap.put(dbTargetName, dbTargetName);
						}
					}	

					// Skips the save when every single-instance database was filtered out.
					if (filteredOracleDatabasesMap.size() > 0)
						addFarmClusterAssocs( execContext,  conn, resourceBundle,mgr, filteredOracleDatabasesMap,
								new HashMap<String,String>(), "oracle_database",
								 "deploys",  farmClusterMe, 6);
				}
				
				
			}
		}
		
		// Marks the shared data as done only after every cluster was processed without an
		// exception.
		supportingData.setCompleted();	
		mLogger.info("End topology...");
	}
	
	/**
	 * Uses indent level 2 for the progress messages.
	 */
	public static ManageableEntity createMigGridTargetIfDoesnotExist( ExecutionContext execContext,
			 Connection repoConn, ResourceBundle resourceBundle, String gridName, String emdUrl
			)  throws Exception
	{
		return createMigGridTargetIfDoesnotExist(execContext,
				 repoConn, resourceBundle, gridName, emdUrl, 2);
	}
	
	/**
	 * Creates or reuses the grid and adds to the new-grid counter only when no grid of that name
	 * existed before the call.
	 */
	public static ManageableEntity createMigGridTargetIfDoesnotExist( ExecutionContext execContext,
			 Connection repoConn, ResourceBundle resourceBundle, String gridName, String emdUrl, int indentLevel
			)  throws Exception
	{
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		boolean isNew = false;
		if (!isExistingTarget(repoConn, gridName,"oracle_exadata_grid"))
			isNew = true;
		ManageableEntity me = createTarget(execContext, repoConn, resourceBundle, gridName, "oracle_exadata_grid", emdUrl,indentLevel);
		if (me != null && isNew)
		{
			supportingData.incrementNewGridCount();
		}
		return me;
	
	}
	
	/**
	 * Uses indent level 8 for the progress messages.
	 */
	public static void addOrUpdateMigGridCellAssocs( ExecutionContext execContext,
			 Connection repoConn, ResourceBundle resourceBundle, ManageableEntity gridMe, String gridName,
			 ArrayList<String> cells
	)	throws Exception
	{
	 addOrUpdateMigGridCellAssocs( execContext,
				 repoConn, resourceBundle, gridMe, gridName,
				 cells, 8);
	}
	
	/**
	 * Shows one message per cell, then saves every grid-to-cell link in a single
	 * application_contains call. The DONE message is indented two more than the cell lines; for
	 * example, level 4 prints cells at 4 and DONE at 6. An empty list returns before any message
	 * or save.
	 */
	public static void addOrUpdateMigGridCellAssocs( ExecutionContext execContext,
			 Connection repoConn, ResourceBundle resourceBundle, ManageableEntity gridMe, String gridName,
			 ArrayList<String> cells, int indentLevel
			)	throws Exception
	{
		
		if (cells.size() == 0)
			return;
		
		ManageableEntity[] dest =  new ManageableEntity[cells.size()];
		for(int i=0; i < cells.size(); i++)
		{
			dest[i] = new ManageableEntity("oracle_exadata", cells.get(i));
			ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentLevel, "ADDING", new String[] { cells.get(i), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_exadata")});
		}
		//now add associations of grid->cell.
		AssociationManager mgr = AssociationManager.instance(); 
		mgr.saveAssocInstances(repoConn, "application_contains", gridMe, dest, null);
		
		ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentLevel+2, "DONE", new String[0]);
		mLogger.info("Created Grid to cell associations between  gridName :"+gridName+"amd cells:"+cells.toString());
	}
	
	/**
	 * Picks the cluster-to-pool map for SP2 or SP3, and the SP1 map for any other value. It
	 * rebuilds the pool grid name the way the pool loop made it and links the farm cluster to that
	 * grid. A cluster with no pool under this storage type gets no link.
	 */
	public static void associateFarmClusterWithStoragePool(String farmName, ExecutionContext execContext,
			 Connection conn, ResourceBundle resourceBundle, String cluster,
			 String FarmClusterName, String farmClusterType, ManageableEntity farmClusterMe,
			 String storageType) throws Exception
	{
		String gridName;
		ExadataFarmMigrationSupportingData supportingData = ExadataFarmMigrationPreProcessor.supportingData;
		//Pick the cluster to pool map of the requested storage type
		HashMap<String, String> map = supportingData.getClusterSP1Map();
		if (storageType.equals("SP2"))
			map = supportingData.getClusterSP2Map();
		else if (storageType.equals("SP3"))
			map = supportingData.getClusterSP3Map();
		
		String sp1PoolName = map.get(cluster);
		if (sp1PoolName != null)
		{
			gridName = getExadataClusterGridTargetName(farmName,  sp1PoolName);
			// The entity is built from type and name only; the grid's existence is not checked
			// here and rests on the pool loop having created it.
			ManageableEntity gridMe = new ManageableEntity("oracle_exadata_grid", gridName);
			if (gridMe != null)
			{
					migCreateFarmClusterToGridAssocIfDoesnotExist(execContext, conn, resourceBundle, gridName,
							farmClusterMe, FarmClusterName, farmClusterType);
			}
		}
	}
	/**
	 * First removes from toDeleteMap every key also in toAddMap, so nothing is both added and
	 * deleted. It then makes one entity per entry from the map value and saves them in a single
	 * call with the given association type. Callers in this file pass maps whose keys equal their
	 * values.
	 */
	public static void addFarmClusterAssocs( ExecutionContext execContext, Connection repoConn, ResourceBundle  resourceBundle, AssociationManager mgr, HashMap<String, String> toAddMap, HashMap<String, String> toDeleteMap, String targetType, String assocType, ManageableEntity me, int indentSize) throws Exception
	{
		mLogger.info("Entering  addFarmClusterAssocs");
		
		for(Iterator it = toAddMap.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry entry = (Map.Entry)it.next();
			String key = (String)entry.getKey();
			//Entries being added are not deleted.
			if (toDeleteMap.get(key) != null)
			{
				toDeleteMap.remove(key);
			}
		}
		
		ManageableEntity[] entitiesToAdd = new ManageableEntity[toAddMap.size()];
		int index= 0;
		
		for(Iterator it = toAddMap.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry entry = (Map.Entry)it.next();
			String key = (String)entry.getKey();
					
			entitiesToAdd[index++] = new ManageableEntity(targetType, toAddMap.get(key));
			ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize, "ADDING_ASSOC_TO", new String[] { toAddMap.get(key), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType)});
			mLogger.info("addFarmClusterAssocs To add :"+toAddMap.get(key)+" type:"+targetType);
		}
		
		// An empty add map saves nothing and prints no DONE message.
		if (entitiesToAdd.length > 0)
		{
			mgr.saveAssocInstances(repoConn, assocType, me, entitiesToAdd, null);

			mLogger.info("Entering  addFarmClusterAssocs saving association count:"+entitiesToAdd.length+"assocType:"+assocType);
			ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize+2, "DONE", new String[0]);
		}
		mLogger.info("Exiting  addFarmClusterAssocs");
	}
	
	/**
	 * Uses indent level 6 for the progress messages.
	 */
	public static void migAddOrUpdateSiServerAssocs( ExecutionContext execContext,
			 Connection repoConn, ResourceBundle resourceBundle, String farmInfraName, ManageableEntity farmInfraMe,
			 ArrayList<String> siServers
			)	throws Exception
	
	{
		migAddOrUpdateSiServerAssocs( execContext,
				 repoConn, resourceBundle, farmInfraName, farmInfraMe,
				 siServers,6);
	}
	
	/**
	 * Prints one message per server, builds oracle_si_server_map entities in list order,
	 * duplicates included, and saves them in one app_composite_contains call from the infra. An
	 * empty list returns before any message or save.
	 */
	public static void migAddOrUpdateSiServerAssocs( ExecutionContext execContext,
			 Connection repoConn, ResourceBundle resourceBundle, String farmInfraName, ManageableEntity farmInfraMe,
			 ArrayList<String> siServers, int indentLevel
			)	throws Exception
	{
		if (siServers.size() == 0)
			return;
		for(int i=0; i < siServers.size(); i++)
			ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentLevel, "ADDING", new String[] { siServers.get(i), ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_si_server_map")});
		ManageableEntity[] dest =  new ManageableEntity[siServers.size()];
		for(int i=0; i < siServers.size(); i++)
			dest[i] = new ManageableEntity("oracle_si_server_map", siServers.get(i));

		//now add associations of farm infra->si server.
		AssociationManager mgr = AssociationManager.instance(); 
		mgr.saveAssocInstances(repoConn, "app_composite_contains", farmInfraMe, dest, null);
		
		ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentLevel+2, "DONE", new String[0]);
		
		mLogger.info("Created farm infra to si server associations between  farm infra target :"+farmInfraName+"amd cells:"+siServers.toString());
	}
	
	/**
	 * Same steps as addFarmClusterAssocs, except that entities and messages use each entry's key
	 * instead of its value, so it works when the values are GUIDs or other data.
	 */
	public static void migAddFarmClusterAssocs( ExecutionContext execContext, Connection repoConn, ResourceBundle  resourceBundle,AssociationManager mgr, HashMap<String, String> toAddMap, HashMap<String, String> toDeleteMap, String targetType, String assocType, ManageableEntity me, int indentSize) throws Exception
	{
		mLogger.info("Entering  migAddFarmClusterAssocs");
		
		for(Iterator it = toAddMap.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry entry = (Map.Entry)it.next();
			String key = (String)entry.getKey();
			//Entries being added are not deleted.
			if (toDeleteMap.get(key) != null)
			{
				toDeleteMap.remove(key);
			}
		}
		
		ManageableEntity[] entitiesToAdd = new ManageableEntity[toAddMap.size()];
		int index= 0;
		
		for(Iterator it = toAddMap.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry entry = (Map.Entry)it.next();
			String key = (String)entry.getKey();
			entitiesToAdd[index++] = new ManageableEntity(targetType, key);
			ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize, "ADDING_ASSOC_TO", new String[] { key, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName(targetType)});
			mLogger.info("migAddFarmClusterAssocs To add :"+key+" type:"+targetType);
		}
		
		if (entitiesToAdd.length > 0)
		{
			mgr.saveAssocInstances(repoConn, assocType, me, entitiesToAdd, null);

			mLogger.info("Entering  migAddFarmClusterAssocs saving association count:"+entitiesToAdd.length+"assocType:"+assocType);
			ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, indentSize+2, "DONE", new String[0]);
		}
		mLogger.info("Exiting  migAddFarmClusterAssocs");
	}
		
	/**
	 * Despite the parameter names, the caller in this file passes the farm cluster entity, its
	 * name and its type. The link to the named grid is made by the inherited addOrUpdateAssoc with
	 * app_composite_contains, and the messages use fixed indents of 6 and 8.
	 */
	public static void migCreateFarmClusterToGridAssocIfDoesnotExist( ExecutionContext execContext,
		 Connection repoConn, ResourceBundle  resourceBundle, String gridName, ManageableEntity farmInfraMe, String farmInfraClusterName, String farmClusterType
	) throws Exception
	{
		ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 6, "ADDING_ASSOC_TO", new String[] { gridName, ExadataFarmMgmtMsgUtil.getTargetTypeDisplayName("oracle_exadata_grid")});
		
		addOrUpdateAssoc( execContext,
				 repoConn, resourceBundle, gridName, "oracle_exadata_grid", 
				 farmInfraMe, farmInfraClusterName, farmClusterType,
				 "app_composite_contains"
		);
	
		ExadataFarmMgmtMsgUtil.displayNLSMessage(resourceBundle, execContext, 8, "DONE", new String[0]);
		
		mLogger.info("Created cluster association with gridName :"+gridName);
	}

	
}
