/*
 * Builds the configuration for a Data Guard switchover procedure run and stores it in the job
 * variable SWITCHOVER_CONFIG_DATA. execute first copies the source and destination target names,
 * types and credential names from job variables into instance fields. It then builds a fresh
 * procedure configuration from those fields and writes it back to the job. The configuration holds
 * one switchover target, named and typed after the source (primary) database, with four
 * named-credential references and primary and standby name and type properties. Credential strings
 * are resolved by retrieveNamedCreds, which accepts either a bare name or name:owner.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

public class DGSwitchoverInitializeDP extends DbaasAbstractComputeStep
{

  /**
   * Names of properties on the procedure's switchover target, set through getProperty as
   * ScalarValue instances.
   */
  private final static String PRIMARY_TARGET_NAME_KEY = "primary_target_name";
  private final static String PRIMARY_TARGET_TYPE_KEY = "primary_target_type";
  private final static String PRIMARY_DB_CREDS_KEY = "primary_db_creds_name";
  private final static String PRIMARY_HOST_CREDS_KEY = "primary_host_creds_name";
  private final static String STANDBY_TARGET_NAME_KEY = "standby_target_name";
  private final static String STANDBY_TARGET_TYPE_KEY = "standby_target_type";
  private final static String STANDBY_DB_CREDS_KEY = "standby_db_creds_name";
  private final static String STANDBY_HOST_CREDS_KEY = "standby_host_creds_name";
  private final static String SWAP_JOBS_KEY = "swap_jobs";
  private final static String SWAP_THRESHOLDS_KEY = "swap_thresholds";
  /**
   * Credential slot names under which the four named-credential references are attached to the
   * switchover target.
   */
  private final static String PRMY_DB_CRED_KEY ="prmy_db_cred";
  private final static String PRMY_HOST_CRED_KEY ="prmy_host_cred";
  private final static String STBY_DB_CRED_KEY ="stby_db_cred";
  private final static String STBY_HOST_CRED_KEY ="stby_host_cred";
  private final static String CREDS_SET_DB_HOST_CREDS = "DBHostCreds";
  private final static String CREDS_SET_DB_CREDS_SYSDBA = "DBCredsSYSDBA";
  private final static String SWITCHOVER_DP_NAME = "DataGuardSwitchover";

  /**
   * Set by fetchParamDetails from job variables and read by getDGSwitchoverProcedureConfiguration,
   * so they are null until execute has called fetchParamDetails.
   */
  private String m_srcTargetName = null;
  private String m_srcTargetType = null;
  private String m_destHostName = null;
  private String m_srcDbCred = null;
  private String m_srcHostCred = null;
  private String m_destDbCred = null;
  private String m_destHostCred = null;
  private String m_destTargetName = null;
  private String m_destTargetType = null;
  
  @Override
  public Object execute() throws ProcedureException
  {

    try
    {
      // Must run before the configuration is built, because the builder reads the fields this call
      // sets; without it every target name, type and credential would be null.
      fetchParamDetails();

      ConfigData innerData = getDGSwitchoverProcedureConfiguration(getExecData());
      // The variable is written only when both it and the built configuration exist; if the job
      // has no SWITCHOVER_CONFIG_DATA variable, the configuration is not stored anywhere.
      Variable cVar = getExecData().getVar("SWITCHOVER_CONFIG_DATA");

      if (null != cVar && null != innerData)
      {
        cVar.setValue(innerData);
      }
      
    }
    catch (LockedVariableException e)
    {
      // A locked variable cannot be written, so the step logs to the job log and the error log and
      // then fails with a ProcedureException that does not chain the original exception.
      String msg = "\n ERROR:: Error setting standby configuration. ";
      writeDebugMsgToJobLog("\n ERROR:: Error setting standby configuration. ");
      logError("\n ERROR:: Error setting standby configuration. ", e);
      throw new ProcedureException("Error:: Error setting standby configuration. ping ");
    }

   return null;
    
  }
  /**
   * Copies the eight SRC_ and DEST_ job variables into fields and echoes each value to the job log
   * under primary and standby headings.
   */
  private void fetchParamDetails() throws ProcedureException{
    m_srcTargetName = getVariableValueAsString("SRC_TARGET_NAME");
    m_srcTargetType = getVariableValueAsString("SRC_TARGET_TYPE");
    m_srcDbCred = getVariableValueAsString("SRC_DB_CRED");
    m_srcHostCred = getVariableValueAsString("SRC_HOST_CRED");
    m_destTargetName = getVariableValueAsString("DEST_TARGET_NAME");
    m_destTargetType = getVariableValueAsString("DEST_TARGET_TYPE");
    m_destDbCred = getVariableValueAsString("DEST_DB_CRED");
    m_destHostCred = getVariableValueAsString("DEST_HOST_CRED");
    writeDebugMsgToJobLog("\n =======================Source DB details==========================");
    writeDebugMsgToJobLog("\n Primary DB Name:"+m_srcTargetName);
    writeDebugMsgToJobLog("\n Primary DB Type:"+m_srcTargetType);
    writeDebugMsgToJobLog("\n Primary DB Credential:"+m_srcDbCred);
    writeDebugMsgToJobLog("\n Primary Host Credential:"+m_srcHostCred);
    writeDebugMsgToJobLog("\n =======================Standby DB details==========================");
    writeDebugMsgToJobLog("\n Standby DB Target Name:"+m_destTargetName);
    writeDebugMsgToJobLog("\n Standby DB Target Type:"+m_destTargetType);
    writeDebugMsgToJobLog("\n Standby DB Credential:"+m_destDbCred);
    writeDebugMsgToJobLog("\n Standby DB Host Credential:"+m_destHostCred);
  }
  /**
   * Gets the latest procedure named DataguardSwitchover through the repository connection of the
   * current execution context, creates a new configuration for it, names it and fills its target
   * list. Any exception, including a failed credential lookup or a property that is not a
   * ScalarValue, is logged and rethrown as a ProcedureException.
   */
  protected ConfigData getDGSwitchoverProcedureConfiguration(ExecutionData executionData) throws ProcedureException
  {
    String msg = "\n ERROR:: Exception while reading DG Switchover Configurations. ";
    writeDebugMsgToJobLog("\n Reading DG Switchover Procedure Configurations... ");
    
    try
    {
      EMConnection repConnection = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
      ProcedureManager pm = ProcedureManagerFactory.instance(repConnection).getManager();
      Procedure p = pm.getLatestProcedureByName("DataguardSwitchover");
      ProcedureConfiguration pc = pm.createProcedureConfiguration(p);
      // set name for procedure config instance
      StringBuilder proc= new StringBuilder();
      // Makes the name differ per run: Timestamp.toString gives yyyy-mm-dd hh:mm:ss.fffffffff, and
      // removing every non-digit leaves the date, time and fraction digits run together after
      // DataGuardSwitchover_.
      proc.append(SWITCHOVER_DP_NAME).append("_").append(new Timestamp(new Date().getTime()).toString().replaceAll("[^0-9]", ""));
      String procName= proc.toString();
      pc.setName(procName);
      // set description for procedure config instance
      pc.setDescription("Dataguard Switctover");
      
      ConfigData cd = pc.getConfigData();

      // The target list named target_for_switchover receives one target, which is added only after
      // its credentials and properties are set.
      TargetList switchoverTargetList = cd.getTargetList("target_for_switchover");
      Target target = switchoverTargetList.createTarget();
      target.setName(m_srcTargetName);
      target.setType(m_srcTargetType);
      // All four credentials are attached to the one target, which is named after the primary; a
      // blank credential name yields a null reference.
      target.addCredential(PRMY_DB_CRED_KEY, retrieveNamedCreds(m_srcDbCred));
      target.addCredential(PRMY_HOST_CRED_KEY, retrieveNamedCreds(m_srcHostCred));
      target.addCredential(STBY_DB_CRED_KEY, retrieveNamedCreds(m_destDbCred));
      target.addCredential(STBY_HOST_CRED_KEY, retrieveNamedCreds(m_destHostCred));
      ((ScalarValue) target.getProperty(PRIMARY_TARGET_NAME_KEY)).setActualValue(m_srcTargetName);
      ((ScalarValue) target.getProperty(PRIMARY_TARGET_TYPE_KEY)).setActualValue(m_srcTargetType);
      ((ScalarValue) target.getProperty(STANDBY_TARGET_NAME_KEY)).setActualValue(m_destTargetName);
      ((ScalarValue) target.getProperty(STANDBY_TARGET_TYPE_KEY)).setActualValue(m_destTargetType);
      
      // The standby is identified only through the standby name and type properties set above, not
      // as a separate target in the list.
      switchoverTargetList.add(target);
      
      return cd;
    }
    catch (Exception ex)
    {
      // The cause's message is appended so the job log shows why reading the configuration failed.
      msg = msg + " " + ex.getMessage();
      logError(msg, ex);
      throw new ProcedureException(msg, ex);
    }
  }

  /**
   * Utility to build a named credential reference for given named credential name
   *
   * @param credName
   *          The named credential name in the format credName:credOwner
   * @return Instance of EMCredentialReference. Null if credName is not provided
   * @throws ProcedureException
   */
  public static EMCredentialReference retrieveNamedCreds(String credName) throws ProcedureException
  {
    String sCredOwner = null;
    String sCredName = null;

    // Null, empty or whitespace-only names return null without calling the credential factory.
    if ((credName != null) && (!credName.trim().equals("")))
    {
      if (!SsaCommonUtil.isNullOrEmpty(credName))
      {
        // With a colon, the part before it is the credential name and the part after it is the
        // owner; for example, DBCREDS:ADMIN1 gives name DBCREDS and owner ADMIN1.
        if (credName.indexOf(":") != -1)
        {
          List<String> credList = SsaCommonUtil.explodeString(credName, ":");
          sCredName = credList.get(0);
          sCredOwner = credList.get(1);
        }
        else
        {
          // Without a colon, the owner defaults to the user of the current EM execution context.
          sCredName = credName;
          sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
        }

      }

      EMCredentialReference credRef = null;

      try
      {
        // Any failure from the credential factory becomes a ProcedureException that names the
        // requested credential; the original exception is not chained.
        credRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null, null);
      }
      catch (Exception e)
      {
        String msg = "Error while retreiving named credential reference for the credential name " + credName;
        throw new ProcedureException(msg);
      }

      return credRef;
    }
    else
    {
      return null;
    }
  }

}
