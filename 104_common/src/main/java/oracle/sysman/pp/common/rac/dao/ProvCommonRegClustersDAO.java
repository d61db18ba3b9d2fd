/*
 * Builds an in-memory picture of the clusters registered in the management repository: each
 * cluster with its RAC databases, their instances, their member hosts, and per-host network
 * details. The main getRegisteredClusters(Connection, String) runs a fixed sequence: the cluster
 * query fills a map of cluster beans keyed by name, later queries attach databases to clusters,
 * instances to databases and host names to all three, then host beans are built and given
 * interconnect data, and shared-home lists are set on RAC beans. Order matters because each step
 * finds beans made by an earlier step through ProvCommonRegClustersHelper, and rows whose parent
 * bean is absent are dropped. The request-based overloads open and close a connection around that
 * call.
 */
package oracle.sysman.pp.common.rac.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.rac.databeans.ProvCommonClusterDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonDBInstanceDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACDatabaseDataBean;
import oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean;
import oracle.sysman.pp.common.rac.helper.ProvCommonRegClustersHelper;

import org.apache.log4j.Category;

/**
 * Reached only through getInstance; it keeps no per-call state, so every method works only on the
 * connection and maps passed to it.
 */
public class ProvCommonRegClustersDAO
{

	/**
	 * Created lazily by getInstance on the first call.
	 */
	private static ProvCommonRegClustersDAO instance = null;
	/**
	 * Key in the map returned by getRegisteredClusters for the cluster map, which maps a cluster
	 * target name to its ProvCommonClusterDataBean.
	 */
	public static final String KEY_CLUSTER_MAP = "KEY_CLUSTER_MAP";
	/**
	 * Key in the same returned map for the host map, which maps a host name to its
	 * ProvCommonRACHostDataBean.
	 */
	public static final String KEY_HOSTS_MAP = "KEY_HOSTS_MAP";

	private static final Category LOGGER = Category.getInstance(ProvCommonRegClustersDAO.class);

	/**
	 * Private so the class can only be obtained through getInstance.
	 */
	private ProvCommonRegClustersDAO()
	{
	}

	/**
	 * The first call creates the instance; every later call returns that same object.
	 */
	public static ProvCommonRegClustersDAO getInstance()
	{
		if ( instance == null )
			instance = new ProvCommonRegClustersDAO();

		return instance;
	}

	/** 
	 * Returns a map holding the registered clusters under KEY_CLUSTER_MAP
	 * and the beans of their hosts under KEY_HOSTS_MAP
	 */
	public Map getRegisteredClusters(PageInfo pageInfo)
	{
		return getRegisteredClusters(pageInfo.getServletRequest());
	}

	/** 
	 * Returns a map holding the registered clusters under KEY_CLUSTER_MAP
	 * and the beans of their hosts under KEY_HOSTS_MAP
	 */
	public Map getRegisteredClusters(HttpServletRequest request)
	{
		Connection conn = null;

		try
		{
			// The connection belongs to this method, which is why the finally block below closes
			// it.
			conn = ProvCommonUtil.getConnection(request);

			// The session id is passed down to ProvCommonRACHostDAO.getInstance when the host
			// beans are built.
			return getRegisteredClusters(conn, request.getSession().getId());
		}
		finally
		{
			// Runs after the inner call has returned or thrown, so the returned beans must be
			// complete without the connection.
			JDBCUtil.close(conn);
		}

	}

