// Stand-in for a class of the project's own package ssa.dbaas.emcli.constants (part 198) that is not in this source tree: it holds only the members this code uses; getArgDefinitions answers, for each sub-verb 198's DbaasCloudMaintenanceVerb runs, a new definition of each argument that sub-verb reads by name (a string argument, none mandatory, no default, its value empty text until given), and does no other work.
package oracle.sysman.ssa.dbaas.emcli.constants;

public class CloudMaintenanceConstants {
    public CloudMaintenanceConstants() {}
    private static final java.lang.String[][] VERBS = {
        {"performOperation", "data", "name", "description", "start_schedule", "end_schedule", "purpose", "target_type", "target_list", "drain_timeout", "pool_name", "pool_type", "non_rolling", "use_newDP", "db_prefix", "destinationCDB", "db_name", "destPool", "destPoolType", "stName", "destST", "reportOnly"},
        {"activateSoftware", "force", "pool_name", "pool_type"},
        {"getOperations", "pool_name", "pool_type", "purpose", "owner"},
        {"getOperationStatus", "pool_name", "pool_type", "maint_id"},
        {"listOperations", "name", "purpose", "container", "start_date", "status", "owner", "table_length", "show_columns", "version", "operation_guid", "image_name"},
        {"describeOperation", "operation_guid", "table_length"},
        {"update_pool_version", "data", "version", "pool_name", "pool_type"},
        {"relocateService", "data", "replaceOnly", "discoverOnly"},
        {"resizeService", "pdbName", "workloadName", "data"},
        {"subscribeTarget", "pool_name", "pool_type", "image_id", "non_ssa_targets", "no_cascade", "data"},
        {"register_successor", "resource_name", "resource_type", "successor_resource_name", "data"},
        {"get_successor", "resource_name", "resource_type", "data"}};
    public static java.util.HashMap<java.lang.String, java.util.List<oracle.sysman.ssa.dbaas.emcli.oms.EMCLIVerbArgumentDefinition>> getArgDefinitions() {
        java.util.HashMap<java.lang.String, java.util.List<oracle.sysman.ssa.dbaas.emcli.oms.EMCLIVerbArgumentDefinition>> verbs = new java.util.HashMap<>();
        for (java.lang.String[] verb : VERBS) {
            java.util.List<oracle.sysman.ssa.dbaas.emcli.oms.EMCLIVerbArgumentDefinition> arguments = new java.util.ArrayList<>();
            for (int i = 1; i < verb.length; i++) arguments.add(new oracle.sysman.ssa.dbaas.emcli.oms.EMCLIVerbArgumentDefinition(verb[i], false, null, "", "STRING", null));
            verbs.put(verb[0], arguments);
        }
        return verbs;
    }
}
