package oracle.sysman.sdkImpl.cat.regions.uimodel;

/**
 * The CbaCommonConstants is a utility class to declare some common constants which
 * will be used by different classes in the module.
 *
 */
public class CbaCommonConstants {

    public static final String UNASSIGNED_USERS_INTERNAL_NAME =
            "Unassigned Users";

    public static final String UNIVERSAL_PLAN_INTERNAL_NAME =
            "BasePlan";

    /**
     * Fixed id of the universal plan, paired with the internal name "BasePlan" above; code that
     * compares plan ids relies on this value.
     */
    public static final long UNIVERSAL_PLAN_ID = 1L;

    public static final String UNASSIGNED_USERS_NLS_ID =
                "Unassigned_Users";

    public static final String UNIVERSAL_PLAN_NLS_ID =
            "BP_PLAN_NAME";

    /**
     * Prefix shared by NLS resource ids in this module, such as the category ids "em_ct_cpu_usg"
     * in UsageChargeConstants.
     */
    public static final String CBA_RESOURCE_NLSID_PREFIX = "em_ct";

    public static final int PEAK_HOUR_SET_ID_DEFAULT = 1;


}
