/*
 * Holds shared string constants for the health code: request parameter and event names, patch plan
 * attribute keys, and the internal rule names matched against violation events.
 */
package oracle.sysman.emmos.mos.model.health;

public class HealthConst{
    public static final String PARAM_SEARCH_CONTEXT = "search";
    public static final String EVENT_VIEW_CERT_SEARCH = "viewCertSearch";
    public static final String EVENT_VIEW_PATCH_PLAN = "viewPatchPlan";

    public static final String EVENT_CS_RULE_VIOLATION = "cs_rule_violation";

    public static final String CMD_MOS = "cmd";

    public static final String ARTICLE_PATH = "/faces/mos/mos/km/DocTextDisplay.jspx?";

    public static final String ERROR = "error";
    public static final String DONE_TITLE = "doneTitle";
    public static final String CONTEXT_TYPE = "contextType";
    public static final String PATCH_PLAN_ID = "planId";
    public static final String PATCH_PLAN_TYPE = "planType";
    public static final String PATCH_PLAN_STATUS = "planStatus";
    public static final String PATCH_PLAN_NAME = "planName";
    public static final String PATCH_PLAN_NEEDS_VALIDATION = "NEEDSVALIDATION";
    public static final String PATCH_PLAN_UPGRADE = "upgrade";
    /**
     * ViolationDetailsEventCondition compares an event's rule internal name with these two values
     * by exact, case-sensitive equality.
     */
    public static final String CERTIFICATION_RULE_NAME = "Oracle_Certification_Rule";
    public static final String END_OF_LIFE_RULE_NAME =
        "Oracle_Support_Policy_Rule";
    /**
     * Key under which an event's class-specific attributes hold the rule internal name.
     */
    public static final String INTERNAL_RULE_NAME = "rule_iname";
}
