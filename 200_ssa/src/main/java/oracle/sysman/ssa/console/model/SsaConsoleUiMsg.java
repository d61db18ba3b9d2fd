package oracle.sysman.ssa.console.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by SsaSetupUtilDao.
 * The code looks up no fixed key in it, so it holds none.
 */
public class SsaConsoleUiMsg extends ListResourceBundle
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
