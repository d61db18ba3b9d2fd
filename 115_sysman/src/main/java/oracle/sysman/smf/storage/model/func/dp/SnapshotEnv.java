/*
 * Snapshots an environment and records the snapshot group id against an execution. preProcess
 * needs smf_execution_id or smf_target_id; with only a target id it calls
 * smf_environment.snapshot_env to get an execution id, saves it and clears smf_target_id. It then
 * runs fetchEnvDetails, fetchEnvStorage and createEnvSnapshot in that order, uploads the group id
 * as an execution parameter, and only then runs the base preProcess. postProcess reads every
 * parameter of the execution back into scalar variables prefixed "smf_".
 */
package oracle.sysman.smf.storage.model.func.dp;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import oracle.jbo.JboException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;
import oracle.sysman.smf.storage.model.rb.NLSUtil;

public class SnapshotEnv extends ComputeStep
{
    @Override
    public Object preProcess(ExecutionContext ctx, Object[] args) throws ProcedureException
    {
        String executionId = getScalarVariableValue("smf_execution_id");

        String targetId = getScalarVariableValue("smf_target_id");

        // Fails only when both ids are missing, although the message names only the execution id.
        if (isUndefined(executionId)  && isUndefined(targetId))
        {
            throw new ProcedureException("Required parameter smf_execution_id not found.");
        }

        //populate the execution id in environment table if not present
        if (isUndefined(executionId))
        {
            final DAOParameter outParam = DAOParameter.createOutputParameter(1, Types.INTEGER);

            final DAOParameter[] parameters = new DAOParameter[]{
                    outParam,
                    DAOParameter.createInputParameter(2,Types.INTEGER, targetId )
            };


            try
            {

                DAO.executeCall(getConnection(), "{? = call smf_environment.snapshot_env(?)}", parameters);
                // The new execution id is stored so that the upload below and postProcess use it.
                executionId = outParam.getString();
                setScalarVariableValue("smf_execution_id", executionId);
                setScalarVariableValue("smf_target_id", null);


            }
            catch (SQLException e)
            {
                // SQL errors here leave as JboException carrying the translated database message,
                // not as ProcedureException.
                throw new JboException(NLSUtil.getNLSedOraError(e.getMessage()));

            }
            catch (Exception e)
            {
                throw new ProcedureException(e.getMessage(), e);
            }
        }


        //Fetch the environment details
        fetchEnvDetails(ctx);
        //Fetch the environment storage
        fetchEnvStorage(ctx);

        // If this returns null, the concatenation below yields the text "SNAPSHOT_GROUP_ID=null".
        BigDecimal snapshotGroupId = createEnvSnapshot(ctx);

       // With group id 42 the uploaded parameter text is "SNAPSHOT_GROUP_ID=42".
       DAOParameter[] execParam = new DAOParameter[]{
            DAOParameter.createInputParameter(1, Types.INTEGER, executionId ),
            DAOParameter.createInputParameter(2,Types.VARCHAR, "SNAPSHOT_GROUP_ID=" +snapshotGroupId )

       };

        try
        {

            DAO.executeCall(getConnection(), "{call smf_environment.upload_exec_param(?,?)}", execParam);


        }
        catch (SQLException e)
        {
            throw new JboException(NLSUtil.getNLSedOraError(e.getMessage()));

        }


        // The base preProcess runs last here, after the snapshot and the upload.
        super.preProcess(ctx,args);
        return null;
    }



    @Override
    public Object postProcess(ExecutionContext ctx,Object[] args) throws ProcedureException
    {

        String executionId = getScalarVariableValue("smf_execution_id");

        final DAOParameter[] parameters = new DAOParameter[]{
               DAOParameter.createInputParameter(1,Types.INTEGER, executionId )};

        try
        {
             // Each row holds a parameter name followed by its value.
             ArrayList<ArrayList> results = DAO.executeMultipleRowQuery(
                     getConnection(), "select sep.parameter_name, sep.parameter_value " +
                     " from smf_execution_parameters sep where sep.execution_id = ?", parameters);

             final Iterator<ArrayList> rows = results.iterator();
             while (rows.hasNext())
              {
                final Iterator row = rows.next().iterator();
                final String colName = row.next().toString();
                         // For the row ("SNAPSHOT_GROUP_ID", "42") this sets smf_snapshot_group_id
                         // to "42". The English locale keeps lowercasing the same whatever the
                         // default locale is, and a null column makes toString throw.
                         setScalarVariableValue("smf_" + colName.toLowerCase(Locale.ENGLISH) , row.next().toString());
               }
        }

        catch (Exception e)
        {
            // Every failure here, SQL errors included, becomes a ProcedureException with the
            // original message and cause.
            throw new ProcedureException(e.getMessage(), e);
        }
        return null;
    }
}
