/*
 * Validates the inputs of an SNMP subscription job step for a DB Machine target and builds a
 * status report for it. The step reads the configMap and credMap job variables and echoes the
 * credential names to the job output. Each named credential is checked for format, resolved
 * through the credential service and matched against its allowed types, with every problem
 * gathered into one error. The valid credentials seed a SnmpSubscriptionModel, and the helpers
 * then prune it in stages: down targets, targets that fail the credential test, and targets that
 * fail the subscription fetch. A summary and a per-target report of the remaining SNMP v2/v3
 * configuration are then stored in the summaryInfo variable.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.DBMachineSnmpV3Subscription;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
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
 * A stateless job procedure Function whose whole work happens in execute. Its only field is the
 * static logger, so each call builds its own model, maps and message buffers and shares nothing
 * with other runs.
 */
public class DBMachineSnmpSubscriptionPreRequisiteCheck implements Function
{

  private static final Logger m_log = Logger.getLogger(DBMachineSnmpSubscriptionPreRequisiteCheck.class);

  /**
   * execute() runs the prerequisite checks for the SNMP subscription
   */
  @Override
  public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException
  {
    // Collects every credential validation error so they can all be reported in one exception.
    // getCredential also receives this builder and may append its own lookup error to it. Later
    // the same builder goes to slotAvailabilityCheck.
    StringBuilder errorMsg = new StringBuilder();
    // One flag is reused across the six credential blocks. Each block sets it at its first type
    // check before it reads it, so a result from an earlier credential never leaks into a later
    // one.
    boolean credType = false;
    // try-with-resources closes the repository connection on every exit, including the exceptions
    // thrown below. A null connection is allowed here: closing is skipped, and the null check
    // further down skips all the work.
    try (EMConnection repConn = (EMConnection) ctx.getConnection())
    {
      m_log.info("1: Current job owner is "+ ctx.getJobOwner());
      
      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      // With no connection nothing is validated or written, and execute falls through to return
      // null.
      if (repConn != null)
      {
        // Getting the procedure manager
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
        // Reading the config map and the credential map
        ExecutionData execData = ctx.getExecutionData();
        // Both variables are cast to MapValue. A variable holding some other kind of value raises
        // ClassCastException, which the outer Throwable handler turns into a ProcedureException.
        Variable configVar = execData.getVar("configMap");
        MapValue configMap = (MapValue) configVar.getValue();
        Variable credVar = execData.getVar("credMap");
        MapValue credMap = (MapValue) credVar.getValue();
        // The values read here may be null or empty. The checks below treat agentCred as required
        // and the other five names as optional.
        String dbmTargetName = Util.getMapScalarPropOpt(configMap, "dbmTargetName");
        // Named credentials for each component
        String agentCred = Util.getMapScalarPropOpt(credMap, "agentCred");
        // The map key is cellMonitorCred, but the value is held in cellnodeAdminCred. Every later
        // message and map entry for this credential uses the cellMonitorCred key.
        String cellnodeAdminCred = Util.getMapScalarPropOpt(credMap, "cellMonitorCred");
        String ciscoIosCred = Util.getMapScalarPropOpt(credMap, "ciscoIosCred");
        String computenodeIlomCred = Util.getMapScalarPropOpt(credMap, "computenodeIlomCred");
        String ibIlomCred = Util.getMapScalarPropOpt(credMap, "ibIlomCred");
        String pduHttpCred = Util.getMapScalarPropOpt(credMap, "pduHttpCred");

        // Only the target name and the credential names are echoed, so the job output shows which
        // inputs were received without showing any credential contents.
        ctx.writeOutput("\n"+getUiMsg("INPUT_FILE_HEADER"));
        ctx.writeOutput("\n====================================================================================================\n");
        ctx.writeOutput("\n    -configMap.dbmTargetName=" + dbmTargetName);
        ctx.writeOutput("\n    -credMap.agentCred=" + agentCred);
        ctx.writeOutput("\n    -credMap.cellMonitorCred=" + cellnodeAdminCred);
        ctx.writeOutput("\n    -credMap.ciscoIosCred=" + ciscoIosCred);
        ctx.writeOutput("\n    -credMap.computenodeIlomCred=" + computenodeIlomCred);
        ctx.writeOutput("\n    -credMap.ibIlomCred=" + ibIlomCred);
        ctx.writeOutput("\n    -credMap.pduHttpCred=" + pduHttpCred);
        ctx.writeOutput("\n====================================================================================================\n");
        // A null procedure manager skips every check and the report, and execute returns null
        // without raising an error.
        if (procManager != null)
        {
          // Validating the DB Machine target
          DBMachineSnmpSubscriptionHelper convHelper = new DBMachineSnmpSubscriptionHelper(ctx);
          // This runs before the inner try, so an exception from the DB Machine checks bypasses
          // the inner catch and goes straight to the outer Throwable handler.
          convHelper.dbMachineChecks(dbmTargetName);
          EMCredential agentEmCred = null;
          EMCredential cellnodeEmCred = null;
          EMCredential ibSwitchIlomEmCred = null;
          EMCredential pduHttpEmCred = null;
          EMCredential ciscoIosEmCred = null;
          EMCredential computenodeIlomEmCred = null;
          EMCredential computenodeAdminEmCred = null;
          // Both maps use the same fixed keys (agentCred, cellMonitorCred, …). credentialsMap
          // holds the resolved credentials for the model, and credNameMap holds the matching names
          // for the credential test.
          Map<String, EMCredential> credentialsMap = new HashMap<>();
          Map<String, String> credNameMap = new HashMap<>();
          StringBuffer warningsMsg = new StringBuffer();

          try
          {
            // Clears the buffer so that the error check after the credential blocks reflects only
            // the validation done in this try.
            errorMsg.setLength(0);

            // Only the agent credential is mandatory. When it is null or empty an error is
            // recorded, while a missing optional credential below is skipped without a message.
            if (null != agentCred && !agentCred.isEmpty())
            {
              // Every credential passes three stages in order: a name format check, a lookup
              // through the credential service, and a type check. A failure at any stage records
              // an error and keeps the credential out of both maps.
              if (!DBMachineSnmpSubscriptionHelper.checkCredFormat(agentCred))
              {
                errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT", new String[] { agentCred }));
                // The log line prints the whole accumulated errorMsg, not only this credential's
                // error, so later log entries repeat the errors recorded before them.
                m_log.info(agentCred + ": " + errorMsg.toString());
              }
              else
              {
                agentEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, agentCred, errorMsg);
                // When the lookup returns null, getCredential already had errorMsg to write into,
                // so this branch only logs and adds no message of its own.
                if (agentEmCred == null)
                {
                  m_log.info(agentCred + ": " + errorMsg.toString());
                }
                else
                {
                  // The accepted types are tried one after another. For example, a credential of
                  // type HostSSHCreds fails the HostCreds check, passes the second check, leaves
                  // credType true and is stored below.
                  credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(agentCred, agentEmCred, "HostCreds");
                  if (!credType)
                  {
                    credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(agentCred, agentEmCred, "HostSSHCreds");
                    if (!credType)
                    {
                      // The error names the credential, its actual type and the slash-separated
                      // list of accepted types.
                      errorMsg.append("\n"
                          + getUiMsg("ERROR_CRED_TYPE", new String[] { agentCred, agentEmCred.getCredTypeName(), "HostCreds/HostSSHCreds" }));
                      m_log.info(agentCred + ": " + errorMsg.toString());
                    }
                  }
                  if (credType)
                  {
                    credentialsMap.put("agentCred", agentEmCred);
                    credNameMap.put("agentCred", agentCred);
                  }
                }
              }
            }
            else
            {
              m_log.info(getUiMsg("ERROR_AGENT_CRED_NULL_EMPTY"));
              errorMsg.append("\n" + getUiMsg("ERROR_AGENT_CRED_NULL_EMPTY"));
            }

            // The cell credential is optional. When it is given, any one of three Exadata
            // credential types is accepted.
            if (null != cellnodeAdminCred && !cellnodeAdminCred.isEmpty())
            {
              if (!DBMachineSnmpSubscriptionHelper.checkCredFormat(cellnodeAdminCred))
              {
                errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT", new String[] { cellnodeAdminCred }));
                m_log.info(cellnodeAdminCred + ": " + errorMsg.toString());
              }
              else
              {
                cellnodeEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, cellnodeAdminCred, errorMsg);
                if (cellnodeEmCred == null)
                {
                  m_log.info(cellnodeAdminCred + ": " + errorMsg.toString());
                }
                else
                {
                  credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeAdminCred, cellnodeEmCred, "ExaCreds");
                  if (!credType)
                  {
                    credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeAdminCred, cellnodeEmCred, "ExaCLICred");
                    if (!credType)
                    {
                      credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(cellnodeAdminCred, cellnodeEmCred, "ExaSSHCreds");
                      if (!credType)
                      {
                        errorMsg.append("\n"
                            + getUiMsg("ERROR_CRED_TYPE",
                                new String[] {cellnodeAdminCred, cellnodeEmCred.getCredTypeName(), "ExaCreds/ExaCLICred/ExaSSHCreds" }));
                        m_log.info(cellnodeAdminCred + ": " + errorMsg.toString());
                      }
                    }
                  }
                  if (credType)
                  {
                    credentialsMap.put("cellMonitorCred", cellnodeEmCred);
                    credNameMap.put("cellMonitorCred", cellnodeAdminCred);
                  }
                }
              }
            }

            // The switch credential is optional and accepts password, key or private-key
            // credential types, tried in that order.
            if (null != ciscoIosCred && !ciscoIosCred.isEmpty())
            {
              if (!DBMachineSnmpSubscriptionHelper.checkCredFormat(ciscoIosCred))
              {
                errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT", new String[] { ciscoIosCred }));
                m_log.info(ciscoIosCred + ": " + errorMsg.toString());
              }
              else
              {
                ciscoIosEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, ciscoIosCred, errorMsg);
                if (ciscoIosEmCred == null)
                {
                  m_log.info(ciscoIosCred + ": " + errorMsg.toString());
                }
                else
                {
                  credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoIosCred, ciscoIosEmCred, "cisco_creds");
                  if (!credType)
                  {
                    credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoIosCred, ciscoIosEmCred, "cisco_key_auth_creds");
                    if (!credType)
                    {
                      credType =
                          DBMachineSnmpSubscriptionHelper.credTypeCheck(ciscoIosCred, ciscoIosEmCred, "cisco_private_key_auth_creds");
                      if (!credType)
                      {
                        errorMsg.append("\n"
                            + getUiMsg("ERROR_CRED_TYPE", new String[] { ciscoIosCred,
                                ciscoIosEmCred.getCredTypeName(), "cisco_creds/cisco_key_auth_creds/cisco_private_key_auth_creds" }));
                        m_log.info(ciscoIosCred + ": " + errorMsg.toString());
                      }
                    }
                  }
                  if (credType)
                  {
                    credentialsMap.put("ciscoIosCred", ciscoIosEmCred);
                    credNameMap.put("ciscoIosCred", ciscoIosCred);
                  }
                }
              }
            }

            // The ILOM credential here and the compute-node ILOM credential below accept the same
            // three types but are stored under different keys.
            if (null != ibIlomCred && !ibIlomCred.isEmpty())
            {
              if (!DBMachineSnmpSubscriptionHelper.checkCredFormat(ibIlomCred))
              {
                errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT", new String[] { ibIlomCred }));
                m_log.info(ibIlomCred + ": " + errorMsg.toString());
              }
              else
              {
                ibSwitchIlomEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, ibIlomCred, errorMsg);
                if (ibSwitchIlomEmCred == null)
                {
                  m_log.info(ibIlomCred + ": " + errorMsg.toString());
                }
                else
                {
                  credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ibIlomCred, ibSwitchIlomEmCred, "ilom_creds");
                  if (!credType)
                  {
                    credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(ibIlomCred, ibSwitchIlomEmCred, "ilom_key_auth_creds");
                    if (!credType)
                    {
                      credType =
                          DBMachineSnmpSubscriptionHelper.credTypeCheck(ibIlomCred, ibSwitchIlomEmCred, "ilom_private_key_auth_creds");
                      if (!credType)
                      {
                        errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE",
                            new String[] { ibIlomCred, ibSwitchIlomEmCred.getCredTypeName(), "ilom_creds/ilom_key_auth_creds/ilom_private_key_auth_creds" }));
                        m_log.info(ibIlomCred + ": " + errorMsg.toString());
                      }
                    }
                  }
                  if (credType)
                  {
                    credentialsMap.put("ibIlomCred", ibSwitchIlomEmCred);
                    credNameMap.put("ibIlomCred", ibIlomCred);
                  }
                }
              }
            }

            if (null != computenodeIlomCred && !computenodeIlomCred.isEmpty())
            {
              if (!DBMachineSnmpSubscriptionHelper.checkCredFormat(computenodeIlomCred))
              {
                errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT", new String[] { computenodeIlomCred }));
                m_log.info(computenodeIlomCred + ": " + errorMsg.toString());
              }
              else
              {
                computenodeIlomEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, computenodeIlomCred, errorMsg);
                if (computenodeIlomEmCred == null)
                {
                  m_log.info(computenodeIlomCred + ": " + errorMsg.toString());
                }
                else
                {
                  credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeIlomCred, computenodeIlomEmCred, "ilom_creds");
                  if (!credType)
                  {
                    credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeIlomCred, computenodeIlomEmCred, "ilom_key_auth_creds");
                    if (!credType)
                    {
                      credType =
                          DBMachineSnmpSubscriptionHelper.credTypeCheck(computenodeIlomCred, computenodeIlomEmCred, "ilom_private_key_auth_creds");
                      if (!credType)
                      {
                        errorMsg.append("\n" + getUiMsg("ERROR_CRED_TYPE",
                            new String[] { computenodeIlomCred, computenodeIlomEmCred.getCredTypeName(),
                                "ilom_creds/ilom_key_auth_creds/ilom_private_key_auth_creds" }));
                        m_log.info(computenodeIlomCred + ": " + errorMsg.toString());
                      }
                    }
                  }
                  if (credType)
                  {
                    credentialsMap.put("computenodeIlomCred", computenodeIlomEmCred);
                    credNameMap.put("computenodeIlomCred", computenodeIlomCred);
                  }
                }
              }
            }
            // The PDU credential accepts exactly one type, so a mismatch is reported at once with
            // http as the expected type.
            if (null != pduHttpCred && !pduHttpCred.isEmpty())
            {
              if (!DBMachineSnmpSubscriptionHelper.checkCredFormat(pduHttpCred))
              {
                errorMsg.append("\n" + getUiMsg("ERROR_NAMED_CRED_FORMAT", new String[] { pduHttpCred }));
                m_log.info(pduHttpCred + ": " + errorMsg.toString());
              }
              else
              {
                pduHttpEmCred = DBMachineSnmpSubscriptionHelper.getCredential(cs, pduHttpCred, errorMsg);
                if (pduHttpEmCred == null)
                {
                  m_log.info(pduHttpCred + ": " + errorMsg.toString());
                }
                else
                {
                  credType = DBMachineSnmpSubscriptionHelper.credTypeCheck(pduHttpCred, pduHttpEmCred, "http");
                  if (!credType)
                  {
                    errorMsg.append("\n"
                        + getUiMsg("ERROR_CRED_TYPE", new String[] { pduHttpCred, pduHttpEmCred.getCredTypeName(), "http" }));
                    m_log.info(pduHttpCred + ": " + errorMsg.toString());
                  }
                  else
                  {
                    credentialsMap.put("pduHttpCred", pduHttpEmCred);
                    credNameMap.put("pduHttpCred", pduHttpCred);
                  }
                }
              }
            }
            
            if (warningsMsg.length() > 0)
            {
              StringBuffer warning = new StringBuffer();
              warning.append("\n\n" + getUiMsg("WARNING") + " ");
              warning.append("\n====================================================================================================\n");
              warning.append(warningsMsg);
              ctx.writeOutput(warning.toString() + "\n");
            }
            
            // All credential errors are raised together only after every credential has been
            // checked, so one run reports every bad name. The exception is caught and wrapped by
            // the catch at the end of this try and wrapped again by the outer handler, and its
            // message is kept each time.
            if (errorMsg.length() > 0)
            {
              StringBuffer error = new StringBuffer();
              error.append("\n\nCredential Errors :");
              error.append("\n====================================================================================================\n");
              error.append(errorMsg);
              throw new ProcedureException(error.toString());
            }

            // Check if credentials are provided or not
            if (!DBMachineSnmpSubscriptionHelper.checkCredentialsProvided(credentialsMap))
            {
              StringBuffer error = new StringBuffer();
              error.append("\n" + getUiMsg("ERROR") + " ");
              error.append("\n" + getUiMsg("NO_CRED_PROVIDED"));
              throw new ProcedureException(error.toString());
            } 
            
            ctx.writeOutput("\n====================================================================================================\n");

            StringBuilder credAndSlotCheck = new StringBuilder();
            if (credentialsMap != null && credentialsMap.size() > 0)
            {
              // The model starts from the target name and the credentials that passed validation.
              // Each helper call below reads or narrows the target set held inside it.
              SnmpSubscriptionModel snmpSubscriptionModel = new SnmpSubscriptionModel(dbmTargetName, credentialsMap);

              // Down targets are only listed in the job output, not treated as errors. They are
              // removed from the model next so that the credential test never contacts them.
              Set<String> downTargets = DBMachineSnmpSubscriptionHelper.fetchDownTargets(snmpSubscriptionModel);
              if (downTargets != null && downTargets.size() >0 )
              {
                StringBuffer sb = new StringBuffer();
                sb.append("\n\n" + getUiMsg("DOWN_TARGETS_REPORT") + " ");
                sb.append("\n--------------------------------------------------------------------------------------------------- \n");
                for (String target: downTargets) {
                  sb.append("\n    "+target);
                }
                ctx.writeOutput("\n" + sb.toString() + "\n");
              }
              DBMachineSnmpSubscriptionHelper.removeTargetsMap(snmpSubscriptionModel, downTargets);
              
              Set<String> testFailMapTargets = new HashSet<>();
              
              // The agent credential reference must be set on the model before testCredentials
              // runs. The method name getCrendentialRef is used as it stands.
              snmpSubscriptionModel.setAgentCred(SnmpTargetsCredentialTest.getCrendentialRef(agentCred));
              // testFailMapTargets is passed in as an out-parameter. Its size, not the size of the
              // returned map, replaces <COUNTFAILED> when the error is thrown below.
              Map<String, String> testFailedTargets = 
                        SnmpSubscriptionHelper.testCredentials(snmpSubscriptionModel, testFailMapTargets, credNameMap, true);
              
              // The total is counted after down targets are removed but before the failed targets
              // are removed. It is the "of N" figure in every later message and the TOTAL_TARGETS
              // line of the summary.
              int totalTargets = DBMachineSnmpSubscriptionHelper.fetchTotalTargets(snmpSubscriptionModel);
              Set<String> availableTargetsAfterTestCred = new HashSet<>();
              
              if (testFailedTargets != null && testFailedTargets.size() > 0) 
              {
                // The literal token <COUNTFAILED> is passed as a message parameter so the count
                // can be filled in at throw time. It is replaced only if this error is actually
                // raised.
                credAndSlotCheck.append("\n\n" + getUiMsg("TEST_CONNECTIVITY_MSG",
                    new String[] { "<COUNTFAILED>", String.valueOf(totalTargets) }) + " ");
                
                credAndSlotCheck.append("\n------------------------------------------------------------------ \n");

                for(Map.Entry<String, String> target: testFailedTargets.entrySet())
                {
                  credAndSlotCheck.append("\n    " + target.getKey() + " " + "-" + " " + target.getValue() + "\n");
                }

              }
              
              // Remove test failed targets
              DBMachineSnmpSubscriptionHelper.removeTargets(snmpSubscriptionModel, testFailedTargets.keySet());
              
              // This check runs only on targets that passed the credential test, because the
              // failed ones were removed on the previous line.
              Set<String> metricFailedTargets =  SnmpSubscriptionHelper.slotAvailabilityCheck(snmpSubscriptionModel, agentCred, errorMsg);
              
              int countMetricFailed = 0;
              if (metricFailedTargets != null && metricFailedTargets.size() > 0) 
              {  
                credAndSlotCheck.append("\n\n" + getUiMsg("FETCH_SUBS_ISSUE_MSG",
                    new String[] { "<COUNTMETRICFAILED>", String.valueOf(totalTargets) }) + " ");
                
                credAndSlotCheck.append("\n------------------------------------------------------------------ \n");
                
                for (String target: metricFailedTargets)
                {
                  credAndSlotCheck.append("\n    " + target);
                  // The counter equals the number of entries in the set, since a set holds no
                  // duplicates. It replaces <COUNTMETRICFAILED> in the final error.
                  countMetricFailed++;
                } 
              }
              
              DBMachineSnmpSubscriptionHelper.removeTargets(snmpSubscriptionModel, metricFailedTargets);

              // Runs on the model after both removals, so it sees only targets that passed the
              // credential test and the subscription fetch.
              DBMachineSnmpSubscriptionHelper.fetchFullyConfiguredSnmpV3Targets(snmpSubscriptionModel);
              
              Set<String> noEmptySlotAvailableTargets = 
                  DBMachineSnmpSubscriptionHelper.fetchNoEmptySlotAvailableTargets(snmpSubscriptionModel);

              // Targets with no empty slot are reported as job output only and do not stop the
              // job. For example, 2 such targets out of 10 yield a message whose <COUNT> becomes
              // 2, next to 10.
              int countSlot = 0;
              StringBuilder noEmptySlotsAvailableMsg = new StringBuilder();

              if (noEmptySlotAvailableTargets != null && noEmptySlotAvailableTargets.size() > 0)
              {
                noEmptySlotsAvailableMsg.append("\n\n" + getUiMsg("NO_EMPTY_SLOT_MSG",
                    new String[] { "<COUNT>", String.valueOf(totalTargets)  }) + " ");

                noEmptySlotsAvailableMsg.append("\n------------------------------------------------------------------ \n");

                for (String target : noEmptySlotAvailableTargets)
                {
                  noEmptySlotsAvailableMsg.append("\n    "+ target);
                  countSlot++;
                }
              }

              if (noEmptySlotsAvailableMsg != null && noEmptySlotsAvailableMsg.length() > 0)
              {
                String noEmptySlotsAvailableErrMsg = 
                    noEmptySlotsAvailableMsg.toString().replaceFirst("<COUNT>", String.valueOf(countSlot));

                ctx.writeOutput("\n" + noEmptySlotsAvailableErrMsg + "\n" + "\n");
              }

                // Any credential-test or subscription-fetch failure aborts the step here, after
                // the no-slot listing has already been written. Each token is replaced once with
                // its own count.
                if (credAndSlotCheck != null && credAndSlotCheck.length() > 0)
                {
                  credAndSlotCheck.insert(0, "\n" + getUiMsg("ERROR") + " " + "\n"
                      + "=========================" + "=========================" + "=========================" + "=========================" + "\n");
                  throw new ProcedureException("\n" + credAndSlotCheck.toString()
                      .replaceFirst("<COUNTFAILED>", String.valueOf(testFailMapTargets.size()))
                      .replaceFirst("<COUNTMETRICFAILED>", String.valueOf(countMetricFailed)));
                }
              
                // If pruning left no member targets, there is nothing to report on, so the step
                // fails instead of producing an empty report.
                if (snmpSubscriptionModel.getMemberTargets().keySet().size() == 0)
                {
                  throw new ProcedureException("\n" + getUiMsg("NO_TARGETS_AVAIL_EVAL"));
                }
            
              // The report is built in five sections from the model's status map. counterPrint is
              // reset before each section so each section's header is written once, and only when
              // at least one target falls into that section.
              StringBuilder reportGeneration = new StringBuilder();
              int counterPrint = 0;
              
              Set<String> partiallyConfiguredTargets = new HashSet<>();
              Set<String> noConfiguredTargets = new HashSet<>();
              
              DBMachineSnmpSubscriptionHelper.fetchPartiallyOrNoConfiguredTargets(snmpSubscriptionModel,
                  partiallyConfiguredTargets, noConfiguredTargets);
              
              // The target names go into sets, so a target with several status lines is counted
              // once. The set size replaces <snmpV3Count> in the header.
              Set<String> snmpV3Count = new HashSet<>();
              for (Map.Entry<String, StatusReport> report: snmpSubscriptionModel.getStatusReportMap().entrySet()) 
              {
                // Partially configured and unconfigured targets are excluded here and in the v2
                // section, so they appear only in their own sections.
                if (partiallyConfiguredTargets.contains(report.getKey()) || noConfiguredTargets.contains(report.getKey()))
                {
                  continue;
                }
                
                // A target that has both v3 and v2 entries is listed and counted in both the v3
                // section and the v2 section.
                if ((report.getValue().getV3ConfiguredListTarget() != null && report.getValue().getV3ConfiguredListTarget().size() > 0) ||
                    (report.getValue().getV3ConfiguredListEM() != null && report.getValue().getV3ConfiguredListEM().size() > 0))
                {
                  if(counterPrint == 0) 
                  {
                    reportGeneration.append("\n\n" +getUiMsg("SNMP_V3_COUNT_MSG", 
                        new String[] {"<snmpV3Count>", String.valueOf(totalTargets) }) + " ");
                    reportGeneration.append("\n--------------------------------------------------------------------------------------------------- \n");
                  }
                  
                  reportGeneration.append("\n" + report.getKey() + " " + "-");
                  for (String status: report.getValue().getV3ConfiguredListTarget()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    snmpV3Count.add(report.getKey());
                  }
                  for (String status: report.getValue().getV3ConfiguredListEM()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    snmpV3Count.add(report.getKey());
                  }
                  reportGeneration.append("\n");
                  counterPrint++;
                } 
              }
              counterPrint = 0;
              
              // Works the same way as the v3 section, reading the v2 lists instead.
              Set<String> snmpV2Count = new HashSet<>();
              for (Map.Entry<String, StatusReport> report: snmpSubscriptionModel.getStatusReportMap().entrySet()) 
              {
                if (partiallyConfiguredTargets.contains(report.getKey()) || noConfiguredTargets.contains(report.getKey()))
                {
                  continue;
                }
                
                if ((report.getValue().getV2ConfiguredListTarget() != null && report.getValue().getV2ConfiguredListTarget().size() > 0) ||
                    (report.getValue().getV2ConfiguredListEM() != null && report.getValue().getV2ConfiguredListEM().size() > 0))
                {
                  if(counterPrint == 0) 
                  {
                    reportGeneration.append("\n\n" +getUiMsg("SNMP_V2_COUNT_MSG", 
                        new String[] {"<snmpV2Count>", String.valueOf(totalTargets) }) + " ");
                    reportGeneration.append("\n--------------------------------------------------------------------------------------------------- \n");
                  }
                  
                  reportGeneration.append("\n" + report.getKey() + " " + "-");
                  for (String status: report.getValue().getV2ConfiguredListTarget()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    snmpV2Count.add(report.getKey());
                  }
                  for (String status: report.getValue().getV2ConfiguredListEM()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    snmpV2Count.add(report.getKey());
                  }
                  reportGeneration.append("\n");
                  counterPrint++;
                } 
              }
              counterPrint = 0;
              
              // Unconfigured targets are listed with their partial-configuration status lines, and
              // a target is counted only if it has at least one such line.
              Set<String> notConfigured = new HashSet<>();
              for (Map.Entry<String, StatusReport> report: snmpSubscriptionModel.getStatusReportMap().entrySet()) 
              {
                if(noConfiguredTargets.contains(report.getKey()))
                {
                  if(counterPrint == 0) 
                  {
                    reportGeneration.append("\n\n" +getUiMsg("NOT_CONFIGURED_MSG", 
                        new String[] {"<notConfigured>", String.valueOf(totalTargets) }) + " ");
                    reportGeneration.append("\n--------------------------------------------------------------------------------------------------- \n");
                  }
                  reportGeneration.append("\n" + report.getKey() + " ");
                  for (String status: report.getValue().getPartialConfiguredTarget()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    notConfigured.add(report.getKey());
                  }
                  for (String status: report.getValue().getPartialConfiguredEM()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    notConfigured.add(report.getKey());
                  }
                  reportGeneration.append("\n");
                  counterPrint++;
                }  
              }
              counterPrint = 0;
              
              Set<String> partialConfigured = new HashSet<>();
              // For partially configured targets every status list is printed: v2, v3 and partial,
              // each for the target side and the EM side.
              for (Map.Entry<String, StatusReport> report: snmpSubscriptionModel.getStatusReportMap().entrySet()) 
              {
                if(partiallyConfiguredTargets.contains(report.getKey()))
                {
                  if(counterPrint == 0) 
                  {
                    reportGeneration.append("\n\n" +getUiMsg("PARTIAL_CONFIGURED_MSG", 
                        new String[] {"<partialConfigured>", String.valueOf(totalTargets) })+ " ");
                    reportGeneration.append("\n--------------------------------------------------------------------------------------------------- \n");
                  }
                  reportGeneration.append("\n" + report.getKey() + " ");
                  for (String status: report.getValue().getV2ConfiguredListTarget()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    partialConfigured.add(report.getKey());
                  }
                  for (String status: report.getValue().getV2ConfiguredListEM()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    partialConfigured.add(report.getKey());
                  }
                  for (String status: report.getValue().getV3ConfiguredListTarget()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    partialConfigured.add(report.getKey());
                  }
                  for (String status: report.getValue().getV3ConfiguredListEM()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    partialConfigured.add(report.getKey());
                  }
                  for (String status: report.getValue().getPartialConfiguredTarget()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    partialConfigured.add(report.getKey());
                  }
                  for (String status: report.getValue().getPartialConfiguredEM()) 
                  {
                    reportGeneration.append("\n            - "+status);
                    partialConfigured.add(report.getKey());
                  }
                  reportGeneration.append("\n");
                  counterPrint++;
                }  
              }
              counterPrint = 0;
              
              // Unlike the sections above, this one looks at every target in the status map, apart
              // from three target types that are never listed here. Only the target name is
              // printed, with no status lines.
              Set<String> snmpV3Disabled = new HashSet<>();
              for (Map.Entry<String, StatusReport> report: snmpSubscriptionModel.getStatusReportMap().entrySet()) 
              {
                if (!"oracle_si_switch_cisco_ios".equals(report.getValue().getTargetType()) &&
                    !"oracle_exadata".equals(report.getValue().getTargetType()) &&
                    !"oracle_si_server_os".equals(report.getValue().getTargetType()) &&  
                    !report.getValue().getSnmpV3Enabled())
                {
                  if(counterPrint == 0)
                  {
                    reportGeneration.append("\n\n" + getUiMsg("SNMP_V3_DISABLED_MSG",
                        new String[] {"<snmpV3Disabled>", String.valueOf(totalTargets) }) + " ");
                    reportGeneration.append("\n--------------------------------------------------------------------------------------------------- \n");
                  } 
                  
                  reportGeneration.append("\n" + report.getKey() + " ");
                  
                  counterPrint++; 
                  snmpV3Disabled.add(report.getKey());
                }
              }
              
              // The summary counts are the sizes of the section sets, while TOTAL_TARGETS is the
              // earlier total. For that reason the category counts need not add up to the total.
              StringBuffer summaryReport = new StringBuffer();
              summaryReport.append("\n" + getUiMsg("SUMMARY"))
              .append("\n====================================================================================================\n")
              .append("\n" + getUiMsg("TOTAL_TARGETS") + " " + totalTargets)
              .append("\n" + getUiMsg("COUNT_V2") + " " + String.valueOf(snmpV2Count.size()))
              .append("\n" + getUiMsg("COUNT_V3") + " " + String.valueOf(snmpV3Count.size()))
              .append("\n" + getUiMsg("PARTIAL_COUNT") + " "
                  + String.valueOf(partialConfigured.size()))
              .append("\n" + getUiMsg("NO_SNMP_COUNT") + " " + String.valueOf(notConfigured.size()))
              .append("\n" + getUiMsg("V3_DISABLED_COUNT") + " "
                  + String.valueOf(snmpV3Disabled.size()))
              .append("\n====================================================================================================\n\n");

              // The status header is inserted at the front only after all five sections exist.
              reportGeneration
                  .insert(0,
                      "\n"
                          + getUiMsg("STATUS_REPORT",
                              new String[] { dbmTargetName })
                          + "\n"
                          + "========================="
                          + "========================="
                          + "========================="
                          + "========================="+ "\n");
              
              // replaceAll replaces every occurrence of each token. The tokens hold no regex
              // metacharacters and the replacement values are plain digits, so they match and
              // substitute literally.
              String finalReport = "\n    " + reportGeneration.toString()
              .replaceAll("<snmpV3Count>", String.valueOf(snmpV3Count.size()))
              .replaceAll("<snmpV2Count>", String.valueOf(snmpV2Count.size()))
              .replaceAll("<notConfigured>", String.valueOf(notConfigured.size()))
              .replaceAll("<partialConfigured>", String.valueOf(partialConfigured.size()))
              .replaceAll("<snmpV3Disabled>", String.valueOf(snmpV3Disabled.size()));

              // The summary comes before the detailed sections. The whole text is stored in the
              // summaryInfo execution variable and is not written to the job output.
              String report = new StringBuilder().append("\n    ").append(summaryReport.toString()).append(finalReport).append("\n")
                  .append("=========================").append("=========================").append("=========================")
                  .append("=========================").append("\n").append("\n").toString();
              DBMachineSnmpSubscriptionHelper.setVariableValue("summaryInfo", report,
                  execData);
              ctx.writeOutput("\n");
            }
          }
          catch (Exception e)
          {
            // Every exception from the checks is logged and wrapped here, then logged and wrapped
            // again by the outer handler, so the original message survives two levels of wrapping.
            m_log.severe(e.getMessage(), e);
            throw new ProcedureException(e.getMessage(), e);
          }       
        }
      }
    }    
    catch (Throwable ex)
    {
      // writeOutput can throw SQLException. Catching it here means the original exception is still
      // the one logged and rethrown.
      try
      {
        ctx.writeOutput("\n");
      }
      catch (SQLException e)
      {
        m_log.severe(e.getMessage(), e);
      }
      m_log.severe(ex.getMessage(), ex);
      throw new ProcedureException(ex.getMessage(), ex);
    }
    // null is returned on success and also when the connection or the procedure manager is
    // missing.
    return null;
  }

  /**
   * Looks up the message for a key with no parameters through the helper's message lookup.
   */
  private String getUiMsg(String key)
  {
    return DBMachineSnmpSubscriptionHelper.getModelMsg(key);
  }

  /**
   * Fills a message's parameters through the helper. Callers sometimes pass placeholder tokens
   * such as <COUNT> as parameters so the real count can be replaced into the text later.
   */
  public static String getUiMsg(String key, Object[] params)
  {
    return DBMachineSnmpSubscriptionHelper.getModelMsg(key, params);
  }
}
