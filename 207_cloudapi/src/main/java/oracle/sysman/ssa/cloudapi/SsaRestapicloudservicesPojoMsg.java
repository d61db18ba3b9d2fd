package oracle.sysman.ssa.cloudapi;

import java.util.ListResourceBundle;

/**
 * Default messages read by CloudAPIUtils and UserPreferencesAPI.
 */
public class SsaRestapicloudservicesPojoMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CREATE_SOFTWARE_POOL_INPUTS", "Create software pool inputs: {0}, {1}, {2}, {3}" },
        { "CREATE_ZONE_INPUTS", "Create zone inputs: {0}, {1}, {2}" },
        { "DELETE_POOL_INPUTS", "Delete pool inputs: {0}" },
        { "DELETE_ZONE_INPUTS", "Delete zone inputs: {0}" },
        { "GENERAL_PREFERENCE_EMAIL_ADDRESS_NOT_SET", "General preference email address not set" },
        { "GENERAL_PREFERENCE_EMAIL_NOT_VALID", "General preference email not valid" },
        { "GENERAL_PREFERENCE_EMAIL_OUT_OF_BOUNDS", "General preference email out of bounds" },
        { "GENERAL_PREFERENCE_GET_FAILURE", "General preference get failure: {0}" },
        { "GENERAL_PREFERENCE_INSTANCE_EXPIRY_FIRST_GREATER_THAN_SECOND", "General preference instance expiry first greater than second" },
        { "GENERAL_PREFERENCE_INSTANCE_EXPIRY_FIRST_OUT_OF_BOUNDS", "General preference instance expiry first out of bounds" },
        { "GENERAL_PREFERENCE_INSTANCE_EXPIRY_SECOND_OUT_OF_BOUNDS", "General preference instance expiry second out of bounds" },
        { "GENERAL_PREFERENCE_QUOTA_THRESHOLD_OUT_OF_BOUNDS", "General preference quota threshold out of bounds" },
        { "GENERAL_PREFERENCE_UNSUPPORTED_LOCALE", "General preference unsupported locale: {0}" },
        { "GENERAL_PREFERENCE_UNSUPPORTED_REQUEST_STATUS", "General preference unsupported request status: {0}, {1}" },
        { "GENERAL_PREFERENCE_UNSUPPORTED_SERVICE_TYPE", "General preference unsupported service type: {0}" },
        { "GENERAL_PREFERENCE_UPDATE_FAILURE", "General preference update failure" },
        { "GENERAL_PREFERENCE_UPDATE_SUCCESS", "General preference update success" },
        { "GET_ALL_SERVICE_PREFS_FAILURE", "Get all service prefs failure" },
        { "GET_ALL_SOFTWARE_POOLS_INPUTS", "Get all software pools inputs: {0}, {1}" },
        { "GET_ALL_ZONE_INPUTS", "Get all zone inputs" },
        { "GET_POOL_ASSOCIATION_DETAILS_INPUTS", "Get pool association details inputs: {0}, {1}" },
        { "GET_POOL_CAPACITY_INPUTS", "Get pool capacity inputs: {0}, {1}, {2}, {3}, {4}" },
        { "GET_SERVICE_PREFS_FAILURE", "Get service prefs failure" },
        { "GET_SERVICE_PREFS_METADATA_FAILURE", "Get service prefs metadata failure" },
        { "GET_SOFTWARE_POOL_DETAILS_INPUTS", "Get software pool details inputs: {0}, {1}" },
        { "GET_ZONE_DETAILS_INPUTS", "Get zone details inputs: {0}, {1}" },
        { "POOL_CAPACITY_FAILURE", "Pool capacity failure" },
        { "POOL_CAPACITY_NOT_IMPLEMENTED_FAILURE_ERROR", "Pool capacity not implemented failure error" },
        { "POOL_CREATE_FAILURE", "Pool create failure" },
        { "POOL_DELETE_FAILURE", "Pool delete failure" },
        { "POOL_DELETE_SUCCESS", "Pool delete success: {0}" },
        { "POOL_FILTERED_TARGET_FAILURE", "Pool filtered target failure: {0}" },
        { "POOL_GET_ALL_FAILURE", "Pool get all failure" },
        { "POOL_GET_DETAILS_FAILURE", "Pool get details failure" },
        { "POOL_METADATA_FAILURE", "Pool metadata failure: {0}" },
        { "POOL_UPDATE_SUCCESS", "Pool update success: {0}" },
        { "REQUEST_CANCEL_SUCCESS", "Request cancel success: {0}" },
        { "REQUEST_DELETE_FAILURE", "Request delete failure" },
        { "REQUEST_GET_ALL_FAILURE", "Request get all failure" },
        { "REQUEST_ILLEGAL_STATUS__ERROR", "Request illegal status error" },
        { "REQUEST_PARSE_DATE_ERROR", "Request parse date error" },
        { "REQUEST_RESCHEDULE_FAILURE", "Request reschedule failure" },
        { "REQUEST_RESCHEDULE_PAYLOAD_ERROR", "Request reschedule payload error" },
        { "REQUEST_RESCHEDULE_SUCCESS", "Request reschedule success: {0}" },
        { "SERVICE_TEMPLATE_CREATE_FAILURE", "Service template create failure" },
        { "SERVICE_TEMPLATE_DELETE_FAILURE", "Service template delete failure" },
        { "SERVICE_TEMPLATE_DELETE_SUCCESS", "Service template delete success: {0}" },
        { "SERVICE_TEMPLATE_DETAILS_FAILURE", "Service template details failure: {0}" },
        { "SERVICE_TEMPLATE_EXECUTABLE_METADATA", "Service template executable metadata" },
        { "SERVICE_TEMPLATE_GET_ALL_FAILURE", "Service template get all failure" },
        { "SERVICE_TEMPLATE_UPDATE_FAILURE", "Service template update failure" },
        { "SERVICE_TEMPLATE_UPDATE_SUCCESS", "Service template update success" },
        { "UPDATE_POOL_INPUTS", "Update pool inputs: {0}, {1}, {2}" },
        { "UPDATE_SERVICE_PREFS_FAILURE", "Update service prefs failure" },
        { "UPDATE_SERVICE_PREFS_SUCCESS", "Update service prefs success" },
        { "UPDATE_ZONE_INPUTS", "Update zone inputs: {0}, {1}, {2}" },
        { "USER_PREFERENCE_CATALOG_GET_FAILURE", "User preference catalog get failure" },
        { "ZONE_CREATE_FAILURE", "Zone create failure" },
        { "ZONE_DELETE_FAILURE", "Zone delete failure" },
        { "ZONE_DELETE_SUCCESS", "Zone delete success: {0}" },
        { "ZONE_DETAILS_FAILURE", "Zone details failure" },
        { "ZONE_GET_ALL_FAILURE", "Zone get all failure" },
        { "ZONE_METADATA_FAILURE", "Zone metadata failure: {0}" },
        { "ZONE_UPDATE_FAILURE", "Zone update failure" },
        { "ZONE_UPDATE_SUCCESS", "Zone update success: {0}" },
      };
}
