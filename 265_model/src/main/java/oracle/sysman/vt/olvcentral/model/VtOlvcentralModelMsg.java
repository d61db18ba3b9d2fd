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
        { "LBL_OLV_CLUSTER_TYPE", "Lbl olv cluster type" },
        { "LBL_OLV_DATACENTER_TYPE", "Lbl olv datacenter type" },
        { "LBL_OLV_GUEST_TYPE", "Lbl olv guest type" },
        { "LBL_OLV_MANAGER_TYPE", "Lbl olv manager type" },
        { "LBL_OLV_SERVER_TYPE", "Lbl olv server type" },
        { "STATUS_AGENT_DOWN", "Status agent down" },
        { "STATUS_BLACKOUT", "Status blackout" },
        { "STATUS_CREATING", "Status creating" },
        { "STATUS_DELETING", "Status deleting" },
        { "STATUS_DEREGISTERING", "Status deregistering" },
        { "STATUS_DOWN", "Status down" },
        { "STATUS_ERROR", "Status error" },
        { "STATUS_HALTED", "Status halted" },
        { "STATUS_METRIC_ERROR", "Status metric error" },
        { "STATUS_PAUSED", "Status paused" },
        { "STATUS_PAUSING", "Status pausing" },
        { "STATUS_PENDING", "Status pending" },
        { "STATUS_REBOOTING", "Status rebooting" },
        { "STATUS_REGISTERING", "Status registering" },
        { "STATUS_RESUMING", "Status resuming" },
        { "STATUS_RUNNING", "Status running" },
        { "STATUS_STARTING", "Status starting" },
        { "STATUS_STOPPING", "Status stopping" },
        { "STATUS_SUSPENDED", "Status suspended" },
        { "STATUS_SUSPENDING", "Status suspending" },
        { "STATUS_UNKNOWN", "Status unknown" },
        { "STATUS_UNPAUSING", "Status unpausing" },
        { "STATUS_UNREACHABLE", "Status unreachable" },
        { "STATUS_UP", "Status up" },
      };
}
