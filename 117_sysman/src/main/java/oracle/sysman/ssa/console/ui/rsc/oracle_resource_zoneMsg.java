package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Base bundle of oracle_resource_zoneMsg; the locale bundles beside it fall back to it.
 * The code looks up no fixed key in it, so it holds none.
 */
public class oracle_resource_zoneMsg extends ListResourceBundle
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
