package oracle.sysman.ssa.dbaas.model.gis;

import java.io.PrintStream;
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
import java.util.Properties;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.SsaDbTargetTypes;

public class CloudOperationExecutor implements EMWork {

	// job properties
	Properties mProperties = null;

	// connection to mgmt views
	Connection mConnection = null;

	// credential references
	private EMCredentialReference m_normalCredRef = null;
	private EMCredentialReference m_rootCredRef = null;
	private EMCredentialReference m_giCredRef = null;
	private EMCredentialReference m_cdbCredRef = null;

	private GIManager mGIManager = null;
	private GIMaintenanceWindowManager mGIMaintenanceWindowManager = null;
	private PrintStream mOutPrintStream = null;

	private String mNormalGuid = "";

	private String mRootGuid = "";

	private String mGIGuid = "";

	private String mcdbGuid = "";

	/*
	 * Variables to hold values required for the clusters
	 */
	private String target_list = null;

	private String pool_name = null;

	private String pool_type = null;

	private String normalUserCredName = "";

	private String normalUserCredUserName = "";

	private String privUserCredName = "";

	private String privUserCredUserName = "";

	private String giUserCredName = "";

	private String giUserCredUserName = "";

	private String cdbCredName = "";

	private String cdbCredUserName = "";

	private String poolGuid = null;

	private String maintenanceWindowPurpose = null;

	private String prefCredSetname = "";

	private String prefCredSetTargetType = "";

	private String oracleHomeTargetDetails = "";

	private String privCredSetname = "";

	private String giPrivCredSetname = "";

	private String cdbPrivCredSetname = "";

	private List<String> targetNameList = null;

	private List<String> targetGuidList = new ArrayList<String>();

	// List of inactive GI homes for cleanup
	private List<String> inactiveGIHomeGuids = new ArrayList<String>();

	// List of members from pool for provisioning
	private List<String> targetGuidListFromPoolForProv = new ArrayList<String>();

	private Map<String, String> targetGuidNameMap = new HashMap<String, String>();

	private String newHomeVersion = "";

	private String prevHomeLocation = "";

	private String newHomeLocation = "";

	private static final Logger s_log = Logger.getLogger(CloudOperationExecutor.class);

	// Target type of the job
	private String m_targetType;

	private String databaseTargetType = "";

	/**
	 * Method to check the member database targets belongs to the pool.
	 * 
	 * @return 0 for success and error code for failure
	 */
	private int setTargetListForDB() {
		// schema and PDB pools are not checked here
		try {
			// pool_type and poolGuid must be set before this runs. Schema and PDB pools skip the
			// membership check, return 0 and leave targetGuidList as it is.
			if (!(pool_type.equalsIgnoreCase(SsaDbTargetTypes.SCHAAS_POOL_TARGET_TYPE.getTargetType())
					|| pool_type.equalsIgnoreCase(SsaDbTargetTypes.PDBAAS_POOL_TARGET_TYPE.getTargetType()))) {

				/*
				 * If a target given by the caller is not part of the pool, fail with an error code.
				 */
				List<String> activeMemberList = getPoolMembers(poolGuid, "ACTIVE");

				ManageableEntity me = new ManageableEntity(pool_type, pool_name);
				List<AssocInstance> assocs = EntityManager.instance()
						.getAssociations(EMSecurityContext.getConnection(), me, "app_composite_contains");
				{

					for (AssocInstance assoc : assocs) {
						ManageableEntity dest = assoc.getDestination();
						// Each associated destination is looked up as an oracle_home target, so
						// the list holds home GUIDs, not names.
						String tguid = getTargetGuid(dest.getName(), "oracle_home");
						// An empty ACTIVE list does not filter anything, so every associated home
						// is accepted as a provisioning member.
						if (activeMemberList.contains(tguid) || activeMemberList.size() == 0) {
							targetGuidListFromPoolForProv.add(tguid);
						}
					}

					// checking all the target_name from pool against the targetname given by
					// caller

					if (targetGuidList.size() > 0) {
						// Stops at the first caller target that is not in the pool and returns
						// -11. Targets after it are not checked.
						for (String tname : targetGuidList) {
							if (!targetGuidListFromPoolForProv.contains(tname)) {
								s_log.severe("Target '" + targetGuidNameMap.get(tname)
										+ "' is not part of the selected pool.", new Object[0]);
								writeMessage("Target '" + targetGuidNameMap.get(tname)
										+ "' is not part of the selected pool.");

								return -11;
							}
						}
					} else {
						// With no caller targets, targetGuidList becomes the same list object as
						// the pool list. An add to either list shows in both.
						targetGuidList = targetGuidListFromPoolForProv;
					}

				}
			}

		}

		catch (SQLException e) {
			writeMessage("Error in retrieving Entity property.");
			s_log.severe("Error in retrieving Entity property." + e.getMessage(), new Object[0]);
			return -12;
		} catch (EntityException e) {
			writeMessage("Error in retrieving Entity property.");
			s_log.severe("Error in retrieving Entity property." + e.getMessage(), new Object[0]);
			return -12;
		}
		return 0;

	}