	/**
	 * The caller owns conn and it is not closed here; only the statements this method and its
	 * helpers create are closed.
	 */
	public Map getRegisteredClusters(Connection conn, final String sessionId)
	{
		LOGGER.debug("ProvCommonRegClustersDAO.getRegisteredClusters : Method Entry");

		// Always returned, even after a failure, holding whatever was filled before the error.
		Map returnMap = new HashMap();

		// JDBC Objects
		PreparedStatement pSmt = null;
		ResultSet rs = null;

		//Query to derive the information of the Clusters
		final String REGISTERED_CLUSTERS_QUERY_SQL = "select mgmt_tgt.TARGET_NAME CRS_NAME, "
		        + "crs_oh.PROPERTY_VALUE CRS_ORACLE_HOME, inv.OUI_HOME_NAME CRS_OH_NAME, "
		        + "NVL(crs_ver.PROPERTY_VALUE, ' ') CRS_VERSION, crs_name.PROPERTY_VALUE CLUSTERWARE_NAME, "
		        + "inv.OUI_PLATFORM_ID CRS_ARU_ID " + "from MGMT_TARGETS mgmt_tgt, "
		        + "(select unique OUI_HOME_NAME, HOME_LOCATION, OUI_PLATFORM_ID from MGMT$OH_HOME_INFO mgmt_inv,"
		        + " GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and "
		        + "snap.SNAPSHOT_TYPE = 'oracle_home_config' and snap.target_type = 'oracle_home' and "
		        + "snap.is_current = 'Y') inv, "
		        + "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='CRSVersion' and TARGET_TYPE='cluster') crs_ver, "
		        + "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' and TARGET_TYPE='cluster') crs_oh,"
		        + " (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='ClusterName' and TARGET_TYPE='cluster') crs_name "
		        + "where mgmt_tgt.TARGET_TYPE = 'cluster' and inv.HOME_LOCATION(+)=crs_oh.PROPERTY_VALUE "
		        + "and mgmt_tgt.TARGET_NAME=crs_ver.TARGET_NAME (+) and mgmt_tgt.TARGET_NAME=crs_oh.TARGET_NAME "
		        + "and mgmt_tgt.TARGET_NAME=crs_name.TARGET_NAME (+)";

		LOGGER.debug(" REGISTERED_CLUSTERS_QUERY_SQL: " + REGISTERED_CLUSTERS_QUERY_SQL);

		// Filled by addClusterToMap and then enriched in place by every later step.
		Map clustersMap = new HashMap();
		// Stays null if an exception is thrown before getHostBeanMap returns.
		Map hostMap = null;

		LOGGER.debug("ProvCommonRegClustersDAO.getRegisteredClusters : Query = \n"
		        + REGISTERED_CLUSTERS_QUERY_SQL + "\n");

		try
		{
			pSmt = conn.prepareStatement(REGISTERED_CLUSTERS_QUERY_SQL);
			pSmt.clearParameters();
			rs = pSmt.executeQuery();

			//populate the list
			while ( rs.next() )
			{
				addClusterToMap(conn, rs, clustersMap);
			}

			//populate the database list for each cluster
			getClusterDatabases(conn, clustersMap);

			//populate the DB Instance for each RAC database
			getDBInstances(conn, clustersMap);

			//populating the Host information
			populateMemberHostsInfo(conn, clustersMap);

			//Getting information of all host present in the Clusters Map
			hostMap = getHostBeanMap(conn, clustersMap, sessionId);
			LOGGER.debug(" Host bean map: " + hostMap);

			//Now add information about shared Home
			addSharedHomeInfo(conn, clustersMap);
		}
		catch (SQLException se)
		{
			se.printStackTrace();
		}
		finally
		{
			JDBCUtil.close(pSmt, rs);
			pSmt = null;
			rs = null;
		}

		LOGGER.debug("ProvCommonRegClustersDAO.getRegisteredClusters : Method Exit");

		returnMap.put(KEY_CLUSTER_MAP, clustersMap);
		ProvCommonRegClustersHelper.getInstance().print(clustersMap);

		// May be null when the failure happened before getHostBeanMap finished, so callers of
		// KEY_HOSTS_MAP must allow for that.
		returnMap.put(KEY_HOSTS_MAP, hostMap);
		return returnMap;
	}

