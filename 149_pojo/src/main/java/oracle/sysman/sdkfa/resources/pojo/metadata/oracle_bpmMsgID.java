/*
 * Holds four business process message-key constants, each field's value equal to its own name,
 * including the unprefixed version_id.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

public class oracle_bpmMsgID {

  public final static String business_processes_label = "business_processes_label";
  public final static String business_processes_short_desc = "business_processes_short_desc";
  public final static String business_processes_desc = "business_processes_desc";
  public final static String version_id = "version_id";


}
