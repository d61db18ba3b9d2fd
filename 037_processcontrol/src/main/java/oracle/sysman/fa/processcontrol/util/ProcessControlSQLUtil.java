/*
 * Reads repository tables over a JDBC connection supplied by the caller to describe the targets of
 * a fusion instance: its domains, servers, clusters, OHS targets, hosts, properties and
 * availability. Most lookups bind parameters into the SQL constants below, run the query, and turn
 * the rows into maps, WlsComponent lists or HostTarget lists. Every host-grouped result passes
 * through getTargetsPerHostMap(ResultSet), which builds a map of host name to a map of target name
 * to target type. Lists of servers, clusters or domains are written into IN clauses as quoted
 * literals; the server and cluster variants query 25 names at a time and merge the batches into
 * one accumulator map. The class keeps no state besides the logger, and one method reads admin
 * servers through TargetManager instead of SQL.
 */
package oracle.sysman.fa.processcontrol.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fa.processcontrol.model.HostTarget;
import oracle.sysman.fa.processcontrol.model.WlsComponent;

/**
 * All members are static. The connection belongs to the caller and is never closed here; each
 * method passes only the statement and result set it opened to JDBCUtil.close.
 */
public class ProcessControlSQLUtil {

	private static final Logger s_log = Logger
			.getLogger(ProcessControlSQLUtil.class);

	/**
	 * Finds the 'oracle_ias_farm' composite that contains the given 'weblogic_domain' as a member.
	 * getFarmTargetForDomain reads only the first row, so if more than one farm contains the
	 * domain, the row order decides which farm is used.
	 */
	private static final String GET_FARM_TARGET_FOR_DOMAIN_SQL = "select COMPOSITE_TARGET_NAME as target_name " + 
																 " from mgmt_flat_target_memberships " + 
																 " where COMPOSITE_TARGET_TYPE = 'oracle_ias_farm' and " + 
																 " member_target_type = 'weblogic_domain' and " + 
																 " member_target_name =?";
	
	/**
	 * Follows 'provided_by' associations from the named 'fusion_apps_instance' to their
	 * destination targets. The three aliased columns are the exact shape that
	 * getTargetsPerHostMap(ResultSet) reads. Rows where either end has no host name are dropped,
	 * so every row yields a non-null host key.
	 */
	private static final String GET_TRAGETS_USING_PROVIDED_BY_ASSOC_SQL = "SELECT distinct "
																		 + " mt2.target_name as target_name,"
																		 + " mt2.target_type as target_type,"
																		 + " mt2.host_name as host_name"
																		 + " FROM"
																		 + " gc$assoc_instances assoc,"
																		 + " mgmt_targets mt1,"
																		 + " mgmt_targets mt2"
																		 + " WHERE"
																		 + " assoc.assoc_type='provided_by'"
																		 + " AND mt1.target_guid=assoc.source_me_guid"
																		 + " AND mt2.target_guid=assoc.dest_me_guid"
																		 + " AND mt1.target_type='fusion_apps_instance'"
																		 + " AND mt1.target_name=?"
																		 + " AND mt2.host_name is not null"
																		 + " AND mt1.host_name is not null";

	/**
	 * Binds two parameters, name first and then type, so a farm or a domain can be the source.
	 * Only 'oracle_apache' destinations are kept. Unlike the query above, it does not filter on
	 * the association type.
	 */
	private static final String GET_ASSOCIATED_OHS_SQL = "SELECT distinct mt2.target_name as target_name,"
														+ " mt2.target_type as target_type,"
														+ " mt2.host_name as host_name"
														+ " FROM gc$assoc_instances assoc,"
														+ " mgmt_targets mt1,"
														+ " mgmt_targets mt2"
														+ " WHERE mt1.target_guid=assoc.source_me_guid"
														+ " AND mt2.target_guid=assoc.dest_me_guid"
														+ " AND mt2.target_type='oracle_apache'"
														+ " AND mt1.target_name=?"
														+ " AND  mt1.target_type=?"
														+ " AND mt2.host_name is not null"
														+ " AND mt1.host_name is not null";
	
	/**
	 * Both name and type are bound because target names alone are matched across types elsewhere
	 * in this class. getHostNameForTarget reads only the first row.
	 */
	private static final String GET_HOST_NAME_FOR_TARGET = "select host_name from mgmt_targets where target_name=? and target_type=?";

	//Get all Weblogic server targets for a domain
	private static final String GET_WEBLOGIC_SERVERS_FOR_A_DOMAIN = "SELECT "
			+ " mt.target_name as target_name, mt.target_type as target_type,"
			+ " mt.display_name as display_name,"
			+ " mt.host_name as host_name "
			+ " FROM  "
			+ "   mgmt_flat_target_memberships mem, mgmt_targets mt "
			+ " WHERE  "
			+ "   mem.member_target_type = 'weblogic_j2eeserver'  "
			+ "   AND mem.composite_target_type = 'weblogic_domain'  "
			+ "   AND mem.composite_target_name= ?  "
			+ "   AND mem.member_target_guid = mt.target_guid and mt.host_name is not null ";
	
	
	/**
	 * Selects the domain row by its own name rather than through a membership. It uses the same
	 * four column aliases as the fusion-instance domain query, so the three-argument
	 * getWlsDomainDetails can read either one.
	 */
	private static final String GET_WEBLOGIC_DOMAIN_DETAILS_SQL = "SELECT"
			   + " mt.target_name as target_name, mt.target_type as target_type, "
			   + " mt.display_name as display_name, mt.host_name as host_name"
			   + " FROM"
			   + " mgmt_targets mt"
			   + " WHERE mt.target_type = 'weblogic_domain'"
			   + " AND mt.target_name= ?" 
			   + " and mt.host_name is not null ";
	
	
	/**
	 * Has no host filter and no DISTINCT, so getMembersOfATarget receives every flat member of the
	 * composite, whatever its type.
	 */
	private static final String GET_MEMBERS_OF_TARGET = "SELECT" 
			+  " mb.member_target_name AS target_name, mb.member_target_type AS target_type"
			+  " FROM mgmt_flat_target_memberships mb"
			+  " WHERE mb.composite_target_name=?"
			+  " AND mb.composite_target_type=?";
	
	
	/**
	 * Lists the 'weblogic_domain' members of a fusion instance that have a host. The column
	 * aliases match what getWlsDomainDetails expects.
	 */
	private static final String GET_WEBLOGIC_DOMAINS_FOR_FUISION_INSTNCE = "SELECT"
			+ " mt.target_name as target_name, mt.target_type as target_type,  "
			+ " mt.display_name as display_name, mt.host_name as host_name"
			+ " FROM"
			+ " mgmt_flat_target_memberships mem, mgmt_targets mt"
			+ " WHERE  "
			+ "   mem.member_target_type = 'weblogic_domain'  "
			+ "   AND mem.composite_target_type = 'fusion_apps_instance'  "
			+ "   AND mem.composite_target_name= ?  "
			+ "   AND mem.member_target_guid = mt.target_guid and mt.host_name is not null ";
	
	/**
	 * Matches on target name only. If targets of different types share a name, several rows can
	 * return, and getAvailabilityStatusForTargets keeps only the first.
	 */
	private static final String TARGET_AVAILABILITY_SQL = " select availability_status_code from mgmt$availability_current where target_name=?"; 
	
	/**
	 * Collects the four member types (domains, servers, OHS and the 'oracle_gop_server' type) of a
	 * fusion instance, one row per distinct name, type and host. This feeds
	 * getAllFAHostsTargetsMap.
	 */
	private static final String GET_ALL_FA_HOSTS_TRAGETS_SQL = "select distinct mt.target_name as target_name,"
			+ " mt.target_type as target_type,"
			+ " mt.host_name as host_name"
			+ " from mgmt_flat_target_memberships m, mgmt_targets mt"
			+ " where  m.MEMBER_TARGET_TYPE in ('weblogic_domain', 'weblogic_j2eeserver', 'oracle_apache', 'oracle_gop_server' )"
			+ " and m.COMPOSITE_TARGET_TYPE = 'fusion_apps_instance' " 
			+ " and m.COMPOSITE_TARGET_NAME= ?"
			+ " and m.member_target_guid=mt.target_guid" 
			+ " and mt.host_name is not null ";

