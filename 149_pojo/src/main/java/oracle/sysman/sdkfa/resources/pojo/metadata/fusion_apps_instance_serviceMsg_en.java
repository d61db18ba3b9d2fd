package oracle.sysman.sdkfa.resources.pojo.metadata;

/**
 * This class will store the value for String id aggregate_service_name
 */
public class fusion_apps_instance_serviceMsg_en extends fusion_apps_instance_serviceMsg
{

}
