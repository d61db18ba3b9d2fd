/*
 * Turns the components of an Exadata database machine (ILOM, PDU, Cisco switch, InfiniBand switch)
 * into system-infrastructure discovered targets, and builds the rack targets, maps and lookups
 * that support them from the management repository. The create methods build an unpromoted target
 * through the DiscoveredTargetFactory, setting a dispatch URL and agent URLs on it. The matching
 * promote method adds properties, promotes the target, and associates it with the database machine
 * target when isCreated is true. The rack helpers name racks with generateDefaultRackName and then
 * either find an existing rack or create and promote one. Query helpers take their connection from
 * the execution context and close only statements and result sets. Most failures are logged and
 * become null, empty strings or partly filled maps rather than exceptions.
 */
package oracle.sysman.xa.dbmdiscovery.model.conversion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.adm.dbm.DbmSchematicXmlDataSource;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.DiscoveredTargetFactory;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIlomSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;
import oracle.sysman.xa.provisioning.Util;

/**
 * Holds only static helpers; the only shared state is the logger and the type set filled at class
 * load.
 */
public class DbmdiscoveryConversionUtil {

	/**
	 * Base name of the bundle read by getModelMsg; it is resolved on each call against the locale
	 * of the current execution context.
	 */
	public static final String MODEL_RSC =
		"oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg";

	private static final Logger m_log =
		Logger.getLogger(DbmdiscoveryConversionUtil.class);

	/**
	 * Filled by the static block below. getTargetTypeList returns this same HashSet, so a caller
	 * that changes it changes what every later caller sees.
	 */
	private static Set<String> targetTypeList = new HashSet<String>();

	/**
	 * Yields ILOM-name and host-name pairs for one database machine, and the machine name is bound
	 * to both placeholders. The first branch pairs a member ILOM with a member host whose NIC
	 * aliases contain the ILOM's ComputeNodeHost value followed by a dot: for example, the value
	 * cn01 matches aliases holding cn01.dom. The second branch adds hosts that are direct members
	 * of each ILOM. UNION drops duplicate pairs.
	 */
	private static final String ILOM_HOST_SQL = "WITH alliloms AS (              " +
		"  SELECT member_target_name AS name ,                      " +
		"         member_target_guid AS guid                        " +
		"  FROM mgmt$target_flat_members                            " +
		"  WHERE aggregate_target_name = ?                          " +
		"    AND aggregate_target_type ='oracle_dbmachine'          " +
		"    AND member_target_type    ='oracle_exa_ilom' ),        " +
		"host_aliases AS (                                           " +
		"  SELECT DISTINCT n.target_name, n.host_aliases             " +
		"  FROM MGMT$HW_NIC n,                                       " +
		"       mgmt$target_flat_members m                           " +
		"  WHERE m.aggregate_target_name  =?                         " +
		"    AND m.aggregate_target_type  ='oracle_dbmachine'        " +
		"    AND m.member_target_type     ='host'                    " +
		"    AND n.target_name            =m.member_target_name      " +
		"    AND n.target_type            =m.member_target_type )    " +
		"SELECT iloms.name AS ilom_name,                             " +
		"       t.target_name  AS host_target_name                   " +
		"FROM alliloms iloms,                                        " +
		"  mgmt_target_properties tp,                                " +
		"  host_aliases t                                            " +
		"WHERE tp.target_guid = iloms.guid                           " +
		"AND tp.property_name='ComputeNodeHost'                      " +
		"AND tp.property_value IS NOT NULL                           " +
		"AND (instr(t.host_aliases, concat(tp.PROPERTY_VALUE, '.')) > 0) " +
		"UNION                                                       " +
		"SELECT aggregate_target_name AS ilom_name,                  " +
		"       member_target_name    AS host_target_name            " +
		"FROM MGMT$TARGET_FLAT_MEMBERS m,                            " +
		"     alliloms ilom                                          " +
		"WHERE m.AGGREGATE_TARGET_TYPE='oracle_exa_ilom'             " +
		"  AND m.AGGREGATE_TARGET_NAME=ilom.name                   " +
		"  AND m.MEMBER_TARGET_TYPE='host'                           " +
		"";

	/**
	 * Finds the server map and virtual platform aggregates that contain the given host;
	 * getServerNameForHost chooses among the rows.
	 */
	private static final String HOST_SERVER_SQL =
		"select aggregate_target_name, aggregate_target_type " +
		"from mgmt$target_flat_members " +
		"where member_target_type='host' " +
		"and member_target_name=? " +
		"and aggregate_target_type in ('oracle_si_server_map','oracle_si_virtual_platform')";


	// Match Pattern for PDU1, typically PDU1 or PDU01 , using regex rules with ending as pdu1/ pdu01/ pdu0a/pdua               
	public static final String MATCH_PDU1 =
		"(?i).*pdua.*|.*pdu0a.*|.*pdu1.*|.*pdu01";
	// Typical PDU2 pattern name will end with PDU2/PDU02/PDUb, which is not related to PDU1
	public static final String MATCH_PDU2 =
		"(?i).*pdub.*|.*pdu0b.*|.*pdu2.*|.*pdu02";

	static {
		// Runs once at class load; the set holds exactly these four type names unless a caller
		// adds more through getTargetTypeList.
		targetTypeList.add("oracle_si_server_map");
		targetTypeList.add("oracle_ibswitch");
		targetTypeList.add("oracle_exa_cisco_switch");
		targetTypeList.add("oracle_exa_pdu");
	}


	/**
	 * Reads the locale from the current execution context on every call, so messages and
	 * discovered targets follow the locale of the request that is running.
	 */
	public static Locale getLocale() {
		return EMExecutionContext.getExecutionContext().getLocale();
	}


	/**
	 * Loads the bundle for the current locale and returns the raw pattern for key. A key missing
	 * from the bundle makes ResourceBundle throw MissingResourceException, which is not caught
	 * here.
	 */
	public static final String getModelMsg(String key) {
		ResourceBundle bdl =
			ResourceBundle.getBundle(DbmdiscoveryConversionUtil.MODEL_RSC,
									 getLocale());
		return bdl.getString(key);
	}


	/**
	 * Fills placeholders such as {0} in the looked-up pattern from params in order; for example, a
	 * pattern Rack {0} with the single parameter 2 gives Rack 2.
	 */
	public static final String getModelMsg(String key, Object[] params) {
		return MessageFormat.format(getModelMsg(key), params);
	}


	public static final Set<String> getTargetTypeList() {
		return targetTypeList;
	}