	/**
	 * Yields domain target name to display name pairs, under the aliases 'domain' and
	 * 'display_name' that getDomainDisaplyNamesMapForTarget reads.
	 */
	private static final String GET_DOMAIN_DISPLAY_NAMES_FOR_FUSION_INSTANCE = "select m.MEMBER_TARGET_NAME as domain, mt.DISPLAY_NAME as display_name "
			+ " from mgmt_flat_target_memberships m, mgmt_targets mt "
			+ " where  m.MEMBER_TARGET_TYPE = 'weblogic_domain'"
			+ " and  m.COMPOSITE_TARGET_TYPE = 'fusion_apps_instance'"
			+ " and  m.COMPOSITE_TARGET_NAME = ?"
			+ " and  m.member_target_guid=mt.target_guid"
			+ " and mt.host_name is not null";

	/**
	 * The subquery matches the server by name within 'weblogic_j2eeserver'. isAdminServer compares
	 * the first property value against "YES" exactly.
	 */
	private static final String GET_IS_ADMIN_SERVER_SQL = "select property_value as isAdminServer from mgmt_target_properties "
			+ " where "
			+ "   target_guid in (select target_guid from mgmt_targets where target_name = ? and target_type='weblogic_j2eeserver') "
			+ "   and property_name='isAdminServer'";
	
	/**
	 * Reads the 'applTop' property of the named fusion instance; only the first row is used.
	 */
	private static final String GET_APPL_TOP_LOCATION = "select property_value as applTop from mgmt_target_properties " + 
														"where target_guid in (select target_guid from mgmt_targets where target_type='fusion_apps_instance' and target_name=? )" + 
														" and property_name='applTop'";
	
	/**
	 * The version property read here is mapped to a release label by getFAVersion.
	 */
	private static final String GET_FA_VERSION = "select property_value as fa_version from mgmt_target_properties "
			+ "where target_guid in (select target_guid from mgmt_targets where target_type='fusion_apps_instance' and target_name=? )"
			+ " and property_name='orcl_gtp_target_version'";

	/**
	 * Only the existence of a row matters to isValidFusionInstanceTarget; the selected guid is
	 * never read.
	 */
	private static final String CHECK_FA_EXISTNANCE = "select target_guid from mgmt_targets where target_type='fusion_apps_instance' and target_name=? ";

	/**
	 * Maps an IP address back to a host target name through the NIC table. getDnsNameForIpAddress
	 * falls back to the IP itself when nothing matches.
	 */
	private static final String HOST_NAME_FROM_INET_ADDRESS = "select host_name from mgmt$hw_nic where inet_address=?";

	/**
	 * The subquery matches by target name of any type. If names repeat across types, the first
	 * property row returned wins.
	 */
	private static final String GET_MIDDLEWARE_HOME_FOR_WLS_TARGET = "select property_value as mw_home "
			+ "from mgmt_target_properties "
			+ "where property_name='MiddlewareHome' "
			+ "and target_guid in (select target_guid from mgmt_targets where target_name=? )";

	/**
	 * The plugin id and the OMS name are bound at call time. Only OMS-side deployments are
	 * considered.
	 */
	private static final String GET_OMS_PLUGIN_DETAILS = "select version, plugin_home"
			+ " from gc_current_deployed_plugin"
			+ " where plugin_id = ?"
			+ " and destination_type = 'OMS'"
			+ " and destination_name = ?";
	
	/**
	 * Reads hosts-file entries of one host target whose alias is one of a fixed set of logical
	 * host names. Each row carries the IP and the alias, which getHostTargets turns into a
	 * HostTarget.
	 */
	private static final String HOST_DETAILS_QUERY = "select target_name, ip_addr as ip_address, value as logical_host " 
													 + " from mgmt$hw_hosts_file " 
													 + " where target_name=? and " 
													 + " value in ('idstore.fahosting.example','oim.fahosting.example', 'authohs.fahosting.example', " 
													 + "        'admin-apps.fahosting.example','primary.fahosting.example', 'secondary.fahosting.example', " 
													 + "        'appohs.fahosting.example', 'bi.fahosting.example','webchat.fahosting.example', " 
													 + "        'osn.fahosting.example' )";
	
	/**
	 * Uses a LIKE pattern to pick up hosts-file aliases containing '-ha' before the domain suffix,
	 * next to the fixed list in HOST_DETAILS_QUERY.
	 */
	private static final String HA_HOST_DETAILS_QUERY = "select target_name, ip_addr as ip_address, value as logical_host " 
														+ " from mgmt$hw_hosts_file " 
														+ " where target_name=? and value like '%-ha%fahosting.example'";
	
	/**
	 * Same as the HA query, but for aliases containing '-scale'.
	 */
	private static final String SCALEOUT_HOST_DETAILS_QUERY = "select target_name, ip_addr as ip_address, value as logical_host " 
														+ " from mgmt$hw_hosts_file " 
														+ " where target_name=? and value like '%-scale%fahosting.example'";
	
	/**
	 * Has two placeholders, so it is the only host query that must go through the four-argument
	 * getHostTargets with a non-null logical host name.
	 */
	private static final String SINGLE_HOST_DETAILS_QUERY = "select target_name, ip_addr as ip_address, value as logical_host " 
														+ " from mgmt$hw_hosts_file " 
														+ " where target_name=? and value=?";
	

	/**
	 * Returns member name to member type. Two members sharing a name but differing in type
	 * collapse into one entry, and the row read last decides the type.
	 */
	public static Map<String, String> getMembersOfATarget(String targetName, String targetType, Connection conn) throws SQLException {
		s_log.fine("Inside getMembersOfATarget() - Parent target " + targetName);
		Map<String, String> membersMap = new HashMap<String, String>();
		ResultSet resultSet = null;
		PreparedStatement preStmt = conn
				.prepareStatement(GET_MEMBERS_OF_TARGET);
		preStmt.setString(1, targetName);
		preStmt.setString(2, targetType);
		try {
			// An empty result gives an empty map rather than null.
			resultSet = preStmt.executeQuery();
			while (resultSet.next()) {
				membersMap.put(resultSet.getString("target_name"), resultSet.getString("target_type"));
			}
		} finally {
			JDBCUtil.close(preStmt, resultSet);
		}
		return membersMap;
	}
	
	/**
	 * This method returns the map of hostnames and targets running on that host.
	 * @param conn - Database Connection
	 * @param domainName - Name of the OSN_DOMAIN target
	 * @return
	 * @throws SQLException
	 */
	public static Map<String, Map<String, String>> getHostsTargetsMapForOSNDomain(
			Connection conn, String domainName) throws SQLException {
		s_log.fine("Inside getHostsTargetsMapForOSNDomain() for domain " + domainName);
		// The five domain-kind wrappers run the same membership query and differ only in log text.
		// A null or blank domain name returns an empty map without any query.
		Map<String, Map<String, String>> targetsMap = getHostsTargetsMapForParent(
				conn, GET_WEBLOGIC_SERVERS_FOR_A_DOMAIN, domainName);
		s_log.fine("Targets map for OSN_DOMAIN :" + domainName);
		return targetsMap;
	}
	
	/**
	 * This method returns the map of hostnames and targets running on that host.
	 * @param conn - Database Connection
	 * @param domainName - Name of the WEBCHAT_DOMAIN target
	 * @return
	 * @throws SQLException
	 */
	public static Map<String, Map<String, String>> getHostsTargetsMapForWebchatDomain(
			Connection conn, String domainName) throws SQLException {
		s_log.fine("Inside getHostsTargetsMapForWebchatDomain() for domain " + domainName);
		// Same path as the other domain wrappers: servers of the domain grouped by host.
		Map<String, Map<String, String>> targetsMap = getHostsTargetsMapForParent(
				conn, GET_WEBLOGIC_SERVERS_FOR_A_DOMAIN, domainName);
		s_log.fine("Targets map for WEBCHAT_DOMAIN :" + domainName);
		return targetsMap;
	}
	
	/**
	 * This method returns the map of hostnames and targets running on that host.
	 * @param conn - Database Connection
	 * @param domainName - Name of the BI_DOMAIN target
	 * @return
	 * @throws SQLException
	 */
	public static Map<String, Map<String, String>> getHostsTargetsMapForBIDomain(
			Connection conn, String domainName) throws SQLException {
		s_log.fine("Inside getHostsTargetsMapForBIDomain() for domain " + domainName);
		// Same path as the other domain wrappers: servers of the domain grouped by host.
		Map<String, Map<String, String>> targetsMap = getHostsTargetsMapForParent(
				conn, GET_WEBLOGIC_SERVERS_FOR_A_DOMAIN, domainName);
		s_log.fine("Targets map for BI_DOMAIN :" + domainName);
		return targetsMap;
	}
	
