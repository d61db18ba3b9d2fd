/*
 * Supplies the English text for the OMS-side SSA emcli messages as a ListResourceBundle, keyed by
 * the string values of the SsaOMSSideMsgID constants. SsaVerb.execute loads it with
 * ResourceBundle.getBundle for the command's locale. The print helpers then look keys up through
 * MessageUtil.getMessage, passing argument arrays for the numbered placeholders such as {0}.
 * Besides status and error sentences, the table carries the header labels used for tabular output.
 * When getBundle finds a locale-specific variant of this bundle it prefers that variant, and it
 * falls back to these entries for anything the variant lacks.
 */
package oracle.sysman.ssa.emcli.oms;

import java.util.ListResourceBundle;

/**
 * ResourceBundle containing english messages used on the OMS side of SSA emcli verbs
 */
public class SsaOMSSideMsg extends ListResourceBundle
{
  /**
   * Called by the ResourceBundle machinery, not by the verbs, when it builds the key lookup for a
   * bundle instance. Each entry must be a two-element array: a String key first, then the value
   * later returned by getString or getObject. A key absent from the table makes getString throw
   * MissingResourceException unless a parent bundle supplies it.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, so code in the package that writes into contents
    // changes the text that bundle instances built afterwards will see.
    return contents;
  }

  /**
   * Each inner pair is {key, template}. The key is the value of the SsaOMSSideMsgID constant, not
   * its field name, so POOL_MEMBER_CONSTRAINTS_SUCCESS is stored under "POOL_CONSTRAINTS_SUCCESS".
   * Templates containing {0} or {1} expect that many arguments in that order. UpdatePaasZoneVerb
   * passes new String[]{zoneName} with ZONE_UPDATE_SUCCESS to fill the zone name into its {0}.
   * Entries ending in ": " are headings printed before detail output, the *_COL entries are column
   * labels, and texts without placeholders, such as ZONE_UPDATE_FAILURE, are printed through
   * printErrorMsg with no arguments.
   */
  static final Object[][] contents = { { SsaOMSSideMsgID.ERROR, "Errors: " }, { SsaOMSSideMsgID.VALIDATION_ERRORS, "Validation error(s) occurred. Resolve these and try again." }, {
      SsaOMSSideMsgID.CLOUD_TARGET_ADD_FAILURE,
      "You can not create target for cloud, it is for internal use only." }, { SsaOMSSideMsgID.CLOUD_TARGET_DELETE_FAILURE,
          "You can not delete target Middleware and Database Cloud, it is for internal use only." }, { SsaOMSSideMsgID.ZONE_CREATE_SUCCESS,
              "PaaS Infrastructure Zone \"{0}\" created successfully." }, { SsaOMSSideMsgID.ZONE_CREATE_FAILURE,
                  "Internal Error occurred while creating the PaaS Infrastructure Zone. Please check the oms logs for details." }, {
      SsaOMSSideMsgID.ZONE_UPDATE_SUCCESS, "PaaS Infrastructure Zone \"{0}\" updated successfully." }, { SsaOMSSideMsgID.ZONE_UPDATE_FAILURE,
          "Internal Error occurred while updating the PaaS Infrastructure Zone. Please check the oms logs for details." }, {
      SsaOMSSideMsgID.ZONE_DELETE_SUCCESS, "PaaS Infrastructure Zone \"{0}\" deleted successfully." }, { SsaOMSSideMsgID.ZONE_DELETE_FAILURE,
          "Internal Error occurred while deleting the PaaS Infrastructure Zone. Please check the oms logs for details." }, { SsaOMSSideMsgID.ZONE_DETAILS,
              "Details of PaaS Infrastructure Zone \"{0}\" : " }, { SsaOMSSideMsgID.ZONE_DETAILS_FAILURE,
                  "Internal Error occurred while retrieving the details of"
                  + " PaaS Infrastructure Zone. Please check the oms logs for details." }, { SsaOMSSideMsgID.ZONE_MEMBER_DETAILS_VERB,
                      "Note: Execute emcli get_system_members -name=\"{0}\" -type=\"self_service_zone\" to get the members of this PaaS Infrastructure Zone." }, {
      SsaOMSSideMsgID.POOL_CREATE_SUCCESS, "Software Pool \"{0}\" created successfully." }, { SsaOMSSideMsgID.POOL_CREATE_FAILURE,
          "Internal Error occurred while creating the Software Pool. Please check the oms logs for details." }, {
      SsaOMSSideMsgID.POOL_UPDATE_SUCCESS, "Software Pool \"{0}\" updated successfully." }, { SsaOMSSideMsgID.POOL_UPDATE_FAILURE,
          "Internal Error occurred while updating the Software Pool. Please check the oms logs for details." }, {
      SsaOMSSideMsgID.POOL_DELETE_SUCCESS, "Software Pool \"{0}\" deleted successfully." }, { SsaOMSSideMsgID.POOL_DELETE_FAILURE,
          "Internal Error occurred while deleting the Software Pool. Please check the oms logs for details." }, {
      SsaOMSSideMsgID.POOL_DETAILS_SUCCESS, "Details of Software Pool \"{0}\" : " }, { SsaOMSSideMsgID.POOL_DETAILS_FAILURE,
          "Internal Error occurred while retrieving the details of Software Pool. Please check the oms logs for details." }, {
      SsaOMSSideMsgID.POOL_MEMBER_DETAILS_VERB, "Note: Execute emcli get_system_members -name=\"{0}\" -type=\"{1}\" to get the members of this Software Pool." }, {
      SsaOMSSideMsgID.POOL_CAPACITY_SUCCESS, "Pool Capacity Details of Software Pool \"{0}\" : " }, { SsaOMSSideMsgID.POOL_CAPACITY_FAILURE,
          "Internal Error occurred while retrieving the Software Pool capacity information. " + "Please check the oms logs for details." }, {
      SsaOMSSideMsgID.POOL_CAPACITY_SUMMARY_HEADER, "Capacity information for Software Pool \"{0}\" :" }, {
      SsaOMSSideMsgID.POOL_CAPACITY_ENTITYE_SUMMARY_HEADER, "Capacity information for Entity \"{0}\" of type \"{1}\" :" }, {
      SsaOMSSideMsgID.POOL_CAPACITY_NOOP_FAILURE, "Pool capacity details not yet implemented for this pool target type." }, {
      SsaOMSSideMsgID.POOL_MEMBER_CONSTRAINTS_SUCCESS, "Possible member constraint values for Pool Target Type \"{0}\" : " }, {
      SsaOMSSideMsgID.POOL_MEMBER_CONSTRAINTS_FAILURE,
      "Internal Error occurred while retrieving the possible member constraint values of the provided pool target type. Please check the oms logs for details." }, {
          SsaOMSSideMsgID.POOL_PLACEMENT_CONSTRAINTS_SUCCESS, "Possible placement constraints for Pool Target Type \"{0}\" : " }, {
      SsaOMSSideMsgID.POOL_PLACEMENT_CONSTRAINTS_FAILURE,
      "Internal Error occurred while retrieving the placement constraints of the provided pool target type. Please check the oms logs for details." }, {
          SsaOMSSideMsgID.POOL_FILTERED_TARGETS_SUCCESS, "Filtered targets : " }, { SsaOMSSideMsgID.POOL_FILTERED_TARGETS_FAILURE,
              "Internal Error occurred while retrieving the filtered targets. Please check the oms logs for details." },
      { SsaOMSSideMsgID.POOL_CREATE_VAL_PROPERTIES_FAILURE, "Properties cannot be validated for this pool target type." },
      { SsaOMSSideMsgID.CONSTRAINT_NAME_COL, "Name" }, { SsaOMSSideMsgID.CONSTRAINT_VALUE_COL, "Value" },
      { SsaOMSSideMsgID.CONSTRAINT_DESCRIPTION_COL, "Description" }, { SsaOMSSideMsgID.TARGET_NAME_COL, "Target Name" },
      { SsaOMSSideMsgID.TARGET_TYPE_COL, "Target Type" }, { SsaOMSSideMsgID.ENTITY_NAME_COL, "Entity Name" },
      { SsaOMSSideMsgID.ENTITY_TYPE_COL, "Entity Type" }, { SsaOMSSideMsgID.RESOURCE_TYPE_COL, "Resource Type" },
      { SsaOMSSideMsgID.RESOURCE_UTIL_COL, "Resource Utilization" }, { SsaOMSSideMsgID.RESOURCE_THRESHOLD_COL, "Resource Threshold" }, {
      SsaOMSSideMsgID.SERVICE_TEMPLATE_CREATE_FAILURE,
      "Internal Error occurred while creating the Service Template. Please check the oms logs for details." }, {
          SsaOMSSideMsgID.SERVICE_TEMPLATE_CREATE_SUCCESS, "Service Template \"{0}\" created successfully." }, {
              SsaOMSSideMsgID.SERVICE_TEMPLATE_UPDATE_SUCCESS, "Service Template \"{0}\" updated successfully." }, {
                  SsaOMSSideMsgID.SERVICE_TEMPLATE_UPDATE_FAILURE,
                  "Internal Error occurred while creating the Service Template. Please check the oms logs for details." },
      { SsaOMSSideMsgID.SERVICE_FAMILY_COL, "Service Family" }, { SsaOMSSideMsgID.COMMON_NAME_COL, "Name" },
      { SsaOMSSideMsgID.COMMON_DISPLAY_NAME_COL, "Display Name" }, { SsaOMSSideMsgID.COMMON_DESCRIPTION_COL, "Description" },
      { SsaOMSSideMsgID.TEMPLATE_DELETE_SUCCESS, "Service Template with name \"{0}\" and service family \"{1}\" deleted successfully." }, {
        SsaOMSSideMsgID.TEMPLATE_DELETE_FAILURE,
        "Internal Error occurred while deleting the Service Template. Please check the oms logs for details." }, {
            SsaOMSSideMsgID.TEMPLATE_DELETE_FAILURE,
            "Internal Error occurred while fetching the details of the Service Template. Please check the oms logs for details." }, {
              SsaOMSSideMsgID.SERVICE_TEMPLATE_RENAME_FAILURE,
              "Internal Error occurred while renaming of Service Template. Please check the oms logs for details." }, {
                SsaOMSSideMsgID.SERVICE_TEMPLATE_RENAME_SUCCESS, "Service Template renamed  from \"{0}\" to \"{1}\" successfully" }, };

}
