/*
 * Supports server-inventory jobs on host targets: it reads a host's HMP configuration through the
 * JPA entity manager, derives HMP and service-processor dispatch URLs from an access point's
 * dispatch.url property, finds or builds server access point entities, and picks out server access
 * points whose agent is not used by a remote host. It also classifies target events and uses a SQL
 * query to decide whether a host counts as a new SI host. Every instance method works through the
 * TargetModelClient and JobLogger passed to the constructor, and the static event checks need
 * neither.
 */
package oracle.sysman.si.os.jobs.utils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.si.target.host.entity.Host;
import oracle.sysman.emInternalSDK.si.target.host.metrics.HmpConfig;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidTypeException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.si.common.jobs.event.SiPropertyChangeEvent;
import oracle.sysman.si.common.jobs.event.SiTargetEvent;
import oracle.sysman.si.common.jobs.utils.JobLogger;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.common.jobs.utils.TargetUtils;

public class OsHelper {

	public static final String VIRTUAL_SERVER_ZONE = "ZONE";
	public static final String VIRTUAL_SERVER_LDOM = "LDOM";
	public static final String VIRTUAL_SERVER_DOMU = "DOMU";
	public static final String NOT_A_VIRTUAL_SERVER = "NO";

	/**
	 * Maps an OS dispatch URL scheme to the matching HMP scheme. It is filled once in the static
	 * block and only read afterwards.
	 */
	private static Map<String, String> hmpUrlMapper = new HashMap<String, String>();
	private final static String ONLINE = "ONLINE";
	private final static String OFFLINE = "OFFLINE";
	private final static String NOT_PRESENT = "NOT_PRESENT";

	private final static String IPMITOOL_KEY = "ipmitool.location";

	public static final String CORRELATION_IDENTIFIER_SNAPSHOT = "correlation_identifier";
	public static final String HMP_CONFIG_SNAPSHOT = "oracle_si_hmp_config";
	public static final String ECM_HOST_CONFIG_SNAPSHOT = "ll_host_config";
	public static final String TELEMETRY_ALERT_CONFIG_SNAPSHOT = "oracle_si_snmp_alert_config";
	public static final String RESPONSE_SNAPSHOT = "Response";

	public static final String SYSTEM_TIME_SNAPSHOT = "oracle_si_time_perf";

	public static final String CPU_PERF_SNAPSHOT = "oracle_si_cpu_perf";

	public static final String MEMORY_PERF_SNAPSHOT = "oracle_si_kernel_memory_perf";

	public static final String SERVICES_STATUS_SNAPSHOT = "oracle_si_osservice_status";

	public static final String SERVICES_CONFIG_SNAPSHOT = "oracle_si_osservice_config";

	public static final String SYSTEM_LOAD_PERF_SNAPSHOT = "oracle_si_load_perf";

	public static final String SWAP_USAGE_PERF_SNAPSHOT = "oracle_si_swap_usage";

	public static final String USERS_SNAPSHOT = "oracle_si_users_perf";

	public static final String SWAP_AREA_STATUS_PERF_SNAPSHOT = "oracle_si_swap_area_perf";

	private TargetModelClient tmc;
	private JobLogger jobLogger;

	/**
	 * Joins a target with its 'OS' property, returning the target's metadata version and OS name.
	 * Parameter 1 binds the target name and parameter 2 the target type.
	 */
	private static final String TGT_META_VER_AND_OSTYPE_QRY = "SELECT" + " tgts.TYPE_META_VER as TYPE_META_VER,"
	+ " tgtprops.PROPERTY_VALUE as PROPERTY_VALUE" + " FROM" + " MGMT_TARGETS tgts,"
	+ " MGMT$TARGET_PROPERTIES tgtprops" + " WHERE" + " tgts.TARGET_NAME= ? AND"
	+ "   tgts.TARGET_TYPE= ? AND" + "   tgts.TARGET_GUID = tgtprops.TARGET_GUID AND"
	+ " tgtprops.PROPERTY_NAME = 'OS'";

	private static final double TYPE_META_VER_LIMIT = 5.0;

	static {
		hmpUrlMapper.put("local", "hmp");
		hmpUrlMapper.put("ssh", "hmp-ssh");
	}