	/**
	 * This method returns the map of hostnames and targets running on that host.
	 * @param conn - Database Connection
	 * @param domainName - Name of the OID_DOMAIN target
	 * @return
	 * @throws SQLException
	 */
	public static Map<String, Map<String, String>> getHostsTargetsMapForOIDDomain(
			Connection conn, String domainName) throws SQLException {
		s_log.fine("Inside getHostsTargetsMapForOIDDomain() for domain " + domainName);
		// Same path as the other domain wrappers: servers of the domain grouped by host.
		Map<String, Map<String, String>> targetsMap = getHostsTargetsMapForParent(
				conn, GET_WEBLOGIC_SERVERS_FOR_A_DOMAIN, domainName);
		s_log.fine("Targets map for OID_DOMAIN :" + domainName);
		return targetsMap;
	}
	
	/**
	 * This method returns the map of hostnames and targets running on that host.
	 * @param conn - Database Connection
	 * @param domainName - Name of the OIM_DOMAIN target
	 * @return
	 * @throws SQLException
	 */
	public static Map<String, Map<String, String>> getHostsTargetsMapForOIMDomain(
			Connection conn, String domainName) throws SQLException {
		s_log.fine("Inside getHostsTargetsMapForOIMDomain() for domain " + domainName);
		// Same path as the other domain wrappers: servers of the domain grouped by host.
		Map<String, Map<String, String>> targetsMap = getHostsTargetsMapForParent(
				conn, GET_WEBLOGIC_SERVERS_FOR_A_DOMAIN, domainName);
		s_log.fine("Targets map for OIM_DOMAIN :" + domainName);
		return targetsMap;
	}
	
	
	/**
	 * Returns the targets running on hosts for a parent-Children target.
	 * @param conn - DB Connection
	 * @param sql - SQL which returns all children of a parent.
	 * @param parentTargetName - Name of the parent target.
	 * 
	 * @return targetsPerHostMap - a Map of hostMame and targe Map for that host.
	 *         Key is the hostname and value is the children targets.
	 *         
	 * @throws SQLException
	 */
	private static Map<String, Map<String, String>> getHostsTargetsMapForParent(
			Connection conn, String sql, String parentTargetName)
			throws SQLException {

		s_log.fine("Inside getHostsTargetsMapForParent() - Parent target " + parentTargetName);
		
		Map<String, Map<String, String>> targetsPerHostMap = new HashMap<String, Map<String, String>>();
		// The trimmed-blank guard returns the empty map without preparing a statement. The given
		// SQL must therefore have exactly one placeholder, the parent name.
		if (parentTargetName == null || parentTargetName.trim().equals("")) {
			return targetsPerHostMap;
		}
		ResultSet resultSet = null;
		PreparedStatement preStmt = conn.prepareStatement(sql);
		preStmt.setString(1, parentTargetName);

		try {
			resultSet = preStmt.executeQuery();
			// The grouped map replaces the empty placeholder. getTargetsPerHostMap leaves the
			// result set open, and the finally block closes it.
			targetsPerHostMap = getTargetsPerHostMap(resultSet);
		} finally {
			JDBCUtil.close(preStmt, resultSet);
		}
		return targetsPerHostMap;
	}

	/**
	 * Returns the list of WebLogic domains for the given fusion instance name.
	 * @param fusionInstanceName
	 * @param pCon
	 * @return List<WlsComponent> - List of WebLogic domains.
	 * @throws SQLException
	 */
	public static List<WlsComponent> getWeblogicDomainsForFusionInstance(
			String fusionInstanceName, Connection pCon) throws SQLException {
		s_log.fine("Inside getWeblogicDomainsForFusionInstance() for fusion instance targets " + fusionInstanceName);
		// Runs the membership query, so only domains that have a host are returned, each wrapped
		// as a WlsComponent.
		List<WlsComponent> wlsDomains = getWlsDomainDetails(fusionInstanceName,
				GET_WEBLOGIC_DOMAINS_FOR_FUISION_INSTNCE, pCon);
		return wlsDomains;
	}
	
	
	/**
	 * Returns the WebLogic domain Details
	 * @param parentTargetName
	 * @param pCon
	 * @return List<WlsComponent> - List of WebLogic domains.
	 * @throws SQLException
	 */
	public static List<WlsComponent> getWlsDomainDetails(
			String parentTargetName, Connection pCon) throws SQLException {
		// Looks up the named domain itself. The result list has zero elements, or one per matching
		// row.
		return getWlsDomainDetails(parentTargetName,
				GET_WEBLOGIC_DOMAIN_DETAILS_SQL, pCon);
	}
	

	/**
	 * Returns the WebLogic domains for the parent target.
	 * @param parentTargetName
	 * @param sql
	 * @param pCon
	 * @return List<WlsComponent> - List of WebLogic domains.
	 * @throws SQLException
	 */
	public static List<WlsComponent> getWlsDomainDetails(
			String parentTargetName, String sql, Connection pCon)
			throws SQLException {
		s_log.fine("Inside getWeblogicDomainsForTarget()- Parent target : " + parentTargetName);
		List<WlsComponent> wlsDomains = new ArrayList<WlsComponent>();
		// A blank parent name yields an empty list, not null, and no statement is prepared.
		if (parentTargetName == null || parentTargetName.trim().equals("")) {
			return wlsDomains;
		}
		String displayName = null;
		String targetName = null;
		String targetType = null;
		String hostName = null;
		// Status stays 0 for every component built here; availability is not read by this method.
		int status = 0;
		WlsComponent wlsDomainComp = null;
		ResultSet resultSet = null;
		PreparedStatement preStmt = pCon.prepareStatement(sql);
		try {
			preStmt.setString(1, parentTargetName);
			resultSet = preStmt.executeQuery();
			// Each row becomes a new WlsComponent, built from display name, name, type and host in
			// that constructor order, so duplicate rows produce duplicate list entries.
			while (resultSet.next()) {
				targetName = resultSet.getString("target_name");
				targetType = resultSet.getString("target_type");
				displayName = resultSet.getString("display_name");
				hostName = resultSet.getString("host_name");
				wlsDomainComp = new WlsComponent(displayName, targetName,
						targetType, hostName, status);
				wlsDomains.add(wlsDomainComp);
			}
		} finally {
			JDBCUtil.close(preStmt, resultSet);
		}
		return wlsDomains;
	}

	
	/**
	 * This method returns the map of all fa target hosts and targets running on that host.
	 * @param conn - Database Connection
	 * @param fusionInstanceName - Name of the fusion instance
	 * @return
	 * @throws SQLException
	 */
	public static Map<String, Map<String, String>> getAllFAHostsTargetsMap(
			Connection conn, String fusionInstanceName) throws SQLException {
		s_log.fine("Inside getAllFAHostsTargetsMap() - fusion instance target " + fusionInstanceName);
		// Groups every member that has a host by host. The same target appears under every host it
		// is listed on.
		Map<String, Map<String, String>> allFaHostsTargetsMap = getHostsTargetsMapForParent(
				conn, GET_ALL_FA_HOSTS_TRAGETS_SQL, fusionInstanceName);
		s_log.fine("All FA Hosts :" + allFaHostsTargetsMap);
		return allFaHostsTargetsMap;
	}
	
	/**
	 * Returns the map of target names and target types found using the provided_by association 
	 *  for the given fusion instance target. 
	 * @param conn
	 * @param fusionInstanceName
	 * @return
	 * @throws SQLException
	 */
	public static Map<String, String> getAllTargetsMapUsingProvidedByAsscoc(Connection conn, String fusionInstanceName)
			throws SQLException {
		s_log.fine("Get provided_by assocs for fusion instance target : " + fusionInstanceName);
		// Reuses the host-grouping path, then flattens it back to name to type.
		Map<String, Map<String, String>> hostTargetsMap = getHostsTargetsMapForParent(conn, GET_TRAGETS_USING_PROVIDED_BY_ASSOC_SQL, fusionInstanceName);
		Iterator<String> hostNamesItr = hostTargetsMap.keySet().iterator();
		Map<String, String> targetsMap = new HashMap<String, String>();
		// Merging across hosts drops host information. If one name appears on two hosts with
		// different types, the type kept depends on HashMap iteration order.
		while (hostNamesItr.hasNext()) {
			targetsMap.putAll(hostTargetsMap.get(hostNamesItr.next()));
		}
		s_log.fine("provided_by assocs for fusion instance target : " + fusionInstanceName);
		return targetsMap;
	}
	
