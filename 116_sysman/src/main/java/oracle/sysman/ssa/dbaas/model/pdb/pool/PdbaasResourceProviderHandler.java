/*
 * Supplies the resource-provider behaviour for a pool of container databases. It picks candidate
 * CDBs in a zone, checks credentials when a pool is created or updated, and reports pool capacity.
 * getMemberFilters turns filter characteristics into one of two SQL target filters and adds an
 * exclusion filter built from a live query. validate walks the operation's credentials. For those
 * set to "pref_creds", the fetch helpers resolve preferred credential sets per target and gather
 * GUIDs and set-to-name pairs into two instance fields. setAndgrantPrivelegesToCredentials then
 * consumes them. Nothing in this class clears those fields, so entries from one validate call stay
 * for later calls on the same instance.
 */
package oracle.sysman.ssa.dbaas.model.pdb.pool;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.CfwValidationException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.MembersFilterParam;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.usage.ResourceProviderUsageData;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ResourceUsageInfo;
import oracle.sysman.ssa.dbaas.model.common.impl.SelectedTargetFilter;
import oracle.sysman.ssa.dbaas.model.common.pool.AbstractDbaasResourceProviderHandler;
import oracle.sysman.ssa.dbaas.model.common.pool.api.SsaDbaasPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.home.impl.ImpersonateSSAUserAsCloudAdmin;
import oracle.sysman.ssa.dbaas.model.pdb.pool.impl.PdbPoolCapacityHandler;
import oracle.sysman.ssa.dbaas.util.DbaasService;
import oracle.sysman.ssa.dbaas.util.TargetTypeUtil;

/**
 * Handler for pluggable-database pools. Candidate selection, credential checks and capacity
 * reporting all run against the connection held by the current EMExecutionContext.
 */
public class PdbaasResourceProviderHandler extends AbstractDbaasResourceProviderHandler {

	private static final Logger LOGGER = Logger.getLogger(PdbaasResourceProviderHandler.class);

	/**
	 * Pairs each preferred credential set reference with the named credential reference it is
	 * associated with for a target. It is filled by the fetch helpers and handed to the
	 * cloud-admin impersonation. A later put with an equal key replaces the earlier value.
	 */
	private Map<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName> prefcredGuidMap = new HashMap<EMCredentialReferenceForCredSet, EMCredentialReferenceForCredName>();
	/**
	 * Reference GUIDs of the named credentials found by the fetch helpers, in the order found.
	 * Duplicates are kept, because this is a plain list.
	 */
	private List<String> credGuids = new ArrayList<String>();
	/**
	 * Version assumed when the filter carries no version characteristic.
	 */
	private static final String DFLT_VERSION = "12.1.0.1.0";

