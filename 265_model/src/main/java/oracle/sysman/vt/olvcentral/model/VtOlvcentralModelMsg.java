package oracle.sysman.vt.olvcentral.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by SimpleVTOlvTarget, VTOlvTargetStatus and VTOlvTargetType.
 */
public class VtOlvcentralModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "0", "Status down" },
        { "1", "Status up" },
        { "2", "Status metric error" },
        { "3", "Status agent down" },
        { "4", "Status unreachable" },
        { "5", "Status blackout" },
        { "6", "Status pending" },
        { "CLONING", "Status cloning" },
        { "CREATING", "Status creating" },
        { "DELETING", "Status deleting" },
        { "DEREGISTERING", "Status deregistering" },
        { "DISCOVERING", "Status discovering" },
        { "EDITING", "Status editing" },
        { "Error", "Status error" },
        { "LBL_OLV_CLUSTER_TYPE", "Lbl olv cluster type" },
        { "LBL_OLV_DATACENTER_TYPE", "Lbl olv datacenter type" },
        { "LBL_OLV_GUEST_TYPE", "Lbl olv guest type" },
        { "LBL_OLV_MANAGER_TYPE", "Lbl olv manager type" },
        { "LBL_OLV_SERVER_TYPE", "Lbl olv server type" },
        { "MIGRATING", "Status migrating" },
        { "OPERATION_ERROR", "Status operation error" },
        { "PAUSING", "Status pausing" },
        { "Paused", "Status paused" },
        { "REBOOTING", "Status rebooting" },
        { "REGISTERING", "Status registering" },
        { "RESUMING", "Status resuming" },
        { "Running", "Status running" },
        { "SAVING", "Status saving" },
        { "STARTING", "Status starting" },
        { "STATUS_AGENT_DOWN", "Status agent down" },
        { "STATUS_BLACKOUT", "Status blackout" },
        { "STATUS_CLONING", "Status cloning" },
        { "STATUS_CREATING", "Status creating" },
        { "STATUS_DELETING", "Status deleting" },
        { "STATUS_DEREGISTERING", "Status deregistering" },
        { "STATUS_DISCOVERING", "Status discovering" },
        { "STATUS_DOWN", "Status down" },
        { "STATUS_EDITING", "Status editing" },
        { "STATUS_ERROR", "Status error" },
        { "STATUS_HALTED", "Status halted" },
        { "STATUS_METRIC_ERROR", "Status metric error" },
        { "STATUS_MIGRATING", "Status migrating" },
        { "STATUS_OPERATION_ERROR", "Status operation error" },
        { "STATUS_PAUSED", "Status paused" },
        { "STATUS_PAUSING", "Status pausing" },
        { "STATUS_PENDING", "Status pending" },
        { "STATUS_REBOOTING", "Status rebooting" },
        { "STATUS_REGISTERING", "Status registering" },
        { "STATUS_RESUMING", "Status resuming" },
        { "STATUS_RUNNING", "Status running" },
        { "STATUS_SAVING", "Status saving" },
        { "STATUS_STARTING", "Status starting" },
        { "STATUS_STOPPING", "Status stopping" },
        { "STATUS_SUSPENDED", "Status suspended" },
        { "STATUS_SUSPENDING", "Status suspending" },
        { "STATUS_UNKNOWN", "Status unknown" },
        { "STATUS_UNPAUSING", "Status unpausing" },
        { "STATUS_UNREACHABLE", "Status unreachable" },
        { "STATUS_UP", "Status up" },
        { "STOPPING", "Status stopping" },
        { "SUSPENDING", "Status suspending" },
        { "Stopped", "Status halted" },
        { "Suspended", "Status suspended" },
        { "UNPAUSING", "Status unpausing" },
        { "Unknown", "Status unknown" },
      };
}
