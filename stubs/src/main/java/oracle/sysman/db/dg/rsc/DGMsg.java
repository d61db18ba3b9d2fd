// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the standby-configuration message
// bundle, holding the keys the code looks up in it (the 075 standby-configuration REST resources through HaDGCommonUtil and FastStartFailOverRestUtil), each with a
// plain text made from its key that takes the arguments its callers pass.
package oracle.sysman.db.dg.rsc;

import java.util.ListResourceBundle;

public class DGMsg extends ListResourceBundle {
    public DGMsg() {}

    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            { "ALT_OBS_NOT_SUPPORTED", "Alt obs not supported" },
            { "CALLOUT_NOT_SUPPORTED", "Callout not supported" },
            { "DG_DEL_ALT_OBS_DP_SUBMIT", "Dg del alt obs dp submit: {0}, {1}" },
            { "DG_EDIT_CALLOUT_DP_SUBMIT", "Dg edit callout dp submit: {0}, {1}" },
            { "DG_REMOVE_CALLOUT_DP_SUBMIT", "Dg remove callout dp submit: {0}, {1}" },
            { "DG_SET_MASTER_OBS_DP_SUBMIT", "Dg set master obs dp submit: {0}, {1}" },
            { "DG_SHOW_OBS_DP_SUBMIT", "Dg show obs dp submit: {0}, {1}" },
            { "DG_START_OBS_DP_SUBMIT", "Dg start obs dp submit: {0}, {1}" },
            { "DG_STOP_OBS_DP_SUBMIT", "Dg stop obs dp submit: {0}, {1}" },
            { "EMPTY_ORABASE_HOME", "Empty orabase home: {0}, {1}" },
            { "ENABLE_FB_NOT_SUPPORTED_DISABLE_FSFO", "Enable fb not supported disable fsfo" },
            { "ERROR_PERFORMING_OPERATION", "Error performing operation" },
            { "ERROR_SUBMITTING_DG_CONFIGURE_FSFO_DP", "Error submitting dg configure fsfo dp: " },
            { "ERROR_VALIDATING_CREDENTIALS", "Error validating credentials: " },
            { "ERR_DB_CONNECTION", "Err db connection: {0}, {1}" },
            { "ERR_FETCH_DB_VERSION", "Err fetch db version: {0}, {1}" },
            { "EXCEPTION_FETCH_ORACLE_HOME", "Exception fetch oracle home: {0}" },
            { "FETCH_ROOH_POJO_FOR_DB_ERROR", "Fetch rooh pojo for db error: {0}, {1}" },
            { "FETCH_ROOH_POJO_FOR_OH_ERROR", "Fetch rooh pojo for oh error: {0}, {1}" },
            { "FSFO_ALREADY_ENABLED", "Fsfo already enabled: {0}" },
            { "INCORRECT_INPUT_2", "Incorrect input 2: {0}, {1}, {2}" },
            { "INVALID_ACTION_VALUE", "Invalid action value: {0}" },
            { "INVALID_FO_CONDS_PROVIDED", "Invalid fo conds provided" },
            { "INVALID_OBSERVE_ONLY_FLAG", "Invalid observe only flag: {0}" },
            { "INVALID_VALUE", "Invalid value: {0}" },
            { "INVALID_VALUE_FSFO_FAILURE_ACTION", "Invalid value fsfo failure action: {0}" },
            { "LAG_LIMIT_NOT_SUPPORTED_PRE11G", "Lag limit not supported pre11g" },
            { "MAX_OBSERVERS_REACHED", "Max observers reached: {0}, {1}" },
            { "MAX_TARGETS_REACHED", "Max targets reached: {0}, {1}" },
            { "MULTIPLE_OBSERVERS_NOT_SUPPORTED", "Multiple observers not supported" },
            { "NO_DISCOVERED_ERROR", "No discovered error: {0}" },
            { "OBSERVER_ALREADY_STARTED", "Observer already started: {0}" },
            { "OBSERVER_NOT_STARTED", "Observer not started: {0}" },
            { "OBSERVE_ONLY_NOT_SUPPORTED", "Observe only not supported" },
            { "ORA_ERROR_INVALID", "Ora error invalid" },
            { "REST_API_CONFIG_OBS_NOT_SUPPORTED", "Rest api config obs not supported" },
            { "ROOH_FRA_ERROR", "Rooh fra error: {0}, {1}, {2}" },
            { "ROOH_OBS_VAL_ERROR", "Rooh obs val error: {0}, {1}" },
            { "SOFTWARE_LIBRARY_INVALID", "Software library invalid" },
            { "SPECIFY_REQ_PARAM", "Specify req param: {0}" },
            { "STOP_ALL_OBS_NOT_APPLICABLE", "Stop all obs not applicable" },
            { "SUCCESS_DATAGUARD_CONFIGURE_FSFO_DP", "Success dataguard configure fsfo dp: {0}, {1}" },
            { "TARGET_DB_CONNECTION_DP_ERROR", "Target DB connection DP error: {0}" },
            { "UNABLE_TO_FETCH_OH", "Unable to fetch oh: {0}" },
        };
    }
}
