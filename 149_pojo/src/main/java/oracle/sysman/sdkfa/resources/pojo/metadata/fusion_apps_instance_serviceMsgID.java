package oracle.sysman.sdkfa.resources.pojo.metadata;

/**
 * This class will store the ids for the msgs
 */
public class fusion_apps_instance_serviceMsgID
{
    /**
     * The key must exist in fusion_apps_instance_serviceMsg for lookups to succeed.
     */
    public static final String aggregate_service_name = "aggregate_service_name";

}