	/**
	 * ILOM-only variant of createSiTgt that also passes an IP address for the dispatch URL. Any
	 * other oldType yields null. Any exception, including the one from a null oldType, is logged
	 * and also yields null, so callers must check the result.
	 */
	public static DiscoveredTarget createIlomSiTgt(String oldName,
												   String oldType,
												   String masterEmdUrl,
												   String backupEmdUrl,
												   String hostName,
												   DiscoveredTargetFactory factory,
												   String ipAddr) {


		m_log.info("createIlomSiTgt: oldName: " + oldName + " oldType : " +
				   oldType);
		m_log.info("createIlomSiTgt: masterEmdUrl: " + masterEmdUrl +
				   " backupEmdUrl : " + backupEmdUrl);
		m_log.info("createIlomSiTgt: hostName: " + hostName + " ipAddr: " +
				   ipAddr);
		DiscoveredTarget dp = null;
		try {
			// Get the local repository connection
			EMConnection repConn =
				(EMConnection)EMExecutionContext.getExecutionContext().getConnection();
			// Only the ILOM type is converted on this path; every other type leaves dp null.
			if (oldType.equalsIgnoreCase("oracle_exa_ilom")) {
				dp =
						createIlomSiTarget(oldName, masterEmdUrl, backupEmdUrl, hostName, factory, repConn, ipAddr);
			}
		} catch (Exception e) {
			m_log.severe("Exception while converting target " + oldName + ", " +
						 oldType);
		}
		return dp;
	}


	/**
	 * Dispatches on the old Exadata target type, ignoring case, to the matching builder, and
	 * returns an unpromoted discovered target that carries its agent URLs. Unknown types return
	 * null, and an exception from a builder is logged and also returns null, so callers check for
	 * null instead of catching.
	 */
	public static DiscoveredTarget createSiTgt(String oldName,
											   String oldType,
											   String masterEmdUrl,
											   String backupEmdUrl,
											   String hostName,
											   DiscoveredTargetFactory factory) {


		m_log.info("creatSiTgt: oldName: " + oldName + " oldType : " +
				   oldType);
		m_log.info("creatSiTgt: masterEmdUrl: " + masterEmdUrl +
				   " backupEmdUrl : " + backupEmdUrl);
		m_log.info("creatSiTgt: hostName: " + hostName);
		DiscoveredTarget dp = null;
		try {
			// Get the local repository connection
			EMConnection repConn =
				(EMConnection)EMExecutionContext.getExecutionContext().getConnection();
			if (oldType.equalsIgnoreCase("oracle_exa_pdu")) {
				dp =
						createPduSiTarget(oldName, masterEmdUrl, backupEmdUrl, factory, repConn);
			} else if (oldType.equalsIgnoreCase("oracle_exa_ilom")) {
				// No IP address is known here, so the ILOM dispatch URL falls back to the ILOM
				// name.
				dp =
						createIlomSiTarget(oldName, masterEmdUrl, backupEmdUrl, hostName, factory, repConn, null);
			} else if (oldType.equalsIgnoreCase("oracle_exa_cisco_switch")) {
				dp =
						createCiscoSwitchSiTarget(oldName, masterEmdUrl, backupEmdUrl, factory, repConn);
			} else if (oldType.equalsIgnoreCase("oracle_ibswitch")) {
				dp =
						createIbSwitchSiTarget(oldName, masterEmdUrl, backupEmdUrl, factory, repConn);
			}
		} catch (Exception e) {
			m_log.severe("Exception while converting target " + oldName + ", " +
						 oldType);
		}
		return dp;
	}


	/**
	 * Wraps the repository instance of the named oracle_dbmachine target, with that instance's own
	 * agent URL, for use as the source of member associations. Any exception during lookup or
	 * wrapping is logged and gives null.
	 */
	public static DiscoveredTarget getDbmTarget(String dbmachineName,
												EMConnection reposCon) {
		DiscoveredTarget dbmDiscoveredTarget = null;
		try {
			TargetManager tm = TargetManager.getInstance();
			TargetInstance dbmTargetInstance =
				tm.getTargetInstance(dbmachineName, "oracle_dbmachine",
									 reposCon);
			dbmDiscoveredTarget =
					new DiscoveredTarget(dbmTargetInstance.getEmdUrl(), dbmTargetInstance, DbmdiscoveryConversionUtil.getLocale());
			return dbmDiscoveredTarget;
		} catch (Exception ex) {
			m_log.severe("Exception while getting dbm target " +
						 dbmachineName, ex);
		}
		return dbmDiscoveredTarget;
	}

	public static DiscoveredTarget getIbNetworkTarget(String name, EMConnection reposCon) {
		// A null or empty name returns null at once; a failure while building the target is logged
		// and also gives null.
		if (TextUtil.isNullOrEmpty(name)) {
			m_log.severe("IB network target name is empty. ");
			return null;
		}
		DiscoveredTarget target = null;
		try {
			target = new DiscoveredTarget(name, "oracle_ibnetwork", DbmdiscoveryConversionUtil.getLocale());
			return target;
		} catch (Exception ex) {
			m_log.severe("Exception while getting IB network target " + name, ex);
		}
		return target;
	}

	public static DiscoveredPduSiTarget createPduSiTarget(String pduName,
														  String masterEmdUrl,
														  String backupEmdUrl,
														  DiscoveredTargetFactory factory,
														  Connection repConn) throws Exception {


		TargetInstance pdu =
			new TargetInstance("oracle_si_pdu", pduName);
		// this pdu currently does not have emd-url, so setting it here.
		pdu.setEmdUrl(masterEmdUrl);
		String dispatchUrl = "http://" + pduName;
		TargetProperty props =
			new TargetProperty("dispatch.url", dispatchUrl,
							   "INSTANCE");
		pdu.addProperty(props);
		DiscoveredPduSiTarget pduSiTarget =
			(DiscoveredPduSiTarget)factory.getDiscoveredTarget(masterEmdUrl,
															   pdu,
															   DbmdiscoveryConversionUtil.getLocale(),
															   repConn);
		// The master URL always becomes the monitoring agent. The backup agent is set only for a
		// non-empty backup URL; otherwise it is left as the factory produced it.
		pduSiTarget.setMonitoringAgentUrl(masterEmdUrl);
		if (!TextUtil.isNullOrEmpty(backupEmdUrl)) {
			m_log.info("setting backupEmdUrl for : " + pduName + " to : " +
					   backupEmdUrl);
			pduSiTarget.setBackupAgentUrl(backupEmdUrl);
		}

		return pduSiTarget;
	}


