package oracle.sysman.ssa.console.ui.rsc;

/**
 * Key constants for the cloud zone message bundle, each set to a string equal to its own field
 * name. The bundle table uses these constants as its keys, so changing a string value here changes
 * which label a lookup finds.
 */
public class oracle_cloud_zoneMsgID  {
  public static final String oracle_cloud_zone = "oracle_cloud_zone";
  public static final String service_type = "service_type";
  public static final String target_type = "target_type";
  public static final String config_search_name = "config_search_name";
  public static final String credential_guid = "credential_guid";
  public static final String ROOT_CREDENTIAL_GUID = "ROOT_CREDENTIAL_GUID";
  public static final String ROOT_CREDENTIAL_OWNER = "ROOT_CREDENTIAL_OWNER";
  public static final String HOST_CREDENTIAL_GUID = "HOST_CREDENTIAL_GUID";
  public static final String HOST_CREDENTIAL_OWNER = "HOST_CREDENTIAL_OWNER";
  public static final String GI_CREDENTIAL_GUID = "GI_CREDENTIAL_GUID";
  public static final String STANDBY_POOLS = "STANDBY_POOLS";
  public static final String ASM_CREDENTIAL_GUID = "ASM_CREDENTIAL_GUID";

}
