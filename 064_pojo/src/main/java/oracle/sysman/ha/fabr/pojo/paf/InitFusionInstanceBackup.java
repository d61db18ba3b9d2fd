/*
 * Job-procedure function that checks whether the procedures this step depends on are registered
 * before the job continues. execute asks PAFUtil, using the context's database connection, and
 * returns TRUE only when all of them are present; otherwise it throws. Any failure, including the
 * one it raises itself, is logged, echoed to the job output, then rethrown as a ProcedureException
 * that carries only the original's text.
 */
package oracle.sysman.ha.fabr.pojo.paf;

import java.sql.Connection;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class InitFusionInstanceBackup implements Function
{
  private static final Logger     m_logger = Logger.getLogger(InitFusionInstanceBackup.class);

  public InitFusionInstanceBackup()
  {
   
  }

  @Override
  public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException
  {
    try
    {
      Connection connection = ctx.getContextConnection();
      Boolean status = PAFUtil.isBackupDPsRegistered(connection);
      // Boolean.TRUE.equals also treats a null status as not registered.
      if(!Boolean.TRUE.equals(status))
      {
        throw new ProcedureException("Not all dependent DPs are registered to run this DP");
      }
      return status;
    }
    catch (Throwable ex)
    {
      m_logger.fine("Got Exception in InitFusionInstanceBackup: ",ex);
      writeOutput(ctx, ex);
      throw new ProcedureException(ex.toString());
    }
  
  }

  private void writeOutput(ExecutionContext ctx, Throwable ex)
  {
    try
    {
      ctx.writeOutput(ex.toString());
    }
    catch (Throwable ex1)
    {
      m_logger.severe("Problem writing Output: ", new Object[]{ex1.toString()});
    }
  }

  
}