	/**
	 * Builds the member filters for a pool. Platform, version and configuration type come from the
	 * characteristics, or from the defaults set just below. The zone is the parent provider's
	 * target GUID. The result always holds the candidate query filter first, then the exclusion
	 * filter when one is returned.
	 */
	public List<AbstractTargetFilter> getMemberFilters(MembersFilterParam membersFilterParam) throws CfwException {
		List<AbstractTargetFilter> filters = null;
		String platform = "226";
		String tgtType = "oracle_database";
		String version = DFLT_VERSION;
		String zoneGuid = null;
		// Names are matched case-insensitively and only the first value of each characteristic is
		// read. If a name appears twice, the later one wins.
		for (Characteristic characteristic : membersFilterParam.getFilterValues()) {
			if ("ORACLE.SYSMAN.CFW.PLATFORM".equalsIgnoreCase(characteristic.getSummary().getName())) {
				platform = (String) characteristic.getSimpleValue().getValue().get(0);
			} else if ("ORACLE.SYSMAN.CFW.VERSION".equalsIgnoreCase(characteristic.getSummary().getName())) {
				version = (String) characteristic.getSimpleValue().getValue().get(0);				
			} else if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equalsIgnoreCase(characteristic.getSummary().getName())) {
				tgtType = (String) characteristic.getSimpleValue().getValue().get(0);
			}
		}
		zoneGuid = membersFilterParam.getParentResourceProvider().getTargetGuid();		
		boolean isVersion18c=false;
		String versionLike = null;
		// If the version check throws, the exception is logged and the version is treated as older
		// than 18c, so the helper's LIKE pattern is used.
		try {
			isVersion18c = SsaDbaasCommonUtil.isDbVersion18cOrGreater(version);	
		} catch(Exception e) {
			LOGGER.info("Exception while checking if the database version is greater than or equal to 18c: " + e.getMessage(), new Object[] {e});
		}
		// For 18c and later only the first dot-separated token is kept. For example, "19.3.0.0.0"
		// gives "19%", which matches any DBVersion starting with 19.
		if( isVersion18c){
			StringTokenizer strToken= new StringTokenizer(version,".");
			versionLike = strToken.nextToken() + "%" ;
		} else {
			versionLike = SsaDbaasCommonUtil.getVersionLikeString(version);	
		}		
		// Single-instance query. It selects databases of the configured type whose CDB property is
		// YES and whose DBVersion matches the pattern. Their host must have an ARUID equal to the
		// platform and must be a flat member of the zone. Every inserted value goes through
		// escapeSql.
		String query = "select db.target_guid from mgmt$target db, mgmt$target_properties dbprop, mgmt$target_properties cdb,"
				+ "mgmt$target_properties hostprop, mgmt$target_flat_members zones where db.target_type = '" + escapeSql(tgtType) + "' and "
				+ "cdb.target_guid = db.target_guid and cdb.property_name = 'CDB' and cdb.property_value = 'YES' and dbprop.target_guid = db.target_guid and "
				+ "dbprop.property_name = 'DBVersion' and dbprop.property_value like '" + escapeSql(versionLike) + "' and "
				+ "hostprop.target_name = db.host_name and hostprop.target_type = 'host' and hostprop.property_name = 'ARUID' and "
				+ "hostprop.property_value = '" + escapeSql(platform) + "' and zones.member_target_name = hostprop.target_name and "
				+ "zones.aggregate_target_guid = '" + escapeSql(zoneGuid) + "'";
		// Cluster query. It follows cluster_contains from the cluster database to its node
		// instances, checking CDB and DBVersion on each node. It then follows hosted_by to the
		// node's host, checks ARUID, and requires the host to be in the zone. DISTINCT collapses
		// the one row per node into a single cluster GUID. The zone GUID is compared through
		// hextoraw here, while the single-instance query compares it as text.
		String racQuery = "      SELECT"
				+ "        DISTINCT cdbtgt.target_guid"
				+ "      FROM"
				+ "        mgmt$target cdbtgt,"
				+ "        mgmt$target tgtnodes,"
				+ "        mgmt$target_properties props,"
				+ "        mgmt$target_properties node_ver_props,"
				+ "        mgmt$target_properties node_hostprop_tgt,"
				+ "        gc_assoc_instances hostassocs,"
				+ "        mgmt$target_flat_members zones,"
			    + "          gc_assoc_instances assocs"
				+ "      WHERE"
				+ "        cdbtgt.target_type = '" + escapeSql(tgtType) + "'" 
				+ "         AND cdbtgt.target_guid = assocs.source_me_guid"
				+ "        AND tgtnodes.target_guid  = assocs.dest_me_guid"
				+ "        AND assocs.assoc_type = 'cluster_contains'"
				+ "        AND tgtnodes.target_guid = props.target_guid"
				+ "        AND props.property_name = 'CDB' "
				+ "         AND props.property_value = 'YES' "
				+ "         AND node_ver_props.target_guid = tgtnodes.target_guid"
				+ "         AND node_ver_props.property_name = 'DBVersion'"
				+ "        AND node_ver_props.property_value like '"+escapeSql(versionLike)+"' "
				+ "         AND hostassocs.source_me_guid = tgtnodes.target_guid"
				+ "        AND hostassocs.assoc_type = 'hosted_by'"
				+ "        AND hostassocs.dest_me_guid = node_hostprop_tgt.target_guid "
				+ "         AND node_hostprop_tgt.property_name = 'ARUID' "
				+ "          AND node_hostprop_tgt.property_value = '" + escapeSql(platform) + "'"
				+ "         AND zones.member_target_name = node_hostprop_tgt.target_name "
				+ "         AND zones.aggregate_target_guid = hextoraw('" + escapeSql(zoneGuid) + "')";
		// The single-instance query is used only when the type equals "oracle_database" exactly
		// (case-sensitive). Any other configuration value selects the cluster query.
		AbstractTargetFilter filter = (new SQLTargetFilter(tgtType.equals("oracle_database") ? query : racQuery));
		filters = new ArrayList<AbstractTargetFilter>(2);
		filters.add(filter);
		// Databases already in a pool or already provisioned as service instances are excluded
		// from the candidates.
		AbstractTargetFilter existingFilter = getExcludeList();
		if (existingFilter != null)
			filters.add(existingFilter);
		return filters;
	}

	/**
	 * Doubles single quotes so a value can be placed inside a SQL string literal.
	 */
	private static String escapeSql(String value) {
		// A null value is returned as null. When concatenated into the queries above, it appears
		// as the text null inside the quotes. Example: O'Brien becomes O''Brien.
		return value == null ? null : value.replace("'", "''");
	}

	
	/**
	 * Fetch the list of targets that should not be considered as Db in the candidate target list
	 * @return
	 */
	private AbstractTargetFilter getExcludeList() throws CfwException {
		// Collects GUIDs from two sources: databases already associated with a pool, and service
		// instances of type oracle_database or rac_database. UNION ALL keeps duplicates, which
		// only repeat a member.
		SelectedTargetFilter filter = new SelectedTargetFilter();
		Statement stmt = null;
		ResultSet rs = null;
		try {
			// Only the statement and result set are closed below. The connection is left open for
			// the execution context.
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			stmt = conn.createStatement();
			rs = stmt
					.executeQuery("select target_guid from pdbaas_pool_db_assoc union all select instance_guid as target_guid from gp_cfw_svc_instances where instance_type = 'oracle_database' "
							+ "or instance_type = 'rac_database'");
			if (rs != null) {
				while (rs.next())
					filter.addMember(rs.getString(1));
			}
		} catch (SQLException e) {
			// A query failure is logged and stops candidate selection, since a partly filled
			// exclusion list would offer databases that are already in use.
			LOGGER.severe("Exception occured while fetching the list of targets that should be excluded. " + e, new Object[] {});
			// The SQLException is wrapped, so callers of getMemberFilters see a CfwException.
			throw new CfwException("Unable to fetch the list of targets that should be excluded. " + e.getMessage(), e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return filter;
	}

	@Override
	public void validate(ResourceProviderOperation resourceProviderOperation) throws CfwValidationException {
		// Base validation runs first. Its exception stops this method before any credential work.
		super.validate(resourceProviderOperation);
		OperationContext.OPERATION_TYPE operationType = resourceProviderOperation.getOperationType();
		// Credential checks apply only to CREATE and UPDATE; other operation types pass after base
		// validation.
		if (OperationContext.OPERATION_TYPE.CREATE.equals(operationType) || OperationContext.OPERATION_TYPE.UPDATE.equals(operationType)) {
			List<Credential> credentialList = resourceProviderOperation.getCredentials();
			String configType = requestType(resourceProviderOperation);
			List<CfwManagedEntityInfo> memberTargetList = new ArrayList<CfwManagedEntityInfo>();
			// When members were added to an existing pool, only those new members are checked.
			// Otherwise the full member list is used directly, not copied.
			if (resourceProviderOperation.getMembersAdded().size() > 0) {
				// if targets are added after deployment
				memberTargetList.addAll(resourceProviderOperation.getMembersAdded());
			} else {
				// Pool is being created at creation time.
				memberTargetList = resourceProviderOperation.getMembers();
			}
			if (!SsaCommonUtil.isNullOrEmpty(credentialList)) {
				// Only these four internal names are examined; credentials with any other name are
				// skipped.
				List<String> validProps = Arrays.asList("host_credential_guid", "cdb_credential_guid", "root_credential_guid","gi_credential_guid");
				for (Credential credential : credentialList) {
					String credType = credential.getInternalName();
					if (validProps.contains(credType)) {
						String credGuid = credential.getCredentialGuid();
						try {

							// "pref_creds", matched case-insensitively, means the preferred
							// credentials of each member must be resolved. Each credential name
							// routes to one helper, and the GI helper also needs the configuration
							// type.
							if (!SsaCommonUtil.isNullOrEmpty(credGuid) && credGuid.equalsIgnoreCase("pref_creds")) {
								if (credType.toString().equalsIgnoreCase("host_credential_guid")) {
									fetchOraHomeCredentials(memberTargetList);
								}
								if (credType.toString().equalsIgnoreCase("root_credential_guid")) {
									fetchHostCredentials(memberTargetList);
								}
								if (credType.toString().equalsIgnoreCase("cdb_credential_guid")) {
									fetchDBCredentials(memberTargetList);
								}
								if (credType.toString().equalsIgnoreCase("gi_credential_guid")) {
									fetchGICredentials(memberTargetList,configType);
								}
							} else {
								// An explicit GUID must resolve to a credential reference. A null
								// or empty GUID is accepted without a lookup.
								if (!SsaCommonUtil.isNullOrEmpty(credGuid) && SsaCommonUtil.getCredReference(credGuid) == null)
									throw new CfwValidationException(LocalizableString.getLocalizableStringWithParams("DBAAS_POOL_CREATION_INVALID_CRED_GUID",
											DbaasService.getResBundle(), new String[] { credGuid, credType }));
							}
						} catch (EMCredentialException e) {
							// The EMCredentialException that reaches here comes from
							// getCredReference. Each fetch helper converts its own into a
							// CfwValidationException with its own message.
							throw new CfwValidationException(LocalizableString.getLocalizableStringWithParams("DBAAS_POOL_CREATION_INVALID_CRED_GUID",
									DbaasService.getResBundle(), new String[] { credGuid, credType }));
						}

					}
				}
				// Runs once, after every credential has been processed, and only when the
				// credential list was non-empty. It uses whatever the two fields have gathered,
				// including entries from earlier calls.
				setAndgrantPrivelegesToCredentials();
			}
		}
	}

	/**
	 * required to fetch the capacity metrics of the pool.
	 * 
	 * @param resourceProviderType
	 * @param resourceProviderName
	 * @param userLocale
	 */
	public ResourceProviderUsageData getResourceProviderUsage(String resourceProviderType, String resourceProviderName, Locale userLocale) throws CfwException {
		// Capcity ==> Maximum capacity the pool can hold
		// Allocation ==> Used by the targets consuming services
		// Usage ==> Used by the actual databases residing in the cluster
		SsaDbaasPoolCapacityHandler handler = null;
		// If the capacity handler cannot be built or computed, the SQLException is logged and
		// the call fails.
		try {
			// The handler is built for all metrics on the context connection. computePoolCapacity
			// must run before getCapacityData, which reads the computed result.
			handler = new PdbPoolCapacityHandler(ResourceUsageInfo.METRIC.ALL, EMExecutionContext.getExecutionContext().getConnection());
			handler.computePoolCapacity(resourceProviderName, userLocale);
		} catch (SQLException e) {
			// A SQLException from building or computing is logged and rethrown as CfwException, so
			// no partial usage data is returned.
			LOGGER.severe("Unable to fetch resource usage. " + e.getMessage(), e);
			throw new CfwException("Unable to fetch resource usage. " + e.getMessage(), e);
		}
		return handler.getCapacityData(resourceProviderName, userLocale);
	}

	/**
	 * Works in two steps. First it grants privileges on every gathered credential GUID. Then, if
	 * any set-to-name pairs were gathered, it sets them as preferred credentials while acting as
	 * the cloud engine user. A failure in either step becomes a CfwValidationException.
	 */
	private void setAndgrantPrivelegesToCredentials() throws CfwValidationException {

		if (credGuids.size() > 0) {
			try {
				SsaCommonUtil.grantPrivilegesToCredentials(EMExecutionContext.getExecutionContext().getConnection(), credGuids);
			} catch (EMAccessPolicyException e) {
				LOGGER.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);
				throw new CfwValidationException("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage());
			} catch (SQLException e) {
				LOGGER.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);
				throw new CfwValidationException("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage());
			}
		}

		ImpersonateSSAUserAsCloudAdmin cloudAdminCtxt = null;
		EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
		if (!SsaCommonUtil.isNullOrEmpty(prefcredGuidMap) && prefcredGuidMap.size() > 0) {
			cloudAdminCtxt = new ImpersonateSSAUserAsCloudAdmin(ImpersonateSSAUserAsCloudAdmin.OPERATION_TYPE.SET_PREFERRED_CREDENTIAL, prefcredGuidMap);
			try {
				// The impersonation object receives the whole map. Any exception from running it
				// as "CLOUD_ENGINE_USER" is logged and turned into a validation failure.
				ctxt.doWorkAsUser("CLOUD_ENGINE_USER", cloudAdminCtxt);
			} catch (Exception e) {
				LOGGER.severe("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage(), e);
				throw new CfwValidationException("Exception while setting Cloud Engine View  privelege   \n" + e.getMessage());
			}
		}
	}

	/**
	 * Checks grid-infrastructure preferred credentials for each host of each member's Oracle home.
	 * hostName and targetName live outside the loops so the catch messages can name the last ones
	 * reached. In the SQLException message, targetName may still be null or belong to an earlier
	 * host.
	 */
	private void fetchGICredentials(List<CfwManagedEntityInfo> oraclehometarget,String configType) throws CfwValidationException {
		EMCredentialReference credRef = null;
		String hostName = null;
		String targetName = null;
		for (CfwManagedEntityInfo tgtList : oraclehometarget) {

			String tgtName = tgtList.getTargetName();
			List<String> ohHostList = new ArrayList<String>();
			try {
				ohHostList = SsaCommonUtil.getOracleHomeHostList(null, tgtName, tgtList.getTargetType());

				for (String hostname : ohHostList) {
					hostName = hostname;
					boolean validateCreds = true;
					// A host is skipped when it is not a SIHA host and the configuration is null
					// or oracle_database. It is checked when the host is SIHA or the configuration
					// is anything else, for example rac_database.
					if (!SsaCommonUtil.isSIHATarget(EMSecurityContext.getConnection(), hostname) && (configType == null || configType.equalsIgnoreCase("oracle_database")) ) {
						validateCreds = false;
					} else {
						// For a checked host, the HAS target on that host supplies both the SIHA
						// credential set and the name used to find its associated named
						// credential.
						targetName= SsaCommonUtil.getHASTarget(EMSecurityContext.getConnection(), hostname);
					    TargetTypeUtil targetTypeUtil = new TargetTypeUtil(targetName,TargetTypeUtil.PREF_CRED_TARGET_TYPE.SIHA_CREDENTIAL);
					    credRef = targetTypeUtil.getOracleHASCreds();
						
					}

					if (validateCreds) {
						EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
						// The associated named credential is looked up twice for the same target.
						// The first result's GUID goes to credGuids, and the second becomes the
						// map value for this set.
						EMCredentialReference gridCredRef = prefCred.getAssociatedNamedCredentialReference(targetName);
						credGuids.add(gridCredRef.getReferenceGuid());
						EMCredentialReferenceForCredName credSetName = prefCred.getAssociatedNamedCredentialReference(targetName);
						prefcredGuidMap.put(prefCred, credSetName);
					}

				}
			} catch (SQLException e) {

				LOGGER.severe("Exception occurred wile fetching the host crdentials for the cluster   \n" + targetName + e.getMessage(), e);
				throw new CfwValidationException("Default Preferred Credentials are not set for the target " + targetName);
			} catch (EMCredentialException e) {
				LOGGER.severe("Exception occurred wile fetching the host crdentials for the cluster   \n" + targetName + "on host " + hostName + e.getMessage(), e);
				throw new CfwValidationException("Default Preferred Credentials are not set for the target " + targetName);
			}

		}

	}

	/**
	 * Checks privileged (root) preferred credentials for every host of each member's Oracle home.
	 * A missing credential on any host fails validation and names that host.
	 */
	private void fetchHostCredentials(List<CfwManagedEntityInfo> oraclehometarget) throws CfwValidationException {
		EMCredentialReference credRef = null;
		for (CfwManagedEntityInfo tgtList : oraclehometarget) {

			String tgtName = tgtList.getTargetName();
			String hostName = null;
			List<String> ohHostList = new ArrayList<String>();
			try {
				ohHostList = SsaCommonUtil.getOracleHomeHostList(null, tgtName, tgtList.getTargetType());
				for (String targetName : ohHostList) {

					try {
						hostName = targetName;
						// The host name doubles as the target name for the root credential lookup
						// and for the associated named credential.
						TargetTypeUtil targetTypeUtil = new TargetTypeUtil(targetName,
								TargetTypeUtil.PREF_CRED_TARGET_TYPE.ROOT_CREDENTIAL);
						credRef = targetTypeUtil.getRootCreds();
						EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
						EMCredentialReference hostCredRef = prefCred.getAssociatedNamedCredentialReference(targetName);
						credGuids.add(hostCredRef.getReferenceGuid());
						EMCredentialReferenceForCredName credSetName = prefCred.getAssociatedNamedCredentialReference(targetName);
						prefcredGuidMap.put(prefCred, credSetName);

					} catch (EMCredentialException e) {
						LOGGER.severe("Exception occurred wile fetching the host crdentials for the host name   \n" + hostName + e.getMessage(), e);
						throw new CfwValidationException("Piveleged Credentials are not set for the target " + hostName);
					}
				}
			} catch (SQLException e) {

				LOGGER.severe("Exception occurred wile fetching the host crdentials for the host name   \n" + hostName + e.getMessage(), e);
				// A SQLException from listing the hosts names the last host reached. On the first
				// member that host is still null.
				throw new CfwValidationException("Default Preferred Credentials are not set for the target " + hostName);
			}

		}

	}

	/**
	 * Validate db credentials for each of the given database targets.
	 *
	 * @param oraclehometarget
	 * @throws CfwValidationException
	 */
	private void fetchDBCredentials(List<CfwManagedEntityInfo> oraclehometarget) throws CfwValidationException {
		EMCredentialReference credRef = null;
		String dbName = null;
		for (CfwManagedEntityInfo tgtList : oraclehometarget) {
			try {
				dbName = tgtList.getTargetName();
				TargetTypeUtil targetTypeUtil = new TargetTypeUtil(dbName, tgtList.getTargetType(),
						TargetTypeUtil.PREF_CRED_TARGET_TYPE.DB_CREDENTIAL);
				credRef = targetTypeUtil.getDBCreds();
				EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
				EMCredentialReference dbCredRef = prefCred.getAssociatedNamedCredentialReference(dbName);
				credGuids.add(dbCredRef.getReferenceGuid());
				EMCredentialReferenceForCredName credSetName = prefCred.getAssociatedNamedCredentialReference(dbName);
				prefcredGuidMap.put(prefCred, credSetName);
			} catch (EMCredentialException e) {
				LOGGER.severe("Exception occurred while fetching the host crdentials for the database targetdt    \n" + dbName + e.getMessage(), e);
				// A credential lookup failure produces the localized POOL_INVALID_PREF_CREDS
				// message. A SQL failure produces a plain message naming the same database.
				throw new CfwValidationException(LocalizableString.getLocalizableStringWithParams("POOL_INVALID_PREF_CREDS",DbaasService.getResBundle(), new String[] { dbName }));
			} catch (SQLException e) {
				LOGGER.severe("Exception occurred while fetching the host crdentials for the database targetdt    \n" + dbName + e.getMessage(), e);
				throw new CfwValidationException("Default Preferred Credentials are not set for the target " + dbName);
			}
		}
	}

	/**
	 * Validate oracle home credentials exist for the homes of the given database targets.
	 *
	 * @param oraclehometarget
	 * @throws CfwValidationException
	 */
	private void fetchOraHomeCredentials

	(List<CfwManagedEntityInfo> oraclehometarget) throws CfwValidationException {
		// Resolves each member's Oracle home targets and requires a home credential set with an
		// associated named credential for each. The first home that fails stops validation and is
		// named in the error.
		EMCredentialReference credRef = null;
		String oraclehomeTgtName = null;
		// resolve the oracle home targets of each database target
		for (CfwManagedEntityInfo tgtList : oraclehometarget) {

			List<String> ohtgtNameList = new ArrayList<String>();
			try {
				ohtgtNameList = SsaCommonUtil.getOracleHomeTargetName(null, tgtList.getTargetName(), tgtList.getTargetType());

				for (String targetName : ohtgtNameList) {
					try {
						oraclehomeTgtName = targetName;
						TargetTypeUtil targetTypeUtil = new TargetTypeUtil(targetName,
								TargetTypeUtil.PREF_CRED_TARGET_TYPE.HOME_CREDENTIAL);
						credRef = targetTypeUtil.getOracleHomeCreds();
						EMCredentialReferenceForCredSet prefCred = (EMCredentialReferenceForCredSet) credRef;
						EMCredentialReference hostCredRef = prefCred.getAssociatedNamedCredentialReference(targetName);
						EMCredentialReferenceForCredName credSetName = prefCred.getAssociatedNamedCredentialReference(targetName);
						// The GUID is recorded before the pair is stored. Both come from the same
						// target, so the list and map stay in step for each home.
						credGuids.add(hostCredRef.getReferenceGuid());
						prefcredGuidMap.put(prefCred, credSetName);
					} catch (EMCredentialException e) {
						LOGGER.severe("Exception occurred while fetching the host crdentials for the oracle home target    \n" + oraclehomeTgtName + e.getMessage(), e);
						throw new CfwValidationException("Default Preferred Credentials are not set for the target " + oraclehomeTgtName);
					}
				}
			} catch (SQLException e) {
				LOGGER.severe("Exception occurred while fetching the host crdentials for the oracle home target    \n" + oraclehomeTgtName + e.getMessage(), e);
				throw new CfwValidationException("Default Preferred Credentials are not set for the target " + oraclehomeTgtName);
			}
		}
	}

	/**
	 * Returns the configuration type characteristic of the operation, or null if it is not set.
	 *
	 * @param resourceProviderOperation
	 * @return
	 */
	private String requestType(ResourceProviderOperation resourceProviderOperation) {

		// Only the first matching characteristic is read. An empty value list yields null, which
		// fetchGICredentials treats as a single-instance configuration.
		String configType = null;
		List<Characteristic> characterisitcList = resourceProviderOperation.getCharacteristics();

		for (Characteristic characteristic : characterisitcList) {
			if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equalsIgnoreCase(characteristic.getSummary().getName())) {
				List<String> reqType = characteristic.getSimpleValue().getValue();
				if (!SsaCommonUtil.isNullOrEmpty(reqType)) {
					configType = reqType.get(0).toString();

				}
				// The loop stops at the first CONFIGURATION characteristic even when its value
				// list is empty, so a later one with a value is never read.
				break;
			}
		}

		return configType;
	}
}
