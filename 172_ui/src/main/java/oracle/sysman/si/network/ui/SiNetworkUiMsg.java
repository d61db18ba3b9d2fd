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
        { "DL_DOWN_LABEL", "Dl down" },
        { "DL_ERROR_LABEL", "Dl error" },
        { "DL_IB_PARTITION_LABEL", "Dl ib partition" },
        { "DL_UP_LABEL", "Dl up" },
        { "DL_VLAN_ID_LABEL", "Dl vlan id" },
        { "FABRIC_TOPO_DEGRADED_PORTS", "Fabric topo degraded ports" },
        { "FABRIC_TOPO_ERROR_PORTS", "Fabric topo error ports" },
        { "FABRIC_TOPO_SERVER_LAYER", "Fabric topo server layer" },
        { "FABRIC_TOPO_STORAGE_LAYER", "Fabric topo storage layer" },
        { "FABRIC_TOPO_SWITCH_LAYER", "Fabric topo switch layer" },
        { "HIGHEST_LABEL", "Highest" },
        { "IFC_DOWN_LABEL", "Ifc down" },
        { "IFC_ERROR_LABEL", "Ifc error" },
        { "IFC_UP_LABEL", "Ifc up" },
        { "LOWEST_LABEL", "Lowest" },
        { "NOT_AVAILABLE_LABEL", "Not available" },
        { "PORT_ACTIVE_LABEL", "Port active" },
        { "PORT_AVAIL_LABEL", "Port avail" },
        { "PORT_CONNECTOR_LABEL", "Port connector" },
        { "PORT_DISABLED_LABEL", "Port disabled" },
        { "PORT_DOWN_LABEL", "Port down" },
        { "PORT_ENABLED_LABEL", "Port enabled" },
        { "PORT_ERRORS_LABEL", "Port errors" },
        { "PORT_ERROR_LABEL", "Port error" },
        { "PORT_PEER_LABEL", "Port peer" },
        { "PORT_STATE_LABEL", "Port state" },
        { "PORT_THROUGHPUT_IN_OUT_PATTERN", "Port throughput in out pattern: {0}, {1}" },
        { "PORT_THROUGHPUT_LABEL", "Port throughput" },
        { "PORT_TYPE_GATEWAY_LABEL", "Port type gateway" },
        { "PORT_TYPE_HCA_LABEL", "Port type hca" },
        { "PORT_TYPE_MGMT_LABEL", "Port type mgmt" },
        { "PORT_TYPE_SWITCH_LABEL", "Port type switch" },
        { "TOTAL_LABEL", "Total" },
      };
}
