package oracle.sysman.si.server;

import java.util.ListResourceBundle;

/**
 * Base bundle of oracle_si_server_ldomMsg; the locale bundles beside it fall back to it.
 * The code looks up no fixed key in it, so it holds none.
 */
public class oracle_si_server_ldomMsg extends ListResourceBundle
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
