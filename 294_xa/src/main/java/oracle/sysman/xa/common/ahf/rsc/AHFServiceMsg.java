/*
 * Supplies message templates for the AHF RESTful service as a ListResourceBundle. Each template is
 * keyed by the name of an AHFErrorCode constant. The bundle machinery calls getContents to build
 * its key-to-text lookup, and callers then fetch a template by key. Templates carry numbered
 * placeholders that callers fill with message arguments.
 */
package oracle.sysman.xa.common.ahf.rsc;

import java.util.ListResourceBundle;

import oracle.sysman.xa.common.ahf.AHFErrorCode;

/**
 * This class is used to provide resource bundle for AHF RESTful service.
 * 
 * Each entry in the bundle is defined by name and value. Name is taken from the 
 * AHFErrorCode name() and value is the message text.
 * 
 * For detailed information regarding entry format (name & value) check ListResourceBundle description.
 *
 */
public class AHFServiceMsg extends ListResourceBundle {

    /**
     * ListResourceBundle calls this to load its lookup table. A null key or value in a row makes
     * that load throw NullPointerException. If two rows share a key, the later row's text replaces
     * the earlier one.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. Any change a caller makes to it
        // would change the entries the bundle loads.
        return contents;
    }

    /**
     * Each row is {key, template}. Keys come from name(), so a lookup must use the exact enum
     * constant name. Placeholders are numbered by argument position. For example,
     * AHF_TARGET_SETUP_MESSAGE uses {0}, {1} and {2}, so it needs three arguments in the order
     * target, action, data.
     */
    static final Object[][] contents = { {AHFErrorCode.AHF_TARGET_SETUP_MESSAGE.name(), "Setting up target {0} for {1} action with data - {2}. "},
												{AHFErrorCode.AHF_TARGET_SETUP_FAILED_ERROR.name(), "Setting up target {0} for {1} action failed. "},
                                                {AHFErrorCode.AHF_DEFAULT_ERROR_DETAIL.name(), "Action: {0} Target: {1}."},
                                                {AHFErrorCode.AHF_TEST_CREDENTIAL_ERROR.name(), "Test connection failed for target {0}, check credential details."},
												{AHFErrorCode.AHF_INVALID_TARGET_TYPE_ERROR.name(), "Invalid target type {0}."},
												{AHFErrorCode.AHF_UNSUPPORTED_TARGET_TYPE_ERROR.name(), "Unsupported target type {0}."},
												{AHFErrorCode.AHF_TARGET_NOT_MEMBER_ERROR.name(), "Target {0} is not a member of Enginerred System {1}."},
												{AHFErrorCode.AHF_TARGET_NOT_FOUND_ERROR.name(), "Target {0} not found."},
												{AHFErrorCode.AHF_AGENT_TARGET_NOT_FOUND_ERROR.name(), "Monitoring agent target {0} not found."},
												{AHFErrorCode.AHF_TARGET_STATUS_ERROR.name(), "Target {0} status is not UP."},
            									{AHFErrorCode.AHF_DUPLICATE_TARGET_NAME_ERROR.name(), "Duplicate target {0} found in payload of action {1}."},
            									{AHFErrorCode.AHF_EMPTY_TARGET_LIST_ERROR.name(), "Target list is empty after validation, check OMS log."},
            									{AHFErrorCode.AHF_DP_SETUP_ERROR.name(), "Error occured while setting up action {0}."},
            									{AHFErrorCode.AHF_DP_SUBMISSION_ERROR.name(), "Error occured while submitting procedure {0}."},
            									{AHFErrorCode.AHF_INVALID_JSON_PAYLOAD_ERROR.name(), "Invalid AHF JSON payload for action {0}. "},
            									{AHFErrorCode.AHF_JSON_PAYLOAD_PARSE_ERROR.name(), "Error occured while parsing AHF JSON payload. "},
            									{AHFErrorCode.AHF_JSON_PAYLOAD_MISSING_ATTRIBUTE_ERROR.name(), "AHF JSON payload parsing error, missing attributes {0}. "},
            									{AHFErrorCode.AHF_JSON_INVALID_ATTRIBUTE_VALUE_ERROR.name(), "Invalid value for attribute '{0}' in action {1} payload."},
            									{AHFErrorCode.AHF_EMPTY_REQUEST_PAYLOAD_ERROR.name(), "Invalid request payload. "},
												{AHFErrorCode.AHF_CREDENTIAL_ERROR.name(), "Credential {0} is missing or invalid."},
            									{AHFErrorCode.AHF_TARGET_CREDENTIAL_NAME_ERROR.name(), "Failed to get credentials for target {0}."},
            									{AHFErrorCode.AHF_TARGET_AUTH_SCHEME_ERROR.name(), "Failed to get authorization scheme for specified username and password"},
            									{AHFErrorCode.AHF_COMMAND_ERROR.name(), "AHF command completed with exit code - {0}.\n\n"},
            									{AHFErrorCode.AHF_DP_SUBMITTED.name(), "Successfully submitted procedure {0}."}
    		 								  };
}
