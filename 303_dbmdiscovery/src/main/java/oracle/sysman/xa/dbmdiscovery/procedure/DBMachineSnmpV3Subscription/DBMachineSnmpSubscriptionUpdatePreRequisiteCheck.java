/*
 * Validates the inputs of an SNMP subscription update job for a database machine target, then
 * builds a status report for that job. It reads the configMap and credMap variables from the
 * execution data and echoes them to the job output. It then checks the two Y/N flags and resolves
 * each named credential through the credential service, checking its type and its partner
 * credentials. Credentials that pass are loaded into an SnmpSubscriptionModel, which is narrowed
 * step by step: down targets, Exadata version, connectivity tests and slot availability. Any
 * failure ends the job with a ProcedureException. On success, a per-target SNMP v2/v3
 * configuration report and a summary are stored in the summaryInfo variable.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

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
 * Job procedure step with no instance state. All work happens in execute, which reads its inputs
 * from the ExecutionContext and writes its results back to it.
 */
public class DBMachineSnmpSubscriptionUpdatePreRequisiteCheck implements Function{

	/**
	 * One static logger shared by all instances. Failed credential checks are logged at info
	 * level, and exceptions are logged at severe level before they are rethrown.
	 */
	private final static Logger        m_log   = Logger.getLogger(DBMachineSnmpSubscriptionUpdatePreRequisiteCheck.class);


	public DBMachineSnmpSubscriptionUpdatePreRequisiteCheck() {
	}

