/*
 * Shared constants for the EMC storage code: vendor and model names, regular expressions that sort
 * a model string into VMAX generations, fixed group names and abbreviations, job polling defaults,
 * and message patterns that StorageManager tests against exception messages to decide whether to
 * retry.
 */
package oracle.sysman.smf.smis.model;

/**
 * Any constants used in multiple classes to be defined here
 */
public interface SMISConstants {
  public static final String VENDOR_EMC                         = "EMC";
  public static final String MODEL_VMAX                         = "VMAX";
  public static final String MODEL_VNX                          = "VNX";
  /**
   * Used with Pattern.matches, so the whole model must fit. "VMAX40K" has two digits and matches
   * this pattern, while "VMAX100K" matches only MODEL_VMAX3_REGEX.
   */
  public static final String MODEL_VMAX2_REGEX                  = "VMAX\\d\\dK";
  public static final String MODEL_VMAX3_REGEX                  = "VMAX\\d\\d\\dK";
  public static final String EMC_VMAX_TARGET_PORT_GROUP_NAME    = "ORACLE_EM_PORT_GROUP";
  public static final String INITIATOR_GROUP_ABBR               = "IG";
  public static final String STORAGE_GROUP_ABBR                 = "SG";
  public static final String MASKING_VIEW_ABBR                  = "MV";
  public static final int    DEFAULT_JOB_POLL_INTERVAL_SEC      = 5;
  public static final int    DEFAULT_JOB_TIMEOUT_SEC            = 3600; // 60 Minutes
  /**
   * String.matches needs the whole message to fit. The leading (.+)? allows any prefix, and
   * (.|\n)+ lets the text after the reason number run over several lines.
   */
  public static final String FAMILY_NOT_FOUND_ERROR             = "(.+)?C:ERROR_CLASS_SOFTWARE F:ERROR_FAMILY_NOT_FOUND R:(\\d+)(.|\\n)+";
  public static final String FAMILY_FAILED_ERROR                = "(.+)?C:ERROR_CLASS_SOFTWARE F:ERROR_FAMILY_FAILED R:(\\d+)(.|\\n)+";
  public static final String FAMILY_FAILED_CONSISTENT_LUN_VIOLATION_ERROR = "The operation will result in consistent lun violation";
  public static final String FAMILY_FAILED_SUBSCRIPTION_EXCEEDED_LIMIT_ERROR = "The requested operation will exceed the pool subscription limit";
  public static final String UNABLE_TO_OBTAIN_SYM_DEVICE_LOCK  = "Unable to acquire the Symmetrix device lock";
}
