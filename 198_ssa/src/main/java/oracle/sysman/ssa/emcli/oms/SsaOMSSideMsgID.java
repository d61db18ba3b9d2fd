/*
 * Names the lookup keys for SsaOMSSideMsg, so verbs refer to messages through constants instead of
 * literal strings. Each constant's value is the exact key under which the bundle table stores its
 * text. SsaVerb's printInfoMsg, printErrorMsg and printExceptionMsg pass these values to
 * MessageUtil.getMessage along with the bundle loaded in execute. The constants fall into groups
 * for zones, software pools, table column headers and service templates. A value with no matching
 * entry in the table makes the bundle lookup throw MissingResourceException.
 */
package oracle.sysman.ssa.emcli.oms;

/**
 * Holds only static String constants and no behaviour; lookups go by value, so constants with
 * equal values resolve to the same text.
 */
public class SsaOMSSideMsgID
{
  public static final String ERROR                                      = "ERROR";
  /**
   * Printed by printExceptionMsg to the error stream as a heading line, before the localized
   * messages carried by an SSADataValidationException.
   */
  public static final String VALIDATION_ERRORS                          = "VALIDATION_ERRORS";

  /**
   * Keys for the refusal messages about adding or deleting the internal cloud target; neither text
   * takes arguments.
   */
  public static final String CLOUD_TARGET_DELETE_FAILURE                = "CLOUD_TARGET_DELETE_FAILURE";
  public static final String CLOUD_TARGET_ADD_FAILURE                   = "CLOUD_TARGET_ADD_FAILURE";

  /**
   * Zone create, update and delete keys come in SUCCESS and FAILURE pairs. The SUCCESS texts take
   * the zone name as {0}, and the FAILURE texts take no arguments and point to the OMS logs.
   * UpdatePaasZoneVerb prints ZONE_UPDATE_SUCCESS to standard output and ZONE_UPDATE_FAILURE to
   * the error stream.
   */
  public static final String ZONE_CREATE_SUCCESS                        = "ZONE_CREATE_SUCCESS";
  public static final String ZONE_CREATE_FAILURE                        = "ZONE_CREATE_FAILURE";
  public static final String ZONE_UPDATE_SUCCESS                        = "ZONE_UPDATE_SUCCESS";
  public static final String ZONE_UPDATE_FAILURE                        = "ZONE_UPDATE_FAILURE";
  public static final String ZONE_DELETE_SUCCESS                        = "ZONE_DELETE_SUCCESS";
  public static final String ZONE_DELETE_FAILURE                        = "ZONE_DELETE_FAILURE";
  public static final String ZONE_UPDATE_PARAMS_ERR                     = "ZONE_UPDATE_PARAMS_ERR";
  public static final String ZONE_DETAILS                               = "ZONE_DETAILS";
  public static final String ZONE_DETAILS_FAILURE                       = "ZONE_DETAILS_FAILURE";
  /**
   * Its text takes the zone name as {0} and builds an emcli get_system_members command line with
   * the type fixed to self_service_zone.
   */
  public static final String ZONE_MEMBER_DETAILS_VERB                   = "ZONE_MEMBER_DETAILS_VERB";

