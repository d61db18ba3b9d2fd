package oracle.sysman.si.network.ui;

import java.util.ListResourceBundle;

/**
 * Default messages read by SiFabricLegacyTopologyModel, SiFabricPerformanceRegionModel and SiNetworkUiConstants.
 */
public class SiNetworkUiMsg extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = new Object[][]
      {
        { "AVERAGE_LABEL", "Average" },
        { "FABRIC_TOPO_DEGRADED_PORTS", "Fabric topo degraded ports" },
        { "FABRIC_TOPO_ERROR_PORTS", "Fabric topo error ports" },
        { "FABRIC_TOPO_SERVER_LAYER", "Fabric topo server layer" },
        { "FABRIC_TOPO_STORAGE_LAYER", "Fabric topo storage layer" },
        { "FABRIC_TOPO_SWITCH_LAYER", "Fabric topo switch layer" },
        { "HIGHEST_LABEL", "Highest" },
        { "LOWEST_LABEL", "Lowest" },
        { "NOT_AVAILABLE_LABEL", "Not available" },
        { "PORT_CONNECTOR_LABEL", "Port connector" },
        { "PORT_ERRORS_LABEL", "Port errors" },
        { "PORT_PEER_LABEL", "Port peer" },
        { "PORT_STATE_LABEL", "Port state" },
        { "PORT_THROUGHPUT_IN_OUT_PATTERN", "Port throughput in out pattern: {0}, {1}" },
        { "PORT_THROUGHPUT_LABEL", "Port throughput" },
        { "TOTAL_LABEL", "Total" },
      };
}
