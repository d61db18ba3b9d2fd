package oracle.sysman.emas.rsc.gen.iam;

import java.util.ListResourceBundle;

/**
 * Base bundle of generic_idm_systemMsg; the locale bundles beside it fall back to it.
 * The code looks up no fixed key in it, so it holds none.
 */
public class generic_idm_systemMsg extends ListResourceBundle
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
