package oracle.sysman.ssa.console.ui.rsc;

import java.util.ListResourceBundle;

/**
 * Base bundle of oracle_virtual_resource_poolMsg; the locale bundles beside it fall back to it.
 * The code looks up no fixed key in it, so it holds none.
 */
public class oracle_virtual_resource_poolMsg extends ListResourceBundle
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
