/*
 * Supplies English message patterns to Java's resource-bundle lookup: ListResourceBundle calls
 * getContents, which hands back the static key/value table, and callers then fetch text by key.
 */
package oracle.sysman.vt.modelnmonitor.ui.rsc;

import java.util.ListResourceBundle;

public class oracle_vm_cloudMsg extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return( contents );
  }

  /**
   * Each row is a key followed by its pattern; the keys match oracle_vm_cloudMsgID, and {0}, {1},
   * {2} are numbered arguments the caller supplies.
   */
  static final Object[][] contents = new Object[][] 
{
	//   GENERIC MESSAGES
	{"EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}"},
	{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
	"The value of {0} for {1} is {2}"},
	{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared"},
	{"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
	"Alert for {0} for {1} is cleared"},

	//   TARGET TYPE LABEL
	{"oracle_vm_cloud", "Infrastructure Cloud" },
  {"cloud_gvm_mac_conflicts", "Guest VM MAC address conflicts" },
  {"cloud_num_of_conflicts", "Number of Guest VM MAC address conflicts" },
  {"cloud_gvm_mac_conflicts_message", "MAC addresses are conflicting among Guest VMs. Number of Guest VM MAC address conflicts={0}. Visit the {1} home page for more details." },
  {"cloud_gvm_mac_conflicts_clear","No conflicting MAC addresses found among Guest VMs." },

  
};
}
