package oracle.sysman.smf.storage.model.func.dp;

import java.math.BigDecimal;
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
import oracle.sysman.sdksmf.core.utils.StringUtilities;
import oracle.sysman.smf.storage.model.common.ProcedureHandler;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;

/**
 * Pre-processing step for resizing a target's volumes. It stops if another running procedure is
 * reported for the same target or a volume is locked, then validates the request in the database
 * and fills the list variables used by later steps.
 */
public class ResizeTarget extends ComputeStep
{
    /**
     * Preprocess for Resize Target procedure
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
            super.preProcess(ctx, objs);
            // Fetched after super.preProcess so the manager is built on the connection that call
            // leaves in place. It is passed to the link and append calls below.
            final ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();

            // Fetch the target guid or target id
            String targetId = getScalarVariableValue("smf_target_id");
            // Either the id or the guid is enough. When only the guid is given, it is converted to
            // an id and the id is written back, so later steps and the queries below always see
            // smf_target_id.
            final String targetGuid = getScalarVariableValue("smf_target_guid");

            // Throw an exception if both target id and guid are unspecified
            if (isUndefined(targetId))
            {
                // Throw exception if target guid is not found
                if (isUndefined(targetGuid))
                {
                    // The message names only the guid, but it is raised only when both the id and
                    // the guid are undefined.
                    throw new ProcedureException("smf_target_guid is not found.");
                }
                // Target id not specified but target guid found. Cross convert.
                targetId = super.getTargetId(targetGuid);

                // Set the variable in procedure.
                super.setScalarVariableValue("smf_target_id", targetId);
            }

            // Fetch list of running procedures for the said target id
            HashMap<String, HashMap<String, String>> runningProcs = ProcedureHandler.getRunningProcs(new BigDecimal(targetId));

            // If there is any other resize procedures currently running using the target id, throw an exception
            if (runningProcs.size() > 1)
            {
                final ProcedureException pe = new ProcedureException("More than one resize request is currently executing on the same target.");
                for (final String key : runningProcs.keySet())
                {
                    // One severe entry is logged per running procedure, with its key and owner,
                    // before the shared exception is thrown.
                    log.logSevere("ERROR_SIMUL_REQ", new Object[]{key, runningProcs.get(key).get("owner")}, pe);
                }
                throw pe;
            }

            // Link Composite with Datapopulator
            super.linkTargetDP(pm, ctx, targetId);

            // Ensure that no volume is in locked state
            if (!super.isTargetAvailable(null, targetId))
            {
                // This runs after the target is linked, so a locked volume aborts the step only
                // after linkTargetDP has already been called.
                throw new ProcedureException("smf_target_id has volumes in projects/aggregates in 'Locked' status. " +
                        "Cannot proceed with 'Resize Target'.");
            }

            // Prepare Resize Target fields
            // New size list
            final List<String> newSizeList = super.getListVariableValue("smf_new_buffer_list");
            // The sizes and volume ids are sent to the database as comma-joined strings. For
            // example, ["10","20"] becomes "10,20". An element that itself contains a comma would
            // shift every later pairing.
            String csvSize = StringUtilities.join(",", newSizeList.toArray(new String[0]));
            // Vol id list
            final List<String> volIdList = super.getListVariableValue("smf_storage_vol_id_list");
            String csvVolId = StringUtilities.join(",", volIdList.toArray(new String[0]));

            // The integer result from can_resize_target is bound here, but nothing below reads it.
            // Only a SQLException raised by the call can stop the step.
            final DAOParameter canResizeParam = DAOParameter.createOutputParameter(1, Types.INTEGER);
            final DAOParameter[] parameters = new DAOParameter[]{
                    canResizeParam,
                    DAOParameter.createInputParameter(2,Types.INTEGER, targetId),
                    DAOParameter.createInputParameter(3,Types.VARCHAR, csvVolId),
                    DAOParameter.createInputParameter(4,Types.VARCHAR, csvSize),
                    DAOParameter.createInputParameter(5,Types.INTEGER, ctx.getStepId())
            };

            // Ensure that Volume list and New size list has same number of elements.
            if (newSizeList.size() != volIdList.size())
            {
                // Sizes are paired with volume ids by position. The length check comes before the
                // database call, so a mismatched request never reaches can_resize_target.
                final ProcedureException pe = new ProcedureException("Number of elements in the volumes list and new size list does not match");
                log.logSevere("ERROR_VOLUME_SIZE_PARAM_DID_NOT_MATCH", null, pe);
                throw pe;
            }
            // Validate if target resize is possible.
            DAO.executeCall(getConnection(), "{? = call smf_target.can_resize_target(?,?,?,?)}", parameters);

            // Prepare the targets with volume details
            final Map<String, Target> hwTargetMap = new HashMap<>();
            // The query returns columns by position: 1 hardware name, 2 vendor lookup name, 3
            // project, 4 volume, 12 storage pool and 15 reservation. The loop below reads them by
            // those indexes, so reordering the select list breaks the loop. The outer joins can
            // give one row per snapshot, so a volume may appear more than once.
            final ArrayList<ArrayList> volumes =
                    prepareTargetsWithVolumeProperties(pm, hwTargetMap, targetId,
                            "select ssh.storage_hardware_id, \tssh.storage_hardware_name, \tslv.lookup_name, \tssp.storage_project_name,        ssv.storage_volume_name,        ssv.mountable_volume_name,       ssv.allocated_space,        sss.snapshot_data_size,        ssv.storage_volume_id,        ssp.storage_project_id,        ssv.used_space,        ssh.snapshot_dir,        ssp.storage_pool,        ssv.volume_uuid ,        null,                       ssv.reservation                from smf_targets st,        smf_target_vol_assoc stva, \tsmf_storage_volumes ssv, \tsmf_storage_projects ssp,        smf_storage_hardware ssh,        smf_entity_reln ser,        smf_storage_snapshots sss,        smf_lookups slv where st.target_id = ?   and st.target_id = stva.target_id   and stva.storage_volume_id = ssv.storage_volume_id      and ssv.storage_project_id = ssp.storage_project_id   and ssp.storage_hardware_id = ssh.storage_hardware_id   and ssv.storage_volume_id = ser.child_entity_id(+)   and ser.parent_entity_id = sss.storage_snapshot_id(+)   and ssh.vendor = slv.lookup_id    and ssv.volume_type = ser.child_entity_type (+) order by ssv.storage_volume_id",
                            "new_buffer_list", newSizeList, volIdList);

            log.logInfo("Number of Volumes to be resized: " + volIdList.size());

            // Prepare variables
            for (final Iterator<ArrayList> iterator = volumes.iterator(); iterator.hasNext(); )
            {
                // Each appended list gets one entry per row, in volume id order, so the entries in
                // the different lists line up by index.
                final ArrayList<String> row = iterator.next();
                super.appendListVariableValue(pm, "storage_name_list", row.get(1)); // Storage hardware name
                super.appendListVariableValue(pm, "vendor_list", row.get(2)); // Vendor Name
                super.appendListVariableValue(pm, "project_name_list", row.get(3)); // Project name
                super.appendListVariableValue(pm, "volume_name_list", row.get(4)); // Volume name
                super.appendListVariableValue(pm, "storage_pool_list", row.get(12)); // Storage pool
                // Reservation status
                if(row.size() >= 16)
                {
                    // Null and "0" map to "false". Any other value, such as "1", maps to
                    // "true". Every row appends one entry, so this list keeps the index pairing
                    // with the other lists.
                    String reservation_status = row.get(15);
                    if(reservation_status == null || reservation_status.equals("0"))
                        reservation_status = "false";
                    else reservation_status = "true";
                    super.appendListVariableValue(pm, "reservation_status", reservation_status);
                }
            }
            return null;
        }
        catch (SQLException sqle)
        {
            // Database errors are logged with the resize message key, and only the logged text is
            // kept in the new exception. The original SQLException is not attached as the cause.
            String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_RESIZE_TARGET");
            throw new ProcedureException(eOraErrMessage);
        }
        catch (Exception e)
        {
            throw new ProcedureException(e.getMessage(), e);
        }
    }
}
