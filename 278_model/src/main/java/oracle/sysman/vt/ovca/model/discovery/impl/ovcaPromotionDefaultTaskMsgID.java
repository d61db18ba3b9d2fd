package oracle.sysman.vt.ovca.model.discovery.impl;

/**
 * Holds the message keys of the promotion bundle as constants. Some constant names differ from the
 * key they hold: MSG_TASK_SUCCESS holds "MSG_PROMOTION_SUCCESS", and MSG_TARGETS_PROMOTION_SUCCESS
 * holds "MSG_TARGET_PROMOTION_SUCCESS".
 */
public class ovcaPromotionDefaultTaskMsgID {

    public static final String MSG_SYSTEM_MISSING = "MSG_SYSTEM_MISSING";
    /**
     * The value is the key the bundle defines, so lookups through this constant still resolve,
     * whatever its name.
     */
    public static final String MSG_TARGETS_PROMOTION_SUCCESS = "MSG_TARGET_PROMOTION_SUCCESS";
    public static final String MSG_TARGET_PROMOTION_FAILURE = "MSG_TARGET_PROMOTION_FAILURE";
    public static final String MSG_TARGETS_PROMOTION_FAILURE = "MSG_TARGETS_PROMOTION_FAILURE";
    public static final String MSG_TARGET_ALREADY_PROMOTED = "MSG_TARGET_ALREADY_PROMOTED";
    public static final String MSG_TARGET_ALREADY_PROMOTED_UPDATED = "MSG_TARGET_ALREADY_PROMOTED_UPDATED";
    public static final String MSG_TARGETS_PLACEMENT_SUCCESS = "MSG_TARGETS_PLACEMENT_SUCCESS";
    public static final String MSG_TARGETS_PLACEMENT_FAILURE = "MSG_TARGETS_PLACEMENT_FAILURE";
    public static final String MSG_TARGETS_PLACEMENT_SKIPPED = "MSG_TARGETS_PLACEMENT_SKIPPED";
    public static final String MSG_TARGETS_PLACEMENT_GEN_FAILURE = "MSG_TARGETS_PLACEMENT_GEN_FAILURE";
    public static final String MSG_SYSTEM_RACK_ASSOCIATION_SUCCESS = "MSG_SYSTEM_RACK_ASSOCIATION_SUCCESS";
    public static final String MSG_SYSTEM_RACK_ASSOCIATION_SKIPPED = "MSG_SYSTEM_RACK_ASSOCIATION_SKIPPED";
    public static final String MSG_SYSTEM_TARGET_ASSOCIATION_SKIPPED = "MSG_SYSTEM_TARGET_ASSOCIATION_SKIPPED";
    public static final String MSG_SYSTEM_RACK_ASSOCIATION_FAILURE = "MSG_SYSTEM_RACK_ASSOCIATION_FAILURE";
    public static final String MSG_SYSTEM_RACK_ASSOCIATION_GEN_FAILURE = "MSG_SYSTEM_RACK_ASSOCIATION_GEN_FAILURE";
    public static final String MSG_TASK_SUCCESS = "MSG_PROMOTION_SUCCESS";
    public static final String MSG_TASK_FAILURE = "MSG_TASK_FAILURE";
    public static final String MSG_TASK_FAILURE_EX = "MSG_TASK_FAILURE_EX";
}
