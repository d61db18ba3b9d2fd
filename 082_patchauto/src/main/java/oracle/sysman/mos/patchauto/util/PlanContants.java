/*
 * Holds string constants for a language code, a platform code, an unsupported group-target key and
 * the impact-response keys.
 */
package oracle.sysman.mos.patchauto.util;

public class PlanContants
{
    /**
     * These codes are stored as strings, so compare them with equals rather than as numbers.
     */
    public static final String AMERICAN_ENGLISH = "0";
    public static final String GENERIC_PLATFORM = "2000";

    public static final String VI_GRP_TGT_NOT_SUPPORTED = "GRP_TGT_NOT_SUPPORTED";

    public static final String IMPACT_RESPONSE = "IMPACT_RESPONSE";
    public static final String IMPACT_NOT_SHOWN = "IMPACT_NOT_SHOWN";
    public static final String IMPACT_ADD_TO_PLAN = "IMPACT_ADD_TO_PLAN";
    public static final String IMPACT_ADD_ORIGINAL_ONLY = "IMPACT_ADD_ORIGINAL_ONLY";
    public static final String IMPACT_SHOW_ADD_TO_PLAN = "IMPACT_SHOW_ADD_TO_PLAN";
    public static final String IMPACT_SHOW_ADD_ORIGINAL_ALSO = "IMPACT_SHOW_ADD_ORIGINAL_ALSO";
}
