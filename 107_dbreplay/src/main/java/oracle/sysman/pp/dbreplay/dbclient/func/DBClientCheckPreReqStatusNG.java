/*
 * Checks the previous step's status passed in args[0] for a compute step. Failed, in any case,
 * sets RUN_FIX_VARIFY to true in the execution data through the base class helpers, and the
 * argument and the resulting flag value go to the job log.
 */
package oracle.sysman.pp.dbreplay.dbclient.func;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;

import org.apache.log4j.Category;

  public class DBClientCheckPreReqStatusNG extends ProvCommonComputeStep {
    private Category LOGGER = Category.getInstance(InitializeDP.class);
    private ExecutionContext ctx = null;
    private ExecutionData execuData = null;
    private Connection conn = null;

    /**
     * Every exception is caught and rethrown as a ProcedureException carrying only the original
     * message. This includes the ProcedureException thrown for a null status and the errors from a
     * null or empty args array.
     */
    public Object execute(Object[] args) throws ProcedureException {
      try {
        execuData = getExecData();
        conn = getConn();
        ctx = getExecutionContext();
        LOGGER.debug("SidbCheckPreReqStatus.execute : Method Entry");
        if (args[0] == null) {
          String msg="Argument list is empty. Expected the status of the previous step.";
          writeErrMsgToJobLog(msg);
          throw new ProcedureException(msg);
        }
        writeDebugMsgToJobLog("Argument is: " + args[0].toString() + "\n");
        // Any other status leaves RUN_FIX_VARIFY unchanged, so this code never resets a true value
        // set earlier.
        if (args[0] != null && args[0].toString().equalsIgnoreCase("Failed")) {
          setConfigDataBoolean(execuData, "RUN_FIX_VARIFY", Boolean.TRUE);
          }
       
        writeDebugMsgToJobLog("RUN_FIX_VARIFY is set to"+getConfigDataBoolean(execuData, "RUN_FIX_VARIFY") + "\n");
        LOGGER.debug("SidbCheckPreReqStatus.execute : Method Exit");
        return null;
      }
      catch (Exception e) {     
        LOGGER.error("Error occured while fetching connection object from ExecutionContext.");
        LOGGER .error(e.getMessage(),e);
        throw new ProcedureException (e.getMessage());
      }
    }
  }
