package oracle.sysman.ssa.console.ui.rsc;

/**
 * Message key constants for a virtual resource pool bundle, each value matching its field name.
 */
public class oracle_virtual_resource_poolMsgID  {
  public static final String oracle_virtual_resource_pool = "oracle_virtual_resource_pool";
  public static final String config_search_name = "config_search_name";
  public static final String deployment_plan = "deployment_plan";
}
