package oracle.sysman.ha.schedulebackup;

import java.util.ListResourceBundle;

/**
 * Default messages read by ADBBackupRestAPI.
 * The code looks up no fixed key in it, so it holds none.
 */
public class DBHAScheduleBackupUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
      };
}