	/**
	 * Groups rows into host to (target name to type). For example, rows (s1,j2ee,h1),
	 * (s2,j2ee,h1), (ohs1,apache,h2) give {h1:{s1,s2}, h2:{ohs1}}. The caller owns and closes the
	 * result set.
	 */
	private static Map<String, Map<String, String>> getTargetsPerHostMap(
			ResultSet resultSet) throws SQLException {
		
		s_log.fine("Inside getTargetsPerHostMap() ");
		
		Map<String, Map<String, String>> targetsPerHostMap = new HashMap<String, Map<String, String>>();
		String hostName = null;
		String targetName = null;
		String targetType = null;
		Map<String, String> targetsMap = null;
		while (resultSet.next()) {
			targetName = resultSet.getString("target_name");
			targetType = resultSet.getString("target_type");
			// HashMap accepts a null key, so where a query has no host filter, rows with a null
			// host_name group under null.
			hostName = resultSet.getString("host_name");
			targetsMap = targetsPerHostMap.get(hostName);
			if (targetsMap == null) {
				targetsMap = new HashMap<String, String>();
			}
			targetsMap.put(targetName, targetType);
			// For a host seen before, this stores the same inner map again. For a new host it is
			// the only step that stores the map.
			targetsPerHostMap.put(hostName, targetsMap);
		}
		return targetsPerHostMap;
	}
	

	/**
	 * Unlike the server and cluster variants, all domains go into a single IN list with no
	 * batching of 25.
	 */
	public static Map<String, Map<String, String>> getTargetsPerHostsMapForWeblogicDomains(
			Connection conn, List<WlsComponent> domains) throws SQLException {
		
		s_log.fine("Inside getTargetsPerHostsMapForWeblogicDomains() ");

		Map<String, Map<String, String>> targetsPerHostMap = null;
		StringBuffer buffer = new StringBuffer();
		for (WlsComponent domain : domains) {
			// String.valueOf turns a null name into the text null, which is then quoted like any
			// other name.
			String targetName = domain.getTargetName();
			buffer.append("'");
			// Quotes are doubled so the name stays inside the SQL literal
			buffer.append(String.valueOf(targetName).replace("'", "''"));
			buffer.append("',");
		}
		String domainsStr = buffer.toString();
		// The trailing comma is removed from the list. An empty domain list returns an empty map
		// without querying.
		if (buffer.length() != 0) {
			domainsStr = domainsStr.substring(0, domainsStr.length() - 1);
		} else {
			return new HashMap<String, Map<String, String>>();
		}
		// The domain names are spliced in rather than bound. This query has no host_name filter,
		// so servers without a host group under a null key.
		String sql = "select distinct mt.target_name as target_name, mt.target_type as target_type, mt.host_name as host_name "
				+ " from mgmt_flat_target_memberships m, mgmt_targets mt "
				+ " where   m.MEMBER_TARGET_TYPE = 'weblogic_j2eeserver'"
				+ " and   m.COMPOSITE_TARGET_TYPE = 'weblogic_domain' "
				+ " and   m.COMPOSITE_TARGET_NAME in(" + domainsStr + ")"
				+ " and  m.member_target_guid=mt.target_guid ";
		// Uses the Statement overload because the SQL has no placeholders.
		targetsPerHostMap = getTargetsPerHostMap(conn, sql);
		return targetsPerHostMap;
	}

	public static Map<String, Map<String, String>> getTargetsPerHostsMapForWeblogicServers(
			Connection conn, List<WlsComponent> servers) throws SQLException {
		
		s_log.fine("Inside getTargetsPerHostsMapForWeblogicServers() ");
		
		// The fresh map is the accumulator that every batch of the private recursive overload
		// merges into.
		Map<String, Map<String, String>> targetsPerHostMap = new HashMap<String, Map<String, String>>();
		getTargetsPerHostsMapForWeblogicServers(conn, servers,
				targetsPerHostMap);
		return targetsPerHostMap;
	}

	public static Map<String, Map<String, String>> getTargetsPerHostsMapForWeblogicClusters(
			Connection conn, List<WlsComponent> clusters) throws SQLException {
		s_log.fine("Inside getTargetsPerHostsMapForWeblogicServers() ");
		// Same pattern as the server wrapper: a new accumulator filled by the recursive private
		// method.
		Map<String, Map<String, String>> targetsPerHostMap = new HashMap<String, Map<String, String>>();
		getTargetsPerHostsMapForWeblogicClusters(conn, clusters, targetsPerHostMap);
		return targetsPerHostMap;
	}
	
	private static void getTargetsPerHostsMapForWeblogicServers(
			Connection conn, List<WlsComponent> servers,
			Map<String, Map<String, String>> targetsPerHostMap)
			throws SQLException {
		
		s_log.fine("Inside getTargetsPerHostsMapForWeblogicServers() ");

		List<WlsComponent> tmpServers = null;
		List<WlsComponent> newSetOfServers = null;
		// Splits off the first 25 servers and recurses on the remainder. For 60 servers this runs
		// three queries of 25, 25 and 10 names, each merged into the same map, with recursion
		// depth equal to the number of batches.
		if (servers.size() > 25) {
			tmpServers = new ArrayList<WlsComponent>();
			for (int i = 0; i < 25; i++) {
				tmpServers.add(servers.get(i));
			}
			newSetOfServers = new ArrayList<WlsComponent>();
			for (int i = 25; i < servers.size(); i++) {
				newSetOfServers.add(servers.get(i));
			}
		} else {
			// With 25 or fewer servers, the caller's list is used directly and newSetOfServers
			// stays null, which ends the recursion after this query.
			tmpServers = servers;
		}

		StringBuffer buffer = new StringBuffer();
		for (WlsComponent domain : tmpServers) {
			String targetName = domain.getTargetName();
			buffer.append("'");
			// Quotes are doubled so the name stays inside the SQL literal
			buffer.append(String.valueOf(targetName).replace("'", "''"));
			buffer.append("',");
		}
		String serversStr = buffer.toString();
		// The trailing comma is removed. An empty server list returns without issuing the query.
		if (buffer.length() != 0) {
			serversStr = serversStr.substring(0, serversStr.length() - 1);
		} else {
			// An empty list returns here, leaving the accumulator unchanged.
			return;
		}
		// Selects the servers themselves by name, with no host filter. A server missing from
		// mgmt_targets simply produces no row.
		String sql = " select distinct mt.target_name target_name, mt.target_type target_type, mt.host_name host_name "
				+ " from mgmt_targets mt "
				+ " where mt.target_type = 'weblogic_j2eeserver'"
				+ " and   mt.target_name in(" + serversStr + ")";
		Map<String, Map<String, String>> tmpTargetsPerHostMap = getTargetsPerHostMap(
				conn, sql);
		// Each batch's result is merged into the shared map before the next batch runs, so the
		// order of batches does not lose entries.
		mergeMap(targetsPerHostMap, tmpTargetsPerHostMap);
		if (newSetOfServers != null && !newSetOfServers.isEmpty()) {
			getTargetsPerHostsMapForWeblogicServers(conn, newSetOfServers,
					targetsPerHostMap);
		}
	}
	
