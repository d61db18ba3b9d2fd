package oracle.sysman.pp.common.dbcommon.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by SidbDbConfigPageController, SidbReviewPageController and SidbSrcTgtSelController.
 */
public class DbCommonResourceBundle extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "DBREPLAYCLIENTDP_DESC", "Dbreplayclientdp desc" },
        { "SIDBDP_DESC", "Sidbdp desc" },
      };
}
