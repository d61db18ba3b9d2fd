/*
 * Runs as a compute step in a job procedure that creates an environment and snapshots it.
 * preProcess loads environment and storage data and sets the OS user. It then builds the
 * create-target config data from the storage lists and host targets and stores it in
 * smf_cdp_create_target. Last, it creates config data for the SMF_SNAPSHOT_ENV step, passing on
 * smf_target_id, and stores that in smf_cdp_snapshot_env. postProcess finds the sibling step named
 * SMF_SNAPSHOT_ENV and copies its snapshot group id, backup SCN and backup time into this step's
 * variables. It then calls create_env_post with the execution id.
 */
package oracle.sysman.smf.storage.model.func.dp;

import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.sdkImpl.smf.storage.StorageManager;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.PAFUtilities;
import oracle.sysman.smf.storage.model.func.common.ComputeStep;

public class CreateEnv extends ComputeStep {

    @Override
    public Object preProcess(ExecutionContext ctx, Object[] arg) throws ProcedureException {

        // Required setup. Do not remove
        super.preProcess(ctx, arg);

        /*
         * Prefetch data from the environment package
         */
        fetchEnvDetails(ctx);

        /*
         * Prefetch data from storage package
         */
        fetchEnvStorage(ctx);

        // Any failure from here on, including one rethrown by prepareCreateTargetConfigData, is
        // wrapped in a ProcedureException that keeps the original cause.
        try {
            setOSUser(ctx);

            /*
             * configure environment: create
             */
            Variable ct_var = executionData.getVar("smf_cdp_create_target");
            ct_var.setValue(prepareCreateTargetConfigData(ctx, arg));

            // The code takes element 1 of the returned array as the ConfigData for the
            // SMF_SNAPSHOT_ENV step.
            Object[] result = PAFUtilities.createConfigData(getConnection(), "SMF_SNAPSHOT_ENV");
            ConfigData configData = (ConfigData) result[1];

            // Copies the current target id so the snapshot step works on the same target as the
            // create step.
            String targetId = getScalarVariableValue("smf_target_id");
            PAFUtilities.setScalarVariableValue("smf_target_id", targetId, configData);

            Variable se_var = executionData.getVar("smf_cdp_snapshot_env");
            se_var.setValue(configData);

        } catch (Exception e) {
            throw new ProcedureException(e.getMessage(), e);
        }

        return null;
    }

    @Override
    public Object postProcess(ExecutionContext ctx, Object[] arg) throws ProcedureException {

        // Searches the children of the parent state, that is, this step and its siblings, and
        // stops at the first step named SMF_SNAPSHOT_ENV.
        List<StepState> stepStates = (List<StepState>) ctx.getCurrentState().getParent().getChildren();
        StepState state = null;
        for (StepState stepState : stepStates) {
            if (stepState.getStep().getName().equals("SMF_SNAPSHOT_ENV")) {
                state = stepState;
                break;
            }
        }
        if (state == null)
            throw new ProcedureException("Snapshot Env State is not initiatlized.");

        // The snapshot step's own execution data holds the values it produced; they are read from
        // there, not from this step's data.
        ExecutionData snapshotData = ctx.getExecutionData().getInnerExecutionData(state);

        try {
            setScalarVariableValue("smf_snapshot_group_id",
                    PAFUtilities.getScalarVariableValue("smf_snapshot_group_id", snapshotData));
            // If a LockedVariableException is thrown, any values copied before it stay set while
            // the rest are skipped.
            setScalarVariableValue("smf_backup_scn", PAFUtilities.getScalarVariableValue("smf_backup_scn", snapshotData));
            setScalarVariableValue("smf_backup_time", PAFUtilities.getScalarVariableValue("smf_backup_time", snapshotData));
        } catch (LockedVariableException e) {
            throw new ProcedureException(e.getMessage(), e);
        }

        String executionId = this.getScalarVariableValue("smf_execution_id");
        // Only an undefined value is rejected here; a defined but non-numeric id still throws
        // NumberFormatException from parseInt, which is not wrapped.
        if (this.isUndefined(executionId)) {
            throw new ProcedureException("Required parameter smf_execution_id not found.");
        }
        // The second VARCHAR parameter of create_env_post is passed as null.
        DAOParameter[] execParam = { DAOParameter.createInputParameter(1, Types.INTEGER, Integer.parseInt(executionId)),
                DAOParameter.createInputParameter(2, Types.VARCHAR, null) };

        try {

            DAO.executeCall(getConnection(), "{call smf_environment.create_env_post(?,?)}", execParam);

        } catch (SQLException e) {
            throw new ProcedureException(e.getMessage(), e);
        }

        return null;
    }

