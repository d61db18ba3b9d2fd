package oracle.sysman.vi.bmc.modelmonitor.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by ViBmcModelMonitorUtil.
 */
public class ViBmcmodelmonitorUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERROR_TARGET_EMPTY_MESSAGE", "Error target empty" },
      };
}
