package oracle.sysman.emInternalSDK.vt.central.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by SSAAssembliesSetupModelBean and TargetSelectorModelUtil.
 */
public class VtCentralPublicModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "ORACLE_EXALOGIC_ZONE", "Exalogic zone" },
        { "ORACLE_VM_GUEST", "VM guest" },
        { "ORACLE_VM_MANAGER", "VM manager" },
        { "ORACLE_VM_SERVER", "VM server" },
        { "ORACLE_VM_SERVER_POOL", "VM server pool" },
        { "ORACLE_VM_ZONE", "VM zone" },
      };
}
