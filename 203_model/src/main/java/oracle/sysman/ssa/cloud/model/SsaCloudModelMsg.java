package oracle.sysman.ssa.cloud.model;

import java.util.ListResourceBundle;

/**
 * Default messages read by SsaCloudModelUtil and TargetStatus.
 */
public class SsaCloudModelMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "NO", "No" },
        { "SSA_CLOUD_HOME_MEMBERS_SERVERS_HOST_TYPE", "SSA cloud home members servers host type" },
        { "SSA_CLOUD_HOME_MEMBERS_SERVERS_PARENT_OVM_ZONE", "SSA cloud home members servers parent OVM zone" },
        { "SSA_CLOUD_HOME_MEMBERS_SERVERS_UNKNOWN_TYPE", "SSA cloud home members servers unknown type" },
        { "STATUS_AGENT_DOWN", "Status agent down" },
        { "STATUS_BLACKOUT", "Status blackout" },
        { "STATUS_DOWN", "Status down" },
        { "STATUS_METRIC_ERROR", "Status metric error" },
        { "STATUS_PENDING", "Status pending" },
        { "STATUS_UNREACHABLE", "Status unreachable" },
        { "STATUS_UP", "Status up" },
        { "YES", "Yes" },
        { "ZONE_MEMBERS_HOST", "Zone members host: {0}" },
        { "ZONE_MEMBERS_OVMZONE", "Zone members ovmzone: {0}" },
        { "ZONE_SERVERS", "Zone servers: {0}, {1}" },
      };
}