	public OsHelper(TargetModelClient tmc, JobLogger jobLogger) {
		this.tmc = tmc;
		this.jobLogger = jobLogger;
	}

	/**
	 * Looks the host up by GUID and throws if no row exists. The finally block clears the entity
	 * manager on both the return and the throw path, so the looked-up host does not stay in the
	 * persistence context between calls.
	 */
	public HmpConfig getHmpConfig(ManageableEntity host) throws InvalidEntityException {
		try {
			Host jpaHost = tmc.getJpaEntityManager().find(Host.class, host.getEntityGuid());
			if (jpaHost == null) {
				throw new InvalidEntityException("Cannot find entity with GUID " + host.getEntityGuid());
			}
			return jpaHost.getHmpConfig();
		} finally {
			tmc.getJpaEntityManager().clear();
		}
	}

	/**
	 * Returns true only when an HMP config exists and names an ipmitool location, and logs the
	 * reason for any false result.
	 */
	public boolean isHmpAvailable(ManageableEntity host) throws InvalidEntityException {
		HmpConfig hmpConfig = getHmpConfig(host);
		if (hmpConfig == null) {
			jobLogger.log(Level.INFO, "No HMP metric found");
			return false;
		}

		jobLogger.log(Level.INFO, "Found HMP Config: " + hmpConfig);

		if (hmpConfig.getIpmitoolLocation() == null) {
			jobLogger.log(Level.INFO, "Cannot find proper ipmitool to access HMP");
			return false;
		}

		return true;
	}

	public String getHmpDispatchUrl(ManageableEntity hostAP) throws SQLException, AssociationException, EntityException, InvalidEntityException {
		String hmpDispatchUrl = null;
		String osDispatchUrl = TargetUtils.getTargetPropertyValue("dispatch.url", tmc.getTargetProperties(hostAP));

		if (osDispatchUrl == null) {
			jobLogger.log(Level.WARNING, "Cannot find dispatch.url for access point" + hostAP.getName());
			return null;
		}

		String scheme = osDispatchUrl.replaceFirst(":.*", "");
		if (hmpUrlMapper.containsKey(scheme)) {
			hmpDispatchUrl = hmpUrlMapper.get(scheme) + osDispatchUrl.substring(scheme.length());
		}

		return hmpDispatchUrl;
	}

	public String getSpDispatchUrl(ManageableEntity hostAP) throws SQLException, AssociationException, EntityException, InvalidEntityException {
		String url = TargetUtils.getTargetPropertyValue("dispatch.url", tmc.getTargetProperties(hostAP));

		// Any scheme containing "ilom", such as "ilom-ssh", returns the whole URL unchanged. A
		// missing dispatch.url or any other scheme gives null.
		String scheme = url == null ? null : url.replaceFirst(":.*", "");
		if (scheme != null && scheme.contains("ilom")) {
			return url;
		} else {
			return null;
		}
	}

	/**
	 * Follows the host's deployed_on association to its server, then returns the first access
	 * point on the given agent URL whose type equals apType. A null apType accepts the first
	 * access point. The result is null when there is no server or no match, and the list order
	 * decides which match wins.
	 */
	public ManageableEntity getServerAccessPoint(ManageableEntity host, String apType, String emdURL) throws SQLException, AssociationException,
	EntityException, InvalidEntityException {
		ManageableEntity serverAccesPoint = null;
		jobLogger.log(Level.INFO, "Searching for associated server type=" + apType + ", EMD URL = " + emdURL);
		Map<String, String> expectedPropValueMap = null;
		ManageableEntity server = tmc.getAssociatedTarget(host, "deployed_on", null, null, expectedPropValueMap);
		if (server != null) {
			List<ManageableEntity> accessPointsOnAgent = tmc.getAccessPoints(server, emdURL);
			for (ManageableEntity ap : accessPointsOnAgent) {

				if ((apType == null) || (apType.equals(ap.getType()))) {
					serverAccesPoint = ap;
					break;
				}
			}
		}
		return serverAccesPoint;
	}

