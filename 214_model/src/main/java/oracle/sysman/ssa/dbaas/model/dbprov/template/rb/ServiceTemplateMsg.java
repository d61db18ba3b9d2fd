/*
 * Supplies English text for service template validation errors and field hints as a Java resource
 * bundle, keyed by constant names that calling code looks up. The class extends
 * ListResourceBundle, so lookups through ResourceBundle go to the key/value table returned by
 * getContents. Locale-specific bundles with the same base name plus a locale suffix can override
 * entries, with this class as the fallback. Keys fall into groups: template and field validation,
 * thin provisioning, snapshots, storage, DNFS, standby databases, live clone, target properties,
 * dump files and password length.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.rb;

import java.util.ListResourceBundle;

/**
 * Lookups through getString or getObject find a key here or in a parent bundle, and throw
 * MissingResourceException if none has it. Adding a message means adding a key/value pair to the
 * table below. Callers must use the same key string exactly, since keys are compared by equality
 * and are case sensitive.
 */
public class ServiceTemplateMsg extends ListResourceBundle
{

 /**
   * Override of ListResourceBundle's getContents() method
   *
   * @returns An object array containing the message keys
   *          and messages as keys/values pairs.
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy. ListResourceBundle reads it lazily on
    // the first lookup and builds its own hash map from it. Each row must therefore hold exactly a
    // String key and a non-null value, and a key given twice keeps only the later row's value. The
    // array should stay unchanged after loading, because the map will not see later edits.
    return contents;
  }

  /**
   * javac ignores warning names it does not recognise, so this suppression affects only tools that
   * define that inspection. Values with {0} or {1} use MessageFormat pattern syntax: arguments
   * fill the numbered slots, and a doubled single quote becomes one literal apostrophe once
   * formatted. For example, formatting SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS with "Gold" gives The
   * Service Template 'Gold' already exists. Supply a unique template name. Formatting
   * DBAAS_PASSWORD_TOO_LONG_ERR_ACTION with 30 and "SYS" gives The password length exceeds
   * supported limit of 30 bytes for SYS user. Numeric arguments are formatted with locale
   * grouping, so 1000 would show as 1,000 in an English locale. Messages built with plus are
   * joined at compile time into one constant, with no separator added between the pieces.
   */
  @SuppressWarnings({"MultiDimensionalArrays"})
  private static Object[][] contents = {
      {"SRV_TEMPLATE_ERR_DB_DOMAIN_EMPTY", "Database Domain Name is empty"},
      {"SRV_TEMPLATE_ERR_ENTITY_EMPTY", "The Profile or DBCA Template software library entity is empty"},
      {"SRV_TEMPLATE_ERR_TM_EMPTY", "Storage Test Master software library entity is empty"},
      {"SRV_TEMPLATE_LIVE_CLONE_DB_ENTITY_EMPTY", "The Database is not selected for live clone"},
      {
          "SRV_TEMPLATE_ERR_INST_COUNT_EMPTY",
          "The instance count for RAC Database target type should be greater than or equal to 1"
      },
      {
          "SRV_TEMPLATE_ERR_LSNR_PORT_EMPTY",
          "The listener port for Single instance Database target type cannot be empty"
      },    
      {"SRV_TEMPLATE_ERR_SID_PREFIX_EMPTY", "The SID prefix is empty"},
      {"SRV_TEMPLATE_ERR_TEMPLATE_NAME_EMPTY", "The Service Template name is empty"},
      {
          "SRV_TEMPLATE_ERR_TGT_TYPE_EMPTY",
          "The Target Type should either be Single Instance or RAC database or RAC One database."
      },
      {"SRV_TEMPLATE_ERR_ENTITY_EXCEPTION", "Unable to access the entity from its internal path"},
      {"SRV_TEMPLATE_ERR_ENTITY_INVALID_SUBTYPE", "Entity is of invalid subtype"},
      {
          "SRV_TEMPLATE_ERR_MAX_BACKUP_EMPTY",
          "If backup is allowed, then it is mandatory to specify a maximum backup"
      },
      {"SRV_TEMPLATE_ERR_INVALID_ENTITY", "Unable to retrieve the software library entity from the given path"},
      {"SRV_TEMPLATE_ERR_PASSWORD_EMPTY", "The password field for {0} is empty"},
      {"SRV_TEMPLATE_ERR_PASSWORD_DIFFER", "Same admin passwords has been specified, but the passwords differ"},
      {"SRV_TEMPLATE_ERR_NON_ADMIN_PASSWORD_DIFFER", "The passwords for non administrators differ"},
      {"SRV_TEMPLATE_ERR_WORK_DIR_EMPTY", "Temporary working directory is not specified"},
      {"SRV_TEMPLATE_SRC_WALLET_PWD_NOT_SPECIFIED", "Specify source wallet password"},
      {"SRV_TEMPLATE_DEST_WALLET_PWD_NOT_SPECIFIED", "Specify destination wallet password"},
      {"SRV_TEMPLATE_DEST_WALLET_PWD_NOT_CONFIRMED", "Confirm destination wallet password"},
      {"SRV_TEMPLATE_DEST_WALLET_PWDS_NOT_MATCHING", "Wallet passwords do not match"},
      {
          "SRV_TEMPLATE_MEMORY_INVALID",
          "memory_target value must be greater than or equal to (sga_target + pga_aggregate_target)"
      },
      {"SRV_TEMPLATE_ERR_MONITORING_USERNAME_EMPTY", "Specify monitoring username"},
      {"SRV_TEMPLATE_ERR_MONITORING_USERNAME_SYS_SYSTEM", "Monitoring username cannot be SYS or SYSTEM"},
      {
          "SRV_TEMPLATE_ERR_CDB_INVALID_MONITORING_USERNAME",
          "Specified  monitoring username is not valid. For CDB, the user name should have the C## or c## prefix."
      },
      {
          "SRV_TEMPLATE_ERR_NON_CDB_INVALID_MONITORING_USERNAME",
          "Specified monitoring username is not valid. For non-CDB, the user name should not have the C## or c## prefix."
      },
      {"SRV_TEMPLATE_ERR_ZONE_EMPTY", "No zones were selected"},
      {"SRV_TEMPLATE_ERR_POOL_EMPTY", "Pool not assigned to zone {0}"},
      {"SRV_TEMPLATE_ERR_ROLE_EMPTY", "No role selected"},
      {"SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", "The Service Template ''{0}'' already exists. Supply a unique template name."},
      {"SRV_TEMPLATE_ERR_REF_TGT_EMPTY", "Reference target is not selected"},
      {"SRV_TEMPLATE_ERR_REF_LOC_EMPTY", "Shared location not specified"},
      {"SRV_TEMPLATE_POOL_ZONE_VALIDATION_ERR", "Error during Zone and Pool validation"},                
    // Thin Provisioning messages
      {"INVALID_DISK_GROUP_NAME", "Invalid disk group name"},
      {"INVALID_DATA_FILE_LOCATION", "Invalid data files location"},
      {"INVALID_FRA_LOCATION", "Invalid fast recovery location"},
      {"INVALID_FRA_SIZE", "Invalid fast recovery size"},
      {"INVALID_DBCA_TEMPLATE", "Dbca Template file is missing in the selected profile. Update selected dbca profile software component with the dbca template as an attachment."},
      {"INVALID_BACKUP_LOCATION", "Invalid backup location"},
      {
          "MOUNT_PREFIX_DESC",
          "For a Mount Point Prefix /oracle, for a source path 'mount', the actual mount point will be /oracle_my_zzz/mount."
      },
      {
          "WRITABLE_SPACE_DESC",
          "Any new changes such as addition or modification of files from the new volumes are accounted under the Writable Space provided."
      },
      {"EMPTY_ADDITIONAL_SPACE", "Writable space required for the volume is not provided"},
      {"EMPTY_MOUNT_PREFIX", "Mount point prefix required for the volume is not provided"},
      {"STORAGE_PROJ_DESC", "Destination Project name is required for the volume is not provided"},
      {"PREF_STORAGE_ALIAS_DESC", "Preferred storage alias is not provided"},
      {"EMPTY_DISKGROUP_PREFIX", "Disk Group prefix is not provided"},
      {"REDO_LOGGROUP_COUNT", "Minimum of 2 groups are required."},
      {"REDO_LOGFILE_SIZE", "The minimum size permitted for a redo log file is 4 MB"},
      {"USED_WRITABLE_SPACE_PERMISSIBLE_QUOTA_EXCEEDED", "Redolog group file size is {0}GB. This has exceeded the maximum permissible limit of 75% of the writable space"},
      {"WRITABLE_SPACE_REMAINING_SIZE", "The total RedoLog file size is {0}(GB)."},
      {
          "WRITABLE_SPACE_EXCEEDS_SIZE",
          "Total used space size is exceeded by {0}(GB)." +
              "This space is used for creating the temporary tablespace," +
              "storing archived log files and the changes made to the database objects"
      },
      {
          "MAX_BACKUP_NOT_SPECIFIED",
          "User is allowed to create backups, but maximum number of backups required is not specified"
      },
      {
          "SRV_TEMPLATE_POOL_ROOT_GUID_EMPTY",
          "Root credentials of the pool {0} cannot be empty for Thin Provisioning based Service Templates"
      },      
      {
          "SRV_TEMPLATE_POOL_PROFILE_VER_MISMATCH",
          "The Database version specified in the profile and the oracle home version in the pool {0} are not the same."
      },
      {
          "SRV_TEMPLATE_POOL_PROFILE_LOWER_VERSION_NOT_SUPPORTED",
          "The Oracle home version in the pool is lower than the database version specified in the profile."
      },
      //dbassanpshot validation messages
      {"CREATE_SNAPSHOT_ERROR","Unable to submit a request for creating a snapshot."},
      {"RESTORE_SNAPSHOT_ERROR","Unable to submit a request for restoring the snapshot."},
      {"DELETE_SNAPSHOT_ERROR","Unable to submit a request for deleting the snapshot."},
      {"DELETE_PROFILE_INPROG_SNAPSHOT_ERROR", "The selected profile is still in progress and unable to delete the snapshot."},
      {"DELETE_SNAPSHOT_GROUP_ID_ERROR", "The selected profile cannot be deleted."},
      { "SRV_TEMPLATE_TGT_LSNR_SEARCH", "Select and Search: Listener" },
      { "INVALID_LOCATION", "One or more of the given location(s) is invalid." },
      { "PORT_TGT_SEL_COL_NAME", "Port" },
      //Storage messages
      {"SRV_TEMPLATE_POOL_TGT_TYPE_MISMATCH", "The target type of the pool {0} and the service template''s target type are not the same" },
      {"SRV_TEMPLATE_REGEX_ERROR", "The value {0} has an invalid format."},
      {"EMPTY_BACKUP_LOCATION", "Backup location is empty"},
      {"SCHAAS_WORKLOAD_DUPLICATE_ERROR", "Duplicate workload attributes specified"},
      {"SRV_TEMPLATE_ERR_LSNR_PORT_INVALID", "The listener port provided for Single Instance Database target type is invalid."},
      {"CRED_ERROR_FOR_VALIDATION", " Current user does not have VIEW_CREDENTIAL privileges to the credential specified in the selected pool."},
      {"INVALID_DUMP_FILE", "The dump file {0} is invalid."},
      {"EMTPY_DUMP_FILE", "The dump file location is not specified."},
      {"EMPTY_DUMP_FILE_LIST", "Unable to retrieve dump file names from the profile."},
      //DNFS provisioning message
      {"DNFS_PROV_NOT_SUPPORTED_ON_POOL_DB_VERSION", "DNFS Clone is not supported on the DB Version {0}, the DB Version must be >= {1}"},
      // STANDBY provisioning messages
      {"STANDBY_POOL_NOT_CONFIGURED", "Standby Pool is not configured for any pool."},
      {
          "SRV_TEMPLATE_PROFILES_MISMATCH",
          "The modified profile is not of the same sub type as the profile associated with the service template."
      },
      {
          "SRV_TEMPLATE_PROFILES_NOT_FROM_SAME_TGT_GUID",
          "The modified profile does not belong to the same target with which the profile associated with the service template is created."
      },
      {"SRV_TEMPLATE_PROFILES_VALIDATION_ERROR", "Profile validation error"},
      {"STANDBY_NOT_CONFIGURED", "Click ''Add Standby Databases'' to add one or more standby databases."},
      {"STANDBY_SYNC_REDO_NOT_CONFIGURED", "Selected protection mode requires the SYNC redo transport mode to be set on at least one standby database."},
      {"STANDBY_POOL_NOT_ASSIGNED", "Pool is not assigned for the Standby ''{0}''."},
      {
          "STANDBY_POOL_AND_STANDBY_CONFIG_NOT_MATCHED_STANDBY_CLUSTER",
          "Standby Pool ''{0}'' selected for cluster standby ''{1}'' " +
              "contains single instance oracle homes."
      },
      {"STANDBY_SID_PREFIX_ABSENT", "Edit Standby ''{0}'' to specify sid Prefix."},
      {"SRV_TEMPLATE_ERR_STANDBY_WORK_LOC_EMPTY", "Provide standby work location."},
      {
          "PRIMARY_SI_STANDBY_RAC_NOT_MATCHED",
          "Primary database is of type single instance. But Standby ''{0}'' is of type RAC. This combination is not supported."
      },
      {
          "STANDBY_POOL_USED_MORE_THAN_ONCE",
          "Standby Pool ''{0}'' is selected for more than one standby database. " +
              "Select different pools for each standby database."
      },
      {
          "TARGET_TYPE_RAC_NOT_SUPPORTED_IN_CLONE_DB",
          "Database type Real Application Clusters (RAC) is not supported for Clone DB."
      },
      {"LIVE_CLONE_EXISTING_SRV_TEMPLATE", "The source database ''{0}'' is already associated with another service template."},
      {"SRV_TEMPLATE_LIVE_CLONE_DB_CRED_VALIDATION_ERROR", "The credential validation on the source database ''{0}'' failed for credential ''{1}''."},
      {"SRV_TEMPLATE_LIVE_CLONE_DB_DB_CRED_EMPTY_ERROR", "Database Credential cannot be empty"},
      {"SRV_TEMPLATE_LIVE_CLONE_DB_HOST_CRED_EMPTY_ERROR", "Host Credential cannot be empty"},
      {"SRV_TEMPLATE_LIVE_CLONE_DB_SNAPCLONE_ERROR", "The source database ''{0}'' is not enabled for live clone"},
      {
          "STANDBY_MAX_PROT_SYNC_DELAY_CONFIGURED",
          "Selected protection mode should not have a standby database" +
              " with SYNC redo transport mode and delay greater than 0."
      },
      {
          "STANDBY_MAX_PERF_SYNC_REDO_CONFIGURED",
          "Selected protection mode should not have a standby database" +
              " with SYNC redo transport mode."
      },
      {
          "TARGET_PROPERTY_VAL_EMPTY",
          "The target property {0} is" +
              " selected  as mandatory property and is empty and locked. " +
              "Either enter the value or unlock the property."
      },
      {
          "TARGET_PROPERTY_IS_LOCK_VAL_EMPTY",
          "The target property {0} is " +
              " empty and cannot be locked. " +
              "Enter the value or unlock the property"
      },
      {
          "STANDBY_POOL_ASM_CRED_NOT_CONFIGURED",
          "ASM credentials must be set for Standby pools in order to create Standby Databases on ASM Diskgroup."
      },
      {
          "STANDBY_POOL_TARGET_NOTFOUND",
          "Unable to check if ASM credentials are set in Standby pools."
      },

      {
          "PROFILE_VERSIONS_NOTFOUND",
          "Unable to check profile versions."
      },
      {
          "INVALID_DUMP_FILE_VERSIONS",
          "The dump file location does not contain backup files for all profile versions. " +
          "These files ''{0}'' are missing."
      },
      {
          "SRV_TEMPLATE_ERR_DBPOOL_CRED_MISSING",
          "Credentials missing from the resource pool. Contact your system administrator for help."
      },
      {
          "SRV_TEMPLATE_CHARSET_LIST_EMPTY",
          "Character Set List is empty"
      },
      {
          "DBAAS_PASSWORD_TOO_LONG_ERR_ACTION",
          "The password length exceeds supported limit of {0}" +
          " bytes for {1} user"
      }
  };

}
