/*
 * Holds the lookup keys for the promotion task messages as public string constants, shared by the
 * code that reports task progress and by SiSuperclusterPromotionDefaultTaskMsg, which pairs each
 * value with its template.
 */
package oracle.sysman.si.supercluster.model.discovery.task.impl;

/**
 * The bundle is searched by a constant's value, not its name, so every value here must stay
 * distinct from the others; the message table refers to these constants rather than to literals,
 * so a value can change without breaking that pairing.
 */
public class SiSuperclusterPromotionDefaultTaskMsgID
{
  public static final String MSG_DISC_WARNING_PARSE_FAILED = "MSG_DISC_WARNING_PARSE_FAILED";
  public static final String MSG_DISC_NO_RESULT = "MSG_DISC_NO_RESULT";
  public static final String MSG_DISC_FAILED = "MSG_DISC_FAILED";
  public static final String MSG_AGENT_PLUGIN_DEPLOY_FAILED = "MSG_AGENT_PLUGIN_DEPLOY_FAILED";
  public static final String MSG_EXADATA_SNMP_SUBSCRIPTION_JOB_NA = "MSG_EXADATA_SNMP_SUBSCRIPTION_JOB_NA";
  public static final String MSG_SYSTEM_MISSING = "MSG_SYSTEM_MISSING";
  public static final String MSG_TARGET_PREPROMOTION_SUCCESS = "MSG_TARGET_PREPROMOTION_SUCCESS";
  public static final String MSG_TARGET_POSTPROMOTION_COMPLETED = "MSG_TARGET_POSTPROMOTION_COMPLETED";
  /**
   * The value drops the S of the constant name; lookups still match because both this class and
   * the message table go through the constant.
   */
  public static final String MSG_TARGETS_POSTPROMOTION_SKIPPED = "MSG_TARGET_POSTPROMOTION_SKIPPED";
  /**
   * Same pattern: the value uses the singular TARGET for this plural-named constant, which marks
   * overall promotion success.
   */
  public static final String MSG_TARGETS_PROMOTION_SUCCESS = "MSG_TARGET_PROMOTION_SUCCESS";
  public static final String MSG_TARGET_PROMOTION_FAILURE = "MSG_TARGET_PROMOTION_FAILURE";
  public static final String MSG_TARGETS_PROMOTION_FAILURE = "MSG_TARGETS_PROMOTION_FAILURE";
  public static final String MSG_TARGETS_PROMOTION_FAILURE_EX = "MSG_TARGETS_PROMOTION_FAILURE_EX";
  public static final String MSG_TARGET_ALREADY_PROMOTED = "MSG_TARGET_ALREADY_PROMOTED";
  public static final String MSG_TARGETS_PROMOTION_SKIPPED = "MSG_TARGETS_PROMOTION_SKIPPED";
  public static final String MSG_TARGET_SKIPPED = "MSG_TARGET_SKIPPED";
  public static final String MSG_TARGET_ROLLED_BACK = "MSG_TARGET_ROLLED_BACK";
  public static final String MSG_TARGETS_PLACEMENT_SUCCESS = "MSG_TARGETS_PLACEMENT_SUCCESS";
  public static final String MSG_TARGETS_PLACEMENT_FAILURE = "MSG_TARGETS_PLACEMENT_FAILURE";
  public static final String MSG_TARGETS_PLACEMENT_SKIPPED = "MSG_TARGETS_PLACEMENT_SKIPPED";
  public static final String MSG_TARGETS_PLACEMENT_GEN_FAILURE = "MSG_TARGETS_PLACEMENT_GEN_FAILURE";
  public static final String MSG_SYSTEM_RACK_ASSOCIATION_SUCCESS = "MSG_SYSTEM_RACK_ASSOCIATION_SUCCESS";
  public static final String MSG_SYSTEM_RACK_ASSOCIATION_SKIPPED = "MSG_SYSTEM_RACK_ASSOCIATION_SKIPPED";
  public static final String MSG_SYSTEM_TARGET_ASSOCIATION_SKIPPED = "MSG_SYSTEM_TARGET_ASSOCIATION_SKIPPED";
  public static final String MSG_SYSTEM_RACK_ASSOCIATION_FAILURE = "MSG_SYSTEM_RACK_ASSOCIATION_FAILURE";
  public static final String MSG_SYSTEM_RACK_ASSOCIATION_GEN_FAILURE = "MSG_SYSTEM_RACK_ASSOCIATION_GEN_FAILURE";
  /**
   * Its value, MSG_PROMOTION_SUCCESS, differs from the constant name, so a lookup using the
   * literal MSG_TASK_SUCCESS would find nothing in the bundle.
   */
  public static final String MSG_TASK_SUCCESS = "MSG_PROMOTION_SUCCESS";
  public static final String MSG_TASK_FAILURE = "MSG_TASK_FAILURE";
  public static final String MSG_TASK_FAILURE_EX = "MSG_TASK_FAILURE_EX";
}
