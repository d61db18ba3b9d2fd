package oracle.sysman.emInternalSDK.vt.central.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by DeploymentUtil: the names of the target types the deployment pages are
 * opened on (getTargetTypeNLSString looks up the type upper-cased), each a plain text that names the type.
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
        { "ORACLE_VM_SERVER", "VM server" },
        { "ORACLE_VM_SERVER_POOL", "VM server pool" },
        { "ORACLE_VM_ZONE", "VM zone" },
      };
}
