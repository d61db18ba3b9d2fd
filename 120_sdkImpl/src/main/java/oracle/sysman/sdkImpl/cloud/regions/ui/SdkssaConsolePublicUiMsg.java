package oracle.sysman.sdkImpl.cloud.regions.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by RequestUiUtil.
 */
public class SdkssaConsolePublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERR_SUMMARY_CANCEL", "Err summary cancel" },
        { "ERR_SUMMARY_CANCEL_ERROR", "Err summary cancel error" },
        { "NO_DATA", "No data" },
        { "NO_ROW_SELECTED", "No row selected" },
        { "REQUEST_REQUEST", "Request request" },
        { "REQUEST_REQUEST_LOWERCASE", "Request request lowercase" },
        { "SETUP_OBJECT_CANCEL_CONFIRM", "Setup object cancel confirm: {0}" },
        { "SETUP_OBJECT_CANCEL_TITLE", "Setup object cancel title: {0}" },
        { "SETUP_OBJECT_RESCHEDULE_TITLE", "Setup object reschedule title: {0}" },
        { "UNKNOWN_ERR_RESCHEDULE", "Unknown err reschedule" },
        { "UNKNOWN_ERR_RESCHEDULE_MSG", "Unknown err reschedule" },
      };
}
