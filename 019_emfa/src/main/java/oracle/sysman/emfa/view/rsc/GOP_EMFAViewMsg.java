package oracle.sysman.emfa.view.rsc;

import java.util.ListResourceBundle;

/**
 * Default messages read by GOPConfigureModel, GOPHomeView and GOPProcessController.
 */
public class GOP_EMFAViewMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERROR_SAVING_CONCISE", "Error saving concise" },
        { "ERROR_SAVING_DETAILED", "Error saving detailed" },
        { "GET_GOP_OBJECTNAME_EXCEPTION", "Get gop objectname exception" },
        { "PROCESS_CONTROL_NO_TARGET_INSTANCE", "Process control no target instance" },
        { "PROCESS_CONTROL_STOP_CONFIRM", "Process control stop confirm: {0}" },
        { "RECENT", "Recent" },
        { "SINCE_STARTUP", "Since startup" },
        { "START_CASE", "Start case: {0}" },
        { "STOP_CASE", "Stop case: {0}" },
        { "UNAVAILABLE", "Unavailable" },
        { "UNEXPECTED_RESPONSE", "Unexpected response" },
      };
}
