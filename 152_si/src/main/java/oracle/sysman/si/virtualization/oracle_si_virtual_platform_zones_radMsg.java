package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * Base bundle of oracle_si_virtual_platform_zones_radMsg; the locale bundles beside it fall back to it.
 * The code looks up no fixed key in it, so it holds none.
 */
public class oracle_si_virtual_platform_zones_radMsg extends ListResourceBundle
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
