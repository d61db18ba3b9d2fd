/*
 * Holds the thirteen lookup keys of oracle_bmc_lbaasMsg as string constants whose values equal
 * their names, in the bundle's row order. Changing a value without changing the matching bundle
 * row makes that lookup miss.
 */
package oracle.sysman.vi.modelnmonitor.bmc.pojo.rsc;

import oracle.sysman.emSDK.core.extensibility.util.DeprecatedSince;

@Deprecated()
@DeprecatedSince("24.1.1.0")
public class oracle_bmc_lbaasMsgID
{

  /**
   * The first four constants and EM_SYS_STANDARD_STATUS_NA repeat the instance key strings, so
   * either bundle answers them, each from its own text table.
   */
  public final static String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
  public final static String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  public final static String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  public final static String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";
  public final static String oracle_bmc_lbaas_disp = "oracle_bmc_lbaas_disp";
  public final static String oracle_bmc_lbaas_response = "oracle_bmc_lbaas_response";
  public final static String oracle_bmc_lbaas_response_d = "oracle_bmc_lbaas_response_d";
  public final static String oracle_bmc_lbaas_response_status = "oracle_bmc_lbaas_response_status";
  public final static String oracle_bmc_lbaas_response_sd = "oracle_bmc_lbaas_response_sd";
  public final static String EM_SYS_STANDARD_STATUS_NA = "EM_SYS_STANDARD_STATUS_NA";
  public final static String oracle_bmc_lbaas_ocid = "oracle_bmc_lbaas_ocid";
  public final static String oracle_bmc_lbaas_response_status_down = "oracle_bmc_lbaas_response_status_down";
  public final static String oracle_bmc_lbaas_response_status_clear = "oracle_bmc_lbaas_response_status_clear";

}
