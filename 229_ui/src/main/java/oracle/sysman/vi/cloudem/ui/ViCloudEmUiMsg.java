package oracle.sysman.vi.cloudem.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by ReportTabView.
 */
public class ViCloudEmUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "CEM_REMOVE_REPORT_CONFIRM", "Cem remove report confirm: {0}" },
      };
}