	/**
	 * Collects the non-ILOM, non-HTTP access points of the server whose agent URL is not used by
	 * any access point of the remote host. Each lookup failure is logged and treated as missing.
	 * If osTarget is not a remote host, the set of valid URLs stays empty, so every eligible
	 * access point that has a URL is returned.
	 */
	public Set<ManageableEntity> getAutopromotedServerAPWithoutRemoteHostAP(ManageableEntity serverMAPTarget, ManageableEntity osTarget) {
		Set<ManageableEntity> discardedAutopromotedAccessPoints = new HashSet<ManageableEntity>();
		//remote ap
		List<ManageableEntity> remoteHostAccessPoints = null;
		if ((osTarget != null) && ("oracle_si_host_remote".equals(osTarget.getType()))) {
			try {
				remoteHostAccessPoints = this.tmc.getAccessPoints(osTarget);
			}
			catch(Exception e) {
				jobLogger.log(Level.WARNING, "Got no access point for remote host. Target must have been removed now");
			}
		}

		Set<String> validEMDURLs = new HashSet<String>();
		if (remoteHostAccessPoints != null) {
			for (ManageableEntity accessPoint : remoteHostAccessPoints) {
				try {
					String emdURL = this.tmc.getTargetEmdUrl(accessPoint);
					if ((emdURL != null) && (!emdURL.isEmpty())) {
						validEMDURLs.add(emdURL);
					}
				}
				catch(Exception e) {
					jobLogger.log(Level.WARNING, "Got no EMD url for remote host access point.  Access point must have been removed");
				}
			}
		}

		List<ManageableEntity> mapTargetAccessPoints = null;
		try {
			mapTargetAccessPoints = this.tmc.getAccessPoints(serverMAPTarget);
		}
		catch(Exception e) {
			jobLogger.log(Level.WARNING, "Got no access point for server associated to remote host. " +
					"Target must have been removed now");
		}

		if (mapTargetAccessPoints != null) {
			for (ManageableEntity accessPoint : mapTargetAccessPoints) {
				// ILOM and HTTP access points are never discarded, whatever agent they use.
				if( ("oracle_si_server_ilom".equals(accessPoint.getType())) ||
						("oracle_si_server_http".equals(accessPoint.getType())) ) {
					continue;
				}
				else {
					String emdURL = null;
					try {
						emdURL = this.tmc.getTargetEmdUrl(accessPoint);
					}
					catch(Exception e) {
						jobLogger.log(Level.WARNING, "Got no EMD URL for server access point. Access point must have been removed.");
					}
					// A null URL, including one whose lookup failed, keeps the access point out of
					// the discard set.
					if ( (emdURL != null) && (!validEMDURLs.contains(emdURL))) {
						discardedAutopromotedAccessPoints.add(accessPoint);
					}

				}

			}
		}
		return discardedAutopromotedAccessPoints;
	}

	/**
	 * If an access point of apType already exists on the host access point's agent, the method
	 * only logs it. Otherwise it builds an oracle_si_server_map parent named parentName and a new
	 * access point named name on the same agent. The new access point copies the host access
	 * point's properties and monitoring credentials. Only the new access point is added to
	 * tocreateentities, with the server linked as its parent, so the caller does the actual
	 * creation.
	 */
	public void createServerAccessPoint(ManageableEntity host, ManageableEntity hostAP, String apType, String name, String parentName, String displayName,
			String dispatchUrl, String ipmitool, Set<ManageableEntity> tocreateentities) throws SQLException, AssociationException, EntityException,
			EMCredentialException {

		Map<String, EMCredential> credentials = new HashMap<String, EMCredential>();
		String emdUrl = tmc.getTargetEmdUrl(hostAP);
		ManageableEntity server = getServerAccessPoint(host, apType, emdUrl);
		if (server != null) {
			jobLogger.log(Level.INFO, "Found associated server access point: " + TargetUtils.toString(server));
		} else {

			server = new ManageableEntity("oracle_si_server_map", parentName);
			if (displayName != null) {
				server.setDisplayName(displayName);
			}
			server.setAgent(emdUrl);
			List<TargetProperty> properties = new ArrayList<TargetProperty>();
			// Copies the host access point's properties so the new one inherits them. The
			// dispatch.url entry, and the ipmitool location when one is given, are then replaced
			// or added.
			properties.addAll(Arrays.asList(tmc.getTargetProperties(hostAP)));
			credentials = tmc.getTargetMonitoringCredentials(hostAP);

			ManageableEntity target = new ManageableEntity(apType, name);
			tmc.setTargetMonitoringCredentials(target, credentials);

			TargetUtils.addReplaceTargetProperty("dispatch.url", dispatchUrl, properties);
			jobLogger.log(Level.INFO, "Ipmitool = " + ipmitool);
			if (ipmitool != null)
				TargetUtils.addReplaceTargetProperty("session.hmp.ipmitool.location", ipmitool, properties);
			target.setProperties(properties.toArray(new TargetProperty[0]));
			target.setAgent(emdUrl);
			target.setParentEntity(server);
			tocreateentities.add(target);
		}

	}

