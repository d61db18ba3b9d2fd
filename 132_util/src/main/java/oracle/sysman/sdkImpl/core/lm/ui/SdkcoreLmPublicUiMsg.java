package oracle.sysman.sdkImpl.core.lm.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SdkUiNLSUtil.
 */
public class SdkcoreLmPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ERROR_LIST_BINDING", "Error list binding: {0}" },
      };
}
