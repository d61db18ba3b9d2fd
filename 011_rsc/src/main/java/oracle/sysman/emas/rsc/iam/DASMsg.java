package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

/**
 * Base bundle of DASMsg; the locale bundles beside it fall back to it.
 * The code looks up no fixed key in it, so it holds none.
 */
public class DASMsg extends ListResourceBundle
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