	private static void getTargetsPerHostsMapForWeblogicClusters(
			Connection conn, List<WlsComponent> clusters,
			Map<String, Map<String, String>> targetsPerHostMap)
			throws SQLException {
		
		s_log.fine("Inside getTargetsPerHostsMapForWeblogicClusters() ");
		
		List<WlsComponent> tmpClusters = null;
		List<WlsComponent> newSetOfClusters = null;
		// Same 25-name batching as the server variant. For example, 30 clusters give one query for
		// 25 and a recursive one for the other 5.
		if (clusters.size() > 25) {
			tmpClusters = new ArrayList<WlsComponent>();
			for (int i = 0; i < 25; i++) {
				tmpClusters.add(clusters.get(i));
			}
			newSetOfClusters = new ArrayList<WlsComponent>();
			for (int i = 25; i < clusters.size(); i++) {
				newSetOfClusters.add(clusters.get(i));
			}
		} else {
			tmpClusters = clusters;
		}

		StringBuffer buffer = new StringBuffer();
		for (WlsComponent domain : tmpClusters) {
			String targetName = domain.getTargetName();
			buffer.append("'");
			// Quotes are doubled so the name stays inside the SQL literal
			buffer.append(String.valueOf(targetName).replace("'", "''"));
			buffer.append("',");
		}
		String clusterssStr = buffer.toString();
		if (buffer.length() != 0) {
			clusterssStr = clusterssStr.substring(0, clusterssStr.length() - 1);
		} else {
			return;
		}
		// Returns the servers that are members of the listed clusters. Clusters are not returned
		// themselves, and only rows with a host are kept.
		String sql = "SELECT "
				+ " mt.target_name as target_name, mt.target_type as target_type,"
				+ " mt.host_name as host_name "
				+ " FROM "
				+ " mgmt_flat_target_memberships mem, mgmt_targets mt "
				+ " WHERE "
				+ " mem.member_target_type = 'weblogic_j2eeserver' AND"
				+ " mem.composite_target_type = 'weblogic_cluster' AND"
				+ " mem.composite_target_name in("
				+ clusterssStr
				+ ")"
				+ "AND mem.member_target_guid = mt.target_guid and mt.host_name is not null ";
		Map<String, Map<String, String>> tmpTargetsPerHostMap = getTargetsPerHostMap(
				conn, sql);
		// A server belonging to clusters in two batches lands in the same host entry; the later
		// batch's type overwrites the earlier one.
		mergeMap(targetsPerHostMap, tmpTargetsPerHostMap);
		if (newSetOfClusters != null && !newSetOfClusters.isEmpty()) {
			getTargetsPerHostsMapForWeblogicClusters(conn, newSetOfClusters,
					targetsPerHostMap);
		}
	} 

	/**
	 * Merges tmpTargetsPerHostMap into targetsPerHostMap host by host. Existing inner maps are
	 * changed in place, and on a duplicate target name the incoming type wins.
	 */
	private static void mergeMap(
			Map<String, Map<String, String>> targetsPerHostMap,
			Map<String, Map<String, String>> tmpTargetsPerHostMap) {
		String hostName;
		Iterator<String> hostNamesItr = tmpTargetsPerHostMap.keySet()
				.iterator();
		while (hostNamesItr.hasNext()) {
			hostName = hostNamesItr.next();
			Map<String, String> targetsMap = targetsPerHostMap.get(hostName);
			if (targetsMap == null) {
				targetsMap = new HashMap<String, String>();
			}
			Map<String, String> newTargetsMap = tmpTargetsPerHostMap
					.get(hostName);
			// Both maps are keyed by host, so the inner maps are merged entry by entry rather than
			// one replacing the other; replacing would drop targets found by earlier batches.
			targetsMap.putAll(newTargetsMap);
			targetsPerHostMap.put(hostName, targetsMap);
		}
	}

	/**
	 * Runs unparameterised SQL built by the IN-list methods and groups the rows by host. Statement
	 * and result set are closed here, even when the query throws.
	 */
	private static Map<String, Map<String, String>> getTargetsPerHostMap(
			Connection conn, String sql) throws SQLException {
		
		s_log.fine("Inside getTargetsPerHostMap() ");
		
		ResultSet resultSet = null;
		Statement stmt = conn.createStatement();
		Map<String, Map<String, String>> targetsPerHostMapSublist = null;
		try {
			resultSet = stmt.executeQuery(sql);
			targetsPerHostMapSublist = getTargetsPerHostMap(resultSet);
		} finally {
			JDBCUtil.close(stmt, resultSet);
		}
		return targetsPerHostMapSublist;
	}

	/**
	 * Fills and also returns the caller's domainServerMap. Each batch of up to 25 servers is
	 * resolved by domainServerMap, and the map then holds server display name to domain display
	 * name. For example, 26 servers make two queries, of 25 and 1.
	 */
	public static Map<String, String> getDomainServersMap(
			List<WlsComponent> servers, Map<String, String> domainServerMap,
			Map<String, String> domainDisaplyNamesMap, Connection conn)
			throws SQLException {
		
		s_log.fine("Inside getDomainServersMap() ");
		
		List<WlsComponent> tmpServers = null;
		List<WlsComponent> newSetOfServers = null;
		if (servers.size() > 25) {
			tmpServers = new ArrayList<WlsComponent>();
			for (int i = 0; i < 25; i++) {
				tmpServers.add(servers.get(i));
			}
			newSetOfServers = new ArrayList<WlsComponent>();
			for (int i = 25; i < servers.size(); i++) {
				newSetOfServers.add(servers.get(i));
			}
		} else {
			tmpServers = servers;
		}
		// putAll means a server display name seen in a later batch overrides the domain recorded
		// for it by an earlier batch.
		domainServerMap.putAll(domainServerMap(tmpServers,
				domainDisaplyNamesMap, conn));
		if (newSetOfServers != null && !newSetOfServers.isEmpty()) {
			getDomainServersMap(newSetOfServers, domainServerMap,
					domainDisaplyNamesMap, conn);
		}
		return domainServerMap;
	}

	/**
	 * Same batching as getDomainServersMap, but it maps cluster display names to domain display
	 * names through domainClusterMap.
	 */
	public static Map<String, String> getDomainClustersMap(
			List<WlsComponent> clusters, Map<String, String> domainClusterMap,
			Map<String, String> domainDisaplyNamesMap, Connection conn)
			throws SQLException {
		
		s_log.fine("Inside getDomainClustersMap() ");
		
		List<WlsComponent> tmpServers = null;
		List<WlsComponent> newSetOfClusters = null;
		if (clusters.size() > 25) {
			tmpServers = new ArrayList<WlsComponent>();
			for (int i = 0; i < 25; i++) {
				tmpServers.add(clusters.get(i));
			}
			newSetOfClusters = new ArrayList<WlsComponent>();
			for (int i = 25; i < clusters.size(); i++) {
				newSetOfClusters.add(clusters.get(i));
			}
		} else {
			tmpServers = clusters;
		}
		// The local is named tmpServers but holds the current batch of clusters.
		domainClusterMap.putAll(domainClusterMap(tmpServers,
				domainDisaplyNamesMap, conn));
		if (newSetOfClusters != null && !newSetOfClusters.isEmpty()) {
			getDomainClustersMap(newSetOfClusters, domainClusterMap,
					domainDisaplyNamesMap, conn);
		}
		return domainClusterMap;
	}

	/**
	 * Uses TargetManager rather than SQL. For each domain it scans the members for
	 * 'weblogic_j2eeserver' targets whose isAdminServer property equals YES, ignoring case. The
	 * value is built as name#domainDisplay:serverDisplay, so admin server A1 with display Admin in
	 * domain display Fin gives A1#Fin:Admin.
	 */
	public static Map<String, String> getAdminServersMap(Set<String> domains)
			throws TargetException {
		Map<String, String> adminServers = new HashMap<String, String>();
		TargetManager mgr = TargetManager.getInstance();
		Collection<TargetInstance> members = null;
		String domainDisplayName = null;
		TargetInstance domainInst = null;
		for (String domain : domains) {
			// The domain display name is read once per domain and shared by every server entry
			// built for that domain.
			domainInst = mgr.getTargetInstance(domain,
					"weblogic_domain");
			domainDisplayName = domainInst.getDisplayName();
			members = mgr
					.getMembers(domain, "weblogic_domain");
			for (TargetInstance inst : members) {
				if (inst.getType().equals(
						"weblogic_j2eeserver")) {
					String isAdminServer = inst
							.getProperty("isAdminServer");
					if ((isAdminServer != null)
							&& (isAdminServer
									.equalsIgnoreCase("YES"))) {
						// Keyed by domain name, so if several members qualify, the last one
						// iterated replaces the rest. Domains without an admin server get no
						// entry.
						adminServers.put(
								domain,
								inst.getName()
										+ "#"
										+ domainDisplayName + ":"
										+ inst.getDisplayName());
					}
				}
			}

		}
		return adminServers;
	}
	
