/*
 * Job-procedure function whose execute ignores its context and arguments, does no work and always
 * returns TRUE, so the step it backs always succeeds.
 */
package oracle.sysman.ha.fabr.pojo.paf;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class PostFusionInstanceBackup implements Function
{
  private static final Logger     m_logger = Logger.getLogger(PostFusionInstanceBackup.class);

  public PostFusionInstanceBackup()
  {
   
  }

  @Override
  public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException
  {
    return Boolean.TRUE;
  }


}
