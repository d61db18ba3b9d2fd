package oracle.sysman.emas.mwc.common.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by MWCPoolTargetMenuHandler.
 */
public class MwcCommonModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "MWC_POOL_EDIT_UPGRADED_ERROR", "Mwc pool edit upgraded error" },
        { "POOL_ADMIN_ERR", "Pool admin err" },
      };
}
