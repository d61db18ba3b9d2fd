/*
 * Collects the data later cleanup steps need for one service instance and stores it as job
 * scalars. execute requires the targets variable to name exactly one entity GUID, resolves it
 * through GC_MANAGEABLE_ENTITIES, and accepts only a composite_application_system. It then finds
 * the app's weblogic_domain member, records per-host managed server counts and Oracle home GUIDs,
 * admin credentials, credential GUIDs, names, isPhysicalZone and LBR settings. DeleteCompositeApp
 * reads hostsAndInstances, host2OraHomeGuidMap, compAppName and isPhysicalZone set here.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.cleanup;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.RAW;
import oracle.sysman.emSDK.compositeapp.CompositeAppUtil;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emas.mwc.common.model.util.CommonUtil;
import oracle.sysman.emas.mwc.common.model.util.InstancePropUtil;
import oracle.sysman.emas.mwc.wlaas.model.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

/**
 * This compute plugin is used to collect the data required for ssa cleanup op.
 * 
 */
public class InitializeCleanUpData extends CommonComputeStep {

	@Override
	public Object execute(Object[] params) throws ProcedureException {
		// Called before the try block, so registration happens even when the input is later
		// rejected.
		registerExecutionIdWithCfw();

		try {
			String targets = getVariableValueAsString("targets");
			String zoneTargetType = getVariableValueAsString("zoneTargetType");
			String zoneName = getVariableValueAsString("zoneTargetName");
			String reqId = getVariableValueAsString("ssaRequestId");

			writelnDebugMsgToJobLog("Targets : " + targets + "\nZone target Type : '" + zoneTargetType + "'\nZone Name : '" + zoneName + "'\nRequest ID : " + reqId);

			// A single GUID like "AB12" gives one element; "AB12,CD34" gives two and is rejected
			// below.
			String[] tgts = targets.split(",");

			if (tgts != null && tgts.length == 0) {
				writeDebugMsgToJobLog("Expected single service instance but no service instance is found.\n");
				throw new ProcedureException("No service instances are found to cleanup.");
			}

			if (tgts != null && tgts.length > 1) {
				writeDebugMsgToJobLog("Expected single service instance but found more than one.\n");
				throw new ProcedureException("More than one service instances are sent for cleanup.");
			}

			// getManageableEntity returns null when no row matches the GUID.
			ManageableEntity entity = getManageableEntity(tgts[0]);
			if (entity == null) {
				writeDebugMsgToJobLog("No entity existing for the GUID : '" + tgts[0] + "'");
				throw new ProcedureException("Invalid entity GUID is passed, no entity existing with the ID supplied.");
			}

			String compAppName = entity.getName();
			String compAppType = entity.getType();
			// verify if the target guid is composite app type.

			if (compAppType != null && compAppType.equals("composite_application_system")) {
				ArrayList<Target> compAppMembers = CompositeAppUtil.getMembers(compAppName, "composite_application_system");
				Target domainTgt = null;
				// The first non-null weblogic_domain member is kept and the loop stops right after
				// it.
				for (Target tgt : compAppMembers) {
					if (tgt != null && tgt.getType().equals("weblogic_domain")) {
						domainTgt = tgt;
					}

					if (domainTgt != null) {
						break;
					}
				}

				if (domainTgt == null) {
					throw new ProcedureException("Domain target not found.\n");
				}

				// call populateHostsAndInstanceCount procedure.
				populateHostsAndInstanceCount(domainTgt.getName(), domainTgt.getType());

				// Without a preferred credential reference the defaults "weblogic" and
				// getDefaultValue() are kept; a reference without a credential fails the step.
				EMCredentialReference prefCred = getPreferredCredentials(domainTgt.getName(), domainTgt.getType(), "WLCredsNormal");

				String adminUserName = "weblogic";
				String adminPassword = getDefaultValue();

				if (prefCred != null) {
					EMCredential credential = prefCred.getCredential();
					if (credential == null) {
						throw new ProcedureException("Domain credentials are not set.");
					} else {
						// String.valueOf turns an absent attribute into the text "null" rather
						// than failing.
						adminUserName = String.valueOf(credential.getAttributeValue("WLUserName"));
						adminPassword = String.valueOf(credential.getAttributeValue("WLPassword"));
					}
				}

				setScalarData("adminUsername", adminUserName);
				setScalarData("adminPassword", adminPassword);
				String instanceOwner = WlaasUtil.getServiceInstanceOwnerFromInstanceName(compAppName, getConn());
				String customCredGuid = null;
				String zoneCredGuid = null;

				// The zone credential GUID is stored in both branches, so zoneCredGuid is always
				// set.
				zoneCredGuid = getZonePreferredCredentialGuid();
				boolean isUseSSaUserCreds = InstancePropUtil.isUseSsaUserCreds(getConn(), compAppName);

				/*
				 * If the service instance was created with the useSsaUserCreds property set as false, the user credentials
				 * cannot be used. Instead the credentials from the zone are used.
				 */
				if (isUseSSaUserCreds) {
					customCredGuid = CommonUtil.getHostCredGuid(instanceOwner);
					writelnDebugMsgToJobLog("\nUsing User provided Custom Credentials");
				} else {
					customCredGuid = zoneCredGuid;
					writelnDebugMsgToJobLog("\nUsing Credentials from Paas Zone");
				}

				setScalarData("customCredGuid", customCredGuid);
				setScalarData("zoneCredGuid", zoneCredGuid);
				setScalarData("domainName", domainTgt.getName());
				setScalarData("compAppName", compAppName);
				// This path always marks the zone physical, so DeleteCompositeApp will adjust
				// reservations.
				setScalarData("isPhysicalZone", String.valueOf(true));

				// setup the lbr properties.
				boolean isLbrToBeUsed = lbrToBeUsed(false);
				// isLbr is written only when a load balancer is used; otherwise the variable is
				// left unset.
				if (isLbrToBeUsed) {
					setScalarData("isLbr","true");
					prepareLbrHostList();
				} 

				return null;
			} else {
				writeDebugMsgToJobLog("Supplied component type is not composite app type. Instead it is " + compAppType);
				// Caught by the outer catch and passed to throwException with the step's message.
				throw new ProcedureException("Supplied component type is not composite app type. Instead it is " + compAppType);
			}
		} catch (Exception e) {
			throwException("Error in the InitializeCleanUpData", e);
		}

		// Reached only if throwException returns, since every other path returns or throws.
		return null;
	}

