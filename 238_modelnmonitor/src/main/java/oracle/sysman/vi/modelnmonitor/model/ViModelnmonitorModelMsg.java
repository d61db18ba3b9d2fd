package oracle.sysman.vi.modelnmonitor.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by ViTargetStatus.
 */
public class ViModelnmonitorModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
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
      };
}
