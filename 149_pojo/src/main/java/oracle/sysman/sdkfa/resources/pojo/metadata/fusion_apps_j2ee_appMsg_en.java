/*
 * Empty subclass that inherits everything from fusion_apps_j2ee_appMsg unchanged.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class fusion_apps_j2ee_appMsg_en extends fusion_apps_j2ee_appMsg
{

}
