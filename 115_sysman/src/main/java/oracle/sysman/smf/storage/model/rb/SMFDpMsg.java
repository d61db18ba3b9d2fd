package oracle.sysman.smf.storage.model.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by NLSUtil.
 */
public class SMFDpMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CANNOT_CLONE_TARGET", "Cannot clone target: {0}" },
        { "CANNOT_CREATE_SNAPSHOT", "Cannot create snapshot: {0}" },
        { "CANNOT_CREATE_TARGET", "Cannot create target: {0}" },
        { "CANNOT_DELETE_TARGET", "Cannot delete target: {0}" },
        { "CANNOT_ENABLE_PROJS", "Cannot enable projs: {0}" },
        { "CANNOT_FETCH_RECLAIM_INFO", "Cannot fetch reclaim info: {0}" },
        { "CANNOT_RESIZE_TARGET", "Cannot resize target: {0}" },
        { "CANNOT_RESTORE_TARGET", "Cannot restore target: {0}" },
        { "CANNOT_RMV_SNAPSHOT_GRP", "Cannot rmv snapshot grp: {0}" },
        { "CANNOT_UPLOAD_METADATA", "Cannot upload metadata: {0}" },
        { "ERROR_ALLOCATE_SPACE", "Error allocate space" },
        { "ERROR_CLONE_TGT_EM_PROVISIONED", "Error clone tgt EM provisioned" },
        { "ERROR_CLONE_TGT_TP_NOT_ENABLED", "Error clone tgt TP not enabled" },
        { "ERROR_CLONE_TGT_TP_NOT_SUPPORTED", "Error clone tgt TP not supported" },
        { "ERROR_DISK_GROUP_PREFIX_FIELD_EMPTY", "Error disk group prefix field empty" },
        { "ERROR_EMC_MULTIPATHING_SOFTWARE_NOT_CONFIGURED", "Error emc multipathing software not configured: {0}" },
        { "ERROR_HOST_HBA_PORT_NOT_FOUND", "Error host hba port not found: {0}" },
        { "ERROR_HOST_OS_NOT_FOUND", "Error host OS not found: {0}" },
        { "ERROR_HOST_PLATFORM_NOT_FOUND", "Error host platform not found: {0}" },
        { "ERROR_INVALID_PROJECT", "Error invalid project: {0}, {1}" },
        { "ERROR_MOUNT_POINT_FIELD_EMPTY", "Error mount point field empty" },
        { "ERROR_MOUNT_POINT_PREFIX_FIELD_EMPTY", "Error mount point prefix field empty" },
        { "ERROR_NO_SNAPSHOTS_EXIST", "Error no snapshots exist" },
        { "ERROR_NO_VOLUMES_EXIST", "Error no volumes exist" },
        { "ERROR_POST_PROCESS_CLONE_TARGET_VERIFICATION", "Error post process clone target verification" },
        { "ERROR_POST_PROCESS_CREATE_SNAP_VERIFICATION", "Error post process create snap verification" },
        { "ERROR_POST_PROCESS_CREATE_TARGET_VERIFICATION", "Error post process create target verification" },
        { "ERROR_POST_PROCESS_DELETE_SNAP_VERIFICATION", "Error post process delete snap verification" },
        { "ERROR_POST_PROCESS_DELETE_TARGET_VERIFICATION", "Error post process delete target verification" },
        { "ERROR_POST_PROCESS_RESTORE_TARGET_VERIFICATION", "Error post process restore target verification" },
        { "ERROR_SIMUL_REQ", "Error simul req: {0}, {1}" },
        { "ERROR_SIZE_FIELD_EMPTY", "Error size field empty" },
        { "ERROR_STORAGE_HARDWARE_CRED_NO_PRIV", "Error storage hardware cred no priv: {0}" },
        { "ERROR_STORAGE_HARDWARE_NOT_VISIBLE", "Error storage hardware not visible: {0}" },
        { "ERROR_STORAGE_PROXY_AGENTS_NOT_FOUND", "Error storage proxy agents not found: {0}, {1}" },
        { "ERROR_STORAGE_PROXY_AGENT_CRED_NO_PRIV", "Error storage proxy agent cred no priv: {0}" },
        { "ERROR_STORAGE_PROXY_AGENT_NOT_REGISTERED", "Error storage proxy agent not registered" },
        { "ERROR_STORAGE_PROXY_AGENT_NO_PRIV", "Error storage proxy agent no priv: {0}" },
        { "ERROR_STORAGE_SDK_NOT_FOUND", "Error storage sdk not found: {0}, {1}, {2}" },
        { "ERROR_SWLIB_SMF_NOT_FOUND", "Error swlib smf not found: {0}" },
        { "ERROR_TARGET_ID_NOT_FOUND", "Error target ID not found" },
        { "ERROR_VOLUME_SIZE_PARAM_DID_NOT_MATCH", "Error volume size param did not match" },
        { "ERROR_WRITABLE_SPACE_FIELD_EMPTY", "Error writable space field empty" },
        { "INSUFF_PRIV_ERR_M", "Insuff priv err m: {0}" },
        { "NO_REGISTERED_COLLECTION", "No registered collection: {0}, {1}, {2}" },
        { "REQ_DB_VERSION_NOT_FOUND", "Req DB version not found: {0}, {1}" },
        { "WARNING_MOUNT_INFO_MISSING", "Warning mount info missing: {0}, {1}, {2}" },
      };
}
