package oracle.sysman.vt.olvmodelnmonitor.pojo.rsc;

/**
 * 
 * This class contains message Ids of resource Bundle oracle_vt_olv_cloudMsg.
 * 
 */
public class oracle_vt_olv_cloudMsgID
{

  /**
   * Value must equal its key in oracle_vt_olv_cloudMsg, or lookups fail.
   */
  public static final String oracle_vt_olv_cloud = "oracle_vt_olv_cloud";



}
