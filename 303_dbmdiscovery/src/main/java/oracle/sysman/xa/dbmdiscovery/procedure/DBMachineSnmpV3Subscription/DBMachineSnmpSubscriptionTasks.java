/*
 * Builds SNMP V3 subscriptions for the targets of one system target, using credential names from
 * the job's "configMap" and "credMap" execution variables. Each named credential is resolved
 * through the credential service and checked against the types allowed for its node kind. A node
 * kind's credentials go into one shared map only when all of them pass. If any passed, that map
 * and the system target name form a model that the helper takes through a fixed order: remove down
 * targets, build task entries, load existing and new SNMP entries, compare, update, check, and
 * report. The conversion summary goes into the "summaryInfo" variable for a later step, and the
 * task summary is written to job output, split into success and failure parts.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.provisioning.Util;

/**
 * Description  :
 * 
 * This class encapsulates the logic to set up SNMP V3 subscriptions for the
 * targets of a given Exadata system.
 * 
 * Inputs       :
 * 
 * Subscription Specific Inputs     : Subscription Protocols (Override)
 * Subscription Password (Override)
 * 
 * Cell Node Specific Properties    : Cell Monitoring Credential, Cell SNMP V3
 * Credential
 * 
 * Switch Node Specific Properties  : Switch ILOM / Cisco IOS Credential,
 * Switch SNMP V3 Credential
 * 
 * Compute Node Specific Properties : Compute Node Admin Credential, Compute
 * ILOM Credential, Compute SNMP V3 Credential
 * 
 * Power Distribution Unit Node Specific Properties : Power Distribution Unit
 * Node HTTP Credential, Power Distribution Unit Node SNMP V3 Credential
 * 
 * Outputs      :
 * 
 * None
 * This class contains all the logic for adding
 * oracle_cell SNMP Subscription
 * oracle_switch SNMP Subscription
 * oracle_computeNode SNMP Subscription
 * oracle_pdu SNMP Subscription
 */
public class DBMachineSnmpSubscriptionTasks implements Function {
	private static final Logger m_log = Logger.getLogger(DBMachineSnmpSubscriptionTasks.class);

