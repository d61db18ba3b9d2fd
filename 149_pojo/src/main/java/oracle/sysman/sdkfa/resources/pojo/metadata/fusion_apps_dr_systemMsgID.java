/*
 * Holds three public static final String keys, each with its own identifier as its value, with no
 * methods or state.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class fusion_apps_dr_systemMsgID {
    // <constant-declaration>
    public static final String fusion_apps_dr_system_name = "fusion_apps_dr_system_name";

    public static final String fusion_apps_dr_system_ShortName = "fusion_apps_dr_system_ShortName";

    public static final String fusion_apps_dr_system_Description = "fusion_apps_dr_system_Description";

    // </constant-declaration>
}
