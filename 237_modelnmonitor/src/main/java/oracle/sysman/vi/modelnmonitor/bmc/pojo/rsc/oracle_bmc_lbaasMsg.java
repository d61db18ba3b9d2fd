/*
 * Supplies English display text for the load balancer target as a ListResourceBundle, laid out
 * like the instance bundle. It is limited to the generic messages, the response metric, one
 * identifier label and the down and clear alerts. Its keys are the constants of
 * oracle_bmc_lbaasMsgID.
 */
package oracle.sysman.vi.modelnmonitor.bmc.pojo.rsc;

import java.util.ListResourceBundle;

import oracle.sysman.emSDK.core.extensibility.util.DeprecatedSince;

@Deprecated
@DeprecatedSince("24.1.1.0")
public class oracle_bmc_lbaasMsg extends ListResourceBundle
{

  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Thirteen rows. The down and clear texts take the load balancer as {0} and a value in
   * parentheses as {1}. EM_SYS_STANDARD_STATUS_NA reuses the instance bundle's key and text, and
   * each bundle resolves it from its own table.
   */
  static final Object[][] contents = {
      { "EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}" },
      { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
          "The value of {0} for {1} is {2}" },
      {
          "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
          "Alert for {0} is cleared" },
      {
          "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
          "Alert for {0} for {1} is cleared" },
      { "oracle_bmc_lbaas_disp", "Oracle Bare Metal Cloud Load Balancer" },
      { "oracle_bmc_lbaas_response", "Response" },
      {
          "oracle_bmc_lbaas_response_d",
          "Availability Metric for Oracle Bare Metal Cloud Load Balancer" },
      { "oracle_bmc_lbaas_response_status", "Status" },
      {
          "oracle_bmc_lbaas_response_sd",
          "Status Metric for Oracle Bare Metal Cloud Load Balancer" },
      { "EM_SYS_STANDARD_STATUS_NA", "NA" },

      {
          "oracle_bmc_lbaas_ocid",
          "Oracle Bare Metal Cloud Load Balancer Identifier" },

      {
          "oracle_bmc_lbaas_response_status_down",
          "Oracle Bare Metal Cloud Load Balancer {0} is down ({1})" },
      {
          "oracle_bmc_lbaas_response_status_clear",
          "Oracle Bare Metal Cloud Load Balancer {0} is up ({1})" }
  };

}