	public static final String MODEL_RSC = "oracle.sysman.xa.dbmdiscovery.model.rsc.DBMachineSnmpV3Subscription";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * oracle.sysman.emSDK.core.job.procedure.Function#execute(oracle.sysman.
	 * emSDK. core.job.procedure.execution.ExecutionContext,
	 * java.lang.Object[])
	 */
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {

		// This one buffer is passed to every getCredential call below, so lookups for all node
		// kinds share it.
		StringBuilder errorMsg = new StringBuilder();

		// Try-with-resources closes the repository connection on every exit path, including the
		// error paths handled by the outer catch.
		try (EMConnection repConn = (EMConnection) ctx.getConnection()) {
			m_log.info("1: Current job owner is " + ctx.getJobOwner());
			EMSecurityContext emSecurityContext = EMSecurityContext.getSecurityContext();
			// cs is the credential service that every getCredential call below uses to resolve
			// credential names.
			EMCredentialService cs = EMSecurityContext.getCredentialService();
			// With a null connection nothing else runs, no output is written and execute returns
			// null.
			if (repConn != null) {
				ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
				ExecutionData execData = ctx.getExecutionData();
				Variable configVar = execData.getVar("configMap");
				// A variable value that is not a MapValue throws ClassCastException here, and the
				// outer catch turns it into a ProcedureException.
				MapValue configMap = (MapValue) configVar.getValue();
				Variable credVar = execData.getVar("credMap");
				MapValue credMap = (MapValue) credVar.getValue();
				// Any of these lookups may yield null or an empty string; every use below checks
				// for both before resolving a credential.
				String dbmTargetName = Util.getMapScalarPropOpt(configMap, "dbmTargetName");
				String overrideProtocols = Util.getMapScalarPropOpt(configMap, "overrideProtocols");
				String overridePassword = Util.getMapScalarPropOpt(configMap, "overridePassword");
				String agentCred = Util.getMapScalarPropOpt(credMap, "agentCred");
				String cellnodeAdminCred = Util.getMapScalarPropOpt(credMap, "cellMonitorCred");
				String cellnodeSnmpCred = Util.getMapScalarPropOpt(credMap, "cellSnmpV3Cred");
				String ciscoIosCred = Util.getMapScalarPropOpt(credMap, "ciscoIosCred");
				String ciscoSnmpCred = Util.getMapScalarPropOpt(credMap, "ciscoSnmpV3Cred");
				String computenodeAdminCred = Util.getMapScalarPropOpt(credMap, "computenodeAdminCred");
				String computenodeIlomCred = Util.getMapScalarPropOpt(credMap, "computenodeIlomCred");
				String computenodeSnmpCred = Util.getMapScalarPropOpt(credMap, "computenodeSnmpV3Cred");
				String ibIlomCred = Util.getMapScalarPropOpt(credMap, "ibIlomCred");
				String ibSnmpCred = Util.getMapScalarPropOpt(credMap, "ibSnmpV3Cred");
				String pduHttpCred = Util.getMapScalarPropOpt(credMap, "pduHttpCred");
				String pduSnmpCred = Util.getMapScalarPropOpt(credMap, "pduSnmpV3Cred");
				// credType holds the current node kind's access-credential check and is set back
				// to false before the next kind. snmpCredType is not reset, but it is only read
				// inside the block that has just set it.
				boolean credType = false;
				boolean snmpCredType = false;
				if (procManager != null) {
					EMCredential agentEmCred = null;
					EMCredential cellnodeEmCred = null;
					EMCredential cellNodeSnmpEmCred = null;
					EMCredential ibSwitchIlomEmCred = null;
					EMCredential ibSnmpEmCred = null;
					EMCredential pduHttpEmCred = null;
					EMCredential pduSnmpEmCred = null;
					EMCredential ciscoIosEmCred = null;
					EMCredential ciscoSnmpEmCred = null;
					EMCredential computenodeIlomEmCred = null;
					EMCredential computenodeAdminEmCred = null;
					EMCredential computenodeSnmpEmCred = null;
					Map<String, EMCredential> credentialsMap = new HashMap<>();

					try {
						// A blank or absent override flag becomes "N"; any other value is
						// upper-cased, so "y" reaches compareSnmpEntries as "Y".
						if (null != overrideProtocols && !overrideProtocols.isEmpty()) {
							overrideProtocols = overrideProtocols.toUpperCase();
						} else {
							overrideProtocols = "N";
						}
						if (null != overridePassword && !overridePassword.isEmpty()) {
							overridePassword = overridePassword.toUpperCase();
						} else {
							overridePassword = "N";
						}
						// The agent credential enters the map only through the HostSSHCreds
						// branch: a HostCreds match leaves credType true and skips the put. The
						// agentCred name itself is still passed to populateSubscriptionTaskEntries
						// later.
						if (null != agentCred && !agentCred.isEmpty()) {
							agentEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, agentCred, errorMsg);
							credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(agentCred, agentEmCred,"HostCreds");
							if (!credType) {
								credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(agentCred, agentEmCred,"HostSSHCreds");
								if (credType)
									credentialsMap.put("agentCred", agentEmCred);
							}

						}
						credType = false;
						// The cell admin credential may be ExaCreds, ExaCLICred or ExaSSHCreds.
						// These are tried in that order, and the first match ends the checks.
						if (null != cellnodeAdminCred && !cellnodeAdminCred.isEmpty()) {
							cellnodeEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, cellnodeAdminCred, errorMsg);
							credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeAdminCred, cellnodeEmCred,"ExaCreds");
							if (!credType) {
								credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeAdminCred, cellnodeEmCred,"ExaCLICred");
								if (!credType)
									credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeAdminCred, cellnodeEmCred,"ExaSSHCreds");
							}
						}
						if (null != cellnodeSnmpCred && !cellnodeSnmpCred.isEmpty()) {
							cellNodeSnmpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, cellnodeSnmpCred, errorMsg);
							snmpCredType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeSnmpCred, cellNodeSnmpEmCred,"SNMPV3Creds");
							// The cell pair is stored only when both credentials were supplied and
							// typed correctly. If the cell admin name is blank, credType stays
							// false.
							if ((credType) && snmpCredType) {
								credentialsMap.put("cellMonitorCred", cellnodeEmCred);
								credentialsMap.put("cellSnmpV3Cred", cellNodeSnmpEmCred);
							}
						}
						credType = false;
						if (null != ciscoIosCred && !ciscoIosCred.isEmpty()) {
							ciscoIosEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, ciscoIosCred, errorMsg);
							// The Cisco access credential accepts three types, tried in order. Its
							// pair is stored under the same keys as the input names, ciscoIosCred
							// and ciscoSnmpV3Cred.
							credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoIosCred, ciscoIosEmCred,"cisco_creds");
							if (!credType) {
								credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoIosCred, ciscoIosEmCred,"cisco_key_auth_creds");
								if (!credType)
									credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoIosCred, ciscoIosEmCred,"cisco_private_key_auth_creds");
							}
						}
						if (null != ciscoSnmpCred && !ciscoSnmpCred.isEmpty()) {
							ciscoSnmpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, ciscoSnmpCred, errorMsg);
							snmpCredType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoSnmpCred, ciscoSnmpEmCred,"SNMPV3Creds");
							if ((credType) && snmpCredType) {
								credentialsMap.put("ciscoIosCred", ciscoIosEmCred);
								credentialsMap.put("ciscoSnmpV3Cred", ciscoSnmpEmCred);
							}
						}
						// credType is reset here, so the IB switch pair depends only on its own ILOM
						// check and is not stored when no ILOM name was given.
						credType = false;
						if (null != ibIlomCred && !ibIlomCred.isEmpty()) {
							ibSwitchIlomEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, ibIlomCred, errorMsg);
							// The ILOM check tries ilom_creds, then ilom_key_auth_creds, then
							// ilom_private_key_auth_creds; the compute node ILOM check below uses
							// the same order.
							credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ibIlomCred, ibSwitchIlomEmCred,"ilom_creds");
							if (!credType) {
								credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ibIlomCred, ibSwitchIlomEmCred,"ilom_key_auth_creds");
								if (!credType)
									credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ibIlomCred, ibSwitchIlomEmCred,"ilom_private_key_auth_creds");
							}
						}
						if (null != ibSnmpCred && !ibSnmpCred.isEmpty()) {
							ibSnmpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, ibSnmpCred, errorMsg);
							snmpCredType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ibSnmpCred, ibSnmpEmCred,"SNMPV3Creds");
							if ((credType) && snmpCredType) {
								credentialsMap.put("ibIlomCred", ibSwitchIlomEmCred);
								credentialsMap.put("ibSnmpV3Cred", ibSnmpEmCred);
							}
						}
						credType = false;
						if (null != computenodeIlomCred && !computenodeIlomCred.isEmpty()) {
							computenodeIlomEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs,computenodeIlomCred, errorMsg);
							credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeIlomCred, computenodeIlomEmCred,"ilom_creds");
							if (!credType) {
								credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeIlomCred, computenodeIlomEmCred,"ilom_key_auth_creds");
								if (!credType)
									credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeIlomCred, computenodeIlomEmCred,"ilom_private_key_auth_creds");
							}
						}
						// adminType is a separate flag because credType still holds the compute
						// node ILOM result, and all three checks are needed together below.
						boolean adminType = false;
						if (null != computenodeAdminCred && !computenodeAdminCred.isEmpty()) {
							computenodeAdminEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, computenodeAdminCred, errorMsg);
							adminType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeAdminCred, computenodeAdminEmCred,"HostCreds");
							if (!adminType)
								adminType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeAdminCred, computenodeAdminEmCred,"HostSSHCreds");
						}
						if (null != computenodeSnmpCred && !computenodeSnmpCred.isEmpty()) {
							computenodeSnmpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs,computenodeSnmpCred, errorMsg);
							snmpCredType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeSnmpCred, computenodeSnmpEmCred, "SNMPV3Creds");
							// All three compute node credentials must pass. For example, a valid
							// ILOM and SNMP credential with a blank admin name leaves adminType
							// false, so none of the three is stored.
							if (credType && adminType && snmpCredType) {
								credentialsMap.put("computenodeIlomCred", computenodeIlomEmCred);
								credentialsMap.put("computenodeAdminCred",computenodeAdminEmCred);
								credentialsMap.put("computenodeSnmpV3Cred",computenodeSnmpEmCred);
							}
						}
						credType = false;
						if (null != pduHttpCred && !pduHttpCred.isEmpty()) {
							pduHttpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, pduHttpCred, errorMsg);
							// With no PDU HTTP name, credType stays false, so the PDU pair is
							// not stored.
							credType=DBMachineSnmpSubscriptionHelper.credTypeCheck(pduHttpCred, pduHttpEmCred,"http");
						}
						if (null != pduSnmpCred && !pduSnmpCred.isEmpty()) {
							pduSnmpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, pduSnmpCred, errorMsg);
							snmpCredType = DBMachineSnmpSubscriptionHelper.credTypeCheck(pduSnmpCred, pduSnmpEmCred,"SNMPV3Creds");
							if ((credType) && snmpCredType) {
								credentialsMap.put("pduHttpCred", pduHttpEmCred);
								credentialsMap.put("pduSnmpV3Cred", pduSnmpEmCred);
							}
						}
						// Prepare the snmpSubscriptionModel as per the above
						// inputs
						if (null != credentialsMap && credentialsMap.size() > 0) {
							SnmpSubscriptionModel snmpSubscriptionModel = new SnmpSubscriptionModel(dbmTargetName,credentialsMap);
							Set<String> downTargets = DBMachineSnmpSubscriptionHelper.fetchDownTargets(snmpSubscriptionModel);
							// The result of fetchDownTargets is given to removeTargetsMap before
							// any task entries are built from the model.
							DBMachineSnmpSubscriptionHelper.removeTargetsMap(snmpSubscriptionModel, downTargets);
							// initialize all entries and fetch all reachable
							// targets
							Map<String, List<SubscriptionTaskModel>> subscriptionsMap = DBMachineSnmpSubscriptionHelper.populateSubscriptionTaskEntries(snmpSubscriptionModel,agentCred);
							// populate existing snmp subscriptions
							DBMachineSnmpSubscriptionHelper.populateSnmpOldEntries(subscriptionsMap);
							// populate new snmp user subscriptions
							DBMachineSnmpSubscriptionHelper.populateSnmpNewEntries(snmpSubscriptionModel,subscriptionsMap);
							// Evaluate operation that
							// needs to be performed
							DBMachineSnmpSubscriptionHelper.compareSnmpEntries(snmpSubscriptionModel, subscriptionsMap,overrideProtocols,overridePassword);
							// update
							DBMachineSnmpSubscriptionHelper.updateSnmpEntries(subscriptionsMap);
							// check freshly added snmp entries on process
							// completeness
							DBMachineSnmpSubscriptionHelper.checkNewSubscriptionInTarget(subscriptionsMap);
							// generate summary report
							StringBuffer summaryMapReport = DBMachineSnmpSubscriptionHelper.generateSnmpSubscriptionTasksSummaryReport(subscriptionsMap);
							String result = summaryMapReport.toString();
							// The conversion summary is built from the same subscriptionsMap after
							// all updates, so it reflects the final state of the entries.
							StringBuffer summaryReport = DBMachineSnmpSubscriptionHelper.generateSnmpSubscriptionConversionSummaryReport(dbmTargetName,subscriptionsMap);
							// For a summary "S" the stored text is "\n    S\n\n", a leading
							// newline and four-space indent followed by a blank line.
							StringBuilder finalReport = new StringBuilder("\n");
							finalReport.append("    ").append(summaryReport.toString()).append("\n");
							finalReport.append("\n");
							String summaryConversionReport = finalReport.toString();
							// pass the summary to the evaluation step to print the report
							DBMachineSnmpSubscriptionHelper.setVariableValue("summaryInfo", summaryConversionReport,execData);
							if (result != null && !result.isEmpty()) {

								// The report is split at the first occurrence of the localized
								// ERROR message. With M as that message and result "ok1 Mbad1",
								// index is 4, successReport is "ok1 " and failedReport is "Mbad1".
								// When M is absent, the whole text counts as success.
								int index = result.indexOf(getUiMsg("ERROR"));
								String successReport = "";
								String failedReport = "";
								if (index == -1) {
									successReport = result;
								} else {
									successReport = result.substring(0, index);
									failedReport = result.substring(index);
								}
								if (null != successReport && !successReport.isEmpty()) {
									successReport = successReport.replaceAll(getUiMsg("ERROR"),
											"");
									ctx.writeOutput("\n    " + successReport.toString() + "\n");
								}
								// The failure part is written after a fixed exception header and a
								// separator line, so it appears below any success text.
								if (null != failedReport && !failedReport.isEmpty()) {
									ctx.writeOutput(
											"\nExpressionEvaluationException: Below error message was returned while executing this Computational step.");
									ctx.writeOutput(
											"\n------------------------------------------------------------------------------------------------------------------------------------");
									ctx.writeOutput("\n    " + failedReport.toString() + "\n");
								}
								ctx.writeOutput("\n");
							}
						}
					} catch (Exception e) {
						// Exceptions from credential lookups or helper calls are logged and
						// wrapped here. The outer catch then receives this ProcedureException too,
						// so it is logged and wrapped a second time.
						m_log.severe(e.getMessage(), e);
						throw new ProcedureException(e.getMessage(), e);
					}
				}

			}
		} catch (Throwable ex) {
			// A failure to write the newline is only logged, so the exception rethrown below is
			// always the original one.
			try {
				ctx.writeOutput("\n");
			} catch (SQLException e) {
				m_log.severe(e.getMessage(), e);
			}
			m_log.severe(ex.getMessage(), ex);
			throw new ProcedureException(ex.getMessage(), ex);
		}
		// Every path that completes returns null; results reach the job only through writeOutput
		// and the "summaryInfo" variable.
		return null;
	}

	/**
	 * Gets the ui resource message for a key.
	 * 
	 * @param key
	 *            - ui key
	 * @return ui message translation
	 */
	private String getUiMsg(String key) {
		// Used only to find the localized ERROR marker that splits the task summary into success
		// and failure parts.
		return DBMachineSnmpSubscriptionHelper.getModelMsg(key);
	}

	/**
	 * Gets a ui resource message with string format params.
	 * 
	 * @param key
	 *            - UI key for resource bundle
	 * @param params
	 *            - the objects required for string formatting
	 * @return the localized log message with substitution parameters
	 */
	public static String getUiMsg(String key, Object[] params) {
		// Static, so code without an instance can format messages with parameters; it goes to the
		// same helper as the single-key form.
		return DBMachineSnmpSubscriptionHelper.getModelMsg(key, params);
	}
}
