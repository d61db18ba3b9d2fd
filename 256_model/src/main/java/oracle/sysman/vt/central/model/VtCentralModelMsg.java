package oracle.sysman.vt.central.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by BooleanVOImpl, SimpleVTRegionTarget and SimpleVTTarget.
 */
public class VtCentralModelMsg extends ListResourceBundle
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
        { "LBL_GVM_TYPE", "Lbl gvm type" },
        { "LBL_OVM_MANAGER_TYPE", "Lbl OVM manager type" },
        { "LBL_VSP_TYPE", "Lbl vsp type" },
        { "LBL_VS_TYPE", "Lbl vs type" },
        { "LBL_ZONE_TYPE", "Lbl zone type" },
        { "MIGRATING", "Status migrating" },
        { "OPERATION_ERROR", "Status operation error" },
        { "PAUSING", "Status pausing" },
        { "Paused", "Status paused" },
        { "REBOOTING", "Status rebooting" },
        { "REGISTERING", "Status registering" },
        { "REQUEST_APPLICATION_IS_SSA", "Request application is SSA" },
        { "REQUEST_APPLICATION_NOT_SSA", "Request application not SSA" },
        { "REQUEST_APPLICATION_SSA_NO", "Request application SSA no" },
        { "REQUEST_APPLICATION_SSA_YES", "Request application SSA yes" },
        { "REQUEST_APPLICATION_TYPE_SSA", "Request application type SSA" },
        { "REQUEST_APPLICATION_TYPE_VT", "Request application type vt" },
        { "REQUEST_ARCHIVED", "Request archived" },
        { "REQUEST_NOT_ARCHIVED", "Request not archived" },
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
        { "oracle.sysman.vt.central.model.region.view.BooleanVO_N", "Boolean VO N" },
        { "oracle.sysman.vt.central.model.region.view.BooleanVO_Y", "Boolean VO Y" },
      };
}
