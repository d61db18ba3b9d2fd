package oracle.sysman.emInternalSDK.core.targetsearch.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by FAHomeView.
 */
public class SdkcoreTargetsearchPublicUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "LABEL_VALUE_PAIR", "Label value pair: {0}, {1}" },
        { "SEE_MORE_LINK", "See more link" },
      };
}