	/**
	 * A host maps to itself, and a remote host maps to its oracle_si_host_remote_ssh access point,
	 * throwing if it has none. A null entity has a null type and so ends in InvalidTypeException,
	 * like any other type.
	 */
	public ManageableEntity getHostOrRemoteHostAccessPoint(ManageableEntity e) throws  InvalidTypeException, InvalidEntityException, SQLException {
		ManageableEntity osEntity = null;
		String entityType = e == null ? null : e.getType();
		if("host".equals(entityType)) {
			osEntity = e;
		} else if("oracle_si_host_remote".equals(entityType)) {
			osEntity = tmc.getAccessPoint(e, "oracle_si_host_remote_ssh");
			if(osEntity == null) {
				throw new InvalidEntityException("Unexpected remote host with no access point of type oracle_si_host_remote_ssh");
			}
		} else {
			throw new InvalidTypeException("Unexpected entity type : " + entityType);
		}
		return osEntity;
	}

	public static boolean isHostUpdateEvent(SiTargetEvent evt) {
		boolean hostUpdate = false;
		// The cast relies on property-change events being SiPropertyChangeEvent instances. The
		// result is true only when os.virtual.server changes away from "UNDEFINED", compared
		// ignoring case.
		if ((SiTargetEvent.SiEventType.TARGET_PROPERTY_CHANGE).equals(evt.getType())) {
			SiPropertyChangeEvent propChangeEvt = (SiPropertyChangeEvent) evt;
			String propName = propChangeEvt.getName();
			String oldValue = propChangeEvt.getOldValue();
			hostUpdate = ("os.virtual.server".equals(propName) && ("UNDEFINED"
					.equalsIgnoreCase(oldValue)));
		}
		return hostUpdate;
	}

	public static boolean isPluginDeployedEvent(SiTargetEvent evt) {
		boolean isPluginDeployEvent = (SiTargetEvent.SiEventType.PLUGIN_DEPLOYED_ON_AGENT).equals(evt.getType());
		return isPluginDeployEvent;
	}

	/**
	 * Applies only to "host" targets; null and other types give false. Only the first row is read,
	 * and it gives true when tmc.isNewAgent accepts its metadata version and the OS is Linux or
	 * SunOS, ignoring case. A SQLException is logged and yields false.
	 */
	public boolean isNewSIHost(ManageableEntity me) {

		if (null != me && "host".equals(me.getType())) {
			boolean isNewSIHost = false;
			PreparedStatement stmt = null;
			ResultSet rs = null;

			try {
				String query = TGT_META_VER_AND_OSTYPE_QRY;
				stmt = tmc.getConnection().prepareStatement(query);
				stmt.setString(1, me.getName());
				stmt.setString(2, me.getType());

				rs = stmt.executeQuery();

				// Column indexes are resolved by alias once, before reading the row.
				int typeMetaVerIdx = rs.findColumn("TYPE_META_VER");
				int typePropValueIdx = rs.findColumn("PROPERTY_VALUE");

				if (rs != null && rs.next()) {
					String metaDataVersion = rs.getString(typeMetaVerIdx);
					String propValue = rs.getString(typePropValueIdx);
					if (tmc.isNewAgent(metaDataVersion) && (propValue != null && ( propValue.equalsIgnoreCase("Linux") || propValue.equalsIgnoreCase("SunOS") ) )) {
						isNewSIHost = true;
					}
				}

			} catch (SQLException e) {
				jobLogger.log(Level.WARNING, "Error fetching availability data ", e);
				return isNewSIHost;

			} finally {
				// Closes the statement and result set on every path, including the SQLException
				// return. The connection obtained from tmc is not closed here.
				JDBCUtil.close(stmt, rs);
			}

			return isNewSIHost;

		}
		return false;
	}

}
