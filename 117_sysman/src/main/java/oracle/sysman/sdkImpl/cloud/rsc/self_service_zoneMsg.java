package oracle.sysman.sdkImpl.cloud.rsc;

import java.util.ListResourceBundle;

/**
 * Base bundle of self_service_zoneMsg; the locale bundles beside it fall back to it.
 * The code looks up no fixed key in it, so it holds none.
 */
public class self_service_zoneMsg extends ListResourceBundle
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