	/**
	 * This function is used to get the entity name and type for a given entity assigned by GUID.
	 * 
	 * @param targetGuid
	 *            : target guid
	 * @return ManageableEntity
	 * @throws ProcedureException
	 */
	private ManageableEntity getManageableEntity(String targetGuid) throws ProcedureException {
		OraclePreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// The hex GUID text is bound as a RAW, e.g. "0A1B" becomes two bytes.
			ps = (OraclePreparedStatement) getConn().prepareStatement("SELECT ENTITY_NAME, ENTITY_TYPE FROM GC_MANAGEABLE_ENTITIES WHERE ENTITY_GUID = hextoraw(?)");
			ps.setRAW(1, new RAW(RAW.hexString2Bytes(targetGuid)));
			rs = ps.executeQuery();
			// No matching row yields null, which execute turns into a ProcedureException.
			if (!rs.next()) {
				return null;
			}
			String entityName = rs.getString("ENTITY_NAME");
			String entityType = rs.getString("ENTITY_TYPE");

			ManageableEntity me = new ManageableEntity(entityType, entityName);
			me.setUniqueId(targetGuid);
			return me;
		} catch (SQLException sqle) {
			writeErrMsgToJobLog("Unable to retrieve entity name and type for entity with GUID " + targetGuid);
			throwException("Unable to retrieve entity name and type for entity with GUID " + targetGuid, sqle);
		} finally {
			JDBCUtil.close(ps, rs);
		}
		// Reached only after the SQL failure branch, if throwException returns.
		return null;
	}

	/**
	 * This method is used to populate the unique host list and instance count per machine.
	 * 
	 * @throws Exception
	 */
	private void populateHostsAndInstanceCount(String domainTargetName, String domainTargetType) throws Exception {

		// Only non-admin weblogic_j2eeserver members are counted below.
		Collection<ExtendedTarget> tgtMembers = getDomainMembers(domainTargetName);
		setScalarData("domainTargetName", domainTargetName);
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		HashMap<String, String> host2OraHomeGuidMap = new HashMap<String, String>();

		//from the domain profile version decide which form of OracleHome to use , new target prop OracleHome or old WebLogicHome
		boolean isNextGenHome = WlaasUtil.isNextGenHome(getProfileVersion(domainTargetName), true);

		for (ExtendedTarget member : tgtMembers) {
			if (member.getType().equals("weblogic_j2eeserver") && !isAdminServer(member.getName())) {
				String host = member.getHost();
				// Overwritten per server, so msHost ends up holding the last managed server's
				// host.
				setScalarData("msHost", host);
				// The Oracle home GUID is resolved from the first server seen on each host; later
				// servers there reuse it, and fmwHome keeps the last resolved location.
				if (!map.containsKey(host)) {
					map.put(host, new Integer(0));
					String mwLoc = null;
					if (isNextGenHome) {
						mwLoc = getMsTargetProperty(member.getName(), "OracleHome");
					} else {
						mwLoc = getMsTargetProperty(member.getName(), "WebLogicHome");
					}

					setScalarData("fmwHome", mwLoc);
					host2OraHomeGuidMap.put(host, getOraHomeGuid(host, mwLoc, isNextGenHome));
				}

				// Two servers on h1 and one on h2 give {h1=2, h2=1}.
				map.put(host, new Integer(map.get(host).intValue() + 1));
			}
		}

		// Produces "h1:2,h2:1"; the host order follows HashMap iteration and is not fixed.
		StringBuilder sb = new StringBuilder();
		for (String host : map.keySet()) {
			if (sb.length() == 0) {
				sb.append(host).append(":").append(map.get(host));
			} else {
				sb.append(",").append(host).append(":").append(map.get(host));
			}
		}

		setScalarData("hostsAndInstances", sb.toString());
		// Serialized with object2String so DeleteCompositeApp can restore it with string2Object.
		setScalarData("host2OraHomeGuidMap", object2String(host2OraHomeGuidMap));

	}
}
