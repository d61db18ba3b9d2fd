/*
 * Runs the Fusion Applications prerequisite checks for a patching job. It parses the first
 * argument as an index, defaulting to -1 if parsing fails. It then gets the job owner connection
 * and the user name from the provisioning context, and a null user name fails the step. The
 * checker group from FACheckerGroupBuilder runs against a check context holding the execution
 * context and that index. A FAILED result or a CheckException ends the step with a
 * ProcedureException.
 */
package oracle.sysman.fa.patch;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.patch.DeplContext;
import oracle.sysman.emInternalSDK.core.patch.PatchHelperFactory;
import oracle.sysman.emInternalSDK.core.patch.check.CheckContext;
import oracle.sysman.emInternalSDK.core.patch.check.CheckException;
import oracle.sysman.emInternalSDK.core.patch.check.CheckHandler;
import oracle.sysman.emInternalSDK.core.patch.check.CheckManager;
import oracle.sysman.emInternalSDK.core.patch.dp.PatchProcedureHelper;
import oracle.sysman.emInternalSDK.core.patch.prereq.PrereqStatus;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fa.patch.check.FACheckerGroupBuilder;

/**
 * Procedure that is responsible for cross-cutting checks
 * that must be performed on the OMS.
 */
public class PatchFATargetChecks
        implements Function
{
  private static final PatchProcedureHelper dpHelper = PatchHelperFactory.getPatchProcedureHelper();

  private static final Logger s_logger = Logger.getLogger(
          PatchFATargetChecks.class, "oracle.sysman.emInternalSDK.core.patch.rb.PatchAdvisorLogResourceMsg");

  public Object execute(final ExecutionContext ctx,
          final Object[] args)
          throws ProcedureException
  {
    // this checks all targets
        
    Connection conn = null;
    String userName = null;
    // The first argument must be present and a String; for example "2" gives dpIndex 2, while
    // "abc" logs an incident and leaves dpIndex at -1 without failing.
    String dpType = (String)args[0];
    int dpIndex=-1;
    try {
        dpIndex = Integer.parseInt(dpType);
    }catch (Exception e) {
        s_logger.incident("EM-01901", e);
    }
    
    if(s_logger.isFineEnabled()) {
        s_logger.fine("[ execute ] dpType = " + dpType + ",dpIndex = " + dpIndex );
    }
    
    try {
      if ( s_logger.isFineEnabled() ) { s_logger.fine("[ execute ] Getting the Repository Connection."); }

      conn = ctx.getJobOwnerConnection();
            
      if ( s_logger.isFineEnabled() ) { s_logger.fine("[ execute ] Getting deployment Context."); }
      
      // The user name comes from the provisioning context, so that context must be set before the
      // check context can be built.
      final DeplContext dCtx = dpHelper.setNgetProvisionContext(ctx);
            
      if ( s_logger.isFineEnabled() ) { s_logger.fine("[ execute ] Getting User Name."); }
      
      userName = dCtx.getUserName();
      
      if ( s_logger.isFineEnabled() ) { s_logger.fine("[ execute ] User Name := " + userName); }
            
      if ( userName == null )
      {
        throw( new Exception("User Name is null.") );
      }

    } catch (Exception e){
      s_logger.incident("EM-01901", e);

      throw  new ProcedureException("Error getting connection",
              e);
    }
    
    try {
      CheckHandler checkerGroup = FACheckerGroupBuilder.getCheckerGroupForTargetChecks();

      // get the check context
      CheckContext checkCtx = CheckManager.getCheckContext(conn, userName, ctx);

          // add a param to the check context
          checkCtx.addParam("ctx", ctx);
          // Checkers read the execution context and the index from these named params.
          checkCtx.addParam("dpIndex", dpIndex);
          PrereqStatus checkResult = checkerGroup.doCheck(checkCtx);

      // A FAILED status is turned into a ProcedureException; it is not a CheckException, so it
      // leaves this method directly instead of reaching the catch.
      if (PrereqStatus.FAILED == checkResult) {
        throw (new ProcedureException("Prerequisite Checks Failed !"));
      }
      return null;
    }
    catch (CheckException ce)
    {
      // The check error text is also written to the command output before it is wrapped.
      s_logger.incident("EM-01901", ce);
      dpHelper.writeCommandMsg(ctx, "ERROR: " +ce.getMessage());

      final ProcedureException pe = new ProcedureException("Unexpected Checking Error Occured!",
              ce);
      throw (pe);
    }
  }
}
