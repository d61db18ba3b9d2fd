package oracle.sysman.ha.restfulapi.dataguard.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by HaDGUtil.
 */
public class DGRESTMessages extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "AGENT_UPLOAD", "Agent upload: {0}" },
        { "AGENT_UPLOAD_SUCCESS", "Agent upload success: {0}" },
        { "BROKER_ERROR_RUNNING_FAILOVER", "Broker error running failover: {0}, {1}, {2}" },
        { "BROKER_ERROR_RUNNING_SWITCHOVER", "Broker error running switchover: {0}, {1}, {2}" },
        { "CANNOT_USE_INLINE_CREDS", "Cannot use inline creds" },
        { "COULD_NOT_GET_PDB_DGSTATUS", "Could not get PDB dgstatus: {0}, {1}" },
        { "DB_WITH_GUID_NOT_FOUND", "DB with guid not found: {0}" },
        { "ERROR_FETCHING_BROKER_INFO", "Error fetching broker info" },
        { "ERROR_FETCHING_CONFIG_TYPE", "Error fetching config type: {0}" },
        { "ERROR_FETCHING_DGPDB_INFO", "Error fetching dgpdb info: {0}" },
        { "ERROR_GETTING_PDB_TARGET", "Error getting PDB target: {0}, {1}" },
        { "ERROR_GETTING_PDB_TARGET_FROM_GUID", "Error getting PDB target from guid: {0}" },
        { "ERROR_GETTING_PRIMARY_PDB", "Error getting primary PDB: {0}, {1}" },
        { "ERROR_OPERATION_NOT_SUPPORTED", "Error operation not supported" },
        { "ERROR_PERFORMING_SWITCHOVER", "Error performing switchover: {0}, {1}, {2}" },
        { "ERROR_RUNNING_REMOVE", "Error running remove: {0}, {1}, {2}" },
        { "ERROR_SETTING_APPLY", "Error setting apply: {0}, {1}, {2}, {3}" },
        { "ERROR_SUBMITTING_FAILOVER_JOB", "Error submitting failover job: {0}, {1}, {2}" },
        { "ERROR_SUBMITTING_SWITCHOVER_JOB", "Error submitting switchover job: {0}, {1}, {2}" },
        { "FAILING_OVER_TO_DB", "Failing over to DB: {0}, {1}" },
        { "FAILOVER_EXECUTED_SUCCESSFULLY", "Failover executed successfully" },
        { "FAILOVER_GEN_ERROR", "Failover gen error: {0}, {1}" },
        { "FAILOVER_TO_PDB_DESC", "Failover to PDB desc: {0}" },
        { "FETCHING_CREDS", "Fetching creds: {0}" },
        { "FETCH_PROPS_FAILED", "Fetch props failed: " },
        { "GETTING_NEW_PRMY_PDBUN_CDBUN", "Getting new prmy pdbun cdbun: {0}, {1}" },
        { "GETTING_NEW_PRMY_TGT", "Getting new prmy tgt: {0}, {1}" },
        { "GETTING_NEW_STBY_TGT", "Getting new stby tgt: {0}" },
        { "GETTING_STBY_PDB_NAME_CDB_NAME", "Getting stby PDB name cdb name: {0}" },
        { "GOT_NEW_PRMY_PDBUN_CDBUN", "Got new prmy pdbun cdbun: {0}, {1}, {2}, {3}" },
        { "GOT_NEW_PRMY_TGT", "Got new prmy tgt: {0}, {1}, {2}, {3}" },
        { "GOT_NEW_STBY_CDB_PDB_NAME", "Got new stby cdb PDB name: {0}, {1}" },
        { "GOT_NEW_STBY_TGT", "Got new stby tgt: {0}, {1}" },
        { "INIT_EXECUTE_SUCCESS", "Init execute success" },
        { "LIMIT_TOO_HIGH", "Limit too high" },
        { "LIMIT_TOO_LOW", "Limit too low" },
        { "NO_DB_DATAGUARD_ADMIN_PRIV", "No DB dataguard admin priv" },
        { "PAGE_SIZE_TOO_LARGE", "Page size too large: {0}, {1}" },
        { "PDB_WITH_GUID_NOT_FOUND", "PDB with guid not found: {0}" },
        { "PDB_WITH_GUID_NOT_FOUND_ON_DB", "PDB with guid not found on DB: {0}, {1}" },
        { "RECOMPUTED_DYN_PROPS", "Recomputed dyn props: {0}, {1}" },
        { "RECOMPUTE_PROPS_FAILED", "Recompute props failed: " },
        { "RECOMPUTING_DYN_PROPS", "Recomputing dyn props: {0}, {1}" },
        { "REFRESH_PDB_ROLE_EXECUTED_SUCCESSFULLY", "Refresh PDB role executed successfully" },
        { "SAVE_JOB_PARAMS_FAILED", "Save job params failed: " },
        { "STATUS_NOT_UPDATED_AGT", "Status not updated agt: {0}, {1}" },
        { "STATUS_NOT_UPDATED_REPOS", "Status not updated repos: {0}, {1}" },
        { "STATUS_UPDATED_SUCCESS_AGT", "Status updated success agt: {0}, {1}" },
        { "STATUS_UPDATED_SUCCESS_REPOS", "Status updated success repos: {0}, {1}" },
        { "SWITCHING_OVER_TO_DB", "Switching over to DB: {0}, {1}" },
        { "SWITCHOVER_DP_EXCEPTION", "Switchover DP exception: {0}" },
        { "SWITCHOVER_EXECUTED_SUCCESSFULLY", "Switchover executed successfully" },
        { "SWITCHOVER_GEN_ERROR", "Switchover gen error: {0}, {1}" },
        { "SWITCHOVER_TO_PDB_DESC", "Switchover to PDB desc: {0}" },
        { "SYSDG_SYSDBA_CREDS_REQUIRED", "Sysdg sysdba creds required" },
        { "TARGET_WITH_GUID_NOT_FOUND", "Target with guid not found: {0}" },
        { "UNKNOWN", "Unknown" },
      };
}
