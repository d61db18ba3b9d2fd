/*
 * String constants for the SLA region: status keys, resource bundle names, and SQL text that
 * SlmUtil prepares with bound parameters.
 */
package oracle.sysman.sdkImpl.core.regions.model.services.sla.util;

/**
 * This class contains all SlaRegion related constants.
 */
public class SlmConstants
{
    /**
     * These five values are keys into MODEL_BUNDLE. SlmUtil.getStateDescriptor looks them up for
     * states 25, 15, 20, 615 and 515 respectively.
     */
    public static final String BREACHED = "BREACHED";
    public static final String SATISFIED = "SATISFIED";
    public static final String WARNING = "WARNING";
    public static final String INACTIVE = "INACTIVE";
    public static final String UNKNOWN = "UNKNOWN";

    // Resource bundle names
    public static final String MODEL_BUNDLE = "oracle.sysman.sdkImpl.core.regions.model.SdkcoreRegionsUiModelMsg";
    public static final String SUMMARY_UI_BUNDLE = "oracle.sysman.sdkImpl.core.regions.view.SdkcoreRegionsPublicUiMsg";
    public static final String DASHBOARD_UI_BUNDLE =
            "oracle.sysman.sdkImpl.core.regions.ui.services.sla.dashboard.SlaDashboardRegionMsg";

    /**
     * Lists each target name and type pair that has at least one row in EM_SLM_SLAS, deduplicated
     * and sorted by name.
     */
    public static final String GET_TARGETS_WITH_SLA =
            "SELECT DISTINCT TARGET_NAME, TARGET_TYPE FROM MGMT_TARGETS targets, EM_SLM_SLAS slas WHERE targets.TARGET_GUID = slas.TARGET_GUID ORDER BY TARGET_NAME";
    public static final String GET_SERVICES_FOR_SYSTEM = "begin em_aggsvc_ui.get_services_for_system(?,?,?); end;";

    // Target type property queries
    public static final String IS_SYSTEM =
            "select property_value from mgmt_type_properties where target_type = ? and property_name='is_system' and property_value='1'";
    /**
     * Each property query binds the target type as its single parameter and returns only rows
     * whose value is '1', so any returned row means the property is set.
     */
    public static final String IS_SERVICE =
            "select property_value from mgmt_type_properties where target_type = ? and property_name='is_service' and property_value='1'";
    public static final String IS_SYSTEM_AND_IS_SERVICE =
            "select property_name, property_value from mgmt_type_properties where target_type = ? and property_name in ('is_service', 'is_system') and property_value='1'";
}
