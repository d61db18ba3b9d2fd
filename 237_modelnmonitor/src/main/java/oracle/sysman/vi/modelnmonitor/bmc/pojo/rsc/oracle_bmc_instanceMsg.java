/*
 * Supplies English display text for the instance target's metric labels, descriptions, units and
 * alert messages as a java.util.ListResourceBundle. The two-column table pairs each lookup key
 * with its text. ListResourceBundle calls getContents to build its own key map when a key is first
 * requested, so lookups such as getString read that map rather than calling this class again. The
 * keys are the same strings held as constants in oracle_bmc_instanceMsgID, so the two classes must
 * be edited together: a key renamed in only one of them no longer finds its text.
 */
package oracle.sysman.vi.modelnmonitor.bmc.pojo.rsc;

import java.util.ListResourceBundle;

import oracle.sysman.emSDK.core.extensibility.util.DeprecatedSince;

@Deprecated
@DeprecatedSince("24.1.1.0")
public class oracle_bmc_instanceMsg extends ListResourceBundle
{

  /**
   * Returns the static table itself rather than building a new one. Each row must be a String key
   * followed by its value, because ListResourceBundle reads the rows in pairs to fill its lookup
   * map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows fall into groups: the four generic EMAGENT messages, the target display name and response
   * metric, volume details, identity labels, the down and clear alert texts, and the configuration
   * fields. Each configuration field has a label key and a _desc key, often with the same text.
   * Placeholders are positional. If the text is formatted with java.text.MessageFormat,
   * oracle_bmc_inst_response_status_down with arguments web1 and STOPPED gives "Oracle Bare Metal
   * Cloud Instance web1 is down (STOPPED)".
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
      { "oracle_bmc_instance_disp", "Oracle Bare Metal Cloud Instance" },
      { "oracle_bmc_inst_response", "Response" },
      {
          "oracle_bmc_inst_response_d",
          "Availability Metric for Oracle Bare Metal Cloud Instance" },
      { "oracle_bmc_inst_response_status", "Status" },
      {
          "oracle_bmc_inst_response_sd",
          "Status Metric for Oracle Bare Metal Cloud Instance" },
      { "EM_SYS_STANDARD_STATUS_NA", "NA" },

      { "oracle_bmc_instance_vd", "Volume Details" },
      { "oracle_bmc_instance_vd_desc", "Volume Details" },
      { "oracle_bmc_inst_vd_vid", "Volume Identifier" },
      {
          "oracle_bmc_inst_vd_vid_desc",
          "Identifier of the Storage Volume" },
      { "oracle_bmc_inst_vd_state", "State" },
      {
          "oracle_bmc_inst_vd_state_desc",
          "State of the Storage Volume" },
      { "oracle_bmc_inst_vd_size", "Volume Size (MB)" },
      { "oracle_bmc_inst_vd_size_desc", "Volume Size (MB)" },
      { "EM_SYS_STANDARD_DATASIZE_MB", "MB" },

      {
          "oracle_bmc_inst_itype",
          "Oracle Bare Metal Cloud Instance Type" },
      {
          "oracle_bmc_instance_name",
          "Oracle Bare Metal Cloud Instance Name" },
      {
          "oracle_bmc_compartment_ocid",
          "Oracle Bare Metal Cloud Instance Identifier" },
      {
          "oracle_bmc_inst_response_status_down",
          "Oracle Bare Metal Cloud Instance {0} is down ({1})" },
      {
          "oracle_bmc_inst_response_status_clear",
          "Oracle Bare Metal Cloud instance {0} is up ({1})" },

      { "oracle_bmc_instance_config", "BMC Instance Configuration" },
      { "oracle_bmc_instance_config_desc", "BMC Instance Configuration" },
      { "oracle_bmc_instance_config_availdomain", "Availability Domain" },
      { "oracle_bmc_instance_config_availdomain_desc", "Availability Domain" },
      { "oracle_bmc_instance_config_compartmentid", "Compartment ID" },
      { "oracle_bmc_instance_config_compartmentid_desc", "Compartment ID" },
      { "oracle_bmc_instance_config_imageid", "Image ID" },
      { "oracle_bmc_instance_config_imageid_desc", "Image ID" },
      { "oracle_bmc_instance_config_shape", "Shape" },
      { "oracle_bmc_instance_config_shape_desc", "Shape" },
      { "oracle_bmc_instance_config_timecreated", "Time Created" },
      { "oracle_bmc_instance_config_timecreated_desc", "Time Created" },
      { "oracle_bmc_instance_config_subscriptionid", "Subscription Id" },
      { "oracle_bmc_instance_config_subscriptionid_desc", "Subscription Id" },
      { "oracle_bmc_instance_config_servicetype", "Service Type" },
      { "oracle_bmc_instance_config_servicetype_desc", "Service Type" },
      { "oracle_bmc_instance_config_servicename", "Service Name" },
      { "oracle_bmc_instance_config_servicename_desc", "Service Name" },
      { "oracle_bmc_instance_config_identitydomain", "Identity Domain" },
      { "oracle_bmc_instance_config_identitydomain_desc", "Identity Domain" },
      { "oracle_bmc_instance_config_customersupportidentifier", "Customer Support Identifier" },
      { "oracle_bmc_instance_config_customersupportidentifier_desc", "Customer Support Identifier" },
      { "oracle_bmc_instance_config_contact", "Contact" },
      { "oracle_bmc_instance_config_contact_desc", "Contact" }
  };

}