	/**
	 * Call after createPduSiTarget. Properties are added to the instance before promote so they go
	 * in with it, and the association to the database machine is made only when isCreated is true
	 * after promote.
	 */
	public static void promotePduSiTarget(EMConnection reposCon,
										  DiscoveredPduSiTarget pduSiTarget,
										  DiscoveredTarget dbmDiscoveredTarget,
										  TargetProperty[] tgtPropsArr)
		throws Exception {
		// set the properties of the PDU target instance.
		TargetInstance pduTgtInst = pduSiTarget.getTargetInst();
		// tgtPropsArr must not be null, since the for-each would throw; an empty array adds
		// nothing.
		for (TargetProperty tgtProp: tgtPropsArr) {
			pduTgtInst.addProperty(tgtProp);
		}
		// promote the PDU target
		pduSiTarget.promote(reposCon);
		// create the member association
		if (pduSiTarget.isCreated()) {
			pduSiTarget.createAssoc(reposCon, dbmDiscoveredTarget);
		}
	}


	/**
	 * Builds two access points for one compute node. The first is an SSH one of type
	 * oracle_si_server_ilom, which the factory turns into a DiscoveredComputeNodeTarget. The
	 * second is an HTTPS one of type oracle_si_server_http, attached to that node. The method
	 * returns the node's ILOM child rather than the node, and promoteIlomSiTarget walks back to
	 * the parent.
	 */
	protected static DiscoveredIlomSiTarget createIlomSiTarget(String ilomName,
															   String masterEmdUrl,
															   String backupEmdUrl,
															   String ilomHostName,
															   DiscoveredTargetFactory factory,
															   Connection repConn,
															   String ipAddr) throws Exception {


		TargetInstance ilomAccessPoint =
			new TargetInstance("oracle_si_server_ilom", ilomName);
		// this target currently does not have emd-url, so setting it here.
		ilomAccessPoint.setEmdUrl(masterEmdUrl);
		// ServerTargetName
		String serverMap = getServerNameForHost(ilomHostName, repConn);
		// With no server map or virtual platform holding this host, the host name itself becomes
		// ServerTargetName.
		if (serverMap == null) {
			serverMap = ilomHostName;
			m_log.fine("Could not fine server map corresponding to host " +
					   ilomHostName + ", using ilomHostName");
		} else {
			m_log.fine("Found server map " + serverMap +
					   " corresponding to host " + ilomHostName +
					   ", using serverMap");
		}

		TargetProperty cnode =
			new TargetProperty("ServerTargetName", serverMap,
							   "INSTANCE");
		ilomAccessPoint.addProperty(cnode);

		// dispatch.url

		m_log.fine("ilomName is " + ilomName);
		m_log.fine("ilomHostName" + ilomHostName);
		m_log.fine("ipAddress is " + ipAddr);
		String dispatchUrl;
		if (!TextUtil.isNullOrEmpty(ipAddr)) {
			if (Util.isValidInet6Address(ipAddr)) {
				dispatchUrl = "ilom-ssh://[" + ipAddr + "]";
			} else {
				dispatchUrl = "ilom-ssh://" + ipAddr;
			}
		} else
			dispatchUrl = "ilom-ssh://" + ilomName;
		m_log.fine("displatchUrl is " + dispatchUrl);
		TargetProperty props =
			new TargetProperty("dispatch.url", dispatchUrl,
							   "INSTANCE");
		ilomAccessPoint.addProperty(props);

		DiscoveredComputeNodeTarget cn =
			(DiscoveredComputeNodeTarget)factory.getDiscoveredTarget(masterEmdUrl,
																	 ilomAccessPoint,
																	 DbmdiscoveryConversionUtil.getLocale(),
																	 repConn);

		// Adds the ILOM's host to the compute node's host names; this adds to the collection and
		// does not replace it.
		cn.getHostNames().add(ilomHostName);

		// Create a TargetInstance object for the ILOM REST (http) access point of this compute node
		TargetInstance cnIlomRestAPTargetInst = null;
		// The HTTP access point starts as a copy of the SSH one, so it carries the same
		// ServerTargetName and other properties; only its type and dispatch URL differ.
		try {
			cnIlomRestAPTargetInst = (TargetInstance)ilomAccessPoint.clone();
			cnIlomRestAPTargetInst.setType("oracle_si_server_http");
		} catch (CloneNotSupportedException clnsExc) {
			// If the instance cannot be cloned, a fresh one with the same name is built and only
			// the properties are copied. If copying the properties fails too, the fresh instance
			// is kept without them, so the block below still runs for it.
			try {
				m_log.severe("Exception occurred while cloning the target instance " +
							 ilomAccessPoint.getName() + "," +
							 ilomAccessPoint.getType(),
							 new Object[] { clnsExc.getMessage() });
				cnIlomRestAPTargetInst =
						new TargetInstance("oracle_si_server_http",
										   ilomAccessPoint.getName());
				cnIlomRestAPTargetInst.setProperties((TargetProperties)ilomAccessPoint.getProperties().clone());
			} catch (CloneNotSupportedException clnsExcProp) {
				m_log.severe("Exception occurred while cloning the target instance properties " +
							 ilomAccessPoint.getName() + "," +
							 ilomAccessPoint.getType(),
							 new Object[] { clnsExcProp.getMessage() });
			}

		}

		if (cnIlomRestAPTargetInst != null) {
			// Overwrite the dispatch URL if its not null
			String url =
				ilomAccessPoint.getProperty("dispatch.url");
			if (!TextUtil.isNullOrEmpty(url)) {
				url = url.replace("ilom-ssh",
								  "https");
				if (url.split(":").length > 2 && !url.endsWith("]")) { //a bracketed ILOM ipv6 address has no port number, so no need to remove
					int index = url.lastIndexOf(":");
					url = url.substring(0, index);
				}
				TargetProperty dispatchUrlTargetProperty =
					new TargetProperty("dispatch.url", url,
									   "INSTANCE");
				cnIlomRestAPTargetInst.getProperties().setProperty(dispatchUrlTargetProperty);
			}

			// Attaches the HTTP access point to the compute node through the factory, under the
			// master agent URL and the current locale.
			factory.addAccessPointMember(cnIlomRestAPTargetInst.getName(),
										 cnIlomRestAPTargetInst.getType(),
										 cn, cnIlomRestAPTargetInst,
										 masterEmdUrl,
										 DbmdiscoveryConversionUtil.getLocale());
		}

		// Agent URLs are set on the compute node, not on the ILOM child, using the same master and
		// backup rule as the other builders.
		cn.setMonitoringAgentUrl(masterEmdUrl);
		if (!TextUtil.isNullOrEmpty(backupEmdUrl)) {
			m_log.info("setting backupEmdUrl for : " + ilomName + " to : " +
					   backupEmdUrl);
			cn.setBackupAgentUrl(backupEmdUrl);
		}
		// Callers get the ILOM child; the node is reachable from it through
		// getParentComputeNodeTgt.
		DiscoveredIlomSiTarget ilomSiTarget = cn.getIlomTarget();
		return ilomSiTarget;
	}