	/**
	 * Returns cluster display name to domain display name for the given clusters. The domain name
	 * from each row is translated through domainDisaplyNamesMap, and an empty cluster list gives
	 * an empty map with no query.
	 */
	private static Map<String, String> domainClusterMap(List<WlsComponent> clusters, Map<String, String> domainDisaplyNamesMap, Connection conn) throws SQLException {

		s_log.fine("Inside domainClusterMap() ");
		
		Map<String, String> domainClusters = new HashMap<String, String>();
		StringBuffer buffer = new StringBuffer();
		for (WlsComponent wlscluster: clusters) {
			String targetName = wlscluster.getTargetName();
			buffer.append("'");
			// Quotes are doubled so the name stays inside the SQL literal
			buffer.append(String.valueOf(targetName).replace("'", "''"));
			buffer.append("',");
		}
		String serversStr = buffer.toString();
		if (buffer.length() != 0) {
			serversStr = serversStr.substring(0, serversStr.length()-1);
			// mt is joined on the member guid, so display_name is the cluster's own display name,
			// not the domain's.
			String sql =  "select m.member_target_name as clustervalue, m.composite_target_name as domain, mt.display_name as display_name " +
						  " from mgmt_flat_target_memberships m, mgmt_targets mt " +
						  "   where   m.MEMBER_TARGET_TYPE = 'weblogic_cluster' and" +
						  "  m.COMPOSITE_TARGET_TYPE = 'weblogic_domain' " +
						  " and  m.MEMBER_TARGET_NAME in ("+ serversStr + ")" +
						  " and  m.member_target_guid=mt.target_guid";
			Statement lSt = conn.createStatement();
			ResultSet lRS = null;

			try {
				lRS = lSt.executeQuery(sql);
				while (lRS.next()) {
					String domain = lRS.getString("domain");
					// A domain missing from domainDisaplyNamesMap, such as one removed through
					// extraDomains, makes the stored value null.
					domain = domainDisaplyNamesMap.get(domain);
					String tempcluster = lRS.getString("display_name");
					domainClusters.put(tempcluster, domain);
				}
			} finally {
				JDBCUtil.close(lSt, lRS);
			}
		}
		return domainClusters;
	}
	
	/**
	 * Same as domainClusterMap, but for 'weblogic_j2eeserver' members. The key is the server
	 * display name and the value is the domain display name from domainDisaplyNamesMap.
	 */
	private static Map<String, String> domainServerMap(List<WlsComponent> servers, Map<String, String> domainDisaplyNamesMap, Connection conn) throws SQLException {
		
		s_log.fine("Inside domainServerMap() ");
		
		Map<String, String> domainServers = new HashMap<String, String>();
		StringBuffer buffer = new StringBuffer();
		for (WlsComponent wlsServer: servers) {
			String targetName = wlsServer.getTargetName();
			buffer.append("'");
			// Quotes are doubled so the name stays inside the SQL literal
			buffer.append(String.valueOf(targetName).replace("'", "''"));
			buffer.append("',");
		}
		String serversStr = buffer.toString();
		if (buffer.length() != 0) {
			serversStr = serversStr.substring(0, serversStr.length()-1);
			String sql =  "select m.member_target_name as server, m.composite_target_name as domain, mt.display_name as display_name " +
						  " from mgmt_flat_target_memberships m, mgmt_targets mt " +
						  "   where   m.MEMBER_TARGET_TYPE = 'weblogic_j2eeserver' and" +
						  "  m.COMPOSITE_TARGET_TYPE = 'weblogic_domain' " +
						  " and  m.MEMBER_TARGET_NAME in ("+ serversStr + ")" +
						  " and  m.member_target_guid=mt.target_guid";
			Statement lSt = conn.createStatement();
			ResultSet lRS = null;

			try {
				lRS = lSt.executeQuery(sql);
				while (lRS.next()) {
					String domain = lRS.getString("domain");
					// get returns null for a domain absent from the display-name map, so that
					// server is stored with a null domain.
					domain = domainDisaplyNamesMap.get(domain);
					String server = lRS.getString("display_name");
					domainServers.put(server, domain);
				}
			} finally {
				JDBCUtil.close(lSt, lRS);
			}
		}
		return domainServers;
	}

	/**
	 * Builds domain name to display name for the fusion instance, then removes each name in
	 * extraDomains. Passing no extra names removes nothing; the log reports only how many were
	 * given.
	 */
	public static Map<String, String> getDomainDisaplyNamesMap(
			String fusionInstanceName, Connection connection,
			String... extraDomains) throws SQLException {

		s_log.fine("Inside getDomainDisaplyNamesMap() for fusion instance " + fusionInstanceName + ", Exclude Domains :" + extraDomains.length);

		Map<String, String> map = getDomainDisaplyNamesMapForTarget(
				fusionInstanceName, connection,
				GET_DOMAIN_DISPLAY_NAMES_FOR_FUSION_INSTANCE);
		for (String domain : extraDomains) {
			// Removal matches domain target names, not display names.
			map.remove(domain);
		}
		return map;
	}
	
	/**
	 * The SQL must take a single parameter and return the columns 'domain' and 'display_name'.
	 * Duplicate domain rows collapse, with the last display name kept.
	 */
	public static Map<String, String> getDomainDisaplyNamesMapForTarget(
			String targetName, Connection connection, String sql)
			throws SQLException {
		
		s_log.fine("Inside getDomainDisaplyNamesMap() for target: " + targetName);

		ResultSet resultSet = null;
		Map<String, String> map = new HashMap<String, String>();
		PreparedStatement preStmt = connection.prepareStatement(sql);
		preStmt.setString(1, targetName);
		try {
			resultSet = preStmt.executeQuery();
			while (resultSet.next()) {
				String domain = resultSet.getString("domain");
				String displayName = resultSet.getString("display_name");
				map.put(domain, displayName);
			}
		} finally {
			JDBCUtil.close(preStmt, resultSet);
		}
		return map;
	}
	
	/**
	 * This method retrieves the middleware home for the weblogic server target from MGMT_TARGET_PROPERTIES
	 * @param conn - Database Connection
	 * @param targetName - Weblogic server target
	 * @return - String - Middleware home
	 */
	public static String getMiddlewareHomeForWlsTarget(Connection conn, String targetName) {
		// Any SQLException is logged and turned into null, so callers cannot tell a failed query
		// from a target without the property.
		s_log.fine("Inside getMiddlewareHomeForTargetDomain() for target: " + targetName);

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = conn.prepareStatement(GET_MIDDLEWARE_HOME_FOR_WLS_TARGET);
			pstmt.setString(1, targetName);
			rs = pstmt.executeQuery();
			// Only the first row is read, and no ordering is applied to choose it.
			if (rs.next()) {
				return rs.getString("mw_home");
			} else {
				return null;
			}

		} catch (SQLException e) {
			s_log.severe(e.getMessage());
			return null;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
	}
	