	/**
	 * Either returns null or throws a ProcedureException. The outcome reaches later steps only
	 * through ctx.writeOutput and the summaryInfo variable, so callers must not expect a return
	 * value.
	 */
	public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {
		StringBuilder errorMsg = new StringBuilder();
		// credType and snmpCredType are method-wide and are reassigned by every credential group
		// below. Each SNMP block's pair test reads whatever value the most recent assignment left
		// behind.
		boolean credType = false; 
		boolean snmpCredType = false;
		// try-with-resources closes the repository connection on every exit path. Anything thrown
		// inside, including ProcedureExceptions, reaches the outer catch (Throwable) below.
		try (EMConnection repConn = (EMConnection) ctx.getConnection()){
			m_log.info("1: Current job owner is " + ctx.getJobOwner(),  new Object[0]);
			// The credential service comes from the current security context. It is passed to
			// every DBMachineSnmpSubscriptionHelper.getCredential call below to resolve named
			// credentials.
			EMCredentialService cs = EMSecurityContext.getSecurityContext().getCredentialService();
			// With a null connection, the whole body is skipped and execute returns null without
			// validating anything.
			if (repConn != null) {
				// Get the Procedure manager
				ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
				// Both configMap and credMap must be present in the execution data. Their values
				// are cast to MapValue, so a value of any other type fails here and is reported
				// through the outer catch.
				ExecutionData execData = ctx.getExecutionData();
				Variable configVar = execData.getVar("configMap");
				MapValue configMap  = (MapValue) configVar.getValue();
				Variable credVar = execData.getVar("credMap");
				MapValue credMap = (MapValue) credVar.getValue();
				// Each lookup may yield null. Every check below treats null and an empty string
				// the same way, as "not supplied".
				String dbmTargetName = Util.getMapScalarPropOpt(configMap, "dbmTargetName"); 
				String overrideProtocols = Util.getMapScalarPropOpt(configMap, "overrideProtocols"); 
				String overridePassword = Util.getMapScalarPropOpt(configMap, "overridePassword");
				String agentCred = Util.getMapScalarPropOpt(credMap, "agentCred");
				String cellnodeAdminCred =  Util.getMapScalarPropOpt(credMap, "cellMonitorCred");
				String cellnodeSnmpCred =  Util.getMapScalarPropOpt(credMap, "cellSnmpV3Cred");
				String ciscoIosCred = Util.getMapScalarPropOpt(credMap, "ciscoIosCred");
				String ciscoSnmpCred = Util.getMapScalarPropOpt(credMap, "ciscoSnmpV3Cred");
				String computenodeAdminCred = Util.getMapScalarPropOpt(credMap, "computenodeAdminCred");
				String computenodeIlomCred = Util.getMapScalarPropOpt(credMap, "computenodeIlomCred");
				String computenodeSnmpCred = Util.getMapScalarPropOpt(credMap, "computenodeSnmpV3Cred");
				String ibIlomCred = Util.getMapScalarPropOpt(credMap, "ibIlomCred");
				String ibSnmpCred = Util.getMapScalarPropOpt(credMap, "ibSnmpV3Cred");
				String pduHttpCred = Util.getMapScalarPropOpt(credMap, "pduHttpCred");
				String pduSnmpCred = Util.getMapScalarPropOpt(credMap, "pduSnmpV3Cred");
				// The received inputs are echoed before any validation. That way the job output
				// shows exactly what was supplied, even when a later check throws.
				ctx.writeOutput("\n" + getUiMsg("INPUT_FILE_HEADER"));
				ctx.writeOutput("\n====================================================================================================\n");
				ctx.writeOutput("\n    -configMap.dbmTargetName=" + dbmTargetName);
				ctx.writeOutput("\n    -configMap.overrideProtocols=" + overrideProtocols);
				ctx.writeOutput("\n    -configMap.overridePassword=" + overridePassword);
				ctx.writeOutput("\n    -credMap.agentCred=" + agentCred); 
				ctx.writeOutput("\n    -credMap.cellMonitorCred=" + cellnodeAdminCred);
				ctx.writeOutput("\n    -credMap.cellSnmpV3Cred=" + cellnodeSnmpCred);
				ctx.writeOutput("\n    -credMap.ciscoIosCred=" + ciscoIosCred);
				ctx.writeOutput("\n    -credMap.ciscoSnmpV3Cred=" + ciscoSnmpCred);
				ctx.writeOutput("\n    -credMap.computenodeAdminCred=" + computenodeAdminCred);
				ctx.writeOutput("\n    -credMap.computenodeIlomCred=" + computenodeIlomCred);
				ctx.writeOutput("\n    -credMap.computenodeSnmpV3Cred=" + computenodeSnmpCred);
				ctx.writeOutput("\n    -credMap.ibIlomCred=" + ibIlomCred);
				ctx.writeOutput("\n    -credMap.ibSnmpV3Cred=" + ibSnmpCred);
				ctx.writeOutput("\n    -credMap.pduHttpCred=" + pduHttpCred);
				ctx.writeOutput("\n    -credMap.pduSnmpV3Cred=" + pduSnmpCred);
				ctx.writeOutput("\n====================================================================================================\n");
				// procManager is used only as a gate here. When the factory returns no manager,
				// validation is skipped and the method returns null.
				if (procManager != null) {		
					// Instantiating helper class
					DBMachineSnmpSubscriptionHelper convHelper = new DBMachineSnmpSubscriptionHelper(ctx);
					// Performing DB Machine Checks
					convHelper.dbMachineChecks(dbmTargetName);
					// Verify if the flags are valid
					StringBuffer flagsMsg = new StringBuffer();
					// Null or empty defaults to "N". Any other value is upper-cased and must be Y
					// or N. For example, "yes" becomes "YES" and adds an OPTION_CHECK message
					// naming overrideProtocols.
					if( null != overrideProtocols && !overrideProtocols.isEmpty()) {
						overrideProtocols = overrideProtocols.toUpperCase();
						if (!("Y".equalsIgnoreCase(overrideProtocols) || "N".equalsIgnoreCase(overrideProtocols))) {
							flagsMsg.append("\n" + getUiMsg("OPTION_CHECK", new String[] { "overrideProtocols" }));
						}
					} else {
						overrideProtocols = "N";
					} 
					// Same rule as overrideProtocols. Messages for both flags go into flagsMsg
					// first, so a single exception reports every bad flag at once.
					if( null != overridePassword && !overridePassword.isEmpty()) {
						overridePassword = overridePassword.toUpperCase();
						if (!("Y".equalsIgnoreCase(overridePassword) || "N".equalsIgnoreCase(overridePassword))) {
							flagsMsg.append("\n" + getUiMsg("OPTION_CHECK", new String[] { "overridePassword" }));
						}
					} else {
						overridePassword = "N";
					} 
					// Bad flags stop the job before any credential is looked up.
					if (flagsMsg.length() > 0) {
						StringBuffer error = new StringBuffer();
						error.append("\n" + getUiMsg("ERROR") + " " +  "-");
						error.append("\n====================================================================================================\n");
						error.append(flagsMsg);
						throw new ProcedureException(error.toString());
					}
					// Initialize credentials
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
					// Both maps are keyed by the credMap key names, such as "cellMonitorCred".
					// credentialsMap holds the resolved credential and credNameMap holds the name
					// the user supplied. Most groups add their entries together only when their
					// type checks pass.
					Map<String, EMCredential> credentialsMap =  new HashMap<>();
					Map<String, String> credNameMap =  new HashMap<>();
					// SNMP protocol issues collected here are printed as warnings and never stop
					// the job by themselves.
					StringBuffer warningsMsg = new StringBuffer();
					try {
						// Validating Credentials provided in Input File
						errorMsg.setLength(0);
						// Verifying Agent Credential
						if(agentCred != null && !agentCred.isEmpty()) {
							// Lookup and type checks only happen for names that pass
							// checkCredFormat. A badly formed name only adds
							// ERROR_NAMED_CRED_FORMAT.
							if(!DBMachineSnmpSubscriptionHelper.checkCredFormat(agentCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT" , new String[] { agentCred }));
								m_log.info(agentCred + ": " +  errorMsg.toString(),new Object[0]);
							}else {
								agentEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, agentCred, errorMsg);
								if(agentEmCred == null) {
									m_log.info(agentCred + ": " + errorMsg.toString(),new Object[0]);
								}else {
									// HostCreds is tried first, then HostSSHCreds. The
									// ERROR_CRED_TYPE message lists the name, its actual type name
									// and both accepted types.
									credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(agentCred, agentEmCred, "HostCreds");
									if(!credType) {
										credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(agentCred, agentEmCred, "HostSSHCreds");
										if(!credType) {
											errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE" , 
													new String[] { agentCred, agentEmCred.getCredTypeName(), "HostCreds/HostSSHCreds" }));
											m_log.info(agentCred + ": " + errorMsg.toString(),new Object[0]);
										}else {
											credentialsMap.put("agentCred" , agentEmCred);
											credNameMap.put("agentCred" , agentCred);
										}
									}
								}
							}
						}else {
							// The same message is both logged and recorded, so a missing agent
							// credential appears in the final "Credential Errors" block.
							m_log.info(getUiMsg("ERROR_AGENT_CRED_NULL_EMPTY"), new Object[0]);
							errorMsg.append("\n" + getUiMsg("ERROR_AGENT_CRED_NULL_EMPTY"));
						}
						// Verifying cellnodeAdminCred
						if (cellnodeAdminCred != null && !cellnodeAdminCred.isEmpty()) {
							if (!DBMachineSnmpSubscriptionHelper.checkCredFormat(cellnodeAdminCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT", new String[] { cellnodeAdminCred }));
								m_log.info(cellnodeAdminCred + ": " + errorMsg.toString(),new Object[0]);
							} else {
								cellnodeEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, cellnodeAdminCred, errorMsg);
								if (cellnodeEmCred == null) {
									m_log.info(cellnodeAdminCred + ": " + errorMsg.toString(),new Object[0]);
								} else {
									credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeAdminCred, cellnodeEmCred, "ExaCreds");
									if (!credType) {
										credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeAdminCred, cellnodeEmCred, "ExaCLICred");
										if (!credType) {
											credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeAdminCred, cellnodeEmCred, "ExaSSHCreds");
											if (!credType) {
												errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE", 
														new String[] { cellnodeAdminCred, cellnodeEmCred.getCredTypeName(),
														        "ExaCreds/ExaCLICred/ExaSSHCreds" }));
												m_log.info(cellnodeAdminCred + ": " + errorMsg.toString(), new Object[0]);
											}
										}
									}
									// Passes the partner SNMP credential value together with both
									// key names, so the helper can append a pairing message to
									// errorMsg when needed.
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(cellnodeSnmpCred, "cellSnmpV3Cred", "cellMonitorCred",
											errorMsg);
								}
							}
						}
						// Verifying cellnodeSnmpCred
						if (cellnodeSnmpCred != null && !cellnodeSnmpCred.isEmpty()) {
							if (!DBMachineSnmpSubscriptionHelper.checkCredFormat(cellnodeSnmpCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT", new String[] { cellnodeSnmpCred }));
								m_log.info(cellnodeSnmpCred + ": " + errorMsg.toString(),new Object[0]);							
							} else {
								cellNodeSnmpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, cellnodeSnmpCred, errorMsg);
								if (cellNodeSnmpEmCred == null) {
									m_log.info(cellnodeSnmpCred + ": " + errorMsg.toString(),new Object[0]);
								} else {
									snmpCredType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeSnmpCred, cellNodeSnmpEmCred,
											"SNMPV3Creds");
									if (!snmpCredType) {
										errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE", 
											new String[] { cellnodeSnmpCred, cellNodeSnmpEmCred.getCredTypeName(), "SNMPV3Creds" }));
										m_log.info(cellnodeSnmpCred + ": " + errorMsg.toString(),new Object[0]);
									}
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(cellnodeAdminCred, "cellMonitorCred", "cellSnmpV3Cred",
												errorMsg);
									// Both cell credentials enter the maps only when credType and
									// snmpCredType are both true. Only then are the SNMP protocol
									// settings inspected and any warnings appended.
									if (credType && snmpCredType) {
										credentialsMap.put("cellMonitorCred", cellnodeEmCred);
										credentialsMap.put("cellSnmpV3Cred", cellNodeSnmpEmCred);
										credNameMap.put("cellMonitorCred", cellnodeAdminCred);
										credNameMap.put("cellSnmpV3Cred", cellnodeSnmpCred);
										DBMachineSnmpSubscriptionHelper.checkSnmpProtocolErrors(cellNodeSnmpEmCred, cellnodeSnmpCred,
												warningsMsg);
									}
								}
							}
						}
						// Verifying ciscoIosCred
						if(ciscoIosCred != null && !ciscoIosCred.isEmpty()) {
							if(!DBMachineSnmpSubscriptionHelper.checkCredFormat(ciscoIosCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT" , new String[] { ciscoIosCred }));
								m_log.info(ciscoIosCred + ": " + errorMsg.toString(),new Object[0]);							
							}else {
								ciscoIosEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, ciscoIosCred, errorMsg);
								if(ciscoIosEmCred == null) {
									m_log.info(ciscoIosCred + ": " + errorMsg.toString(),new Object[0]);
								}else {
									credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoIosCred, ciscoIosEmCred, "cisco_creds");
									if(!credType) {
										credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoIosCred, ciscoIosEmCred, "cisco_key_auth_creds");
										if(!credType) {
											credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoIosCred, ciscoIosEmCred, "cisco_private_key_auth_creds");
											if(!credType) {
												errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE" , 
														new String[] { ciscoIosCred, ciscoIosEmCred.getCredTypeName(), "cisco_creds/cisco_key_auth_creds/cisco_private_key_auth_creds" }));
												m_log.info(ciscoIosCred + ": " + errorMsg.toString(),new Object[0]);												
											}
										}
									}
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(ciscoSnmpCred, "ciscoSnmpV3Cred", "ciscoIosCred", errorMsg);
								}
							}
						}
						// Verifying ciscoSnmpCred
						if(ciscoSnmpCred != null && !ciscoSnmpCred.isEmpty()) {
							if(!DBMachineSnmpSubscriptionHelper.checkCredFormat(ciscoSnmpCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT" , new String[] { ciscoSnmpCred }));
								m_log.info(ciscoSnmpCred + ": " + errorMsg.toString(),new Object[0]);
							}else {
								ciscoSnmpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, ciscoSnmpCred, errorMsg);
								if(ciscoSnmpEmCred == null) {
									m_log.info(ciscoSnmpCred + ": " + errorMsg.toString(),new Object[0]);
								}else {
									snmpCredType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoSnmpCred, ciscoSnmpEmCred, "SNMPV3Creds");
									if(!snmpCredType) {
										errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE" , new String[] { ciscoSnmpCred, ciscoSnmpEmCred.getCredTypeName(), "SNMPV3Creds" }));
										m_log.info(ciscoSnmpCred + ": " + errorMsg.toString(),new Object[0]);
									}
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(ciscoIosCred, "ciscoIosCred", "ciscoSnmpV3Cred", errorMsg);
									if(credType && snmpCredType) {
										credentialsMap.put("ciscoIosCred", ciscoIosEmCred);
										credentialsMap.put("ciscoSnmpV3Cred", ciscoSnmpEmCred);
										credNameMap.put("ciscoIosCred", ciscoIosCred);
										credNameMap.put("ciscoSnmpV3Cred", ciscoSnmpCred);
										DBMachineSnmpSubscriptionHelper.checkSnmpProtocolErrors(ciscoSnmpEmCred, ciscoSnmpCred, warningsMsg);
									}
								}
							}
						}
						// Verifying ibIlomCred
						if(ibIlomCred != null && !ibIlomCred.isEmpty()) {
							if(!DBMachineSnmpSubscriptionHelper.checkCredFormat(ibIlomCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT" , new String[] { ibIlomCred }));
								m_log.info(ibIlomCred + ": " + errorMsg.toString(),new Object[0]);							
							}else {
								ibSwitchIlomEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, ibIlomCred, errorMsg);
								if(ibSwitchIlomEmCred == null) {
									m_log.info(ibIlomCred + ": " + errorMsg.toString(),new Object[0]);
								}else {
									credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ibIlomCred, ibSwitchIlomEmCred, "ilom_creds");
									if(!credType) {
										credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ibIlomCred, ibSwitchIlomEmCred, "ilom_key_auth_creds");
										if(!credType) {
											credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ibIlomCred, ibSwitchIlomEmCred, "ilom_private_key_auth_creds");
											if(!credType) {
												errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE" , new String[] { ibIlomCred, ibSwitchIlomEmCred.getCredTypeName(), "ilom_creds/ilom_key_auth_creds/ilom_private_key_auth_creds"}));
												m_log.info(ibIlomCred + ": " + errorMsg.toString(),new Object[0]);												
											}
										}
									}
								DBMachineSnmpSubscriptionHelper.checkMissingCreds(ibSnmpCred, "ibSnmpV3Cred", "ibIlomCred", errorMsg);
								}
							}
						}
						// Verifying ibSnmpCred
						if(ibSnmpCred != null && !ibSnmpCred.isEmpty()) {
							if(!DBMachineSnmpSubscriptionHelper.checkCredFormat(ibSnmpCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT" , new String[] { ibSnmpCred }));
								m_log.info(ibSnmpCred + ": " + errorMsg.toString(),new Object[0]);							
							}else {
								ibSnmpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, ibSnmpCred, errorMsg);
								if(ibSnmpEmCred == null) {
									m_log.info(ibSnmpCred + ": " + errorMsg.toString(),new Object[0]);
								}else {
									snmpCredType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ibSnmpCred, ibSnmpEmCred, "SNMPV3Creds");
									if(!snmpCredType) {
										errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE" , new String[] { ibSnmpCred, ibSnmpEmCred.getCredTypeName(), "SNMPV3Creds" }));
										m_log.info(ibSnmpCred + ": " + errorMsg.toString(),new Object[0]);
									}
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(ibIlomCred, "ibIlomCred", "ibSnmpV3Cred", errorMsg);
									if(credType && snmpCredType) {
										credentialsMap.put("ibIlomCred", ibSwitchIlomEmCred);
										credentialsMap.put("ibSnmpV3Cred", ibSnmpEmCred);
										credNameMap.put("ibIlomCred", ibIlomCred);
										credNameMap.put("ibSnmpV3Cred", ibSnmpCred);
										DBMachineSnmpSubscriptionHelper.checkSnmpProtocolErrors(ibSnmpEmCred, ibSnmpCred, warningsMsg);
									}
								}
							}
						}
						// Verifying computenodeIlomCred
						if(computenodeIlomCred != null && !computenodeIlomCred.isEmpty()) {
							if(!DBMachineSnmpSubscriptionHelper.checkCredFormat(computenodeIlomCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT" , new String[] { computenodeIlomCred }));
								m_log.info(computenodeIlomCred + ": " + errorMsg.toString(),new Object[0]);
							}else {
								computenodeIlomEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, computenodeIlomCred, errorMsg);
								if (computenodeIlomEmCred == null) {
									m_log.info(computenodeIlomCred + ": " + errorMsg.toString(), new Object[0]);
								} else {
									credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeIlomCred, computenodeIlomEmCred,
											"ilom_creds");
									if (!credType) {
										credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeIlomCred, computenodeIlomEmCred,
												"ilom_key_auth_creds");
										if (!credType) {
											credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeIlomCred, computenodeIlomEmCred,
													"ilom_private_key_auth_creds");
											if (!credType) {
												errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE",
														new String[] { computenodeIlomCred,  computenodeIlomEmCred.getCredTypeName(),
														        "ilom_creds/ilom_key_auth_creds/ilom_private_key_auth_creds" }));
												m_log.info(computenodeIlomCred + ": " + errorMsg.toString(),new Object[0]);												
											}
										}
									}
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(computenodeSnmpCred, "computenodeSnmpV3Cred", "computenodeIlomCred",
											errorMsg);
									// A second partner check, so a missing compute node admin
									// credential is also reported against the ILOM credential.
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(computenodeAdminCred, "computenodeAdminCred", "computenodeIlomCred",
											errorMsg);
								}
							}
						}
						// Verifying computenodeAdminCred
						boolean adminType = false;
						if(computenodeAdminCred != null && !computenodeAdminCred.isEmpty()) {
								// This block calls getCredential directly, without the
								// checkCredFormat step or null-result branch that the other blocks
								// use.
								computenodeAdminEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, computenodeAdminCred, errorMsg);
								adminType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeAdminCred, computenodeAdminEmCred, "HostCreds");
								if(!adminType) {
									adminType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeAdminCred, computenodeAdminEmCred, "HostSSHCreds");
									if(!adminType) {
										// computenodeAdminEmCred may be null at this point because
										// the lookup result was not tested first. The conditional
										// passes null as the type name in that case.
										errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE" , new String[] { computenodeAdminCred, computenodeAdminEmCred != null ? computenodeAdminEmCred.getCredTypeName() : null, "HostCreds/HostSSHCreds" }));
										m_log.info(computenodeAdminCred + ": " + errorMsg.toString(),new Object[0]);
									}
								}
								if(credType) {
									credentialsMap.put("computenodeAdminCred", computenodeAdminEmCred);
								}
								// The admin credential is checked against both of its compute node
								// partners, ILOM and SNMP.
								DBMachineSnmpSubscriptionHelper.checkMissingCreds(computenodeIlomCred, "computenodeIlomCred", "computenodeAdminCred", errorMsg);
								DBMachineSnmpSubscriptionHelper.checkMissingCreds(computenodeSnmpCred, "computenodeSnmpV3Cred", "computenodeAdminCred", errorMsg);
						}
						// Verifying computenodeSnmpCred
						if(computenodeSnmpCred != null && !computenodeSnmpCred.isEmpty()) {
							if(!DBMachineSnmpSubscriptionHelper.checkCredFormat(computenodeSnmpCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT" , new String[] { computenodeSnmpCred }));
								m_log.info(computenodeSnmpCred + ": " + errorMsg.toString(),new Object[0]);
							}else {
								computenodeSnmpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, computenodeSnmpCred, errorMsg);
								if(computenodeSnmpEmCred == null) {
									m_log.info(computenodeSnmpCred + ": " + errorMsg.toString(),new Object[0]);
								}else {
									snmpCredType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeSnmpCred, computenodeSnmpEmCred, "SNMPV3Creds");
									if(!snmpCredType) {
										errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE" , new String[] { computenodeSnmpCred, computenodeSnmpEmCred.getCredTypeName(), "SNMPV3Creds" }));
										m_log.info(computenodeSnmpCred + ": " + errorMsg.toString(),new Object[0]);
									}
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(computenodeIlomCred, "computenodeIlomCred", "computenodeSnmpV3Cred", errorMsg);
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(computenodeAdminCred, "computenodeAdminCred", "computenodeSnmpV3Cred", errorMsg);
									if(credType && adminType && snmpCredType) {
										credentialsMap.put("computenodeIlomCred", computenodeIlomEmCred);
										credentialsMap.put("computenodeAdminCred", computenodeAdminEmCred);
										credentialsMap.put("computenodeSnmpV3Cred", computenodeSnmpEmCred);
										credNameMap.put("computenodeIlomCred", computenodeIlomCred);
										credNameMap.put("computenodeAdminCred", computenodeAdminCred);
										credNameMap.put("computenodeSnmpV3Cred", computenodeSnmpCred);
										DBMachineSnmpSubscriptionHelper.checkSnmpProtocolErrors(computenodeSnmpEmCred, computenodeSnmpCred, warningsMsg);
									}
								}
							}
						}
						// Verifying pduHttpCred 
						if(pduHttpCred != null && !pduHttpCred.isEmpty()){
							if(!DBMachineSnmpSubscriptionHelper.checkCredFormat(pduHttpCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT" , new String[] { pduHttpCred }));
								m_log.info(pduHttpCred + ": " +  errorMsg.toString(),new Object[0]);
							}else {
								pduHttpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, pduHttpCred, errorMsg);
								if(pduHttpEmCred == null) {
									m_log.info(pduHttpCred + ": " + errorMsg.toString(),new Object[0]);
								}else {
									credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(pduHttpCred, pduHttpEmCred, "http");
									if(!credType) {
										errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE" , new String[] { pduHttpCred, pduHttpEmCred.getCredTypeName(), "http" }));
										m_log.info(pduHttpCred + ": " + errorMsg.toString(),new Object[0]);
									}
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(pduSnmpCred, "pduSnmpV3Cred", "pduHttpCred", errorMsg);
								}
							}
						}
						// Verifying pduSnmpCred
						if(pduSnmpCred != null && !pduSnmpCred.isEmpty()){
							if(!DBMachineSnmpSubscriptionHelper.checkCredFormat(pduSnmpCred)) {
								errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT" , new String[] { pduSnmpCred }));
								m_log.info(pduSnmpCred + ": " + errorMsg.toString(),new Object[0]);
							}else {
								pduSnmpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, pduSnmpCred, errorMsg);
								if(pduSnmpEmCred == null) {
									m_log.info(pduSnmpCred + ": " + errorMsg.toString(),new Object[0]);
								}else {
									snmpCredType = DBMachineSnmpSubscriptionHelper.credTypeCheck(pduSnmpCred, pduSnmpEmCred, "SNMPV3Creds");
									if(!snmpCredType) {
										errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE" , new String[] { pduSnmpCred, pduSnmpEmCred.getCredTypeName(), "SNMPV3Creds" }));
										m_log.info(pduSnmpCred + ": " + errorMsg.toString(),new Object[0]);
									}
									DBMachineSnmpSubscriptionHelper.checkMissingCreds(pduHttpCred, "pduHttpCred", "pduSnmpV3Cred", errorMsg);
									if(credType && snmpCredType) {
										credentialsMap.put("pduHttpCred", pduHttpEmCred);
										credentialsMap.put("pduSnmpV3Cred", pduSnmpEmCred);
										credNameMap.put("pduHttpCred", pduHttpCred);
										credNameMap.put("pduSnmpV3Cred", pduSnmpCred);
										DBMachineSnmpSubscriptionHelper.checkSnmpProtocolErrors(pduSnmpEmCred, pduSnmpCred, warningsMsg);
									}
								}
							}
						}
						// Warnings
						if (warningsMsg.length() > 0) {
							StringBuffer warning = new StringBuffer();
							warning.append("\n\n" + getUiMsg("WARNING") + " " );
							warning.append("\n====================================================================================================\n");
							warning.append(warningsMsg);
							ctx.writeOutput(warning.toString() + "\n");	
						}
						// Every accumulated credential problem goes out in one exception under a
						// single "Credential Errors" heading.
						if(errorMsg.length() > 0) {
							StringBuffer error = new StringBuffer();
							error.append("\n\nCredential Errors :");
							error.append("\n====================================================================================================\n");
							error.append(errorMsg);
							throw new ProcedureException(error.toString());
						}else {
							// Verify if there is atleast 1 credential associated
							if(!DBMachineSnmpSubscriptionHelper.checkCredentialsProvided(credentialsMap)) {
								StringBuffer error = new StringBuffer();
								error.append("\n" + getUiMsg("ERROR") + " ");
								error.append("\n" + getUiMsg("NO_CRED_PROVIDED"));
								throw new ProcedureException(error.toString());
							}else {
								ctx.writeOutput("\n====================================================================================================\n");
								StringBuilder credAndSlotCheck = new StringBuilder();
								if(credentialsMap != null &&  credentialsMap.size() > 0) {
									// The model starts from the database machine target name and
									// the validated credentials. Each check below removes failing
									// targets from it, so later checks see a smaller target set.
									SnmpSubscriptionModel snmpSubscriptionModel = new SnmpSubscriptionModel(dbmTargetName , credentialsMap);
									// Down targets are only reported, not treated as an error.
									// They are removed from the model so that later checks and
									// counts skip them.
									Set<String> downTargets = DBMachineSnmpSubscriptionHelper.fetchDownTargets(snmpSubscriptionModel);
									if(downTargets != null && downTargets.size() > 0) {
										StringBuffer sb = new StringBuffer();
										sb.append("\n\n" + getUiMsg("DOWN_TARGETS_REPORT") + " ");
										sb.append("\n--------------------------------------------------------------------------------------------------- \n");
										for(String target: downTargets) {
											sb.append("\n    " + target);
										}
										ctx.writeOutput("\n" + sb.toString() + "\n");
									}
									DBMachineSnmpSubscriptionHelper.removeTargetsMap(snmpSubscriptionModel, downTargets);
									// A non-empty result lists every target reported by
									// checkServerOsApExists and ends the job immediately.
									Set<String> missingServerOS = DBMachineSnmpSubscriptionHelper.checkServerOsApExists(snmpSubscriptionModel);
									if(missingServerOS != null && missingServerOS.size() > 0) {
										StringBuffer missingServer = new StringBuffer();
										missingServer.insert(0, "\n" + getUiMsg("MISSING_SERVER_OS_AP"));
										for(String target: missingServerOS) {
											missingServer.append("\n    " + target);
										}
										throw new ProcedureException("\n" + missingServer.toString());
									}
									StringBuffer exadataVersion = new StringBuffer();
									// This check uses the SnmpSubscriptionHelper class and is
									// given the agent credential name, not the resolved
									// credential.
									Set<String> failedExadataVersionTargets = SnmpSubscriptionHelper.checkExadataVersion(snmpSubscriptionModel, agentCred); 
									if (failedExadataVersionTargets != null && failedExadataVersionTargets.size() > 0) {
										exadataVersion.append("\nBelow targets have Exadata Version below 19.3: ");
										exadataVersion.append("\n------------------------------------------------------------------ \n");
										for (String target : failedExadataVersionTargets) {
											exadataVersion.append("\n    " + target);
										}
									}
									// The INCORRECT_EXADATA_VERSION text is placed in front of the
									// target list, and the whole text is thrown.
									if (exadataVersion != null && exadataVersion.length() > 0) {
										exadataVersion.insert(0, "\n" + getUiMsg("INCORRECT_EXADATA_VERSION"));
										throw new ProcedureException("\n" + exadataVersion.toString());
									}
									// testCredentials fills this set. Its size, not the size of
									// the returned map, later replaces the <COUNTFAILED>
									// placeholder.
									Set<String> testFailMapTargets = new HashSet<>();
									// The model receives a credential reference for the agent
									// before the connectivity tests run.
									snmpSubscriptionModel.setAgentCred(
											SnmpTargetsCredentialTest.getCrendentialRef(agentCred));
									// Returns the failing targets mapped to a reason. Each one is
									// printed below as "target - reason".
									Map<String , String> testFailedTargets = SnmpSubscriptionHelper.testCredentials(snmpSubscriptionModel,testFailMapTargets,  credNameMap, false);
									// Counted after down targets were removed but before failing
									// targets are removed. This total is the denominator in every
									// "x of total" message below.
									int totalTargets = DBMachineSnmpSubscriptionHelper.fetchTotalTargets(snmpSubscriptionModel);
									if (testFailedTargets != null && testFailedTargets.size() > 0) {
										// The failure count is not known yet, so the <COUNTFAILED>
										// placeholder is written now and filled in when the
										// exception text is built.
										credAndSlotCheck.append("\n\n" + getUiMsg("TEST_CONNECTIVITY_MSG" , 
												new String[] { "<COUNTFAILED>", String.valueOf(totalTargets) }) + " ");
										credAndSlotCheck.append("\n------------------------------------------------------------------ \n");
										for (Map.Entry<String, String> target : testFailedTargets.entrySet()) {
											credAndSlotCheck
													.append("\n    " + target.getKey() + " " + "-" + " " + target.getValue() + "\n");
										}
									}
									// Targets that failed the connectivity test are dropped, so
									// the slot check does not probe them.
									DBMachineSnmpSubscriptionHelper.removeTargets(snmpSubscriptionModel, testFailedTargets.keySet());
									// At this point errorMsg is empty, since any credential error
									// would already have thrown. It is passed to the slot
									// availability check.
									Set<String> metricFailedTargets = SnmpSubscriptionHelper.slotAvailabilityCheck(snmpSubscriptionModel, agentCred, errorMsg);
									// countMetricFailed counts the names appended below. It
									// replaces <COUNTMETRICFAILED>.
									int countMetricFailed = 0;
									if (metricFailedTargets != null && metricFailedTargets.size() > 0) {
										credAndSlotCheck.append("\n\n" + getUiMsg("FETCH_SUBS_ISSUE_MSG" , 
												new String[] { "<COUNTMETRICFAILED>", String.valueOf(totalTargets) }) + " ");
										credAndSlotCheck.append("\n------------------------------------------------------------------ \n");
										for (String target : metricFailedTargets) {
											credAndSlotCheck.append("\n    " + target);
											countMetricFailed++;
										}
									}
									DBMachineSnmpSubscriptionHelper.removeTargets(snmpSubscriptionModel, metricFailedTargets);
									DBMachineSnmpSubscriptionHelper.fetchFullyConfiguredSnmpV3Targets(snmpSubscriptionModel);
									// Targets with no empty slot are reported and removed.
									// countSlot later replaces <COUNT>.
									Set<String> noEmptySlotAvailableTargets = DBMachineSnmpSubscriptionHelper.fetchNoEmptySlotAvailableTargets(snmpSubscriptionModel);
									DBMachineSnmpSubscriptionHelper.removeTargetsMap(snmpSubscriptionModel, noEmptySlotAvailableTargets);
									int countSlot = 0;
									if (noEmptySlotAvailableTargets != null && noEmptySlotAvailableTargets.size() > 0) {
										credAndSlotCheck.append("\n\n" + getUiMsg("NO_EMPTY_SLOT_MSG" , new String[] {"<COUNT>", String.valueOf(totalTargets) }) + " ");
										credAndSlotCheck.append("\n------------------------------------------------------------------ \n");
										for (String target : noEmptySlotAvailableTargets) {
											credAndSlotCheck.append("\n    " + target);
											countSlot++;
										}
									}
									// The connectivity, metric and slot sections go out together
									// in one exception. Each replaceFirst fills the first
									// occurrence of one placeholder. Because the closing bracket
									// is part of each placeholder, "<COUNT>" cannot match inside
									// "<COUNTFAILED>". For example, 2 failed tests, 1 metric
									// failure and 0 slot issues give "2", "1" and "0".
									if (credAndSlotCheck != null && credAndSlotCheck.length() > 0) {
										credAndSlotCheck.insert(0, "\n" + getUiMsg("ERROR") + " " + "\n" + "=========================" + "=========================" + "=========================" + "=========================" + "\n");
										throw new ProcedureException("\n" + credAndSlotCheck.toString().replaceFirst(
												"<COUNTFAILED>", String.valueOf(testFailMapTargets.size())).replaceFirst("<COUNTMETRICFAILED>", String.valueOf(countMetricFailed)).replaceFirst("<COUNT>", String.valueOf(countSlot)));
									}
									// All checks may pass but still leave no member targets. That
									// case also ends the job, with NO_TARGETS_AVAIL_EVAL.
									if(snmpSubscriptionModel.getMemberTargets().keySet().size() == 0) {
										throw new ProcedureException("\n"  + getUiMsg("NO_TARGETS_AVAIL_EVAL"));
									}
									ctx.writeOutput("\n");
									// Reporting Start
	    						StringBuilder reportGeneration = new StringBuilder();
		    					int counterPrint = 0;
		    					Set<String> partiallyConfiguredTargets = new HashSet<>();
		    					Set<String> noConfiguredTargets = new HashSet<>();
		    					// Fills the two sets that decide the sections. Fully classified
		    					// targets are those in neither set.
		    					DBMachineSnmpSubscriptionHelper.fetchPartiallyOrNoConfiguredTargets(snmpSubscriptionModel , partiallyConfiguredTargets , noConfiguredTargets);
	
		    					Set<String> snmpV3Count = new HashSet<>();
		    					// SNMP v3 section. It covers targets that are neither partially
		    					// nor not configured and that have at least one v3 status line
		    					// from the target side or the EM side.
		    					for (Map.Entry<String, StatusReport> report : snmpSubscriptionModel.getStatusReportMap().entrySet()) {
		    						if (!partiallyConfiguredTargets.contains(report.getKey()) && !noConfiguredTargets.contains(report.getKey())
		    								&& ((report.getValue().getV3ConfiguredListTarget() != null
		    								  && report.getValue().getV3ConfiguredListTarget().size() > 0)
		    								  || (report.getValue().getV3ConfiguredListEM() != null
		    								  &&  report.getValue().getV3ConfiguredListEM().size() > 0 ))) {
		    							if(counterPrint == 0) {
		    								// The <snmpV3Count> placeholder is replaced once the
		    								// whole report is assembled.
		    								reportGeneration.append("\n\n" + getUiMsg("SNMP_V3_COUNT_MSG" , new String[] {"<snmpV3Count>", String.valueOf(totalTargets)}) + " ");
		    								reportGeneration.append("\n--------------------------------------------------------------------------------------------------- \n");
		    							}
		    							reportGeneration.append("\n" + report.getKey() + " " + "-");
		    							for (String status : report.getValue().getV3ConfiguredListTarget()) {
		    								reportGeneration.append("\n            - " + status);
		    								snmpV3Count.add(report.getKey());
		    							}
		    							for (String status : report.getValue().getV3ConfiguredListEM()) {
		    								reportGeneration.append("\n            - " + status);
		    								snmpV3Count.add(report.getKey());
		    							}
		    							reportGeneration.append("\n");
		    							counterPrint++;
		    						}
		    					}
	
		    					counterPrint = 0;
		    					Set<String> snmpV2Count = new HashSet<>();
		    					// SNMP v2 section. It uses the same exclusion rule as the v3
		    					// section but reads the v2 lists. A target can appear in both
		    					// sections if it has both kinds of entries.
		    					for (Map.Entry<String, StatusReport> report : snmpSubscriptionModel.getStatusReportMap().entrySet()) {
		    						if (!partiallyConfiguredTargets.contains(report.getKey()) && !noConfiguredTargets.contains(report.getKey())
		    								&& ((report.getValue().getV2ConfiguredListTarget() != null
		    								  && report.getValue().getV2ConfiguredListTarget().size() > 0)
		    								  || (report.getValue().getV2ConfiguredListEM() != null
		    								  &&  report.getValue().getV2ConfiguredListEM().size() > 0 ))) {		    							
		    							if(counterPrint == 0) {
		    								reportGeneration.append("\n\n" + getUiMsg("SNMP_V2_COUNT_MSG" , new String[] {"<snmpV2Count>", String.valueOf(totalTargets)}) + " ");
		    								reportGeneration.append("\n--------------------------------------------------------------------------------------------------- \n");
		    							}
		    							reportGeneration.append("\n" + report.getKey() + " " + "-");
		    							for (String status : report.getValue().getV2ConfiguredListTarget()) {
		    								reportGeneration.append("\n            - " + status);
		    								snmpV2Count.add(report.getKey());
		    							}
		    							for (String status : report.getValue().getV2ConfiguredListEM()) {
		    								reportGeneration.append("\n            - " + status);
		    								snmpV2Count.add(report.getKey());
		    							}
		    							reportGeneration.append("\n");
		    							counterPrint++;
		    						}
		    					}
	
		    					counterPrint = 0;
		    					Set<String> notConfigured = new HashSet<>();
		    					// Not-configured section. For each target listed by
		    					// fetchPartiallyOrNoConfiguredTargets, it prints the
		    					// partial-configuration status lines.
		    					for (Map.Entry<String, StatusReport> report : snmpSubscriptionModel.getStatusReportMap().entrySet()) {
		    						if (noConfiguredTargets.contains(report.getKey())) {
		    							if(counterPrint == 0) {
		    								reportGeneration.append("\n\n" + getUiMsg("NOT_CONFIGURED_MSG" , new String[] {"<notConfigured>", String.valueOf(totalTargets)}) + " ");
		    								reportGeneration.append("\n--------------------------------------------------------------------------------------------------- \n");
		    							}
		    							reportGeneration.append("\n" + report.getKey() + " ");
		    							for (String status : report.getValue().getPartialConfiguredTarget()) {
		    								reportGeneration.append("\n            - " + status);
		    								notConfigured.add(report.getKey());
		    							}
		    							for (String status : report.getValue().getPartialConfiguredEM()) {
		    								reportGeneration.append("\n            - " + status);
		    								notConfigured.add(report.getKey());
		    							}
		    							reportGeneration.append("\n");
		    							counterPrint++;
		    						}
		    					}
	
		    					counterPrint = 0;
		    					Set<String> partialConfigured = new HashSet<>();
		    					// Partially configured section. It prints every status list of the
		    					// target: v2, v3 and partial, from both target and EM sides.
		    					for (Map.Entry<String, StatusReport> report : snmpSubscriptionModel.getStatusReportMap().entrySet()) {
		    						if (partiallyConfiguredTargets.contains(report.getKey())) {
		    							if(counterPrint == 0) {
		    								reportGeneration.append("\n\n" + getUiMsg("PARTIAL_CONFIGURED_MSG" , new String[] {"<partialConfigured>", String.valueOf(totalTargets)}) + " ");
		    								reportGeneration.append("\n--------------------------------------------------------------------------------------------------- \n");
		    							}
		    							reportGeneration.append("\n" + report.getKey() + " ");
		    							for (String status : report.getValue().getV2ConfiguredListTarget()) {
		    								reportGeneration.append("\n            - " + status);
		    								partialConfigured.add(report.getKey());
		    							}
		    							for (String status : report.getValue().getV2ConfiguredListEM()) {
		    								reportGeneration.append("\n            - " + status);
		    								partialConfigured.add(report.getKey());
		    							}		    							
		    							for (String status : report.getValue().getV3ConfiguredListTarget()) {
		    								reportGeneration.append("\n            - " + status);
		    								partialConfigured.add(report.getKey());
		    							}
		    							for (String status : report.getValue().getV3ConfiguredListEM()) {
		    								reportGeneration.append("\n            - " + status);
		    								partialConfigured.add(report.getKey());
		    							}
		    							for (String status : report.getValue().getPartialConfiguredTarget()) {
		    								reportGeneration.append("\n            - " + status);
		    								partialConfigured.add(report.getKey());
		    							}
		    							for (String status : report.getValue().getPartialConfiguredEM()) {
		    								reportGeneration.append("\n            - " + status);
		    								partialConfigured.add(report.getKey());
		    							}
		    							reportGeneration.append("\n");
		    							counterPrint++;
		    						}
		    					}
	
		    					counterPrint = 0;
		    					Set<String> snmpV3Disabled = new HashSet<>();
		    					// SNMP v3 disabled section. It lists targets whose
		    					// getSnmpV3Enabled is false, skipping the Cisco IOS switch,
		    					// Exadata and server OS target types.
		    					for (Map.Entry<String, StatusReport> report : snmpSubscriptionModel.getStatusReportMap().entrySet()) {
		    						if(!"oracle_si_switch_cisco_ios".equals(report.getValue().getTargetType())
		    								&& !"oracle_exadata".equals(report.getValue().getTargetType()) && !"oracle_si_server_os".equals(report.getValue().getTargetType())
		    								&& !report.getValue().getSnmpV3Enabled()) {
		    							if(counterPrint == 0) {
		    								reportGeneration.append("\n\n" + getUiMsg("SNMP_V3_DISABLED_MSG" , new String[] {"<snmpV3Disabled>", String.valueOf(totalTargets)}) + " ");
		    								reportGeneration.append("\n--------------------------------------------------------------------------------------------------- \n");		    								
		    							}
	    								reportGeneration.append("\n" + report.getKey() + " ");
	    								counterPrint++;
	    								snmpV3Disabled.add(report.getKey());
		    						}
		    					}
	
		    					// The summary repeats the section counts from the set sizes. For
		    					// example, 5 targets with 3 in snmpV3Count and 2 in
		    					// partialConfigured print 5, 3 and 2 on their lines.
		    					StringBuffer summaryReport = new StringBuffer();
		    					summaryReport.append("\n" + getUiMsg("SUMMARY") + "\n====================================================================================================\n");
		    					summaryReport.append("\n" + getUiMsg("TOTAL_TARGETS") + " " + totalTargets);
		    					summaryReport.append("\n" + getUiMsg("COUNT_V2") + " " + String.valueOf(snmpV2Count.size()));
		    					summaryReport.append("\n" + getUiMsg("COUNT_V3") + " " + String.valueOf(snmpV3Count.size()));
		    					summaryReport.append("\n" + getUiMsg("PARTIAL_COUNT") + " " + String.valueOf(partialConfigured.size()));
		    					summaryReport.append("\n" + getUiMsg("NO_SNMP_COUNT") + " " + String.valueOf(notConfigured.size()));
		    					summaryReport.append("\n" + getUiMsg("V3_DISABLED_COUNT") + " " + String.valueOf(snmpV3Disabled.size()));
		    					summaryReport.append("\n====================================================================================================\n\n");
		    					// The title naming the database machine target is inserted at the
		    					// front only after every section is written.
		    					reportGeneration.insert(0, "\n" + getUiMsg("STATUS_REPORT" , new String[] {dbmTargetName}) + "\n" + "=========================" + "=========================" + "=========================" + "=========================" + "\n");	    					  					
			    				// replaceAll fills every occurrence of each section placeholder
			    				// with the final set size. This only works after all five loops
			    				// have run.
			    				String finalReport = "\n    " + reportGeneration.toString()
			    						.replaceAll("<snmpV3Count>", String.valueOf(snmpV3Count.size()))
			    						.replaceAll("<snmpV2Count>", String.valueOf(snmpV2Count.size()))
			    						.replaceAll("<notConfigured>", String.valueOf(notConfigured.size()))
			    						.replaceAll("<partialConfigured>", String.valueOf(partialConfigured.size()))
			    						.replaceAll("<snmpV3Disabled>", String.valueOf(snmpV3Disabled.size())) + "\n"
			    					    + "=========================" + "=========================" + "=========================" + "=========================" + "\n" + "\n";
			    				// Lists the member targets still in the model after all removals,
			    				// one per line, under a count of "remaining of total".
			    				finalReport = finalReport + "\n" + getUiMsg("EVAL_TARGETS_MSG" , new String[] 
		    							{String.valueOf(snmpSubscriptionModel.getMemberTargets().keySet().size()), String.valueOf(totalTargets)}) + " " + "\n"
		    							+ "=========================" + "=========================" + "=========================" + "=========================" + "\n" + "\n" + 
		    							snmpSubscriptionModel.getMemberTargets().keySet().stream().collect(Collectors.joining("\n")) + "\n"  + "\n"
		    							+ "=========================" + "=========================" + "=========================" + "=========================" + "\n" ; 
		    							// The summary and the report are stored together in the
		    							// summaryInfo execution variable, where later job steps
		    							// can read them.
		    							DBMachineSnmpSubscriptionHelper.setVariableValue("summaryInfo", summaryReport.toString() + finalReport, execData);									
								}
							}
						}
					}catch(Exception e) {
						m_log.severe(e.getMessage(), e);
						throw new ProcedureException(e.getMessage(), e);
					}
				}		
			}
			
		}catch(Throwable ex) {				
				try {					
					ctx.writeOutput("\n");
				} catch (SQLException e) {
					m_log.severe(e.getMessage(), e);
				}
			m_log.severe(ex.getMessage(), ex);
			throw new ProcedureException(ex.getMessage(), ex);
		}
		// Reached on success or when a null connection or manager skipped the checks. Results
		// travel only through the job output and summaryInfo.
		return null;
	}
	
	
	
	/**
	 * Looks up a UI message with no parameters through the helper's message model.
	 */
	private String getUiMsg(String key) {
		return DBMachineSnmpSubscriptionHelper.getModelMsg(key);
	}
	
	/**
	 * Parameterised message lookup. For example, OPTION_CHECK with {"overrideProtocols"} gives the
	 * text used in the flag error above.
	 */
	public static String getUiMsg(String key, Object[] params) {
		return DBMachineSnmpSubscriptionHelper.getModelMsg(key, params);
	}	
}