	/**
	 * Promotes the parent compute node, not the ILOM itself, after copying the properties and
	 * monitoring credentials onto it. A credential bean that has a credential reference takes
	 * precedence over plain credentials; with neither, no credentials are copied. An ILOM with no
	 * parent node makes this a no-op.
	 */
	public static void promoteIlomSiTarget(EMConnection reposCon,
										   DiscoveredIlomSiTarget ilomSiTarget,
										   DiscoveredTarget dbmDiscoveredTarget,
										   TargetProperty[] tgtPropsArr) throws Exception {
		// set the properties of the compute node target.
		DiscoveredComputeNodeTarget computeSiTarget =
			ilomSiTarget.getParentComputeNodeTgt();
		if (computeSiTarget != null) {
			computeSiTarget.setTgtPropsArr(tgtPropsArr);
			if ( (ilomSiTarget.getServerIlomAPMonCredsSegmentBean() !=
				  null) &&
				 (ilomSiTarget.getServerIlomAPMonCredsSegmentBean().getCredentialReference() !=
				  null)) {
				computeSiTarget.setServerIlomAPMonCredsSegmentBean(ilomSiTarget.getServerIlomAPMonCredsSegmentBean());
			} else if (ilomSiTarget.getServerIlomAPMonCreds() != null) {
				computeSiTarget.setServerIlomAPMonCreds(ilomSiTarget.getServerIlomAPMonCreds());
			}
			// promote the compute node target
			computeSiTarget.promote(reposCon);
			// create the member association
			if (computeSiTarget.isCreated()) {
				computeSiTarget.createAssoc(reposCon, dbmDiscoveredTarget);
			}

		}
	}


	public static DiscoveredEthernetSwitchSiTarget createCiscoSwitchSiTarget(String ciscoSwitchName,
																			 String masterEmdUrl,
																			 String backupEmdUrl,
																			 DiscoveredTargetFactory factory,
																			 Connection repConn) throws Exception {

		TargetInstance ciscoIosAccessPoint =
			new TargetInstance("oracle_si_switch_cisco_ios",
							   ciscoSwitchName);
		// this switch currently does not have emd-url, so setting it here.
		ciscoIosAccessPoint.setEmdUrl(masterEmdUrl);
		// dispatch.url
		String dispatchUrl = "ios-ssh://" + ciscoSwitchName;
		TargetProperty props =
			new TargetProperty("dispatch.url", dispatchUrl,
							   "INSTANCE");
		ciscoIosAccessPoint.addProperty(props);
		DiscoveredEthernetSwitchSiTarget ciscoSiTarget =
			(DiscoveredEthernetSwitchSiTarget)factory.getDiscoveredTarget(masterEmdUrl,
																		  ciscoIosAccessPoint,
																		  DbmdiscoveryConversionUtil.getLocale(),
																		  repConn);
		ciscoSiTarget.setMonitoringAgentUrl(masterEmdUrl);
		if (!TextUtil.isNullOrEmpty(backupEmdUrl)) {
			m_log.info("setting backupEmdUrl for : " + ciscoSwitchName +
					   " to : " + backupEmdUrl);
			ciscoSiTarget.setBackupAgentUrl(backupEmdUrl);
		}

		return ciscoSiTarget;
	}


	public static void promoteCiscoSwitchSiTarget(EMConnection reposCon,
												  DiscoveredEthernetSwitchSiTarget ciscoSiTarget,
												  DiscoveredTarget dbmDiscoveredTarget,
												  TargetProperty[] tgtPropsArr) {
		// Unlike the PDU path, the properties are handed over through setTgtPropsArr rather than
		// added to the instance here. The association is made only if isCreated is true once
		// promote has run.
		ciscoSiTarget.setTgtPropsArr(tgtPropsArr);
		// promote the switch target
		ciscoSiTarget.promote(reposCon);
		// create the member association
		if (ciscoSiTarget.isCreated()) {
			ciscoSiTarget.createAssoc(reposCon, dbmDiscoveredTarget);
		}
	}


	public static DiscoveredIbSwitchSiTarget createIbSwitchSiTarget(String ibSwitchName,
																	String masterEmdUrl,
																	String backupEmdUrl,
																	DiscoveredTargetFactory factory,
																	Connection repConn) throws Exception {


		TargetInstance ibIlomAccessPoint =
			new TargetInstance("oracle_si_switch_oracle_ib", ibSwitchName);
		ibIlomAccessPoint.setEmdUrl(masterEmdUrl);
		String dispatchUrl = "ilom-ssh://" + ibSwitchName;
		TargetProperty props =
			new TargetProperty("dispatch.url", dispatchUrl,
							   "INSTANCE");
		ibIlomAccessPoint.addProperty(props);
		
		DiscoveredIbSwitchSiTarget ibSiTarget =
			(DiscoveredIbSwitchSiTarget)factory.getDiscoveredTarget(masterEmdUrl,
																	ibIlomAccessPoint,
																	DbmdiscoveryConversionUtil.getLocale(),
																	repConn);
		
		ibSiTarget.setMonitoringAgentUrl(masterEmdUrl);
		if (!TextUtil.isNullOrEmpty(backupEmdUrl)) {
			m_log.info("setting backupEmdUrl for : " + ibSwitchName +
					   " to : " + backupEmdUrl);
			ibSiTarget.setBackupAgentUrl(backupEmdUrl);
		}


		return ibSiTarget;
	}


	public static void promoteIbSwitchSiTarget(EMConnection reposCon,
											   DiscoveredIbSwitchSiTarget ibSiTarget,
											   DiscoveredTarget dbmDiscoveredTarget,
											   TargetProperty[] tgtPropsArr) {

		// Same order as the Cisco switch: store the properties, promote, then associate with the
		// database machine only when isCreated is true.
		ibSiTarget.setTgtPropsArr(tgtPropsArr);
		// promote the switch target
		ibSiTarget.promote(reposCon);
		// create the member association
		if (ibSiTarget.isCreated()) {
			ibSiTarget.createAssoc(reposCon, dbmDiscoveredTarget);
		}
	}


	/**
	 * Reads every aggregate row for the host and keeps the last server map and the last virtual
	 * platform seen. It returns the server map if one was found, else the virtual platform, else
	 * null. SQL errors are logged and treated as no match. The statement and result set are
	 * closed, but the passed connection is left open.
	 */
	public static String getServerNameForHost(String hostName,
											  Connection repConn) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String serverName = null;
		String virtPlatform = null;
		try {
			stmt =
					repConn.prepareStatement(HOST_SERVER_SQL);
			stmt.setString(1, hostName);
			rs = stmt.executeQuery();

			while (rs.next()) {
				if ("oracle_si_server_map".equals(rs.getString(2)))
					serverName = rs.getString(1);
				else if ("oracle_si_virtual_platform".equals(rs.getString(2)))
					virtPlatform = rs.getString(1);
			}
		} catch (SQLException sqle) {
			m_log.severe("Exception while obtaining server map target from host " +
						 hostName, sqle);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		//  prefer server map over virtual platform
		if (serverName != null)
			return serverName;
		else if (virtPlatform != null)
			return virtPlatform;
		else
			return null;

	}


