package oracle.sysman.vt.ovsprovisioning.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by OSImageViewBean.
 */
public class VtOvsProvisioningUiBundle extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ROOT_PASSWORD_INVALID", "Root password invalid" },
      };
}
