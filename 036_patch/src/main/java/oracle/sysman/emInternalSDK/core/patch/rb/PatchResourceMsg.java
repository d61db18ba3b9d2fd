package oracle.sysman.emInternalSDK.core.patch.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by DbCommonUtil and SidbUtil.
 */
public class PatchResourceMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERR_OCCUR", "Err occur" },
      };
}
