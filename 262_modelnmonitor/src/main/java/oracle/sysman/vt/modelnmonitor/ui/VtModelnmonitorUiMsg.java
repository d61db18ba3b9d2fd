package oracle.sysman.vt.modelnmonitor.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by GeneralSectionAssemblyBean, OvmEventsAckModel and OvmEventsAckView.
 */
public class VtModelnmonitorUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "MINIMUM_12102_PLUGIN_REQUIRED", "Minimum 12102 plugin required" },
        { "ORACLE_VM_SERVER", "VM server" },
        { "ORACLE_VM_SERVER_POOL", "VM server pool" },
        { "ORACLE_VM_ZONE", "VM zone" },
      };
}
