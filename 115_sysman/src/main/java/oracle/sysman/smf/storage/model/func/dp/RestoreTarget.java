/*
 * Runs the two hooks of a step that restores volumes from a snapshot group. preProcess reads
 * smf_snapshot_group_id, links the data populator for that group, calls smf_target.restore_target
 * with the group id and the step id, and then, for each snapshot row gathered by
 * prepareTargetsWithSnapshotDetails, appends storage, vendor, project, volume and mount details to
 * the procedure's list variables. postProcess reads the same group id again and calls
 * smf_target.finalize_restore_target, failing the step when that call returns 1. Both hooks log
 * SQL errors and turn them into ProcedureExceptions.
 */
package oracle.sysman.smf.storage.model.func.dp;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;

public class RestoreTarget extends ComputeStep
{
    /**
     * Preprocess for Restore target procedure
     *
     * @param ctx Execution context
     * @param objs Parameters
     * @return null
     * @throws ProcedureException Thrown on any procedure failure
     */
    @Override
    public Object preProcess(ExecutionContext ctx, Object[] objs)
            throws ProcedureException
    {
        try
        {
            // The base step setup runs before the connection or any procedure variable is used
            // below.
            super.preProcess(ctx, objs);
            final ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();

            // Fetch the snapshot group id
            final String snapshotGroupId = getScalarVariableValue("smf_snapshot_group_id");

            // A missing group id stops the step before any database call.
            if (isUndefined(snapshotGroupId))
            {
                throw new ProcedureException("smf_snapshot_group_id is not found.");
            }

            // Link Composite with Datapopulator
            super.linkSnapshotGrpDP(pm, ctx, snapshotGroupId);

            // Positions 1 and 2 match the two placeholders of the restore_target call in that
            // order.
            final DAOParameter[] parameters = new DAOParameter[]{
                    DAOParameter.createInputParameter(1,Types.INTEGER, snapshotGroupId),
                    DAOParameter.createInputParameter(2,Types.INTEGER, ctx.getStepId())
            };

            // Validate if target restore is possible.
            DAO.executeCall(getConnection(), "{call smf_target.restore_target(?,?)}", parameters);

            // Starts empty and is filled by prepareTargetsWithSnapshotDetails, keyed by storage
            // hardware name, which is why it is read with row.get(1) below.
            final Map<String, Target> hwTargetMap = new HashMap<>();
            // Each row is a list of string columns: 1 is the hardware name, 2 the vendor, 3 the
            // project, 4 the volume and 7 the mountable volume name.
            final ArrayList<ArrayList> snapshots = prepareTargetsWithSnapshotDetails(pm, hwTargetMap, snapshotGroupId);

            // Counts snapshot rows, one for each volume to restore.
            log.logInfo("Number of Volumes to be restored: " + snapshots.size());

            for(Iterator<ArrayList> iterator = snapshots.iterator(); iterator.hasNext(); )
            {
                final ArrayList<String> row = iterator.next();
                final Target target = hwTargetMap.get(row.get(1));
                // Each row appends one entry to every list, so entry i in each list describes the
                // same volume.
                super.appendListVariableValue(pm, "storage_name_list", row.get(1));
                super.appendListVariableValue(pm, "storage_alias_list", super.getStorageAliases(row.get(1)));
                super.appendListVariableValue(pm, "vendor_list", row.get(2));
                super.appendListVariableValue(pm, "project_name_list", row.get(3));
                super.appendListVariableValue(pm, "volume_name_list", row.get(4));
                super.appendListVariableValue(pm, "mountable_volume_name_list", row.get(7));

                // Fetch mount information: mount point and options.
                final List<String> mountInfo = super.getVolumeMountInfo(row.get(1),
                        row.get(3),
                        row.get(4));

                // The result is read as mount point then options; an empty list fails the whole
                // step for this volume.
                if (mountInfo.isEmpty())
                {
                    throw new ProcedureException("Cannot fetch Mount Point and Options for volume " +
                            row.get(4));
                }

                // A list with only one element makes the get(1) call throw, and the generic
                // handler below wraps that failure.
                final String mountPoint = mountInfo.get(0);
                final String mountOptions = mountInfo.get(1);

                // Options are checked before the point, so when both are missing the message names
                // the options.
                if (isUndefined(mountOptions))
                {
                    throw new ProcedureException("Cannot fetch Mount Options for volume " +
                            row.get(4));
                }

                if (isUndefined(mountPoint))
                {
                    throw new ProcedureException("Cannot fetch Mount Point for volume " +
                            row.get(4));
                }

                // mount_options_list and mount_point_list are populated here.
                super.appendListVariableValue(pm, "mount_options_list", mountOptions);
                // These two entries are appended only after both values pass the checks, keeping
                // them paired with volume_name_list.
                super.appendListVariableValue(pm, "mount_point_list", mountPoint);
            }

            return null;
        }
        catch (SQLException sqle)
        {
            // SQL errors are caught before the generic handler and logged under
            // CANNOT_RESTORE_TARGET; the logged text becomes the exception message.
            String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_RESTORE_TARGET");
            throw new ProcedureException(eOraErrMessage);
        }
        catch (Exception e)
        {
            // Also catches the ProcedureExceptions thrown above and rewraps them with the same
            // message and cause.
            throw new ProcedureException(e.getMessage(), e);
        }
    }

    /**
     * Post restore verification
     *
     * @param ctx Execution context
     * @param objs Parameters
     * @return null
     * @throws ProcedureException Thrown on error to denote a failure
     */
    @Override
    public Object postProcess(ExecutionContext ctx, Object[] objs)
            throws ProcedureException
    {
        // Fetch the snapshot group id
        final String snapshotGroupId = getScalarVariableValue("smf_snapshot_group_id");

        // The group id is read again from the same variable preProcess used.
        if (isUndefined(snapshotGroupId))
        {
            throw new ProcedureException("smf_snapshot_group_id is not found.");
        }

        // Position 1 receives the return value of finalize_restore_target.
        final DAOParameter errorParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
        final DAOParameter[] parameters = new DAOParameter[]{
                errorParam,
                DAOParameter.createInputParameter(2,Types.INTEGER, snapshotGroupId),
                DAOParameter.createInputParameter(3,Types.INTEGER, ctx.getStepId())
        };

        try
        {
            DAO.executeCall(getConnection(),
                            "{? = call smf_target.finalize_restore_target(?,?)}",
                            parameters);

            // Only a return of exactly 1 counts as failure; any other value, such as 0, falls
            // through to the success log.
            if (errorParam.getInt() == 1)
            {
                final ProcedureException  pe = new ProcedureException("Restore Target failed. One or multiple target volumes may not have been restored.");
                // The failure is logged as an incident before the exception leaves the method.
                log.logIncident("ERROR_POST_PROCESS_RESTORE_TARGET_VERIFICATION", new Object[] {}, pe);
                throw pe;
            }
            log.logInfo("Target is restored successfully.");
        }
        catch (SQLException sqle)
        {
            // Unlike preProcess, no message key is passed when logging the SQL error.
            String eOraErrMessage = log.logOraErrSevere(sqle);
            throw new ProcedureException(eOraErrMessage);
        }
        catch (Exception e)
        {
            // The exception thrown for a return of 1 is caught here too and rewrapped with the
            // same message.
            throw new ProcedureException(e.getMessage(), e);
        }
        return null;
    }
}
