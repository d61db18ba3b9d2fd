// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.sql;

public class PatchSQL {
    public static final java.lang.String ANALYSIS_COMPLETE = "ANALYSIS_COMPLETE";
    public static java.lang.String FAVORITE_SQL;
    public static java.lang.String GET_CONFLICT_CHECK_REQUEST;
    public static java.lang.String GET_INVALID_CANDIDATE_PATCHES;
    public static java.lang.String GET_OH_TARGET;
    public static java.lang.String GET_PATCH_TARGET_TYPES;
    public static java.lang.String GET_PLAN_HOMES_FOR_CC;
    public static java.lang.String GET_PLAN_HOMES_FOR_UPGRADE;
    public static java.lang.String GET_PLAN_LIST_FOR_PATCH_RECOMMENDATION;
    public static java.lang.String GET_PLAN_LIST_FOR_REGION;
    public static java.lang.String GET_PLAN_TYPES;
    public static java.lang.String GET_REFRESH_RECOMMENDATIONS_NEEDED;
    public static java.lang.String GET_REQUEST_LIST;
    public static java.lang.String GET_UPGRADE_CONFLICT_CHECK_REQUEST;
    public static java.lang.String GET_UPGRADE_REQUEST;
    public static java.lang.String MOVE_NOT_VALIDATED_PATCHES;
    public static java.lang.String NEW_COLLECTOR;
    public static java.lang.String PLAN_ADDED_BY_ANALYSIS_LIST;
    public static java.lang.String PLAN_ALL_TARGETS;
    public static java.lang.String PLAN_CONFLICT_FREE_LIST;
    public static java.lang.String PLAN_DETAILS;
    public static java.lang.String PLAN_HOMES_PATCH_SQL;
    public static java.lang.String PLAN_HOMES_UPGRADE_SQL;
    public static java.lang.String PLAN_IGNORED_BY_ANALYSIS_LIST;
    public static java.lang.String PLAN_PATCH_LIST;
    public static java.lang.String SOFTWARE_SQL;
    public static java.lang.String TARGET_GUID_TAB_NO_COMMA_SQL;
    public static java.lang.String TARGET_GUID_TAB_SQL;
    public static java.lang.String WHERE_CLAUSE_FOR_OFFLINE_MODE_SQL;
    public PatchSQL() {}
}