	/**
	 * Method to get listener data from EM inventory.
	 * 
	 * @param databaseTargetName
	 *            - name of the target for which lsnr string is to be prepared.
	 * 
	 * 
	 * @return listenerString
	 */
	private String getListenerString(String databaseTargetName) {

		String retVal = null;
		String port = null;
		String listenerName = null;
		String machineName = null;
		String oracleHome = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		PreparedStatement stmt1 = null;
		ResultSet rs1 = null;

		try {

			stmt = mConnection
					.prepareStatement("SELECT p1.property_name ,  p1.property_value  FROM mgmt$target_properties p1  WHERE TARGET_GUID in   (SELECT DEST_ME_GUID  FROM GC_ASSOC_INSTANCES  WHERE SOURCE_ME_GUID =    (SELECT target_guid FROM mgmt_targets WHERE target_name = ?    )  AND ASSOC_TYPE = 'exposed_by'  )AND p1.PROPERTY_NAME IN ('Machine','OracleHome','LsnrName','Port')");

			stmt.clearParameters();
			stmt.setString(1, databaseTargetName);
			rs = stmt.executeQuery();
			while (rs.next()) {

				String propName = rs.getString(1);
				String propValue = rs.getString(2);

				if (propName.equalsIgnoreCase("OracleHome")) {
					oracleHome = propValue;
				} else if (propName.equalsIgnoreCase("Port")) {
					port = propValue;
				} else if (propName.equalsIgnoreCase("Machine")) {
					machineName = propValue;
				} else if (propName.equalsIgnoreCase("LsnrName")) {
					listenerName = propValue;
				}

			}

			// fall back to a listener on the host when the listener is incomplete or not in the new home
			if (SsaCommonUtil.isNullOrEmpty(listenerName) || SsaCommonUtil.isNullOrEmpty(port)
					|| SsaCommonUtil.isNullOrEmpty(oracleHome) || !oracleHome.equalsIgnoreCase(newHomeLocation)) {
				// Takes at most one listener whose OracleHome matches that of a has or cluster
				// target on the database's host. Its properties overwrite only the values it
				// returns. Values from the first query that it does not return are kept.
				stmt1 = mConnection.prepareStatement("select PROPERTY_NAME, PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where target_name IN (select TARGET_NAME  from MGMT$TARGET_PROPERTIES where PROPERTY_NAME = 'OracleHome' and PROPERTY_VALUE IN (select PROPERTY_VALUE from MGMT$TARGET_PROPERTIES where TARGET_NAME IN (select SOURCE_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where ASSOC_TARGET_NAME IN(select ASSOC_TARGET_NAME from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME=? and SOURCE_TARGET_TYPE=? and ASSOC_TARGET_TYPE='host' and ASSOC_DEF_NAME='hosted_by') and ASSOC_TARGET_TYPE='host' and SOURCE_TARGET_TYPE in ('has', 'cluster') and ASSOC_DEF_NAME='hosted_by') and PROPERTY_NAME='OracleHome') and TARGET_TYPE='oracle_listener' and rownum <= 1) and TARGET_TYPE='oracle_listener' and PROPERTY_NAME in ('Machine','OracleHome','LsnrName','Port')");
				stmt1.clearParameters();
				stmt1.setString(1, databaseTargetName);
				// The source type is bound from m_targetType, so the host lookup only matches when
				// the job's target type is the database's type.
				stmt1.setString(2, m_targetType);

				rs1 = stmt1.executeQuery();
				while (rs1.next()) {

					String propName = rs1.getString(1);
					String propValue = rs1.getString(2);

					if (propName.equalsIgnoreCase("OracleHome")) {
						oracleHome = propValue;
					} else if (propName.equalsIgnoreCase("Port")) {
						port = propValue;
					} else if (propName.equalsIgnoreCase("Machine")) {
						machineName = propValue;
					} else if (propName.equalsIgnoreCase("LsnrName")) {
						listenerName = propValue;
					}

				}
			}

			// Machine is read but not required and not used in the result. A missing name, port or
			// home yields null.
			if (SsaCommonUtil.isNullOrEmpty(listenerName) || SsaCommonUtil.isNullOrEmpty(port)
					|| SsaCommonUtil.isNullOrEmpty(oracleHome)) {
				writeMessage("Error in getting listener  details."
						+ " Make sure that listener are running from new DB Home or SIHA home");
				s_log.severe("Error in getting listener  details."
						+ " Make sure that listener are running from new DB Home or SIHA home", new Object[0]);
				return null;
			}

			// Example result: name=LISTENER,port=1521,home=/u01/db,action=register.
			retVal = "name=" + listenerName + "," + "port=" + port + "," + "home=" + oracleHome + "," + "action="
					+ "register";

			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
		} catch (Exception se) {
			writeMessage("Error in getting listener  details." + " Check OMS logs for more details.");
			s_log.severe("Error in listener  details." + se.getMessage(), new Object[0]);
			return null;
		}

		finally {
			JDBCUtil.close(rs);
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs1);
			JDBCUtil.close(stmt1);
		}