	/**
	 * Maps each ILOM of the machine to the rack id of the rack component named by the ILOM's
	 * ComputeNodeHost property. The machine is given by its GUID as a hex string, which the query
	 * converts with hextoraw. An ILOM on several rows keeps the last rack id read.
	 */
	public static HashMap<String, String> buildIlomRackIdMap(String dbm_guid) {

		// Returns a list of ilom name, rack_id
		final String QUERY =
			"SELECT  m.member_target_name as ilom_name, " +
			"              r.rack_id        FROM mgmt$target_flat_members m, " +
			"              mgmt_target_properties tp,             em_dbm_rack_components r       " +
			" WHERE m.aggregate_target_guid = hextoraw(?)          " +
			"  AND m.member_target_type='oracle_exa_ilom'          " +
			" AND tp.target_guid = m.member_target_guid           " +
			"  AND tp.property_value IS NOT NULL          " +
			"  AND tp.PROPERTY_NAME='ComputeNodeHost'         " +
			" AND tp.PROPERTY_VALUE=r.component_name         and m.aggregate_target_guid = r.dbm_target_guid";
		PreparedStatement stmt = null;
		ResultSet rs = null;

		Connection repConn = null;
		HashMap<String, String> ilomRackIdMap = new HashMap<>();
		try {
			// Get the local repository connection
			repConn = getConnection();
			stmt = repConn.prepareStatement(QUERY);

			stmt.setString(1, dbm_guid);
			rs = stmt.executeQuery();

			while (rs.next()) {
				String ilomName = rs.getString(1);
				String logicRackId = rs.getString(2);
				ilomRackIdMap.put(ilomName, logicRackId);
			}
		} catch (Exception e) {
			m_log.severe("Error getting ilom rack id for db machine " +
						 dbm_guid, e);
			// On failure, the map is returned with whatever rows were read before the error.
			return ilomRackIdMap;
		} finally {
			JDBCUtil.close(stmt, rs);
		}


		return ilomRackIdMap;
	}


