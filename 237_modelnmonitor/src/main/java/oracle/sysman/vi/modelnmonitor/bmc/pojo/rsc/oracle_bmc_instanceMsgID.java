/*
 * Holds the lookup keys of the instance message bundle as compile-time string constants, so
 * callers name a key by a checked field instead of retyping the string. Each constant's value is
 * exactly its own name. The 48 constants match the 48 row keys of oracle_bmc_instanceMsg in the
 * same order. A value with no matching row makes the lookup throw MissingResourceException, unless
 * a parent bundle holds that key.
 */
package oracle.sysman.vi.modelnmonitor.bmc.pojo.rsc;

import oracle.sysman.emSDK.core.extensibility.util.DeprecatedSince;

/**
 * Only constants are declared, so the class carries no state and is used through its static
 * fields; its deprecation marks match those on the bundle class.
 */
@Deprecated()
@DeprecatedSince("24.1.1.0")
public class oracle_bmc_instanceMsgID
{

  /**
   * Keys of the four generic messages. Each _WITH_KEY text takes one more positional argument than
   * its plain form: three instead of two, and two instead of one.
   */
  public final static String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
  public final static String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  public final static String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  public final static String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";

  /**
   * Keys for the target's display name and its response metric. The _d and _sd keys hold the
   * description texts, and EM_SYS_STANDARD_STATUS_NA resolves to NA in this bundle.
   */
  public final static String oracle_bmc_instance_disp = "oracle_bmc_instance_disp";
  public final static String oracle_bmc_inst_response = "oracle_bmc_inst_response";
  public final static String oracle_bmc_inst_response_d = "oracle_bmc_inst_response_d";
  public final static String oracle_bmc_inst_response_status = "oracle_bmc_inst_response_status";
  public final static String oracle_bmc_inst_response_sd = "oracle_bmc_inst_response_sd";
  public final static String EM_SYS_STANDARD_STATUS_NA = "EM_SYS_STANDARD_STATUS_NA";

  /**
   * Volume detail keys, each label paired with a _desc key. EM_SYS_STANDARD_DATASIZE_MB resolves
   * to MB, the unit that the size label also shows.
   */
  public final static String oracle_bmc_instance_vd = "oracle_bmc_instance_vd";
  public final static String oracle_bmc_instance_vd_desc = "oracle_bmc_instance_vd_desc";
  public final static String oracle_bmc_inst_vd_vid = "oracle_bmc_inst_vd_vid";
  public final static String oracle_bmc_inst_vd_vid_desc = "oracle_bmc_inst_vd_vid_desc";
  public final static String oracle_bmc_inst_vd_state = "oracle_bmc_inst_vd_state";
  public final static String oracle_bmc_inst_vd_state_desc = "oracle_bmc_inst_vd_state_desc";
  public final static String oracle_bmc_inst_vd_size = "oracle_bmc_inst_vd_size";
  public final static String oracle_bmc_inst_vd_size_desc = "oracle_bmc_inst_vd_size_desc";
  public final static String EM_SYS_STANDARD_DATASIZE_MB = "EM_SYS_STANDARD_DATASIZE_MB";

  /**
   * Identity labels. In the bundle, the text for oracle_bmc_compartment_ocid reads Oracle Bare
   * Metal Cloud Instance Identifier, so choose a key by its bundle text rather than by its name.
   */
  public final static String oracle_bmc_inst_itype = "oracle_bmc_inst_itype";
  public final static String oracle_bmc_instance_name = "oracle_bmc_instance_name";
  public final static String oracle_bmc_compartment_ocid = "oracle_bmc_compartment_ocid";

  /**
   * Both alert texts take two positional arguments, {0} after the target name and {1} in
   * parentheses, so callers pass the same argument order to either key.
   */
  public final static String oracle_bmc_inst_response_status_down = "oracle_bmc_inst_response_status_down";
  public final static String oracle_bmc_inst_response_status_clear = "oracle_bmc_inst_response_status_clear";

  /**
   * Configuration keys. The first pair names the configuration section, and each later field has a
   * label key and a _desc key, eleven fields in all.
   */
  public final static String oracle_bmc_instance_config = "oracle_bmc_instance_config";
  public final static String oracle_bmc_instance_config_desc = "oracle_bmc_instance_config_desc";
  public final static String oracle_bmc_instance_config_availdomain = "oracle_bmc_instance_config_availdomain";
  public final static String oracle_bmc_instance_config_availdomain_desc = "oracle_bmc_instance_config_availdomain_desc";
  public final static String oracle_bmc_instance_config_compartmentid = "oracle_bmc_instance_config_compartmentid";
  public final static String oracle_bmc_instance_config_compartmentid_desc = "oracle_bmc_instance_config_compartmentid_desc";
  public final static String oracle_bmc_instance_config_imageid = "oracle_bmc_instance_config_imageid";
  public final static String oracle_bmc_instance_config_imageid_desc = "oracle_bmc_instance_config_imageid_desc";
  public final static String oracle_bmc_instance_config_shape = "oracle_bmc_instance_config_shape";
  public final static String oracle_bmc_instance_config_shape_desc = "oracle_bmc_instance_config_shape_desc";
  public final static String oracle_bmc_instance_config_timecreated = "oracle_bmc_instance_config_timecreated";
  public final static String oracle_bmc_instance_config_timecreated_desc = "oracle_bmc_instance_config_timecreated_desc";
  public final static String oracle_bmc_instance_config_subscriptionid = "oracle_bmc_instance_config_subscriptionid";
  public final static String oracle_bmc_instance_config_subscriptionid_desc = "oracle_bmc_instance_config_subscriptionid_desc";
  public final static String oracle_bmc_instance_config_servicetype = "oracle_bmc_instance_config_servicetype";
  public final static String oracle_bmc_instance_config_servicetype_desc = "oracle_bmc_instance_config_servicetype_desc";
  public final static String oracle_bmc_instance_config_servicename = "oracle_bmc_instance_config_servicename";
  public final static String oracle_bmc_instance_config_servicename_desc = "oracle_bmc_instance_config_servicename_desc";
  public final static String oracle_bmc_instance_config_identitydomain = "oracle_bmc_instance_config_identitydomain";
  public final static String oracle_bmc_instance_config_identitydomain_desc = "oracle_bmc_instance_config_identitydomain_desc";
  public final static String oracle_bmc_instance_config_customersupportidentifier = "oracle_bmc_instance_config_customersupportidentifier";
  public final static String oracle_bmc_instance_config_customersupportidentifier_desc = "oracle_bmc_instance_config_customersupportidentifier_desc";
  public final static String oracle_bmc_instance_config_contact = "oracle_bmc_instance_config_contact";
  public final static String oracle_bmc_instance_config_contact_desc = "oracle_bmc_instance_config_contact_desc";

}
