/*
 * Drops, with FORCE, the grid disks named in the target's griddisks property on one cell, as a
 * step of a job procedure. execute reads the target's monitorType and emdUrl properties into
 * instance fields, then calls deleteGriddisks, which chooses credentials and transport from them:
 * a CellCLI command over SSH, or a cell REST call with ExaCLI credentials. Neither call's output
 * is examined, so the step fails only on an exception. Failures are logged, reported through
 * Util.reportError and rethrown as ProcedureException.
 */
package oracle.sysman.xa.provisioning;

import java.sql.Connection;
import java.util.Map;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;

/**
 * This class is responsible for deleting griddisks on an ExaCell target.
 */
public class GriddiskDeletion implements Function
{

  private static Logger mLogger = Logger.getLogger(GriddiskDeletion.class);
  /**
   * Filled in by execute and read by deleteGriddisks, so execute must run first; with any other
   * monitor type no drop command is sent.
   */
  private String monitorType = "";
  private String monitorEmdUrl = "";
  
  @Override
  public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException
  {

    Connection repConn = null;

    try {
      repConn = execContext.getConnection();
      if (repConn != null) {
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();

        if (procManager != null) {
          ExecutionData execData = execContext.getExecutionData();
          Target target = execContext.getCurrentTarget();
          ScalarValue monTypeVal = (ScalarValue) target.getProperty("monitorType");
          monitorType = monTypeVal.getActualValue();
          ScalarValue monEmdUrlVal = (ScalarValue) target.getProperty("emdUrl");
          monitorEmdUrl = monEmdUrlVal.getActualValue();
          deleteGriddisks(execContext, execData, target);
        }

      }

      // Also returns null, doing nothing, when there is no repository connection or no procedure
      // manager.
      return null;
    }
    catch (Throwable ex)
    {
      mLogger.severe(ex.getMessage(), ex);
      try
      {
        // If reporting fails, that exception replaces the original one, which is only logged.
        Util.reportError(execContext, ex);
      }
      catch (Throwable ex1)
      {
        mLogger.severe(ex1.toString(), new Object[0]);
        throw new ProcedureException(ex1.getMessage(), ex1);
      }
      throw new ProcedureException(ex.getMessage(), ex);
    }
  }

  /**
   * This method deletes all the Grid Disks specified in the griddisks property passed in to it
   * @param execContext ExecutionContext
   * @param execData ExecutionData
   * @param target Target
   * @throws Exception 
   */
  private void deleteGriddisks(ExecutionContext execContext, ExecutionData execData, Target target) throws Exception
  {
    ScalarValue griddisksVal = (ScalarValue) target.getProperty("griddisks");
    if (griddisksVal == null) {
      throw new ProcedureException("griddisks property not defined");
    }
    // Inserted as is into the drop command, so it must already be in the form the drop griddisk
    // command accepts.
    String griddisks = griddisksVal.getActualValue();

    Map<String, EMCredentialReference> creds = target.getCredentials();
    TMAuthScheme authScheme = null;
    String exacliUser = "";
    String exacliPwd = "";
    if (monitorType.equalsIgnoreCase("CellCLI")) {
      EMCredentialReference credRef = creds.get("adminCreds");
      if (credRef == null) {
        throw new ProcedureException("adminCreds credential not defined");
      }
      authScheme = Util.getCellTMAuthScheme(execContext, target.getName(), credRef);
    } else if (monitorType.equalsIgnoreCase("RESTfulAPI")) {

      EMCredentialReference agentCredRef = creds.get("monAgentCreds");
      if (agentCredRef == null) {
        throw new ProcedureException("monAgentCreds credential not defined");
      }
       // The agent credential gives the auth scheme for monitorEmdUrl; the ExaCLI user and
       // password read below are passed separately on each REST call.
       authScheme = agentCredRef.getTMAuthScheme(monitorEmdUrl);
      EMCredentialReference exacliCredRef = creds.get("exacliCreds");
      if (exacliCredRef == null) {
        throw new ProcedureException("exacliCreds credential not defined");
      }
      exacliUser = new String(exacliCredRef.getCredential().getAttributeValue("ExaCLIUserName"));
      exacliPwd = new String(exacliCredRef.getCredential().getAttributeValue("ExaCLIPassword"));
    }
    // An empty griddisks value fails the step instead of sending a drop command with no names.
    if (griddisks.length() > 0) {
      if (monitorType.equalsIgnoreCase("CellCLI")) {
        // Quoting passes the whole drop command to the remote shell as one argument to -e.
        String command = "cellcli -e " + quoteShellArg("drop griddisk " + griddisks + " FORCE ");
        SshCommand.execSshCommand(target.getName(), target.getType(), authScheme, command, null, execContext);
      } else if (monitorType.equalsIgnoreCase("RESTfulAPI")) {
    	Map<String, String> cellProps=DbMachineUtil.getCellPropsForRestAPI(target.getName());
        String command = "drop griddisk " + griddisks + " FORCE ";
        // The returned output is discarded, so a drop that the cell rejects without raising an
        // exception still counts as success here.
        DbMachineUtil.issueCellRestAPICall(command,target.getName(),exacliUser,exacliPwd,monitorEmdUrl,authScheme,false,cellProps);
      }
    } else {
      throw new ProcedureException("adminCreds property is not empty\n");
    }
  }

  /**
   * Wraps arg in single quotes and turns each embedded quote into '\'' (close, escaped quote,
   * reopen), so a'b becomes 'a'\''b'.
   */
  private static String quoteShellArg(String arg)
  {
    return "'" + arg.replace("'", "'\\''") + "'";
  }
}
