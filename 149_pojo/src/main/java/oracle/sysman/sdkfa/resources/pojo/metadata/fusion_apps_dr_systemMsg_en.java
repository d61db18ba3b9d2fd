/*
 * Empty subclass that inherits everything from fusion_apps_dr_systemMsg unchanged.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class fusion_apps_dr_systemMsg_en extends fusion_apps_dr_systemMsg
{

}
