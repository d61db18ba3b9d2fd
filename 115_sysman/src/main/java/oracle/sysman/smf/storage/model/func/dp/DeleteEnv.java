/*
 * Deletes an environment through the job framework: preProcess runs fetchEnvDetails and then
 * fetchEnvStorage before the parent's preProcess, and postProcess passes the execution id to
 * smf_environment.delete_env_post.
 */
package oracle.sysman.smf.storage.model.func.dp;

import java.sql.SQLException;
import java.sql.Types;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;

public class DeleteEnv extends ComputeStep
{

  @Override
  public Object preProcess(ExecutionContext ctx, Object[] arg)
    throws ProcedureException
  {

    fetchEnvDetails(ctx);
    fetchEnvStorage(ctx);

    super.preProcess(ctx, arg);

    return null;
  }

  @Override
  public Object postProcess(ExecutionContext ctx, Object[] arg)
    throws ProcedureException
  {
    String executionId = getScalarVariableValue("smf_execution_id");
    // A missing execution id fails the step before any database call is made.
    if (isUndefined(executionId))
    {
      throw new ProcedureException(
        "Required parameter smf_execution_id not found.");
    }

    DAOParameter[] execParam = new DAOParameter[1];
    // The id is parsed to an int, so a non-numeric value throws NumberFormatException, which the
    // SQLException handler below does not catch.
    execParam[0] =
      DAOParameter.createInputParameter(1, Types.INTEGER, 
        Integer.parseInt(executionId));

    try
    {
      DAO.executeCall(getConnection(), 
        "{call smf_environment.delete_env_post(?)}", execParam);
    }
    catch (SQLException e)
    {
      // SQL failures are rethrown with the database message and the original cause kept.
      throw new ProcedureException(e.getMessage(), e);
    }
    return null;
  }

}
