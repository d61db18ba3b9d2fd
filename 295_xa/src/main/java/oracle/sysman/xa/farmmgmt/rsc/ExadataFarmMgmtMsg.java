package oracle.sysman.xa.farmmgmt.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by ExadataFarmMgmtPreProcessor, ExadataFarmMgmtSummary and ExadataFarmMigrationPreProcessor.
 */
public class ExadataFarmMgmtMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ACTION_HEADER", "Action header" },
        { "ADDING", "Adding: {0}, {1}" },
        { "ADDING_ASSOC_FROM_TO", "Adding assoc from to: {0}, {1}, {2}, {3}" },
        { "ADDING_ASSOC_TO", "Adding assoc to: {0}, {1}" },
        { "ADD_ACTION", "Add action: {0}, {1}" },
        { "ALREADY_USED_BY_ANOTHER_FARMINFRA_VALIDATION_ERROR", "Already used by another farminfra validation error: {0}, {1}, {2}" },
        { "ANOTHER_DP_INSTANCE_RUNNING_ERROR", "Another DP instance running error" },
        { "COMPLETED_WITH_ERRORS", "Completed with errors" },
        { "CREATE_ACTION", "Create action: {0}, {1}" },
        { "CREATING", "Creating: {0}, {1}" },
        { "DBMACHINE_ALREADY_USED_BY_ANOTHER_FARM_VALIDATION_ERROR", "Dbmachine already used by another farm validation error: {0}, {1}, {2}" },
        { "DBM_NOT_LICENSED_VALIDATION_ERROR", "Dbm not licensed validation error: {0}, {1}" },
        { "DELETE_ACTION", "Delete action: {0}, {1}" },
        { "DELETE_FARM_INFRA_ACTION", "Delete farm infra action: {0}, {1}" },
        { "DELETING", "Deleting: {0}, {1}" },
        { "DELETING_ALL_CLUSTER_TARGETS_OF_TYPE", "Deleting all cluster targets of type: {0}" },
        { "DELETING_ASSOCS", "Deleting assocs: {0}, {1}" },
        { "DELETING_ASSOC_FROM_TO", "Deleting assoc from to: {0}, {1}, {2}, {3}" },
        { "DELETING_CLUSTER_ASSOCS", "Deleting cluster assocs" },
        { "DELETING_ORACLE_DATABASES_ASSOCS", "Deleting oracle databases assocs" },
        { "DELETING_RAC_DATABASES_ASSOCS", "Deleting RAC databases assocs" },
        { "DONE", "Done" },
        { "ENABLE_SCHEDULE", "Enable schedule" },
        { "ENABLE_SCHEDULE_FAILED", "Enable schedule failed" },
        { "ENABLE_SCHEDULE_INVALID_FARM", "Enable schedule invalid farm" },
        { "ENABLE_SCHEDULE_SUMMARY", "Enable schedule summary: {0}, {1}, {2}" },
        { "FAILED", "Failed" },
        { "FAILURE_DELETING_GRID_CELL_ASSOC", "Failure deleting grid cell assoc: {0}" },
        { "FARM_INFRA_SUMMARY", "Farm infra summary: {0}, {1}" },
        { "FARM_MIGRATION_NEW_TARGET_COUNT_SUMMARY", "Farm migration new target count summary: {0}, {1}" },
        { "IMPLICIT_DELETE_ACTION", "Implicit delete action: {0}, {1}" },
        { "IMPLICIT_DELETING", "Implicit deleting: {0}, {1}" },
        { "INVALID_ACTION_VALIDAION_ERROR", "Invalid action validaion error: {0}, {1}" },
        { "INVALID_EM_TARGET_VALIDATION_ERROR", "Invalid EM target validation error: {0}, {1}" },
        { "INVALID_SPECIFICATION", "Invalid specification: {0}, {1}, {2}" },
        { "MIGRATE_PREVIEW_TOPOLOGY", "Migrate preview topology" },
        { "MIGRATE_PREVIEW_TOPOLOGY_GRID_DETAILS", "Migrate preview topology grid details" },
        { "MIGRATION_VALIDATE_RUNNING_MIGRATION_DP", "Migration validate running migration DP" },
        { "MIGRATION_VALIDATNG_DBMS", "Migration validatng dbms" },
        { "MIGRATION_VALIDATNG_GROUP_NAME", "Migration validatng group name" },
        { "MIGRATION_VALIDATNG_MANDATORY_SYSTEM_TARGET_PROPS", "Migration validatng mandatory system target props" },
        { "MISSING_COMPONENTS_VALIDAION_ERROR", "Missing components validaion error: {0}, {1}, {2}" },
        { "MISSING_SYSTEM_TARGET_PROPERTY", "Missing system target property: {0}" },
        { "NOT_LICENSED_VALIDATION_ERROR", "Not licensed validation error: {0}, {1}" },
        { "OVERALL_STATUS", "Overall status: {0}" },
        { "PROCESSING_CREATE_UPDATE", "Processing create update: {0}, {1}" },
        { "RAC_SUMMARY", "RAC summary: {0}, {1}" },
        { "REFRESHING", "Refreshing: {0}, {1}" },
        { "REFRESH_ACTION", "Refresh action: {0}, {1}" },
        { "SPECIFIED_INPUT_PROPERTIES", "Specified input properties" },
        { "SPINE_SWITCH_SUMMARY", "Spine switch summary: {0}, {1}" },
        { "SUCCEEDED", "Succeeded" },
        { "TARGET_ALREADY_EXISTS", "Target already exists" },
        { "UPDATING", "Updating: {0}, {1}" },
        { "VALIDATING_ALREADY_USED_BY_ANOTHER_FARMINFRA", "Validating already used by another farminfra: {0}, {1}" },
        { "VALIDATING_DBMACHINE_ALREADY_USED_BY_ANOTHER_FARM", "Validating dbmachine already used by another farm" },
        { "VALIDATING_DBMACHINE_TARGET_AND_LICENSE", "Validating dbmachine target and license" },
        { "VALIDATING_MISSING_COMPONENTS", "Validating missing components: {0}, {1}" },
        { "VALIDATING_TARGET_AND_LICENSE", "Validating target and license: {0}, {1}" },
        { "VALIDATION_ERROR_MESSAGE", "Validation error" },
      };
}
