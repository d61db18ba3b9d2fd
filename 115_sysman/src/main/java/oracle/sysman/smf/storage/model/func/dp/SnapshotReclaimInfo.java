package oracle.sysman.smf.storage.model.func.dp;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;

/**
 * Pre-processing step that collects the available snapshots on one storage hardware and records
 * them as properties on its proxy agent target.
 */
public class SnapshotReclaimInfo extends ComputeStep
{
    /**
     * Preprocess for Snapshot Reclaim Info procedure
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
            final ProcedureManager pm = ProcedureManagerFactory.instance(getConnection()).getManager();

            // Fetch the storage hardware id
            final String storageHardwareId = getScalarVariableValue("storage_hardware_id");

            // Throw an exception if the storage hardware id is unspecified
            if (isUndefined(storageHardwareId))
            {
                // The error message contains the literal variable name, not the id value.
                throw new ProcedureException("Storage hardware with id storage_hardware_id is not found.");
            }

            // Prepare the targets with snapshot details
            final Map<String, Target> hwTargetMap = new HashMap<>();
            prepareSnapshotReclaimDetails(pm, hwTargetMap, storageHardwareId);

            return null;
        }
        catch (SQLException sqle)
        {
            String eOraErrMessage = log.logOraErrSevere(sqle, "CANNOT_FETCH_RECLAIM_INFO");
            throw new ProcedureException(eOraErrMessage);
        }
        catch (Exception e)
        {
            throw new ProcedureException(e.getMessage(), e);
        }
    }

    /**
     * Fetch the available snapshots on the storage hardware, prepare the proxy agent target and populate
     * the target properties for the corresponding data population procedures.
     *
     * @param pm Procedure manager
     * @param hwTargetMap Map containing the storage hardware name and its corresponding target object
     * @param storageHardwareId Storage hardware id
     * @throws EMCredentialException Thrown on EM credential errors
     * @throws SQLException Thrown on DB related errors
     * @throws LockedVariableException Thrown on locked variable exception
     * @throws oracle.sysman.emSDK.core.job.cred.exception.CredentialException Thrown when credentials are invalid
     * @throws ProcedureException Thrown by committer on procedure failure error conditions
     */
    private void prepareSnapshotReclaimDetails(final ProcedureManager pm,
                                               final Map<String ,Target> hwTargetMap,
                                               final String storageHardwareId)
            throws EMCredentialException, SQLException, LockedVariableException, CredentialException, ProcedureException
    {
        log.logInfo("Gathering snapshot details");

        final DAOParameter[] parameters = new DAOParameter[]{
                DAOParameter.createInputParameter(1,Types.INTEGER, storageHardwareId)
        };

        // Hw id, hw name, proj name, vol name, snapshot name, snapshot id, storage pool
        final ArrayList<ArrayList> snapshots = DAO.executeMultipleRowQuery(getConnection(), "select ssh.storage_hardware_id, " +
                "       ssh.storage_hardware_name, " +
                "       ssp.storage_project_name, " +
                "       ssv.storage_volume_name, " +
                "       sss.storage_snapshot_name, " +
                "       sss.storage_snapshot_id, " +
                "       ssp.storage_pool "+
                "  from smf_storage_hardware ssh, " +
                "       smf_storage_projects ssp, " +
                "       smf_storage_volumes ssv, " +
                "       smf_storage_snapshots sss, " +
                "       smf_snapshot_grp_assoc ssga, " +
                "       smf_entity_reln ser, " +
                "       smf_lookups slp, " +
                "       smf_lookups slv, " +
                "       smf_lookups sls " +
                " where ssh.storage_hardware_id = ? " +
                "   and ssh.storage_hardware_id=ssp.storage_hardware_id " +
                "   and ssp.storage_project_id=ssv.storage_project_id " +
                "   and ssp.status_code = slp.lookup_id " +
                "   and slp.lookup_name = \'Available\'" +
                "   and ssv.storage_volume_id = ser.parent_entity_id " +
                "   and ser.child_entity_type = smf_lookup.get_lookup_id(\'Snapshot\') " +
                "   and ser.child_entity_id = sss.storage_snapshot_id " +
                "   and ssv.status_code = slv.lookup_id " +
                "   and slv.lookup_name = \'Available\'" +
                "   and sss.storage_snapshot_id=ssga.storage_snapshot_id " +
                "   and sss.status_code = sls.lookup_id "+
                "   and sls.lookup_name = \'Available\'",
                parameters);

        // Prepare variables
        final Iterator<ArrayList> iterator = snapshots.iterator();

        if (snapshots.isEmpty())
        {
            final DAOParameter[] params = new DAOParameter[]{
                    DAOParameter.createInputParameter(1,Types.INTEGER, storageHardwareId)
            };
            // This query only supplies a name for the log message. If the hardware id does not
            // exist, get(0) may fail.
            final List<String> storageHardwareName = DAO.executeSingleRowQuery(getConnection(),
                    "select storage_hardware_name " +
                    " from smf_storage_hardware where storage_hardware_id = ?", params);
            log.logInfo("No snapshots found for storage " + storageHardwareName.get(0));
            return;
        }

        // Snapshot ids already processed; a snapshot may appear in several rows
        final HashMap<String, Integer> seen = new HashMap<>();

        while (iterator.hasNext())
        {
            final ArrayList<String> row = iterator.next();
            // A snapshot linked to several groups comes back once per group from the join.
            // Skipping repeated snapshot ids keeps the property lists free of duplicates, and the
            // first row wins.
            if (seen.containsKey(row.get(5)))
            {
                continue;
            }
            seen.put(row.get(5), 1);

            // The hardware id comes from column 0 and must parse as an int. The proxy target is
            // looked up or added in hwTargetMap, keyed by the hardware id.
            final Target target = prepareStorageProxyTarget(pm, hwTargetMap, Integer.parseInt(row.get(0)));

            // Appending property values to prepare the user metric data
            appendPropertyValue(pm, target, "project_name_list", row.get(2)); // Project name
            // The four property lists are appended together for each snapshot, so entries at the
            // same index describe the same snapshot.
            appendPropertyValue(pm, target, "volume_name_list", row.get(3)); // Volume name
            appendPropertyValue(pm, target, "snapshot_name_list", row.get(4)); // Snapshot name
            appendPropertyValue(pm, target, "storage_pool_list", row.get(6)); //Storage pool name
        }

        // The count reported is distinct snapshot ids, not the number of rows returned by the
        // query.
        log.logInfo("Processed " + seen.size() + " snapshots.");

        log.logInfo("Proxy Agent Target preparation for Snapshot Reclaimable space ends");
    }
}