	/**
	 * For each RAC database found by the helper, asks ProvCommonIsOHSharedDAO which hosts share
	 * its home and stores that list on the RAC bean when it has more than one entry. Failures are
	 * handled per database, so one bad database does not stop the others.
	 */
	private void addSharedHomeInfo(Connection conn, Map clusters)
	{
		LOGGER.debug("ProvCommonRegClustersDAO.addSharedHomeInfo : Method Entry");
		final ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();

		List racDBs = new ArrayList();

		if ( null != conn && null != clusters )
		{
			// The helper is called with null as its second argument and returns every RAC bean it
			// finds in the cluster map.
			racDBs = helper.getRACDatabases(clusters, null);

			if ( null != racDBs && racDBs.size() > 0 )
			{
				for (int i = 0; i < racDBs.size(); i++)
				{
					ProvCommonRACDatabaseDataBean racBean = (ProvCommonRACDatabaseDataBean) racDBs.get(i);

					try
					{
						//now we need to find any Reference Hosts(Node)

						List memberNodes = racBean.getMemberNodes();
						// Stays null when the RAC bean has no member nodes; the shared-home lookup
						// is still made with a null reference host.
						String refhost = null;
						if ( memberNodes != null && !(memberNodes.isEmpty()) )
						{
							refhost = (String) memberNodes.get(0);
							refhost = refhost.trim();
						}

						List sharedHomesList = ProvCommonIsOHSharedDAO.getInstance()
						        .isOHSharedBetweenHosts(conn, racBean.getOracleHome(), refhost);
						// A list of size zero or one is logged as not shared and leaves the bean's
						// shared node list unchanged.
						if ( null != sharedHomesList && sharedHomesList.size() > 1 )
						{
							String[] sharedHomeStringList = (String[]) sharedHomesList
							        .toArray(new String[sharedHomesList.size()]);

							LOGGER.debug("ProvCommonRegClustersDAO.addSharedHomeInfo : The home "
							        + racBean.getOracleHome() + " is shared among "
							        + OiixFunctionOps.implodeList(sharedHomeStringList, ","));

							racBean.setSharedNodeList(sharedHomeStringList);
						}
						else
						{
							LOGGER.debug("ProvCommonRegClustersDAO.addSharedHomeInfo : The home "
							        + racBean.getOracleHome() + " is not shared ");
						}
					}
					catch (SQLException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		LOGGER.debug("ProvCommonRegClustersDAO.addSharedHomeInfo : Method Exit");
	}

	/**
	 * populates information about hosts
	 * 
	 * @param conn
	 * @param clusters
	 */
	private void populateMemberHostsInfo(Connection conn, Map clusters)
	{
		LOGGER.debug("ProvCommonRegClustersDAO.getHostInformation : Method Entry");

		// JDBC Objects
		PreparedStatement pSmt = null;
		ResultSet rs = null;
		String query = null;

		// Three row kinds joined by UNION ALL: cluster members limited to hosts that report the
		// CRSStatus metric, RAC databases with their hosted_by hosts, and instances with their
		// hosted_by hosts. All share the columns TYPE, TGT_NAME and TGT_HOST, so one reader
		// handles every row; the ORDER BY groups rows by type, then target, then host.
		query = "SELECT mtm.aggregate_target_type TYPE, mtm.aggregate_target_name TGT_NAME,"
		        + " mtm.MEMBER_TARGET_NAME TGT_HOST FROM mgmt$target_members mtm WHERE"
		        + " mtm.aggregate_target_type='cluster' and mtm.MEMBER_TARGET_NAME in "
		        + "(SELECT TARGET_NAME from MGMT$METRIC_CURRENT where TARGET_TYPE='host'"
		        + " and METRIC_NAME='CRSStatus') UNION ALL "
		        + "SELECT SOURCE_TARGET_TYPE TYPE, SOURCE_TARGET_NAME TGT_NAME, ASSOC_TARGET_NAME TGT_HOST "
		        + "FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='rac_database' AND "
		        + "ASSOC_TARGET_TYPE='host' AND ASSOC_DEF_NAME='hosted_by' UNION ALL "
		        + "SELECT SOURCE_TARGET_TYPE TYPE, SOURCE_TARGET_NAME TGT_NAME, ASSOC_TARGET_NAME TGT_HOST "
		        + "FROM MGMT$TARGET_ASSOCIATIONS WHERE SOURCE_TARGET_TYPE='oracle_database' AND "
		        + "ASSOC_TARGET_TYPE='host' AND ASSOC_DEF_NAME='hosted_by' "
		        + "ORDER BY TYPE, TGT_NAME, TGT_HOST";

		LOGGER.debug("ProvCommonRegClustersDAO.getHostInformation : Query = \n" + query + "\n");
		LOGGER.debug(" ProvCommonRegClustersDAO.getHostInformation : Query = " + query);

		try
		{
			pSmt = conn.prepareStatement(query);
			pSmt.clearParameters();
			rs = pSmt.executeQuery();

			while ( rs.next() )
			{
				addHostInfo(rs, clusters);
			}
		}
		catch (SQLException se)
		{
			LOGGER.debug(" Exception", se);
			se.printStackTrace();
		}
		finally
		{

			JDBCUtil.close(pSmt, rs);
			pSmt = null;
			rs = null;
		}

		LOGGER.debug("ProvCommonRegClustersDAO.getHostInformation : Method Exit");
	}

	/** 
	 * Add the host information to the appropriate target beans
	 */
	private void addHostInfo(ResultSet rs, Map clusters) throws SQLException
	{
		final ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
		String type = rs.getString("TYPE");
		String target = rs.getString("TGT_NAME");
		String host = rs.getString("TGT_HOST");

		type = (type == null) ? "" : type.trim();
		target = (target == null) ? "" : target.trim();
		host = (host == null) ? "" : host.trim();

		LOGGER.debug(" Adding host info for target type: " + type + " target name: " + target
		        + " and host: " + host);

		if ( "cluster".equals(type) )
		{
			final ProvCommonClusterDataBean cBean = helper.getProvCommonClusterDataBean(clusters,
			        target);

			LOGGER.debug(" Cluster bean: " + cBean + " for target: " + target);

			// A cluster row whose target was never added by the cluster query, for example one
			// without an OracleHome property, is ignored.
			if ( cBean == null )
			{
				return;
			}

			LOGGER.debug(" Cluster bean: member nodes: " + cBean.getMemberNodes());

			// The contains check keeps each host at most once per cluster, since the union query
			// can report the same host under several rows.
			if ( !cBean.getMemberNodes().contains(host) )
			{

				LOGGER.debug(" Host: " + host + " added as member node to cluster: " + target);

				cBean.getMemberNodes().add(host);
			}
			else
			{
				LOGGER.debug(" Host: " + host + " already member of cluster: " + target);
			}
		}
		else if ( "rac_database".equals(type) )
		{
			ProvCommonRACDatabaseDataBean racBean = helper.getRACDBDataBean(clusters, target);

			LOGGER.debug(" RAC bean: " + racBean + " for target: " + target);

			// RAC databases not under a known cluster have no bean here, so their rows are
			// ignored.
			if ( null != racBean && !racBean.getMemberNodes().contains(host) )
			{
				racBean.getMemberNodes().add(host);
			}
		}
		else if ( "oracle_database".equals(type) )
		{
			ProvCommonDBInstanceDataBean dBean = helper.getProvCommonDBInstanceDataBean(clusters,
			        target);
			// The instance bean and the RAC bean that holds it are looked up separately, so the
			// cluster can still get the host when the instance bean itself is missing.
			ProvCommonRACDatabaseDataBean rBean = helper.getRACDBHavingInstanceTarget(clusters, target);
			ProvCommonClusterDataBean cBean = null;

			LOGGER.debug(" DB Instance bean: " + dBean + "  for target: " + target);
			LOGGER.debug(" RAC bean: " + rBean + "  for target: " + target);

			if ( null != rBean )
			{
				cBean = helper.getClusterHavingRACTarget(clusters, rBean.getRacTargetName());
			}
			else
			{
				LOGGER
				        .debug("RAC Database Data bean cannot be obtained. getClusterHavingRACTarget returned NULL");
			}

			LOGGER.debug(" Cluster bean: " + cBean + "  for target: " + target);

			// Null when getDBInstances did not add this instance, for example when its RAC parent
			// had no bean.
			if ( null != dBean )
			{
				// Update the host name in the DB instance bean too
				dBean.setHostName(host);
			}

			
			// Instance hosts are added to the cluster as well, so a cluster can gain a member node
			// here that the cluster rows did not report.
			if ( null != cBean )
			{
				if ( cBean.getMemberNodes().contains(host) )
				{
					LOGGER.debug("Cluster Bean Member list already contains host : " + host);
				}
				else
				{
					LOGGER.debug("Cluster Bean Member list does not contain host : " + host
					        + "\n Adding the same to Cluster node list");
					cBean.getMemberNodes().add(host);
				}

			}
			else
			{
				LOGGER.debug("Cluster Data bean cannot be obtained. The bean is null");
			}
					
		}
	}

	/**
	 * Get the Database information of all the clusters
	 */
	private void getClusterDatabases(Connection conn, Map clusters)
	{
		LOGGER.debug("ProvCommonRegClustersDAO.getClusterDatabases : Method Entry");

		// JDBC Objects
		PreparedStatement pSmt = null;
		ResultSet rs = null;
		// One row per rac_database whose ClusterName property names a registered cluster target. A
		// missing DBVersion becomes the literal '11.2.0.1.0' and a missing TEMP datafile becomes a
		// single space. OracleHome, SID and ServiceName are inner joins, so a database missing any
		// of them yields no row. A database with several TEMP datafiles yields one row per file.
		String query = "select tgt_prop.PROPERTY_VALUE RAC_CRS_NAME, tgt_prop.TARGET_NAME RAC_TGT_NAME, "
		        + "NVL(rac_dbversion.PROPERTY_VALUE, '11.2.0.1.0') RAC_DB_VER, rac_oh.PROPERTY_VALUE RAC_ORACLE_HOME, "
		        + "rac_sid.PROPERTY_VALUE RAC_SID, rac_sName.PROPERTY_VALUE RAC_SERVICE_NAME, inv.OUI_HOME_NAME RAC_HOME_NAME, "
		        + "inv.OUI_PLATFORM_ID RAC_ARU_ID, NVL(df.FILE_NAME, ' ') TEMP_DATA_FILE "
		        + "from MGMT$TARGET_PROPERTIES tgt_prop, (select unique OUI_HOME_NAME, HOME_LOCATION, "
		        + "OUI_PLATFORM_ID from MGMT$OH_HOME_INFO "
		        + " mgmt_inv, GC$ECM_GEN_SNAPSHOT snap where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID "
		        + "and snap.SNAPSHOT_TYPE='oracle_home_config' and snap.target_type='oracle_home' "
		        + "and snap.is_current='Y') inv, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES "
		        + "where PROPERTY_NAME='DBVersion' and TARGET_TYPE='rac_database') rac_dbversion, "
		        + "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where "
		        + "PROPERTY_NAME='OracleHome' and TARGET_TYPE='rac_database') rac_oh, "
		        + "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' "
		        + "and TARGET_TYPE='rac_database') rac_sid, "
		        + "(select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where "
		        + "PROPERTY_NAME='ServiceName' and TARGET_TYPE='rac_database') rac_sName, "
		        + "(select TARGET_GUID, FILE_NAME from MGMT$DB_DATAFILES where TABLESPACE_NAME='TEMP') df, "
		        + "MGMT_TARGETS tgts where "
		        + "tgt_prop.TARGET_NAME=rac_dbversion.TARGET_NAME (+)"
		        + "and tgt_prop.TARGET_NAME=rac_oh.TARGET_NAME and "
		        + "tgt_prop.TARGET_NAME=rac_sid.TARGET_NAME  and tgt_prop.TARGET_NAME=rac_sName.TARGET_NAME "
		        + "and tgt_prop.TARGET_TYPE='rac_database' and tgt_prop.PROPERTY_NAME='ClusterName' "
		        + "and inv.HOME_LOCATION(+)=rac_oh.PROPERTY_VALUE and tgt_prop.PROPERTY_VALUE IN "
		        + "(select TARGET_NAME from MGMT_TARGETS where TARGET_TYPE = 'cluster') "
		        + "and tgts.TARGET_GUID=df.target_guid (+)" + " and tgts.TARGET_NAME=tgt_prop.TARGET_NAME";

		LOGGER.debug("ProvCommonRegClustersDAO.getClusterDatabases : Query = \n" + query + "\n");
		LOGGER.debug(" ProvCommonRegClustersDAO.getClusterDatabases : Query = \n " + query
		                   + "\n");
		
		try
		{
			pSmt = conn.prepareStatement(query);
			pSmt.clearParameters();
			rs = pSmt.executeQuery();

			while ( rs.next() )
			{
				addClusterDatabase(rs, clusters);
			}
		}
		catch (SQLException se)
		{
			se.printStackTrace();
		}
		finally
		{
			JDBCUtil.close(pSmt, rs);
			pSmt = null;
			rs = null;
		}

		LOGGER.debug("ProvCommonRegClustersDAO.getClusterDatabases : Method Exit");
	}

	/**
	 * Skips rows without a cluster or RAC name and stores a new RAC bean in the cluster's database
	 * map under the RAC target name. When several rows share a RAC name, for instance one per TEMP
	 * datafile, each put replaces the bean, so the last row's values remain.
	 */
	private void addClusterDatabase(ResultSet rs, Map map) throws SQLException
	{
		final ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
		String clusterName = rs.getString("RAC_CRS_NAME");
		String oH = rs.getString("RAC_ORACLE_HOME");
		String ohName = rs.getString("RAC_HOME_NAME");
		LOGGER.info("++++ rac oh home name :" + ohName);
		String ptForm = rs.getString("RAC_ARU_ID");
		String sName = rs.getString("RAC_SERVICE_NAME");
		String sid = rs.getString("RAC_SID");
		String version = rs.getString("RAC_DB_VER");
		String racName = rs.getString("RAC_TGT_NAME");
		String tempFile = rs.getString("TEMP_DATA_FILE");

		LOGGER.debug(" Adding info for cluster name: " + clusterName
		        + " and cluster database name: " + racName);

		if ( clusterName == null || clusterName.equals("") || racName == null
		        || racName.equals("") )
		{
			LOGGER.debug("ProvCommonRegClustersDAO.addClusterDatabase : Cluster name INVALID");
			return;
		}

		ProvCommonClusterDataBean clusterBean = helper.getProvCommonClusterDataBean(map, clusterName);

		LOGGER.debug(" Cluster bean for clustername: " + clusterBean);

		// A null bean means the named cluster was not added by the cluster query, so the database
		// row is dropped.
		if ( clusterBean != null )
		{
			ProvCommonRACDatabaseDataBean racDBean = new ProvCommonRACDatabaseDataBean();
			racDBean.setAttributes(clusterName, oH, ohName, ptForm, sName, sid, version, racName,
			        tempFile);
			clusterBean.getClusterDatabases().put(racName, racDBean);
		}
		else
		{
			LOGGER.debug("ProvCommonRegClustersDAO.addClusterDatabase "
			        + ": Cluster Bean not found for  : " + clusterName);
		}
	}

	/**
	 * Reads a cluster row and adds its bean to the map, looking up the
	 * platform and the home name by the Oracle home location
	 */
	private void addClusterToMap(Connection conn, ResultSet rs, Map map) throws SQLException
	{
		String clusterName = rs.getString("CRS_NAME");
		String platForm = rs.getString("CRS_ARU_ID");
		String version = rs.getString("CRS_VERSION");
		String oracleHome = rs.getString("CRS_ORACLE_HOME");
		String ohName = rs.getString("CRS_OH_NAME");
		String crsName = rs.getString("CLUSTERWARE_NAME");

		// Re-reads the platform by home location, ignoring case; the last returned row wins, and
		// with no row the platform from the cluster row is kept.
		PreparedStatement pStmt = null;
		ResultSet rs2 = null;
		String query = "select unique OUI_PLATFORM_ID CRS_ARU_ID "
		        + "from MGMT$OH_HOME_INFO mgmt_inv where Lower(mgmt_inv.HOME_LOCATION)=Lower(?)";

		try
		{
			pStmt = conn.prepareStatement(query);
			pStmt.clearParameters();
			pStmt.setString(1, oracleHome);

			rs2 = pStmt.executeQuery();

			while ( rs2.next() )
			{
				platForm = ProvCommonUtil.NVL(rs2.getString("CRS_ARU_ID"));
			}
		}
		catch (SQLException pe)
		{
			LOGGER.error(pe);
			LOGGER.error(pe.getMessage());
		}
		finally
		{

			JDBCUtil.close(pStmt, rs2);
			pStmt = null;
		}

		ohName = ProvCommonUtil.NVL(ohName);
		LOGGER.info("++++++ oh name :" + ohName + " : " + platForm);
		// Only when the home name is empty and the platform is one of the listed ids is the name
		// looked up again, this time from the CONTAINER_NAME column; for any other platform the
		// empty name is kept.
		if (   ohName.equals("")
		    && platForm != null
		    && (   platForm.equals("912") 
		        || platForm.equals("176")
		        || platForm.equals("208") 
		        || platForm.equals("100") 
		        || platForm.equals("244") 
		        || platForm.equals("615") 
		        || platForm.equals("50")  
		        || platForm.equals("215") 
		        || platForm.equals("245") 
		        || platForm.equals("270") 
		        || platForm.equals("207") 
		        || platForm.equals("206") 
		        || platForm.equals("276")
		        || platForm.equals("277")
		        || platForm.equals("233")
		    ) 
		  )
		{

			pStmt = null;
			rs2 = null;
			query = "select unique CONTAINER_NAME CRS_OH_NAME "
			        + "from MGMT$OH_HOME_INFO mgmt_inv where Lower(mgmt_inv.HOME_LOCATION)=Lower(?)";

			try
			{
				pStmt = conn.prepareStatement(query);
				pStmt.clearParameters();
				pStmt.setString(1, oracleHome);

				rs2 = pStmt.executeQuery();

				// As with the platform, the last returned row decides the name.
				while ( rs2.next() )
				{
					ohName = rs2.getString("CRS_OH_NAME");
					ohName = ProvCommonUtil.NVL(ohName);
				}
			}
			catch (SQLException pe)
			{
				LOGGER.error(pe);
				LOGGER.error(pe.getMessage());
			}
			finally
			{

				JDBCUtil.close(pStmt, rs2);
				pStmt = null;
			}

		}

		LOGGER.debug(" Cluster name: " + clusterName);

		// The check comes after both lookups, so rows without a cluster name still run those
		// queries but store no bean.
		if ( clusterName == null || clusterName.equals("") )
		{
			LOGGER.debug("ProvCommonRegClustersDAO.addClusterToList : Cluster name INVALID");
			return;
		}

		final ProvCommonClusterDataBean cDBean = new ProvCommonClusterDataBean();
		cDBean.setAttributes(clusterName, platForm, version, oracleHome, ohName, crsName);

		// Keyed by cluster target name; all later lookups through the helper depend on this key.
		map.put(clusterName, cDBean);
	}

	/**
	 * Runs the instance query and attaches each instance to its RAC bean through addDBInstance.
	 */
	private void getDBInstances(Connection conn, Map clusters)
	{
		LOGGER.debug("ProvCommonRegClustersDAO.getDBInstances : Method Entry");

		// JDBC Objects
		PreparedStatement pSmt = null;
		ResultSet rs = null;

		// One row per oracle_database linked to a RAC database by a rac_instance association, with
		// its SID, home location, and inventory home name and platform. ASM details are
		// outer-joined through the osm_instance associated with the instance's host, so those
		// columns are null when the host has no such instance. A host with several ASM instances
		// yields one row per ASM instance.
		String query = "SELECT rac_parent.SOURCE_TARGET_NAME DB_RAC_PARENT, db_oh.TARGET_NAME DB_TARGET,"
		        + " db_oh.PROPERTY_VALUE DB_ORACLE_HOME, db_sid.PROPERTY_VALUE DB_SID, db_osm.PROPERTY_VALUE"
		        + " DB_ASM, osm_oh.TARGET_NAME as ASM_TARGET_NAME, osm_oh.PROPERTY_VALUE ASM_ORACLE_HOME, "
		        + "osm_sid.PROPERTY_VALUE ASM_SID, inv_asm.CONTAINER_NAME ASM_HOME_NAME, inv_asm.OUI_PLATFORM ASM_ARU_ID, "
		        + "inv.CONTAINER_NAME DB_HOME_NAME, inv.OUI_PLATFORM DB_ARU_ID "
		        + "FROM  MGMT_TARGETS, (select SOURCE_TARGET_NAME, ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS "
		        + "where source_target_type = 'osm_instance' AND assoc_target_type = 'host') osm_host, "
		        + "(select SOURCE_TARGET_NAME, ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where "
		        + "SOURCE_TARGET_TYPE='rac_database' and ASSOC_TARGET_TYPE='oracle_database' and "
		        + "ASSOC_DEF_NAME='rac_instance') rac_parent, "
		        + "(select unique OUI_HOME_NAME as CONTAINER_NAME, HOME_LOCATION as CONTAINER_LOCATION, "
		        + "OUI_PLATFORM_ID as OUI_PLATFORM from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "
		        + "where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config'"
		        + " and snap.target_type='oracle_home' and snap.is_current='Y') inv, "
		        + " (select unique OUI_HOME_NAME as CONTAINER_NAME, HOME_LOCATION as CONTAINER_LOCATION, "
		        + "OUI_PLATFORM_ID as OUI_PLATFORM from MGMT$OH_HOME_INFO mgmt_inv, GC$ECM_GEN_SNAPSHOT snap "
		        + "where mgmt_inv.ECM_SNAPSHOT_ID=snap.SNAPSHOT_GUID and snap.SNAPSHOT_TYPE='oracle_home_config'"
		        + " and snap.target_type='oracle_home' and snap.is_current='Y') inv_asm, (select TARGET_NAME, "
		        + "PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome' and "
		        + "TARGET_TYPE='oracle_database') db_oh, (select TARGET_NAME, PROPERTY_VALUE from "
		        + "MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and TARGET_TYPE='oracle_database') "
		        + "db_sid, (select TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where "
		        + "PROPERTY_NAME='OSMInstance' and TARGET_TYPE='oracle_database') db_osm, (select "
		        + "TARGET_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where PROPERTY_NAME='OracleHome'"
		        + " and TARGET_TYPE='osm_instance') osm_oh, (select TARGET_NAME, PROPERTY_VALUE from "
		        + "MGMT$TARGET_PROPERTIES where PROPERTY_NAME='SID' and TARGET_TYPE='osm_instance') osm_sid "

		        + "WHERE db_oh.TARGET_NAME=rac_parent.ASSOC_TARGET_NAME and "
		        + "db_oh.TARGET_NAME=db_sid.TARGET_NAME  and db_oh.TARGET_NAME=db_osm.TARGET_NAME (+) "
		        + "and osm_sid.TARGET_NAME=osm_oh.TARGET_NAME (+) and osm_oh.PROPERTY_VALUE="
		        + "inv_asm.CONTAINER_LOCATION (+) and inv.CONTAINER_LOCATION(+)=db_oh.PROPERTY_VALUE and "
		        + "mgmt_targets.target_name=db_oh.target_name and mgmt_targets.host_name="
		        + "OSM_HOST.assoc_target_name (+) and OSM_HOST.source_target_name=osm_sid.target_name (+)";

		LOGGER.debug("ProvCommonRegClustersDAO.getDBInstances : Query = \n" + query + "\n");

		try
		{
			pSmt = conn.prepareStatement(query);
			pSmt.clearParameters();
			rs = pSmt.executeQuery();

			while ( rs.next() )
			{
				addDBInstance(rs, clusters);
			}
		}
		catch (SQLException se)
		{
			se.printStackTrace();
		}
		finally
		{
			JDBCUtil.close(pSmt, rs);
			pSmt = null;
			rs = null;
		}

		LOGGER.debug("ProvCommonRegClustersDAO.getDBInstances : Method Exit");

	}

	/**
	 * Rows without an instance or parent RAC name are skipped, and an instance whose RAC parent
	 * has no bean is dropped. The bean goes into the RAC bean's instance map keyed by instance
	 * target name, so a later row for the same instance replaces the earlier bean.
	 */
	private void addDBInstance(ResultSet rs, Map map) throws SQLException
	{
		String dbTargetName = rs.getString("DB_TARGET");
		String racDBName = rs.getString("DB_RAC_PARENT");
		String dbSID = rs.getString("DB_SID");
		String dbOracleHomeName = rs.getString("DB_HOME_NAME");
		String dbOracleHome = rs.getString("DB_ORACLE_HOME");
		String dbASMInstance = rs.getString("DB_ASM");
		String asmTargetName = rs.getString("ASM_TARGET_NAME");
		String asmOracleHome = rs.getString("ASM_ORACLE_HOME");
		String asmOracleHomeName = rs.getString("ASM_HOME_NAME");
		String asmSID = rs.getString("ASM_SID");
		String asmPlatform = rs.getString("ASM_ARU_ID");
		String dbPlatform = rs.getString("DB_ARU_ID");

		final ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
		ProvCommonRACDatabaseDataBean racBean = null;

		LOGGER.debug(" Adding DB instance target name: " + dbTargetName
		        + " and RAC target name: " + racDBName);

		if ( dbTargetName == null || dbTargetName.equals("") )
		{
			LOGGER.debug("ProvCommonRegClustersDAO.addDBInstance : DB Name name INVALID");
			return;
		}
		if ( racDBName == null || racDBName.equals("") )
		{
			LOGGER.debug("ProvCommonRegClustersDAO.addDBInstance : RAC Name name INVALID");
			return;
		}

		racBean = helper.getRACDBDataBean(map, racDBName);

		LOGGER.debug(" RAC bean: " + racBean);

		if ( null != racBean )
		{
			ProvCommonDBInstanceDataBean dbDBean = new ProvCommonDBInstanceDataBean();
			dbDBean.setAttributes(dbTargetName, racDBName, dbSID, dbOracleHomeName, dbOracleHome,
			        dbASMInstance, asmTargetName, asmOracleHome, asmOracleHomeName, asmSID,
			        asmPlatform, dbPlatform);
			// add this DataBean to the RAC Database DataBean
			racBean.getDbInstances().put(dbTargetName, dbDBean);
		}
		else
		{
			LOGGER.debug("ProvCommonRegClustersDAO.addDBInstance : RAC Databean not found");
		}

	}

	// Takes a list of target names and returns them quoted and comma separated
	private String getListAsString(List targetNames)
	{
		// Example: the list ["db1", "db2"] gives 'db1','db2'; a null or empty list gives the
		// wildcard '%' in quotes.
		String retStr = "";

		if ( null != targetNames && !targetNames.isEmpty() )
		{
			for (int i = 0; i < targetNames.size(); i++)
			{
				if ( retStr.equals("") )
					retStr += "'" + (String) targetNames.get(i) + "'";
				else
					retStr += ",'" + (String) targetNames.get(i) + "'";
			}
		}
		else
		{
			retStr = "'%'";
		}

		LOGGER.debug("getDBTargetsForQuery = " + retStr);

		return retStr;
	}

	/**
	 * For every cluster with member nodes, finds its selected private interface through the RAC
	 * host DAO and copies that interface's address, node name and subnet mask into each member's
	 * host bean. The HashMap gives no fixed cluster order, and a host that belongs to two clusters
	 * keeps the values from whichever cluster is processed last.
	 */
	private void setInterconnectInfo(Connection conn, Map clusterBeanMap, Map allHostsBeanMap,
	        String id)
	{

		final ProvCommonRACHostDAO racDAO = ProvCommonRACHostDAO.getInstance(id);

		// loop through the Cluster Map and get the Private Interface of each cluster from the RAC
		// DAO
		Iterator ite = null;

		ProvCommonRACHostDataBean hostBean = null;
		final Collection values = clusterBeanMap.values();

		ite = values.iterator();

		while (ite.hasNext())
		{
			final ProvCommonClusterDataBean cBean = (ProvCommonClusterDataBean) ite.next();

			if ( cBean == null || cBean.getMemberNodes().isEmpty() )
			{
				continue;
			}

			final String clusterName = cBean.getClusterName();
			String privInterfaceName = null;

			for (int j = 0; j < cBean.getMemberNodes().size(); j++)
			{
				String hostName = (String) cBean.getMemberNodes().get(j);

				// Assumption :: cluster private interface will be same for all the hosts in that
				// clusters
				// So call for interface name needs to be made only once ( be it for any of the
				// hosts of that cluster )
				if ( privInterfaceName == null )
				{
					privInterfaceName = racDAO
					        .getSelectedClusterInterface(conn, hostName, clusterName);
				}

				if ( privInterfaceName == null || privInterfaceName.trim().equalsIgnoreCase("") )
				{
					LOGGER
					        .debug("ProvCommonRegClustersDAO.setInterconnectInfo : privInterfaceName is empty or null");
					continue;
				}
				// Members absent from the host map, which holds only hosts the helper returned,
				// are logged and skipped.
				hostBean = (ProvCommonRACHostDataBean) allHostsBeanMap.get(hostName);

				if ( hostBean != null )
				{
					hostBean.setPrivateInetAddress(hostBean.getPrivateIP(privInterfaceName));
					hostBean.setPrivateInterfaceName(privInterfaceName);
					hostBean.setPrivateNodeName(hostBean.getPrivateNodeName(privInterfaceName));
					hostBean.setPrivateSubnetMask(hostBean.getSubnetMask(privInterfaceName));
				}
				else
				{
					LOGGER.debug("ProvCommonRegClustersDAO.setInterconnectInfo : hostBean is null");
				}

			}
		}

	}

	/**
	 * Builds one default bean per cluster host, lets the RAC host DAO fill the beans in place, and
	 * then adds interconnect data; the map returned is the same object throughout.
	 */
	private Map getHostBeanMap(Connection conn, Map clusters, String id) throws SQLException
	{
		LOGGER.debug("ProvCommonRegClustersDAO.getHostBeanMap : Method Entry");

		final ProvCommonRegClustersHelper helper = ProvCommonRegClustersHelper.getInstance();
		final ProvCommonRACHostDAO racDAO = ProvCommonRACHostDAO.getInstance(id);

		// Collects host names from the member nodes gathered by populateMemberHostsInfo.
		final List clusterHostsList = helper.getHostsOfAllClusters(clusters);
		LOGGER.debug("List of hosts of all clusters = " + clusterHostsList);

		// Creates a default host bean for every host found; the map is then
		// passed to the RAC DAO, which fills it in place

		final Map allHostsMap = createClusterHostBeanMap(clusterHostsList);
		LOGGER.debug("Map of hostBeans before RAC DAO call = " + allHostsMap);

		// Fill in the interface information of the hosts; the map gets filled in place

		racDAO.getRACHostInfo(allHostsMap, conn);

		// Runs after getRACHostInfo because it reads the per-interface values on the host beans,
		// such as getPrivateIP, which that call fills in.
		setInterconnectInfo(conn, clusters, allHostsMap, id);

		LOGGER.debug("Map of hostBeans after RAC DAO call = " + allHostsMap);

		LOGGER.debug("ProvCommonRegClustersDAO.getHostBeanMap : Method Exit");

		return allHostsMap;
	}

	/** 
	 * Creates the map of default ProvCommonRACHostDataBeans keyed by host name
	 */
	private Map createClusterHostBeanMap(List hostNameList)
	{

		final Map retMap = new HashMap();

		// Returns an empty map rather than null so that callers can iterate without checks.
		if ( hostNameList == null || hostNameList.isEmpty() )
		{
			return retMap;
		}

		Iterator ite = hostNameList.iterator();

		while (ite.hasNext())
		{
			String hostName = (String) ite.next();

			if ( hostName == null )
			{
				continue;
			}

			ProvCommonRACHostDataBean hostBean = new ProvCommonRACHostDataBean();
			hostBean.setHostName(hostName);
			// Private node name and addresses start as empty strings until the RAC host DAO and
			// setInterconnectInfo fill them.
			hostBean.setPrivateNodeName("");
			hostBean.setPrivateInetAddress("");
			
			LOGGER.debug("Defaulting VIP Hostname based on the Public hostname");
			// The VIP name is placed before the first dot: hostA.dom becomes hostA-vip.dom, and a
			// plain hostA becomes hostA-vip.
			if (hostName != null && hostName.indexOf(".") != -1 )
			{
				LOGGER.debug("Domain is found on Public hostname");
				hostBean.setVipNodeName(hostName.substring(0, hostName.indexOf(".")) + "-vip" + hostName.substring(hostName.indexOf(".")));
			}
			else
			{
				LOGGER.debug("Domain is not found on Public hostname");
				hostBean.setVipNodeName(hostName + "-vip");
			}
			LOGGER.debug("Defaulted VIP Hostname to " + hostBean.getVipNodeName());
			hostBean.setVipInetAddress("");

			retMap.put(hostName, hostBean);
		}

		return retMap;
	}

	
	// Returns the names of the broken instances of the given RAC database
	public List getUnconfiguredRACInstances(HttpServletRequest request, String racTargetName)
	{

		LOGGER.debug("ProvCommonRegClustersDAO.getUnconfiguredRACInstances : Method Entry");

		// The connection is obtained before the arguments are checked, so the early return below
		// must close it.
		Connection conn = ProvCommonUtil.getConnection(request);

		// JDBC Objects
		PreparedStatement pSmt = null;
		ResultSet rs = null;

		// Selects member instances of the named RAC database whose broken_reason is above zero and
		// not 256; the name is bound as a parameter.
		String query = "SELECT m.member_target_name RACINSTANCE FROM mgmt_targets rac, mgmt$rac_memberships m, mgmt_targets racIns "
		        + "WHERE rac.target_guid= m.composite_target_guid AND rac.target_name=? AND rac.target_type='rac_database' "
		        + "      AND racIns.target_guid = m.member_target_guid AND racIns.broken_reason > 0 "
		        + "      AND racIns.broken_reason != 256 AND racIns.target_type = 'oracle_database'";

		LOGGER.debug("ProvCommonRegClustersDAO.getUnconfiguredRACInstances : Query = \n" + query
		        + "\n");

		List result = new ArrayList();

		// A null request or a blank RAC name gives an empty list without running the query.
		if ( null == request || null == racTargetName || "".equals(racTargetName.trim()) )
		{
			JDBCUtil.close(conn);
			return result;
		}

		try
		{
			pSmt = conn.prepareStatement(query);
			pSmt.clearParameters();
			pSmt.setString(1, racTargetName);
			rs = pSmt.executeQuery();

			while ( rs.next() )
			{
				result.add(rs.getString("RACINSTANCE"));
			}
		}
		catch (SQLException se)
		{
			se.printStackTrace();
		}
		finally
		{
			// This overload of close takes the connection too, because here the method owns it,
			// unlike getRegisteredClusters(Connection, String).
			JDBCUtil.close(conn, pSmt, rs);
			pSmt = null;
			rs = null;
		}

		LOGGER.debug("ProvCommonRegClustersDAO.getUnconfiguredRACInstances : Method Exit");

		return result;
	}

}
