/*
 * Names each key of oracle_vm_cloudMsg as a constant whose value equals its field name, so callers
 * can pass a checked field to the bundle lookup; as compile-time constants, the values are copied
 * into the classes that use them.
 */
package oracle.sysman.vt.modelnmonitor.ui.rsc;

public class oracle_vm_cloudMsgID
{
  public static final String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
  public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";


  public static final String  oracle_vm_cloud = "oracle_vm_cloud";
  public static final String  cloud_gvm_mac_conflicts = "cloud_gvm_mac_conflicts";
  public static final String  cloud_num_of_conflicts = "cloud_num_of_conflicts";
  public static final String  cloud_gvm_mac_conflicts_message = "cloud_gvm_mac_conflicts_message";
  public static final String  cloud_gvm_mac_conflicts_clear = "cloud_gvm_mac_conflicts_clear";
  
}
