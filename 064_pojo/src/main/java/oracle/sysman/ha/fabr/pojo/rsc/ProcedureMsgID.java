/*
 * Constants used as keys into the ProcedureMsg resource bundle. Each message key's value equals
 * its own constant name.
 */
package oracle.sysman.ha.fabr.pojo.rsc;

/**
 * Message Catalog with keys
 *
 */
  public interface ProcedureMsgID
{
  /*** message-IDs for FIDP ***/
  final public static String    HA_FABR = "HA_FABR";
  /*** message-IDs for FIDP ***/
  final public static String    HA_FABR_APPLICATION = "HA_FABR_APPLICATION";
  /*** message-IDs for FIDP ***/
  final public static String    FIDP_NAME = "FIDP_NAME";
  final public static String    FIDP_DESC = "FIDP_DESC";
  final public static String    FIDP_COMPUTE_INIT_BACKUP_NAME = "FIDP_COMPUTE_INIT_BACKUP_NAME";
  final public static String    FIDP_COMPUTE_INIT_BACKUP_DESC = "FIDP_COMPUTE_INIT_BACKUP_DESC";
  final public static String    FIDP_POST_BACKUP_STEP_NAME = "FIDP_POST_BACKUP_STEP_NAME";
  final public static String    FIDP_POST_BACKUP_STEP_DESC = "FIDP_POST_BACKUP_STEP_DESC";

  /**
   * Not a message key. It holds the same string as HA_FABR.
   */
  final public static String    FusionInstanceBackupDP_TYPE = "HA_FABR";
}
