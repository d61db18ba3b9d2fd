/*
 * Static helpers for provisioning and validating services built on domain targets. Settings such
 * as topology, exposeAdminURLs and enableLoadBalancer are read first from the properties of the
 * request that created a service instance; when blank, they fall back to the configuration data of
 * the DP submission recorded for that request. Domain members fetched through TargetManager are
 * counted to check a topology and to choose the server or cluster to deploy to. JVM start-up
 * arguments are checked into a list of localized messages. Each database helper prepares one
 * statement and closes it and its result set in a finally block, but leaves the connection open
 * for the caller.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.management.ObjectName;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.fmw.provisioning.model.common.bean.JdbcDataSource;
import oracle.sysman.oii.oiii.OiiiVersion;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class WlaasUtil {

	/**
	 * Both joins map a service instance to the request that created it and return that request's
	 * submission GUID; the GUID variant converts its hex string argument with hextoraw before
	 * comparing.
	 */
	private static final String CREATE_REQUEST_DP_GUID_BY_SERVICE_NAME_QUERY = "SELECT R.SUBMISSION_GUID FROM GP_CFW_SVC_INSTANCES SI, GP_CFW_REQUESTS R WHERE SI.CREATE_REQ_ID = R.REQUEST_ID AND SI.INSTANCE_NAME = ?";
	private static final String CREATE_REQUEST_DP_GUID_BY_SERVICE_GUID_QUERY = "SELECT R.SUBMISSION_GUID FROM GP_CFW_SVC_INSTANCES SI, GP_CFW_REQUESTS R WHERE SI.CREATE_REQ_ID = R.REQUEST_ID AND SI.INSTANCE_GUID = hextoraw(?)";

	/**
	 * The first placeholder is the property name and the second is the instance name or hex GUID,
	 * matching the bind order in getCreateRequestPropertyValueFromService.
	 */
	private static final String CREATE_REQUEST_PROP_FROM_SERVICE_NAME_QUERY = "select RP.PROPERTY_VALUE from GP_CFW_SVC_INSTANCES SI, GP_CFW_REQUEST_PROPS RP where SI.CREATE_REQ_ID = RP.REQUEST_ID and RP.PROPERTY_NAME = ? and SI.INSTANCE_NAME = ?";
	private static final String CREATE_REQUEST_PROP_FROM_SERVICE_GUID_QUERY = "select RP.PROPERTY_VALUE from GP_CFW_SVC_INSTANCES SI, GP_CFW_REQUEST_PROPS RP where SI.CREATE_REQ_ID = RP.REQUEST_ID and RP.PROPERTY_NAME = ? and SI.INSTANCE_GUID = hextoraw(?)";

	/**
	 * The template GUID is bound as a hex string; getProfileUrn keeps the value from the last row
	 * returned.
	 */
	private static final String PROFILE_URN_QUERY = "select PAYLOAD_VALUE from GP_CFW_TMPL_PAYLOAD_PURPOSE where TEMPLATE_GUID=hextoraw(?)";
	/**
	 * Query for getting the availability state of the admin server instance =
	 * ? is domainTargetName. Bind variable is required for security reasons
	 */
	private static final String ADMIN_SERVER_AVBL_BY_DOMAIN_NAME_QUERY = "SELECT avail.current_status "
			+ "FROM mgmt$target_members m, "
			+ " mgmt$target_properties t, "
			+ " mgmt_current_availability avail " + "WHERE "
			+ " m.aggregate_target_name=? AND "
			+ " m.aggregate_target_type='weblogic_domain' AND "
			+ " m.member_target_type='weblogic_j2eeserver' AND "
			+ " m.member_target_guid=t.target_guid AND "
			+ " t.property_name='isAdminServer' AND "
			+ " t.property_value='YES' AND " + "avail.target_guid=t.target_guid";

	/**
	 * The single placeholder takes a SQL collection that table(?) unnests, so one statement counts
	 * distinct parents over the whole GUID set.
	 */
	private static final String DISTINCT_PARENT_ZONE_COUNT_QUERY = "select count(distinct PARENT_RSC_PROV_TGT_GUID) from GP_CFW_RSC_PROV where RSC_PROV_TGT_GUID in (select COLUMN_VALUE from table(?))";

	private static final String IS_ADMIN_SERVER = "isAdminServer";

	/**
	 * These prefixes are used for their lengths, to cut the size text off an argument, and as
	 * parameters in the ordering error messages.
	 */
	private static final String ARG_XMX = "-Xmx";
	private static final String ARG_XMS = "-Xms";
	private static final String ARG_PERM_SIZE = "-XX:PermSize=";
	private static final String ARG_MAX_PERM_SIZE = "-XX:MaxPermSize=";
	/**
	 * Resource bundle in which every validation message id in this class is resolved.
	 */
	private static final String MW_BUNDLE = "oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg";

	/**
	 * Matched against a procedure's OOB name both to pick the inner config data and to decide
	 * whether a template is v1 based.
	 */
	public static final String WLAAS_CREATE_PROC_NAME = "MwaaS_Setup_Domain_Deploy_App";

	/**
	 * Upper bound, inclusive, of the procedure versions that isV1BasedTemplate treats as v1.
	 */
	private static final String PS3_DP_VERSION = "1.4";

	/**
	 * The ids 0, 1 and 2 are the numeric values stored in the topology setting; getTopology maps
	 * an id back to its constant.
	 */
	public enum Topology {
		NO_CLUSTER(0), SINGLE_CLUSTER(1), TOPOLOGY_NOT_PRESENT(2);

		private int topologyId;
		private static final long serialVersionUID = 1L;

		Topology(int topologyId) {
			this.topologyId = topologyId;
		}

	}

	/**
	 * Any id other than 0 or 1 maps to TOPOLOGY_NOT_PRESENT, so 2 and also an out-of-range value
	 * such as 7 give that constant.
	 */
	public static Topology getTopology(int topologyId) {
		if (Topology.NO_CLUSTER.topologyId == topologyId) {
			return Topology.NO_CLUSTER;
		} else if (Topology.SINGLE_CLUSTER.topologyId == topologyId) {
			return Topology.SINGLE_CLUSTER;
		}
		return Topology.TOPOLOGY_NOT_PRESENT;
	}

	/**
	 * Throws IllegalArgumentException when the procedure has no config data. A blank topology
	 * variable becomes id 2 (TOPOLOGY_NOT_PRESENT), and a value that is not an integer throws
	 * NumberFormatException from parseInt.
	 */
	public static Topology getTopologyFromConfig(ProcedureConfiguration proc,
			OracleConnection oConn) throws IllegalArgumentException {
		ConfigData outerCdpData = proc.getConfigData();
		if (outerCdpData == null) {
			throw new IllegalArgumentException(
					"Unable to find DP configuration data");
		}

		String topology = WlaasUtil.getVariableValueAsStr("topology",
				outerCdpData);
		// The initial 1 is always overwritten by one of the two branches below.
		int topologyId = 1;
		if (!isNullOrEmpty(topology)) {
			topologyId = Integer.parseInt(topology);
		} else {
			topologyId = 2;
		}
		return getTopology(topologyId);
	}

	/**
	 * Unlike getTopologyFromConfig, a value that stays blank after both lookups keeps the default
	 * id 1 here and so yields SINGLE_CLUSTER.
	 */
	public static Topology getTopologyByServiceName(String serviceName,
			OracleConnection oConn) throws Exception {
		String topology = getCreateRequestPropertyValueFromServiceName(
				"topology", serviceName, oConn);
		// The DP fallback throws IllegalArgumentException from getConfigDataFromSubmissionGuid
		// when no submission GUID is found for the service name.
		if (isNullOrEmpty(topology)) {
			String dpGuid = getCreateRequestDPGuidByServiceName(serviceName,
					oConn);
			ConfigData outerCdpData = getConfigDataFromSubmissionGuid(dpGuid,
					oConn);
			topology = WlaasUtil.getVariableValueAsStr("topology", outerCdpData);
		}

		int topologyId = 1;
		if (!isNullOrEmpty(topology)) {
			topologyId = Integer.parseInt(topology);
		}
		return getTopology(topologyId);
	}

	/**
	 * Ensures that the domain matches the topology: no cluster and exactly one
	 * managed server, or exactly one cluster.
	 * 
	 * @param domainName
	 * @param topology
	 * @return true if the domain matches, false for any other topology
	 * @throws TargetException
	 */
	public static boolean validateTopology(String domainName,
			Topology topology) throws TargetException {
		// Only members whose isAdminServer property equals "NO", ignoring case, count as servers;
		// a server with the property missing or set to any other value is skipped.
		int serverCount = 0;
		int clusterCount = 0;

		TargetManager tgtManager = TargetManager.getInstance();
		Collection<TargetInstance> members = tgtManager.getMembers(domainName,
				"weblogic_domain");
		for (TargetInstance member : members) {
			if ("weblogic_cluster".equals(member.getType())) {
				clusterCount++;
			}
			if ("weblogic_j2eeserver"
					.equals(member.getType())) {
				if ("NO".equalsIgnoreCase(member.getProperty("isAdminServer"))) {
					serverCount++;
				}
			}
		}

		// A mismatch throws IllegalStateException rather than returning false, so false comes back
		// only for TOPOLOGY_NOT_PRESENT. For example, one cluster and two managed servers pass
		// SINGLE_CLUSTER, because that case checks only the cluster count, but they fail
		// NO_CLUSTER.
		switch (topology) {
		case NO_CLUSTER:
			if ((clusterCount == 0) && (serverCount == 1)) {
				return true;
			}

			throw new IllegalStateException(
					"Error: Invalid Topology - Domain has atleast one cluster or more than one server");

		case SINGLE_CLUSTER:
			if (clusterCount == 1) {
				return true;
			}

			throw new IllegalStateException(
					"Error: Invalid Topology - Domain has more than one cluster");

		default:
		}

		return false;
	}

	/**
	 * Validation runs first, so for NO_CLUSTER and SINGLE_CLUSTER the lookup below finds the
	 * member that validation counted; TOPOLOGY_NOT_PRESENT passes validation and returns an empty
	 * string.
	 */
	public static String getTargetNameToDeploy(String domainName,
			Topology topology) throws TargetException {
		validateTopology(domainName, topology);

		switch (topology) {
		case NO_CLUSTER:
			return getFirstServerName(domainName);
		case SINGLE_CLUSTER:
			return getFirstClusterName(domainName);
		}

		return "";
	}

	/**
	 * The set is bound as a SMP_EMD_STRING_ARRAY collection. The count is returned as read, and -1
	 * is returned only when the query yields no row.
	 */
	public static int getDistinctParentZoneCount(Set<String> poolGuids,
			Connection conn) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		int reqId = -1;
		try {
			pStmt = conn.prepareStatement(DISTINCT_PARENT_ZONE_COUNT_QUERY);
			Array poolGuidArray = JDBCUtil.getArray(conn,
					"SMP_EMD_STRING_ARRAY", poolGuids.toArray(new String[0]));
			pStmt.setArray(1, poolGuidArray);
			rSet = pStmt.executeQuery();
			if (rSet.next()) {
				reqId = rSet.getInt(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
		return reqId;
	}

	/**
	 * "First" means the first non-admin server in the iteration order of the collection
	 * TargetManager returns; the display name is returned, or "" when there is none.
	 */
	public static String getFirstServerName(String domainName)
			throws TargetException {

		TargetManager tgtManager = TargetManager.getInstance();
		Collection<TargetInstance> members = tgtManager.getMembers(domainName,
				"weblogic_domain");
		for (TargetInstance member : members) {
			if ("weblogic_j2eeserver"
					.equals(member.getType())) {
				if ("NO".equalsIgnoreCase(member.getProperty("isAdminServer"))) {
					return member.getDisplayName();
				}
			}
		}
		return "";
	}

	/**
	 * Returns the display name of the first cluster met in member order, or "" when the domain has
	 * none.
	 */
	public static String getFirstClusterName(String domainName)
			throws TargetException {

		TargetManager tgtManager = TargetManager.getInstance();
		Collection<TargetInstance> members = tgtManager.getMembers(domainName,
				"weblogic_domain");
		for (TargetInstance member : members) {
			if ("weblogic_cluster".equals(member.getType())) {
				return member.getDisplayName();
			}
		}
		return "";
	}

	/**
	 * Same scan as getFirstClusterName, but returns the target name instead of the display name.
	 */
	public static String getFirstClusterTargetName(String domainName)
			throws TargetException {

		TargetManager tgtManager = TargetManager.getInstance();
		Collection<TargetInstance> members = tgtManager.getMembers(domainName,
				"weblogic_domain");
		for (TargetInstance member : members) {
			if ("weblogic_cluster".equals(member.getType())) {
				return member.getName();
			}
		}
		return "";
	}

	/**
	 * Same rule as getFirstServerName (type weblogic_j2eeserver with isAdminServer "NO"), but
	 * returns the target name.
	 */
	public static String getFirstServerTargetName(String domainName)
			throws TargetException {

		TargetManager tgtManager = TargetManager.getInstance();
		Collection<TargetInstance> members = tgtManager.getMembers(domainName,
				"weblogic_domain");
		for (TargetInstance member : members) {
			if ("weblogic_j2eeserver"
					.equals(member.getType())) {
				if ("NO".equalsIgnoreCase(member.getProperty("isAdminServer"))) {
					return member.getName();
				}
			}
		}
		return "";
	}

	/**
	 * Returns a one-element array naming the deployment target as a JMX ObjectName, for example
	 * "com.bea:Name=ms1,Type=Server" for NO_CLUSTER. For TOPOLOGY_NOT_PRESENT no case sets
	 * targetObject, so the single element is null.
	 */
	public static ObjectName[] getDataSourceTargets(String domainName,
			Topology topology) throws Exception {

		validateTopology(domainName, topology);

		ObjectName targetObject = null;
		switch (topology) {
		case NO_CLUSTER:
			targetObject = new ObjectName("com.bea:Name="
					+ WlaasUtil.getFirstServerName(domainName) + ",Type=Server");
			break;
		case SINGLE_CLUSTER:
			targetObject = new ObjectName("com.bea:Name="
					+ WlaasUtil.getFirstClusterName(domainName) + ",Type=Cluster");
			break;
		default:
			break;
		}

		return new ObjectName[] { targetObject };
	}

	/**
	 * Each JDBC data source of the profile becomes a DataSourceInfo with its URL, display value as
	 * the name, and user name; a null or empty list from the profile gives an empty list, never
	 * null.
	 */
	public static List<DataSourceInfo> getDataSourcesFromProfile(
			String profileUrn, OracleConnection oConn) throws Exception {
		ProfileIntrospectionUtil prof = new ProfileIntrospectionUtil(
				profileUrn, false);

		List<JdbcDataSource> profileDataSources = prof.getDataSources();
		List<DataSourceInfo> dataSources = new ArrayList<DataSourceInfo>();

		if ((profileDataSources != null) && (!profileDataSources.isEmpty())) {
			DataSourceInfo dsInfo;
			for (JdbcDataSource jDS : profileDataSources) {
				dsInfo = new DataSourceInfo();
				dsInfo.setDbUrl(jDS.getUrl());
				dsInfo.setDsName(jDS.getDisplayValue());
				dsInfo.setDbUserName(jDS.getUsername());
				dataSources.add(dsInfo);
			}
		}
		return dataSources;
	}

	/**
	 * Throws a plain Exception when no row is found or the stored value is blank, so a non-null
	 * return is never blank.
	 */
	public static String getProfileUrn(String serviceTemplateGuid,
			OracleConnection oConn) throws Exception {
		String profileUrn = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		try {
			stmt = oConn.prepareStatement(PROFILE_URN_QUERY);
			stmt.setString(1, serviceTemplateGuid);
			result = stmt.executeQuery();
			// Every row is read, so when several payload rows exist the value from the last one is
			// kept.
			while (result.next()) {
				profileUrn = result.getString(1);
			}
		} finally {
			JDBCUtil.close(stmt, result);

		}

		if (isNullOrEmpty(profileUrn)) {
			throw new Exception(
					"Unable to find Software Library URN for the Profile from service template : "
							+ serviceTemplateGuid);
		}
		return profileUrn;
	}

	/**
	 * Check if the string is null or blank.
	 * 
	 * @return
	 */
	public static boolean isNullOrEmpty(String str) {
		// Whitespace-only strings count as empty, so "  " gives true.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * Check if the ExposeAdminURLs setting was selected during create service.
	 * 
	 * @return
	 */
	public static boolean getExposeAdminURLSettingByServiceGuid(
			String serviceGuid, OracleConnection oConn) throws Exception {
		// The create-request property takes precedence; only when it is blank is the DP config
		// variable read. Either way, only the value "1" after trimming, such as " 1 ", gives true.
		String exposeAdminURLs = getCreateRequestPropertyValueFromServiceGuid(
				"exposeAdminURLs", serviceGuid, oConn);

		if (isNullOrEmpty(exposeAdminURLs)) {
			String dpGuid = getCreateRequestDPGuidByServiceGuid(serviceGuid,
					oConn);
			ConfigData configData = getConfigDataFromSubmissionGuid(dpGuid,
					oConn);
			exposeAdminURLs = getVariableValueAsStr("exposeAdminURLs",
					configData);
		}
		return (exposeAdminURLs != null)
				&& (exposeAdminURLs.trim().equalsIgnoreCase("1"));
	}

	public static boolean isLbrEnabledByServiceGuid(String serviceGuid,
			OracleConnection oConn) throws Exception {
		// Same two-step lookup as the admin URL setting, for the enableLoadBalancer name; any
		// value other than "1", including "true", gives false.
		String enableLBR = getCreateRequestPropertyValueFromServiceGuid(
				"enableLoadBalancer", serviceGuid, oConn);

		if (isNullOrEmpty(enableLBR)) {
			String dpGuid = getCreateRequestDPGuidByServiceGuid(serviceGuid,
					oConn);
			ConfigData configData = getConfigDataFromSubmissionGuid(dpGuid,
					oConn);
			enableLBR = getVariableValueAsStr("enableLoadBalancer", configData);
		}
		return (enableLBR != null)
				&& (enableLBR.trim().equalsIgnoreCase("1"));
	}

	/**
	 * Resolves the config data of the DP submission in three steps: load the execution by
	 * submission ID, use its data directly for a v1 template, or else search its inner config data
	 * for the create procedure.
	 */
	private static ConfigData getConfigDataFromSubmissionGuid(String dpGuid,
			Connection con) throws Exception {
		// A missing submission GUID is rejected here, so the setting fallbacks fail with
		// IllegalArgumentException when the service has no create request.
		if (isNullOrEmpty(dpGuid)) {
			throw new IllegalArgumentException("Argument dpGuid is "
					+ "null or empty. exceGuid: " + dpGuid);
		}

		ExecutionData innerExecutionData = null;
		ExecutionData outerCdpData = null;

		ProcedureManagerFactory procFactory = ProcedureManagerFactory
				.instance(con);
		ProcedureExecutionManager procExecMgr = procFactory
				.getExecutionManager();

		ProcedureExecution procedureExecution = procExecMgr
				.getExecutionBySubmissionID(dpGuid);
		if (procedureExecution == null) {
			throw new Exception(
					"getConfigDataFromSubmissionGuid: procedureExecution is null, cannot get config data.");
		}

		/* this is config data at publish deployment plan profile level */
		innerExecutionData = procedureExecution.getExecutionData();

		if (isV1BasedTemplate(innerExecutionData)) {
			/* for 1.x deployment plan */
			outerCdpData = innerExecutionData;
		} else {
			/*
			 * find the config data for oob proc
			 * "MwaaS_Setup_Domain_Deploy_App" and use this to create the
			 * service.
			 */
			String execGuid;
			// When no entry matches the create procedure name, the loop ends holding the last
			// entry it visited; an empty map leaves the result null.
			Map<String, ConfigData> execDataMap = innerExecutionData
					.getInnerConfigData();
			Iterator iterator = execDataMap.keySet().iterator();

			while (iterator.hasNext()) {
				execGuid = (String) iterator.next();
				outerCdpData = (ExecutionData) execDataMap.get(execGuid);

				if (WlaasUtil.WLAAS_CREATE_PROC_NAME.equals(outerCdpData
						.getProcedure().getOOBProcName())) {
					break;
				}
			}
		}

		return outerCdpData;
	}

	/**
	 * True only for the create procedure at version 1.4 or below: "1.4" compares equal (0) and
	 * "1.3" compares lower (-1), both under 1, while "1.5" gives 1 and returns false. A version
	 * that is not a plain decimal, such as "1.4.1", makes the BigDecimal constructor throw
	 * NumberFormatException.
	 */
	private static boolean isV1BasedTemplate(ExecutionData data) {
		boolean retVal = false;

		Procedure proc = data.getProcedure();
		String procName = proc.getOOBProcName();
		String procVersion = proc.getOOBProcVersion();

		if (procName.equals(WlaasUtil.WLAAS_CREATE_PROC_NAME)) {
			BigDecimal ps3 = new BigDecimal(PS3_DP_VERSION);
			BigDecimal current = new BigDecimal(procVersion);
			retVal = current.compareTo(ps3) < 1;
		} else {
			retVal = false;
		}

		return retVal;
	}

	/**
	 * Only the first row is read; returns null when the service name has no create request.
	 */
	public static String getCreateRequestDPGuidByServiceName(
			String serviceName, OracleConnection oConn) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		String dpGuid = null;
		try {
			pStmt = oConn.prepareStatement(CREATE_REQUEST_DP_GUID_BY_SERVICE_NAME_QUERY);
			pStmt.setString(1, serviceName);
			rSet = pStmt.executeQuery();
			if (rSet.next()) {
				dpGuid = rSet.getString(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
		return dpGuid;
	}

	/**
	 * The GUID is passed as hex text and converted by hextoraw in the query; returns null when no
	 * row matches.
	 */
	private static String getCreateRequestDPGuidByServiceGuid(
			String serviceGuid, OracleConnection oConn) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		String dpGuid = null;
		try {
			pStmt = oConn.prepareStatement(CREATE_REQUEST_DP_GUID_BY_SERVICE_GUID_QUERY);
			pStmt.setString(1, serviceGuid);
			rSet = pStmt.executeQuery();
			if (rSet.next()) {
				dpGuid = rSet.getString(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
		return dpGuid;
	}

	private static String getCreateRequestPropertyValueFromServiceName(
			String propName, String serviceName, OracleConnection oConn)
			throws SQLException {
		return getCreateRequestPropertyValueFromService(propName, serviceName,
				CREATE_REQUEST_PROP_FROM_SERVICE_NAME_QUERY, oConn);
	}

	private static String getCreateRequestPropertyValueFromServiceGuid(
			String propName, String serviceGuid, OracleConnection oConn)
			throws SQLException {
		return getCreateRequestPropertyValueFromService(propName, serviceGuid,
				CREATE_REQUEST_PROP_FROM_SERVICE_GUID_QUERY, oConn);
	}

	/**
	 * Shared body of the two property lookups; the query text decides whether the service argument
	 * is a name or a hex GUID, while the bind order stays fixed.
	 */
	private static String getCreateRequestPropertyValueFromService(
			String propName, String service, String query,
			OracleConnection oConn) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		String propValue = null;
		try {
			pStmt = oConn.prepareStatement(query);
			pStmt.setString(1, propName);
			pStmt.setString(2, service);
			rSet = pStmt.executeQuery();
			if (rSet.next()) {
				propValue = rSet.getString(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
		return propValue;
	}

	/**
	 * A domain whose admin server has no availability row is reported as not down.
	 */
	public static boolean isAdminServerDownUsingDomainName(
			String domainTargetName, OracleConnection oConn)
			throws SQLException {
		return isAdminServerDown(ADMIN_SERVER_AVBL_BY_DOMAIN_NAME_QUERY,
				domainTargetName, oConn);
	}

	/**
	 * Runs the availability query for the target; uses the security context
	 * connection when none is given.
	 */
	private static boolean isAdminServerDown(String queryName,
			String targetName, OracleConnection oConn) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		boolean retVal = false;
		try {
			if (oConn == null) {
				EMSecurityContext.getSecurityContext();
				oConn = (OracleConnection) EMSecurityContext.getConnection();
			}
			pStmt = oConn.prepareStatement(queryName);
			pStmt.setString(1, targetName);
			rSet = pStmt.executeQuery();
			// Only the first row is examined, and retVal is true only when its status code equals
			// AVAIL_DOWN; any other status leaves false.
			if (rSet.next()
					&& AvailState.AVAIL_DOWN.getStatusCode() == rSet.getInt(1)) {
				retVal = true;
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
		return retVal;
	}

	/**
	 * Returns null when the config data is null or has no variable of that name. The value is cast
	 * to ScalarValue, so a non-scalar variable throws ClassCastException.
	 */
	public static String getVariableValueAsStr(String paramName,
			ConfigData configData) {
		ConfigData cData = configData;
		if (null != cData) {
			Variable v = cData.getVar(paramName);
			if (null != v) {
				return ((ScalarValue) v.getValue()).getActualValue();
			}
		}
		return null;
	}

	/**
	 * Checks whether the version is at least 12.1.2.0.0, or at least
	 * 12.2.1.0.0 when minNextGenMwHome is false.
	 */
	public static boolean isNextGenHome(String currentWlsVersion,
			boolean minNextGenMwHome) {
		// The result is true when the current version equals the minimum or when OiiiVersion
		// reports it as later than the minimum.
		OiiiVersion curVersion = new OiiiVersion(currentWlsVersion);
		String minVersion = null;
		if (minNextGenMwHome) {
			minVersion = "12.1.2.0.0";
		} else {
			minVersion = "12.2.1.0.0";
		}
		OiiiVersion wlsNextGenVersion = new OiiiVersion(minVersion);
		return ((curVersion.equals(wlsNextGenVersion)) || (curVersion
				.laterThan(wlsNextGenVersion)));
	}

	private static BASE64Encoder encode = new BASE64Encoder();

	private static BASE64Decoder decode = new BASE64Decoder();

	private static final String ZONES_QUERY = "select rsc_prov_name from "
			+ "gp_cfw_svc_instances where instance_name = ?";

	private static final String SERVICE_INSTANCE_OWNER_QUERY = "select "
			+ "create_req_owner from gp_cfw_svc_instances where instance_name "
			+ "= ?";

	private static final String SERVICE_INSTANCE_NAME_QUERY = "select "
			+ "instance_name from gp_cfw_svc_instances where instance_guid "
			+ "= ?";

	/** convert an object to a string */
	public static String object2String(Object obj) {
		{
			String out = null;
			if (null != obj) {
				try {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					ObjectOutputStream oos = new ObjectOutputStream(baos);
					oos.writeObject(obj);
					out = new BASE64Encoder().encode(baos.toByteArray());
				} catch (IOException e) {
					return null;
				}
			}
			return out;
		}
	}

	/** convert a string to an object */
	public static Object string2Object(String str) {

		Object out = null;
		if (null != str) {
			try {
				ByteArrayInputStream bios = new ByteArrayInputStream(
						new BASE64Decoder().decodeBuffer(str));
				ObjectInputStream ois = new ObjectInputStream(bios);
				out = ois.readObject();
			} catch (IOException e) {
				return null;
			} catch (ClassNotFoundException e) {
				return null;
			}
		}
		return out;
	}

	/**
	 * Returns the zone for a given service name
	 * 
	 * @param serviceName
	 * @param oConn
	 * @return zone name
	 * @throws SQLException
	 */
	public static String getZoneFromInstanceName(String serviceName,
			Connection oConn) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		String zoneName = null;
		try {
			pStmt = oConn.prepareStatement(ZONES_QUERY);
			pStmt.setString(1, serviceName);
			rSet = pStmt.executeQuery();
			if (rSet.next()) {
				zoneName = rSet.getString(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
		return zoneName;
	}

	/**
	 * Returns the preferred credentials for a given zone
	 */
	public static String getZonePreferredCredentialGuid(String mwZoneName,
			Connection oConn) throws SQLException, InvalidEntityException,
			EntityException {
		String mwZoneType = "self_service_zone";
		String credGuid = null;
		String credentail_guid_prop = "normal_credential_guid";

		ManageableEntity zone = new ManageableEntity(mwZoneType, mwZoneName);
		TargetProperty[] properties = EntityManager.instance().getProperties(
				oConn, zone);
		for (TargetProperty property : properties) {
			if (credentail_guid_prop.equals(property.getName())) {
				credGuid = property.getValue();
				break;
			}
		}
		return credGuid;
	}

	/**
	 * Returns the service owner for a given service name
	 * 
	 * @param serviceName
	 * @param oConn
	 * @return service owner
	 * @throws SQLException
	 */
	public static String getServiceInstanceOwnerFromInstanceName(
			String serviceName, Connection oConn) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		String instanceOwner = null;
		try {
			pStmt = oConn.prepareStatement(SERVICE_INSTANCE_OWNER_QUERY);
			pStmt.setString(1, serviceName);
			rSet = pStmt.executeQuery();
			if (rSet.next()) {
				instanceOwner = rSet.getString(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
		return instanceOwner;
	}

	/**
	 * Returns the service name for a service guid
	 * 
	 * @param serviceGuid
	 * @param oConn
	 * @return service name
	 * @throws SQLException
	 */
	public static String getServiceNameFromServiceGuid(String serviceGuid,
			Connection oConn) throws SQLException {
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		String serviceName = null;
		try {
			pStmt = oConn.prepareStatement(SERVICE_INSTANCE_NAME_QUERY);
			pStmt.setString(1, serviceGuid);
			rSet = pStmt.executeQuery();
			if (rSet.next()) {
				serviceName = rSet.getString(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);
		}
		return serviceName;
	}

	/**
	 * Utility method to compute number of servers in a domain
	 * 
	 * @param domainName
	 * @return
	 * @throws TargetException
	 */
	public static int numberOfServersInDomain(String domainName)
			throws TargetException {
		int serverCount = 0;
		TargetManager tgtManager = TargetManager.getInstance();
		Collection<TargetInstance> members = tgtManager.getMembers(domainName,
				"weblogic_domain");
		for (TargetInstance member : members) {
			if ("weblogic_j2eeserver"
					.equals(member.getType())) {
				if ("NO".equalsIgnoreCase(member.getProperty(IS_ADMIN_SERVER))) {
					serverCount++;
				}
			}
		}
		return serverCount;
	}

	/**
	 * Verify the jvm startup arguments with regular expressions. Throws
	 * CfwException if any are missing or invalid.
	 * 
	 * @param startupArguments
	 * @throws CfwException
	 */
	public static void validateJvmArgs(String startupArguments)
			throws CfwException {
		// All problems are collected before one CfwException is thrown, so a caller sees every
		// failed rule at once. A null or blank argument list adds nothing and returns normally.
		List<LocalizableString> errorMsgList = new ArrayList<LocalizableString>();

		try {
			if (!isNullOrEmpty(startupArguments)) {
				// define the expected parameters and values
				Integer xmxValue = null;
				Integer xmsValue = null;
				Integer permSizeValue = null;
				Integer maxPermSizeValue = null;

				// Splitting on runs of spaces means a leading space yields an empty first token,
				// which matches no pattern and is ignored.
				String[] argValues = startupArguments.split(" +");
				// pick the heap and perm gen sizes (in megabytes) out of the
				// arguments
				for (String arg : argValues) {
					if (arg.matches("-Xms[\\d]+[gGmMkK]?")) {
						xmsValue = getValue(arg.substring(ARG_XMS.length()));
					} else if (arg.matches("-Xmx[\\d]+[gGmMkK]?")) {
						xmxValue = getValue(arg.substring(ARG_XMX.length()));
					} else if (arg.matches("-XX:MaxPermSize=[\\d]+[gGmMkK]?")) {
						maxPermSizeValue = getValue(arg
								.substring(ARG_MAX_PERM_SIZE.length()));
					} else if (arg.matches("-XX:PermSize=[\\d]+[gGmMkK]?")) {
						permSizeValue = getValue(arg.substring(ARG_PERM_SIZE
								.length()));
					}
				}

				// all four sizes must be present and non-zero
				boolean valid = !(isNullOrZero(xmxValue)
						|| isNullOrZero(xmsValue) || isNullOrZero(permSizeValue) || isNullOrZero(maxPermSizeValue));
				if (!valid) {
					addToErrorMsgList(
							"WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT",
							errorMsgList);
				} else {
					if (xmsValue < 512) {
						addToErrorMsgList(
								"WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT_XMSVALUE",
								errorMsgList);
					}
					if (xmxValue < 512) {
						addToErrorMsgList(
								"WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT_XMXVALUE",
								errorMsgList);
					}
					// The ordering messages share one id, and the pair of flag names fills its
					// parameters; for the perm check the "=" is stripped, giving "-XX:MaxPermSize"
					// and "-XX:PermSize".
					if (xmxValue < xmsValue) {
						String[] args = { ARG_XMX, ARG_XMS };
						addToErrorMsgList(
								"WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT2",
								args, errorMsgList);
					}
					if (maxPermSizeValue < 256) {
						addToErrorMsgList(
								"WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT_MAXPERMSIZEVALUE",
								errorMsgList);
					}
					if (permSizeValue < 128) {
						addToErrorMsgList(
								"WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT_PERMSIZEVALUE",
								errorMsgList);
					}
					if (maxPermSizeValue < permSizeValue) {
						String[] args = {
								ARG_MAX_PERM_SIZE.replace("=", ""),
								ARG_PERM_SIZE.replace("=",
										"") };
						addToErrorMsgList(
								"WLAAS_TEMPLATE_CONFIG_VALIDATION_STARTUP_ARGUMENT2",
								args, errorMsgList);
					}
				}
			}
		} catch (Exception ex) {
			errorMsgList
					.add(LocalizableString
							.getLocalizableString(
									"WLAAS_TEMPLATE_CONFIG_VALIDATION_ERROR",
									MW_BUNDLE));
		}

		if (!errorMsgList.isEmpty()) {
			throw new CfwException(errorMsgList);
		}
	}

	/**
	 * Adds the message with id msgID from MW_BUNDLE, with no parameters.
	 */
	private static void addToErrorMsgList(String msgID,
			List<LocalizableString> errorMsgList) {
		errorMsgList.add(LocalizableString.getLocalizableString(msgID,
				MW_BUNDLE));

	}

	/**
	 * Same as the overload above, but fills the message placeholders from params.
	 */
	private static void addToErrorMsgList(String msgID, String[] params,
			List<LocalizableString> errorMsgList) {
		errorMsgList.add(LocalizableString.getLocalizableStringWithParams(msgID,
				MW_BUNDLE, params));
	}

	/**
	 * Treats an absent size and a size of 0 alike as not given.
	 */
	private static boolean isNullOrZero(Integer i) {
		return (i == null || i == 0);
	}

	/**
	 * Converts a JVM size value with an optional g, m or k suffix to
	 * megabytes.
	 */
	private static Integer getValue(String value) {
		// Locale.US keeps the lower-casing of the unit suffix independent of the default locale.
		value = value.toLowerCase(Locale.US);
		String valueWithoutTrailingChar;
		// Only the unit letter is removed, for example "2g" becomes "2"; a value with no unit is
		// parsed whole.
		if (value.matches(".*[gmk]")) {
			valueWithoutTrailingChar = value.substring(0, value.length() - 1);
		} else {
			valueWithoutTrailingChar = value;
		}

		// Worked values: "2g" gives 2 * 1024 = 2048, "512m" gives 512, "524288k" gives 524288 /
		// 1024 = 512, and "1073741824" gives 1073741824 / 1024 / 1024 = 1024. Integer division
		// drops remainders, so "1000k" gives 0.
		if (value.endsWith("g")) {
			return Integer.parseInt(valueWithoutTrailingChar)
					* 1024;
		} else if (value.endsWith("m")) {
			return Integer.parseInt(valueWithoutTrailingChar);
		} else if (value.endsWith("k")) {
			return Integer.parseInt(valueWithoutTrailingChar)
					/ 1024;
		} else {
			// no unit means bytes
			return Integer.parseInt(valueWithoutTrailingChar)
					/ 1024
					/ 1024;
			// bytes to megabytes
		}
	}

}
