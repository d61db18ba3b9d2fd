package oracle.sysman.core.uifwk.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by AllHostsModel and StatusRegionViewModel.
 */
public class CoreUifwkUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "MAXIMUM_ROWS_DETAIL", "Maximum rows detail: {0}" },
        { "SR_STATUS_FOR_ALL_TARGETS", "SR status for all targets: {0}" },
        { "SR_STATUS_FOR_TARGET_TYPE", "SR status for target type: {0}" },
      };
}
