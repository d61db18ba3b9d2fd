package oracle.sysman.emInternalSDK.vt.central.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by DeploymentUtil.
 * The code looks up no fixed key in it, so it holds none.
 */
public class VtCentralPublicUiMsg extends ListResourceBundle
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
