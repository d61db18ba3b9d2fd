package oracle.sysman.emas.mwc.common.pojo;

import java.util.ListResourceBundle;

/**
 * Default messages read by PoolGeneralInfoViewModel.
 */
public class MwcCommonPojoMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "NO_LABEL", "No" },
        { "YES_LABEL", "Yes" },
      };
}
