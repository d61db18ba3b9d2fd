/**
 * Default messages of the platform's common REST layer (095), looked up by NLSProvider under the
 * bare bundle name "CommonMsg" (CommonMsgID.COMMON_MESSAGE_BUNDLE), hence in the unnamed package:
 * the keys of CommonMsgID that the REST request parsing, parameter validation and exception
 * handlers look up, each with a plain text made from its key and one placeholder per argument
 * its calls pass.
 */
public class CommonMsg extends java.util.ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "BLANK_PARAM_MESSAGE", "Blank param: {0}" },
        { "DEFAULT_BLANK_PARAM_MESSAGE", "Default blank param: {0}" },
        { "DEFAULT_EMPTY_PARAM_MESSAGE", "Default empty param: {0}" },
        { "DEFAULT_NULL_PARAM_MESSAGE", "Default null param: {0}" },
        { "EMPTY_PARAM_MESSAGE", "Empty param: {0}" },
        { "INTERNAL_ERROR_MESSAGE", "Internal error" },
        { "INVALID_DATE_MESSAGE", "Invalid date: {0}, {1}" },
        { "INVALID_INTEGER_MSG", "Invalid integer: {0}, {1}" },
        { "INVALID_LONG_MSG", "Invalid long: {0}, {1}" },
        { "INVALID_PATH_SPLIT_MSG", "Invalid path split: {0}" },
        { "INVALID_PATH_SYNTAX_MSG", "Invalid path syntax: {0}" },
        { "INVALID_QUERY_STRING_MSG", "Invalid query string: {0}" },
        { "INVALID_REQUEST_MESSAGE", "Invalid request: {0}" },
        { "INVALID_REQUEST_WITH_DETAILS_MESSAGE", "Invalid request with details" },
        { "INVALID_SORT_FIELD_MESSAGE", "Invalid sort field: {0}" },
        { "INVALID_SORT_FORMAT_MESSAGE", "Invalid sort format: {0}" },
        { "INVALID_SORT_ORDER_MESSAGE", "Invalid sort order: {0}" },
        { "MAX_BREACHED_MSG", "Max breached: {0}, {1}, {2}" },
        { "MAX_LENGTH_BREACHED_MSG", "Max length breached: {0}, {1}, {2}" },
        { "MIN_BREACHED_MSG", "Min breached: {0}, {1}, {2}" },
        { "MIN_LENGTH_BREACHED_MSG", "Min length breached: {0}, {1}, {2}" },
        { "MIN_MAX_CONSTRAINT_MSG", "Min max constraint: {0}, {1}" },
        { "MIN_MAX_STRING_CONSTRAINT_MSG", "Min max string constraint: {0}, {1}" },
        { "MISSING_PARAMETERS_MESSAGE", "Missing parameters: {0}" },
        { "MISSING_PRIVILEGE_OR_RESOURCE", "Missing privilege or resource: {0}" },
        { "NON_LIST_PARAM_MESSAGE", "Non list param: {0}, {1}" },
        { "NOT_AUTHORIZED_MSG", "Not authorized: {0}" },
        { "NULL_ATTRIBUTE_FOR_CONSTRAINT_MSG", "Null attribute for constraint: {0}" },
        { "NULL_ATTRIBUTE_FOR_LONG_CONSTRAINT_MSG", "Null attribute for long constraint: {0}" },
        { "NULL_PARAM_MESSAGE", "Null param: {0}" },
        { "NULL_PATH_MSG", "Null path" },
        { "NULL_VALUE_FOR_CONSTRAINT_MSG", "Null value for constraint: {0}" },
        { "NULL_VALUE_FOR_LONG_CONSTRAINT_MSG", "Null value for long constraint: {0}" },
        { "PRIVILEGE_REQUIRED_MSG", "Privilege required: {0}" },
        { "SERVICE_UNAVAILABLE_MSG", "Service unavailable: {0}" },
      };
}