    /**
     * Builds parallel arrays from the storage list variables and the smf_all_hosts targets, passes
     * them to StorageManager, and then sets the target id and ro_exports_global on the result.
     */
    private ConfigData prepareCreateTargetConfigData(ExecutionContext ctx, Object[] arg) throws Exception {
        ExecutionData execData = ctx.getExecutionData();
        try {

            StorageManager proxy;
            String[] hosts;
            String[] rootCreds;
            String[] smfProjectIds;
            long[] smfVolumeSizes;

            String[] smfMountPoints;
            String[] smfMountOptions;

            String osUserName = getScalarVariableValue("smf_os_user_name");
                        
            /*
             * get the storage details
             */
            List<String> smfProjectIdList = (List<String>) this.getListVariableValue("smf_storage_project_id_list");
            List<String> smfVolumeSizeList = (List<String>) this.getListVariableValue("volume_size_list");
            List<String> smfMountPointList = (List<String>) this.getListVariableValue("mount_point_list");
            List<String> smfMountOptionList = (List<String>) this.getListVariableValue("mount_options_list");

            // All four arrays are sized from the project id list, so the volume size, mount point
            // and option lists need at least as many entries; for example ids [p1, p2] with sizes
            // ["10", "20"] give smfVolumeSizes {10, 20}, and extra entries are ignored.
            smfProjectIds = new String[smfProjectIdList.size()];
            smfMountPoints = new String[smfProjectIdList.size()];
            smfMountOptions = new String[smfProjectIdList.size()];
            smfVolumeSizes = new long[smfProjectIdList.size()];
            for (int i = 0; i < smfProjectIdList.size(); i++) {
                smfProjectIds[i] = smfProjectIdList.get(i);
                smfVolumeSizes[i] = Long.parseLong(smfVolumeSizeList.get(i));
                smfMountPoints[i] = smfMountPointList.get(i);
                smfMountOptions[i] = smfMountOptionList.get(i);
            }

            /*
             * finally get the details of the target
             */
            TargetList targetList = (TargetList) execData.getTargetList("smf_all_hosts");
            // hosts and rootCreds share an index, so hosts[i] is paired with the credential of the
            // same target.
            hosts = new String[((List) targetList.getValues()).size()];
            rootCreds = new String[((List) targetList.getValues()).size()];

            for (int i = 0; i < hosts.length; i++) {
                Target target = (Target) ((List) targetList.getValues()).get(i);
                hosts[i] = target.getName();
                // Each host target must carry a root_creds credential of type
                // EMCredentialReference; only its reference GUID is passed on.
                rootCreds[i] = ((EMCredentialReference) target.getCredentials().get("root_creds")).getReferenceGuid();
            }

            proxy = new StorageManager();

            ConfigData configData = proxy.prepareCreateTargetConfigData(getConnection(), smfProjectIds, osUserName, "",
                    smfVolumeSizes, smfMountPoints, smfMountOptions, hosts, rootCreds);

            // Sets the target id on the create-target config as well, in addition to the snapshot
            // config set in preProcess.
            String targetId = getScalarVariableValue("smf_target_id");
            PAFUtilities.setScalarVariableValue("smf_target_id", targetId, configData);

            PAFUtilities.setScalarVariableValue("ro_exports_global", "1", configData);

            return configData;
        } catch (Exception e) {
            // Rethrown unchanged; preProcess wraps it in a ProcedureException.
            throw e;
        }
    }
}
