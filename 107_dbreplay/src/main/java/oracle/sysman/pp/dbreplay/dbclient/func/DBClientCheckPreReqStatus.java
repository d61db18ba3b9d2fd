/*
 * Records whether a previous step failed. execute reads that step's status from args[0] and, when
 * it equals Failed ignoring case, sets RUN_FIX_VARIFY to true in the runtime data, then logs the
 * flag's current value to the job log.
 */
package oracle.sysman.pp.dbreplay.dbclient.func;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInstanceUtil;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.job.CommandManager;

import org.apache.log4j.Category;

  public class DBClientCheckPreReqStatus implements Function {
    private Category LOGGER = Category.getInstance(InitializeDP.class);

    public Object execute(ExecutionContext ctx, Object[] args) throws ProcedureException {
      try {
        RuntimeData rd = ctx.getRuntimeData();
        CommandManager cmdMgr = ctx.getCommandManager();
        Connection connMgr = cmdMgr.getConnection();
        LOGGER.debug("SidbCheckPreReqStatus.execute : Method Entry");
        // Any status other than Failed leaves RUN_FIX_VARIFY as it was, so this code never clears
        // a true value. A null or empty args array fails with a runtime exception, because only
        // SQLException is caught below.
        if (args[0] == null) {
          String msg="Argument list is empty. Expected the status of the previous step.";
          ProvCommonInstanceUtil.logError(cmdMgr,connMgr,msg,null);             
          throw new ProcedureException(msg);
        }
        ProvCommonInstanceUtil.logDetails(cmdMgr,connMgr,"Argument is: " + args[0].toString() + "\n");
        if (args[0] != null && args[0].toString().equalsIgnoreCase("Failed")) {
          rd.set("RUN_FIX_VARIFY", Boolean.TRUE);
          }
       
        ProvCommonInstanceUtil.logDetails(cmdMgr,connMgr,"RUN_FIX_VARIFY is set to"+rd.get("RUN_FIX_VARIFY") + "\n");
        LOGGER.debug("SidbCheckPreReqStatus.execute : Method Exit");
        return null;
      }
      catch(SQLException e) {     
        LOGGER.error("Error occured while fetching connection object from Command Manager.");
        LOGGER .error(e.getMessage(),e);
        throw new ProcedureException (e.getMessage());
      }
    }
  }