	/**
	 * Puts ILOM-to-host pairs from ILOM_HOST_SQL into the caller's map and overwrites any entry
	 * already there for the same ILOM. An ILOM with several hosts ends up with the host from the
	 * last row. On error the message is logged and the pairs read so far stay in the map.
	 */
	public static void buildIlomHostMap(String dbmTargetName, HashMap<String, String> ilomHostMap) {


		PreparedStatement stmt = null;
		ResultSet rs = null;

		Connection repConn = null;
		try {
			// Get the local repository connection
			repConn = getConnection();
			// Returns ILOM-HOST list
			String sql = ILOM_HOST_SQL;

			stmt = repConn.prepareStatement(sql);

			// Both placeholders take the machine name: one selects its ILOM members, the other its
			// host members.
			stmt.setString(1, dbmTargetName);
			stmt.setString(2, dbmTargetName);

			rs = stmt.executeQuery();

			while (rs.next()) {
				String ilomName = rs.getString(1);
				String hostName = rs.getString(2);
				ilomHostMap.put(ilomName, hostName);
			}
		} catch (Exception e) {
			m_log.severe("Error during buildIlomHostMap for db machine " +
						 dbmTargetName, e);
			return;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}


	/**
	 * Returns the execution context's connection; callers in this class close statements and
	 * result sets on it but never the connection.
	 */
	public static Connection getConnection() throws SQLException {
		return EMExecutionContext.getExecutionContext().getConnection();
	}

	/**
	 * Deletes the association of type assocType that runs from the database machine to the target
	 * given by targetName and targetType. Association and SQL errors are only logged, so the
	 * caller cannot tell whether anything was deleted.
	 */
	public static void deleteAssociation(EMConnection reposCon, DiscoveredTarget dbmDiscoveredTarget,String targetName,String targetType,String assocType){
		try {
			AssocInstance assoc = new AssocInstance();
			assoc.setDestination(new ManageableEntity(targetType,targetName));
			assoc.setSource(dbmDiscoveredTarget.getManageableEntity());
			assoc.setAssocType(assocType);
			AssociationManager am = AssociationManager.instance();
			am.deleteAssocInstance(reposCon,assoc);
		}catch(AssociationException ex){
			m_log.severe("Association Exception occurred while deleting old association for target "+targetName+"of type "+targetType,ex);
		}catch(SQLException ex){
			m_log.severe("SQL Exception occurred while deleting old association old association for target "+targetName+"of type "+targetType,ex);
		}
	}

	/**
	 *  get rack ID info from ILOM
	 */
	public static String getRackIdFromIlom(String ilomName, String ilomType) {
		// Reads the latest SystemIdentifier metric for the ILOM; only the first row is used.
		final String RACK_ID_QUERY =
			"select value " +
			" from gc_metric_str_values_latest " +
			"        where metric_group_name='SpInformation' " +
			"        and metric_column_name='SystemIdentifier' " +
			"        and entity_name= ? " +
			" and entity_type= ? ";

		PreparedStatement stmt = null;
		ResultSet rs = null;
		Connection repConn = null;
		// Starts empty so that when no row is found, the result below is an empty string rather
		// than null.
		String rackId = "";
		try {
			// Get the local repository connection
			repConn = getConnection();
			stmt = repConn.prepareStatement(RACK_ID_QUERY);
			stmt.setString(1, ilomName);
			stmt.setString(2, ilomType);
			rs = stmt.executeQuery();

			if (rs.next()) {
				rackId = rs.getString(1);
			}
		} catch (Exception e) {
			m_log.severe("Error during fetch rack id for " + ilomName +
						 ", Error: " + e.getMessage());
			// null is returned only on a failure; a missing or unusable value gives an empty
			// string instead.
			return null;
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		if (TextUtil.isNullOrEmpty(rackId))
			return ("");
		// Keeps the text after the last space; for example, a value ending in a space and
		// AB12345678 gives AB12345678. A value with no space is kept whole, because lastIndexOf
		// gives -1 and substring then starts at 0.
		String finalId =
			rackId.substring(rackId.lastIndexOf(" ") + 1);
		// Validate the finalId against the valid list of rack id series. If the rack id series is not as per the model,
		// then return an empty string
		if (!isValidRackSeries(finalId)) {
			return ("");
		}
		return finalId;
	}

	// Reads the SystemDescription metric value and takes the numeric, dot separated
	// version parts that follow "ILOM v" in its comma separated tokens.

	public static String getIlomVersion(String tgt, String tgtType){

		// Same metric group as the rack id lookup but the SystemDescription column; only the first
		// row is read, and any failure returns null.
		final String QUERY =
			"select  value"+
			" from gc$metric_str_values_latest"+
			"        where metric_group_name='SpInformation'"+
			"        and metric_column_name = 'SystemDescription'"+
			"        and entity_name= ? "+
			" and entity_type= ?";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Connection repConn = null;
		String ilomDesc = null;
		String ver = null;
		try {
			// Get the local repository connection
			repConn = getConnection();
			stmt = repConn.prepareStatement(QUERY);
			stmt.setString(1, tgt);
			stmt.setString(2, tgtType);
			rs = stmt.executeQuery();

			if (rs.next()) {
				ilomDesc = rs.getString(1);
				m_log.info("ilom description for "+tgt+"  is "+ilomDesc);
			}
		} catch (Exception e) {
			m_log.severe("Error during fetch ilom version info for " + tgt +
						 ", Error: " + e.getMessage());
			return null;
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		// For example, the description Main, ILOM v3.2.1 r123 splits on commas into Main and ILOM
		// v3.2.1 r123. The second token leaves 3.2.1 r123, whose dot parts 3 and 2 are kept, and 1
		// r123 stops the scan, giving 3.2. Only the first token containing ILOM v is used. With no
		// such token, or no leading digits, the result is null.
		if (ilomDesc != null){
			String[] descList = ilomDesc.split(",");
			for (String processorInfoToken : descList){
				processorInfoToken = processorInfoToken.trim();
				if (processorInfoToken.contains("ILOM v")){
					String v = processorInfoToken.substring(processorInfoToken.indexOf("ILOM v") + "ILOM v".length());
					String[] versionTokens = v.split("\\.");
					for (String versionToken : versionTokens){
						if (versionToken!=null && !versionToken.equals("") && versionToken.matches("[0-9]+")){
							// ver is null before the first numeric part, so that part is taken
							// without a leading dot.
							if (ver != null && ver.length()!=0){
								ver = ver + "."+versionToken;
							} else {
								ver = versionToken;
							}
						} else {
							return ver;
						}
					}
					return ver;
				}
			}
		}  else {
			m_log.severe("ilom description is null for "+tgt);
		}
		return ver;

	}


	// set the rack instance properties from the dbm rack information
	private static DiscoveredRackTarget setRackProperties(String logicRackId,
														  String rackName,
														  String dbm_name,
														  EMConnection repConn,
														  String rackSerial,
														  DiscoveredRackTarget rackTgt){

		// Reads the rack type code and total height of this logical rack of the named machine; if
		// no row matches, both values stay empty.
		final String TGT_PROP_QUERY =
			"select rack_type,total_height_unum " +
			" from mgmt_targets t,em_dbm_racks r where t.target_name= ? " +
			"and   t.target_type='oracle_dbmachine' and   t.target_guid= r.dbm_target_guid " +
			"and r.rack_id = ? ";
		PreparedStatement stmt = null;
		ResultSet rs = null;

		String rackType = "";
		String totalSlots = "";
		try {
			//  rack props
			//  "RackType", "
			//  "TotalSlots"
			//  "RackSubtype" optional
			//  "EngineeredSystemId" optional
			stmt = repConn.prepareStatement(TGT_PROP_QUERY);
			stmt.setString(1, dbm_name);
			stmt.setString(2, logicRackId);
			rs = stmt.executeQuery();
			if (rs.next()) {
				rackType = rs.getString(1);
				totalSlots = rs.getString(2);
			}
			// logicRackId, rackType and totalSlots must all be integer strings. An empty value
			// left by a missing row makes Integer.parseInt throw, which is logged and returns
			// rackTgt with none of the properties below added.
			TargetInstance instance = rackTgt.getTargetInst();

			// If SI -rack is a known rack series, then there will be additional information on the rack type, engineered system id etc.

			DbmSchematicXmlDataSource.Rack rackInfo =
				new DbmSchematicXmlDataSource.Rack(Integer.parseInt(logicRackId),
												   rackName,
												   Integer.parseInt(rackType),
												   Integer.parseInt(totalSlots));
			HashMap rackPropMap =
				getOptionalRackProps(rackInfo, logicRackId, rackSerial);
			// A rack type from the schematic data replaces the numeric code from the database;
			// without one, the code itself becomes RackType.
			String siRackType = (String)rackPropMap.get("rackType");

			if (!TextUtil.isNullOrEmpty(siRackType)) {
				rackType = siRackType;
			}

			TargetProperty rackTypeProp =
				new TargetProperty("RackType", rackType,
								   "INSTANCE");
			instance.addProperty(rackTypeProp);

			TargetProperty totalSlotProp =
				new TargetProperty("TotalSlots", totalSlots,
								   "INSTANCE");

			instance.addProperty(totalSlotProp);

			// set the engineered system id.
			String systemId = (String)rackPropMap.get("systemId");

			// EngineeredSystemId and RackSubtype are added only when getOptionalRackProps produced
			// a non-empty value for them.
			if (!TextUtil.isNullOrEmpty(systemId) ) {
				TargetProperty systemIdProp =
					new TargetProperty("EngineeredSystemId",
									   systemId, "INSTANCE");
				instance.addProperty(systemIdProp);
			}
			// set the rack subType.

			String siRackSubType = (String)rackPropMap.get("rackSubType");

			if (!TextUtil.isNullOrEmpty(siRackSubType)) {
				TargetProperty subTypeProp =
					new TargetProperty("RackSubtype",
									   siRackSubType, "INSTANCE");
				instance.addProperty(subTypeProp);
			}

		} catch (Exception e) {
			m_log.severe("Error during setting rack instance properties: rack name: " +
						 rackName + ", Error: " + e.getMessage());
			return rackTgt;
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return rackTgt;
	}

	//  optional rack props: rack type, rack subtype, engineered system id
	private static HashMap<String, String> getOptionalRackProps(DbmSchematicXmlDataSource.Rack rackInfo,
																String logicRackId,
																String rackSerial) {
		// Only non-empty values become keys, so a missing key, which gives null from get, means
		// absent. Any exception is logged and the map is returned as filled so far.
		HashMap<String, String> rackPropsMap = new HashMap<String, String>();
		try {
			String siRackType = rackInfo.getSiRackType();
			String siRackSubType = rackInfo.getSiRackSubtype();
			String machineType = rackInfo.getMachineType();
			if (!TextUtil.isNullOrEmpty(siRackType))
				rackPropsMap.put("rackType", siRackType);
			if (!TextUtil.isNullOrEmpty(siRackSubType))
				rackPropsMap.put("rackSubType", siRackSubType);
			// The system id joins the first word of the machine type with the serial, or with the
			// logical rack id when there is no serial. For example, a machine type ABC Full Rack
			// with no serial and rack id 2 gives DB Machine ABC 2. A machine type starting with a
			// space is used whole, because indexOf must be above 0.
			if (!TextUtil.isNullOrEmpty(machineType)) {
				String shortMType="";
				if ( machineType.indexOf(' ')>0){
					shortMType= machineType.substring(0,machineType.indexOf(' '));
				}else	
					shortMType=machineType;
				String systemId =
					"DB Machine " + shortMType + 
					" " +
					(rackSerial == null ? logicRackId : rackSerial);
				rackPropsMap.put("systemId", systemId);
			}
		} catch (Exception e) {
			m_log.severe("Error getting optional rack instance properties" +
						 e.getMessage());
		}
		return rackPropsMap;
	}

	//  create rack instance
	private static DiscoveredRackTarget createRackInstance(String rackName){

		// Only wraps a new oracle_si_rack instance and saves nothing; a failing constructor is
		// logged and gives null.
		DiscoveredRackTarget rackTgt = null;

		TargetInstance instance =
			new TargetInstance("oracle_si_rack", rackName);

		try {
			rackTgt =
					new DiscoveredRackTarget(rackName, instance, DbmdiscoveryConversionUtil.getLocale());


		} catch (Exception e) {
			m_log.severe("Error during creating rack instance : rack name: " +
						 rackName + ", Error: " + e.getMessage());
			return rackTgt;
		}

		return rackTgt;
	}

	// get existing rack target
	public static DiscoveredRackTarget getExistingRackTgt(String logicRackId,
														  String physicalRackId,
														  String dbm_name,
														  EMConnection repConn) {

		//  look at the logical rack to phy mapping and also the dbm association, to find the rackname, logic id and phy id might be different.
		String GET_RACK_NAME =
			"             select distinct aggregate_target_name "+
			"              from mgmt$target_flat_members  m,  "+
			" (select distinct mt.target_name            "+
			"from em_dbm_rack_components r,                   "+
			"                  mgmt_targets t,                  "+
			"                 mgmt_targets mt             "+
			"            where r.rack_id = ?                  "+
			"               and t.target_name =  ?                  "+
			"                 and t.target_type = 'oracle_dbmachine'                 "+
			" and r.dbm_target_guid = t.target_guid             "+
			"    and r.target_guid is not null                   "+
			"              and mt.target_guid=r.target_guid) cg             "+
			" where  aggregate_target_type = 'oracle_si_rack'              "+
			" and  m.member_target_name =cg.target_name ";
		// CHECK_RACK_EXIST counts rack targets with a given name. GET_RACK_NAME above finds racks
		// that already contain a component placed in the given logical rack of the machine.
		String CHECK_RACK_EXIST =
			"select count(1) "+
			" from mgmt_targets "+
			" where target_type = 'oracle_si_rack' "+
			" and target_name = ? ";

		DiscoveredRackTarget rackTgt = null;
		PreparedStatement stmt1 = null;
		ResultSet rs1 = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String rackName = null;
		boolean isTgtExist = false;

		// The default name has the form machine name without its domain, then rack, then an id;
		// see generateDefaultRackName.
		String defaultRackName =
			generateDefaultRackName(dbm_name, logicRackId, physicalRackId);
		m_log.info("default rack name: " + defaultRackName);
		try {
			if (defaultRackName != null && (defaultRackName.length()>0)) { //check whether the default rack target exist, if so , we should use this existing rack instead of old one.
				//  PHY rack id could be different from logical rack id
				rackName = defaultRackName;
				m_log.info("set rack name to default rack name " +
						   defaultRackName);
				stmt = repConn.prepareStatement(CHECK_RACK_EXIST);

				stmt.setString(1, rackName);
				rs = stmt.executeQuery();
				if (rs.next()) {
					int count = rs.getInt(1);
					if (count > 0) 
						isTgtExist = true;
				}
				m_log.info("isTgtExist: " + isTgtExist);
			}

			// Falls back to an existing rack found through one of its member components; if
			// several racks match, only the first row is used.
			if (!isTgtExist) { // if default rack target is not ready yet, then get the rack target from old association
				m_log.info("target with default rack name doesn't exist, reset rack name");
				rackName = null;
				stmt1 = repConn.prepareStatement(GET_RACK_NAME);
				m_log.info("logicRackId " + logicRackId);
				m_log.info("dbm_name " + dbm_name);
				stmt1.setString(1, logicRackId);
				stmt1.setString(2, dbm_name);
				rs1 = stmt1.executeQuery();
				if (rs1.next()) {
					rackName = rs1.getString(1);
					m_log.info("get rackName from qeury: " + rackName);
					isTgtExist = true;
					m_log.info("isTgtExist is: " + isTgtExist);
				}
			}
			// A rack found by either path is wrapped and associated with the machine if no
			// association exists yet. If no rack is found, the result is null and nothing is
			// created.
			if (isTgtExist && (rackName != null)) {
				rackTgt = createRackInstance(rackName);
				checkAndCreateRackDbmAssoc(rackTgt, dbm_name);

			}
		} catch (Exception e) {
			m_log.severe("Error fetching existing rack target : rack name: " +
						 rackName + ", Error: " + e.getMessage());
			return rackTgt;
		} finally {
			JDBCUtil.close(stmt1, rs1);
			JDBCUtil.close(stmt, rs);
		}
		return rackTgt;
	}

	// get the DiscoveredRackTarget, both create a new one or use existing one,  fill in the properties.
	public static DiscoveredRackTarget getRackTgt(String logicRackId,
												  String defaultRackName,
												  String dbm_name,
												  EMConnection repConn) {
		// Delegates with no serial, so any engineered system id is built from the logical rack id.
		return getRackTgt(logicRackId, defaultRackName, dbm_name, repConn,
						  null);
	}

	// get the DiscoveredRackTarget, both create a new one or use existing one,  fill in the properties.
	public static DiscoveredRackTarget getRackTgt(String logicRackId,
												  String defaultRackName,
												  String dbm_name,
												  EMConnection repConn,
												  String rackSerial) {

		// Always creates or updates the rack under defaultRackName, unlike getExistingRackTgt,
		// which looks for an existing rack first. The steps run in order: wrap, add properties,
		// promote, then associate with the machine if isCreated is true. Any exception returns
		// null, even if promote has already run.
		DiscoveredRackTarget rackTgt = null;

		String rackName = defaultRackName;

		m_log.info("getRackTgt: rack Name is " + rackName);

		try { //use default rack name
			// A null from createRackInstance ends in a null result through the catch below.
			rackTgt = createRackInstance(rackName);
			//set the rack property per rack information
			rackTgt =
					setRackProperties(logicRackId, rackName, dbm_name, repConn,
									  rackSerial, rackTgt);

			rackTgt.promote(repConn);
			m_log.info("getRackTgt: rack is promoted ");
			DiscoveredTarget discDbmTarget =
				getDbmTarget(dbm_name, repConn);
			if (rackTgt.isCreated()) {
				m_log.info("getRackTgt: rack is created, create rack association");
				rackTgt.createAssoc(repConn, discDbmTarget);
			}
			return rackTgt;
		} catch (Exception e) {
			m_log.severe("Error during rack target creation: rack name: " +
						 rackName + ", Error: " + e.getMessage());
			return null;
		}


	}

	// init rack  target positions
	public static void initTgtRackPositions(String dbm_name,
										    HashMap<String, String> beginPosMap,
										    HashMap<String, String> heightMap) {

		// Lists every rack component of the machine with its type, starting unit and height.
		final String POSITION_QUERY =
			"select r.component_name as target_name, r.target_type, begin_unum, height_unum"+
			" from mgmt_targets t, em_dbm_rack_components r   "+
			" where t.target_name = ? "+
			" and   t.target_type = 'oracle_dbmachine' "+
			" and   t.target_guid = r.dbm_target_guid";

		PreparedStatement stmt = null;
		ResultSet rs = null;

		Connection repConn = null;
		try {
			// Get the local repository connection
			repConn = getConnection();


			stmt = repConn.prepareStatement(POSITION_QUERY);

			stmt.setString(1, dbm_name);

			rs = stmt.executeQuery();

			while (rs.next()) {
				String tgtName = rs.getString(1);
				String tgtType = rs.getString(2);
				String beginPos = rs.getString(3);
				String height = rs.getString(4);
				// Rows whose name contains EMPTY are placeholder slots and are skipped. tgtName
				// must not be null here, because indexOf is called on it.
				if (tgtName.indexOf("EMPTY") == -1) { //skip empty slots
					if ("oracle_exa_pdu".equals(tgtType)) {
						m_log.info("PDU name is " + tgtName);
						// PDU target has no height
						height="1";
						// PDU1 is always left side, PDU2 is always right side,  first half rack is usually PDU1
						//  Typical PDU1 pattern name will end with PDU1/PDU01/PDUA, while PDU2 will end with PDU2/PDU02/PDUB, which is not related to PDU1
						if (tgtName !=null && tgtName.matches(MATCH_PDU1)) {
							beginPos = "0";
							m_log.info("Left PDU pattern matched,place on position " + beginPos);
						} else if (tgtName != null && tgtName.matches(MATCH_PDU2)) {
							beginPos="1";
							m_log.info("Right PDU pattern matched,place on position " + beginPos);
						}else{
							// this should not happen!
							m_log.info("Unexpected PDU target name pattern. Left PDU usually ends with 'PDU01/PDU1/PDUa/PDU0a', while right PDU usually ends with 'PDU02/PDU2/PDUb/PDU0b'.  Default to position " + beginPos + ".");
						}

					}

					// Keys join the name and type with a colon, for example pdu1:oracle_exa_pdu,
					// so components of different types with the same name stay separate.
					beginPosMap.put(tgtName+":"+tgtType, beginPos);
					heightMap.put(tgtName+":"+tgtType, height);
				}

			}
		} catch (Exception e) {
			m_log.severe("Error fetching target positions in rack for dbm  " +
						 dbm_name + ", Error: " + e.getMessage());
			return;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}

	/**Strip domain name from target name 
	 *
	 * 
	 */
public static String stripDomainName(String tgtName) {
		String tName;
		// Keeps the text before the first dot; for example, dbm1.dom becomes dbm1. A name with no
		// dot, or one starting with a dot, is returned whole, and a null name throws.
		int dotIndex=tgtName.indexOf('.');
		if (dotIndex >0){
				tName=tgtName.substring(0, dotIndex);
		} else
			tName=tgtName;
		m_log.info("tgtName: "+tgtName+", after striping domain name: "+tName);
	
		return tName;
	}

	/**Generate default rack name
	 * <dbm name> rack <id>     "id" is phy rack id, or LogicRackId if phy Id is not available 
	 * 
	 */
			public static String generateDefaultRackName(String dbm_name 	 ,
														 String logicalRackId,
														 String rackId){
		String rackName;
		
		// The physical id is used when it is non-empty. For example, dbm1.dom with logical id 1
		// and physical id 2 gives dbm1 rack 2; with no physical id it gives dbm1 rack 1.
		rackName= stripDomainName(dbm_name) + " rack "+ (TextUtil.isNullOrEmpty(rackId)? logicalRackId : rackId);
		return rackName;
	}

   // check whether rack instance and dbm target has associaton, if not, create the association.
	private static void checkAndCreateRackDbmAssoc(DiscoveredRackTarget rackTgt,
												   String dbmName) {
		// Counts associations of any type that run from the named machine to the named rack.
		final String CHECK_RACK_ASSOC =
			"     select count(*)  "+
			"   from mgmt_targets s,          "+
			"gc_assoc_instances a,          "+
			"mgmt_targets d     "+
			"where s.target_type='oracle_dbmachine'   "+
			"    and s.target_name = ? "+
			"     and s.target_guid=a.source_me_guid       "+
			"and a.dest_me_guid=d.target_guid       "+
			"and d.target_name = ? "+
			"and d.target_type = 'oracle_si_rack'";

		PreparedStatement stmt = null;
		ResultSet rs = null;
		EMConnection repConn = null;
		DiscoveredTarget dbmTgt = getDbmTarget(dbmName, repConn);
		boolean assocExist = false;
		try {
			// Get the local repository connection
			repConn = (EMConnection)getConnection();

			stmt = repConn.prepareStatement(CHECK_RACK_ASSOC);
			stmt.setString(1, dbmName);
			stmt.setString(2, rackTgt.getTargetName());
			rs = stmt.executeQuery();
			if (rs.next()) {
				int assocCount = rs.getInt(1);
				if (assocCount > 0)
					assocExist = true;
			}
			// if association does not exist, create rack-dbm association
			if (!assocExist)
				rackTgt.createAssoc(repConn, dbmTgt);

		} catch (Exception e) {
			m_log.severe("Error checking assocation with rack " +
						 rackTgt.getTargetName() + " to dbm  " +
						 dbmTgt.getTargetName() + ", Error: " +
						 e.getMessage());
			return;
		} finally {
			JDBCUtil.close(stmt, rs);
		}
	}


	/**
	 * Accepts exactly two letters followed by eight digits, for example AB12345678; null, empty or
	 * any other shape gives false.
	 */
	public static boolean isValidRackSeries(String rackId) {
		if (TextUtil.isNullOrEmpty(rackId))
			return false;
		return (rackId.matches("[a-zA-Z]{2}\\d{8}"));
	}


}