	/**
	 * This method returns applTop location for the given fusion instance.
	 * @param conn - Database Connection
	 * @param targetName - Fusion instance target
	 * @return - String - applTop value
	 */
	public static String getApplTopLocation(Connection conn, String targetName) {
		// Errors and a missing property both return null, with the error logged at severe level.
		s_log.fine("Inside getApplTopLocation() for fusion instance : " + targetName);

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = conn.prepareStatement(GET_APPL_TOP_LOCATION);
			pstmt.setString(1, targetName);
			rs = pstmt.executeQuery();
			if (rs.next()) {
				return rs.getString("applTop");
			} else {
				return null;
			}

		} catch (SQLException e) {
			s_log.severe(e.getMessage());
			return null;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
	}
	
	
	/**
	 * This method returns PluginHome location for EM Fusion Application plugin
	 * @param conn - Database Connection
	 * @return 
	 */
	public static String getPluginRootForEMFA(Connection conn) {
		s_log.fine("Inside getPluginRootForEMFA()...");

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String pluginRoot = null;

		try {
			// The OMS name comes from the console-server property in ConfigManager and selects
			// which OMS deployment row is read.
			String omsName = ConfigManager.getInstance().getProperty("oracle.sysman.emSDK.svlt.ConsoleServerName");
			pstmt = conn.prepareStatement(GET_OMS_PLUGIN_DETAILS);
			// The plugin id is fixed, so this only ever looks up that one plugin's home.
			pstmt.setString(1, "oracle.sysman.emfa");
			pstmt.setString(2, omsName);
			rs = pstmt.executeQuery();
			if (rs.next()) {
				String pluginVersion = rs.getString("version");
				pluginRoot = rs.getString("plugin_home");
				s_log.fine("Retrieved the following FMW Plugin details from repo:"
						+ "\n Plugin Version: " + pluginVersion + "\n OMS plugin root: "
						+ pluginRoot + "\n OMS: " + omsName);
			} else{
				// A missing deployment is only logged, and null is returned.
				s_log.severe("Error in retrieving OMS side plugin details. OMS side plugin is not deployed.");
			}

		} catch (SQLException e) {
			s_log.severe(e.getMessage());
			// On a query failure, pluginRoot returns whatever it held when the exception was
			// thrown, which is null unless the row had already been read.
			return pluginRoot;
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
		return pluginRoot;
	}
	
	
	/**
	 * Runs one query per name and maps name to status code. A name with no row is absent from the
	 * map, and a name whose query fails is logged and skipped while the loop continues.
	 */
	public static Map<String, Integer> getAvailabilityStatusForTargets(
			Connection conn, String ... targetNames) throws SQLException {
		s_log.fine("Inside getAvailabilityStatusForTargets()...");
		
		Map<String, Integer> statusMap = new HashMap<String, Integer>();
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		for (String targetName : targetNames) {
			try {
				// A statement is prepared for each name and closed in finally, so no statement or
				// result set outlives its iteration.
				pstmt = conn.prepareStatement(TARGET_AVAILABILITY_SQL);
				pstmt.setString(1, targetName);
				rs = pstmt.executeQuery();
				if (rs.next()) {
					// Per JDBC, getInt returns 0 for a SQL NULL status, so a null code cannot be
					// told apart from 0.
					statusMap.put(targetName, rs.getInt("availability_status_code"));
				} 
			} catch (SQLException e) {
				s_log.severe(e.getMessage());
			} finally {
				JDBCUtil.close(pstmt, rs);
			}
		}
		return statusMap;
	}
	
	/**
	 * This method returns FA version for the given fusion instance.
	 * @param conn - Database Connection
	 * @param fusionInstName - Fusion instance target
	 * @return - String - FA version value
	 */
	public static String getFAVersion(Connection conn, String fusionInstName) {
		// Maps the version string to a release label by substring. For example, 11.1.7.0.0 gives
		// rel7, and the fallback 11.1.5.0.0 gives rel5. Any version containing neither 1.5 nor 1.7
		// gives rel8, and the 1.5 test runs first.
		String faVersion = getFusionInstanceVersion(conn, fusionInstName);
		if (faVersion.contains("1.5")) {
			return "rel5";
		} else if (faVersion.contains("1.7")) {
			return "rel7";
		} else {
			return "rel8";
		}
	}
	
	/*
	 * This method returns FA version for the given fusion instance from MGMT_TARGET_PROPERTIES.
	 * @param conn
	 * @param fusionInstName
	 * @return
	 */
	private static String getFusionInstanceVersion(Connection conn,
			String fusionInstName) {
		// Both a missing property and a SQLException fall back to 11.1.5.0.0, which getFAVersion
		// maps to rel5.
		s_log.fine("Inside getFusionInstanceVersion() for fusion instance : " + fusionInstName);

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			pstmt = conn.prepareStatement(GET_FA_VERSION);
			pstmt.setString(1, fusionInstName);
			rs = pstmt.executeQuery();
			if (rs.next()) {
				return rs.getString("fa_version");
			} else {
				return "11.1.5.0.0";
			}

		} catch (SQLException e) {
			s_log.severe(e.getMessage());
			return "11.1.5.0.0";
		} finally {
			JDBCUtil.close(pstmt, rs);
		}
	}
	
