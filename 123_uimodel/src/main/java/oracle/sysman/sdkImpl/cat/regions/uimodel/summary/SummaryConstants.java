/*
 * Gathers the fixed string and integer keys that the summary code shares: time-period codes,
 * aggregation levels, resource metric names, report parameter names, resource bundle base names,
 * and report category and dimension codes. It has no state and no methods. Every field is a
 * compile-time constant, so Java copies each value into the classes that read it, and those
 * classes must be recompiled when a value changes.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.summary;

public class SummaryConstants {
    /**
     * The string and numeric forms of the cat source are separate constants, so nothing keeps them
     * in step if one of them changes.
     */
    public static final String CAT_SOURCE_TYPE = "cat";
    public static final int CAT_SOURCE_ID = 1;
    /**
     * Period codes use singular units in their values (for example, LAST_30_DAYS holds
     * last_30_day), so compare against these constants rather than retyped literals.
     */
    public static final String LAST_30_DAYS = "last_30_day";
    public static final String LAST_365_DAYS = "last_365_day";
    public static final String LAST_3_MONTHS = "last_3_month";
    public static final String LAST_7_DAYS = "last_7_day";
    public static final String CURRENT_MONTH = "current_month";
    public static final String CURRENT_YEAR = "current_year";
    public static final String CURRENT_QUARTER = "current_quarter";
    public static final String CURRENT_WEEK = "current_week";
    public static final String LAST_MONTH = "last_month";
    public static final String LAST_YEAR = "last_year";
    public static final String LAST_WEEK = "last_week";
    public static final String LAST_QUARTER = "last_quarter";

    /**
     * Aggregation levels are plain lower-case words and never equal any period code above.
     */
    public static final String DAILY_AGGREGATION = "daily";
    public static final String MONTHLY_AGGREGATION = "monthly";
    public static final String WEEKLY_AGGREGATION = "weekly";
    public static final String QUARTERLY_AGGREGATION = "quarterly";
    public static final String YEARLY_AGGREGATION = "yearly";
    public static final String RESOURCE_USAGE_VALUE = "Usage";
    public static final  String RESOURCE_UTILIZATION_PERC = "Utilization";
    /**
     * Usage keys and utilization keys are spelled differently (cpuTimeSecond against cpu, memory
     * against memUtilPct). No string rule turns one into its partner, so each key has to be taken
     * from its own constant.
     */
    public static final String RESOURCE_USAGE_CPU = "cpuTimeSecond";
    public static final String RESOURCE_USAGE_MEMORY = "memory";
    public static final String RESOURCE_USAGE_STORAGE = "storage";
    public static final String RESOURCE_UTILIZATION_CPU = "cpu";
    public static final String RESOURCE_UTILIZATION_MEMORY = "memUtilPct";
    public static final String RESOURCE_UTILIZATION_STORAGE = "diskSpaceUtilPct";

    /**
     * The _U and _C sets name the same three parameters. Their values differ only by the _c
     * suffix, which keeps every name in the two sets distinct.
     */
    public static final String P_START_DATE_U = "p_start_date";
    public static final String P_END_DATE_U = "p_end_date";
    public static final String P_AGGREGATION_TYPE_U = "p_aggre_type";
    public static final String P_START_DATE_C = "p_start_date_c";
    public static final String P_END_DATE_C = "p_end_date_c";
    public static final String P_AGGREGATION_TYPE_C = "p_aggre_type_c";
    public static final String P_CPU = "p_cpu";
    public static final String P_MEMORY = "p_memory";
    public static final String P_STORAGE = "p_storage";
    public static final String P_HOST = "p_host";
    public static final String P_ORACLE_DATABASE = "p_db";
    public static final String P_WEBLOGIC_J2EESERVER = "p_wls";
    public static final String P_ORACLE_VM_GUEST = "p_vm";

    public static final String USAGE_SUMMARY_PERIOD_PARAM = "usage_summary_period";
    public static final String CHARGE_SUMMARY_PERIOD_PARAM = "charge_summary_period";
    public static final String USAGE_SUMMARY_AGGREGATION_PARAM = "usage_summary_aggregation";
    public static final String CHARGE_SUMMARY_AGGREGATION_PARAM = "charge_summary_aggregation";
    public static final String CHARGE_SUMMARY_FILTER_VALUE_PARAM = "charge_summary_filter_value";
    public static final String CHARGE_SUMMARY_GROUP_BY_PARAM = "charge_summary_group_by";
    public static final String USAGE_SUMMARY_ITEM_PARAM = "usage_summary_item";
    public static final String GROUP_BY_CONSUMER = "consumer";
    public static final String GROUP_BY_TARGET_TYPE = "target_type";
    /**
     * Bundle names are dotted base names with no locale suffix.
     */
    public final static String CBA_REGION_UIMODEL_RESOURCE_BUNDLE =  "oracle.sysman.sdkImpl.cat.regions.uimodel.SdkcatRegionsUiModelMsg";
    public final static String CBA_ITEM_RESOURCE_BUNDLE = "oracle.sysman.sdkImpl.cat.regions.uimodel.CatCbaItemMsg";
    public final static String CAT_ITEM_RESOURCE_BUNDLE = "oracle.sysman.sdkImpl.cat.regions.uimodel.CatItemMsg";

    public static final String REPORT_CATEGORY_USAGE = "usage";
    public static final String REPORT_CATEGORY_CHARGE = "charge";
    /**
     * REPORT_AGGREGATION_TARGET and BREAKDOWN_DIMENSION_TARGET share the value target, so a plain
     * string comparison cannot tell which constant a value came from.
     */
    public static final String REPORT_AGGREGATION_ALL = "all";
    public static final String REPORT_AGGREGATION_TARGET = "target";
    public static final String REPORT_AGGREGATION_RESOURCE = "resource";
    public static final String REPORT_AGGREGATION_ITEM = "item";
    public static final String REPORT_AGGREGATION_DATE = "date";
    public static final String REPORT_AGGREGATED_DIMENSION = "aggregatedDimension";
    public static final String CHARGE_SUMMARY_CATEGORY_OTHER = "other";
    /**
     * The overall charge category is stored as total, not overall.
     */
    public static final String CHARGE_SUMMARY_CATEGORY_OVERALL = "total";
    public static final String BREAKDOWN_DIMENSION_METRIC = "metric";
    public static final String BREAKDOWN_DIMENSION_TARGET = "target";
    /**
     * This value contains a space and capitals, so it never equals GROUP_BY_TARGET_TYPE, whose
     * value is target_type.
     */
    public static final String TARGET_TYPE = "Target Type";
}
