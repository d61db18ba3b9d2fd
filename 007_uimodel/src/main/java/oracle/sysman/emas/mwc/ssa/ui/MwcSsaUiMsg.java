package oracle.sysman.emas.mwc.ssa.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by AppHomeModel, LogMessagesModel and LogMessagesModelUtils.
 */
public class MwcSsaUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "APPLICATION_EXISTS", "Application exists" },
        { "APPLICATION_HEADER", "Application header: {0}" },
        { "APP_TYPE_EAR", "App type ear" },
        { "APP_TYPE_GAR", "App type gar" },
        { "APP_TYPE_WAR", "App type war" },
        { "DATABASE_PASSWORD_CANNOT_BE_NULL", "Database password cannot be null: {0}" },
        { "DATABASE_URL_CANNOT_BE_NULL", "Database URL cannot be null: {0}" },
        { "DATABASE_USERNAME_CANNOT_BE_NULL", "Database username cannot be null: {0}" },
        { "DATASOURCES_ERROR", "Datasources error" },
        { "DATASOURCES_NOT_PRESENT", "Datasources not present: {0}" },
        { "DATASOURCES_NOT_SUPPORTED", "Datasources not supported" },
        { "DATASOURCE_NAME_CANNOT_BE_NULL", "Datasource name cannot be null" },
        { "EMPTY_APPLICATION_NAME", "Empty application name" },
        { "EMPTY_APPLICATION_URN", "Empty application urn" },
        { "ERROR", "Error" },
        { "INCIDENT_ERROR", "Incident error" },
        { "INVALID_INITIAL_NUM_MANAGED_SERVERS", "Invalid initial num managed servers: {0}" },
        { "INVALID_MIN_NUM_INITIAL_MANAGED_SERVERS", "Invalid min num initial managed servers" },
        { "INVALID_MIN_NUM_MANAGED_SERVERS", "Invalid min num managed servers" },
        { "LESS_NUMBER_OF_DATASOURCES", "Less number of datasources: {0}" },
        { "LIBRARY_EXISTS", "Library exists" },
        { "LIBRARY_IN_USE", "Library in use" },
        { "MORE_NUMBER_OF_DATASOURCES", "More number of datasources: {0}" },
        { "NOTIFICATION", "Notification" },
        { "NO_DATASOURCES", "No datasources" },
        { "NO_LIBRARIES", "No libraries" },
        { "SERVICE_HEADER", "Service header: {0}" },
        { "SERVICE_NAME_SYNTAX_ERROR", "Service name syntax error" },
        { "TEST_FAILED_DS", "Test failed ds: {0}, {1}" },
        { "TEST_TIP", "Test tip: {0}" },
        { "TRACE", "Trace" },
        { "UNKNOWN", "Unknown" },
        { "WARNING", "Warning" },
      };
}
