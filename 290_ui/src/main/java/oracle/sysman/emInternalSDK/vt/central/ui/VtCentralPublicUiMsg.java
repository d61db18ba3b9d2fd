package oracle.sysman.emInternalSDK.vt.central.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by DeploymentUtil: the names of the target types the deployment pages are
 * opened on (getTargetTypeNLSString looks up the type upper-cased), each a plain text made from its key.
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
        { "ORACLE_VM_SERVER", "Oracle VM server" },
        { "ORACLE_VM_SERVER_POOL", "Oracle VM server pool" },
        { "ORACLE_VM_ZONE", "Oracle VM zone" },
      };
}
