package oracle.sysman.emas.rsc.iam.dsee;

import java.util.ListResourceBundle;

/**
 * Base bundle of DSEEMsg; the locale bundles beside it fall back to it.
 * The code looks up no fixed key in it, so it holds none.
 */
public class DSEEMsg extends ListResourceBundle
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