  /* Pool Messages */
  public static final String POOL_CREATE_SUCCESS                        = "POOL_CREATE_SUCCESS";
  public static final String POOL_CREATE_FAILURE                        = "POOL_CREATE_FAILURE";
  public static final String POOL_CONSTRAINT_FORMAT_ERROR               = "POOL_CONSTRAINT_FORMAT_ERROR";
  public static final String POOL_CRITERIA_FORMAT_ERROR                 = "POOL_CRITERIA_FORMAT_ERROR";
  public static final String POOL_PROPERTIES_FORMAT_ERROR               = "POOL_CRITERIA_FORMAT_ERROR";
  public static final String POOL_UPDATE_SUCCESS                        = "POOL_UPDATE_SUCCESS";
  public static final String POOL_UPDATE_FAILURE                        = "POOL_UPDATE_FAILURE";
  public static final String POOL_DELETE_SUCCESS                        = "POOL_DELETE_SUCCESS";
  public static final String POOL_DELETE_FAILURE                        = "POOL_DELETE_FAILURE";
  /**
   * Unlike the zone variant, this text takes two arguments: the pool name as {0} and the pool
   * target type as {1}.
   */
  public static final String POOL_MEMBER_DETAILS_VERB                   = "POOL_MEMBER_DETAILS_VERB";
  public static final String POOL_DETAILS_SUCCESS                       = "POOL_DETAILS_SUCCESS";
  public static final String POOL_DETAILS_FAILURE                       = "POOL_DETAILS_FAILURE";
  public static final String POOL_CAPACITY_SUCCESS                      = "POOL_CAPACITY_SUCCESS";
  public static final String POOL_CAPACITY_FAILURE                      = "POOL_CAPACITY_FAILURE";
  public static final String POOL_CAPACITY_SUMMARY_HEADER               = "POOL_CAPACITY_SUMMARY_HEADER";
  /**
   * Takes the entity name as {0} and its type as {1}.
   */
  public static final String POOL_CAPACITY_ENTITYE_SUMMARY_HEADER       = "POOL_CAPACITY_ENTITYE_SUMMARY_HEADER";
  public static final String POOL_CAPACITY_NOOP_FAILURE                 = "POOL_CAPACITY_NOOP_FAILURE";
  /**
   * The value differs from the field name. The bundle table refers to the constant rather than the
   * literal, so the two stay matched if the value changes.
   */
  public static final String POOL_MEMBER_CONSTRAINTS_SUCCESS            = "POOL_CONSTRAINTS_SUCCESS";
  public static final String POOL_MEMBER_CONSTRAINTS_FAILURE            = "POOL_CONSTRAINTS_FAILURE";
  public static final String POOL_PLACEMENT_CONSTRAINTS_SUCCESS         = "POOL_PLACEMENT_CONSTRAINTS_SUCCESS";
  public static final String POOL_PLACEMENT_CONSTRAINTS_FAILURE         = "POOL_PLACEMENT_CONSTRAINTS_FAILURE";
  public static final String POOL_FILTERED_TARGETS_SUCCESS              = "POOL_FILTERED_TARGETS_SUCCESS";
  public static final String POOL_FILTERED_TARGETS_FAILURE              = "POOL_FILTERED_TARGETS_FAILURE";
  public static final String POOL_CREATE_VAL_PROPERTIES_FAILURE         = "POOL_CREATE_VAL_PROPERTIES_FAILURE";

  /* Table View Column Names */
  public static final String CONSTRAINT_NAME_COL                        = "CONSTRAINT_NAME_COL";
  public static final String CONSTRAINT_VALUE_COL                       = "CONSTRAINT_VALUE_COL";
  public static final String CONSTRAINT_DESCRIPTION_COL                 = "CONSTRAINT_DESCRIPTION_COL";

  public static final String ENTITY_NAME_COL                            = "ENTITY_NAME_COL";
  public static final String ENTITY_TYPE_COL                            = "ENTITY_TYPE_COL";
  public static final String RESOURCE_TYPE_COL                          = "RESOURCE_TYPE_COL";
  public static final String RESOURCE_UTIL_COL                          = "RESOURCE_UTIL_COL";
  public static final String RESOURCE_THRESHOLD_COL                     = "RESOURCE_THRESHOLD_COL";

  public static final String TARGET_NAME_COL                            = "TARGET_NAME_COL";
  public static final String TARGET_TYPE_COL                            = "TARGET_TYPE_COL";

  /* Service Template Creation/Updation Messages*/
  public static final String SERVICE_TEMPLATE_CREATE_SUCCESS            = "SERVICE_TEMPLATE_CREATE_SUCCESS";
  public static final String SERVICE_TEMPLATE_CREATE_FAILURE            = "SERVICE_TEMPLATE_CREATE_FAILURE";
  public static final String SERVICE_TEMPLATE_UPDATE_SUCCESS            = "SERVICE_TEMPLATE_UPDATE_SUCCESS";
  public static final String SERVICE_TEMPLATE_UPDATE_FAILURE            = "SERVICE_TEMPLATE_UPDATE_FAILURE";
  public static final String SERVICE_TEMPLATE_RENAME_FAILURE            = "SERVICE_TEMPLATE_RENAME_FAILURE";
  /**
   * Takes the old template name as {0} and the new one as {1}.
   */
  public static final String SERVICE_TEMPLATE_RENAME_SUCCESS            = "SERVICE_TEMPLATE_RENAME_SUCCESS";

  /**
   * COMMON_NAME_COL and CONSTRAINT_NAME_COL both map to the text "Name".
   */
  public static final String COMMON_NAME_COL                            = "COMMON_NAME_COL";
  public static final String COMMON_DISPLAY_NAME_COL                    = "COMMON_DISPLAY_NAME_COL";
  public static final String COMMON_DESCRIPTION_COL                     = "COMMON_DESCRIPTION_COL";
  public static final String SERVICE_FAMILY_COL                         = "SERVICE_FAMILY_COL";

  /**
   * Takes the template name as {0} and its service family as {1}.
   */
  public static final String TEMPLATE_DELETE_SUCCESS                    = "TEMPLATE_DELETE_SUCCESS";
  public static final String TEMPLATE_DELETE_FAILURE                    = "TEMPLATE_DELETE_FAILURE";
  public static final String TEMPLATE_DETAILS_FAILURE                   = "TEMPLATE_DELETE_FAILURE";
}