		return retVal;

	}

	/**
	 * Method to prepare the oracle home variable list for patchset update job properties
	 * 
	 * @return 0 for success and error code for failure
	 */
	private int setPatchsetVariables() {

		// maintenanceWindowPurpose must not be null. Purposes other than the PS_UPDATE ones only
		// get the common properties below.
		if (maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_DB")) {
			setProperty("DATABASE_TYPE", "SINGLE_INSTANCE_DATABASE");
		} else if (maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_RACDB")) {
			setProperty("DATABASE_TYPE", "RAC_DATABASE");
		} else if (maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_GI")) {
			setProperty("DATABASE_TYPE", "GRID_INFRASTRUCTURE");
		}
		setProperty("DESTINATION_VERSION", newHomeVersion);
		setProperty("DEST_ORACLE_HOME_LIST", getCSList(newHomeLocation));
		setProperty("ORACLE_HOME_PREF_CRED_TYPE", "");
		setProperty("TARGET_HOST_LIST", getHostList());
		setProperty("SOURCE_ORACLE_HOME_LIST", getCSList(prevHomeLocation));

		if (maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_DB")
				|| maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_RACDB")) {
			if (!SsaCommonUtil.isNullOrEmpty(normalUserCredName)
					&& !SsaCommonUtil.isNullOrEmpty(normalUserCredUserName)) {
				// Left unset when the home uses preferred credentials, because the named
				// credential fields then stay empty.
				setProperty("ORACLE_HOME_NAMED_CRED_LIST", getCSList(normalUserCredName + ":" + normalUserCredUserName));
			}
			setProperty("DATABASE_NAMED_CRED_LIST", getDatabaseCredList(targetNameList));

			setProperty("ORACLE_HOME_ROOT_CRED_NAME", privUserCredName + ":" + privUserCredUserName);
			setProperty("CREDSET_TARGET_TYPE", prefCredSetTargetType);
			setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
			setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
			setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
			setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);

			// Returns -16 when no listener string can be built. Properties already set stay set,
			// and setDefaultVariables is skipped.
			String lsnrString = getCSListenerString(targetNameList);
			/** check for valid lsnr listing in EM **/
			if (SsaCommonUtil.isNullOrEmpty(lsnrString)) {
				return -16;
			}
			setProperty("DB_TARGETS_LISTENER_LIST", lsnrString);
			setProperty("DATABASE_LIST", target_list);
			setProperty("RECOMPILE_OBJECTS", "true");
			setProperty("DISABLE_DETAILED_LOGGING", "true");
			setProperty("TURN_OFF_ARCHIVING", "true");
			setProperty("UPGRADE_TIME_ZONE", "true");
			setProperty("GATHER_STAT", "false");
			setProperty("BACK_UP_OPTION", "NO_BACKUP_REQUIRED");
			setProperty("DATABASE_PREF_CRED_TYPE", "");
			setProperty("WIN_SEC_PREF_CRED_SET_NAME", "");
			setProperty("WIN_SEC_NAMED_CRED", "");
		} else if (maintenanceWindowPurpose.equalsIgnoreCase("PS_UPDATE_GI")) {

			// When GI uses preferred credentials the names stay empty, so each entry is just ":".
			setProperty("ORACLE_HOME_NAMED_CRED_LIST", getCSList(giUserCredName + ":" + giUserCredUserName));
			setProperty("ORACLE_HOME_NAMED_ROOT_CRED_LIST", getCSList(privUserCredName + ":" + privUserCredUserName));
			setProperty("ORACLE_HOME_ROOT_CRED_NAME", privUserCredName + ":" + privUserCredUserName);
			setProperty("CREDSET_TARGET_TYPE", prefCredSetTargetType);
			setProperty("ORACLE_HOME_NORMAL_CREDSET_NAME", prefCredSetname);
			setProperty("ORACLE_HOME_ROOT_CREDSET_NAME", privCredSetname);
			setProperty("GRID_HOME_NORMAL_CREDSET_NAME", giPrivCredSetname);
			setProperty("ORACLE_HOME_TARGET_DETAILS", oracleHomeTargetDetails);
			setProperty("CLUSTER_NAME_LIST", target_list);
			setProperty("DEST_ORACLE_BASE_LIST", getCSList(getDestinationHomeBaseLocation()));
			setProperty("ORACLE_HOME_ROOT_PREF_CRED_TYPE", "");
			setProperty("GI_HOME_SHARED_LIST", "false");
			setProperty("SKIP_ROOT", "false");
		}

		// Reached only on success. Every purpose, including ones not matched above, gets the
		// defaults.
		setDefaultVariables();

		return 0;
	}

	// Repeats the given value once per target, comma separated
	private String getCSList(String constString) {
		String strTargetList = "";

		for (String targetGuid : targetGuidList) {

			strTargetList += constString + ",";
		}
		strTargetList = strTargetList.substring(0, strTargetList.length() - 1);
		return strTargetList;
	}

	/**
	 * Method to prepare the credential references for the target type and the credentials set to that
	 * 
	 * @return 0 for success and error code for failure
	 * @throws SQLException
	 */
	private int setCredentials() throws SQLException {

		try {

			EMCredentialReferenceForCredName credName = null;
			TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(pool_name, pool_type);

			// Credentials are read in a fixed order: normal, root, CDB, then GI. The first missing
			// GUID returns its own code (-17, -18, -53, -15), and the later ones are not read. The
			// value "pref_creds" means preferred credential sets are used instead of a named
			// credential.
			String credguid = tgtInst.getProperty("host_credential_guid");
			// The GUID fields are stored even when empty, before the empty check.
			mNormalGuid = credguid;

			if (SsaCommonUtil.isNullOrEmpty(credguid)) {
				s_log.severe("Unable to fetch normal credential reference from repository.", new Object[0]);
				writeMessage("Unable to fetch normal credential reference from repository. ");
				return -17;
			} else if (credguid.equalsIgnoreCase("pref_creds")) {
				Collection<TargetInstance> poolMembers = null;
				TargetManager.getInstance();
				String semiColon = ";";
				poolMembers = TargetManager.getInstance().getMembers(pool_name, pool_type);
				for (Iterator<TargetInstance> iterator = poolMembers.iterator(); iterator.hasNext();) {

					TargetInstance tgtDetails = iterator.next();

					// Builds "host:name;" per pool member, for example "h1:oh1;h2:oh2;". The field
					// is not reset, so a second call appends to the earlier text.
					if (SsaCommonUtil.isNullOrEmpty(oracleHomeTargetDetails)) {
						oracleHomeTargetDetails = tgtDetails.getHost();
					} else {
						oracleHomeTargetDetails = oracleHomeTargetDetails + tgtDetails.getHost();
					}
					if ("pdbaas_pool".equalsIgnoreCase(pool_type)) {
						// For PDB pools the entry holds the homes found through
						// getOracleHomeTargets instead of the member name.
						oracleHomeTargetDetails = oracleHomeTargetDetails + ":"
								+ getOracleHomeTargets(pool_name, pool_type, tgtDetails.getName()) + semiColon;
					} else {
						oracleHomeTargetDetails = oracleHomeTargetDetails + ":" + tgtDetails.getName() + semiColon;
					}

				}

				prefCredSetname = "HostCredsNormal";
				prefCredSetTargetType = "OracleHome";

			} else {
				m_normalCredRef = EMSecurityContext.getCredentialService().getCredentialReference(credguid);
				// The reference must be a named-credential reference. Any other kind throws
				// ClassCastException, which is not caught here.
				credName = (EMCredentialReferenceForCredName) m_normalCredRef;
				normalUserCredName = credName.getCredName();
				normalUserCredUserName = credName.getCredOwner();
			}

			credguid = tgtInst.getProperty("root_credential_guid");
			mRootGuid = credguid;

			if (SsaCommonUtil.isNullOrEmpty(credguid)) {
				s_log.severe("Unable to fetch root credential reference from repository.", new Object[0]);
				writeMessage("Unable to fetch root credential reference from repository. ");
				return -18;
			} else if (null != credguid) {
				if (credguid.equalsIgnoreCase("pref_creds")) {
					writeMessage("Default Preferred Creds are set  ");
					privCredSetname = "HostCredsPriv";
				} else {
					m_rootCredRef = EMSecurityContext.getCredentialService().getCredentialReference(credguid);
					credName = (EMCredentialReferenceForCredName) m_rootCredRef;
					privUserCredName = credName.getCredName();
					privUserCredUserName = credName.getCredOwner();
				}
			}

			// Only these purposes need the CDB credential. Other purposes leave the CDB fields
			// empty.
			if (maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_CDB")
					|| maintenanceWindowPurpose.equalsIgnoreCase("ATTACH_CDB")
					|| maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_PDB")
					|| maintenanceWindowPurpose.equalsIgnoreCase("ROLLBACK_PDB")
					|| maintenanceWindowPurpose.equalsIgnoreCase("UPGRADE_PDB")
					|| maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP")) {
				credguid = tgtInst.getProperty("cdb_credential_guid");
				mcdbGuid = credguid;

				if (SsaCommonUtil.isNullOrEmpty(credguid)) {
					s_log.severe("Unable to fetch CDB credential reference from repository.", new Object[0]);
					writeMessage("Unable to fetch CDB credential reference from repository. ");
					return -53;
				} else if (credguid.equalsIgnoreCase("pref_creds")) {
					writeMessage("Default Preferred Creds are set  ");
					cdbPrivCredSetname = "DBCredsSYSDBA";
				} else if (null != credguid) {
					m_cdbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(credguid);
					credName = (EMCredentialReferenceForCredName) m_cdbCredRef;
					cdbCredName = credName.getCredName();
					cdbCredUserName = credName.getCredOwner();
				}
			}

			// CLEANUP_SOFTWARE needs GI credentials only when inactiveGIHomeGuids is non-empty, so
			// that list must be filled before this method runs.
			if (maintenanceWindowPurpose.equalsIgnoreCase("UPDATE_GI")
					|| maintenanceWindowPurpose.equalsIgnoreCase("DEPLOY_GI_SOFTWARE")
					|| (maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP")
							&& databaseTargetType.equalsIgnoreCase("rac_database"))
					|| (maintenanceWindowPurpose.equalsIgnoreCase("CLEANUP_SOFTWARE")
							&& (inactiveGIHomeGuids != null && inactiveGIHomeGuids.size() > 0))) {
				credguid = tgtInst.getProperty("gi_credential_guid");
				mGIGuid = credguid;
				if (SsaCommonUtil.isNullOrEmpty(credguid)) {
					s_log.severe("Unable to fetch GI credential reference from repository.", new Object[0]);
					writeMessage("Unable to fetch GI credential reference from repository. ");
					return -15;
				} else if (credguid.equalsIgnoreCase("pref_creds")) {
					writeMessage("Default Preferred Creds are set  ");
					giPrivCredSetname = "HostCredsNormal";
					// An early return is safe here because the GI block is the last step.
					return 0;
				}

				m_giCredRef = EMSecurityContext.getCredentialService().getCredentialReference(credguid);
				credName = (EMCredentialReferenceForCredName) m_giCredRef;
				giUserCredName = credName.getCredName();
				giUserCredUserName = credName.getCredOwner();
			}
		} catch (TargetException e) {
			s_log.severe("Unable to fetch credential reference from repository. " + e.getMessage(), e);
			writeMessage("Unable to fetch credential reference from repository." + e.getMessage());
			return -3;
		} catch (EMCredentialException e) {
			s_log.severe("Unable to fetch the credentials for the credential guid specified in the pool- " + pool_name
					+ ". " + e.getMessage(), e);
			writeMessage("Unable to fetch the credentials for the credential guid specified in pool - " + pool_name
					+ ". " + e.getMessage());
			return -3;
		}
		return 0;
	}

	/**
	 * Constructor of the class.
	 * 
	 * @param props
	 *            - properties
	 * @param conn
	 *            - connection
	 * @param out
	 *            - output stream
	 */
	public CloudOperationExecutor(Properties props, Connection conn, PrintStream out) {
		mProperties = props;
		mConnection = conn;
		mOutPrintStream = out;
		// Both managers are built on the connection passed in, so they share it with this
		// executor's queries.
		mGIMaintenanceWindowManager = new GIMaintenanceWindowManager(mConnection);
		mGIManager = new GIManager(mConnection);
	}

}
