package oracle.sysman.core.blackouts.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by BlackoutSumModel.
 * The code looks up no fixed key in it, so it holds none.
 */
public class CoreBlackoutsUiMsg extends ListResourceBundle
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