	public static boolean isValidFusionInstanceTarget(Connection conn,
			String fusionInstName) {
		// Returns true as soon as one row exists. A SQLException is logged and reported as false,
		// the same answer as a missing target.
		s_log.fine("Inside getFusionInstanceVersion() for fusion instance : " + fusionInstName);

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			try {
				pstmt = conn.prepareStatement(CHECK_FA_EXISTNANCE);
				pstmt.setString(1, fusionInstName);
				rs = pstmt.executeQuery();
				if (rs.next()) {
					return true;
				} else {
					return false;
				}
			} catch (SQLException e) {
				s_log.severe(e.getMessage());
				return false;
			}
		} finally{
			JDBCUtil.close(pstmt, rs);
		}
	}
	
	
	public static boolean isAdminServer(String wlsServerName, Connection conn)
			throws SQLException {
		// A null or blank name returns false without querying.
		if (wlsServerName == null || wlsServerName.trim().equals("")) {
			return false;
		}
		
		ResultSet resultSet = null;
		PreparedStatement preStmt = conn.prepareStatement(GET_IS_ADMIN_SERVER_SQL);
		preStmt.setString(1, wlsServerName);
		
		try {
			resultSet = preStmt.executeQuery();
			if (resultSet.next()) {
				// The comparison is case sensitive and uses only the first property row;
				// getAdminServersMap instead ignores case.
				return "YES".equals(resultSet
						.getString("isAdminServer"));
			}
		} finally {
			JDBCUtil.close(preStmt, resultSet);
		}
		return false;
	}
	
	
	/**
	 * Return Map hostname, Map<ohs_target, ohs_target_type>
	 * @param connection
	 * @param commonDomain
	 * @return
	 * @throws SQLException
	 */
	public static Map<String, Map<String, String>> getAppOHSHostsTargetsMap(
			Connection connection, String commonDomain) throws SQLException {
		s_log.fine("Inside getAppOHSTargetMap() for OHS " + commonDomain);
		// All three OHS wrappers delegate to getAssociatedOHSTargets and differ only in log text.
		// Each returns host to (OHS name to type).
		Map<String, Map<String, String>> targetsMap = getAssociatedOHSTargets(
				connection, commonDomain);
		s_log.fine("AppOHSTargetMap :" + targetsMap);
		return targetsMap;
	}
	
	
	/**
	 * Return Map hostname, Map<ohs_target, ohs_target_type>
	 * @param connection
	 * @param idmDomainName
	 * @return
	 * @throws SQLException
	 */
	public static Map<String, Map<String, String>> getAuthOHSHostsTargetsMap(Connection connection, String idmDomainName) throws SQLException {
		s_log.fine("Inside getAuthOHSTargetMap() for OHS " + idmDomainName);
		// Uses the farm-or-domain lookup in getAssociatedOHSTargets.
		Map<String, Map<String, String>> targetsMap = getAssociatedOHSTargets(connection, idmDomainName);
		s_log.fine("AuthOHSTargetMap :" +  targetsMap);
		return targetsMap;
	}
	
	
	/**
	 * Return Map hostname, Map<ohs_target, ohs_target_type>
	 * @param connection
	 * @param osnDomainName
	 * @return
	 * @throws SQLException
	 */
	public static Map<String,Map<String,String>> getOsnOHSHostTargetsMap(
			Connection connection, String osnDomainName) throws SQLException {
		s_log.fine("Inside getOsnOHSTargetsMap() for OHS " + osnDomainName);
		// Uses the farm-or-domain lookup in getAssociatedOHSTargets.
		Map<String, Map<String, String>> targetsMap = getAssociatedOHSTargets(
				connection, osnDomainName);
		s_log.fine("Auth OHS Targets Map " + targetsMap);
		return targetsMap;
	}
	
	
	/**
	 * Returns the first farm containing the domain, or null when none does. The result set and
	 * statement are closed on both paths.
	 */
	private static String getFarmTargetForDomain(Connection conn, String domainName)
			throws SQLException {
		
		ResultSet resultSet = null;
		PreparedStatement preStmt = conn.prepareStatement(GET_FARM_TARGET_FOR_DOMAIN_SQL);
		preStmt.setString(1, domainName);
		
		try {
			resultSet = preStmt.executeQuery();
			if (resultSet.next()) {
				return resultSet.getString("target_name");
			} else {
				return null;
			}
		} finally {
			JDBCUtil.close(preStmt, resultSet);
		}
	}
	
	/**
	 * Returns the associated OHS targets for a given domain. If there is a farm
	 * target for the domain, it returns  OHS targets associated to farm.
	 * @param conn
	 * @param domainName
	 * @return
	 * @throws SQLException
	 */
	private static Map<String, Map<String, String>> getAssociatedOHSTargets(
			Connection conn, String domainName) throws SQLException {
		s_log.fine("Get farm target for weblogic domain :" + domainName);
		// When a farm exists, OHS targets are taken from the farm's associations; otherwise the
		// domain's own associations are queried. The type passed along must match the chosen name
		// for GET_ASSOCIATED_OHS_SQL to match any rows.
		String farmTargetName = getFarmTargetForDomain(conn, domainName);
		String parentTargetName = null;
		String parentTargetType = null;
		if (farmTargetName != null) {
			s_log.fine("Farm target for weblogic domain '" + domainName + "' is '" + farmTargetName + "'. Get OHS targets associated with farom target.");
			parentTargetName = farmTargetName;
			parentTargetType = "oracle_ias_farm";
		} else {
			s_log.fine("There is no farm target for domain  '" + domainName + "'. Get OHS targets associated with farom domain.");
			parentTargetName = domainName;
			parentTargetType = "weblogic_domain";
		}
		return getAssociatedOHSTargetsMap(conn, parentTargetName,
				parentTargetType);
	}
	
	private static Map<String, Map<String, String>> getAssociatedOHSTargetsMap(Connection conn, String parentTargetName, String parentTargetType) throws SQLException {
		s_log.fine("Inside getHostsTargetsMapForParent() - Parent target " + parentTargetName);
		Map<String, Map<String, String>> targetsPerHostMap = new HashMap<String, Map<String, String>>();
		// A blank or null parent returns an empty map before any statement is prepared.
		if (parentTargetName == null || parentTargetName.trim().equals("")) {
			return targetsPerHostMap;
		}
		ResultSet resultSet = null;
		PreparedStatement preStmt = conn.prepareStatement(GET_ASSOCIATED_OHS_SQL);
		// The binding order must follow the SQL: name first, then type.
		preStmt.setString(1, parentTargetName);
		preStmt.setString(2, parentTargetType);

		try {
			resultSet = preStmt.executeQuery();
			targetsPerHostMap = getTargetsPerHostMap(resultSet);
		} finally {
			JDBCUtil.close(preStmt, resultSet);
		}
		return targetsPerHostMap;
	}


	/**
	 * Returns the host of the target with this exact name and type. When no row matches, it throws
	 * EMApplicationException with the message key ERROR_GETTING_TARGET_DETAILS instead of
	 * returning null; the finally block still closes the statement.
	 */
	public static String getHostNameForTarget(Connection conn,
			String targetName, String targetType) throws SQLException {
		
		ResultSet resultSet = null;
		PreparedStatement preStmt = conn.prepareStatement(GET_HOST_NAME_FOR_TARGET);
		preStmt.setString(1, targetName);
		preStmt.setString(2, targetType);
		
		try {
			resultSet = preStmt.executeQuery();
			if (resultSet.next()) {
				return resultSet.getString("host_name");
			} else {
				throw new EMApplicationException(
						MessageType.ERROR,
						new LocalizedMessage(
								ProcessControlConstants.RES_BUNDLE_CLASS,
								"ERROR_GETTING_TARGET_DETAILS"), null);
			}
		} finally {
			JDBCUtil.close(preStmt, resultSet);
		}
	}
	
	
	/**
	 * Returns the host targets listed in the hosts file of the fusion instance
	 * host and, for the app OHS logical host, of the given OHS hosts.
	 * @param fusionInstanceHostTarget - Host target of the fusion instance
	 * @param appOhsHosts - The host targets running OHS
	 * @param conn - Database connection
	 * @return
	 * @throws SQLException
	 */
	public static List<HostTarget> getHostTargetsFromHostFile(
			String fusionInstanceHostTarget, Set<String> appOhsHosts,
			Connection conn) throws SQLException {
		List<HostTarget> hostsList = new ArrayList<HostTarget>();
		// The fixed-alias, HA and scale-out entries of the fusion instance host are added in that
		// order, without deduplication among themselves.
		hostsList.addAll(getHostTargets(HOST_DETAILS_QUERY, conn, fusionInstanceHostTarget));
		hostsList.addAll(getHostTargets(HA_HOST_DETAILS_QUERY, conn, fusionInstanceHostTarget));
		hostsList.addAll(getHostTargets(SCALEOUT_HOST_DETAILS_QUERY, conn, fusionInstanceHostTarget));
		for (String ohsHost : appOhsHosts) {
			// For each OHS host, only its hosts-file entry with the app OHS alias is read.
			List<HostTarget> ohsHa = getHostTargets(
					SINGLE_HOST_DETAILS_QUERY, conn, ohsHost,
					"appohs.fahosting.example");
			if (ohsHa != null) {
				for (HostTarget host : ohsHa) {
					// The check uses the DNS-resolved target name, so an OHS host already listed
					// from the fusion instance host file is not added a second time.
					HostTarget existingHostTarget = ProcessControlUtil.getHostTargetForTarget(host.getTargetName(), hostsList);
					if (existingHostTarget == null) { // Add the host only if no host target for it is in the list yet.
						hostsList.add(host);
					}
				}
			}
		}
		return hostsList;
	}
	
	
	public static List<HostTarget> getSingleHostTargetsFromHostFile(
			Set<String> hostNames, Connection conn) throws SQLException {
		List<HostTarget> hostsList = new ArrayList<HostTarget>();
		for (String host : hostNames) {
			// The host name is bound as both the host target and the exact alias, so only a
			// hosts-file line whose alias equals the host name matches. The logical host is then
			// replaced by the fixed OSN value.
			List<HostTarget> osnOhs = getHostTargets(SINGLE_HOST_DETAILS_QUERY,
					conn, host, host);
			if (osnOhs != null) {
				for (HostTarget hostTarget : osnOhs) {
					hostTarget
							.setLogicalHost("osn.fahosting.example");
				}
			}
			// getHostTargets returns a list and never null, so this addAll always receives a list,
			// empty for a blank host.
			hostsList.addAll(osnOhs);
		}
		return hostsList;
	}
	
	
	public static String getDnsNameForIpAddress(String ipAddress,
			Connection conn) throws SQLException {
		s_log.fine("Inside getDnsNameForIpAddress() ");
		
		// A null or blank address is returned as is, without querying.
		if (ipAddress == null || ipAddress.trim().equals("")) {
			return ipAddress;
		}

		ResultSet resultSet = null;
		try {
			PreparedStatement preStmt = conn.prepareStatement(HOST_NAME_FROM_INET_ADDRESS);
			preStmt.setString(1, ipAddress);

			try {
				resultSet = preStmt.executeQuery();
				if (resultSet.next()) {
					// Only the first matching NIC row is used; when none matches, the caller
					// receives the IP address itself as the name.
					return resultSet.getString("host_name");
				} else {
					return ipAddress;
				}
			} finally {
				JDBCUtil.close(preStmt, resultSet);
			}
		} catch (Exception ee) {
			throw new EMApplicationException(
					MessageType.ERROR,
					new LocalizedMessage(
							"ERROR_GETTING_LOGICAL_HOST_NAMES"),
					new LocalizedMessage(ee.getMessage()), ee);
		}
	}
	

	/**
	 * Returns the host targets based on the filter query
	 */
	private static List<HostTarget> getHostTargets(String sql, Connection conn, String hostTargetName) throws SQLException {
		// A null logical host means only the first placeholder is bound, so the SQL passed here
		// must have exactly one.
		return getHostTargets(sql, conn, hostTargetName, null);
	}
	

	/**
	 * Returns the host targets based on the filter query
	 */
	private static List<HostTarget> getHostTargets(String sql, Connection conn, 
								String hostTargetName, String logicalHostName) throws SQLException {
		List<HostTarget> hostsList = new ArrayList<HostTarget>();
		// Unlike the other guards in this class, this one does not trim, so a name made only of
		// spaces is still queried.
		if (hostTargetName == null || hostTargetName.equals("")) {
			s_log.severe("getHostTargets()--> Host target passed is null or empty");
			return hostsList;
		}

		String targetName = null;
		String ipAddress = null;
		String logicalHost = null;
		HostTarget hostTarget = null;
		ResultSet resultSet = null;

		PreparedStatement preStmt = conn.prepareStatement(sql);
		preStmt.setString(1, hostTargetName);
		// The second parameter is bound only for SINGLE_HOST_DETAILS_QUERY callers, which pass a
		// logical host name.
		if (logicalHostName != null) {
			preStmt.setString(2, logicalHostName);
		}

		try {
			resultSet = preStmt.executeQuery();
			while (resultSet.next()) {
				ipAddress = resultSet.getString("ip_address");
				// Each row costs an extra NIC query to turn its IP into a host target name.
				// Entries with no NIC match keep the IP as their target name, so the list can mix
				// host names and addresses.
				targetName = getDnsNameForIpAddress(ipAddress, conn);
				logicalHost = resultSet.getString("logical_host");
				hostTarget = new HostTarget();
				hostTarget.setTargetName(targetName);
				hostTarget.setInetAddress(ipAddress);
				hostTarget.setLogicalHost(logicalHost);
				// A new HostTarget is created per row, so the same IP listed under several aliases
				// yields several entries.
				hostsList.add(hostTarget);
			}
		} finally {
			JDBCUtil.close(preStmt, resultSet);
		}
		return hostsList;
	}

}
