/*
 * Holds the string literals shared by the discovery code: target type names, target property
 * names, the names of procedure variables and the keys inside them, context value keys,
 * association names, and credential attribute and environment variable names. The input builders
 * in the pojo package read procedure variables by the VAR_ names and pull entries out of them by
 * the PROP_ keys, so a value changed here must still match what the procedure configuration
 * supplies.
 */
package oracle.sysman.xa.csdiscovery;

public class ExaCSDiscConstants {
    public static final String TARGET_TYPE = "oracle_exadata_cloud_service";
    public static final String CELL_TARGET_TYPE = "oracle_exadata";
    public static final String GRID_TARGET_TYPE = "oracle_exadata_grid";
    public static final String CELL_DISC_CATEGORY = "ORACLE_EXA_CLOUD_CELL";
    public static final String TGT_TYPE_HOST = "host";
    public static final String TGT_TYPE_DB = "oracle_database";
    public static final String TGT_TYPE_RAC = "rac_database";
    public static final String TGT_PROP_REGION = "Region";
    public static final String TGT_PROP_TENANCY = "Tenancy";
    public static final String TGT_PROP_SERVICE_TYPE = "ServiceType";
    public static final String CELL_TGT_PROP_NAME = "CellName";
    public static final String CELL_TGT_PROP_MGMT_IP = "MgmtIPAddr";
    public static final String CELL_TGT_PROP_MON_MECHANISM = "SupportExacli";
    public static final String CELL_TGT_PROP_MON_MECHANISM_VAL = "2";
    /**
     * Names of procedure variables fetched with ExecutionData.getVar; the builders cast each
     * variable's value to MapValue, so each of these variables must hold a map.
     */
    public static final String VAR_CONFIG_MAP = "configMap";
    public static final String VAR_HOST = "host";
    public static final String VAR_CRED_MAP = "credMap";
    /**
     * Keys read from the configMap variable by the builders; PROP_CELL_CRED_SET is read from
     * credMap instead, and PROP_NAME from the host map or from its add and remove sub-maps.
     */
    public static final String PROP_TARGET_NAME = "targetName";
    public static final String PROP_REGION = "region";
    public static final String PROP_TENANCY = "tenancy";
    public static final String PROP_SERVICE_TYPE = "serviceType";
    public static final String PROP_NAME = "name";
    public static final String PROP_CELL_CRED_SET = "cellCredSet";
    /**
     * Sub-map keys under the host variable that RefreshProcInputData reads to get separate host
     * lists for adding and removing; ProcInputData reads PROP_NAME directly from the host map
     * instead.
     */
    public static final String PROP_ADD_HOST = "add";
    public static final String PROP_REMOVE_HOST = "remove";
    /**
     * Read by ProcInputData as a list from configMap, so the configuration value under this key is
     * expected to be a list of agent URLs.
     */
    public static final String PROP_AGENTS = "monitorAgentUrl";
    public static final String CONST_SERVICE_TYPE_EXACC = "ExaCC";
    public static final String CONST_SERVICE_TYPE_EXACS = "ExaCS";
    public static final String MSG_BUNDLE = "oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg";
    public static final String VAL_PROC_EXECUTION_CONTEXT = "CSProcedureExecutionContext";
    public static final String VAL_PROC_INPUT_DATA_OBJ = "CSProcedureInputDataObj";
    public static final String VAL_PROC_CELL_CRED_SET = "CSCellCredSetName";
    public static final String VAL_PROC_EXA_CS_TARGET = "ExaCSTarget";
    public static final String VAL_PROC_CELL_TARGET = "CellTarget";
    public static final String ASSOC_AGENT_SIDE_MANAGEDBY = "managedBy";
    public static final String APP_COMPOSITE_CONTAINS = "app_composite_contains";
    public static final String DEPLOYS = "deploys";
    public static final String CLUSTER_CONTAINS = "cluster_contains";
    public static final String ENV_EXACLI_USERNAME = "EXACLI_USERNAME";
    public static final String ENV_EXACLI_PASSWORD = "EXACLI_PASSWORD";
    public static final String CELL_CRED_ATTR_USERNAME = "ExaCLIUserName";
    public static final String CELL_CRED_ATTR_PASSWORD = "ExaCLIPassword";
}
