package oracle.sysman.sdkImpl.cat.regions.uimodel;

import java.util.ListResourceBundle;

/**
 * Default messages read by CbaUiModelUtil and SummaryHelper.
 * The code looks up no fixed key in it, so it holds none.
 */
public class CatItemMsg extends ListResourceBundle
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
