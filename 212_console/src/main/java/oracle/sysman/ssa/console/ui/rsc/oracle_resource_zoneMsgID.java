package oracle.sysman.ssa.console.ui.rsc;

/**
 * Message key constants for a resource zone bundle, each equal to its field name. service_type,
 * target_type and config_search_name use the same strings as the cloud zone keys.
 */
public class oracle_resource_zoneMsgID  {
  public static final String oracle_resource_zone = "oracle_resource_zone";
  public static final String service_type = "service_type";
  public static final String target_type = "target_type";
  public static final String config_search_name = "config_search_name";

}
