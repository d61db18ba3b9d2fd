package oracle.sysman.pp.common.dbcommon.rb;

import java.util.ListResourceBundle;

/**
 * Default messages read by SidbDbConfigPageController, SidbReviewPageController and SidbSrcTgtSelController.
 * The code looks up no fixed key in it, so it holds none.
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
      };
}
