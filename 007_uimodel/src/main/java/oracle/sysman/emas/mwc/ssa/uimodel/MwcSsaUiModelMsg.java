package oracle.sysman.emas.mwc.ssa.uimodel;

import java.util.ListResourceBundle;

/**
 * Default messages read by MwcEmailServiceNotificationHandler.
 */
public class MwcSsaUiModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "FMW_CONTROL_URL_MSG", "Fmw control URL: " },
        { "INSTANCE_CREATION_NOTIFICATION_TEXT", "Instance creation notification: {0}, {1}" },
        { "OSB_CONSOLE_URL_MSG", "OSB console URL: " },
      };
}
